/*
 * Runs a QR scanner in a fragment and routes each decoded URL. startScanner puts a fresh
 * CaptureFragment wired to captureListener into fl_scan_container. Images picked from the album
 * (request code 1) are decoded through the same callback. Results that do not start with "http",
 * or whose host fails isAppHost, show the failure dialog; accepted URLs are dispatched on their
 * scantype query value to a web page, inviter or account binding, course screens, event sign-in,
 * study-card activation, a card sale screen, or EventBus posts. Many branches restart the scanner
 * before acting, and actions tied to an account first go through ensureLoggedIn.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ActiveSignDialog;
import evrovia.app.model.ScanResultIntegralModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.Logger;
import evrovia.app.utils.UrlParser;
import evrovia.app.utils.UserManager;

/**
 * 扫一扫界面
 */
public class ScanCodeActivity extends BaseActivity {
    /**
     * startScanner replaces this on every call, and onPause and onResume forward to whichever
     * instance is current. It must therefore be assigned in onCreate before onResume runs.
     */
    CaptureFragment captureFragment;//二维码扫描界面Fragment

    /**
     * 二维码扫码回调
     */
    CodeUtils.AnalyzeCallback captureListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            // After a failed decode, the failure dialog is shown and a fresh fragment is created
            // to keep scanning.
            DialogUtils.showScanFailDialog(activity);
            startScanner();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Logger.debug("ScanCodeActivity", "onAnalyzeSuccess: " + result);
            // The "http" prefix check also accepts https URLs.
            if (!result.startsWith("http")) {
                DialogUtils.showScanFailDialog(activity);
                startScanner();
                return;
            }

