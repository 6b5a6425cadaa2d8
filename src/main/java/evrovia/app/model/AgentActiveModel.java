/*
 * Activity list entry for an agent view. It adds sign-up and remaining counts, the order status
 * and a quota flag to the basic activity fields.
 */
package evrovia.app.model;

public class AgentActiveModel {

    public int id;
    public String imgurl;
    public String title;
    public String starttime;
    public int signupcount;
    public int sparecount;
    public String address;
    public int status;
    public int aclass;
    public double money;
    public boolean state;
    public boolean issign;
    public boolean isbuy;
    public int orderstatus;
    public boolean isquota;
}
