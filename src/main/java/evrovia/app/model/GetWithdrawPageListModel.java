/*
 * Describes one withdrawal entry with amount, time, name, status and description.
 */
package evrovia.app.model;

public class GetWithdrawPageListModel {

    public String desc;
    public double amount;
    public String time;
    public String name;
    public int id;
    public int status;
}
