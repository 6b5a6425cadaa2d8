/*
 * Lets the user withdraw account balance to WeChat. onResume refreshes the WeChat binding label
 * and the available balance every time the screen comes back. A tap on the withdraw button must
 * pass three checks: a non-empty amount, real-name verification and a bound WeChat account. After
 * those checks a confirm dialog calls submitWithdrawal, which posts the amount and finishes the
 * screen on a code 0 reply. The "from" extra written by newIntent decides whether back and the
 * title's left icon finish the screen or call confirmExit.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.BalanceModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class ZBWithdrawalActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_haveMoney)
    TextView tvHaveMoney;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_atonceWithdrawal)
    TextView tvAtonceWithdrawal;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.iv_toBand)
    ImageView ivToBand;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Holds the formatted balance from the latest getMyBalance reply; it is null until the first
     * successful reply, and it is what tv_allMoney copies into the amount field.
     */
    String availableMoney;

    private void initViews() {
        setTitleText("卓币提现");
        // The binding icon shows only while WeChat is unbound, and its visibility is set once at
        // creation.
        ivToBand.setVisibility(UserManager.getInstance().isBindingWeixin() ? View.GONE : View.VISIBLE);
        // Replaces the left icon's handling so it follows the same "from" rule as onBackPressed.
        iv_left_icon.setOnClickListener(this::onLeftIconClick);
    }

    private void onLeftIconClick(View view) {
        // from defaults to 0 when the extra is absent, so only an intent built with from 1 takes
        // the confirmExit path.
        if (getIntent().getIntExtra("from", 0) == 1) {
            confirmExit();
        } else {
            finish();
        }
    }

    private void openWithdrawHistory(View view) {
        startActivity(GoldWithdrawalHistoryActivity.createIntent(activity, GoldWithdrawalHistoryActivity.withdrawType));
    }

    /**
     * Writes the "from" extra that onLeftIconClick and onBackPressed read.
     */
    public static Intent newIntent(Context context, int from) {
        return new Intent(context, ZBWithdrawalActivity.class).putExtra("from", from);
    }

    private void confirmExit() {
        UserManager.getInstance().setEmptyListener(new UserManager.EmptyCallback() {
        });
    }

    /**
     * 提现
     */
    private void submitWithdrawal() {
        // Shown before the request and dismissed in both onError and onSuccess, so either outcome
        // closes it.
        loadingDialog.show();
        HttpParams httpParams = new HttpParams();
        // The field text is sent exactly as typed.
        httpParams.put("money", etMoney.getText().toString());
        OkGo.<GlobalBeanModel>post(Contens.WITHDRAW)
                .params(httpParams)
                .execute(new JsonCallback<GlobalBeanModel>() {

                    @Override
                    public void onError(Response<GlobalBeanModel> response) {
                        loadingDialog.dismiss();
                        // The body can be null on a failed request, hence both null checks before
                        // its message is shown.
                        if (response.body() != null) {
                            if (response.body().msg != null) {
                                ToastUtils.show(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<GlobalBeanModel> response) {
                        loadingDialog.dismiss();
                        // The message is shown whatever the code is; only code 0 below counts as
                        // success.
                        ToastUtils.show(response.body().msg);
                        if (response.body().code == 0) {
                            // The refetch runs with a null callback, so nothing here waits for it
                            // before finish.
                            UserManager.getInstance().fetchUserInfo(null);
                            etMoney.getText().clear();
                            etPw.getText().clear();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Uses the same "from" rule as the left icon, so both ways out behave alike.
        if (getIntent().getIntExtra("from", 0) == 1) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuo_bi_withdrawal);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so binding WeChat in AccountSafeActivity and coming back
        // updates the label.
        tvWechat.setText(UserManager.getInstance().isBindingWeixin() ? "提现到账：微信（已绑定）" : "提现到账：微信（未绑定）");
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // The casts assume getMyBalance hands back a GlobalBeanModel whose data is a
                // BalanceModel; null data leaves the previous balance text as it was.
                BalanceModel result = (BalanceModel) ((GlobalBeanModel) o).data;
                if (result != null) {
                    availableMoney = NumberFormatUtils.formatDecimal(result.money);
                    tvHaveMoney.setText("可提现金额：" + availableMoney);
                }
            }

            // Failures are ignored, and whatever balance text was already shown stays.
            @Override
            public void erro(Object o) {

            }
        });
        // Registered again on each resume; the right text opens the withdrawal history list.
        setRightTextClick("提现记录", view -> openWithdrawHistory(view));
    }

    @OnClick({R.id.tv_allMoney, R.id.tv_atonceWithdrawal, R.id.iv_toBand, R.id.iv_right_icon, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allMoney:
                // Copies the full available balance into the amount field; before the balance has
                // loaded this value is still null.
                etMoney.setText(availableMoney);
                break;
            case R.id.tv_atonceWithdrawal:
                // The text is trimmed, so an amount made only of spaces counts as empty.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtils.show("提现金额不得为空");
                    return;
                }
                // The checks run in order: amount, then real-name verification, then WeChat
                // binding. Each failing check stops before the confirm dialog appears.
                if (!UserManager.getInstance().isPin()) {
                    TongYongDialog tongYongDialog = new TongYongDialog(activity, R.style.dialog_style, "", "提现前请实名认证");
                    tongYongDialog.show();
                    tongYongDialog.setRightText(R.color.red_6, "前往认证");
                    tongYongDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            tongYongDialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            // Opens verification and then closes the dialog; after coming back,
                            // the user must tap withdraw again.
                            navigateTo(activity, RealNameAuthenActivity.class);
                            tongYongDialog.dismiss();
                        }
                    });
                    return;
                }
                if (!UserManager.getInstance().isBindingWeixin()) {
                    ToastUtils.show("您还未绑定微信");
                } else {
                    TongYongDialog confirmDialog = new TongYongDialog(
                            activity, R.style.dialog_style, "",
                            "确定要提现至微信吗？");
                    confirmDialog.show();
                    confirmDialog
                            .setOnClickListener(new TongYongDialog.OnClickListener() {
                                @Override
                                public void leftClick() {
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void rightClick() {
                                    // Only the right button submits the withdrawal; the left
                                    // button just closes the dialog.
                                    submitWithdrawal();
                                    confirmDialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.iv_toBand:
                navigateTo(activity, AccountSafeActivity.class);
                break;
            case R.id.iv_right_icon:
                startActivity(ZBRecordActivity.createIntent(activity, 2000, 2));
                break;
            case R.id.tv_explain:
                // The explanation page URL is read from SpUtil; when it is absent or empty, the
                // tap does nothing.
                String url = SpUtil.getValue("WITHDRAWDESCRIPTION", "").toString();
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
                }
                break;
            default:
                break;
        }
    }
}
