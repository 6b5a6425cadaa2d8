package evrovia.app.model;

/**
 * One short-video entry. status and attestate are int codes, per the sample comments.
 */
public class NewVideoModel {
    /**
     * "id": "0aa3ba8b-be2d-443e-8681-c9037683ad9e",
     * "userid": "b838eaa2-5a51-4140-98e7-01fce718d29f",
     * "title": "本域名测试019-05-31T15:55:14.იէوხშᏩ",
     * "coverurl": "/Resources/Uploa",
     * "videourl": "/Resources/Uploa",
     * "introduction": "带货",
     * "views": 12,
     * "likes": 0,
     * "isbuy": false,
     * "status": 0, //是否审核
     * "addtime": "2019-05-31 15:55:19",
     * "uname": "本域名测试",
     * "attestate": 1, //认证
     * "facefileurl": "/Resources/Upload/"
     */
    //视频数据

    public String id;
    public String uname;
    public String userid;
    public String title;
    public String coverurl;
    public String videourl;
    public String introduction;
    public int width;
    public int height;
    public int comments;
    public int shares;
    public int views;
    public int attestate;
    public int likes;
    public boolean isbuy;
    /**
     * A long room id, unlike the int or string room ids in other models.
     */
    public long roomid;
    public int status;
    public int paytype;
    public String facefileurl;
    public String addtime;
    public int videotype;
    public boolean islike;
    /**
     * Not in the sample above. It is false until set.
     */
    public boolean isSelected;
}
