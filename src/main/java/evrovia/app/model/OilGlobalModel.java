/*
 * Response shell: an int code, with message and result kept as strings.
 */
package evrovia.app.model;

public class OilGlobalModel {
    /**
     * code : 1
     * result :
     */

    public int code;
    public String message;
    public String result;
}
