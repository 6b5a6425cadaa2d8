// Stand-in for the JPush Android client, which is not served here and needs native jcore and the
// JPush service. With no server, no push arrives; the stand-in keeps the alias and stop/resume
// state (see JPushInterface).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
