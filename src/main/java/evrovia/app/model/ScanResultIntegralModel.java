/*
 * Three string fields set together by the only constructor; amount is text, so the sample's 300
 * needs parsing before arithmetic.
 */
package evrovia.app.model;

public class ScanResultIntegralModel {

    public ScanResultIntegralModel(String amount, String objecttype, String typename) {
        this.amount = amount;
        this.objecttype = objecttype;
        this.typename = typename;
    }
    /**
     * amount : 300
     * objecttype : 103
     * typename : 系统迁移积分
     */

    public String amount;
    public String objecttype;
    public String typename;
}
