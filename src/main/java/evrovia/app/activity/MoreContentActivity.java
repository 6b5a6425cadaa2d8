package evrovia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class MoreContentActivity extends BaseActivity {
    @BindView(R.id.tv_address_number)
    TextView tv_address_number;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_banck_number)
    TextView tv_banck_number;
    @BindView(R.id.et_open_banck)
    EditText et_open_banck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_content);
        ButterKnife.bind(this);
        setTitleText("更多内容");
        setToolBarColor(R.color.grey_20);
        addTextWatchers();
    }

    private void addTextWatchers() {
        et_address.addTextChangedListener(textWatcher);
        et_open_banck.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tv_address_number.setText(et_address.getText().length() + "/50");
            tv_banck_number.setText(et_open_banck.getText().length() + "/50");
        }
    };

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                OpenInvoiceActivity.setBuyerInfo(et_address.getText().toString().trim(),
                        et_open_banck.getText().toString().trim());
                finish();
                break;
        }
    }

}
