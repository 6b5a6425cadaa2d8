/*
 * Shows the login entry screen: a looping background video, an agreement line with two tappable
 * links, and controls for password login, message login and WeChat login. WeChat login starts only
 * once the agreement box is checked; it stores a login type, shows a loading dialog capped at ten
 * seconds and sends an authorization request to WeChat. Results arrive as EventBus CodedValue
 * events handled in onEvent, which can dismiss the loading dialog, start a UserManager login or
 * close the screen. Leaving the screen while still logged out posts code 20 to the event bus.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.cb_agree_protocol)
    CheckBox cb_agree_protocol;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // looping background video from the app's raw resources
        String videoUri = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
        video_view.setVideoURI(Uri.parse(videoUri));
        // Looping is set in the prepared callback because the MediaPlayer is only available there;
        // the start() call below may run before preparation finishes.
        video_view.setOnPreparedListener(mp -> {
            mp.start();
            mp.setLooping(true);
        });
        video_view.start();
        setLeftIcon(R.mipmap.close_white, v -> onBackClick(v));
        EventBus.getDefault().register(this);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        // LinkMovementMethod is what makes the ClickableSpans in tv_protocol react to taps;
        // without it the links are drawn but inert.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpanBuilder.of("")
                .append("我已阅读并同意")
                .append("《用户协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Both links open WebActivity with the stored des_rules URL plus an id
                        // part: id 15 here and id 100 for the second link.
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this.activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=15"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Forces the link text to red_6 with an underline, overriding the default
                        // link colour.
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LoginActivity.this.activity, R.color.red_6));
                        ds.setUnderlineText(true);
                    }
                }).append("和")
                .append("《隐私协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this.activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=100"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(LoginActivity.this.activity, R.color.red_6));
                        ds.setUnderlineText(true);
                    }
                }).append("同时登录并使用云帆服务").into(tv_protocol);
        // The "error_login" extra makes the screen open with a notice dialog whose confirm
        // callback is empty.
        if (getIntent().getBooleanExtra("error_login", false)) {
            DialogUtils.showNotifyDialog(this.activity, "下线通知", "账号已于其他设备登录，如非本人操作，则密码可能已经泄漏，建议立即更换密码", "确认", v -> {
            });
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.tv_PWLogin, R.id.tv_messageLogin, R.id.tv_login, R.id.ll_protocol, R.id.tv_protocol})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_protocol:
            case R.id.tv_protocol:
                // Tapping the agreement row or its text flips the checkbox state.
                cb_agree_protocol.setChecked(!cb_agree_protocol.isChecked());
                return;
            case R.id.tv_PWLogin:
                navigateTo(this.activity, PWLoginActivity.class);
                return;
            case R.id.tv_login:
                // Without the box checked only a toast is shown and no WeChat request is sent.
                if (!this.cb_agree_protocol.isChecked()) {
                    ToastUtils.show("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // The login type 2 is saved under "type" before WeChat is called.
                SpUtil.putValue("type", 2);
                LoadingDialogUtil.showLoading(this.activity);
                // Dismisses the loading dialog after 10 s even if no result event arrives; code 21
                // or 73 can close it sooner.
                view.postDelayed(() -> LoadingDialogUtil.dismissLoading(), 10000L);
                // A new IWXAPI is created and registered on every tap, each time with the same app
                // id.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat echoes the state value back with its authorization result.
                req.state = "wechat_login";
                iwxapi.sendReq(req);
                return;
            case R.id.tv_messageLogin:
                navigateTo(this.activity, ShotMessageLoginActivity.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the screen without a logged-in user posts code 20 before unregistering.
        if (!UserManager.getInstance().isLoggedIn()) {
            EventBus.getDefault().post(new CodedValue(20));
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue data) {
        int code = data.code;
        // Code 21 dismisses loading and closes the screen, 73 only dismisses loading, 116 starts
        // UserManager.login(false, ...) with an empty callback, and every other code is ignored.
        if (code != 21) {
            if (code == 73) {
                LoadingDialogUtil.dismissLoading();
                return;
            } else if (code != 116) {
                return;
            } else {
                UserManager.getInstance().login(false, model -> {
                });
                return;
            }
        }
        LoadingDialogUtil.dismissLoading();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused with the activity and resumed in onResume.
        video_view.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        video_view.resume();
    }
}
