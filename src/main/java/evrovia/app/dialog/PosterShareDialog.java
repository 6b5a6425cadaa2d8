/*
 * Shows a poster dialog that can share the poster to a WeChat chat or to Moments, or save it. Call
 * setLayout before a share button is tapped, because sharePicture draws frameLayout into a bitmap
 * through FileUtils.getCacheBitmapFromView. The save button only posts CodedValue(68) and leaves
 * the saving to whoever subscribes. Each share button first checks that WeChat is installed, then
 * shows a loading indicator and hands the image to ShareSDK. The platform listener hides the
 * loading indicator, dismisses the dialog and shows the result as a toast.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;

/**
 * 弹出框
 */
public class PosterShareDialog extends BaseDialog {
    public static final int TYPE_LIVESHARE = 1;
    /**
     * sharePicture calls addShare only when type equals this value.
     */
    public static final int TYPE_CLASSSHARE = 2;
    String columid;
    /**
     * Holds the poster view set by setLayout; it is null until then.
     */
    FrameLayout frameLayout;
    Platform.ShareParams sp;

    public PosterShareDialog(@NonNull Context context, int themeResId) {
        super(context);
    }

    /**
     * Holds the platform from the latest share; each share replaces its listener.
     */
    private Platform weChat;
    /**
     * Set by setLayout and 0 until then.
     */
    int type;

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_postershare;
    }

    @Override
    protected void initView(View v) {
    }

    @OnClick({R.id.tv_share_wechat_circle, R.id.tv_save_poster, R.id.tv_cancle_poster, R.id.tv_share_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle_poster:
                dismiss();
                break;
            case R.id.tv_save_poster:
                EventBus.getDefault().post(new CodedValue(68));
                dismiss();
                break;
            case R.id.tv_share_wechat:
                // The install check comes before the loading indicator, so when WeChat is missing
                // the user only sees a toast.
                if (AppInstallUtils.isWeChatInstalled(mContext)) {
                    sharePicture(0);
                } else {
                    ToastUtils.show("未检测到安装微信");
                }
                break;
            case R.id.tv_share_wechat_circle:
                if (AppInstallUtils.isWeChatInstalled(mContext)) {
                    sharePicture(1);
                } else {
                    ToastUtils.show("未检测到安装微信");
                }
                break;
        }
    }

    //type分享目标，0wechat,1wechatcircle
    private void sharePicture(int type) {
        // Each of the three listener callbacks hides this indicator again.
        LoadingDialogUtil.showLoading(mContext);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setWxMiniProgramType(0);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        // If drawing the bitmap throws, the exception is printed and the share still goes ahead
        // with no image data set.
        try {
            shareParams.setImageData(FileUtils.getCacheBitmapFromView(frameLayout));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 selects Wechat; any other value selects WechatMoments.
        weChat = ShareSDK.getPlatform(type == 0 ? Wechat.NAME : WechatMoments.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.debug("ShareSDK", "onComplete ----> " + " 分享成功");
                ToastUtils.show("分享成功");
                PosterShareDialog.this.dismiss();
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.debug("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                LoadingDialogUtil.dismissLoading();
                PosterShareDialog.this.dismiss();
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LoadingDialogUtil.dismissLoading();
                PosterShareDialog.this.dismiss();
                ToastUtils.show("分享取消");
            }
        });
        // share only starts the request, and the outcome arrives through the listener, so addShare
        // below runs before the share has finished.
        weChat.share(shareParams);
        if (this.type == TYPE_CLASSSHARE) {
            addShare();
        }
    }

    private void addShare() {
    }

    /**
     * Stores the view to capture, the share type and the column id; it must be called before the
     * share buttons are used.
     */
    public void setLayout(FrameLayout layout, int type, String columid) {
        this.frameLayout = layout;
        this.type = type;
        this.columid = columid;
    }
}
