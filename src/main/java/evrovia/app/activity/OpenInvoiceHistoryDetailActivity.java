/*
 * Shows one invoice record, passed in as JSON, and lets the user resend it to an email address
 * they type. createIntent packs the record string into the "data" extra. onCreate parses it with
 * Gson, and fillInvoiceInfo copies its fields into the bound text views. The email field's watcher
 * shows or hides the clear icon, and onViewClicked routes taps on the clear icon and the
 * change-email button. resendInvoiceEmail posts the user's phone, uid, the record's serialNo and
 * the encoded email, and closes the screen when the server answers with code 200.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetInvoiceOrderModel;
import evrovia.app.model.OilGlobalModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.UserManager;

/**
 * 重发电子邮件
 */
public class OpenInvoiceHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.ll_more_info)
    LinearLayout ll_more_info;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_tax_number)
    TextView tv_tax_number;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.tv_invoice_money)
    TextView tv_invoice_money;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.iv_clear_eamil)
    ImageView iv_clear_eamil;
    private GetInvoiceOrderModel.ResultBeanX.ResultBean invoiceRecord;

    /*
    开票历史详情
     */
    public static Intent createIntent(Context context, String data) {
        // The caller supplies the record already serialized to JSON. onCreate reads it back under
        // the same "data" key, so both places must use that key.
        return new Intent(context, OpenInvoiceHistoryDetailActivity.class)
                .putExtra("data", data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice_history_detail);
        ButterKnife.bind(this);

        setTitleText("开票历史");
        Gson gson = new Gson();
        // The TypeToken gives Gson the nested bean type. A missing extra leaves invoiceRecord
        // null, and fillInvoiceInfo then skips every field.
        invoiceRecord = gson.fromJson(getIntent().getStringExtra("data"), new TypeToken<GetInvoiceOrderModel.ResultBeanX.ResultBean>() {
        }.getType());
        fillInvoiceInfo();
    }

    private void fillInvoiceInfo() {
        setupStatusLayout(R.id.ll_container);

        // The watcher is attached once here, and each edit re-evaluates whether the clear icon is
        // shown.
        et_email.addTextChangedListener(emailWatcher);
        if (invoiceRecord != null) {
            tv_company_name.setText(invoiceRecord.buyerName);
            tv_tax_number.setText(invoiceRecord.buyerTaxNo + "");

            if (invoiceRecord.buyerAddressPhone != null) {
                // An address equal to the literal text "nullnull" is shown as blank. A null
                // address leaves the view's layout text untouched.
                tv_company_address.setText(invoiceRecord.buyerAddressPhone.equals("nullnull") ? "" : invoiceRecord.buyerAddressPhone);
            }

            if (invoiceRecord.buyerBankAccount != null) {
                tv_open_bank.setText(invoiceRecord.buyerBankAccount.equals("nullnull") ? "" : invoiceRecord.buyerBankAccount);
            }

            // The total gets the yuan unit appended, so a total of 100 shows as "100元".
            tv_invoice_money.setText(invoiceRecord.invoiceTotalPriceTax + "元");
            if (invoiceRecord.invoiceDate != null) {
                tv_apply_time.setText(invoiceRecord.invoiceDate + "");
            }
        }
    }

    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher reads the field itself rather than s. The icon is visible while at least
            // one character remains and GONE otherwise.
            iv_clear_eamil.setVisibility(et_email.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    @OnClick({R.id.iv_clear_eamil, R.id.tv_change_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_eamil:
                // Clearing the Editable fires the watcher, which then hides the clear icon.
                et_email.getText().clear();
                break;
            case R.id.tv_change_email:
                resendInvoiceEmail();
                break;
        }
    }

    private void resendInvoiceEmail() {
        // Blank or whitespace-only input stops here with a toast, before any loading state or
        // request.
        if (TextUtils.isEmpty(et_email.getText().toString().trim())) {
            ToastUtils.show("请输入电子邮箱");
            return;
        }

        if (statusLayoutManager != null) statusLayoutManager.showLoading();

        HttpParams params = new HttpParams();
        // All values travel in the query string and the params object stays empty. Only the email
        // goes through Uri.encode, so characters such as + or & in it do not split the URL.
        OkGo.<OilGlobalModel>post(Contens.REPEATSENDEMAIL + "?phone=" + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId()
                + "&serialNo=" + invoiceRecord.serialNo + "&email=" + Uri.encode(et_email.getText().toString().trim()))
                .params(params)
                .execute(new JsonCallback<OilGlobalModel>() {
                    @Override
                    public void onSuccess(Response<OilGlobalModel> response) {
                        // The loading view is replaced by content before the code is checked, so
                        // any failure toast appears over the restored layout.
                        if (statusLayoutManager != null) statusLayoutManager.showContent();
                        // Code 200 closes the screen. Any other code keeps the user here and shows
                        // the server's message.
                        if (response.body().code == 200) {
                            finish();
                        } else {
                            ToastUtils.show(response.body().message);
                        }
                    }
                });
    }
}
