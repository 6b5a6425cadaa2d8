/*
 * Shows the user's available commission and lets them either withdraw all of it (argument "type"
 * 1) or exchange it for coins (any other type). onResume fetches the amount into
 * availableCommission, and the click handler refuses to go on while that value is zero or less. A
 * withdrawal asks for confirmation, then checks real-name verification, then WeChat binding, and
 * only then calls requestWithdrawal. Both requestWithdrawal and exchangeToCoin open the
 * payment-password dialog instead of sending a request when a safe password is set.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.AccountSafeActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.activity.SettlementWithdrawalDetailActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.dialog.PayPWDialog;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.CommissionModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SettlementWithdrawlFragment extends BaseFragment {

    @BindView(R.id.tv_withdrawal_all)
    TextView tv_withdrawal_all;
    @BindView(R.id.tv_commission)
    TextView tv_commission;
    @BindView(R.id.tv_banding_wechat)
    TextView tv_banding_wechat;
    /**
     * Holds the last fetched amount; it is 0 until a fetch succeeds, so an early click gets the
     * no-commission toast.
     */
    private double availableCommission;
    /**
     * 1 means withdrawal; any other value means coin exchange.
     */
    private int withdrawType;

    private LoadingDialog loadingDialog;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_settlement_withdrawl, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        loadingDialog = new LoadingDialog(activity, R.style.dialog_style);
        // Bundle.getInt returns 0 when "type" is missing, which selects exchange mode.
        withdrawType = getArguments().getInt("type");
        if (withdrawType == 1) {
            tv_withdrawal_all.setText("提现");
            tv_banding_wechat.setText(UserManager.getInstance().isBindingWeixin() ? "已绑定微信" : "绑定微信");
            // The binding label is clickable only while WeChat is not yet bound.
            tv_banding_wechat.setClickable(!UserManager.getInstance().isBindingWeixin());
        } else {
            tv_withdrawal_all.setText("兑换卓币");
            tv_banding_wechat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder stays when the request fails, and availableCommission then keeps its
        // previous value.
        tv_commission.setText("--");
        ApiRequests.getCommission(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel bean = (GlobalBeanModel) data;
                if (bean != null) {
                    // The raw amount is stored even when it is negative; the label shows "0" for
                    // any value of 0 or less, for example -3.5 shows "0", and the click check
                    // still blocks it.
                    availableCommission = ((CommissionModel) bean.data).canmoney;
                    tv_commission.setText(((CommissionModel) bean.data).canmoney <= 0.0
                            ? "0" : "" + NumberFormatUtils.formatDecimal(((CommissionModel) bean.data).canmoney));
                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    @OnClick({R.id.tv_withdrawal_all, R.id.tv_rule, R.id.tv_banding_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_all:
                if (availableCommission <= 0) {
                    ToastUtils.show("无可用佣金");
                    return;
                }
                if (withdrawType == 1) {
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要提现全部佣金吗？？");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void rightClick() {
                            // Real-name verification is checked before WeChat binding, so an
                            // unverified user is sent to verification first even if WeChat is also
                            // unbound.
                            if (!UserManager.getInstance().isPin()) {
                                TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "提现前请实名认证");
                                dialog.show();
                                dialog.setRightText(R.color.red_6, "确定");
                                dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                                    @Override
                                    public void rightClick() {
                                        navigateTo(activity, RealNameAuthenActivity.class);
                                    }

                                    @Override
                                    public void leftClick() {

                                    }
                                });
                            } else {
                                if (!UserManager.getInstance().isBindingWeixin()) {
                                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "提现前请绑定微信");
                                    dialog.show();
                                    dialog.setRightText(R.color.red_6, "绑定微信");
                                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                                        @Override
                                        public void rightClick() {
                                            navigateTo(activity, AccountSafeActivity.class);
                                        }

                                        @Override
                                        public void leftClick() {

                                        }
                                    });
                                } else {
                                    requestWithdrawal();
                                }
                            }
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                } else {
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要选择佣金兑换卓币吗？");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void rightClick() {
                            exchangeToCoin();
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                }
                break;

            case R.id.tv_rule:
                // Nothing happens when no rules URL is stored; otherwise the stored value opens
                // with "&id=5" appended as is.
                if (TextUtils.isEmpty(SpUtil.getValue("des_rules", "").toString())) {
                    return;
                } else {
                    startActivity(new Intent(activity, WebActivity.class)
                            .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=5"));
                }
                break;

            case R.id.tv_banding_wechat: // 账号管理
                navigateTo(activity, AccountSafeActivity.class);
                break;

            default:
                break;
        }
    }

    // 佣金兑换卓币
    public void exchangeToCoin() {
        // With a safe password set, the payment-password dialog is shown and no request is sent
        // from here.
        if (UserManager.getInstance().isSafePwd()) {
            new PayPWDialog(activity, PayPWDialog.TYPE_COMMISSION_SETTLEMENT).show();
            return;
        }
        loadingDialog.show();
        // Type 1 asks the server for a coin exchange; requestWithdrawal sends type 2 for a cash
        // withdrawal.
        ApiRequests.withdraw("", 1, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {
                loadingDialog.dismiss();
            }

            @Override
            public void sucess(Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On success the screen's data is loaded again through loadData.
                loadData();
            }
        });
    }

    // 佣金提现
    private void requestWithdrawal() {
        if (UserManager.getInstance().isSafePwd()) {
            new PayPWDialog(activity, PayPWDialog.TYPE_COMMISSION_SETTLEMENT).show();
            return;
        }
        loadingDialog.show();
        ApiRequests.withdraw("", 2, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {
                loadingDialog.dismiss();
            }

            @Override
            public void sucess(Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Refreshes the cached user info, and passes no callback because nothing here
                // waits for it.
                UserManager.getInstance().fetchUserInfo(null);
                GlobalBeanModel bean = (GlobalBeanModel) data;
                if (bean != null) {
                    // bean.data is read as the Integer id of the new withdrawal record; when bean
                    // is null the detail screen is skipped, but the activity still finishes.
                    startActivity(SettlementWithdrawalDetailActivity.createIntent(activity, (Integer) bean.data, 2));
                }
                activity.finish();
            }
        });
    }
}
