/*
 * Builds a share dialog for either a promotion item or a course, then sends the prepared share
 * parameters to WeChat chat or Moments, copies the link, or opens the poster screen. One of the
 * three setters must run before any share button is tapped, because each setter fills the share
 * parameters sp, the share type and, for courses, the link url that onClick reads. The course
 * setters also change tv_poster, which ButterKnife binds in onCreate, so they can run only once
 * the dialog has been created. A WeChat share of a promotion starts a timer that reports the share
 * to the server about four seconds later.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.activity.CreatePosterActivity;
import evrovia.app.model.CourseModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.PromotionClassModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/**
 * 分享Dialog
 * 推广就加 promotionClassModel
 * 非推广就加 coures childCoures mode
 */
public class ClassShareDialog extends Dialog implements PlatformActionListener {

    /**
     * Activity used to inflate the layout, look up the clipboard service and start the poster
     * activity.
     */
    Activity mContext;


    /**
     * Values of currShareType; the field stays 0, which matches neither, until a setter runs.
     */
    public static final int TYPE_SHARE_PROMOTION = 1;
    public static final int TYPE_SHARE_CLASS = 2;
    int currShareType;

    /**
     * Set only by setChildDetailData; when it is not null, the poster button builds its poster
     * from its curriculum.
     */
    GetChildDetailModel childDetailData;

    CourseModel courseMode;

    /**
     * Course share link built by the course setters; it stays null for promotion shares, which use
     * promotionClassModel.shareurl instead.
     */
    String url;

    PromotionClassModel promotionClassModel;

    /**
     * Share parameters rebuilt by each setter and reused by both WeChat buttons, which only set
     * the share type before sending.
     */
    Platform.ShareParams sp;
    @BindView(R.id.tv_poster)
    TextView tv_poster;

