/*
 * Shows the details of one withdrawal. onCreate binds the views, reads the record id from the
 * launching Intent, and requests that record's detail from the server. On a successful reply the
 * amount and start time are always filled in, and the status decides which in-progress, succeeded
 * or failed pieces of the layout appear. createIntent and readIntentExtras share the extra keys id
 * and type, so a launch must go through createIntent or supply the same keys.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetWithdrawlDetailModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;

/**
 * 提现详情
 */
public class SettlementWithdrawalDetailActivity extends BaseActivity {

    /**
     * Both are filled by readIntentExtras; id defaults to 0 when the extra is missing.
     */
    private int type = 0, id;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_start)
    TextView ivStart;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_withdraw_start)
    TextView tv_withdraw_start;

    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.iv_processing)
    TextView ivProcessing;
    @BindView(R.id.tv_line3)
    TextView tv_line3;
    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.iv_toaccount)
    TextView ivToaccount;
    @BindView(R.id.tv_withdraw_end)
    TextView tv_withdraw_end;
    @BindView(R.id.rl_withdraw_end)
    RelativeLayout rl_withdraw_end;

    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.rl_fail_reson)
    LinearLayout rl_fail_reson;//失败原因

    @BindView(R.id.tv_withdrawal_detail)//提现详情
    TextView tv_withdrawal_detail;

    /**
     * 提现详情
     */
    private void loadWithdrawalDetail() {
        // Sends the id field, so readIntentExtras has to run before this.
        ApiRequests.getCommissionTakeoutDetail(id, new ApiRequests.ResultCallback<GlobalBeanModel<GetWithdrawlDetailModel>>() {
            @Override
            public void sucess(GlobalBeanModel<GetWithdrawlDetailModel> model) {
                // Only code 0 with non-null data updates the screen. Any other code, or the erro
                // callback, leaves the views as the layout defines them.
                if (model.code == 0) {
                    if (model.data == null) {
                        return;
                    }

                    tv_withdraw_start.setText("发起提现" + model.data.begintime);
                    // The concatenation makes this a String, so setText never treats the amount as
                    // a resource id.
                    tv_money.setText(model.data.amount + "");

                    // A status other than 1, 2 or 3 matches no case, so only the start time and
                    // the amount change.
                    switch (model.data.status) {
                        case 1:
                            //提现中
                            rl_withdraw_end.setVisibility(View.GONE);
                            tv_line3.setVisibility(View.GONE);
                            tv_withdrawal_detail.setText("提现账号：" + UserManager.getInstance().getName()
                                    + "\n申请时间：" + model.data.begintime);
                            break;
                        case 2:
                            //交易成功到账
                            tv_withdrawal_detail.setText("提现账号：" + UserManager.getInstance().getName()
                                    + "\n申请时间：" + model.data.begintime
                                    + "\n到账时间：" + model.data.endtime);
                            tv_withdraw_end.setText("到账成功");
                            break;
                        case 3:
                            //交易失败
                            rl_fail_reson.setVisibility(View.VISIBLE);
                            // A null msg shows as empty text instead of the word null.
                            tv_reson.setText(model.data.msg == null ? "" : model.data.msg);

                            tv_withdrawal_detail.setText("提现账号：" + UserManager.getInstance().getName()
                                    + "\n申请时间：" + model.data.begintime);
                            tv_withdraw_end.setText("审核未通过");
                            break;
                    }
                }
            }

            @Override
            public void erro(GlobalBeanModel<GetWithdrawlDetailModel> erro) {
            }
        });
    }

    /**
     * 从intent中读取传来的数据
     */
    private void readIntentExtras() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
    }

    /**
     * 获取 Intent
     */
    public static Intent createIntent(Context context, int id, int type) {
        // Stores id and type under the same keys that readIntentExtras reads back.
        return new Intent(context, SettlementWithdrawalDetailActivity.class)
                .putExtra("id", id)
                .putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_withdrawal_detail);
        ButterKnife.bind(this);
        setTitleText("提现详情");
        // Must come before loadWithdrawalDetail, which sends id in its request.
        readIntentExtras();
        loadWithdrawalDetail();

    }
}
