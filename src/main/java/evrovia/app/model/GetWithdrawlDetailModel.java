/*
 * Holds withdrawal detail: message, amount, start and end time, name, status.
 */
package evrovia.app.model;

public class GetWithdrawlDetailModel {


    public String msg;
    public double amount;
    public String begintime;
    public String endtime;
    public String name;
    public int status;
}
