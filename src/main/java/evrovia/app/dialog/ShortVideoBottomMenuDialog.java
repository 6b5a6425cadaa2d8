/*
 * Offers two menu actions, each guarded by login and stored account flags before another screen
 * opens. The first action needs storage, camera and audio permissions. When they are missing, it
 * shows an explanation dialog and requests them, then runs the same login and ispin check as the
 * already-granted path before starting LuZhiVideoActivity. The second action picks a screen from
 * the stored anchorstatus value. ButterKnife fills ll_layout and fl_layout and routes both menu
 * taps to onClick through the generated binding.
 */
package evrovia.app.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.AuditStatusActivity;
import evrovia.app.activity.LecturePreviewActivity;
import evrovia.app.activity.LecturerAuthenticationActivity;
import evrovia.app.activity.LuZhiVideoActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class ShortVideoBottomMenuDialog extends BaseDialog {

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;

    public ShortVideoBottomMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        // The layout must contain ll_layout, fl_layout, tv_menu_1 and tv_menu_2, or the generated
        // binding throws when it looks them up.
        return R.layout.dialog_short_video_bottom_menu;
    }

    @Override
    protected void initView(View view) {
        // Tapping fl_layout closes the dialog. The empty listener makes ll_layout clickable, so it
        // takes its own taps; when it sits inside fl_layout, a tap on the menu area does not close
        // the dialog.
        fl_layout.setOnClickListener(view2 -> dismiss());
        ll_layout.setOnClickListener(view2 -> {
        });
    }


    @OnClick({R.id.tv_menu_1, R.id.tv_menu_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_1:
                // The check and the later request name the same three permissions; the direct path
                // below runs only when all three are already granted.
                if (!XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)) {
                    DialogUtils.showTitledTipDialog(getContext(), "温馨提示", "相机、存储权限使用说明：用于开启直播、视频、文件存储，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                            // The request starts only from onLeftClick; onRightClick does nothing,
                            // so that choice leaves the menu open with no request.
                            XXPermissions.with(mContext)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .permission(Manifest.permission.CAMERA)
                                    .permission(Manifest.permission.RECORD_AUDIO)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                                            // When ensureLoggedIn returns false, the menu is still
                                            // dismissed. When ispin is false, real-name
                                            // authentication opens with from=1, and the early
                                            // return skips dismiss, so this menu stays open behind
                                            // that screen.
                                            if (UserManager.getInstance().ensureLoggedIn()) {
                                                // The cast unboxes the stored flag, with false as
                                                // the default when nothing is stored.
                                                if (!(boolean) SpUtil.getValue("ispin", false)) {
                                                    mContext.startActivity(new Intent(mContext, RealNameAuthenActivity.class).putExtra("from", "1"));
                                                    return;
                                                }
                                                mContext.startActivity(new Intent(mContext, LuZhiVideoActivity.class));
                                            }
                                            dismiss();
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                                            // A refusal only shows a toast; the menu stays open so
                                            // the user can tap again.
                                            ToastUtils.show("被拒绝");
                                        }
                                    });
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                } else {
                    // Same login and ispin routing as in onGranted, for the case where the
                    // permissions were already granted.
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        if (!(boolean) SpUtil.getValue("ispin", false)) {
                            mContext.startActivity(new Intent(mContext, RealNameAuthenActivity.class).putExtra("from", "1"));
                            return;
                        }
                        mContext.startActivity(new Intent(mContext, LuZhiVideoActivity.class));
                    }
                    dismiss();
                }
                break;
            case R.id.tv_menu_2:
                // After login and the ispin check, anchorstatus picks the screen. Status 0 opens
                // lecturer authentication, 1 and 4 open the audit status screen with different
                // first arguments, and 3 opens the lecture preview. Any other value, including the
                // empty default, does nothing. Only the 3 branch dismisses this menu.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    if (!(boolean) SpUtil.getValue("ispin", false)) {
                        mContext.startActivity(new Intent(mContext, RealNameAuthenActivity.class).putExtra("from", "1"));
                    } else if (SpUtil.getValue("anchorstatus", "").toString().equals("0")) {
                        mContext.startActivity(new Intent(mContext, LecturerAuthenticationActivity.class));
                    } else if (SpUtil.getValue("anchorstatus", "").toString().equals("1")) {
                        mContext.startActivity(AuditStatusActivity.createIntent(mContext, 1, 2));
                    } else if (SpUtil.getValue("anchorstatus", "").toString().equals("3")) {
                        dismiss();
                        mContext.startActivity(LecturePreviewActivity.createIntent(mContext));
                    } else if (SpUtil.getValue("anchorstatus", "").toString().equals("4")) {
                        mContext.startActivity(AuditStatusActivity.createIntent(mContext, 3, 2));
                    }
                }
                break;
        }
    }
}