            if (isAppHost(result)) {
                // A URL on an accepted host that has no scantype parameter is opened in
                // WebActivity by the else branch below.
                Map<String, String> map = UrlParser.parseQueryParams(result);
                if (map.containsKey("scantype")) {
                    // Values other than "1" to "9" match no case, so nothing is done and the
                    // scanner is not restarted.
                    switch (map.get("scantype")) {
                        case "1"://浏览器打开链接
                            startScanner();
                            // For scantype 1, the full scanned URL, including its query, is passed
                            // to WebActivity and this screen closes.
                            startActivity(new Intent(activity, WebActivity.class).putExtra("url", result));
                            finish();
                            break;

                        case "2"://权威邀请
                            startScanner();
                            // For scantype 2, the tid parameter names the user to bind as inviter.
                            if (map.containsKey("tid")) {
                                bindInviter(map.get("tid"));
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "3"://进入课程
                            startScanner();
                            // For scantype 3, both id and type are required. Type "1" opens
                            // MiddleClassDetailActivity and "2" opens ClassDetailActivity; any
                            // other type starts nothing, yet the screen still finishes.
                            if (map.containsKey("id") && map.containsKey("type")) {
                                switch (map.get("type")) {
                                    case "1":
                                        startActivity(MiddleClassDetailActivity.newIntent(activity, map.get("id")));
                                        break;
                                    case "2":
                                        startActivity(ClassDetailActivity.createIntent(activity, "", map.get("id")));
                                        break;
                                }
                                finish();
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "4"://活动签到
                            startScanner();
                            if (map.containsKey("activityid")) {
                                // For scantype 4, the response data is treated as an int result
                                // code. Code 0 shows ActiveSignDialog with model.count. Every
                                // other listed code shows a toast, and all of them except 50033
                                // also open the activity detail screen for the parsed activityid
                                // with argument 3. Unlisted codes and a null data do nothing.
                                ApiRequests.signIn(map.get("activityid"), new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object response) {
                                        GlobalBeanModel model = (GlobalBeanModel) response;
                                        if (model.data != null) {
                                            switch ((int) model.data) {
                                                case 0://签到成功

                                                    new ActiveSignDialog(activity, model.count).show();
                                                    break;
                                                case 50024:
                                                    ToastUtils.show("签到时间已结束");
                                                    //跳转到活动详情
                                                    startActivity(AgentActiveDetailActivity.intentForId(activity, Integer.parseInt(map.get("activityid")), 3));
                                                    break;

                                                case 50025:
                                                    ToastUtils.show("活动未开始");
                                                    //跳转到活动详情
                                                    startActivity(AgentActiveDetailActivity.intentForId(activity, Integer.parseInt(map.get("activityid")), 3));
                                                    break;

                                                case 50033:
                                                    ToastUtils.show("活动已下架");
                                                    break;
                                                case 50032:
                                                    ToastUtils.show("活动未报名");
                                                    //未报名，跳转到活动详情
                                                    startActivity(AgentActiveDetailActivity.intentForId(activity, Integer.parseInt(map.get("activityid")), 3));
                                                    break;

                                                case 110001:
                                                    ToastUtils.show("活动未开启签到");
                                                    //跳转到活动详情
                                                    startActivity(AgentActiveDetailActivity.intentForId(activity, Integer.parseInt(map.get("activityid")), 3));
                                                    break;
                                                case 110002:
                                                    ToastUtils.show("今日签到次数已满10次");
                                                    //跳转到活动详情
                                                    startActivity(AgentActiveDetailActivity.intentForId(activity, Integer.parseInt(map.get("activityid")), 3));
                                                    break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void erro(Object o) {

                                    }
                                });
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "5"://激活学习卡
                            startScanner();
                            // For scantype 5, both the card code and the password must be present
                            // before the confirmation dialog is shown.
                            if (map.containsKey("cardcode") && map.containsKey("cardpwd")) {
                                activateCard(map.get("cardcode"), map.get("cardpwd"));
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "6"://卡片销售页面
                            // For scantype 6, the scanner is not restarted. The sale screen is
                            // started at once, and this activity finishes 1000 ms later through a
                            // Handler on the current thread.
                            if (map.containsKey("id")) {
                                new Handler().postDelayed(() -> finish(), 1000);
                                startActivity(CardSaleScanResultActivity.createIntent(activity, Integer.parseInt(map.get("id"))));
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "7"://绑定账号
                            // For scantype 7, the scanner is not restarted. The screen closes only
                            // after a successful bind and the user-info refresh.
                            if (map.containsKey("tid")) {
                                bindAccount(map.get("tid"));
                            } else {
                                DialogUtils.showScanFailDialog(activity);
                            }
                            break;

                        case "8"://将扫码结果返回到原界面
                            // For scantype 8, the scanurl value is posted under code 145 and the
                            // screen closes. Without scanurl, nothing happens and the scanner
                            // stays as it was.
                            if (map.containsKey("scanurl")) {
                                EventBus.getDefault().post(new CodedValue(145, map.get("scanurl")));
                                finish();
                            }
                            break;

                        case "9":
                            // For scantype 9, all three keys are required. The wallet screen is
                            // started with argument 3, and 500 ms later the amount, type and name
                            // are posted as JSON under code 146 before finishing. A plain EventBus
                            // post reaches only subscribers registered at that moment, so the
                            // delay lets the wallet screen start first.
                            if (map.containsKey("amount") && map.containsKey("objecttype") && map.containsKey("typename")) {
                                startActivity(MyWalletActivity.newIntent(activity, 3));
                                new Handler().postDelayed(() -> {
                                    ScanResultIntegralModel resultIntegralModel = new ScanResultIntegralModel(map.get("amount"), map.get("objecttype"), map.get("typename"));
                                    EventBus.getDefault().post(new CodedValue(146, new Gson().toJson(resultIntegralModel)));
                                    finish();
                                }, 500);
                            }
                            break;
                    }

                } else {
                    startScanner();
                    startActivity(new Intent(activity, WebActivity.class).putExtra("url", result));
                }
            } else {
                startScanner();
                DialogUtils.showScanFailDialog(activity);
            }
        }
    };

    /**
     * Returns false for a missing or empty host. The host is lowercased and accepted if it is
     * apphost.example or ends with ".apphost.example", so "m.apphost.example" passes and
     * "xapphost.example" does not. Otherwise it must equal, ignoring case, the host parsed from
     * Contens.BASEURL_TOKEN; if that constant has no parseable host, the whole constant string is
     * used for the comparison.
     */
    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.equals("apphost.example") || host.endsWith(".apphost.example")) {
            return true;
        }
        String baseHost = Uri.parse(Contens.BASEURL_TOKEN).getHost();
        if (TextUtils.isEmpty(baseHost)) {
            baseHost = Contens.BASEURL_TOKEN;
        }
        return host.equalsIgnoreCase(baseHost);
    }

    /**
     * 绑定账号
     */
    private void bindAccount(String tid) {
        // Does nothing unless ensureLoggedIn returns true. On success, the user info is refreshed,
        // and the toast and finish run in that refresh's callback.
        if (UserManager.getInstance().ensureLoggedIn()) {
            ApiRequests.bindDocUser(tid, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    UserManager.getInstance().fetchUserInfo(model -> {
                        ToastUtils.show("绑定成功");
                        finish();
                    });
                }

                @Override
                public void erro(Object o) {

                }
            });
        }
    }

