/*
 * Lets the user replace the account phone number. Tapping tv_getCode hides the keyboard, checks
 * that the phone input is not empty, starts a 60-second countdown on that view and requests SMS
 * code type 5. Tapping tv_change checks the phone again and needs a trimmed code of at least four
 * characters before calling changePhone. A result code of 0 stores the new number under the
 * "mobile" preference key and closes the screen. The countdown is created in onCreate and
 * cancelled in onDestroy.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.SendCodeTimer;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

public class ChangeMobileActivity extends BaseActivity{


    @BindView(R.id.et_login_pass)
    EditText et_login_pass;
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;
    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    /**
     * Built in onCreate with a 60000 ms total and a 1000 ms step, driving tv_getCode; the send
     * path starts it and the failure callback stops it.
     */
    SendCodeTimer countDownTimer;



    private void sendVerifyCode() {
        mobile_input.getInputText();
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // The countdown starts before the SMS request is made; on failure the callback cancels it
        // and calls onFinish itself, so whatever onFinish restores happens at once rather than
        // after the full minute.
        countDownTimer.start();
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(),5, new UserManager.SmsCallback() {
            @Override
            public void sucess(Object response) {
                
            }

            @Override
            public void onFailure() {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        });
    }



    private void changeMobile() {
        mobile_input.getInputText();
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // The code is trimmed before counting, so "123" or " 12 " is rejected here; any code of
        // four or more characters passes this length check.
        if (et_code.getText().toString().trim().length() < 4) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }

        ApiRequests.changePhone(mobile_input.getInputText(),et_code.getText().toString().trim(), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalModel model = (GlobalModel) response;
                // Only code 0 counts as success; any other code leaves the screen open with
                // nothing shown by this callback.
                if (model.code == 0) {
                    SpUtil.putValue("mobile", mobile_input.getInputText());
                    ToastUtils.show("修改成功");
                    finish();


                }
            }

            @Override
            public void erro(Object response) {

            }
        });
    }


    @OnClick({R.id.tv_change, R.id.tv_getCode, })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                changeMobile();
                break;
            case R.id.tv_getCode:
                KeyboardUtils.hideKeyboard(activity);
                sendVerifyCode();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        setTitleText("修改手机号");
        countDownTimer = new SendCodeTimer(60000, 1000, tv_getCode);

    }

    @Override
    protected void onDestroy() {
        // The null guard keeps onDestroy from throwing if the timer was never assigned.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
