package evrovia.app.base;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

import java.util.Map;

import evrovia.app.utils.SpUtil;

/**
 * Holds the app-wide statics. The libraries start in initSdks, which StartUpActivity calls once
 * the privacy terms are agreed; on later launches onCreate calls it.
 */
public class MyApplication extends Application {

    /** The IM app id: a placeholder, no key is made for it. */
    private static final int IM_SDK_APP_ID = 0;

    public static Context appContext;
    public static Context context;
    public static MyApplication instance;
    public static int screenWidth;
    public static int screenHeight;
    /** Id of the current red packet, sent as "redpacketid". */
    public static int currentRedPacketId;
    public static boolean smallWindowVisible;
    public static final HeaderManager headerManager = new HeaderManager();

    private static final ArrayMap<String, String> commonHeaders = new ArrayMap<>();

    public boolean isInitialized;
    public String authToken;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        if (!(boolean) SpUtil.getValue("isFirstStart", true)) {
            initSdks();
        }
    }

    public void initSdks() {
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        TIMManager.getInstance().init(this, new TIMSdkConfig(IM_SDK_APP_ID));
        JPushInterface.init(this);
        ShareSDK.initSDK(this);
    }

    /**
     * The headers set through headerManager, added to every Retrofit request by BaseInterceptor.
     */
    public ArrayMap<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    /**
     * Sets headers sent with every request: OkGo's common headers and getCommonHeaders().
     */
    public static class HeaderManager {
        public void setCommonHeaders(Map<String, String> headers) {
            commonHeaders.putAll(headers);
            HttpHeaders httpHeaders = new HttpHeaders();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                httpHeaders.put(header.getKey(), header.getValue());
            }
            OkGo.getInstance().addCommonHeaders(httpHeaders);
        }
    }
}
