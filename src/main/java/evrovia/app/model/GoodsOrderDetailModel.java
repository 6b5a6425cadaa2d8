/*
 * Describes a goods order: amounts, freight, payment, express, refund and cancel times, postal
 * address and line details. Status appears as a String, a numeric orderstatus and a statusname
 * side by side, with no link between them kept here.
 */
package evrovia.app.model;

import java.util.List;

public class GoodsOrderDetailModel {



    public double totalamount;
    public String expresscode;
    public String signedtime;
    public double freight;
    public String status;
    public String addtime;
    public double paidamount;
    public String refundtime;
    public String ordercanceltime;
    public String paytime;
    public String notes;
    public int paytype;
    public String expresstime;
    public Postaddress postaddress;
    public String statusname;
    public int orderid;
    public String expresscompany;
    public int pcount;
    public int orderstatus;
    public boolean iscomment;
    public String ordercode;

    public List<Details> details;
}
