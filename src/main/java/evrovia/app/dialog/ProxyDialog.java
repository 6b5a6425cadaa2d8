/*
 * Shows a dialog that loads a given URL in an embedded WebView, with two text buttons whose labels
 * come from the caller. Each button goes straight to the DualClickListener's left or right
 * callback. Nothing here dismisses the dialog, so closing it is left to the listener.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import evrovia.app.R;
import evrovia.app.utils.DialogUtils;

public class ProxyDialog extends BaseDialog {


    @BindView(R.id.tv_left_text)
    TextView tv_left_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;


    String leftText,rightText,url;
    DialogUtils.DualClickListener listener;
    public ProxyDialog(@NonNull Context context, String leftText, String rightText, String url, DialogUtils.DualClickListener listener) {
        super(context);
        this.leftText = leftText;
        this.rightText = rightText;
        this.url = url;
        this.listener = listener;
        // Back presses and outside touches are both ignored, so the two buttons are the only way
        // out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_web;
    }

    @Override
    protected void initView(View view) {
        tv_left_text.setText(leftText);
        tv_right_text.setText(rightText);
        // listener must be non-null here, since both lambdas call it without a check.
        this.tv_left_text.setOnClickListener(view1->{
            listener.onLeftClick();
        });
        this.tv_right_text.setOnClickListener(view1->{
            listener.onRightClick();
        });
        web_view.loadUrl(url);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE sends each load to the network instead of using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL in this same view and returning true keeps link navigation
                // inside this WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });
    }
}
