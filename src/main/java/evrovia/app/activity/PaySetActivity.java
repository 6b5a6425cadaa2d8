/*
 * Shows the payment-settings screen, whose checkbox mirrors the pay-password flag held by
 * UserManager. When the flag is on, tapping the pay-password row asks the server to turn it off.
 * When it is off, the same tap opens ChangePayPWActivity to set a password. The set and change
 * rows both open that same screen.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;

public class PaySetActivity extends BaseActivity {

    @BindView(R.id.cb_psw_pay)
    CheckBox cb_psw_pay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_pay_set);
        setTitleText("支付设置");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on every resume, not once in onCreate, so the box shows any password
        // set in ChangePayPWActivity when the user comes back.
        cb_psw_pay.setChecked(UserManager.getInstance().isSafePwd());
    }

    @OnClick({R.id.rl_psw_pay, R.id.rl_set_pay_psw, R.id.rl_change_pay_psw})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_psw_pay:
                HttpParams params = new HttpParams();
                // The flag and the box are cleared only inside the success callback, after the
                // server accepts the request. Until then, both keep their current state.
                if(UserManager.getInstance().isSafePwd()) {
                    ApiRequests.disablePayPassword(new ApiRequests.ResultCallback(){
                        @Override
                        public void sucess(Object success) {
                            UserManager.getInstance().setSafePwd(false);
                            cb_psw_pay.setChecked(false);
                        }
                        @Override
                        public void erro(Object error) {
                        }
                    });
                } else {
                    navigateTo(activity, ChangePayPWActivity.class); // 设置新密码
                }
                break;
            // These two cases fall through together because both rows lead to the same screen.
            case R.id.rl_set_pay_psw:
            case R.id.rl_change_pay_psw:
                //设置新密码
                navigateTo(activity, ChangePayPWActivity.class);
                break;
        }
    }
}
