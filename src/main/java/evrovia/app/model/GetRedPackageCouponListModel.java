/*
 * Describes a red packet coupon with amounts, validity, usage type and whether it was received.
 */
package evrovia.app.model;

public class GetRedPackageCouponListModel {



    public String starttime;
    /**
     * userule, conditions and discount are Object, so their shape is not fixed here.
     */
    public Object userule;
    public double subtractamount;
    public int id;
    public String name;
    public int ctype;
    public String img;
    public int circulation;
    public Object conditions;
    public double fullamount;
    public double amount;
    public String endtime;
    public Object discount;
    public int usetype;
    public String addtime;
    public int status;
    public boolean isreceived;
}
