/*
 * One order line: the product, the paid money, the paid total and the number of units.
 */
package evrovia.app.model;

public class Details {

    public int id;
    public int productid;
    public String productname;
    public String productimgfileurl;
    public double paidmoney;
    public double paidtotalamount;
    public int number;
}
