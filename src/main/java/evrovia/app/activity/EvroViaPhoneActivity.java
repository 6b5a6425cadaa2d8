/*
 * Shows a phone product page made of a WebView, a price label and a coupon dialog. onCreate loads
 * the WebView from a URL read from SpUtil, and it also starts two independent requests. One
 * request fills tv_phonePrice and the other fills couponList, and each does so only when its reply
 * carries code 0. Script in the page calls the bridge registered as "android", which moves to the
 * main thread to open a coupon dialog built from couponList. onPause closes that dialog if it is
 * still showing.
 */
package evrovia.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ReceiverCouponDialog;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.SpUtil;

public class EvroViaPhoneActivity extends BaseActivity {

    /**
     * Kept after showing so onPause can dismiss it; each call to showCouponDialog that passes the
     * empty-list check replaces it with a new instance.
     */
    private ReceiverCouponDialog couponDialog;

    @BindView(R.id.tv_phonePrice)
    TextView tv_phonePrice;

    @BindView(R.id.web_phoneDetail)
    WebView web_phoneDetail;
    /**
     * Only loadCouponList fills this, and only on a code 0 reply; until then it is empty, so
     * showCouponDialog does nothing.
     */
    private List<GetMyCouponListModel> couponList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuo_xun_phone);
        // Binding must come before initWebView and the requests, because they use web_phoneDetail
        // and tv_phonePrice.
        ButterKnife.bind(this);

        setTitleText("睿智灯塔防沉迷智能手机");
        initWebView();
        loadPhonePrice();
        loadCouponList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause keeps the dialog from staying up after the user leaves the screen.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_buyPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buyPhone:
                break;
        }
    }

    private void loadCouponList() {
        HttpParams params = new HttpParams();
        // Fixed filter values are sent with the request, and the reply replaces what couponList
        // holds.
        params.put("loaction", 364);
        params.put("subdivisiontype", 372);
        params.put("price", 1980);
        OkGo.<GlobalListModel<GetMyCouponListModel>>post(Contens.GETAVAILABLECOUPONLIST)
                .params(params)
                .execute(new JsonCallback<GlobalListModel<GetMyCouponListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<GetMyCouponListModel>> response) {
                        // Any other code leaves the previous list as it was, which is empty on the
                        // first load.
                        if (response.body().code == 0) {
                            // Clearing before addAll means a repeated load replaces the list
                            // rather than appending to it.
                            couponList.clear();
                            couponList.addAll(response.body().data);
                        }
                    }
                });
    }

    private void loadPhonePrice() {
        HttpParams params = new HttpParams();
        OkGo.<GlobalBeanModel>post(Contens.GETPHONEPRICE)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        if (response.body().code == 0) {
                            // The data value is appended after the yuan sign as given, so data
                            // 99.00 shows ￥99.00; a non-zero code leaves the text unchanged.
                            tv_phonePrice.setText("￥" + response.body().data);
                        }
                    }
                });
    }

    /**
     * Called from the page's script; type 1 opens the coupon dialog.
     */
    private class PhoneJsInterface {
        /**
         * Only methods with this annotation can be reached from page script; the page calls this
         * as android.interactive(type), and any type other than 1 is ignored.
         */
        @JavascriptInterface
        public void interactive(int type) {
            if (type == 1) {
                // The bridge answers on the WebView's own thread; the dialog is built on the main one.
                runOnUiThread(EvroViaPhoneActivity.this::showCouponDialog);
            }
        }
    }

    public void showCouponDialog() {
        // The list is empty until the coupon request succeeds, so a tap before then, or after a
        // failed request, opens nothing.
        if (couponList.size() == 0) {
            return;
        }
        couponDialog = new ReceiverCouponDialog(activity, couponList);
        couponDialog.show();
    }

    private void initWebView() {
        FileUtils.setWebViewDataDirectorySuffix(activity);
        WebSettings settings = web_phoneDetail.getSettings();
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // "demoapp" is joined to the front of the default agent string with no separator, so the
        // agent the page sees starts with demoapp.
        settings.setUserAgentString("demoapp" + settings.getUserAgentString());
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, which is why it sits behind the version
        // check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The bridge is registered before loadUrl, so it is already present when the page's script
        // runs.
        web_phoneDetail.addJavascriptInterface(new PhoneJsInterface(), "android");
        setupStatusLayout(R.id.web_phoneDetail);
        // The loading state stays up until onPageFinished switches to the content.
        statusLayoutManager.showLoading();
        // When the key is missing the default is an empty string.
        web_phoneDetail.loadUrl((SpUtil.getValue("mobiledetail", "")).toString());
        web_phoneDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the page is done, the loading view is swapped for the WebView.
                statusLayoutManager.showContent();
            }
        });
    }
}
