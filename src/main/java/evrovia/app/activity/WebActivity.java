/*
 * Shows a web page in a WebView and links it to native features: login cookies, payment apps,
 * sharing, file picking, downloads and image saving. initWebView sets up the view and sends each
 * navigation through shouldOverrideUrlLoading. There, payment and custom schemes go to other apps,
 * and web links are reloaded with a Referer header and a fresh Authorization cookie. JsBridge is
 * exposed to page scripts as android, and bridge calls that show UI move to the main thread.
 * Downloads and image saves first pass a storage-permission dialog; the grant path ends in
 * startDownload, and DownloadCompleteReceiver later installs a finished APK or reports completion.
 * State shared across callbacks lives in activity fields such as url, referer, fileName, mimeType
 * and pendingSavePath, and EventBus events push pay results back into the page.
 */
package evrovia.app.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ClassShareDialog;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.dialog.ShareDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.model.GetMyPrizeModel;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.PromotionClassModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.CustomNavigation;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.Logger;
import evrovia.app.utils.BannerLinkHelper;

public class WebActivity extends BaseActivity {
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it for request code 2 and
     * then clears it, so a later pick never reaches a finished request.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Single-URI callback that onActivityResult answers for request code 1 and then clears.
     */
    public ValueCallback<Uri> filePathCallbackSingle;

    @BindView(R.id.webView)
    WebView webView;
    private IWXAPI wxApi;

    /**
     * Current page address: it starts as the url intent extra and is replaced on each http or
     * https navigation, so event code 21 re-syncs the cookie for the page now shown.
     */
    String url;
    /**
     * Set by the page through JsBridge.exchangeSuccess; onBackPressed checks it when leaving the
     * first history entry.
     */
    private boolean exchanged = false;
    private Disposable disposable;
    DownloadManager downloadManager;
    long downloadId;
    /**
     * Registered by startDownload for completion broadcasts and unregistered in onDestroy.
     */
    DownloadCompleteReceiver downloadReceiver;
    /**
     * Referer sent with each web navigation; it keeps the previous value when the target is the
     * WeChat pay host.
     */
    String referer;
    /**
     * MIME type of the last requested download; the receiver compares it with the APK type to
     * decide whether to install.
     */
    String mimeType;

    /**
     * Parsed from the intent in onPageFinished only for type 4 pages, so showShare otherwise
     * passes null to its dialog.
     */
    private GetRedPacketsModel redPacketsModel;
    /**
     * First holds the raw content-disposition, then startDownload replaces it with the guessed
     * file name that the receiver uses to find the file in Downloads.
     */
    String fileName;
    /**
     * Image reference kept while the permission dialog is open, so the grant callback can still
     * save it afterwards.
     */
    private String pendingSavePath;


    /**
     * True for a non-empty url starting with alipay, which also covers alipays:; a null or empty
     * url gives false.
     */
    private boolean isAlipayUrl(String url) {
       return TextUtils.isEmpty(url) == false && (url.startsWith("alipays:") || url.startsWith("alipay"));
    }

