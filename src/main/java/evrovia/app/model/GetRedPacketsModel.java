/*
 * Groups a red packet, its list of tasks and three parallel share configurations, default, phone
 * and vip, each with copywriting, detail and image. A current time and completed amount sit
 * alongside them.
 */
package evrovia.app.model;

import java.util.List;

public class GetRedPacketsModel {



    public RedpacketBean redpacket;
    /**
     * An int flag rather than a boolean; this class does not define which values mean shown.
     */
    public int isshowendtime;
    public String timenow;
    public double completeamount;
    public boolean isshowh5share;
    public List<TasklistBean> tasklist;
    public String sharecopywriting;
    public String sharedetail;
    public String shareimg;
    public String sharephonecopywriting;
    public String sharephonedetail;
    public String sharephoneimg;
    public String sharevipcopywriting;
    public String sharevipdetail;
    public String sharevipimg;
    public static class RedpacketBean {

        public int helpnumber;
        public int sharegroupnumber;
        public String addtime;
        public String endtime;
        public String password;
        public String suourl;
        public double amount;
        public double initialamount;
        /**
         * Object, unlike the String time fields around it, so its type is not fixed here.
         */
        public Object completetime;
        public int status;
        public String failuretime;
        public int userid;
        public int drawnumber;
        public int id;
        public int exchangestatus;
    }

    public static class TasklistBean {

        public String imgurl;
        public String description;
        public int status;
        public int id;
        public String name;
        /**
         * Carries a red packet id next to the task's own id and taskid.
         */
        public int redpacketsid;
        public int taskid;
    }
}
