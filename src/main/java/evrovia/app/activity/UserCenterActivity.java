/*
 * Shows a user profile screen, either for the logged-in user or for another user given by the
 * "userid" intent extra. The screen has follower counters, learning statistics, a horizontal
 * course list and a horizontal video list. onCreate decides isSelf by comparing that extra with
 * the logged-in id, attaches both adapters to the learnClasses and videos lists, and ties app bar
 * scrolling to a crossfade between the header and the toolbar title. Every onResume calls
 * refreshUserInfo and loadVideos, which refill the views and lists in place. All clicks go through
 * one onClick that branches on isSelf and on the loaded userInfo.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.ClassDefaultAdapter;
import evrovia.app.adapter.VideoDefaultAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.RecentlyLearnModel;
import evrovia.app.model.TeachClassModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.tv_opera)
    TextView tv_opera;

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    //关注
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    //粉丝
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    //发出赞赏
    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.tv_study_time_1)
    TextView tv_study_time_1;

    @BindView(R.id.tv_study_time_2)
    TextView tv_study_time_2;

    @BindView(R.id.tv_study_time_3)
    TextView tv_study_time_3;

    @BindView(R.id.tv_study_time_4)
    TextView tv_study_time_4;

    @BindView(R.id.tv_content_title)
    TextView tv_content_title;

    @BindView(R.id.rv_class)
    RecyclerView rv_class;

    @BindView(R.id.rv_video)
    RecyclerView rv_video;

    @BindView(R.id.ll_product)
    LinearLayout ll_product;

    @BindView(R.id.ll_class)
    LinearLayout ll_class;

    @BindView(R.id.tv_learn_more)
    TextView tv_learn_more;

    /**
     * Created in onCreate over the videos list, which loadVideos mutates in place, so the adapter
     * always sees the current contents.
     */
    VideoDefaultAdapter videoAdapter;
    String userId;
    /**
     * Set only by the other-user branch of refreshUserInfo; it stays null for the own profile and
     * until that request succeeds, and onClick checks this before following.
     */
    UserInfoModel userInfo;
    ClassDefaultAdapter classAdapter;
    /**
     * Stays false when nobody is logged in; it decides both which data refreshUserInfo loads and
     * what each click does.
     */
    boolean isSelf = false;
    /**
     * Both lists are owned by the adapters built in onCreate; they are cleared and refilled rather
     * than reassigned, so the adapters keep pointing at the same objects.
     */
    List<TeachClassModel> learnClasses = new ArrayList<>();
    List<NewVideoModel> videos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        if (iv_title_img != null) {
            iv_title_img.setVisibility(View.VISIBLE);
        }
        userId = getIntent().getStringExtra("userid");
        // Only a logged-in user whose id equals the extra counts as viewing their own profile.
        if (UserManager.getInstance().isLoggedIn())
            isSelf = TextUtils.equals(UserManager.getInstance().getUserId(), userId);
        // The learn-more link is shown only for the own profile, and onClick checks isSelf again
        // before opening the study record.
        if (isSelf)
            tv_learn_more.setVisibility(View.VISIBLE);

        // The toolbar's right icon opens card sharing, with a card type chosen in onShareClick.
        setRightIcon(R.mipmap.icon_user_card, v -> onShareClick(v));
        classAdapter = new ClassDefaultAdapter(learnClasses, ClassDefaultAdapter.MODE_HORIZONTAL);
        rv_class.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);

        videoAdapter = new VideoDefaultAdapter(videos);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        rv_video.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_video.setAdapter(videoAdapter);


        // The cast picks one of AppBarLayout's listener overloads so the lambda is not ambiguous.
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(layout, offset));
    }

    /**
     * The header is filled in two ways: the own profile reads synchronously from the UserManager
     * record and only fetches the recent-courses list, while another user's profile comes entirely
     * from getOtherUserInfo. Because onResume calls this method, the header is rebuilt each time
     * the screen returns to the foreground.
     */
    private void refreshUserInfo() {
        if (isSelf) {
            setTitleText(UserManager.getInstance().getName());
            tv_user_name.setText(UserManager.getInstance().getName());
            GlideImageLoader2.loadBoyAvatar(iv_title_img, UserManager.getInstance().getPhoto());
            GlideImageLoader2.loadBoyAvatar(iv_avatar, UserManager.getInstance().getPhoto());
            // The invite code shown is the user id itself.
            tv_invite_code.setText("推广码：" + UserManager.getInstance().getUserId());
            tv_opera.setText("编辑");
            tv_user_info.setText(UserManager.getInstance().getSign());
            // The counters and learning statistics come from the cached UserCenterModel, not from
            // a request.
            UserCenterModel userCenterModel = UserManager.getInstance().getUserCenterModel();
            tv_attention.setText(userCenterModel.notice + "\n关注");
            tv_fans.setText(userCenterModel.fans + "\n粉丝");
            tv_like.setText(userCenterModel.likecount + "\n发出赞赏");
            // Each statistic is the number followed by its unit, then its label on a second line;
            // for example, a todaylearntime of 25 gives "25分钟\n今日学习". The 1.5 proportion is set
            // right after the number is appended.
            SpanBuilder.of("").append(userCenterModel.todaylearntime + "").setProportion(1.5f).append("分钟\n今日学习").applyTo(tv_study_time_1);
            SpanBuilder.of("").append(userCenterModel.keeplearntime + "").setProportion(1.5f).append("天\n连续学习").applyTo(tv_study_time_2);
            SpanBuilder.of("").append(userCenterModel.totallearntime + "").setProportion(1.5f).append("小时\n累计学习").applyTo(tv_study_time_3);
            SpanBuilder.of("").append(userCenterModel.participation + "").setProportion(1.5f).append("门\n参与课程").applyTo(tv_study_time_4);

            //课程
            tv_content_title.setText("我的作品");
            ApiRequests.getRecentlyLearn(new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object o) {

                }

                @Override
                public void sucess(Object o) {
                    GlobalBeanModel model = (GlobalBeanModel) o;
                    RecentlyLearnModel recentlyLearn = (RecentlyLearnModel) model.data;
                    // A null or empty list hides the whole course section, header row and list,
                    // instead of leaving an empty row.
                    if (recentlyLearn.learns == null || recentlyLearn.learns.isEmpty()) {
                        ll_class.setVisibility(View.GONE);
                        rv_class.setVisibility(View.GONE);
                    } else {
                        // Clearing and refilling the shared list, rather than replacing it, keeps
                        // classAdapter bound to the same object.
                        learnClasses.clear();
                        learnClasses.addAll(recentlyLearn.learns);
                        classAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            //拉取他人信息
            ApiRequests.getOtherUserInfo(userId, new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object o) {
                    // If the other user's profile cannot be loaded, the screen closes.
                    finish();
                }

                @Override
                public void sucess(Object o) {
                    GlobalBeanModel model = (GlobalBeanModel) o;
                    userInfo = (UserInfoModel) model.data;
                    // With no data, the method returns before touching any view.
                    if (model.data == null) return;
                    setTitleText(userInfo.nickname);
                    // For another user, tv_opera acts as the follow toggle, and its text mirrors
                    // isfans.
                    tv_opera.setText(userInfo.isfans ? "已关注" : "+关注");
                    tv_user_name.setText(userInfo.nickname);
                    GlideImageLoader2.loadBoyAvatar(iv_title_img, userInfo.headurl);
                    GlideImageLoader2.loadBoyAvatar(iv_avatar, userInfo.headurl);
                    tv_invite_code.setText("推广码：" + userInfo.id);
                    tv_user_info.setText(userInfo.sign);
                    tv_attention.setText(userInfo.notice + "\n关注");
                    tv_fans.setText(userInfo.fans + "\n粉丝");
                    tv_like.setText(userInfo.likecount + "\n发出赞赏");
                    SpanBuilder.of("").append(userInfo.todaylearntime + "").setProportion(1.5f).append("分钟\n今日学习").applyTo(tv_study_time_1);
                    SpanBuilder.of("").append(userInfo.keeplearntime + "").setProportion(1.5f).append("天\n连续学习").applyTo(tv_study_time_2);
                    SpanBuilder.of("").append(userInfo.totallearntime + "").setProportion(1.5f).append("小时\n累计学习").applyTo(tv_study_time_3);
                    SpanBuilder.of("").append(userInfo.participation + "").setProportion(1.5f).append("门\n参与课程").applyTo(tv_study_time_4);

                    //课程
                    if (userInfo.learns == null || userInfo.learns.isEmpty()) {
                        ll_class.setVisibility(View.GONE);
                        rv_class.setVisibility(View.GONE);
                    } else {
                        learnClasses.clear();
                        learnClasses.addAll(userInfo.learns);
                        classAdapter.notifyDataSetChanged();
                    }
                }
            });
            // This title is set right away, before the profile request returns.
            tv_content_title.setText("视频作品");
        }
    }

    /**
     * Builds the intent whose "userid" extra onCreate reads to choose the profile.
     */
    public static Intent createIntent(Context context, String userId) {
        return new Intent(context, UserCenterActivity.class).putExtra("userid", userId);
    }


    /**
     * Requests page pageNum of size pageSize for userId. A null response ends load-more and hides
     * the video section. A null or empty page only hides the section. Otherwise page 1 replaces
     * the list and later pages append to it.
     */
    private void loadVideos() {
        ApiRequests.getUserVideoList(userId, pageNum, pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object o) {

            }

            @Override
            public void sucess(Object o) {
                GlobalBeanModel model = (GlobalBeanModel) o;
                if (model == null) {
                    videoAdapter.loadMoreEnd();
                    ll_product.setVisibility(View.GONE);
                    rv_video.setVisibility(View.GONE);
                    return;
                }
                UserVideoModel videoModel = (UserVideoModel) model.data;
                if (videoModel == null || videoModel.list == null || videoModel.list.isEmpty()) {
                    ll_product.setVisibility(View.GONE);
                    rv_video.setVisibility(View.GONE);
                } else {
                    // Clearing on page 1 stops repeated onResume reloads from duplicating entries.
                    if (pageNum == 1) videos.clear();
                    videoAdapter.loadMoreComplete();
                    videos.addAll(videoModel.list);
                    videoAdapter.notifyDataSetChanged();
                    // A short page marks the end of the list; with a page size of 10, a page of 7
                    // items ends load-more.
                    if (videoModel.list.size() < pageSize) videoAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Runs as the follow request's callback. It updates the local flag and button text, so the
     * next tap on tv_opera opens the unfollow confirmation instead.
     */
    private void markFollowed(int position) {
        userInfo.isfans = true;
        tv_opera.setText("已关注");
    }

    /**
     * The own profile shares with defaultType, and any other profile with userType.
     */
    private void onShareClick(View view) {
        startActivity(CardShareActivity.newIntentWithUser(activity, userId, isSelf ? CardShareActivity.defaultType : CardShareActivity.userType));
    }


    /**
     * Passes the tapped position, the current page, the owner id of the tapped video and the whole
     * loaded list as a Gson JSON string to the player screen.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, CenterPlayVideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("page", pageNum);
        intent.putExtra("userid", videos.get(position).userid);
        intent.putExtra("list", new Gson().toJson(videos));
        startActivity(intent);
    }

    /**
     * verticalOffset is the app bar offset: 0 when fully expanded, growing more negative as the
     * bar collapses. Header views and toolbar title crossfade on it.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully expanded: the header is fully visible and the toolbar title and its image are
        // hidden.
        if (verticalOffset == 0) {
            tv_title.setAlpha(0);
            iv_title_img.setImageAlpha(0);
            tv_user_name.setAlpha(1);
            tv_invite_code.setAlpha(1);
            iv_avatar.setImageAlpha(255);
            return;
        }
        // This check runs before the division below, so the division only happens when the scroll
        // range is larger than |verticalOffset| > 0, never zero.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {  //折叠时，显示title
            // Fully collapsed: only the toolbar title and its image are visible.
            tv_title.setAlpha(1);
            iv_title_img.setImageAlpha(255);
            tv_user_name.setAlpha(0);
            tv_invite_code.setAlpha(0);
            iv_avatar.setImageAlpha(0);
        } else {
            // With range 400 and offset -300, collapsedFraction is 0.75, so the title shows at
            // alpha 0.75 and the image at (int)(255 * 0.75) = 191. At -200, collapsedFraction is
            // 0.5, so the title stays hidden and the name shows at alpha 0.5.
            float collapsedFraction = (float) (Math.abs(verticalOffset) / (double) appBarLayout.getTotalScrollRange());
            // Above 0.6 collapsed, the toolbar fades in and the header text is hidden; at or below
            // it, the header text fades out linearly. iv_avatar is not touched in this range, so
            // it keeps the alpha last set at full expansion or full collapse.
            if (collapsedFraction > 0.6) {
                tv_title.setAlpha(collapsedFraction);
                iv_title_img.setImageAlpha((int) (255 * collapsedFraction));
                tv_user_name.setAlpha(0);
                tv_invite_code.setAlpha(0);
            } else {
                tv_title.setAlpha(0);
                iv_title_img.setImageAlpha(0);
                tv_user_name.setAlpha(1 - collapsedFraction);
                tv_invite_code.setAlpha(1 - collapsedFraction);
            }
        }
    }

    /**
     * Handles the five views bound by the ViewBinding. The attention list, fans list and learning
     * record open only on the own profile, so on another user's page those taps do nothing.
     */
    @OnClick({R.id.tv_opera, R.id.tv_video_more, R.id.tv_attention, R.id.tv_fans, R.id.tv_learn_more})
    public void onClick(View v) {
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_attention:
                if (isSelf) {
                    startActivity(FansOrAttentionActivity.createIntentForUser(activity, isSelf ? "" : userId, 0));
                }
                break;
            case R.id.tv_fans:
                if (isSelf) {
                    startActivity(FansOrAttentionActivity.createIntentForUser(activity, isSelf ? "" : userId, 1));
                }
                break;
            case R.id.tv_opera:  //关注
                if (isSelf) {
                    navigateTo(activity, EditDataActivity.class);
                } else if (userInfo == null) {
                    return;
                } else if (!userInfo.isfans) {
                    // Not yet following: the request is sent and markFollowed updates the state in
                    // its callback.
                    UserManager.getInstance().likeVideo(userId, position -> markFollowed(position));
                } else {
                    // Already following: a confirmation dialog appears, and only its right button
                    // sends the request.
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要取消关注吗？");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            dialog.dismiss();
                            UserManager.getInstance().likeVideo(userId, position -> {
                                // State is reset only in the request callback, so the button
                                // changes after the server answers.
                                userInfo.isfans = false;
                                tv_opera.setText("+关注");
                            });
                        }
                    });
                }
                break;
            case R.id.tv_video_more:
                // The more-videos link opens the list for userId on both kinds of profile.
                startActivity(VideoListActivity.newIntent(activity, userId));
                break;
            case R.id.tv_learn_more:
                if (isSelf) {
                    navigateTo(activity, StudyRecordActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means changes made on screens opened from this
        // one show up on return.
        refreshUserInfo();
        loadVideos();
    }
}
