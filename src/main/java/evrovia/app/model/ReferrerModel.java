package evrovia.app.model;

public class ReferrerModel {
    /**
     * userid : 4
     * facefileurl : /Resources/Upload/File/201812/20181226134226860.jpg
     * mobile : null
     * realname :
     * addtime : 2019-07-30T17:34:04.893
     */

    public int userid;
    public String facefileurl;
    /**
     * May be null: the sample shows mobile as null.
     */
    public String mobile;
    public String realname;
    public String addtime;
}
