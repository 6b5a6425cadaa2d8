/*
 * Describes one record with id, amount as text, description and time.
 */
package evrovia.app.model;

public class InvestModel {


    public int id;
    public String amount;
    public String desc;
    public String time;
}
