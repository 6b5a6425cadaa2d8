/*
 * Wraps a two-level result: an outer message and code, then an inner block with its own code,
 * message, row total and list of invoice records.
 */
package evrovia.app.model;

import java.util.List;

public class GetInvoiceOrderModel {


    public String message;
    public int code;
    public ResultBeanX result;

    public static class ResultBeanX {

        public int code;
        /**
         * Kept as a separate number; nothing here ties it to the size of the result list.
         */
        public int totalRow;
        public String message;
        public List<ResultBean> result;

        public static class ResultBean {

            public double invoiceTotalPriceTax;
            public Object remarks;
            public String invoiceContent;
            public String buyerName;
            public String serialNo;
            public String gasName;
            public String buyerTaxNo;
            public Object invoiceSpecialMark;
            public int invoiceTitleType;
            public String buyerAddressPhone;
            public String invoiceDate;
            public int invoiceStatus;
            public String buyerBankAccount;
        }
    }
}
