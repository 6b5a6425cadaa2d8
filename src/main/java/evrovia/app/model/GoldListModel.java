/*
 * Describes one gold record with amount, description, time and type.
 */
package evrovia.app.model;

public class GoldListModel {


    public int id;
    public String name;
    public int amount;
    public String desc;
    public String time;
    public int type;
}
