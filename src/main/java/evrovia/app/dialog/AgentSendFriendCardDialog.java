/*
 * Builds a study card link and lets the user copy it or share it. initView appends the card code,
 * the card password and the URL-encoded user name to a base URL read from SpUtil. The click
 * handler copies that link to the clipboard or shares it as a web page through ShareSDK's WeChat
 * platform. sharecardurl is built only in initView, so both actions depend on initView having run.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import evrovia.app.R;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;

public class AgentSendFriendCardDialog extends BaseDialog {
    /**
     * Card code, placed after cardcode= in the link without encoding.
     */
    String code;
    String passward;
    /**
     * Stays null if URLEncoder throws.
     */
    String sharecardurl;

    public AgentSendFriendCardDialog(@NonNull Context context, String code, String passward) {
        super(context);
        this.code = code;
        this.passward = passward;
    }

    @Override
    protected void initView(View view) {

        try {
            // Encodes the name as UTF-8 so spaces and non-ASCII characters survive as a query
            // value; for example, a space becomes +.
            String friendname = URLEncoder.encode(UserManager.getInstance().getName(), "utf-8");
            // The parameters start with &, so they are joined onto whatever the stored base value
            // already holds; with an empty stored value the link starts with &.
            sharecardurl =
                    SpUtil.getValue("sharecardurl", "").toString() +
                            "&scantype=5&cardcode=" + code +
                            "&cardpwd=" + passward +
                            "&friendname=" + friendname;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_agent_send_friend;
    }

    @OnClick({R.id.tv_wechat, R.id.tv_copy, R.id.tv_cancel, R.id.ll_layout, R.id.fl_layout})
    public void onClick(View view) {
        // Returns early when doubleClick() reports true.
        if (doubleClick()) return;
        switch (view.getId()) {
            case R.id.fl_layout:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_copy:
                SystemUtils.copyToClipboard(mContext, sharecardurl);
                dismiss();
                break;
            case R.id.tv_wechat:
                // Checked first so no share is tried without WeChat; after the toast the dialog
                // stays open.
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                sp.setTitle("我在【青松课堂】赠送了你一个会员，马上来领取");
                sp.setText("好朋友就是要一起进步，和我一起学习吧");
                // The app logo drawable is cast to BitmapDrawable to get its Bitmap; this throws
                // ClassCastException if the drawable is not a bitmap.
                sp.setImageData(((BitmapDrawable) mContext.getResources()
                        .getDrawable(R.mipmap.applogo)).getBitmap());
                sp.setUrl(sharecardurl);
                sp.setTitleUrl(sharecardurl);

                // SHARE_WEBPAGE makes the share a link using the title, text, image and URL set
                // above.
                sp.setShareType(Platform.SHARE_WEBPAGE);

                Platform pf = ShareSDK.getPlatform(Wechat.NAME);

                pf.share(sp);
                // The dialog closes as soon as share() is called and does not wait for a share
                // result.
                dismiss();
                break;
        }
    }
}
