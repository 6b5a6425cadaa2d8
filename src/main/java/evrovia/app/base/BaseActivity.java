package evrovia.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import evrovia.app.R;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.status.StatusLayoutManager;
import evrovia.app.utils.ActivityStack;
import evrovia.app.utils.ScreenUtil;
import evrovia.app.utils.UserManager;

/**
 * Base of the app's screens. setContentView binds ButterKnife (the title-bar views come from
 * BaseActivity_ViewBinding and are null when the layout has no title bar). A screen that sets
 * requireLogin is closed on resume while nobody is logged in, and the login screen is opened.
 */
public class BaseActivity extends AppCompatActivity {

    private static final long FAST_CLICK_INTERVAL = 500;

    public AppCompatActivity activity;

    public TextView tv_title;
    public TextView tv_right_text;
    public ImageView iv_title_img;
    public ImageView iv_left_icon;
    public ImageView iv_right_icon;
    public View view_please_holder;

    public StatusLayoutManager statusLayoutManager;
    public View errorRefreshButton;

    public int pageNum = 1;
    public int pageSize = 20;
    public int page = 1;

    public LoadingDialog loadingDialog;
    public LoadingDialog mDialog;

    public boolean requireLogin;

    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loadingDialog = new LoadingDialog(this, R.style.dialog_style);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also when the screen is only being recreated: pop then leaves the new one running.
        ActivityStack.getInstance().pop(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        if (iv_left_icon != null) {
            iv_left_icon.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (requireLogin && !UserManager.getInstance().ensureLoggedIn()) {
            finish();
        }
    }

    protected void setTitleText(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    protected void setRightText(String text) {
        if (tv_right_text != null) {
            tv_right_text.setVisibility(View.VISIBLE);
            tv_right_text.setText(text);
        }
    }

    protected void setRightTextClick(String text, View.OnClickListener listener) {
        setRightText(text);
        if (tv_right_text != null) {
            tv_right_text.setOnClickListener(listener);
        }
    }

    protected void setRightTextWithColor(String text, int colorRes, View.OnClickListener listener) {
        setRightTextClick(text, listener);
        if (tv_right_text != null) {
            tv_right_text.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void setRightIcon(int iconRes, View.OnClickListener listener) {
        if (iv_right_icon != null) {
            iv_right_icon.setVisibility(View.VISIBLE);
            iv_right_icon.setImageResource(iconRes);
            iv_right_icon.setOnClickListener(listener);
        }
    }

    protected void setLeftIcon(int iconRes, View.OnClickListener listener) {
        if (iv_left_icon != null) {
            iv_left_icon.setImageResource(iconRes);
            iv_left_icon.setOnClickListener(listener);
        }
    }

    /**
     * Colours the title bar (the view with id base_title_bar) with a colour resource.
     */
    protected void setToolBarColor(int colorRes) {
        View titleBar = findViewById(R.id.base_title_bar);
        if (titleBar != null) {
            titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Lets the content draw under a transparent status bar; view_please_holder takes the status
     * bar's height so a title bar can stay below it.
     */
    protected void setStatusBarTransparent() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (view_please_holder != null) {
            view_please_holder.getLayoutParams().height = (int) ScreenUtil.getStatusBarHeight(this);
            view_please_holder.requestLayout();
        }
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    protected void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Wraps the view with the given id in a StatusLayoutManager; errorRefreshButton is the retry
     * button of its error view.
     */
    protected void setupStatusLayout(int viewId) {
        statusLayoutManager = buildStatusLayout(findViewById(viewId));
        errorRefreshButton = statusLayoutManager.errorView.findViewById(R.id.vv_error_refresh);
    }

    /**
     * The status views are single views carrying the ids StatusLayoutManager looks up: an empty
     * text, a tap-to-retry text and the loading image.
     */
    static StatusLayoutManager buildStatusLayout(View content) {
        Context context = content.getContext();
        TextView empty = new TextView(context);
        empty.setGravity(Gravity.CENTER);
        TextView retry = new TextView(context);
        retry.setGravity(Gravity.CENTER);
        retry.setText("加载失败，点击重试");
        ImageView loading = new ImageView(context);
        loading.setScaleType(ImageView.ScaleType.CENTER);
        return new StatusLayoutManager.Builder()
                .setRootView(content)
                .setEmptyView(statusView(empty, R.id.empty_tv_text))
                .setErrorView(statusView(retry, R.id.vv_error_refresh))
                .setLoadingView(statusView(loading, R.id.image))
                .build();
    }

    private static View statusView(View view, int id) {
        view.setId(id);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    protected void navigateTo(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    /**
     * True when the previous call was less than FAST_CLICK_INTERVAL ms ago.
     */
    protected boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
