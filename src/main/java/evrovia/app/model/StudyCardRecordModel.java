package evrovia.app.model;

public class StudyCardRecordModel {
    /**
     * id : 117
     * state : 1
     * money : -100
     * remark : 提现
     * name : 啦啦啦
     * wstatus : 2
     * exchangemoney :
     * withdrawstatus : 0
     * withdrawtype : 0
     * type : 6
     * createdon : 2018-12-17 16:45
     * userid : 32
     * username :
     * modifiedon : 2019-07-09 11:09
     * sysversion : 2
     * time : 2019-06-27 10:08:11
     */

    public int id;
    public int state;
    /**
     * Signed: the sample shows -100 for a withdrawal, so negative values occur.
     */
    public double money;
    public String remark;
    public String name;
    /**
     * wstatus, withdrawstatus and withdrawtype are strings here, even though the sample values are
     * numeric.
     */
    public String wstatus;
    public String exchangemoney;
    public String withdrawstatus;
    public String withdrawtype;
    public int type;
    public String createdon;
    public String userid;
    public String username;
    public String modifiedon;
    public String sysversion;
    public String time;

}
