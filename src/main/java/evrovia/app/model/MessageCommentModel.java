package evrovia.app.model;

/**
 * One comment entry. pid, userid and likes are strings while id and topid are ints, so convert
 * before comparing ids across them.
 */
public class MessageCommentModel {


    /**
     * mymessage :
     * headurl :
     * id : 0
     * islike : false
     * commenttype : 1
     * message : 深色版
     * pid : 7
     * userid : 5
     * nickname :
     * time : 2019-10-24 14:52:21
     * topid : 0
     * likes : 0
     */

    public String mymessage;
    public String headurl;
    public int id;
    public boolean islike;
    public int commenttype;
    public String message;
    public String pid;
    public String userid;
    public String nickname;
    public String time;
    public int topid;
    public String likes;

}
