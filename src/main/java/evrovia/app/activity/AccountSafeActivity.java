/*
 * Account-and-security screen. It binds its views, sets the title text, and sends each of three
 * tappable rows to its own screen through navigateTo. All three rows are routed by id through one
 * onClick handler.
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
 * 账户与安全
 */
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // bind must follow setContentView, because it looks the views up in the layout that was
        // just set. tvTitle stays null until this runs.
        ButterKnife.bind(this);
        tvTitle.setText("账号与安全");
    }

    @OnClick({R.id.rl_changePW, R.id.rl_changePhone, R.id.rl_accountRelevance})
    public void onClick(View view) {
        // The rows share this handler and are told apart by id. Any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_changePW:
                navigateTo(activity, ChangePWActivity.class);
                break;
            case R.id.rl_changePhone:
                navigateTo(activity, ChangeMobileActivity.class);
                break;
            case R.id.rl_accountRelevance:
                navigateTo(activity, AccountRelevanceActivity.class);
                break;
        }
    }
}
