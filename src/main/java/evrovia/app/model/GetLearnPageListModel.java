/*
 * Holds one learning-list entry: author id, name, sex, face image, duration and ids.
 */
package evrovia.app.model;

public class GetLearnPageListModel {



    public int authorid;
    public String uname;
    public Integer sex;
    public String facefileurl;
    public boolean isauthor;
    public String duration;
    public Integer id;
    public Integer browseid;
}
