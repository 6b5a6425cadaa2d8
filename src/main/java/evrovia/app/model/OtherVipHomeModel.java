package evrovia.app.model;

public class OtherVipHomeModel {
    /**
     * isvip : true
     * vipid : 2
     * vipexptime : 2019-03-29T07:31:13.06
     * pid : 2
     * imgurl :
     */

    public boolean isvip;
    public int vipid;
    /**
     * Expiry stays the raw string from the sample and is not parsed here.
     */
    public String vipexptime;
    public int pid;
    public String imgurl;
}
