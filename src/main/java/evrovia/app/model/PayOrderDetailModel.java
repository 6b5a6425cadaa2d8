package evrovia.app.model;

public class PayOrderDetailModel {
    /**
     * id : 1
     * title : 音频加入购物车_支付测试
     * createtime : 2019-08-06 13:38:26
     * paytime : 2019-08-06 13:38:29
     * transno : 4200000389201908063219179935
     * amount : 1
     * paytype : 2
     * orderno : zzfzz201917
     * price : 1
     */

    public String picurl;
    public int id;
    public String title;
    public String createtime;
    public String paytime;
    public String transno;
    /**
     * Money is held as a double, so decimals can carry binary rounding error. Format before
     * display.
     */
    public double amount;
    public int paytype;
    public String orderno;
    public double price;
}
