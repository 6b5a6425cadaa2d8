/*
 * Collects an agent applicant's name, ID number, phone and SMS code, checks the code with the
 * server, and then opens UploadIdentityInfoActivity with the entered values. Text watchers keep
 * four filled flags that enable bt_next only when every field has text. The code button sends an
 * SMS and runs a 60-second countdown on its own label. The activity registers with EventBus in
 * onCreate, unregisters in onDestroy, and finishes when a CodedValue with code 37 arrives.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

public class ProxyApplyActivity extends BaseActivity {

    @BindView(R.id.mobile_input) MobileInputText mobile_input;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_id_code) EditText et_id_code;
    @BindView(R.id.et_auth_code) EditText et_auth_code;
    @BindView(R.id.bt_verification_code)Button bt_verification_code;
    @BindView(R.id.bt_next) Button bt_next;
    @BindView(R.id.et_invite_code) EditText et_invite_code;


    /**
     * Countdown subscription; it disposes itself when the count ends, and onDestroy disposes it if
     * it is still running.
     */
    Disposable timerDisposable;
    /**
     * Each flag tracks whether one field holds non-blank text; together they decide whether
     * bt_next is enabled.
     */
    boolean nameFilled;
    boolean idFilled;
    boolean phoneFilled;
    boolean authFilled;
    String smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_apply);
        setTitleText("代理申请");

        // Must be matched by the unregister in onDestroy; registering is what lets onEvent close
        // this screen.
        EventBus.getDefault().register(this);

        // The phone field lives inside MobileInputText, so its EditText is fetched to attach the
        // same kind of watcher.
        EditText et_phone=mobile_input.getEditText();
        et_name.addTextChangedListener(createTextWatcher(et_name));
        et_id_code.addTextChangedListener(createTextWatcher(et_id_code));
        et_phone.addTextChangedListener(createTextWatcher(et_phone));
        et_auth_code.addTextChangedListener(createTextWatcher(et_auth_code));
    }

    /**
     * One watcher per field, told apart by the field's view id; lastText is the text captured in
     * onTextChanged, trimmed so whitespace-only input counts as empty.
     */
    private TextWatcher createTextWatcher(EditText editText){
        return new TextWatcher() {
            CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText=s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                switch (editText.getId()){
                    case R.id.et_name:
                        nameFilled=lastText.toString().trim().length()>0;
                        break;
                    case R.id.et_id_code:
                        idFilled=lastText.toString().trim().length()>0;
                        break;
                    case R.id.et_login_phone:
                        phoneFilled=lastText.toString().trim().length()>0;
                        break;
                    case R.id.et_auth_code:
                        authFilled=lastText.toString().trim().length()>0;
                        break;
                }

                // Enabled only when all four flags are true; e.g. name, ID and phone filled but
                // the code blank keeps the button disabled.
                bt_next.setEnabled(!(!nameFilled || !idFilled ||!phoneFilled||!authFilled));

            }


        };
    }


    //获取验证码
    private void sendSmsCode(){
        // Disabled before the request so repeated taps do not send several codes; onFailure
        // enables it again.
        bt_verification_code.setEnabled(false);
        UserManager.getInstance().sendSmsCode(mobile_input.getInputText(), mobile_input.getAreaCode(),7, new UserManager.SmsCallback() {
            @Override
            public void sucess(Object model) {
                // interval emits 0, 1, 2 and so on, one per second, starting one second after
                // success, so the button reads 60s, 59s down to 1s; the tick with value 60
                // re-enables it with the retry label and ends the countdown.
                timerDisposable= Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((seconds) -> {
                                if(seconds<60){
                                    bt_verification_code.setText(60-seconds+"s");
                                }else{
                                    bt_verification_code.setEnabled(true);
                                    bt_verification_code.setText("重新获取");
                                    timerDisposable.dispose();
                                }
                            });
            }

            @Override
            public void onFailure() {
                bt_verification_code.setEnabled(true);
            }
        });
    }


    @OnClick({R.id.bt_next,R.id.bt_verification_code,R.id.tv_protocol})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.bt_next:
                // The checks run again on tap, with a toast naming the first empty field in the
                // order name, ID, phone, code.
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(et_id_code.getText().toString().trim())){
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                if(TextUtils.isEmpty(mobile_input.getInputText())){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(et_auth_code.getText().toString().trim())){
                    ToastUtils.show("请输入验证码");
                    return;
                }

                goToUploadIdentity();

                break;

            case R.id.bt_verification_code:

                // Only the phone number is required before a code can be requested.
                if(TextUtils.isEmpty(mobile_input.getInputText())){
                    ToastUtils.show("请输入手机号");
                    return;
                }

                sendSmsCode();

                break;

            case R.id.tv_protocol:

                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url",SpUtil.getValue("des_rules","").toString()+ "&id=14"));

                break;
        }

    }

    /**
     * The entered code is verified first; only on success are the trimmed fields and smsCode
     * packed into the intent for UploadIdentityInfoActivity. A failed check does nothing here.
     */
    private void goToUploadIdentity() {

        ApiRequests.verifySmsCode(mobile_input.getInputText(), et_auth_code.getText().toString().trim(),
                new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object data) {
                        GlobalModel bean=(GlobalModel)data;
                        String username=et_name.getText().toString().trim();
                        String idcode=et_id_code.getText().toString().trim();
                        String mobile=mobile_input.getInputText();
                        String authcode=et_auth_code.getText().toString().trim();
                        String inviteCode=et_invite_code.getText().toString().trim();

                        Intent intent=new Intent(activity,UploadIdentityInfoActivity.class);
                        intent.putExtra("username",username);
                        intent.putExtra("id_code",idcode);
                        intent.putExtra("mobile",mobile);
                        intent.putExtra("smscode",smsCode);
                        intent.putExtra("auth_code",authcode);
                        intent.putExtra("invite_code",inviteCode);
                        startActivity(intent);
                    }

                    @Override
                    public void erro(Object data) {

                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown if the screen closes mid-count, so the subscriber no longer touches
        // bt_verification_code.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Code 37 closes this screen; every other code is ignored.
     */
    @Subscribe
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 37:
                finish();
                break;
        }

    }


}
