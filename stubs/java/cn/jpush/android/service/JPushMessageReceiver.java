// Stand-in for the JPush Android client, which is not served here and needs native jcore and the
// JPush service. With no server, no push arrives; the stand-in keeps the alias and stop/resume
// state (see JPushInterface).
// The app's subclass is declared in the manifest with the action
// "cn.jpush.android.intent.RECEIVE_MESSAGE"; JPushInterface sends it alias results as broadcasts
// (extras "alias", "errorCode"), which onReceive turns into onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra("alias"), intent.getIntExtra("errorCode", 0)));
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
