/*
 * Shows a membership card screen. It maps the "viptype" extra to a term label (165 week card, 164
 * month card, 162 year card) and shows the "addtime" extra as text. Any other value, including the
 * default 0 when the extra is missing, leaves the layout's own text.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class VipCardActivity extends BaseActivity {

    @BindView(R.id.tv_termOfValidity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_addTime)
    TextView tvAddTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card);
        // Binding must follow setContentView so the two text views can be found.
        ButterKnife.bind(this);
        setTitleText("晨光书苑VIP会员卡");
        int vipType = getIntent().getIntExtra("viptype", 0);
        if (vipType == 165) {
            tvTermOfValidity.setText("周卡");
        }
        if (vipType == 164) {
            tvTermOfValidity.setText("月卡");
        }
        if (vipType == 162) {
            tvTermOfValidity.setText("年卡");
        }
        tvAddTime.setText(getIntent().getStringExtra("addtime"));
    }
}
