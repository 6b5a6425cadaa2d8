package evrovia.app.model;

public class LuckRecordModel {
    /**
     * id : 1
     * prizetype : 1
     * prizeid : 1
     * addtime : 2019-06-25 17:06:42
     * userid : 6
     * redpacketid : 1
     * title : 5元话费
     */

    public int id;
    public int prizetype;
    public int prizeid;
    /**
     * A plain timestamp string, as in the sample. Nothing here parses it.
     */
    public String addtime;
    public int userid;
    public int redpacketid;
    public String title;
}