    /**
     * Steps back one page; the icon is only visible while history exists.
     */
    private void onBackClick(View view) {
        webView.goBack();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Configures the WebView, installs the bridge and both clients, then loads the intent's url;
     * it uses webView, so it must run after the layout is set.
     */
    private void initWebView() {
        FileUtils.setWebViewDataDirectorySuffix(WebActivity.this.activity);
        WebSettings settings = WebActivity.this.webView.getSettings();  //获取设置
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // Prefixes the stock user agent with a fixed marker and no separator, so the marker comes
        // first in every request's User-Agent.
        settings.setUserAgentString("zhuoxunapp" + settings.getUserAgentString());
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(WebActivity.this.activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(WebActivity.this.getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        // Every load goes to the network, even though app cache and database storage are switched
        // on above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Holds an optional one-shot header that shouldOverrideUrlLoading attaches to the next
        // navigation.
        CustomNavigation customNavigation = new CustomNavigation(WebActivity.this);
        // Page scripts reach JsBridge as window.android, and only its @JavascriptInterface methods
        // are callable.
        webView.addJavascriptInterface(new JsBridge(), "android");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the page's origin location access for this request only (retain is
                // false), then asks Android for the fine and coarse runtime permissions with
                // request code 100.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                ActivityCompat.requestPermissions(WebActivity.this.activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},100);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes over the callback, so onActivityResult must answer it or
                // the page's file input stays pending.
                WebActivity.this.openFileChooser(filePathCallback);
                return true;
            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The back arrow shows only while the WebView has history to return to, and it is
                // checked again on every finished page.
                if (webView.canGoBack()) {
                    iv_left_icon.setVisibility(View.VISIBLE);
                } else {
                    iv_left_icon.setVisibility(View.GONE);
                }
                // Replaces the loading view shown in initWebView with the page.
                WebActivity.this.statusLayoutManager.showContent();
                try {
                    // Title precedence: the title extra first, then the page's own title, then a
                    // fixed fallback.
                    String title = getIntent().getStringExtra("title");
                    if (TextUtils.isEmpty(title)) {
                        if (!TextUtils.isEmpty(view.getTitle())) {
                            setTitleText(view.getTitle());
                        } else {
                            setTitleText("详情");
                        }
                    } else {
                        setTitleText(title);
                    }
                    // A missing type extra makes this switch throw; the empty catch below absorbs
                    // it, so no right-side action is added and the page still displays.
                    String type = getIntent().getStringExtra("type");
                    switch (type) {
                        case "4":
                            tv_right_text.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                            setRightTextClick("获奖记录", v -> {
                                openLuckRecord(v);
                            });
                            // Stored for showShare, which passes it to the red-packet dialog.
                            redPacketsModel = new Gson().fromJson(getIntent().getStringExtra("getRedPacketsModel"), new TypeToken<GetRedPacketsModel>() {
                            }.getType());
                            break;
                        case "3":
                            setRightTextClick("获奖记录", v -> {
                                openPrizeRecord(v);
                            });
                            break;
                    }
                    // Type 1 adds a share icon only when the banner JSON parses and its title,
                    // remark and jump_url are all non-empty.
                    switch (getIntent().getStringExtra("type")) {
                        case "1":
                            String data = getIntent().getStringExtra("banner");
                            BannerModel bandata = new Gson().fromJson(data, new TypeToken<BannerModel>() {
                            }.getType());
                            if (bandata != null
                                    && !TextUtils.isEmpty(bandata.title)
                                    && !TextUtils.isEmpty(bandata.remark)
                                    && !TextUtils.isEmpty(bandata.jump_url)) {
                                setRightIcon(R.mipmap.icon_share, v -> showShareDialog(bandata, v));
                            }
                            break;
                    }
                } catch (Exception e) {

                }

            }

            private void openLuckRecord(View v) {
                navigateTo(activity, LuckRecordActivity.class);
            }

            private void openPrizeRecord(View v) {
                navigateTo(activity, PrizeRecordActivity.class);
            }

            private void showShareDialog(BannerModel bannerModel, View v) {
                ShareDialog shareDialog = new ShareDialog(WebActivity.this.activity, R.style.dialog_style);
                shareDialog.show();
                shareDialog.setBannerDetail(bannerModel);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Stopping the load and clearing history after an error leaves canGoBack false, so
                // back closes the activity instead of returning to earlier pages.
                view.stopLoading();
                view.clearHistory();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error; there is no prompt or
                // proceed path.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url is left to the WebView's default handling.
                if (url == null) return false;
                // The cookie is synced before any branch runs, so every path below sees the
                // current Authorization value.
                syncCookie(url);
                // The referer is chosen again for every URL except the WeChat pay one, which keeps
                // the previous choice; for example, a partner page that opens the pay page still
                // sends that partner's referer.
                if (!url.contains("https://wx.tenpay.com")) {
                    // Each of the two partner hosts gets its own referer, and any other URL gets
                    // the backend's.
                    if (url.contains("tq.partner-one.example")) {
                        referer = "http://tq.partner-one.example";
                    } else if (url.contains("shop.partner-two.example")) {
                        referer = "https://shop.partner-two.example";
                    } else {
                        referer = "https://webapi.vendor.example";
                    }
                }
                //判断是不是支付宝和微信支付
                if (url.startsWith("weixin://") || isAlipayUrl(url)) {
                    // Payment app schemes are always consumed by returning true, even when no app
                    // can open them, so the WebView never tries to load them.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // A pending custom header takes priority over the Referer path below; key and
                // value are cleared after one use, so only this navigation carries the header.
                if (customNavigation != null && customNavigation.getKey() != null) {
                    Map<String, String> requestHeader = new HashMap();
                    requestHeader.put(customNavigation.getKey(), customNavigation.getValue());
                    webView.loadUrl(url, requestHeader);
                    customNavigation.setKey(null);
                    customNavigation.setValue(null);
                    return true;
                }
                Logger.debug("ddddd", "customNavigation.getKey(): " + customNavigation.getKey());
                try {
                    // Reads the text between the first = and the next &; for example, a query
                    // linktype=13&x=1 yields 13. A URL without = or with a non-number there
                    // throws, the exception is caught and navigation continues.
                    String split = url.split("=")[1];
                    String[] split1 = split.split("&");
                    BannerModel bannerModel = new BannerModel();
                    bannerModel.linktype = Integer.valueOf(split1[0]);
                    // Linktype 13 on the backend host opens the login screen instead of the page.
                    if (Integer.valueOf(split1[0]) == 13 && url.contains("webapi.vendor.example")) {
                        navigateTo(activity, LoginActivity.class);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //自定义scheme
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // Any remaining non-http scheme goes to an app that handles it; when none
                    // does, returning false lets the WebView try the URL itself.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                // Only web URLs that reach this point become the current url.
                WebActivity.this.url = url;

                // Loading manually and returning true is what lets the Referer header be attached;
                // the default path would load without it.
                Map<String, String> requestHeader = new HashMap();
                requestHeader.put("Referer", referer);
                syncCookie(url);
                view.loadUrl(url, requestHeader);
                return true;
            }
        });
        // The first load has no Referer and gets its cookie from the sync just before it.
        url = getIntent().getStringExtra("url");
        Logger.debug("web_url", "initView: " + url);
        syncCookie(url);
        webView.loadUrl(url);
        setupStatusLayout(R.id.webView);
        // The loading view stays until onPageFinished calls showContent.
        statusLayoutManager.showLoading();
    }

    private void logoutUser() {
        // Installs an EmptyCallback that overrides nothing; onBackPressed calls this only after
        // the page reported an exchange.
        UserManager.getInstance().setEmptyListener(new UserManager.EmptyCallback() {
        });
    }

    private void notifyPayResult(CodedValue event) {
        // event.data is inserted unquoted into the call, so it must already be a valid script
        // expression; for example, data 1 gives payResult(1). A non-String data value fails the
        // cast.
        webView.loadUrl("javascript:payResult(" + (String) event.data + ")");
    }

    private void openFileChooser(ValueCallback<Uri[]> filePath) {
        // Kept so onActivityResult can answer the page; request code 2 ties the result back to
        // this callback.
        filePathCallback = filePath;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Limits the picker to images, whatever accept types the page asked for.
        intent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Null when the user cancelled or when no intent or data URI came back; only the single
        // getData URI is used.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        switch (requestCode) {
            case 1:
                if (filePathCallbackSingle == null) {
                    return;
                }
                filePathCallbackSingle.onReceiveValue(result);
                filePathCallbackSingle = null;
                break;
            case 2:
                if (filePathCallback == null) {
                    return;
                }
                if (result != null) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                } else {
                    // An empty array still answers the callback, which ends the page's pending
                    // request so the file input can be used again.
                    filePathCallback.onReceiveValue(new Uri[0]);
                }
                filePathCallback = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the WebView; onResume undoes it.
        webView.onPause();
    }

    @Override

    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    private void syncCookie(String url) {
        // The token goes only to the service's own host over https, or to the configured backend.
        Uri uri = Uri.parse(url);
        if (("https".equals(uri.getScheme()) && "webapi.vendor.example".equals(uri.getHost())) || url.startsWith(Contens.BASEURL_TOKEN)) {
            // The cookie value is rebuilt on every call, so a login or logout shows up at the next
            // sync.
            String cookieValueStr = "";
            if (UserManager.getInstance().isLoggedIn()) {
                // When logged in, Authorization holds the stored refresh token (token abc gives
                // Authorization=abc); when logged out, it is an empty pair of quotes.
                cookieValueStr = "Authorization=" + SpUtil.getValue("refresh_token", "").toString();
            } else {
                cookieValueStr = "Authorization=\"\"";
            }

            Logger.debug("WebActivity", "syncToken");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The cookie is set against this URL, so CookieManager scopes it to that URL's host.
            cookieManager.setCookie(url, cookieValueStr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        // initWebView starts the first load, so the layout holding the WebView has to be set just
        // above.
        initWebView();
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setLeftIcon(R.mipmap.icon_black, v -> onBackClick(v));
        // Hidden until onPageFinished finds history to go back to.
        iv_left_icon.setVisibility(View.GONE);
        setRightIcon(R.mipmap.icon_close_black2, v -> onCloseClick(v));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only at the first page does it leave, logging out
        // first if the page reported an exchange.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (exchanged) {
                logoutUser();
            }
            this.finish();
        }
    }


    /**
     * Starts the system installer for a downloaded APK file.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the FileProvider URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N onward, a file URI cannot be passed to another app, so the file is shared
            // through the app's FileProvider authority.
            Uri uri = FileProvider.getUriForFile(context, "evrovia.app.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces the flags set above and leaves only NEW_TASK, since a file URI
            // needs no grant.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (downloadReceiver != null) {
            // Unregistered only when a download was started, because registerReceiver runs in
            // startDownload.
            unregisterReceiver(downloadReceiver);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        // Codes 84, 25, 147 and 148 all forward the event data to the page's payResult, 21
        // re-syncs the cookie, and all other codes are ignored.
        switch (event.code) {
            case 84:
            case 25:
                // Posting moves the script call onto the WebView's thread, since EventBus delivers
                // on the thread that posted the event.
                webView.post(() -> notifyPayResult(event));
                break;
            case 21:
                // Recomputes the Authorization cookie for the page now shown.
                syncCookie(url);
                break;
            case 147:
            case 148:
                webView.post(() -> notifyPayResult(event));
                break;
        }
    }

    class JsBridge implements PlatformActionListener {

        // outer activity, reached from the storage permission callbacks
        final WebActivity webActivity = WebActivity.this;

        private JsBridge() {
        }

        /**
         * Type strings the page passes to share and activeShare; a value matching no case does
         * nothing.
         */
        private final String qqType = "qq";
        private final String weiboType = "weibo";
        private final String pyqType = "pyq";
        private final String wxType = "wx";
        private final String vipSuccessType = "openVipSuccess";

        @JavascriptInterface
        public boolean checkLogin() {
            // Returns the result of ensureLoggedIn to the page as a boolean.
            return UserManager.getInstance().ensureLoggedIn();
        }

        @JavascriptInterface
        public void closeWebview() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void redJump(int winningrecordid) {
            fetchPrizeRedirect(winningrecordid);
        }

        private void fetchPrizeRedirect(int winningrecordid) {
            // Posts the record id to GETMYPRIZE, and the prize type in the response picks the
            // screen: 305 opens coupons, 308 opens the VIP card with its type and add time, and
            // anything else does nothing.
            HttpParams params = new HttpParams();
            params.put("winningrecordid", winningrecordid);
            PostRequest<GlobalBeanModel<GetMyPrizeModel>> request = OkGo
                    .<GlobalBeanModel<GetMyPrizeModel>>post(Contens.GETMYPRIZE)
                    .params(params);
            request.execute(new JsonCallback<GlobalBeanModel<GetMyPrizeModel>>() {

                @Override
                public void onSuccess(Response<GlobalBeanModel<GetMyPrizeModel>> response) {
                    if (response.body().data.prize.ptype == 305) {
                        navigateTo(activity, MyCouponActivity.class);
                    }
                    if (response.body().data.prize.ptype == 308) {
                        startActivity(new Intent(activity, VipCardActivity.class)
                                .putExtra("viptype", response.body().data.prize.viptype)
                                .putExtra("addtime", response.body().data.prize.addtime)
                        );
                    }
                }
            });
        }

        @JavascriptInterface
        public void download(String url, String contentDisposition, String mimetype) {
            // The bridge answers on the WebView's own thread; the dialog is built on the main one.
            runOnUiThread(() -> {
                // Stored before the permission check, so the completion receiver sees the MIME
                // type on either path.
                fileName = contentDisposition;
                mimeType = mimetype;
                // Both write and read storage must already be granted to skip the explanation
                // dialog.
                if (!XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Inside the lambda, this is still the JsBridge, which
                    // StoragePermissionCallback needs so it can call startDownload after the
                    // grant.
                    DialogUtils.showTitledTipDialog(WebActivity.this.activity
                            , "温馨提示"
                            , "存储权限使用说明：用于下载图片，同意后方可使用~"
                            , "再想想"
                            , "同意"
                            , new StoragePermissionCallback(this, url, contentDisposition, mimetype));
                } else {
                    startDownload(url, contentDisposition, mimetype);
                }
            });
        }

        final void startDownload(String url, String contentDisposition, String mimetype) {
            // Queues the file with the system DownloadManager and returns at once; completion
            // arrives later as a broadcast.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(contentDisposition);
            request.setAllowedOverMetered(true);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverRoaming(true);
            request.setMimeType(mimetype);
            // Restricts the download to Wi-Fi, so it waits while no Wi-Fi is available, even
            // though metered and roaming are allowed above.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // Replaces the stored content-disposition with a usable name; for example, a url
            // ending report.pdf with no disposition and type application/pdf gives report.pdf.
            fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
            ToastUtils.show("后台下载中...");
            downloadReceiver = new DownloadCompleteReceiver();
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }

        @JavascriptInterface
        public String getUserInfo() {
            // A logged-out user gives an empty string; otherwise the page gets the user center
            // model as JSON.
            if (!UserManager.getInstance().isLoggedIn()) return "";
            return new Gson().toJson(UserManager.getInstance().getUserCenterModel());
        }

        @JavascriptInterface
        public void showShare() {
            // The bridge answers on the WebView's own thread; the dialog is built on the main one.
            runOnUiThread(() -> {
                RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_MONEY_NOTENOGHT_LUCKDRAW);
                // redPacketsModel is only set on type 4 pages, so elsewhere the dialog receives
                // null.
                dialog.setGetRedPacketsModel(redPacketsModel);
                dialog.show();
            });
        }

        @JavascriptInterface
        public void activeShare(String type, String title, String iw, String ic) {
            // The title doubles as the share text; iw is the image URL and ic the link target.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            sp.setText(title);
            if (TextUtils.isEmpty(iw)) {
                // With no image URL, the app logo bitmap is sent instead.
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.mipmap.applogo);
                Bitmap bmp = bd.getBitmap();
                sp.setImageData(bmp);
            } else {
                sp.setImageUrl(iw);
            }
            sp.setUrl(ic);
            sp.setTitleUrl(ic);
            // Each platform first checks that its app is installed and stops with a toast if it is
            // missing; the WeChat targets share as a web page.
            switch (type) {
                case weiboType:
                    if (!AppInstallUtils.isWeiboInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微博");
                        return;
                    }
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(this);
                    weibo.share(sp);
                    break;
                case pyqType:
                    if (!AppInstallUtils.isWeChatInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weichatfriend = ShareSDK.getPlatform(WechatMoments.NAME);
                    weichatfriend.setPlatformActionListener(this);
                    weichatfriend.share(sp);
                    break;
                case wxType:
                    if (!AppInstallUtils.isWeChatInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weichat = ShareSDK.getPlatform(Wechat.NAME);
                    weichat.setPlatformActionListener(this);
                    weichat.share(sp);
                    break;
                case qqType:
                    if (!AppInstallUtils.isQQInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装QQ");
                        return;
                    }
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(sp);
                    break;
                // Not a share: opens the pay-success screen and closes this page.
                case vipSuccessType:
                    navigateTo(activity, WebPaySuccessActivity.class);
                    WebActivity.this.finish();
                    break;
            }
        }


        @JavascriptInterface
        public void prizeRecord() {
            navigateTo(activity, PrizeRecordActivity.class);
        }

        @JavascriptInterface
        public void promotionShare(String json) {
            // The bridge answers on the WebView's own thread; the dialog is built on the main one.
            runOnUiThread(() -> {
                // Empty JSON is ignored before any dialog is built.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                PromotionClassModel promotionClassModel = new Gson().fromJson(json, PromotionClassModel.class);
                ClassShareDialog classShareDialog = new ClassShareDialog(WebActivity.this.activity, R.style.dialog_style);
                classShareDialog.setPromotionDetailData(promotionClassModel);
                classShareDialog.show();
            });
        }

        @JavascriptInterface
        public void setTitle(String title) {
            // Goes to Activity.setTitle, not to the setTitleText header that onPageFinished fills.
            WebActivity.this.setTitle(title);
        }

        @JavascriptInterface
        public void exchangeSuccess() {
            // Read by onBackPressed when the user leaves the first page.
            exchanged = true;
        }

        @JavascriptInterface
        public void interactive(int flag, String json) {
            // The bridge answers on the WebView's own thread; the dialog is built on the main one.
            runOnUiThread(() -> {
                // Only flag 1, saving an image, is handled; json carries the image reference given
                // to ImageUtils.saveImage.
                if (flag == 1) {
                    // Kept in a field because the permission callback runs after this lambda has
                    // returned.
                    pendingSavePath = json;
                    // Only write access is checked here, while download also requires read access.
                    if (!XXPermissions.isGranted(activity
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogUtils.showTitledTipDialog(WebActivity.this.activity
                                , "温馨提示"
                                , "存储权限使用说明：用于保存图片，同意后方可使用~"
                                , "再想想"
                                , "同意"
                                , new DialogUtils.DualClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        XXPermissions.with(activity)
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                        ImageUtils.saveImage(WebActivity.this.activity, pendingSavePath);
                                                    }

                                                    @Override
                                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                                        ToastUtils.show("被拒绝");
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                });
                    } else {
                        ImageUtils.saveImage(WebActivity.this.activity, json);
                    }
                }
            });
        }


        @JavascriptInterface
        public void jump(int type, int targetId) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.linktype = type;
            // The target id travels as a string; for example, jump(5, 42) gives linktype 5 and
            // jump_url 42.
            bannerModel.jump_url = targetId + "";
            BannerLinkHelper.openBannerLink(WebActivity.this.activity, bannerModel);
        }

