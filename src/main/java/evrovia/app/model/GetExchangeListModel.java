/*
 * One exchange record: title, exchange time and amount, all as Strings.
 */
package evrovia.app.model;

public class GetExchangeListModel {

    public String title;
    public String exchangetime;
    public String amount;
}
