/*
 * Verifies an SMS code for the mobile number passed in the launch intent, then either completes a
 * login or changes the account's phone number, depending on the intent's type extra. onCreate
 * reads the extras, registers with EventBus and calls setupViews, which starts a 60-second resend
 * countdown and focuses the code input after a short delay. Entering six characters triggers
 * submitNewMobile, and tapping tv_getCode sends a new code. An EventBus CodedValue with code 21
 * closes the screen, and onDestroy unregisters and cancels the countdown.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SendCodeTimer;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.verification_view.VerificationCodeView;

public class BindMobileDetailActivity extends BaseActivity {
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.verification_code_view)
    VerificationCodeView verification_code_view;
    /**
     * Built in setupViews with tv_getCode, so it does not exist until onCreate has run.
     */
    private SendCodeTimer countDownTimer;
    String mobile;
    /**
     * A value of 1 selects the login path in submitNewMobile and SMS type 9 in
     * requestVerificationCode. Any other value, including 0 when the extra is missing, selects the
     * phone-change path and type 4.
     */
    int type;

    private void requestVerificationCode(){
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // The countdown restarts before the request is sent. On failure it is cancelled and
        // onFinish is called directly, so the finish handling runs at once instead of after the
        // full 60 seconds.
        countDownTimer.start();
        UserManager.getInstance().sendSmsCode(mobile, "" , type == 1 ? 9 : 4, new UserManager.SmsCallback(){
            @Override
            public void onFailure() {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }

            @Override
            public void sucess(Object object) {

            }
        });
    }

    public static Intent createIntent(Context context, String mobile, int mode) {
        return new Intent(context, BindMobileDetailActivity.class)
                .putExtra("mobile", mobile).putExtra("type", mode);
    }

    private void setupViews() {
        // 60 * 1000 ms in total with 1000 ms ticks, started as soon as the screen opens, before
        // any tap on tv_getCode.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000, tv_getCode);
        countDownTimer.start();
        // Focus and keyboard are deferred by 500 ms rather than requested directly in onCreate.
        verification_code_view.postDelayed(() -> {
            focusCodeInput();
        }, 500);

        verification_code_view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // Only a full six-character code is submitted; shorter content is ignored when the
                // listener fires.
                if (verification_code_view.getInputContent().length() == 6) {
                    submitNewMobile();
                }
            }
        });
    }

    private void focusCodeInput() {
        verification_code_view.requestFocus();
        KeyboardUtils.showKeyboard(activity);
    }

    private void submitNewMobile() {
        if(type == 1){
            // Mobile and code are stored only for the login request and removed afterwards
            SpUtil.putValue("wechatMobile", mobile);
            SpUtil.putValue("wechatSMSCode", verification_code_view.getInputContent());
            // Both keys are removed only inside this callback, so they stay stored until login
            // calls back.
            UserManager.getInstance().login(false, userInfo -> {
                SpUtil.removeKey("wechatMobile");
                SpUtil.removeKey("wechatSMSCode");
            });
        }else{
            ApiRequests.changePhone(mobile, verification_code_view.getInputContent(), new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object object) {
                    // Only response code 0 stores the new number under "mobile" and closes the
                    // screen; other codes and erro keep the user here.
                    if (((GlobalModel) object).code == 0) {
                        SpUtil.putValue("mobile", mobile);
                        ToastUtils.show("修改成功");
                        finish();
                    }
                }

                @Override
                public void erro(Object object) {

                }
            });
        }
    }

    @OnClick({R.id.tv_getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                requestVerificationCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile_detail);
        setStatusBarTransparent();
        setToolBarColor(R.color.translate);
        setLightStatusBar();
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getIntExtra("type", 0);
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Covers the case where onCreate did not reach setupViews.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        // Events with any other code are ignored.
        if (event.code == 21) {
            finish();
        }
    }
}
