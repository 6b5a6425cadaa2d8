/*
 * One commission entry with its type, time, amount, status and description.
 */
package evrovia.app.model;

public class CommisionListModel {

    public int id;
    public String name;
    public String type;
    public String time;
    public double amount;
    public int status;
    public String desc;

}
