/*
 * Sets the payment password after SMS verification. On create it fetches user info, and if the
 * account has no mobile number it shows a dialog that cannot be cancelled, whose only button
 * closes this screen and opens BindMobileActivity. The get-code button needs a phone number and
 * requests SMS code type 6. Only when that request succeeds is the button disabled and an RxJava
 * one-second interval started, counting the label down from 60 and re-enabling the button at the
 * end. Submitting checks phone, code, both entries, their trimmed equality and an exact length of
 * six, then calls changePayPassword. On success the user is marked as having a safe password and
 * the screen closes.
 */
package evrovia.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

public class ChangePayPWActivity extends BaseActivity {
    @BindView(R.id.mobile_input)
    MobileInputText mobile_input;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.et_pwNew)
    EditText et_pwNew;
    @BindView(R.id.et_newAgain)
    EditText et_newAgain;
    @BindView(R.id.bt_get_code)
    Button bt_get_code;


    /**
     * The running countdown subscription; it is replaced on each successful send and disposed
     * either at the last tick or in onDestroy.
     */
    Disposable disposable;

    private void setPayPassword() {
        if (TextUtils.isEmpty(mobile_input.getInputText())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(et_auth_code.getText().toString().trim())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if(et_pwNew.getText().length()==0){
            ToastUtils.show("请输入新支付密码");
            return;
        }
        if(et_newAgain.getText().length()==0){
            ToastUtils.show("请再次输入支付密码");
            return;
        }
        if (!TextUtils.equals(et_pwNew.getText().toString().trim(), et_newAgain.getText().toString().trim())) {
            ToastUtils.show("两次输入密码不一致");
            return;
        }
        // This runs after the equality check and counts the raw text, so "123456" passes and
        // "12345" fails.
        if (et_pwNew.getText().length() != 6) {
            ToastUtils.show("支付密码必须6位");
            return;
        }

        // The success callback does not read the response at all; simply reaching it sets safePwd
        // to true and closes the screen.
        ApiRequests.changePayPassword(mobile_input.getInputText(), et_auth_code.getText().toString().trim(), et_pwNew.getText().toString().trim(), et_newAgain.getText().toString(), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                ToastUtils.show("设置支付密码成功");
                UserManager.getInstance().setSafePwd(true);
                finish();
            }

            @Override
            public void erro(Object response) {

            }
        });


    }



    private void sendCode() {

                UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(), 6, new UserManager.SmsCallback() {
                    @Override
                    public void sucess(Object response) {
                        // Unlike the other screens, the button is disabled only after the SMS
                        // request succeeds, so a failed request leaves it usable.
                        bt_get_code.setEnabled(false);
                        bt_get_code.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
                        bt_get_code.setText("60s后重发");
                        // ticks once per second, first tick after one second
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // interval emits 0, 1, 2 and so on from the io scheduler; observeOn moves
                        // each tick to the main thread, so onTick can touch the button safely from
                        // the UI thread.
                        disposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(aLong -> onTick(aLong));
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

    /**
     * Tick 0 shows "59s…" and tick 58 shows "1s…". Tick 59 briefly writes "0s…", then disposes the
     * interval, re-enables the button, recolours it yellow_2 and sets the resend text, 60 seconds
     * after the send.
     */
    private void onTick(Long elapsedTicks) throws Exception {
        bt_get_code.setText((60 - 1 - elapsedTicks) + "s后重发");
        if (elapsedTicks >= 59) {
            disposable.dispose();
            if (bt_get_code != null && activity != null) {
                bt_get_code.setEnabled(true);
                bt_get_code.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.yellow_2));
                bt_get_code.setText("重新发送");
            }
        }
    }

    private void goBindMobile(DialogInterface dialog, int which) {
        // finish does not return control early, so the navigation on the next line still runs
        // after the screen is marked to close.
        finish();
        navigateTo(activity, BindMobileActivity.class);
    }

    private void showBindMobileDialog(UserCenterModel model) {

    // When a mobile number is present nothing is shown and the form stays usable.
    if (TextUtils.isEmpty(model.mobile)) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您还未绑定手机号，请先绑定手机号")
                .setPositiveButton("去绑定", (dialog, which) -> {
                    goBindMobile(dialog, which);
                })
                .setCancelable(false)
                .show();
    }
}


    @OnClick({R.id.tv_sureChange, R.id.bt_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sureChange:
                KeyboardUtils.hideKeyboard(activity);
                setPayPassword();
                break;
            case R.id.bt_get_code:
                // The phone check lives here because sendCode itself does no validation before
                // sending.
                if (TextUtils.isEmpty(mobile_input.getInputText())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                sendCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pw);
        setTitleText("设置支付密码");
        // The dialog decision waits for the fetched user model, so the form can be seen and used
        // until the callback runs.
        UserManager.getInstance().fetchUserInfo(model -> {
            showBindMobileDialog(model);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here super.onDestroy runs before the subscription is disposed.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
