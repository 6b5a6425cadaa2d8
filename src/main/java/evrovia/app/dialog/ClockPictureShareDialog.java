/*
 * Shows a ready-made picture in a dialog and lets the user send it as an image to WeChat chat or
 * Moments, or save it to the gallery. Both paths capture ll_share_img, the layout holding the
 * picture, as a bitmap through FileUtils, rather than sending the constructor's bitmap directly.
 * Sharing shows a loading indicator that the ShareSDK callbacks onComplete, onError and onCancel
 * dismiss, because share registers this dialog as the platform listener. Saving first checks
 * storage permissions and, if they are not both granted, explains their use in a tip dialog before
 * requesting them.
 */
package evrovia.app.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.LoadingDialogUtil;

public class ClockPictureShareDialog extends BaseDialog implements PlatformActionListener {
    @BindView(R.id.ll_share_img)
    LinearLayout ll_share_img;

    @BindView(R.id.iv_picture_share)
    ImageView iv_picture_share;

    Platform.ShareParams sp;

    /**
     * Picture passed in by the caller; initView shows it when it is not null.
     */
    private Bitmap bitmap;

    public ClockPictureShareDialog(@NonNull Context context, Bitmap bitmap) {
        super(context, R.style.dialog_style);
        this.bitmap = bitmap;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_clock_picture_share;
    }

    @Override
    protected void initView(View view) {
        if (bitmap != null)
            iv_picture_share.setImageBitmap(bitmap);
        // The image view is made visible even when no bitmap was given.
        iv_picture_share.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_wechat_circle, R.id.tv_wechat,R.id.tv_download ,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_wechat:
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                // Type 2 selects WeChat chat and type 1 selects Moments inside share.
                share(2);
                break;
            case R.id.tv_wechat_circle:
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                share(1);
                break;
            case R.id.tv_download:
                // Saving happens at once only when both write and read storage are already
                // granted; otherwise the request is made only after the user taps the right
                // button, and the left button just closes the tip.
                if (!XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new
                                    OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            // Captures the layout at grant time, so the saved
                                            // image shows what the layout displays at that moment.
                                            FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(ll_share_img), "evrovia");
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            ToastUtils.show("请您开启权限");
                                        }
                                    });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                } else {
                    FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(ll_share_img), "evrovia");
                }
                break;

        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Records a share_sign_in event for each completed share and closes the loading indicator
        // opened in share.
        EventReporter.reportEvent("share_sign_in");
        LoadingDialogUtil.dismissLoading();
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LoadingDialogUtil.dismissLoading();
    }

    /**
     * Type 1 targets Moments, type 2 targets WeChat chat, and any other value saves the bitmap and
     * targets QZone; onClick passes only 1 or 2. The layout params are read before the capture and
     * set back after sending.
     */
    private void share(int type) {
        ViewGroup.LayoutParams layoutParams = ll_share_img.getLayoutParams();
        LoadingDialogUtil.showLoading(mContext);
        Bitmap bitmap = FileUtils.getCacheBitmapFromView(ll_share_img);
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(bitmap);
        Platform platform;
        if (type == 1) {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (type == 2) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            FileUtils.saveBitmap(mContext, bitmap);
            platform = ShareSDK.getPlatform(QZone.NAME);
        }
        // Registering this dialog routes completion, error and cancel back here, which closes the
        // loading indicator.
        platform.setPlatformActionListener(this);
        //执行图文分享
        platform.share(sp);
        ll_share_img.setLayoutParams(layoutParams);
    }

    /**
     * Lets a caller close the loading indicator outside the ShareSDK callbacks.
     */
    public void dissmissProgressBar() {
        LoadingDialogUtil.dismissLoading();
    }
}
