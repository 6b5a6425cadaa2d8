/*
 * Shows a screen built from activity_come_on_recharge2 with one button, tv_sure_buy, whose clicks
 * Butter Knife sends to onViewClicked.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

/**
 * 加油特权
 */

public class ComeOnRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_sure_buy)
    TextView tv_sure_buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_on_recharge2);
        // Binds the annotated field and click handler to the views that setContentView has just
        // created.
        ButterKnife.bind(this);
        setTitleText("优惠加油特权");
    }

    @OnClick(R.id.tv_sure_buy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_buy:

                break;
        }
    }
}
