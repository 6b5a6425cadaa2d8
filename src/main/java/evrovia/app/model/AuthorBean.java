/*
 * Author profile holding counts, flags and ids. CollectModel and CourseModel embed it.
 */
package evrovia.app.model;

public class AuthorBean {

    public int id;
    public String name;
    public String faceurl;
    public int fans;
    public boolean isfans;
    public String introduction;
    public int userid;
    public int notice;
    public int atype;
}
