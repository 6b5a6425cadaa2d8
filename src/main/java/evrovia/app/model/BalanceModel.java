/*
 * Account balances: money is a double, while gold and point are strings.
 */
package evrovia.app.model;

public class BalanceModel {
    public String gold;
    public double money;
    public String point;
}
