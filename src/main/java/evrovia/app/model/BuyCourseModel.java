/*
 * One purchased course entry with its buy time, a chapter flag and its ptype.
 */
package evrovia.app.model;

public class BuyCourseModel {

    public int id;
    public String title;
    public String picurl;
    public String desc;
    public String buytime;
    public boolean ischapter;
    public boolean success;
    public int ptype;
}
