/*
 * Shows the user's health referrer. onResume reads the cached UserCenterModel; when docreferrerid
 * is "0" it shows the bind button and a not-bound message, otherwise it hides the button and shows
 * the referrer's name and id. The bind button requires a logged-in user and camera permission
 * before it opens ScanCodeActivity, and the close icon finishes the screen.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;

public class HealthyBindActivity extends BaseActivity {
    @BindView(R.id.iv_holder_img)
    ImageView iv_holder_img;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_text)
    TextView tv_text;


    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, HealthyBindActivity.class);
    }

    @OnClick({R.id.iv_close, R.id.tv_bind})
    public void onCLick(View view){
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_bind:
                // The click stops here when ensureLoggedIn returns false.
                if (!UserManager.getInstance().ensureLoggedIn()) return;
                // Without camera permission an explanation dialog comes first. Only its right
                // button starts the system request, and the scanner opens only after the request
                // is granted.
                if (!XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机权限使用说明：用于扫描二维码，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    navigateTo(activity, ScanCodeActivity.class);
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    // When the request is denied the user only sees a toast and
                                    // stays on this screen.
                                    ToastUtils.show("被拒绝");
                                }
                            });

                        }
                    });

                } else {
                    // Permission is already held, so the scanner opens directly.
                    navigateTo(activity,ScanCodeActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_bind);
        setTitleText("我的健康推荐人");
    }

    /**
     * Runs on every resume, so the text follows the cached model each time the screen returns to
     * the front, for example after ScanCodeActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserCenterModel userCenterModel = UserManager.getInstance().getUserCenterModel();
        //是否绑定健康推荐人
        if (TextUtils.equals(UserManager.getInstance().getUserCenterModel().docreferrerid, "0")) {
            tv_bind.setVisibility(View.VISIBLE);
            tv_text.setText("对不起，您还未绑定推荐人！");
        } else {
            tv_bind.setVisibility(View.GONE);
            // The "\r\n" puts the account id on a second line below the nickname.
            tv_text.setText("昵  称：" + userCenterModel.docreferrername + "\r\n" + "账  号：" + userCenterModel.docreferrerid);
        }
    }
}
