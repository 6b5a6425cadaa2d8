/*
 * Wraps a message, code and a result carrying a platform type and token.
 */
package evrovia.app.model;

public class GetTokenModel {


    public Object message;
    public int code;
    public ResultBean result;

    public static class ResultBean {

        public String platformType;
        public String zxToken;
    }
}
