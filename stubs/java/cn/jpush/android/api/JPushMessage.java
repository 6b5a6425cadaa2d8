// Stand-in for the JPush Android client, which is not served here and needs native jcore and the
// JPush service. With no server, no push arrives; the stand-in keeps the alias and stop/resume
// state (see JPushInterface).
package cn.jpush.android.api;

public class JPushMessage {
    private final String alias;
    private final int errorCode;

    public JPushMessage(String alias, int errorCode) {
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
