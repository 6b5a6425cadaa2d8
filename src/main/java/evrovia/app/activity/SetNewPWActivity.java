/*
 * Password-reset screen reached with a phone number and a nation code in the intent extras
 * "mobile" and "nationcode". A 60-second resend countdown on the get-code text starts as soon as
 * the screen opens, and a resend restarts it only after the SMS request succeeds. Submitting
 * checks the code and both password fields locally, sends them through ApiRequests.resetPassword,
 * and closes the screen when the response code is 0.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.SendCodeTimer;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SetNewPWActivity extends BaseActivity {

    @BindView(R.id.tv_sendPhone)
    TextView tv_sendPhone;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwNew)
    EditText et_pwNew;
    @BindView(R.id.et_pwNew_again)
    EditText et_pwNew_again;
    private SendCodeTimer countDownTimer;
    private String phone;
    private String nationCode;

    /**
     * Requests SMS type 2 for the stored phone and nation code. On failure the timer is cancelled
     * and its onFinish is called directly, so the end-of-countdown handling runs at once.
     */
    private void sendCode() {
        UserManager.getInstance().sendSmsCode(phone, nationCode, 2, new UserManager.SmsCallback() {
            @Override
            public void onFailure() {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }

            @Override
            public void sucess(Object result) {
                countDownTimer.start();
            }
        });
    }

    private void initData() {
        phone = getIntent().getStringExtra("mobile");
        nationCode = getIntent().getStringExtra("nationcode");
        // phone is null when the extra is absent; the hint text is then left unchanged, but the
        // timer still starts.
        if (phone != null) {
            tv_sendPhone.setText("验证码已发送至 " + phone);
        }
        // 60000 ms in total with 1000 ms ticks gives 60 ticks, shown on tv_getCode.
        countDownTimer = new SendCodeTimer(60000L, 1000L, tv_getCode);
        countDownTimer.start();
    }

    @OnClick({R.id.tv_sure, R.id.tv_getCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                sendCode();

                break;
            case R.id.tv_sure:
                submit();

                break;
        }
    }

    private void submit() {
        // Checks run in order and stop at the first failure with a toast: the code must be exactly
        // 6 characters (untrimmed), the trimmed password must be 6 to 20 long, and the two trimmed
        // passwords must match. E.g. code "12345" fails the first check, and code "123456" with
        // password "abc12" fails the second.
        if (et_code.getText().length() != 6) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        if (et_pwNew.getText().toString().trim().length() < 6 || et_pwNew.getText().toString().trim().length() > 20) {
            ToastUtils.show("请输入6-20位密码");
            return;
        }

        if (!et_pwNew.getText().toString().trim().equals(et_pwNew_again.getText().toString().trim())) {
            ToastUtils.show("两次密码输入不一致");
            return;
        }

        ApiRequests.resetPassword(phone, et_code.getText().toString().trim(),
                et_pwNew.getText().toString().trim(),
                et_pwNew_again.getText().toString().trim(),
                new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        GlobalModel globalModel = (GlobalModel) result;
                        // Only code 0 counts as success: the saved "password" key is removed, a
                        // toast is shown and the screen closes. Any other code or a null result
                        // leaves the screen open with no message.
                        if (globalModel != null && globalModel.code == 0) {
                            SpUtil.removeKey("password");
                            ToastUtils.show("重置密码成功");
                            finish();

                        }
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pw);
        setLightStatusBar();
        setToolBarColor(R.color.translate);
        setStatusBarTransparent();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so the remaining ticks stop updating tv_getCode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
