/*
 * Menu item with two cover image urls, a jump url and an isjump flag. Every field is a reference
 * type, so any of them may be null, including id, sort and isjump.
 */
package evrovia.app.model;

public class SecondMenuModel {


    public Object adclassid;
    public Integer id;
    public String title;
    public Integer sort;
    public Integer pid;
    public String addtime;
    public String updatetime;
    public Integer coverimgfileid;
    public String coverimgfileurl;
    public String selectedcoverimgfileurl;
    public String jumpurl;
    public Boolean isjump;
    public Integer status;
    public String linktype;
    public Integer stid;
}
