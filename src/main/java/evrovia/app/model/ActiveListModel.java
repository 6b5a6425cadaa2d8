/*
 * Public-field data holder for one activity list entry, with its price, status and read and
 * purchase flags.
 */
package evrovia.app.model;

public class ActiveListModel {

    public int id;
    public String imgurl;
    public String title;
    public String starttime;
    public String sparecount;
    public String address;
    public double money;
    public int status;
    public boolean isread;
    public boolean isbuy;
}
