/*
 * Flat configuration record in which almost every field is a String. The only ints are ad_video,
 * ad_banner and ad_startscreen. No field has an initializer, so any setting that was never
 * assigned reads as null.
 */
package evrovia.app.model;

public class BaseInfoModel {

    public String turntable;
    public String desc_gold;
    public String signstatus;
    public String curriculumshare;
    public String apiurl;
    public String radiourl;
    public String homemusicurl;
    public String homemusicstatus;
    public String lectureragreement;
    public String paymentagreement;
    public String serviceagreement;
    /**
     * These three ad settings are ints rather than Strings, so a value that was never set reads as
     * 0, not null, and cannot be told apart from an explicit 0.
     */
    public int ad_video;
    public int ad_banner;
    public int ad_startscreen;
    public String coursedetails;
    public String articledetails;
    public String activitydetails;
    public String activitydialog;
    public String sharecardurl;
    public String inviteuser;
    public String desc_mobile;
    public String desc_redpackets;
    public String myserviceurl;

    public String helpcenter;
    public String feedback;
    public String rankrules;
    public String sharerules;
    public String activitybtldetail;
    public String activitybtllist;
    public String desc_zb;
    public String mobiledetail;
    public String liveshare;
    public String newsshare;
    public String videoshare;
    public String livedatalist;
    public String livedatadetail;


    public String sharecourse;
    public String sharevip;
    public String inviteregist;
    public String sharephone;
    public String desc_turntable;
    public String desc_rules;
    public String onlinerankrules;

    public String taskreward; //任务中心奖励
    public String oilhelp;
    public String withdrawdescription;
    public String promotionrulesurl;
    public String promotiondetail;
    public String studycardurl;
    public String giftbag;  //专属大礼包
    public String redpacketdialog;
    public String kfzx;
}
