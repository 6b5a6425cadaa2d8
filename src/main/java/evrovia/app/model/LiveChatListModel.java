/*
 * Describes one live chat entry with room ids, user data, time, custom message text and remark.
 */
package evrovia.app.model;

public class LiveChatListModel {


    public int id;
    public int imtype;
    public int liveroomid;
    public int liveroomuserid;
    public String userid;
    public String username;
    public String addtime;
    public String userphoto;
    public String cusomMessage;
    public String remark;
}
