/*
 * Collects a six-digit SMS code for the mobile number and country code passed in the Intent, and
 * logs in with it. initData starts a 60-second resend countdown on tv_getCode at once, focuses the
 * code view after a short delay, and submits as soon as six characters are entered. Tapping
 * tv_getCode asks for a new code: the shared timer restarts on success and stops on failure.
 * onDestroy cancels the timer so it stops updating the view.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.SendCodeTimer;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.verification_view.VerificationCodeView;

/**
 * 填写验证码页面
 */
public class ShotMessageLogin2Activity extends BaseActivity {

    private SendCodeTimer timer;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.verification_code_view)
    VerificationCodeView verification_code_view;
    private String mobile, nationCode;

    private void requestVerificationCode() {

        // Relies on the mobile and nationCode values set by initData.
        UserManager.getInstance().sendSmsCode(mobile, nationCode, 1, new UserManager.SmsCallback() {
            @Override
            public void onFailure() {
                // cancel stops the countdown, and onFinish is then called by hand to run the
                // timer's end handling at once.
                timer.cancel();
                timer.onFinish();
            }

            @Override
            public void sucess(Object response) {
                GlobalModel model = (GlobalModel) response;
                if (model.code == 0) {
                    // Only code 0 restarts the countdown. Any other code shows the server message
                    // and leaves the timer as it is.
                    timer.start();
                } else {
                    ToastUtils.show(model.msg);
                }
            }
        });
    }

    @OnClick(R.id.tv_getCode)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                requestVerificationCode();
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initData() {

        mobile = getIntent().getStringExtra("mobile_input");
        nationCode = getIntent().getStringExtra("nationcode");

        // 60000 ms in total with a tick every 1000 ms gives sixty updates of tv_getCode.
        timer = new SendCodeTimer(60000, 1000, tv_getCode);
        timer.start();
        verification_code_view.postDelayed(() -> focusInputView(), 500);
        verification_code_view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // Submits only when exactly six characters are present; a shorter input fires the
                // listener without logging in.
                if (verification_code_view.getInputContent().length() == 6) {
                    submitLogin();
                }
            }
        });
    }

    /**
     * 获取焦点
     */
    private void focusInputView() {
        verification_code_view.requestFocus();
        KeyboardUtils.showKeyboard(activity);
    }

    /**
     * 登录返回
     *
     * @param model
     */
    private void onLoginResult(UserCenterModel model) {
        // A null model keeps the screen open so the code can be entered again.
        if (model != null) {
            finish();
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // The mobile, the entered code and type 1 are stored under username, password and type
        // before login runs. login itself receives only a flag and a callback.
        SpUtil.putValue("username", mobile);
        SpUtil.putValue("password", verification_code_view.getInputContent());
        SpUtil.putValue("type", 1);
        UserManager.getInstance().login(false, model -> {
            onLoginResult(model);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_message_login2);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