    /**
     * 绑定推荐人
     */
    private void bindInviter(String tid) {
        // Fetches the scanned user's profile first. If the current user's referrer is anything
        // other than "0", the dialog is shown with the flag true and both buttons do nothing. Only
        // when referrer is "0" does the right button call bindUser with the fetched id, finishing
        // on success.
        if (UserManager.getInstance().ensureLoggedIn()) {
            ApiRequests.getOtherUserInfo(tid, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    UserInfoModel userInfoModel = (UserInfoModel) ((GlobalBeanModel) response).data;
                    if (!TextUtils.equals(UserManager.getInstance().getUserCenterModel().referrer, "0")) {
                        DialogUtils.showScanSuccessDialog(activity, userInfoModel.id, userInfoModel.nickname, userInfoModel.headurl, true, new DialogUtils.DualClickListener() {
                            @Override
                            public void onRightClick() {
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    } else {
                        DialogUtils.showScanSuccessDialog(activity, userInfoModel.id, userInfoModel.nickname, userInfoModel.headurl, false, new DialogUtils.DualClickListener() {
                            @Override
                            public void onRightClick() {
                                ApiRequests.bindUser(userInfoModel.id, new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object response) {
                                        ToastUtils.show("绑定成功");
                                        finish();
                                    }

                                    @Override
                                    public void erro(Object o) {

                                    }
                                });
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    }
                }

                @Override
                public void erro(Object o) {

                }
            });
        }
    }

    /**
     * 激活卡片
     */
    private void activateCard(String cardCode, String cardPwd) {
        // Asks for confirmation before activating. On success, the user info is refreshed with no
        // callback, and the activity stays open so scanning can continue.
        if (UserManager.getInstance().ensureLoggedIn()) {
            DialogUtils.showTitledTipDialog(activity, "确认激活学习卡吗？", "激活后将开通会员", "取消", "确认", new DialogUtils.DualClickListener() {
                @Override
                public void onRightClick() {
                    ApiRequests.activateStudyCard(cardCode, cardPwd, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                        @Override
                        public void sucess(GlobalBeanModel globalBeanModel) {
                            ToastUtils.show("激活成功");
                            UserManager.getInstance().fetchUserInfo(null);
                        }

                        @Override
                        public void erro(GlobalBeanModel globalBeanModel) {

                        }
                    });
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }

    /**
     * 打开摄像头开始扫描对象
     */
    private void startScanner() {
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(captureListener);
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera_copy);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, captureFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the album button. The first photo's path is decoded through
        // captureListener, so album results are routed exactly like camera results. Exceptions,
        // such as an empty result list, are only printed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                try {
                    CodeUtils.analyzeBitmap(resultPhotos.get(0).path, captureListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        setTitleText("扫码");
        setToolBarColor(R.color.transparent);
        view_please_holder.setVisibility(View.VISIBLE);
        setStatusBarTransparent();

        setRightTextClick("相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions are checked together. Without them, an explanation
                // dialog is shown, and its right button opens the same album with request code 1.
                if (XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                            .setFileProviderAuthority("evrovia.app.fileprovider")
                            .start(1);
                } else {
                    DialogUtils.showTitledTipDialog(activity,
                            "温馨提示",
                            "存储权限使用说明：用于读取图片识别二维码，同意后方可使用~",
                            "再想想", "同意",
                            new DialogUtils.DualClickListener() {
                                @Override
                                public void onRightClick() {
                                    EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                                            .setFileProviderAuthority("evrovia.app.fileprovider")
                                            .start(1);
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            });
                }
            }
        });

        // Called last in onCreate, so captureFragment already exists when onResume forwards to it.
        startScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's lifecycle to the current scan fragment. onResume below does the
        // same.
        captureFragment.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureFragment.onResume();
    }

}
