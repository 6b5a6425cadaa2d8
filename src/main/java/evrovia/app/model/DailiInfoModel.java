/*
 * Holds only three strings, dailiname, dlmobile and company, with no logic.
 */
package evrovia.app.model;

public class DailiInfoModel {

    public String dailiname;
    public String dlmobile;
    public String company;
}
