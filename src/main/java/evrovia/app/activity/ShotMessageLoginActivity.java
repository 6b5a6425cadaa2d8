/*
 * Lets the user request an SMS code for a phone number and area code, then opens
 * ShotMessageLogin2Activity with both values once the response succeeds. A login tap goes through
 * only when the agreement box is ticked and the number is non-empty, and the requestEnabled flag
 * blocks repeat sends until the callback returns. onCreate builds the agreement sentence with two
 * tappable links and registers with EventBus, and onDestroy undoes that registration.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;
import evrovia.app.view.SpanBuilder;

public class ShotMessageLoginActivity extends BaseActivity {
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.cb_agree_protocol)
    CheckBox cb_agree_protocol;
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;
    /**
     * Blocks overlapping SMS requests: it is cleared before sendSmsCode and set again in both
     * callbacks, so a second tap while a request is in flight does nothing.
     */
    boolean requestEnabled = true;

    @OnClick({R.id.tv_login, R.id.ll_protocol, R.id.tv_protocol, R.id.tv_fogotPW})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks run in order, agreement first and then an empty number; each failure
                // shows a toast and returns without sending.
                if (!this.cb_agree_protocol.isChecked()) {
                    ToastUtils.show("请先阅读并同意用户协议和隐私政策");
                    return;
                } else if (TextUtils.isEmpty(this.mobile_input.getInputText())) {
                    ToastUtils.show("请输入手机号");
                    return;
                } else {
                    if (requestEnabled) {
                        requestEnabled = false;
                        sendSmsCode();
                    }
                    return;
                }

            // The tv_fogotPW view only closes this screen.
            case R.id.tv_fogotPW:
                finish();
                return;
            case R.id.tv_protocol:
            case R.id.ll_protocol:
                // XOR with true flips the current state, so a tap on the text or on its row
                // toggles agreement.
                this.cb_agree_protocol.setChecked(this.cb_agree_protocol.isChecked() ^ true);
                return;
            default:
                return;
        }
    }


    /**
     * Closes this screen when a CodedValue with code 21 is posted on the default EventBus; any
     * other code is ignored.
     */
    @Subscribe
    public void onEvent(CodedValue value) {
        if (value.code == 21) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_message_login);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        setLightStatusBar();
        // LinkMovementMethod is what lets the ClickableSpans set below receive taps.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the sentence segment by segment: each setText appends text, and the colour and
        // click span that follow apply to the link segment just added.
        SpanBuilder.of("").setText("我已阅读并同意").setText("《用户协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Both links open WebActivity with the stored des_rules value plus an id suffix,
                // 15 here and 100 for the privacy link; if nothing is stored the URL is just the
                // suffix.
                ShotMessageLoginActivity.this.startActivity(new Intent(ShotMessageLoginActivity.this.activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=15"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState keeps each link red and underlined instead of the
                // default link colour.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ShotMessageLoginActivity.this.activity, R.color.red_6));
                ds.setUnderlineText(true);
            }
        }).setText("和").setText("《隐私协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ShotMessageLoginActivity.this.startActivity(new Intent(ShotMessageLoginActivity.this.activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=100"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ShotMessageLoginActivity.this.activity, R.color.red_6));
                ds.setUnderlineText(true);
            }
        }).setText("同时登录并使用云帆服务").into(this.tv_protocol);
        // Paired with unregister in onDestroy so EventBus does not keep the destroyed activity as
        // a subscriber.
        EventBus.getDefault().register(this);
    }

    private void sendSmsCode() {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
        // Sends the number, area code and the fixed type 1 to UserManager; the result comes back
        // through SmsCallback.
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(), 1, new UserManager.SmsCallback() {
            @Override
            public void onFailure() {
                if (ShotMessageLoginActivity.this.loadingDialog != null) {
                    ShotMessageLoginActivity.this.loadingDialog.dismiss();
                }
                requestEnabled = true;
            }

            @Override
            public void sucess(Object data) {
                if (ShotMessageLoginActivity.this.loadingDialog != null) {
                    ShotMessageLoginActivity.this.loadingDialog.dismiss();
                }
                GlobalModel model = (GlobalModel) data;
                // A non-zero code shows the server's msg and stays here; only code 0 moves on to
                // the code-entry screen with the same number and area code.
                if (model.code != 0) {
                    ToastUtils.show(model.msg);
                } else {
                    startActivity(new Intent(activity, ShotMessageLogin2Activity.class)
                            .putExtra("mobile_input", mobile_input.getInputText())
                            .putExtra("nationcode", mobile_input.getAreaCode()));
                }
                // Re-enabled whatever the outcome, so the user can retry or resend.
                requestEnabled = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
