/*
 * Shows one withdrawal record passed in as a JSON string under the StudyCardRecordModel extra.
 * createIntent packs the string, onCreate binds the views, and loadDetail parses it with Gson and
 * fills in the amount, account and times. The record's wstatus string decides how the last
 * progress step is drawn and whether the failure reason row appears.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.StudyCardRecordModel;

public class WithdrawalDetailActivity extends BaseActivity {
    @BindView(R.id.rl_fail_reson)
    LinearLayout rl_fail_reson;

    /**
     * The model argument is expected to be the JSON form of a StudyCardRecordModel, since
     * loadDetail parses it back into that type.
     */
    public static Intent createIntent(Context context, String model) {
        Intent intent = new Intent(context, WithdrawalDetailActivity.class);
        intent.putExtra("StudyCardRecordModel", model);
        return intent;
    }

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.iv_processing)
    ImageView ivProcessing;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.iv_toaccount)
    ImageView ivToaccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_toAccountTime)
    TextView tvToAccountTime;
    @BindView(R.id.tv_withDrawTime)
    TextView tv_withDrawTime;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_reson)
    TextView tv_reson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        ButterKnife.bind(this);
        loadDetail();
    }

    private void loadDetail() {
        setTitleText("提现详情");
        String json = getIntent().getStringExtra("StudyCardRecordModel");
        Gson gson = new Gson();
        StudyCardRecordModel recordModel = gson.fromJson(json, new TypeToken<StudyCardRecordModel>() {
        }.getType());
        // Concatenating with an empty string turns each value into a String before it is passed to
        // setText.
        tvMoney.setText(recordModel.money + "");
        tvAccount.setText(recordModel.username + "");
        // The creation time fills both the apply time row and the withdraw time row.
        tvApplyTime.setText(recordModel.createdon);
        tv_withDrawTime.setText(recordModel.createdon);
        // Status 1 colours the last segment textcolor_16, shows the to-account icon and shows the
        // modification time. Status 2 greys it with textcolor_e0 and shows -- because there is no
        // arrival time. Status 3 colours it red_8, shows the failure icon, relabels the step 提现失败
        // and reveals the remark as the reason. Any other value leaves the layout's defaults
        // untouched.
        switch (recordModel.wstatus) {
            case "1":
                tvLine4.setBackgroundColor(ContextCompat.getColor(activity, R.color.textcolor_16));
                ivToaccount.setImageResource(R.mipmap.icon_withdrawal_toaccount);
                tvToAccountTime.setText(recordModel.modifiedon);
                break;
            case "2":
                tvLine4.setBackgroundColor(ContextCompat.getColor(activity, R.color.textcolor_e0));
                ivToaccount.setImageResource(R.mipmap.icon_withdrawal_nottoaccount);
                tvToAccountTime.setText("--");
                break;
            case "3":
                tvLine4.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_8));
                ivToaccount.setImageResource(R.mipmap.icon_withdrawal_fail);
                tvToAccountTime.setText(recordModel.modifiedon);
                tv_withdraw.setText("提现失败");
                rl_fail_reson.setVisibility(View.VISIBLE);
                tv_reson.setText(recordModel.remark);
                break;
            default:
                return;
        }
    }
}
