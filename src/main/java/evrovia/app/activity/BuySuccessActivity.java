/*
 * Shows a purchase-result screen with one toolbar action, the right-hand yellow text, which just
 * finishes the activity. The left toolbar icon is hidden.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class BuySuccessActivity extends BaseActivity {

    private void onCompleteClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_success);
        setTitleText("购买结果");
        setRightTextClick("完成", this::onCompleteClick);
        iv_left_icon.setVisibility(View.GONE);
        tv_right_text.setTextColor(ContextCompat.getColor(activity, R.color.yellow_19));
    }
}
