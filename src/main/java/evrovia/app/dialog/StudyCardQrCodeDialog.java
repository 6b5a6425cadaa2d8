/*
 * Builds a QR code for a study-card link, shows it in a dialog, and lets the user copy the link,
 * save the QR panel to the gallery, or share the link to WeChat. initView builds shareUrl from the
 * stored base URL and the card id, and both sharing and drawing the code depend on it. Saving and
 * sharing go through the same storage-permission gate in onClick: if permission is missing, an
 * explanation dialog appears first, and the system request is made only after the user agrees.
 * After the check, control passes to operaImage, which either saves or shares.
 */
package evrovia.app.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;

public class StudyCardQrCodeDialog extends BaseDialog {
    /**
     * Null until initView runs; sharePicture sends this exact value as the shared link.
     */
    String shareUrl;
    int id;
    /**
     * Both views are filled in by the generated binding before initView reads them.
     */
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;

    public StudyCardQrCodeDialog(@NonNull Context context,int id) {
        super(context);
        this.id = id;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_study_card_qrcode;
    }

    @Override
    protected void initView(View view) {
        // The stored base URL plus the card id; for example, a stored value "base?k=v" and id 7
        // give "base?k=v&id=7", because "&" is added whatever the stored value ends with.
        shareUrl = SpUtil.getValue("studycardurl","").toString()+"&id="+id;

        // The 265 dp square is converted to pixels so the code keeps the same on-screen size at
        // any density; the null argument means no logo is drawn in the centre.
        Bitmap qrCode = CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(mContext,265.0F), ImageUtils.dpToPx(mContext,265.0F), null);
        iv_qr_code.setImageBitmap(qrCode);
    }

    /**
     * false saves a snapshot of the QR panel and closes the dialog; true shares a link and leaves
     * the dialog open.
     */
    private void operaImage(boolean isWechatFriend){
        if (!isWechatFriend){
            // Captures ll_qr as currently drawn, including the QR code and anything else inside
            // that panel.
            FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(ll_qr), "evrovia");
            dismiss();
        }else {
            sharePicture(0);
        }
    }

    /**
     * Shares a WeChat web-page card whose link is shareUrl and whose picture is a bundled icon,
     * not the generated QR code; it stops with a toast when WeChat is not installed.
     */
    private void sharePicture(int type){
        if (!AppInstallUtils.isWeChatInstalled(mContext)){
            ToastUtils.show("未检测到安装微信");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.icon_share_study_card);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("360学习卡优惠促销等您来抢！");
        params.setText("睿智灯塔 智慧传家");
        params.setImageData(bitmap);
        params.setUrl(shareUrl);
        params.setTitleUrl(shareUrl);
        // With the web-page type, the URL is what opens when the card is tapped, and the image
        // data is shown as the card's picture.
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.share(params);
    }



    /**
     * One handler serves all six bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_dismiss, R.id.ll_layout, R.id.ll_qr,R.id.tv_wechat,R.id.tv_save,R.id.tv_copy})
    public void onClick(View view) {

        if (doubleClick()) return;

        switch (view.getId()) {
            // The close icon and the outer layout both close the dialog.
            case R.id.iv_dismiss:
            case R.id.ll_layout:
                dismiss();
                break;

            // The QR panel has a click binding but no action.
            case R.id.ll_qr://点击二维码图片
                break;

            case R.id.tv_wechat:
                // Both storage permissions must already be granted to skip the prompt; the
                // explanation dialog's left button ("think again") does nothing, and only the
                // right button ("agree") starts the system request.
                if (!XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                                            // Runs only after the request reports a grant, so the
                                            // share happens without a second tap.
                                            operaImage(true);
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                                            // On denial the user only sees a toast, and the dialog
                                            // stays open.
                                            ToastUtils.show("请您开启权限");
                                        }
                                    });
                        }
                    });

                } else {
                    operaImage(true);
                }
                break;

            // Same permission gate as the WeChat branch; the only difference is that the granted
            // path saves instead of sharing.
            case R.id.tv_save:
                if (!XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtils.showTitledTipDialog(mContext, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(mContext)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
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
            case R.id.tv_copy:
                // Builds the link again from storage rather than using shareUrl; the result is the
                // same unless the stored value changed after initView.
                SystemUtils.copyToClipboard(mContext, SpUtil.getValue("studycardurl","").toString()+"&id="+id);
                dismiss();
                break;
        }
    }
}
