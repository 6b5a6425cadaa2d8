/*
 * Basic product info: id, ptype, title, image URL and introduction.
 */
package evrovia.app.model;

public class BasicInfoModel {

    public int id;
    public int ptype;
    public String title;
    public String imgurl;
    public String introduction;
}
