/*
 * Wraps a two-level result like the invoice order list: outer message and code, then an inner
 * code, message, row total and list of orders.
 */
package evrovia.app.model;

import java.util.List;

public class GetNoInvoiceOrderModel {


    public String message;
    public int code;
    public ResultBeanX result;

    public static class ResultBeanX {

        public int code;
        public int totalRow;
        public String message;
        public List<ResultBean> result;

        public static class ResultBean {

            public String orderId;
            public String gasId;
            public String gasName;
            /**
             * An int, while the amount fields below are text and need parsing before arithmetic.
             */
            public int oilNo;
            public String payTimeDay;
            public String payTimeMonth;
            public String amountGun;
            public String amountPay;
            public String orderTime;
            public String payTime;
            public int userId;
        }
    }
}
