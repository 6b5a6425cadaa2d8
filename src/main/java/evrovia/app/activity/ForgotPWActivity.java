package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

/**
 * 忘记密码
 */
public class ForgotPWActivity extends BaseActivity {
    /**
     * Gets the phone number and area code for requesting the reset code.
     */
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw);
        this.setStatusBarTransparent();
        this.setToolBarColor(R.color.translate);
        this.setLightStatusBar();
    }

    @OnClick(R.id.tv_getCode)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_getCode) {
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        // Only emptiness is checked; the number format is not validated here.
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // On success the number and area code go to SetNewPWActivity, and this screen finishes so
        // Back does not return to it.
        // The number and area code sent with the request are the ones passed on.
        final Intent intent = new Intent(activity, SetNewPWActivity.class)
                .putExtra("mobile", mobile_input.getInputText())
                .putExtra("nationcode", mobile_input.getAreaCode());
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(), 2, new UserManager.SmsCallback() {
            @Override
            public void sucess(Object result) {
                // Edits made while the request was pending are not passed on.
                ForgotPWActivity.this.startActivity(intent);
                ForgotPWActivity.this.finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
