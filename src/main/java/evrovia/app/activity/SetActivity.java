/*
 * Settings screen that sends row taps to other screens, opens account-related screens only after a
 * login check, and toggles two preferences stored through SpUtil under "isOpenPush" and
 * "isUserRecommend". onResume reads both stored values into the pushEnabled and recommendEnabled
 * flags and their checkboxes. Each later tap flips the flag, writes the new value and updates the
 * checkbox, so flag, checkbox and storage stay in step. Logging out goes through a confirm dialog,
 * after which the screen closes.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ClearCacheDialog;
import evrovia.app.utils.AppVersionUtils;
import evrovia.app.utils.AppUpdateChecker;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_versionCode)
    TextView tv_version;
    @BindView(R.id.tv_quitLogin)
    TextView tv_quitLogin;
    @BindView(R.id.cb_receive_push)
    CheckBox cb_receive_push;
    @BindView(R.id.cb_user_recommend)
    CheckBox cb_user_recommend;
    /**
     * Mirrors the stored "isOpenPush" value: onResume loads it (true when nothing is stored) and
     * each tap on the push row flips it.
     */
    boolean pushEnabled;

    private void updateVersionText() {
        tv_version.setText("当前版本" + AppVersionUtils.getVersionName(this));
    }

    /**
     * Only the right-hand button acts: it logs the user out through UserManager and then closes
     * this screen, while the left-hand handler is empty.
     */
    private void showLogoutDialog() {
        DialogUtils.showConfirmDialog(
                activity,
                "确定退出？",
                "取消",
                "确定",
                true,
                new DialogUtils.DualClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        UserManager.getInstance().logout(activity);
                        finish();
                    }
                });
    }

    /**
     * One handler serves every settings row, and the id of the tapped view picks the action.
     */
    @OnClick({R.id.rl_aboutUs, R.id.rl_accountManager, R.id.rl_address_manager,
            R.id.rl_pay_set, R.id.rl_set_cleaCache, R.id.tv_quitLogin,
            R.id.rl_receive_push, R.id.rl_user_recommend, R.id.rl_checkUpdata})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_checkUpdata:
                AppUpdateChecker.checkUpdate(activity);


                break;

            case R.id.rl_aboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.rl_accountManager:
                // Account management, pay settings and the address list open only when
                // ensureLoggedIn returns true; otherwise nothing is started here.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    navigateTo(this, AccountSafeActivity.class);
                }
                break;
            case R.id.rl_pay_set:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    navigateTo(activity, PaySetActivity.class);
                }
                break;
            case R.id.tv_quitLogin:
                showLogoutDialog();
                break;
            case R.id.rl_receive_push:
                // The branch follows the state before the tap: while push is enabled, this tap
                // turns it off by stopping JPush and storing false.
                if (pushEnabled) {
                    JPushInterface.stopPush(activity);
                    SpUtil.putValue("isOpenPush",
                            false);
                    cb_receive_push.setChecked(false);

                } else {
                    //恢复接收
                    if (JPushInterface.isPushStopped(activity)) {
                        JPushInterface.resumePush(activity);
                    }

                    SpUtil.putValue("isOpenPush",
                            true);
                    cb_receive_push.setChecked(true);

                }
                // The flip comes after the branch so the next tap takes the other one; e.g. with
                // true, JPush is stopped, false is stored, and the flag becomes false.
                pushEnabled = !pushEnabled;
                break;
            case R.id.rl_set_cleaCache:
                ClearCacheDialog clearCacheDialog = new ClearCacheDialog(this, R.style.dialog_style);
                clearCacheDialog.show();

                break;
            case R.id.rl_user_recommend:

                // Same toggle pattern as push, but only the stored flag and the checkbox change;
                // no SDK call is made.
                if (recommendEnabled) {
                    SpUtil.putValue("isUserRecommend",
                            false);
                    cb_user_recommend.setChecked(false);

                } else {

                    SpUtil.putValue("isUserRecommend",
                            true);
                    cb_user_recommend.setChecked(true);

                }
                recommendEnabled = !recommendEnabled;
                break;
            case R.id.rl_address_manager:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    startActivity(MyAddressListActivity.createIntent(activity, 1));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setTitleText("设置");

        updateVersionText();
        // The logout button is made visible only for a logged-in user; otherwise it keeps whatever
        // visibility the layout gives it.
        if (UserManager.getInstance().isLoggedIn()) {
            tv_quitLogin.setVisibility(View.VISIBLE);
        }
    }

    boolean recommendEnabled;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once in onCreate, so the checkbox always shows the
        // stored value when the screen comes back to the front.
        pushEnabled = (boolean) SpUtil.getValue("isOpenPush", true);
        cb_receive_push.setChecked(pushEnabled);

        // The recommendation flag defaults to false when nothing is stored, unlike push, which
        // defaults to true.
        recommendEnabled = (boolean) SpUtil.getValue("isUserRecommend", false);
        cb_user_recommend.setChecked(recommendEnabled);
    }

}
