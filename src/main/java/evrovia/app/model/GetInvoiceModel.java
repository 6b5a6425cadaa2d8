/*
 * Pairs a message and code with a result holding one serial number.
 */
package evrovia.app.model;

public class GetInvoiceModel {


    public String message;
    public int code;
    public ResultBean result;

    public static class ResultBean {

        public String serialNo;
    }
}
