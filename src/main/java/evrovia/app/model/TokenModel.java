package evrovia.app.model;

/**
 * Token response: a nested access token plus openid, access_token and unionid at the top level.
 */
public class TokenModel {
    /**
     * accesstoken : {"expires":"0001-01-01 00:00:00","tokencontent":"YOUR_ACCESS_TOKEN"}
     * openid : YOUR_OPENID
     * access_token : YOUR_ACCESS_TOKEN
     * unionid : YOUR_UNIONID
     */

    public AccesstokenBean accesstoken;
    public String openid;
    public String access_token;
    public String unionid;

    /**
     * expires is kept as a raw string and is not parsed here.
     */
    public static class AccesstokenBean {
        /**
         * expires : 0001-01-01 00:00:00
         * tokencontent : YOUR_ACCESS_TOKEN
         */

        public String expires;
        public String tokencontent;
    }
}
