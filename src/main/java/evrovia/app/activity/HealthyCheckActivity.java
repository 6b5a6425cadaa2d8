/*
 * Hub screen that routes taps on seven entries to other screens. Each tap must first pass a login
 * check and then a fast-click check before the switch runs. The product entry has an extra gate: a
 * user whose referrer id is "0" gets a dialog offering the binding screen instead. onResume shows
 * or hides the station entry from the cached user-center model, so the entry updates each time the
 * user returns to this screen.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;

public class HealthyCheckActivity extends BaseActivity {
  @BindView(R.id.tv_station) TextView tv_station;

  @OnClick({ R.id.tv_station, R.id.tv_info, R.id.tv_record, R.id.tv_order, R.id.tv_commission, R.id.tv_product, R.id.tv_team })
  public void onClick(View view) {
    // When ensureLoggedIn returns false the click stops here and no screen opens, so every case
    // below can read the user-center model.
    if (!UserManager.getInstance().ensureLoggedIn()) return;
    if (isFastClick()) return;
    switch (view.getId()) {
      case R.id.tv_commission:
        Intent intent = new Intent(activity, MyWalletActivity.class);
        // The wallet screen receives the extra "selector" with value 2.
        intent.putExtra("selector", 2);
        startActivity(intent);
        break;
      case R.id.tv_info:
        startActivity(HealthyInfoActivity.createIntent(activity));
        break;
      case R.id.tv_order:
        startActivity(HealthyOrderActivity.createIntent(activity));
        break;
      case R.id.tv_product:
        // A referrer id of exactly "0" blocks the product screen. A null id is not equal to "0",
        // so it goes straight to the product screen.
        if (TextUtils.equals(UserManager.getInstance().getUserCenterModel().docreferrerid, "0")) {
          DialogUtils.showTipDialog(activity, "您还未绑定推荐人，请先绑定推荐人!", "退出", "去绑定", new DialogUtils.DualClickListener() {

            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
              // Login is checked again when the dialog's right button is tapped, because that tap
              // happens later than the first check.
              if (!UserManager.getInstance().ensureLoggedIn()) return;
              startActivity(HealthyBindActivity.createIntent(activity));
            }
          });
        } else {
          startActivity(HealthyProductActivity.createIntent(activity));
        }

        break;
      case R.id.tv_record:
        startActivity(HealthyRecordActivity.createIntent(activity));
        break;
      case R.id.tv_station:
        startActivity(HealthyStationActivity.createIntent(activity));
        break;
      case R.id.tv_team:
        // The team screen is opened in its TYPE_MY_TEAM mode.
        startActivity(HealthyTeamActivity.createIntent(activity, HealthyTeamActivity.TYPE_MY_TEAM));
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_healthy_check);
    setStatusBarTransparent();
    setLightStatusBar();
  }

  @Override protected void onResume() {
    super.onResume();
    // This runs only for a logged-in user, since the model is read right after. The station entry
    // stays visible only when isbinddocchannel is true.
    if (UserManager.getInstance().isLoggedIn()) {
      tv_station.setVisibility(UserManager.getInstance().getUserCenterModel().isbinddocchannel ? View.VISIBLE : View.GONE);
    }
  }
}
