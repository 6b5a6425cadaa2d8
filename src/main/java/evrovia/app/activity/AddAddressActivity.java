/*
 * Form for entering a delivery address. It can open prefilled from username, phone and address
 * extras. The right-hand save button checks that all three fields are non-blank and then returns
 * them to the caller. On success the trimmed values go back under the same keys with RESULT_OK and
 * the screen finishes. Otherwise the first blank field shows a toast and the save stops.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Prefilling depends on username alone. Once it is present, phone and address are set too,
        // even when those extras are absent.
        if(getIntent().getStringExtra("username") != null){
            etUserName.setText(getIntent().getStringExtra("username"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            etDetailAddress.setText(getIntent().getStringExtra("address"));
        }
        setTitleText("添加收货地址");
        setRightTextWithColor("保存", R.color.red_6,view -> submitAddress(view));
    }

    private void submitAddress(View view) {
        // Checks run in field order and stop at the first blank field, so only one toast shows.
        // Because of trim, input that is only spaces counts as blank.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.show("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // The result uses the same three extra keys that onCreate reads for prefilling.
        Intent intent = new Intent();
        intent.putExtra("username", etUserName.getText().toString().trim());
        intent.putExtra("phone", etPhone.getText().toString().trim());
        intent.putExtra("address", etDetailAddress.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
