/*
 * Turns any failure from a network call into a ResponseException that carries a negative category
 * code and a fixed message for the user. The category is chosen by the throwable's type, tested in
 * a fixed order, and the original throwable stays attached as the cause.
 */
package evrovia.app.net.retrofit;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Maps a failed request's throwable to a ResponseException with an error code and a message the
 * user can read.
 */
public class NetException {
    public static final int UNKNOWN = -1;
    public static final int HTTP_ERROR = -2;
    public static final int PARSE_ERROR = -4;
    public static final int NETWORK_ERROR = -5;
    public static final int TIMEOUT_ERROR = -6;

    public static ResponseException handleException(Throwable e) {
        // An error that is already mapped passes through unchanged, so handling it twice keeps its
        // code and message.
        if (e instanceof ResponseException) {
            return (ResponseException) e;
        }
        ResponseException ex;
        if (e instanceof HttpException) {
            ex = new ResponseException(e, HTTP_ERROR);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException) {
            ex = new ResponseException(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseException(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseException(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            // Anything not matched above gets UNKNOWN; the checks use instanceof, so a subclass of
            // a listed type lands in its parent's branch.
            ex = new ResponseException(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponseException extends Exception {
        public int code;
        public String message;

        public ResponseException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            // This starts as the cause's own message, which handleException then overwrites in
            // every branch; getMessage() stays separate and returns the cause's toString() set by
            // super(throwable).
            this.message = throwable.getMessage();
        }
    }
}
