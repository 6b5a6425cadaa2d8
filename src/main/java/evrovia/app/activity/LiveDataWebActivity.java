/*
 * Shows a web page, taken from the "url" intent extra, in a WebView set up with JavaScript, a wide
 * viewport and no zoom. While the page loads, the status layout shows a loading state. It switches
 * to content when the page finishes, and the title becomes the page title or a fallback. File
 * inputs in the page go through onShowFileChooser, which opens the system picker with request code
 * 100. The page's callback waits in uploadMessageAboveL until onActivityResult delivers the chosen
 * URIs or null. Both the toolbar icon and the back key step back through WebView history before
 * leaving.
 */
package evrovia.app.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.Logger;

public class LiveDataWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Callback for the single-file path that onActivityResult handles under request code 2.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for the page's current file chooser. WebView expects each callback accepted
     * by returning true to be answered exactly once, with a URI array or null.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;

    private void initWebView() {
        FileUtils.setWebViewDataDirectorySuffix(activity);
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(true);//启用表单数据的保存
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);//不支持缩放
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checked for null because statusLayoutManager is set up by setupStatusLayout only
                // after loadUrl has been called.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setTitleText(view.getTitle());
                } else {
                    setTitleText("详情");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After a load error, loading stops and history is cleared, so back presses no
                // longer step through pages visited before the failure.
                view.stopLoading();
                view.clearHistory();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser still pending from earlier is answered with null first, so the page is
                // not left waiting when a new chooser replaces it.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                uploadMessageAboveL = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the picker intent, the callback is dropped and false is
                    // returned, telling WebView the chooser did not open.
                    uploadMessageAboveL = null;
                    return false;
                }
                return true;
            }
        });
        // Loading starts before the status layout exists, which is why the loading state is shown
        // immediately after.
        webView.loadUrl(getIntent().getStringExtra("url"));
        Logger.debug("livedataweb", "initData: " + getIntent().getStringExtra("url"));

        setupStatusLayout(R.id.webView);
        statusLayoutManager.showLoading();
        setLeftIcon(R.mipmap.icon_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    // 100: file chooser result on Lollipop and later; 2: legacy single-file upload
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (requestCode == 100) {
                    if (null == uploadMessageAboveL) return;
                    // parseResult covers a single picked URI. When it yields null for a successful
                    // result that carries ClipData, as with multiple selection, the URIs are
                    // copied item by item, so three picked files give a three-element array.
                    Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    if (results == null && resultCode == RESULT_OK && data != null && data.getClipData() != null) {
                        ClipData clip = data.getClipData();
                        results = new Uri[clip.getItemCount()];
                        for (int i = 0; i < results.length; i++) {
                            results[i] = clip.getItemAt(i).getUri();
                        }
                    }
                    // The callback is always answered, with null on cancel, and then cleared so
                    // the next chooser starts with nothing pending.
                    uploadMessageAboveL.onReceiveValue(results);
                    uploadMessageAboveL = null;
                }
            } else {
                if (requestCode == 2) {
                    if (null == uploadMessage) return;
                    Uri result;

                    // On this path a value is delivered only when the result intent has a URI. A
                    // non-OK result that still carries data delivers null.
                    if (data.getData() != null) {

                        if (resultCode != RESULT_OK) {
                            result = null;
                        } else {
                            result = data.getData();
                        }
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                } else {
                    // On older versions, any request code other than 2 only shows a toast.
                    ToastUtils.show("Failed to Upload Image");
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data_web);
        ButterKnife.bind(this);
        requireLogin = true;
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, the back key goes to the previous page and returning true
        // consumes the event. Without history, the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;//不退出程序
        }
        return super.onKeyDown(keyCode, event);
    }
}
