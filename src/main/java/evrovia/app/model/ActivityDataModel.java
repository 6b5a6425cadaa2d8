/*
 * Splits an activity into two parts: its descriptive fields in baseinfo and its sign-up and
 * revenue figures in datainfo. Both nested beans are plain public-field holders, and each
 * reference stays null until something assigns it.
 */
package evrovia.app.model;

public class ActivityDataModel {

    public BaseInfoBean baseinfo;
    public DataInfoBean datainfo;

    public static class BaseInfoBean {

        public int mode;
        public boolean issign;
        public int limitcount;
        public String address;
        public String title;
        public String sponsortitle;
        public String endtime;
        public String starttime;
        public int status;
        public double money;
        public String verifycontent;
    }

    public static class DataInfoBean {

        public boolean isbuy;
        public int signupcount;
        public int signincount;
        public double completionrate;
        public int collectsr;
        public int viewsr;
        public double conversionrate;
        public double totolmoney;
    }
}
