package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.AppVersionUtils;
import evrovia.app.utils.SpUtil;

/**
 * 关于我们: app name and version, and the user agreement and privacy policy pages (the stored
 * des_rules address with id 15 and 100, as on the login screens).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleText("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本" + AppVersionUtils.getVersionName(this));
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> openRules(15));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openRules(100));
    }

    private void openRules(int id) {
        startActivity(new Intent(activity, WebActivity.class)
                .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=" + id));
    }
}
