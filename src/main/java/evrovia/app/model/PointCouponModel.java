/*
 * Four string fields, so amount must be parsed before any arithmetic.
 */
package evrovia.app.model;

public class PointCouponModel {
    public String time;
    public String amount;
    public String objectname;
    public String objecttype;
}
