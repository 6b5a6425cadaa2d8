/*
 * Holds a pay type with two payloads, a signed recharge result and an alipaybody string; this
 * class does not decide which is filled.
 */
package evrovia.app.model;

public class LiveGoodsPayModel {


    public int paytype;
    public Rechargeresult rechargeresult;
    public String alipaybody;

    public static class Rechargeresult {

        public String timestamp;
        public String sign;
        public String packagetype;
        public String appid;
        public String prepayid;
        public String partnerid;
        public String ordercode;
        public String noncestr;
    }
}
