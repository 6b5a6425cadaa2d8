/*
 * Starts binding a phone number. The user enters a number and taps tv_getCode to request an SMS
 * code. On success, this screen closes and opens BindMobileDetailActivity with the number and the
 * incoming type extra.
 */
package evrovia.app.activity;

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

public class BindMobileActivity extends BaseActivity {

    /**
     * Copied from the type extra in onCreate, with a default of 0; it selects the code kind passed
     * to sendSmsCode.
     */
    int bindType;
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;

    // 发送验证码
    private void sendVerifyCode() {
        // Only an empty input is rejected here; the format of a non-empty number is not checked
        // before the request.
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // bindType 1 sends 9 as the code kind, and every other value sends 4.
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(), bindType == 1 ? 9 : 4, new UserManager.SmsCallback() {
            @Override
            public void sucess(Object data) {
                // type is read again from the intent rather than taken from bindType; both come
                // from the same extra.
                BindMobileActivity.this.finish();
                BindMobileActivity.this.startActivity(BindMobileDetailActivity.createIntent(BindMobileActivity.this.activity,
                        mobile_input.getInputText(),
                        BindMobileActivity.this.getIntent().getIntExtra("type", 0)));
            }

            // On failure nothing happens, so the user stays on this screen with the input kept.
            @Override
            public void onFailure() {
            }
        });
    }

    @OnClick({R.id.tv_getCode})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                //获取验证码
                sendVerifyCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        setLightStatusBar();
        bindType = getIntent().getIntExtra("type", 0);
    }
}
