/*
 * Receives JPush callbacks and turns them into app behaviour. In onMessage, a custom message's
 * extra JSON is parsed into a BannerModel, BannerLinkHelper builds the tap PendingIntent from it,
 * and a notification is posted on the channel returned by createDefaultChannel. In
 * onNotifyMessageOpened, the opened notification's extras are parsed the same way and passed
 * straight to BannerLinkHelper.openBannerLink. The alias, arrival and dismiss callbacks call the
 * superclass and then only log.
 */
package evrovia.app.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evrovia.app.R;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.Logger;
import evrovia.app.utils.BannerLinkHelper;

/**
 * des ：极光Jpush自定义消息接收的通知
 */
public class JPushCustomReceiver extends JPushMessageReceiver {
    String TAG = "JPushCustomReceiver";

    /**
     * 针对 8.0 及以上设备
     *
     * @param context context
     * @return 渠道 id，8.0 以下为 null
     */
    public static String createDefaultChannel(Context context) {
        String channelId = null;
        // Notification channels exist only from Android 8.0 (API 26). On older releases the method
        // returns null, and the compat builder ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "default";
            String channelName = "日常推送";
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("日常内容推送");
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // This runs for every custom message. Android treats creating a channel whose id
            // already exists as a no-op, apart from updating its name and description, so settings
            // the user has changed are kept.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.debug(TAG, "别名设置状态：" + jPushMessage.getErrorCode() + "  " + jPushMessage.getAlias());
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.debug(TAG, "收到自定义消息回调");

        // The extra payload must be a JSON object matching BannerModel's fields. Gson ignores
        // unknown keys, and fields with no matching key keep their Java defaults (null, 0 or
        // false).
        BannerModel bannerModel = new Gson().fromJson(customMessage.extra, new TypeToken<BannerModel>() {
        }.getType());

        PendingIntent pendingIntent = BannerLinkHelper.createBannerPendingIntent(context, bannerModel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, createDefaultChannel(context))
                .setContentText(customMessage.message) // 设置通知内容
                .setSmallIcon(R.mipmap.applogo)// 设置小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo)) // 设置大图标
                .setAutoCancel(true) // 设置是否自动取消，点过通知栏，自动取消此消息
                .setContentIntent(pendingIntent) // 跳转
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(context, R.color.yellow_19)) // 通知的颜色
                .setCategory("reminder") // 类别
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The fixed notification id 1 means each new custom message replaces the previous one
        // instead of stacking beside it.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {//通知到达的时候
        super.onNotifyMessageArrived(context, notificationMessage);
        Logger.debug(TAG, "收到通知回调");
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {//清除通知的时候
        super.onNotifyMessageDismiss(context, notificationMessage);
        Logger.debug(TAG, "清除通知回调");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {//点击通知的时候
        super.onNotifyMessageOpened(context, notificationMessage);
        Logger.debug(TAG, "点击通知回调");

        // Parsed the same way as in onMessage, but the source is the extras attached to the
        // notification that was opened.
        BannerModel bannerModel = new Gson().fromJson(notificationMessage.notificationExtras, new TypeToken<BannerModel>() {
        }.getType());
        BannerLinkHelper.openBannerLink(context, bannerModel);
    }
}
