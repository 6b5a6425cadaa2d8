/*
 * Record holder in which id, status and money are boxed and may be null, unlike the primitive
 * amount.
 */
package evrovia.app.model;

public class WithdrawRecordModel {

    public Integer id;
    public String name;
    public String time;
    public String desc;
    public Integer status;
    public double amount;
    public String objectname;
    public Double money;
}
