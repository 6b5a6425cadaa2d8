/*
 * Full data holder for one activity, covering its schedule, price, capacity counts, organizer,
 * attached files and rich-text detail blocks. The organizer and the files use the nested beans
 * below, while the detail blocks reuse RichTextModel.
 */
package evrovia.app.model;

import java.util.List;

public class ActivityModel {

    public int id;
    public int aclass;
    public String title;
    public int recommend;
    public int coverimgfileid;
    public String coverimgfileurl;
    public String lotterytime;
    public String starttime;
    public String endtime;
    public String address;
    public double money;
    public int totalcount;
    public int buycount;
    public int limitcount;
    public String introduction;
    public int sort;
    public int status;
    public String jump_url;
    public boolean isagent;
    public boolean state;
    public String addtime;
    public String updatetime;
    public OranizerBean oranizer;
    public boolean issignup;
    public int linktype;
    public int restnumber;
    public boolean collect;
    public int remainnumber;
    public String verifycontent;
    public boolean issign;
    public boolean issignupfull;
    public boolean islimit;
    /**
     * Neither list field has an initializer, so each is null, not empty, until assigned.
     */
    public List<FileBean> files;
    public List<RichTextModel> activitydetail;

    /**
     * Organizer details, referenced from the oranizer field.
     */
    public static class OranizerBean {

        public int  id;
        public String sponsortitle;
        public String sponsorname;
        public String sponsormobiles;
        public String headimgurl;
        public int activityid;
    }

    /**
     * Each file entry carries only two strings, explain and name.
     */
    public static class FileBean {

        public String explain;
        public String name;
    }

}