    public ClassShareDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LOLLIPOP_MR1 is API 22, so the translucent status bar applies from API 23 upward.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_class, null);
        setContentView(view);
        // Binds tv_poster and the click handlers from the inflated view; tv_poster is null until
        // this runs.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_wechat_circle, R.id.tv_wechat, R.id.tv_copyLink, R.id.tv_cancel, R.id.tv_poster, R.id.rl_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // Returns before sp is touched, so the dialog stays open when WeChat is missing.
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform weChatFriend = ShareSDK.getPlatform(Wechat.NAME);
                weChatFriend.share(sp);
                // Only promotion shares start the delayed server report; course shares are logged
                // in onComplete instead.
                if (currShareType == TYPE_SHARE_PROMOTION) {
                    wechatSubscribe();
                }
                dismiss();
                break;
            case R.id.tv_wechat_circle:
                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform weChatCircle = ShareSDK.getPlatform(WechatMoments.NAME);
                weChatCircle.share(sp);
                if (currShareType == TYPE_SHARE_PROMOTION) {
                    wechatSubscribe();
                }
                dismiss();
                break;
            case R.id.tv_copyLink:
                // The promotion shareurl or the course url is copied, depending on the share type;
                // with neither type set nothing is copied, but the success toast still shows.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    switch (currShareType) {
                        case TYPE_SHARE_PROMOTION:
                            cmb.setText(promotionClassModel.shareurl);
                            break;
                        case TYPE_SHARE_CLASS:
                            cmb.setText(url);
                            break;
                    }
                    ToastUtils.show("复制成功");

                }
                dismiss();
                break;
            case R.id.rl_dismiss:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_poster:
                // When the user is not logged in, this case does nothing and the dialog stays
                // open.
                if (UserManager.getInstance().isLoggedIn()) {
                    // Each model that has been set starts a poster screen with its cover, title
                    // and id plus the course url.
                    if (courseMode != null)
                        mContext.startActivity(CreatePosterActivity.newIntent(mContext, courseMode.coverimgfileurl, courseMode.title, url, courseMode.id, PosterShareDialog.TYPE_CLASSSHARE));
                    if (childDetailData != null) {
                        GetChildDetailModel.ChildsBean curriculum = childDetailData.curriculum;
                        mContext.startActivity(CreatePosterActivity.newIntent(mContext, curriculum.coverimgfileurl, curriculum.title, url, curriculum.id, PosterShareDialog.TYPE_CLASSSHARE));
                    }
                    dismiss();
                    break;
                }
        }
    }

    /**
     * Handle of the running timer; wechatSubscribe overwrites it on each call, and the timer
     * lambda disposes it once it fires.
     */
    Disposable subscribe;

    /**
     * Reports the share to the server only for promotion shares, passing the promotion id; both
     * result callbacks ignore the outcome.
     */
    private void addShare() {
        if (currShareType == TYPE_SHARE_PROMOTION)
            ApiRequests.promotionShare(promotionClassModel.id, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object result) {

                }

                @Override
                public void erro(Object result) {
                }
            });
    }

    private void wechatSubscribe() {
        // 每秒计时一次，第4次(约4秒后)记录推广分享
        subscribe = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Disposing right after the report keeps addShare from running more than once
                    // per timer; by this tick, subscribe already holds the handle.
                    if (aLong == 3) {
                        addShare();
                        subscribe.dispose();
                    }
                });
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // For course shares that have a course model, logs a share_course event with its title;
        // child detail shares log nothing here, and addShare then posts a server record only for
        // promotion shares.
        if (currShareType == TYPE_SHARE_CLASS) {
            HashMap<String, Object> courseName = new HashMap<>();
            if (courseMode != null) {
                courseName.put("course_title", courseMode.title);
                EventReporter.reportEventWithParams("share_course", courseName);
            }
        }
        ToastUtils.show("分享成功");
        addShare();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    /**
     * Switches the dialog to promotion mode and fills sp from the model, with the text falling
     * back to the product title when the introduction is empty; tv_poster and url are left
     * unchanged.
     */
    public void setPromotionDetailData(PromotionClassModel promotionClassModel) {
        currShareType = TYPE_SHARE_PROMOTION;
        this.promotionClassModel = promotionClassModel;
        sp = new Platform.ShareParams();
        sp.setTitle(promotionClassModel.producttitle);//分享标题
        sp.setText(TextUtils.isEmpty(promotionClassModel.introduction) ? promotionClassModel.producttitle : promotionClassModel.introduction);   //分享文本
        sp.setImageUrl(promotionClassModel.coverimgfileurl);//网络图片rul
        sp.setUrl(promotionClassModel.shareurl);   //网友点进链接后，可以看到分享的详情
        sp.setTitleUrl(promotionClassModel.shareurl);  //标题的超链接
    }

    public void setClassDetailData(CourseModel courses) {
        currShareType = TYPE_SHARE_CLASS;
        tv_poster.setVisibility(View.VISIBLE);
        this.courseMode = courses;
        // A course with ptype 6 reads its base link from the sharecourse preference; any other
        // ptype reads it from curriculumshare.
        String curriculumShareUrl = SpUtil.getValue(courses.ptype == 6 ? "sharecourse" : "curriculumshare",
                "").toString().trim();
        // Login is judged by the stored userid preference, while tid comes from UserManager.
        // Example: with base link B, course id 7 and user id 9, the link is
        // B&id=7&tid=9&scantype=3&type=1; when logged out it is B&id=7&scantype=3&type=1.
        if (!TextUtils.isEmpty(SpUtil.getValue("userid", "").toString())) { //已登录
            url = new StringBuilder(curriculumShareUrl).append("&id=").append(courses.id).append("&tid=").append(UserManager.getInstance().getUserId()).append("&scantype=3").append("&type=1").toString();
        } else {
            url = new StringBuilder(curriculumShareUrl).append("&id=").append(courses.id).append("&scantype=3&type=1").toString();
        }
        sp = new Platform.ShareParams();
        sp.setTitle(courses.title);//分享标题
        sp.setText(TextUtils.isEmpty(courses.introduction) ? courses.title : courses.introduction);   //分享文本
        sp.setImageUrl(courses.coverimgfileurl);//网络图片rul
        sp.setUrl(url);   //网友点进链接后，可以看到分享的详情
        sp.setTitleUrl(url);  //标题的超链接
    }

    public void setChildDetailData(GetChildDetailModel childDetailData) {
        currShareType = TYPE_SHARE_CLASS;
        tv_poster.setVisibility(View.VISIBLE);
        this.childDetailData = childDetailData;
        // Always uses the curriculumshare base link and marks the link type=2, unlike type=1 for a
        // course; the id comes from the child's curriculum.
        String curriculumShareUrl = SpUtil.getValue("curriculumshare", "").toString().trim();

        if (!TextUtils.isEmpty(SpUtil.getValue("userid", "").toString())) { //已登录
            url = new StringBuilder(curriculumShareUrl).append("&id=").append(childDetailData.curriculum.id).append("&tid=").append(UserManager.getInstance().getUserId()).append("&scantype=3").append("&type=2").toString();
        } else {
            url = new StringBuilder(curriculumShareUrl).append("&id=").append(childDetailData.curriculum.id).append("&scantype=3&type=2").toString();
        }
        sp = new Platform.ShareParams();
        sp.setTitle(childDetailData.curriculum.title);//分享标题
        sp.setText(TextUtils.isEmpty(childDetailData.curriculum.introduction) ? childDetailData.curriculum.title : childDetailData.curriculum.introduction);   //分享文本
        sp.setImageUrl(childDetailData.curriculum.coverimgfileurl);//网络图片rul
        sp.setUrl(url);   //网友点进链接后，可以看到分享的详情
        sp.setTitleUrl(url);  //标题的超链接
    }
}
