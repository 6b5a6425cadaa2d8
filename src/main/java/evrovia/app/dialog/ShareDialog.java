/*
 * Shows a share sheet that sends one prepared Platform.ShareParams to ShareSDK platforms. A caller
 * builds the dialog, fills sp and currShareType by calling one of the setters (video, banner,
 * find, radio or active), then shows it. ButterKnife routes every button tap through
 * ShareDialog_ViewBinding to onClick. onClick checks that the client app is installed and shares
 * sp. Depending on the platform and currShareType, it also registers this dialog as
 * PlatformActionListener or starts a short timer. onComplete then updates the video model, posts
 * an EventBus event or reports an analytics event, according to currShareType.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.BannerModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class ShareDialog extends Dialog implements PlatformActionListener {

    /**
     * Parameters for the next share. This is null until a setter runs, and each setter replaces it
     * with a fresh object, so nothing from an earlier setter carries over.
     */
    Platform.ShareParams sp;

    Activity mContext;
    /**
     * Kept so onComplete can raise its share count; only setData assigns it.
     */
    NewVideoModel videoModel;
    CourseModel courseMode;
    /**
     * Holds one of the TYPE_SHARE_* values, set by the last setter called. It picks the WeChat
     * branch in onClick and the bookkeeping in onComplete. It stays 0 until a setter runs, and 0
     * matches no branch.
     */
    int currShareType;
    /**
     * Link built by setData; the other setters write their links straight into sp instead.
     */
    String url;
    /**
     * Holds the most recent WeChat timer; each wechatSubscribe call overwrites it with a new one.
     */
    Disposable subscribe;

    /**
     * Share kinds stored in currShareType; none of the setters here assigns TYPE_SHARE_CLASS.
     */
    public static final int TYPE_SHARE_VIDEO = 1;
    public static final int TYPE_SHARE_CLASS = 2;
    public static final int TYPE_SHARE_BANNER = 3;
    public static final int TYPE_SHARE_FIND = 4;
    public static final int TYPE_SHARE_RADIO = 5;
    public static final int TYPE_SHARE_ACTIVE = 6;

    private void addShare() {
        switch (currShareType) {
        }
    }

    /**
     * Ticks count from 0 and the first one arrives after one second, so tick 3 lands about four
     * seconds after the call. It runs addShare once and then disposes its own timer. Ticks are
     * emitted on the io scheduler and observed on the main thread.
     */
    private void wechatSubscribe() {
        // 每秒计时一次，第3秒时记录分享并结束计时
        final Disposable[] timer = new Disposable[1];
        // The one-element array lets the lambda reach the Disposable, which the subscribe call
        // only returns after the lambda has been created.
        subscribe = timer[0] =
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> {
                                    if (aLong == 3) {
                                        addShare();
                                        // Disposing inside the callback stops further ticks;
                                        // without it the interval keeps emitting until something
                                        // else disposes it.
                                        timer[0].dispose();
                                    }
                                });
    }

    /**
     * The Activity is kept as mContext for the inflater and for the install checks in onClick;
     * themeResId goes straight to Dialog.
     */
    public ShareDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 23 and above (greater than LOLLIPOP_MR1) is the status bar made translucent
        // for this window.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //设置透明背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflating with a null root drops the layout_* attributes of the layout's root view,
        // since no parent is available to apply them against.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        setContentView(view);
        // Binding must follow inflation, because ButterKnife looks up the button ids in this view
        // and attaches the handlers that call onClick.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_weibo, R.id.tv_qzone, R.id.tv_wechat_circle, R.id.tv_wechat, R.id.tv_qq, R.id.tv_cancel, R.id.rl_dismiss})
    public void onClick(View view) {
        // Every share branch reads sp. If no setter ran, sp is null, and the resulting exception
        // (for example from sp.setShareType) is caught below, so the dialog simply stays open.
        try {
            switch (view.getId()) {
                case R.id.tv_weibo:
                    // Each platform branch returns early with a toast when its client app is
                    // missing, leaving the dialog open so another target can be picked.
                    if (!AppInstallUtils.isWeiboInstalled(mContext)) {
                        ToastUtils.show("未检测到安装微博");
                        return;
                    }
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    // Registering this dialog sends ShareSDK's onComplete, onError and onCancel
                    // callbacks for this share back here.
                    weibo.setPlatformActionListener(this);
                    weibo.share(sp);
                    dismiss();
                    break;
                case R.id.tv_wechat:
                    if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    // Both WeChat targets set the webpage type before sharing; the Weibo, QQ and
                    // QZone branches send sp with whatever type it already has.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    // The WeChat branches differ by type. CLASS starts the timer without a
                    // listener, VIDEO uses both the listener and the timer, BANNER and ACTIVE use
                    // neither, and FIND and RADIO use only the listener. A currShareType matching
                    // none of them shares nothing but still dismisses.
                    if (currShareType == TYPE_SHARE_CLASS) {
                        ShareSDK.getPlatform(Wechat.NAME).share(sp);
                        wechatSubscribe();
                    } else if (currShareType == TYPE_SHARE_VIDEO) {
                        Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                        wechatPlatform.setPlatformActionListener(this);
                        wechatPlatform.share(sp);
                        wechatSubscribe();
                    } else if (currShareType == TYPE_SHARE_BANNER || currShareType == TYPE_SHARE_ACTIVE) {
                        Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                        wechatPlatform.share(sp);
                    } else if (currShareType == TYPE_SHARE_FIND || currShareType == TYPE_SHARE_RADIO) {
                        Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                        wechatPlatform.setPlatformActionListener(this);
                        wechatPlatform.share(sp);
                    }
                    dismiss();
                    break;
                case R.id.tv_qq:
                    if (!AppInstallUtils.isQQInstalled(mContext)) {
                        ToastUtils.show("未检测到安装QQ");
                        return;
                    }
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(sp);
                    dismiss();
                    break;
                case R.id.tv_wechat_circle:
                    if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                        ToastUtils.show("未检测到安装微信");
                        return;
                    }
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    // No listener is registered here for Moments; for VIDEO and CLASS, the timer
                    // is what later calls addShare.
                    ShareSDK.getPlatform(WechatMoments.NAME).share(sp);
                    if (currShareType == TYPE_SHARE_VIDEO || currShareType == TYPE_SHARE_CLASS) {
                        wechatSubscribe();
                    }
                    dismiss();
                    break;
                case R.id.tv_qzone:
                    if (!AppInstallUtils.isQQInstalled(mContext)) {
                        ToastUtils.show("未检测到安装QQ");
                        return;
                    }
                    Platform qz = ShareSDK.getPlatform(QZone.NAME);
                    qz.setPlatformActionListener(this);
                    qz.share(sp);
                    dismiss();
                    break;
                // The cancel text and the rl_dismiss area both just close the dialog.
                case R.id.tv_cancel:
                case R.id.rl_dismiss:
                    dismiss();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置视频分享
     */
    public void setData(NewVideoModel model) {
        currShareType = TYPE_SHARE_VIDEO;
        videoModel = model;
        // Example: a stored VIDEOSHARE value P, model id 7 and user id 42 give P&id=7&tid=42, with
        // P trimmed first. The same string becomes both the link and the title link.
        url = SpUtil.getValue("VIDEOSHARE", "").toString().trim() + "&id=" + model.id + "&tid=" + UserManager.getInstance().getUserId();
        sp = new Platform.ShareParams();
        sp.setTitle(model.title);
        sp.setText("");
        sp.setImageUrl(model.coverurl);
        sp.setUrl(url);
        sp.setTitleUrl(url);
    }

    /**
     * Banner shares use jump_url unchanged, with no id or user parameters appended, and remark
     * becomes the body text.
     */
    public void setBannerDetail(BannerModel bannerDetail) {
        currShareType = TYPE_SHARE_BANNER;
        sp = new Platform.ShareParams();
        sp.setTitle(bannerDetail.title);
        sp.setText(bannerDetail.remark);
        sp.setImageUrl(bannerDetail.img_urlfileurl);
        sp.setUrl(bannerDetail.jump_url);
        sp.setTitleUrl(bannerDetail.jump_url);
    }

    /**
     * 广场的分享
     */
    public void setFindData(NewsCenterModel model, String imgurl) {
        // The title fills both the title and the body text.
        currShareType = TYPE_SHARE_FIND;
        sp = new Platform.ShareParams();
        sp.setTitle(model.title);
        sp.setText(model.title);
        // A null imgurl leaves the image unset rather than passing null through.
        if (imgurl != null)
            sp.setImageUrl(imgurl);
        // Unlike VIDEOSHARE, the newsshare prefix is not trimmed, and tid is appended whether or
        // not a user is logged in.
        sp.setUrl(SpUtil.getValue("newsshare", "").toString() + "&id=" + model.id + "&tid=" + UserManager.getInstance().getUserId());
        sp.setTitleUrl(SpUtil.getValue("newsshare", "").toString() + "&id=" + model.id + "&tid=" + UserManager.getInstance().getUserId());
    }

    public void setRadioDetailData(RadioListModel.RadioModel radioDTO) {
        currShareType = TYPE_SHARE_RADIO;
        sp = new Platform.ShareParams();
        sp.setTitle(radioDTO.title);
        sp.setText("知行书苑《每日电台》");
        // Logged-in users add tid, a UTF-8 URL-encoded name and a UTF-8 URL-encoded photo value.
        // If encoding throws, neither link is set.
        if (UserManager.getInstance().isLoggedIn()) {
            try {
                // URL encoding turns unsafe characters into escapes, for example a space becomes +
                // (so a name "a b" is sent as a+b). String.valueOf turns a null photo into the
                // text null before it is encoded.
                sp.setUrl(SpUtil.getValue("radiourl", "").toString() + "&id=" + radioDTO.id + "&tid=" + UserManager.getInstance().getUserId() + "&username=" + URLEncoder.encode(UserManager.getInstance().getName(), "utf-8") + "&userprofile=" + URLEncoder.encode(String.valueOf(UserManager.getInstance().getPhoto()), "utf-8"));
                sp.setTitleUrl(SpUtil.getValue("radiourl", "").toString() + "&id=" + radioDTO.id + "&tid=" + UserManager.getInstance().getUserId() + "&username=" + URLEncoder.encode(UserManager.getInstance().getName(), "utf-8") + "&userprofile=" + URLEncoder.encode(String.valueOf(UserManager.getInstance().getPhoto()), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // Logged-out users get only the id appended, with no tid or user fields.
            sp.setUrl(SpUtil.getValue("radiourl", "").toString() + "&id=" + radioDTO.id);
            sp.setTitleUrl(SpUtil.getValue("radiourl", "").toString() + "&id=" + radioDTO.id);
        }
        // The image is set in both branches, even when encoding failed and no link was set.
        sp.setImageUrl(radioDTO.imgurl);
    }

    /**
     * 设置活动分享
     */
    public void setActiveData(ActivityModel activeModel) {
        currShareType = TYPE_SHARE_ACTIVE;
        sp = new Platform.ShareParams();
        sp.setTitle(activeModel.title);
        sp.setText("知行书苑，正在静静地等你到来……");
        sp.setImageUrl(activeModel.coverimgfileurl);
        // tid is added only for a logged-in user. For example, prefix A and id 5 give A&id=5 when
        // logged out, and A&id=5&tid=42 when logged in as user 42.
        sp.setUrl(SpUtil.getValue("activitydetails", "").toString() + "&id=" + activeModel.id + (UserManager.getInstance().isLoggedIn() ? ("&tid=" + UserManager.getInstance().getUserId()) : ""));
        sp.setTitleUrl(SpUtil.getValue("activitydetails", "").toString() + "&id=" + activeModel.id + (UserManager.getInstance().isLoggedIn() ? ("&tid=" + UserManager.getInstance().getUserId()) : ""));
    }

    /**
     * Runs only for shares where this dialog was registered as listener. For VIDEO it raises the
     * model's share count in place and posts the model on the EventBus. For CLASS it reports a
     * share_course event carrying the course title. Every type then shows the success toast and
     * calls addShare.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Logger.debug("sharedialog", "onComplete: " + i);
        if (currShareType == TYPE_SHARE_VIDEO) {
            videoModel.shares++;
            EventBus.getDefault().post(new CodedValue(48, -1, videoModel));
        } else if (currShareType == TYPE_SHARE_CLASS) {
            HashMap<String, String> params = new HashMap<>();
            params.put("course_title", courseMode.title);
            EventReporter.reportEventWithParams("share_course", params);
        }

        ToastUtils.show("分享成功");
        addShare();
    }

    /**
     * Errors and cancellations are only logged; no toast, counter or event follows.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.debug("sharedialog", "onError: " + throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger.debug("sharedialog", "onCancel: " + i);
    }
}
