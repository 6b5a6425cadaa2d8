/*
 * Sends an amount to another account. Four EditTexts collect the amount, payment password,
 * receiving account and receiving name, and a click on tv_atOnce runs submitTransfer. That method
 * checks that each field is non-empty and posts the four values to Contens.ZBTRANSFER. On success
 * it clears the form and opens ZBRecordActivity.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;

public class ToOtherActivity extends BaseActivity {

    @BindView(R.id.et_jiFen)
    EditText et_jiFen;
    @BindView(R.id.et_pw)
    EditText et_pw;
    @BindView(R.id.et_received)
    EditText et_received;
    @BindView(R.id.et_receivedName)
    EditText et_receivedName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_my_bonus, so it must contain the four EditText ids and tv_atOnce
        // that the binding looks up.
        setContentView(R.layout.activity_my_bonus);
        setTitleText("转赠卓币");
    }




    @OnClick(R.id.tv_atOnce)
    public void onClick(View view) {
        // Dispatches by view id; only tv_atOnce is wired to this method, so the switch has a
        // single case.
        switch (view.getId()){
            case R.id.tv_atOnce:
                submitTransfer();
                break;
        }

    }

    private void submitTransfer() {
        // Fields are checked in the order amount, password, account, name, and the first empty one
        // shows its toast and stops the submit. Only the length is tested, so text made only of
        // spaces passes.
        if(et_jiFen.getText().length() == 0){
            ToastUtils.show("请输入转出卓币");
            return;
        }
        if(et_pw.getText().length() == 0){
            ToastUtils.show("请输入支付密码");
            return;
        }
        if(et_received.getText().length() == 0){
            ToastUtils.show("请输入接受者账号");
            return;
        }
        if(et_receivedName.getText().length() == 0){
            ToastUtils.show("请输入接受者姓名");
            return;
        }
        // Values are sent as raw strings, with no trimming or number parsing.
        HttpParams params = new HttpParams();
        params.put("money",et_jiFen.getText().toString());
        params.put("tousercode",et_received.getText().toString());
        params.put("torealname",et_receivedName.getText().toString());
        params.put("paypassword",et_pw.getText().toString());

        OkGo.<GlobalBeanModel>post(Contens.ZBTRANSFER)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel>() {
                    // The form is cleared only on success, so after a failed request the entered
                    // values, the password included, stay in the fields.
                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        et_jiFen.getText().clear();
                        et_received.getText().clear();
                        et_receivedName.getText().clear();
                        et_pw.getText().clear();
                        startActivity(ZBRecordActivity.createIntent(ToOtherActivity.this.activity,2000,5));
                    }
                });
    }
}
