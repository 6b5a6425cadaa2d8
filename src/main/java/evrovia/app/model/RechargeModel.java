package evrovia.app.model;

/**
 * Recharge order result. paytype is a string here, though the sample value is the number 3.
 */
public class RechargeModel {
    /**
     * productname : 玛蒂尔达玛尔的
     * cardcode :
     * pointcoupon :
     * orderdate : 2019-09-25
     * alipaybody : null
     * paytype : 3
     * rechargeresult : {"ordercode":"19JEKJQZSM204vd","nonceStr":"YOUR_NONCE_STR","prepayId":"YOUR_PREPAY_ID","timeStamp":1569390750,"appId":"YOUR_WECHAT_APP_ID","paySign":"YOUR_PAY_SIGN","partnerId":"YOUR_PARTNER_ID","packageType":"Sign=WXPay"}
     * expiredate : 2019-12-31
     */

    public String productname;
    public String cardcode;
    public String pointcoupon;
    public String orderdate;
    public String alipaybody;
    public String paytype;
    public Rechargeresult rechargeresult;
    public String expiredate;

    /**
     * Payment parameters for the order. Every field is a string.
     */
    public static class Rechargeresult {
        /**
         * ordercode : 19JEKJQZSM204vd
         * nonceStr : YOUR_NONCE_STR
         * prepayId : YOUR_PREPAY_ID
         * timeStamp : 1569390750
         * appId : YOUR_WECHAT_APP_ID
         * paySign : YOUR_PAY_SIGN
         * partnerId : YOUR_PARTNER_ID
         * packageType : Sign=WXPay
         */

        public String appid;
        public String ordercode;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * A string, though the sample sends a number such as 1569390750. Parse it before doing
         * arithmetic.
         */
        public String timestamp;
        public String packagetype;
        public String sign;
    }
}
