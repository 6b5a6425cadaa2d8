/*
 * Holds an order code and an end date, both as plain strings.
 */
package evrovia.app.model;

public class OtherVipOrderinfoModel {
    /**
     * code : 17JEKJQ8O1849vd
     * endopentime : 2020-01-02
     */

    public String code;
    public String endopentime;
}
