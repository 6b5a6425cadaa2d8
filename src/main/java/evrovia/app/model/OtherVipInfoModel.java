package evrovia.app.model;

public class OtherVipInfoModel {
    /**
     * isvip : false
     * vipexptime : 1900-01-01T00:00:00
     */
    public boolean isvip;
    /**
     * The sample pairs 1900-01-01T00:00:00 with isvip false, so check isvip before trusting this
     * date.
     */
    public String vipexptime;
}
