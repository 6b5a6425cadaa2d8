/*
 * Collects the buyer details for invoicing one order, checks them, asks for confirmation in a
 * dialog, and then posts them to the invoice endpoint. The enterprise/personal radio choice sets
 * invoiceType. That value decides which input groups are shown, which fields must be filled and
 * which values go into the request. Control runs from the submit click to validateAndShowDialog,
 * then through the dialog callback to requestInvoice, which swaps the form for a success panel
 * when the server answers 200. The static buyer address/phone and bank account values are read
 * only when requestInvoice builds the URL.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.OpenInvoiceDialog;
import evrovia.app.model.GetInvoiceModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.SimpleCallback;
import evrovia.app.utils.UserManager;

public class OpenInvoiceActivity extends BaseActivity {

    @BindView(R.id.iv_clear_name)
    ImageView iv_clear_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_clear_number)
    ImageView iv_clear_number;
    @BindView(R.id.iv_clear_mailbox)
    ImageView iv_clear_mailbox;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.rb_enterprise)
    RadioButton rb_enterprise;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.cons_more)
    ConstraintLayout cons_more;
    @BindView(R.id.iv_clear_personal_name)
    ImageView iv_clear_personal_name;
    @BindView(R.id.con_personal_name)
    ConstraintLayout con_personal_name;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_number)
    EditText et_company_number;
    @BindView(R.id.et_personal_name)
    EditText et_personal_name;
    @BindView(R.id.et_mailbox)
    EditText et_mailbox;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_submit_success)
    LinearLayout ll_submit_success;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Static, so MoreContentActivity can fill them through setBuyerInfo. onCreate clears them, so
     * each invoice sends only what was given for it.
     */
    private static String buyerAddressPhone;
    private static String buyerBankAccount;
    /**
     * Holds 1 for enterprise and 2 for personal, starting at 1, so validation and the request
     * treat the form as enterprise until the radio group reports a change.
     */
    private int invoiceType = 1;
    /**
     * Rebuilt on every submit that passes validation; requestInvoice dismisses it on success,
     * which depends on validateAndShowDialog having created it first.
     */
    private OpenInvoiceDialog invoiceDialog;


    /**
     * The "money" extra is only displayed, in tv_money, while "orderId" is sent as the orderid
     * query parameter; both are read back through getIntent.
     */
    public static Intent createIntent(Context context, String money,
                                      String orderId) {
        return new Intent(context, OpenInvoiceActivity.class)
                .putExtra("money", money).putExtra("orderId", orderId);
    }

    /**
     * Because the fields are static, a value written here outlives any single activity instance
     * until it is overwritten, for example by the empty strings passed in onCreate.
     */
    public static void setBuyerInfo(String buyerAddressPhone,
                                    String buyerBankAccount) {
        OpenInvoiceActivity.buyerAddressPhone = buyerAddressPhone;
        OpenInvoiceActivity.buyerBankAccount = buyerBankAccount;
    }

    /**
     * Every value travels in the URL query string, and the HttpParams sent with it stays empty.
     * The title is "0" for enterprise and "1" for personal. For a personal invoice buyerTaxNo is
     * sent empty and buyerName comes from the personal-name field. Uri.encode percent-escapes user
     * text, so a company name "A&B" goes out as A%26B rather than splitting into another
     * parameter.
     */
    private void requestInvoice() {
        HttpParams params = new HttpParams();
        OkGo.<GetInvoiceModel>post(Contens.GETINVOICE + "?phone="
                + UserManager.getInstance().getMobile() + "&uid="
                + UserManager.getInstance().getUserId() + "&orderid="
                + getIntent().getStringExtra("orderId") + "&title="
                + (invoiceType == 1 ? "0" : "1") + "&buyerTaxNo="
                + Uri.encode(invoiceType == 1 ? et_company_number.getText().toString().trim() : "")
                + "&buyerName="
                + Uri.encode(invoiceType == 1 ? et_company_name.getText().toString().trim() : et_personal_name.getText().toString())
                + "&buyerAddressPhone=" + Uri.encode(buyerAddressPhone) + "&buyerBankAccount=" + Uri.encode(buyerBankAccount)
                + "&buyerEmail=" + Uri.encode(et_mailbox.getText().toString().trim()))
                .params(params)
                .execute(new JsonCallback<GetInvoiceModel>() {

                    @Override
                    public void onSuccess(Response<GetInvoiceModel> response) {
                        // On code 200 the dialog closes, the form is hidden, the success panel is
                        // shown and the title is cleared. Any other code with a body shows the
                        // server's message, and a null body changes nothing.
                        if (response.body() != null && response.body().code == 200) {
                            invoiceDialog.dismiss();
                            ll_submit_success.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                            setTitleText("");
                        } else if (response.body() != null) {
                            ToastUtils.show(response.body().message);
                        }
                    }
                });
    }

    /**
     * Enterprise shows the company-name/tax-number container and the "more" row and hides the
     * personal-name row; personal does the reverse. An id other than these two leaves invoiceType
     * and the layout unchanged.
     */
    private void onInvoiceTypeChanged(RadioGroup rg, int checked) {
        switch (checked) {
            case R.id.rb_enterprise:
                invoiceType = 1;
                rb_enterprise.setChecked(true);
                ll_container.setVisibility(View.VISIBLE);
                con_personal_name.setVisibility(View.GONE);
                cons_more.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_personal:
                invoiceType = 2;
                rb_personal.setChecked(true);
                ll_container.setVisibility(View.GONE);
                con_personal_name.setVisibility(View.VISIBLE);
                cons_more.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One watcher is shared by all four inputs, and each edit re-checks every field. That is why
     * it ignores which Editable changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each clear icon is visible only while its field is non-empty. This uses the
            // untrimmed length, so a single space already shows the icon.
            iv_clear_name.setVisibility(et_company_name.getText().length() > 0 ? View.VISIBLE : View.GONE);
            iv_clear_number.setVisibility(et_company_number.getText().length() > 0 ? View.VISIBLE : View.GONE);
            iv_clear_personal_name.setVisibility(et_personal_name.getText().length() > 0 ? View.VISIBLE : View.GONE);
            iv_clear_mailbox.setVisibility(et_mailbox.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * 初始化页面
     */
    private void initViews() {
        // Appends the yuan sign to the passed amount, so "12.5" shows as "12.5元"; with no extra
        // the text is left empty.
        tv_money.setText((getIntent().getStringExtra("money") != null ? getIntent().getStringExtra("money") + "元" : ""));
        et_company_name.addTextChangedListener(textWatcher);
        et_company_number.addTextChangedListener(textWatcher);
        et_personal_name.addTextChangedListener(textWatcher);
        et_mailbox.addTextChangedListener(textWatcher);
        // This listener is the only place invoiceType changes after construction.
        rg_type.setOnCheckedChangeListener((rg, checkedId) ->
                onInvoiceTypeChanged(rg, checkedId));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        // Binding must come before initViews, which reads and attaches listeners to the bound
        // views.
        ButterKnife.bind(this);
        setTitleText("开具发票");
        setBuyerInfo("", "");
        initViews();

    }

    /**
     * Stops at the first required field that is empty after trimming, so input of only spaces
     * counts as empty. Enterprise needs a company name and a tax number, personal needs a name,
     * and both need an email. Only presence is checked, not format. The request is sent only
     * through the dialog's onDone callback.
     */
    private void validateAndShowDialog() {
        // 1. 校验发票类型字段
        if (invoiceType == 1) {
            // 企业发票：校验公司名称
            if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
                ToastUtils.show("请输入公司名称");
                return;
            }
            // 企业发票：校验纳税人识别号
            if (TextUtils.isEmpty(et_company_number.getText().toString().trim())) {
                ToastUtils.show("请输入纳税人识别号");
                return;
            }
        }

        if (invoiceType == 2) {
            // 个人发票：校验姓名
            if (TextUtils.isEmpty(et_personal_name.getText().toString().trim())) {
                ToastUtils.show("请输入名称");
                return;
            }
        }

        // 2. 通用校验：电子邮箱（企业/个人都必填）
        if (TextUtils.isEmpty(et_mailbox.getText().toString().trim())) {
            ToastUtils.show("请输入电子邮箱");
            return;
        }

        invoiceDialog = new OpenInvoiceDialog(activity, invoiceType, new SimpleCallback() {
            @Override
            public void onDone() {
                requestInvoice();
            }
        });
        invoiceDialog.show();
        // Called after show and given all four trimmed values whatever the type; the dialog
        // already received invoiceType to tell them apart.
        invoiceDialog.setData(
                et_company_name.getText().toString().trim(),
                et_company_number.getText().toString().trim(),
                et_personal_name.getText().toString().trim(),
                et_mailbox.getText().toString().trim()
        );

    }

    /**
     * Clearing a field here fires the shared text watcher, which then hides that field's clear
     * icon. The "more content" entry opens MoreContentActivity, and the back entry just finishes
     * this screen.
     */
    @OnClick({R.id.iv_clear_number, R.id.iv_clear_mailbox, R.id.tv_submit, R.id.iv_clear_name,
            R.id.tv_more_content,
            R.id.iv_clear_personal_name,
            R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                validateAndShowDialog();
                break;
            case R.id.iv_clear_name:
                et_company_name.getText().clear();
                //清空文案
                break;
            case R.id.iv_clear_number:
                et_company_number.getText().clear();
                //清空文案
                break;
            case R.id.iv_clear_mailbox:
                et_mailbox.getText().clear();
                break;
            case R.id.iv_clear_personal_name:
                et_personal_name.getText().clear();
                break;
            case R.id.tv_more_content:
                //点击更多
                navigateTo(activity, MoreContentActivity.class);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
