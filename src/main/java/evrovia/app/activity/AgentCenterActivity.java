/*
 * Shows the signed-in merchant's home page: onCreate sets up a transparent status bar and a grey
 * toolbar, then fills the avatar and name from the UserManager singleton. onClick routes four
 * tappable views to the card-sharing, channel-management, study-card and wallet screens.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

/**
 * 商家主页
 */
public class AgentCenterActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);
        setTitleText("商家主页");
        setStatusBarTransparent();
        setLightStatusBar();
        view_please_holder.setVisibility(View.VISIBLE);
        setToolBarColor(R.color.grey_20);

        // Photo and name are read from UserManager only when the activity is created, so changes
        // made elsewhere show up only the next time this screen is created.
        GlideImageLoader2.loadBoyAvatar(iv_avatar, UserManager.getInstance().getPhoto());
        tv_name.setText(UserManager.getInstance().getName());
    }

    /**
     * Each id listed here needs a matching case below, or tapping it does nothing. Two targets are
     * opened by navigateTo with a class; the other two are opened through their own newIntent
     * factories.
     */
    @OnClick({R.id.iv_qr_code, R.id.tv_channel_manage, R.id.tv_study_card, R.id.tv_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qr_code:
                navigateTo(activity, CardShareActivity.class);
                break;
            case R.id.tv_channel_manage:
                startActivity(AgentChannelActivity.newIntent(activity));
                break;
            case R.id.tv_study_card:
                startActivity(AgentStudyCardActivity.newIntent(activity));
                break;
            case R.id.tv_account:
                navigateTo(activity, MyWalletActivity.class);
                break;
        }
    }
}
