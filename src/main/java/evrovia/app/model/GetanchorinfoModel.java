/*
 * Holds anchor profile figures such as fans, commission and gift income, all as text.
 */
package evrovia.app.model;

public class GetanchorinfoModel {



    public String name;
    public String photo;
    public String fansnum;
    public String number;
    public String sumcommission;
    public String sumpresentincome;
}
