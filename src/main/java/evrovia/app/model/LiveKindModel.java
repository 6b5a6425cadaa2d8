/*
 * Holds an order summary whose fields all appear with the same types in GoodsOrderDetailModel,
 * which adds express, refund and cancel details.
 */
package evrovia.app.model;

import java.util.List;

public class LiveKindModel {

    public double totalamount;
    public int orderid;
    public String addtime;
    public double freight;
    public String status;
    public String statusname;
    public double paidamount;
    public String paytime;
    public int pcount;
    public int orderstatus;
    public String ordercode;
    public Postaddress postaddress;
    public List<Details> details;
    public boolean iscomment;
}