        @JavascriptInterface
        public void share(String type) {
            // Sharing stops when ensureLoggedIn returns false.
            if (!UserManager.getInstance().ensureLoggedIn()) {
                return;
            }
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("我在【睿智灯塔】等你哦，接收邀请吧！");
            sp.setText("好朋友就是要一起进步，和我一起学习吧");
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.mipmap.applogo);
            Bitmap bmp = bd.getBitmap();
            sp.setImageData(bmp);
            // The invite link is the stored inviteregist value, trimmed, plus the user id and scan
            // type; a stored X and user 7 give X&tid=7&scantype=2.
            sp.setUrl(SpUtil.getValue("inviteregist", "").toString().trim() + "&tid=" + UserManager.getInstance().getUserId() + "&scantype=2");
            sp.setTitleUrl(SpUtil.getValue("inviteregist", "").toString().trim() + "&tid=" + UserManager.getInstance().getUserId() + "&scantype=2");
            // Same platform routing as activeShare, but with fixed invite text and the logo image.
            switch (type) {
                case weiboType:
                    if (!AppInstallUtils.isWeiboInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微博");
                        return;
                    }
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(this);
                    weibo.share(sp);
                    break;
                case pyqType:
                    if (!AppInstallUtils.isWeChatInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weichatfriend = ShareSDK.getPlatform(WechatMoments.NAME);
                    weichatfriend.setPlatformActionListener(this);
                    weichatfriend.share(sp);
                    break;
                case wxType:
                    if (!AppInstallUtils.isWeChatInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weichat = ShareSDK.getPlatform(Wechat.NAME);
                    weichat.setPlatformActionListener(this);
                    weichat.share(sp);
                    break;
                case qqType:
                    if (!AppInstallUtils.isQQInstalled(WebActivity.this.activity)) {
                        ToastUtils.show("未检测到安装QQ");
                        return;
                    }
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(sp);
                    break;
                case vipSuccessType:
                    navigateTo(activity, WebPaySuccessActivity.class);
                    WebActivity.this.finish();
                    break;
            }

        }

        @JavascriptInterface
        public void test(String message) {
            // The bridge answers on the WebView's own thread; the dialog is built on the main one.
            runOnUiThread(() -> {
                DialogUtils.showTitledTipDialog(WebActivity.this.activity
                        , "接收到信息"
                        , message
                        , "取消"
                        , "确定"
                        , new DialogUtils.DualClickListener() {

                            private void callJsTest2(final String message) {
                                // message is inserted unquoted, so the page must send a valid
                                // script expression.
                                webView.loadUrl("javascript:test2(" + message + ")");
                            }

                            @Override
                            public void onRightClick() {
                                // Posted so the script call runs on the WebView's thread.
                                webView.post(() -> callJsTest2(message));
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
            });
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Runs for every completed share started by share or activeShare, on any platform.
            EventReporter.reportEvent("share_invitation");
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }




        @JavascriptInterface
        public void wechatPay(String payJson) {
            // rechargeresult supplies each signed field of the pay request, while packageValue is
            // fixed.
            RechargeModel rechargeBeanModel = new Gson().fromJson(payJson, RechargeModel.class);
            wxApi = WXAPIFactory.createWXAPI(WebActivity.this.activity, "YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = rechargeBeanModel.rechargeresult.appid;
            req.partnerId = rechargeBeanModel.rechargeresult.partnerid;
            req.prepayId = rechargeBeanModel.rechargeresult.prepayid;
            req.nonceStr = rechargeBeanModel.rechargeresult.noncestr;
            req.timeStamp = rechargeBeanModel.rechargeresult.timestamp;
            req.sign = rechargeBeanModel.rechargeresult.sign;
            req.packageValue = "Sign=WXPay";
            // Hands the request to the WeChat app; no result is read here.
            wxApi.sendReq(req);
        }

    }

    /**
     * Handles the completion broadcast registered in startDownload.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the MIME type and file name left by the most recent download request.
            if (TextUtils.equals(mimeType, "application/vnd.android.package-archive")) {
                // The path is fileName under the public Downloads directory, matching the
                // destination set in startDownload.
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                installApk(WebActivity.this.activity, file);
            } else {
                ToastUtils.show("下载完成");
            }
        }
    }
}
