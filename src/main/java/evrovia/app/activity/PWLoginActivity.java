/*
 * Password login screen. onCreate makes the status bar transparent and builds the agreement
 * sentence with two clickable links into WebActivity. OnClick refuses login until the agreement
 * box is checked, lets the sentence and its row toggle that box, and opens ForgotPWActivity. login
 * writes the entered account, the password and type 3 to SpUtil, shows a loading dialog and hands
 * control to UserManager.login. That call's callback closes the screen once a user model arrives.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class PWLoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_pw)
    EditText et_login_pw;
    @BindView(R.id.cb_agree_protocol)
    CheckBox cb_agree_protocol;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_w_login);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        setLightStatusBar();
        // ClickableSpan responds to taps only when the TextView uses LinkMovementMethod, so this
        // is set before the spans are attached.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpanBuilder.of("")
                .append("我已阅读并同意")
                .append("《用户协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The link is the stored des_rules value, with "" as the default, followed by id
                // 15. The second link uses id 100.
                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=15"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Redraws the link in red_6 with an underline, overriding the link colour that
                // super applied.
                ds.setColor(ContextCompat.getColor(activity, R.color.red_6));
                ds.setUnderlineText(true);
            }
        })
                .append("和")
                .append("《隐私协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=100"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.red_6));
                ds.setUnderlineText(true);
            }
        }).append("同时登录并使用云帆服务").into(tv_protocol);
    }

    @OnClick({R.id.tv_login, R.id.tv_protocol, R.id.tv_forgot_pw, R.id.ll_protocol})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The agreement check comes before any field check or loading dialog.
                if (!cb_agree_protocol.isChecked()) {
                    ToastUtils.show("请先阅读并同意用户协议和隐私政策");
                    return;
                }

                login();
                break;
            case R.id.tv_protocol:
            case R.id.ll_protocol:
                // Tapping either the sentence or its row inverts the checkbox.
                cb_agree_protocol.setChecked(!cb_agree_protocol.isChecked());
                break;

            case R.id.tv_forgot_pw:
                navigateTo(activity, ForgotPWActivity.class);
                break;
        }
    }


    private void login() {
        if (TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {
            ToastUtils.show("请输入账号或手机号");
            return;
        }
        LoadingDialogUtil.showLoading(activity);
        // login passes no credentials to UserManager. The trimmed account, the trimmed password
        // and type 3 are written to SpUtil before the call.
        SpUtil.putValue("username",et_login_phone.getText().toString().trim());
        SpUtil.putValue("password",et_login_pw.getText().toString().trim());
        SpUtil.putValue("type", 3);
        // The loading dialog stays up until the listener receives a model.
        UserManager.getInstance().login(false, loginListener);
    }

    UserManager.UserInfoCallback loginListener = model -> onLoginSuccess(model);

    private void onLoginSuccess(UserCenterModel userCenterModel) {
        // A null model leaves the dialog showing and the screen open.
        if (userCenterModel != null) {
            LoadingDialogUtil.dismissLoading();
            finish();
        }
    }

}
