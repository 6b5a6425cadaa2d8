/*
 * Plain data holder for a user's account profile, made only of public mutable fields with no
 * methods or checks. Callers read and write the fields directly; until assigned, numbers default
 * to 0, booleans to false and strings to null.
 */
package evrovia.app.model;

public class UserCenterModel {
    public String id;
    public String realname;
    public String mobile;
    public String headurl;
    public int sex;
    public String nickname;
    public String ucode;
    public int agegroup;
    public String height;
    public String weight;
    public String birth;
    public String cardno;
    public boolean isauthor;
    public boolean isagent;
    public boolean vip;
    public String vipexpiredate;
    /**
     * The learn-time fields here are strings, while UserInfoModel declares fields of the same
     * names as int, so values cannot move between the two models without conversion.
     */
    public String keeplearntime;
    public String totallearntime;
    public String todaylearntime;
    public String referrer;
    public String sign;
    public int uvipstatus;
    public boolean showcustomer;
    public boolean ispin;
    public String docreferrerid;
    public String docreferrername;
    public String docchannelname;
    public String docvipname;
    public String liveauthorname;
    public boolean safepwd;
    public String referreruname;
    public String anchorstatus;
    public int likecount;
    public int fans;
    public int authorid;
    public boolean vipmsg;
    public boolean showactivity;
    public int notice;
    public int participation;
    public boolean promotionstudycard;
    public int annualcardnums;
    public int uviphourse;
    public int uvipstar;
    public double money;

    public boolean isveri;

    public boolean isshowtag;

    public boolean isbinddocchannel;

    public boolean isbinding_weixin;

    public String weixinnickname;

    public int agentstatus;

    public int teammanagerstatus;
    public int joindays;
}
