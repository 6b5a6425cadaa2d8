package evrovia.app.model;

public class PayListModel {
    /**
     * id : 1
     * title : 音频加入购物车_支付测试
     * amount : 1
     * time : 2019-08-06 13:38:26
     * status : 0
     */
    public int id;
    public String title;
    /**
     * A string here, unlike the double amount in PayOrderDetailModel.
     */
    public String amount;
    public String time;
    public int status;
    public String picurl;
}
