/*
 * Field-only record holder where every value is a String except money, a double, so amount and
 * money carry numbers in different types.
 */
package evrovia.app.model;

public class ZBLogModel {

    public String userid;
    public String name;
    public String code;
    public String mobile;
    public String realname;
    public double money;
    public String addtime;
    public String otype;
    public String buytime;
    public String remark;
    public String amount;
    public String objectid;
    public String objectname;
}
