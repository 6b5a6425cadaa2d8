/*
 * Wraps a message, a code and a list of order log entries with station, fuel, price, payment,
 * coupon and location details. Unlike the invoice models, the list sits directly under result with
 * no inner code or row total.
 */
package evrovia.app.model;

import java.util.List;

public class GetOrderLogListModel {


    public Object message;
    public int code;
    public List<ResultBean> result;

    public static class ResultBean {

        public String orderId;
        public String gasId;
        public String gasName;
        public String priceUnit;
        public String oilNo;
        public String orderTime;
        public String litre;
        public String priceGun;
        public String priceOfficial;
        public String orderSource;
        public String payType;
        public String orderStatusName;
        public String amountGun;
        public String amountPay;
        public String amountServiceCharge;
        public String amountDiscounts;
        public int couponId;
        /**
         * Several fields such as this one are Object, so their shape is not fixed by this class.
         */
        public Object couponCode;
        public String couponMoney;
        public String payTime;
        public String paySn;
        public String phone;
        public int gunNo;
        public Object outerOrderId;
        public String province;
        public String city;
        public String county;
        public Object qrCode4PetroChina;
        public Object refundTime;
    }
}
