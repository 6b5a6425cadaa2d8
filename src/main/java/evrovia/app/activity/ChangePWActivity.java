/*
 * Resets the login password using a phone number and an SMS code. The get-code view checks the
 * phone input, starts a 60-second countdown and requests SMS code type 3. The confirm view checks
 * the phone, a new password of at least six characters, that both entries match after trimming and
 * that no space appears, then calls changePassword. A non-null response with code 0 removes the
 * saved "password" preference key and closes the screen. The timer is created in onCreate and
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
import evrovia.app.utils.SendCodeTimer;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

public class ChangePWActivity extends BaseActivity {


    @BindView(R.id.et_pw_newAgain)
    EditText et_pw_newAgain;
    @BindView(R.id.et_pw_new)
    EditText et_pw_new;
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;
    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    SendCodeTimer countDownTimer;



    private void changePassword() {
        mobile_input.getInputText();
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // Length is counted on the raw text before trimming, so "12345 " passes here as six
        // characters and is then caught by the space check below.
        if (et_pw_new.getText().length() < 6) {
            ToastUtils.show("密码最小长度为6位");
            return;
        }
        // Both sides are trimmed, so "abcdef" and "abcdef " count as equal at this step.
        if (!TextUtils.equals(et_pw_new.getText().toString().trim(), et_pw_newAgain.getText().toString().trim())) {
            ToastUtils.show("两次输入不一致");
            return;
        }
        // Runs after the match check and catches any space, including leading or trailing ones
        // that the trimmed comparison ignored.
        if (et_pw_new.getText().toString().contains(" ")) {
            ToastUtils.show("密码不得输入空格");
            return;
        }
        // Once the space check has passed, the raw new password equals its trimmed form, and the
        // trimmed confirmation equals that, so both password values sent are the same.
        ApiRequests.changePassword(mobile_input.getInputText(),et_code.getText().toString().trim(), et_pw_new.getText().toString()
                ,et_pw_newAgain.getText().toString().trim(), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalModel model = (GlobalModel) response;
                // A null response is ignored; only code 0 clears the stored password and finishes.
                if (model != null) {
                    if (model.code == 0) {
                        SpUtil.removeKey("password");
                        ToastUtils.show("修改密码成功");
                        finish();
                    }
                }
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    private void sendCode() {
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }


        // The countdown starts before the request; on failure it is cancelled and onFinish is
        // called directly so the view is restored at once.
        countDownTimer.start();
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(), 3, new UserManager.SmsCallback() {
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

    @OnClick({R.id.tv_sureChange, R.id.tv_getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sureChange:
                changePassword();
                break;
            case R.id.tv_getCode:
                sendCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        setTitleText("修改登录密码");
        countDownTimer = new SendCodeTimer(60000, 1000, tv_getCode);

    }

    @Override
    protected void onDestroy() {
        // There is no null check here, so this depends on onCreate having assigned the timer.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
