/*
 * Holds invite page values: integral, amount, reward, friend count, expiry, and coupon and system
 * texts.
 */
package evrovia.app.model;

public class InviteHomeModel {



    public double integral;
    public double amount;
    public String sysvalue;
    public String couponuuseruleserule;
    public int expiresdate;
    public int friendcount;
    public String sysremark;
    public double subtractamount;
    public String useconditions;
    public String systitle;
    public String coupontitle;
    public double reward;
}
