/*
 * Describes one integral or gold record with boxed amount, id and type.
 */
package evrovia.app.model;

public class IntegralGoldListModel {


    public Integer amount;
    public Integer id;
    public String name;
    public String desc;
    public String datetime;
    public Integer type;
}
