/*
 * Bundles an error code, error text and three identifier strings; the constructor assigns all five
 * fields in parameter order, and the public fields stay writable afterwards.
 */
package evrovia.app.model;

public class WechatPayBaseRespCopyModel {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
    public String prepayId;

    public WechatPayBaseRespCopyModel(int errCode, String errStr, String transaction, String openId, String prepayId) {
        this.errCode = errCode;
        this.errStr = errStr;
        this.transaction = transaction;
        this.openId = openId;
        this.prepayId = prepayId;
    }
}
