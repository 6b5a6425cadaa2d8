/*
 * Plain record of one like entry: id and liketype are ints, while user id, time, name, avatar and
 * comment are strings.
 */
package evrovia.app.model;

public class MessageLikeListModel {
    /**
     * comment :
     * headurl :
     * id : 39
     * liketype : 1
     * nickname :
     * time : 2019-10-22 19:28:58
     * userid : 7
     */

    public String comment;
    public String headurl;
    public int id;
    public int liketype;
    public String nickname;
    public String time;
    public String userid;

}
