/*
 * Offers a choice between camera and album, each gated on camera and storage permissions. When the
 * permissions are already held, a tap posts a CodedValue on the default EventBus, 53 for camera
 * and 54 for album, and then dismisses. Otherwise it first shows a tip dialog explaining why the
 * permissions are used. Only that dialog's right-hand button starts the XXPermissions request, and
 * its grant callback posts the same event and dismisses. Cancel only dismisses. Whatever reacts to
 * the posted values is an EventBus subscriber, not this class.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;

public class OpenCameraOrAlbumDialog extends BaseDialog {
    private Context context;

    public OpenCameraOrAlbumDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_realname;
    }

    @Override
    protected void initView(View view) {
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isGranted with several names is true only when every one is held, so lacking any
                // of the three leads to the explanation dialog.
                if (!XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "相机、存储权限使用说明：用于拍摄、获取证件图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            // Requests four permissions in one call, one more than the check above
                            // covers. onGranted receives the names that were granted and whether
                            // all of them were.
                            XXPermissions.with(mContext)
                                    .permission("android.permission.CAMERA")
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                                            ToastUtils.show("请您开启权限");
                                        }

                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            // Proceeds only when camera is among the granted
                                            // names, so a grant of storage alone leaves this
                                            // dialog open with no event posted.
                                            if (!permissions.contains("android.permission.CAMERA")) {
                                                return;
                                            }
                                            EventBus.getDefault().post(new CodedValue(53));
                                            dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                    // Returns so that no event is posted until the permission flow above
                    // completes.
                    return;
                }
                // Permissions are already held, so 53 is posted straight away, followed by
                // dismiss.
                EventBus.getDefault().post(new CodedValue(53));
                dismiss();
            }
        });

        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "相机、存储权限使用说明：用于拍摄、获取证件图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext)
                                    .permission("android.permission.CAMERA")
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                                            ToastUtils.show("请您开启权限");
                                        }

                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            // Unlike the camera branch, this posts 54 for any
                                            // grant, whatever the granted list holds.
                                            EventBus.getDefault().post(new CodedValue(54));
                                            dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                    return;
                }
                EventBus.getDefault().post(new CodedValue(54));
                dismiss();
            }
        });

        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without posting any event.
                dismiss();
            }
        });
    }
}
