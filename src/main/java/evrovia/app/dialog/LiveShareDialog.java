/*
 * Every share target reads fields that setData or setClassDetailData filled. The two WeChat
 * buttons share the prepared ShareParams, copy-link puts url on the clipboard, and the poster
 * button opens the poster screen. Each setter builds url first; fill then copies it, together with
 * the other values, into the fields and a fresh ShareParams, so the last setter call wins.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.CreatePosterActivity;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/**
 * Share sheet of a live room (setData) or, in a fullscreen course, of a course (setClassDetailData).
 * shareType: 1 portrait and 2 landscape for viewers, 3 portrait and 4 landscape on the lecturer's
 * push screen. Landscape types open at the right edge, portrait types at the bottom. The data may
 * be set before or after show(); the buttons read it when tapped.
 */
public class LiveShareDialog extends Dialog implements View.OnClickListener {

    Activity mContext;
    int shareType;
    /**
     * Rebuilt by every fill call; a WeChat tap uses whatever it holds at that moment.
     */
    Platform.ShareParams sp;
    String url;
    String title;
    String coverUrl;
    String id;
    /**
     * PosterShareDialog.TYPE_LIVESHARE for rooms, TYPE_CLASSSHARE for courses.
     */
    int posterType;

    public LiveShareDialog(@NonNull Activity context, int shareType) {
        super(context, R.style.dialog_style);
        mContext = context;
        this.shareType = shareType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Types 2 and 4 open at the right edge (END); every other value, including an unknown one,
        // opens at the bottom.
        getWindow().setGravity(shareType == 2 || shareType == 4 ? Gravity.END : Gravity.BOTTOM);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_class, null);
        setContentView(view);
        view.findViewById(R.id.tv_poster).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_copyLink).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.rl_dismiss).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
            case R.id.tv_wechat_circle:
                // Returns without dismiss, so the sheet stays open after the toast.
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                // SHARE_WEBPAGE makes the platform use the url, title, text and image that fill
                // set.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // One case serves both buttons; the clicked id picks Wechat for friends or
                // WechatMoments for moments.
                ShareSDK.getPlatform(view.getId() == R.id.tv_wechat ? Wechat.NAME : WechatMoments.NAME).share(sp);
                dismiss();
                break;
            case R.id.tv_copyLink:
                // Cast to android.text.ClipboardManager, which the clipboard service object also
                // is; its setText stores url as plain text.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setText(url);
                    ToastUtils.show("复制成功");
                }
                dismiss();
                break;
            case R.id.tv_poster:
                // Only when ensureLoggedIn returns true does the poster screen start and the
                // dialog close.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    mContext.startActivity(CreatePosterActivity.newIntent(mContext, coverUrl, title, url, id, posterType));
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
            case R.id.rl_dismiss:
                dismiss();
                break;
        }
    }

    /**
     * 直播间分享. The link is the "liveshare" base with the room id, plus the sharer when logged in.
     */
    public void setData(String title, String coverUrl, String roomId, String introduction) {
        // With base B (trimmed), room 7 and logged-in user 3, this gives B&id=7&tid=3; logged out,
        // it gives B&id=7. Only & separators are added, never ?.
        url = SpUtil.getValue("liveshare", "").toString().trim() + "&id=" + roomId
                + (UserManager.getInstance().isLoggedIn() ? "&tid=" + UserManager.getInstance().getUserId() : "");
        fill(title, coverUrl, roomId, introduction, PosterShareDialog.TYPE_LIVESHARE);
    }

    /**
     * 课程分享, the same link ClassShareDialog.setChildDetailData builds.
     */
    public void setClassDetailData(GetChildDetailModel childDetailData) {
        GetChildDetailModel.ChildsBean curriculum = childDetailData.curriculum;
        // Uses the same pattern with the course id, then appends the fixed scantype=3 and type=2,
        // e.g. C&id=5&tid=3&scantype=3&type=2.
        url = SpUtil.getValue("curriculumshare", "").toString().trim() + "&id=" + curriculum.id
                + (UserManager.getInstance().isLoggedIn() ? "&tid=" + UserManager.getInstance().getUserId() : "")
                + "&scantype=3&type=2";
        fill(curriculum.title, curriculum.coverimgfileurl, curriculum.id, curriculum.introduction, PosterShareDialog.TYPE_CLASSSHARE);
    }

    private void fill(String title, String coverUrl, String id, String introduction, int posterType) {
        this.title = title;
        this.coverUrl = coverUrl;
        this.id = id;
        this.posterType = posterType;
        sp = new Platform.ShareParams();
        sp.setTitle(title);
        // An empty or null introduction falls back to the title as the share text.
        sp.setText(TextUtils.isEmpty(introduction) ? title : introduction);
        sp.setImageUrl(coverUrl);
        sp.setUrl(url);
        // The same url serves as both the page link and the title link.
        sp.setTitleUrl(url);
    }
}
