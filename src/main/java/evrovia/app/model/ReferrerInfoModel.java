package evrovia.app.model;

public class ReferrerInfoModel {
    /**
     * headurl :
     * nickname : 微信用户
     * id: 5
     */

    public String headurl;
    public String nickname;
    /**
     * Boxed Integer, so a missing id reads null, not 0.
     */
    public Integer id;
}
