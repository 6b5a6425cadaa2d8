/*
 * Shows the payment-success layout with two clickable views: tv_goVipCenter opens
 * VIPCenterActivity and closes this screen, and iv_closeVip just closes it.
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
 * 支付成功页面
 */
public class WebPaySuccessActivity extends BaseActivity{

    @BindView(R.id.tv_goVipCenter)
    TextView tvGoVipCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay_success);
        // Must follow setContentView so the annotated views exist when the field and click
        // handlers are bound.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_goVipCenter, R.id.iv_closeVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goVipCenter:
                navigateTo(activity, VIPCenterActivity.class);
                // Finishing after navigating keeps this screen off the back stack.
                finish();
                break;
            case R.id.iv_closeVip:
                finish();
                break;
        }
    }
}
