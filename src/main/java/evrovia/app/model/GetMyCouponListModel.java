/*
 * Describes one coupon: amounts, thresholds, validity and collection windows, status and selection
 * flags. It is Serializable, so whole instances can pass through Java serialization.
 */
package evrovia.app.model;

import java.io.Serializable;

public class GetMyCouponListModel implements Serializable{


    public String useconditions;
    public String userule;
    public double subtractamount;
    public String starttime;
    public String usetime;
    public String id;
    public String title;
    public double fullamount;
    public String endtime;
    public String doorsill;
    public int ctype;
    public String imgurl;
    public double discount;
    public double amount;
    public int applytype;
    public double payprice;
    public String couponcode;
    public int status;
    /**
     * These boxed fields stay null when absent, while the int and double fields default to zero.
     */
    public Integer imgpathfileid;
    public Integer collectionstatus;
    public String collectionstarttime;
    public String collectionendtime;
    public boolean isOpen;
    public int collectionid;
    public boolean isSelector;
    public boolean isreceived;
}
