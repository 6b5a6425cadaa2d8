/*
 * Public-field record of one sign-up entry: the user, a contact mobile, the add time and a count.
 */
package evrovia.app.model;

public class ActiveSignDataModel {

    public int userid;
    public String uname;
    public String headimg;
    public String mobile;
    public String addtime;
    public String name;
    public int count;
}
