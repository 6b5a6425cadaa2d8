/*
 * One followed-user row. Note that userid is a String here, while authorid is an int.
 */
package evrovia.app.model;

public class AttentionListModel {

    public String userid;
    public String headurl;
    public String nickname;
    public boolean isdouble;
    public String addtime;
    public int authorid;
    public boolean isauthor;

    public boolean noFollow;    //无关注按钮
}
