/*
 * Shows a QR code for one activity id. The user can share the framed code area as an image through
 * ShareSDK's Wechat platform or save it to the gallery. initView draws the code into iv_qr_code.
 * The share and save buttons both check storage permissions first, explain and request them
 * through XXPermissions when missing, then call operaImage, which captures ll_qr as a bitmap.
 * Sharing shows a loading dialog, and each share callback (complete, error or cancel) closes it
 * and shows a toast.
 */
package evrovia.app.dialog;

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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;

public class ActiveQrCodeDialog extends BaseDialog {

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;

    /**
     * Activity id appended to the QR content; set only by the constructor.
     */
    int id;

    public ActiveQrCodeDialog(@NonNull Context mContext, int id) {
        super(mContext);
        this.id = id;
    }

    /**
     * Platform used by the most recent share, replaced on each sharePicture call.
     */
    private Platform weChat;

    /**
     * @param share true 分享  false 保存
     */
    private void operaImage(boolean share) {
        if (share) {
            // Only type 0 is passed here, which selects the Wechat chat platform rather than
            // moments.
            sharePicture(0);
        } else {
            // Saving captures ll_qr at its current layout, without the size pinning that sharing
            // does first.
            FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(ll_qr), "examplecorp");
        }
    }

    /**
     * Type 0 picks Wechat.NAME; any other value picks WechatMoments.NAME.
     */
    private void sharePicture(final int type) {
        // The loading dialog stays up until one of the listener callbacks below dismisses it.
        LoadingDialogUtil.showLoading(mContext);
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxMiniProgramType(0);
        sp.setShareType(Platform.SHARE_IMAGE);
        // Fixes ll_qr's width and height to its current measured pixels before capture. For
        // example, a measured 300 by 400 becomes layout params of 300 and 400.
        ViewGroup.LayoutParams layoutParams = ll_qr.getLayoutParams();
        layoutParams.width = ll_qr.getMeasuredWidth();
        layoutParams.height = ll_qr.getMeasuredHeight();
        ll_qr.setLayoutParams(layoutParams);

        final Bitmap bitmap = FileUtils.getCacheBitmapFromView(ll_qr);
        // If setImageData throws, the exception is only printed and the share still goes ahead.
        try {
            sp.setImageData(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weChat = ShareSDK.getPlatform(type == 0 ? Wechat.NAME : WechatMoments.NAME);
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.debug("ShareSDK", "onComplete ----> " + " 分享成功");
                ToastUtils.show("分享成功");
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.debug("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

                LoadingDialogUtil.dismissLoading();
                ToastUtils.show("分享取消");
            }
        };
        // The listener is attached before share is called, so the result callbacks reach this
        // instance.
        weChat.setPlatformActionListener(listener);
        weChat.share(sp);
    }

    @Override
    protected void initView(View view) {
        // The QR content is the query string with the activity id appended. The image is 265 dp
        // square, converted to pixels by ImageUtils.dpToPx.
        iv_qr_code.setImageBitmap(CodeUtils.createImage("https://scanurl.apphost.example/?scantype=4&activityid=" + id, ImageUtils.dpToPx(mContext, 265.0F), ImageUtils.dpToPx(mContext, 265.0F), null));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_active_qrcode;
    }

    @OnClick({R.id.ll_layout, R.id.iv_dismiss, R.id.tv_wechat, R.id.tv_save})
    public void onClick(View view) {
        // If doubleClick reports true, the tap is dropped before any branch runs.
        if (doubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_wechat://分享
                // The prompt is skipped only when both storage permissions are granted. Otherwise
                // the explanation dialog appears first, and the request starts only from its right
                // button.
                if (!XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext).permission("android.permission.WRITE_EXTERNAL_STORAGE").permission("android.permission.READ_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {

                                    operaImage(true);
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {

                                    ToastUtils.show("请您开启权限");
                                }
                            });
                        }
                    });
                } else {
                    operaImage(true);
                }
                break;
            case R.id.tv_save://保存
                // Same permission flow as sharing, but it ends in operaImage(false) to save
                // instead.
                if (!XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext).permission("android.permission.WRITE_EXTERNAL_STORAGE").permission("android.permission.READ_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {

                                    operaImage(false);
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {

                                    ToastUtils.show("请您开启权限");
                                }
                            });
                        }
                    });
                } else {
                    operaImage(false);
                }
                break;
        }
    }
}
