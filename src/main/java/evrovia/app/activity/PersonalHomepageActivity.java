/*
 * Shows a lecturer's profile page: onCreate reads the author and user ids from the intent, decides
 * whether the viewer owns the page, wires four lists to their adapters and then calls
 * loadUserInfo, which fetches the profile and fires the course, live, video and comment requests.
 * The course, live and video callbacks each report to onTabLoaded, and only after all three have
 * reported does it reveal the tabs that got data and select the first of them. Tab clicks swap
 * which of the three horizontal lists is visible, the comment feed pages further on scroll, and
 * the collapsing app bar's offset drives a cross-fade between the header and the toolbar title.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.ClassDefaultAdapter;
import evrovia.app.adapter.LiveDefaultAdapter;
import evrovia.app.adapter.MiddleCommentAdapter;
import evrovia.app.adapter.VideoDefaultAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.TeachClassModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

/**
 * 个人首页
 */
public class PersonalHomepageActivity extends BaseActivity {

    //公用
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    //用户信息
    String userId;
    /**
     * Author id as text from the "authorid" extra, used for the profile, course, live and comment
     * requests; userId above is the "userid" int extra turned into text, "0" when absent, and is
     * used for videos, following and the share card.
     */
    String authorId;
    /**
     * True only when a logged-in lecturer views their own page; it turns the action button into
     * edit, unlocks the follow and fan lists and picks the share card type.
     */
    boolean isSelf = false; //是否是本人
    @BindView(R.id.tv_opera)
    TextView tv_opera;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_like)
    TextView tv_like;
    UserInfoModel userInfo;
    //课程
    @BindView(R.id.rv_class)
    RecyclerView rv_class;
    ClassDefaultAdapter classAdapter;
    List<TeachClassModel> classList = new ArrayList<>();
    /**
     * Each list has its own page counter starting at 1; a page-1 result clears the list before
     * appending, later pages append.
     */
    int classPage = 1;
    //直播
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    LiveDefaultAdapter liveAdapter;
    List<LiveRoomModel> liveList = new ArrayList<>();
    int livePage = 1;
    //视频
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    VideoDefaultAdapter videoAdapter;
    List<NewVideoModel> videoList = new ArrayList<>();
    int videoPage = 1;
    //动态
    @BindView(R.id.rv_dynamic)
    RecyclerView rv_dynamic;
    MiddleCommentAdapter commentAdapter;
    List<CommentGettoplistModel> commentList = new ArrayList<>();
    int commentPage = 1;

    /**
     * Advances the page before requesting; if that request fails, the error path in loadComments
     * steps it back so the next load-more retries the same page.
     */
    private void loadMoreComments() {
        commentPage++;
        loadComments();
    }

    /**
     * Indices of tab loaders that have reported (1 course, 2 live, 3 video); being a set, a loader
     * reporting twice still counts once.
     */
    HashSet<Integer> loadedTabs = new HashSet<>();
    /**
     * Set once all three have reported, so later calls to onTabLoaded return at once and cannot
     * change tab visibility or selection again.
     */
    boolean loadFinished = false;

    /**
     * Errors report too, so one failed request cannot keep the tabs hidden. Example: courses
     * empty, two live rooms, three videos: tabs 2 and 3 become visible, tab 2 is selected and
     * rv_live is shown; if all three lists are empty, no tab or list is revealed here.
     */
    private void onTabLoaded(int tabIndex) {
        if (loadFinished) return;
        loadedTabs.add(tabIndex);
        if (loadedTabs.size() == 3) {
            loadFinished = true;
            if (!classList.isEmpty()) {
                tv_tab_1.setSelected(true);
                tv_tab_1.setVisibility(View.VISIBLE);
                rv_class.setVisibility(View.VISIBLE);
            }
            if (!liveList.isEmpty()) {
                tv_tab_2.setVisibility(View.VISIBLE);
            }
            if (!videoList.isEmpty()) {
                tv_tab_3.setVisibility(View.VISIBLE);
            }
            if (classList.isEmpty() && !liveList.isEmpty()) {
                rv_live.setVisibility(View.VISIBLE);
                tv_tab_2.setSelected(true);
            }
            if (classList.isEmpty() && liveList.isEmpty() && !videoList.isEmpty()) {
                rv_video.setVisibility(View.VISIBLE);
                tv_tab_3.setSelected(true);
            }
        }
    }

    private void loadClasses() {
        // Asks for page classPage with 6 items; both the error and success paths report tab 1 to
        // onTabLoaded.
        ApiRequests.getTeachClassList(authorId, classPage, 6,
                new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object object) { onTabLoaded(1); }

                    @Override
                    public void sucess(Object object) {
                        GlobalListModel<TeachClassModel> model = (GlobalListModel<TeachClassModel>) object;
                        if (model.data == null || model.data.isEmpty()) {
                            classAdapter.loadMoreEnd(true);
                        } else {
                            // The tab label shows the server's total count, not the size of this
                            // page.
                            tv_tab_1.setText("课程（" + model.count + "）");
                            rv_class.setVisibility(View.VISIBLE);
                            if (classPage == 1) classList.clear();
                            classList.addAll(model.data);
                            classAdapter.notifyDataSetChanged();
                            // A page shorter than pageSize is taken as the last one, so load-more
                            // is closed for this list.
                            if (model.data.size() < pageSize) {
                                classAdapter.loadMoreEnd(true);
                            }
                        }
                        onTabLoaded(1);
                    }
                });
    }

    /**
     * The profile error callback does nothing, so the header keeps its layout defaults and
     * userInfo stays null, which onClick checks before using it.
     */
    private void loadUserInfo() {
        ApiRequests.getUserTeacher(authorId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<UserInfoModel> model = (GlobalBeanModel<UserInfoModel>) object;
                userInfo = model.data;
                setTitleText(userInfo.nickname);
                if (isSelf) {
                    tv_opera.setText("编辑");
                } else {
                    // For other viewers the button reflects the follow state returned with the
                    // profile.
                    tv_opera.setText(userInfo.isfans ? "已关注" : "+关注");
                }
                tv_user_name.setText(userInfo.nickname);
                GlideImageLoader2.loadBoyAvatar(iv_title_img, userInfo.headurl);
                GlideImageLoader2.loadBoyAvatar(iv_avatar, userInfo.headurl);
                // A profile id of "0" hides both the invite code and the follow/edit button.
                if (TextUtils.equals("0", userInfo.id)) {
                    tv_invite_code.setVisibility(View.GONE);
                    tv_opera.setVisibility(View.GONE);
                } else {
                    tv_invite_code.setText("推广码：" + userInfo.id);
                }
                tv_user_info.setText(userInfo.sign);
                // Each counter is shown as its number above its label, on two lines.
                tv_attention.setText(userInfo.notice + "\n关注");
                tv_fans.setText(userInfo.fans + "\n粉丝");
                tv_like.setText(userInfo.likecount + "\n发出赞赏");
            }

            @Override
            public void erro(Object object) {

            }
        });

        // The four list requests are issued here, outside the profile callback, so they go out
        // whatever the profile request's result.
        loadClasses();
        loadLives();
        loadVideos();
        loadComments();
    }

    /**
     * Loads page commentPage of the author's comments into the feed; this list takes no part in
     * the tab logic.
     */
    private void loadComments() {
        ApiRequests.getLecturerPageList(authorId, commentPage,
                new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object object) {
                        // Ends the current load-more state before the result is judged; an empty
                        // page then marks the end of the feed.
                        commentAdapter.loadMoreComplete();
                        GlobalListModel<CommentGettoplistModel> model = (GlobalListModel<CommentGettoplistModel>) object;
                        if (model.data == null || model.data.isEmpty()) {
                            commentAdapter.loadMoreEnd(true);
                        } else {
                            if (commentPage == 1) commentList.clear();
                            commentList.addAll(model.data);
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                                if (model.data.size() < pageSize) {
                                    commentAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void erro(Object object) {
                        // Rolls back the increment from loadMoreComments; page 1 is never lowered,
                        // so a failed first load stays at 1 while a failed page 3 goes back to 2.
                        if (commentPage > 1) commentPage--;
                        commentAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * The keys "authorid" and "userid" are the ones onCreate reads, and userId travels as an int.
     */
    public static Intent createIntent(Context context, String authorId, int userId) {
        return new Intent(context, PersonalHomepageActivity.class)
                .putExtra("authorid", authorId)
                .putExtra("userid", userId);
    }

    private void loadLives() {
        // Same flow as loadClasses for live rooms, reporting tab 2 on both outcomes; unlike
        // loadClasses it does not show rv_live itself, leaving that to onTabLoaded or a tab click.
        ApiRequests.getTeacherLiveList(authorId, livePage, 6,
                new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object object) { onTabLoaded(2); }

                    @Override
                    public void sucess(Object object) {
                        GlobalListModel<LiveRoomModel> model = (GlobalListModel<LiveRoomModel>) object;
                        if (model.data == null || model.data.isEmpty()) {
                            liveAdapter.loadMoreEnd(true);
                        } else {
                            tv_tab_2.setText("直播（" + model.count + "）");
                            if (livePage == 1) liveList.clear();
                            liveList.addAll(model.data);
                            liveAdapter.notifyDataSetChanged();
                            if (model.data.size() < pageSize) {
                                liveAdapter.loadMoreEnd(true);
                            }
                        }
                        onTabLoaded(2);
                    }
                });
    }

    private void loadVideos() {
        // Videos are requested by userId, not authorId, and arrive as a bean whose list field
        // holds the items, so emptiness is checked on both the wrapper and that list.
        ApiRequests.getUserVideoList(userId, videoPage, 6,
                new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object object) { onTabLoaded(3); }

                    @Override
                    public void sucess(Object object) {
                        GlobalBeanModel<UserVideoModel> model = (GlobalBeanModel<UserVideoModel>) object;
                        if (model.data == null || model.data.list == null || model.data.list.isEmpty()) {
                            videoAdapter.loadMoreEnd(true);
                        } else {
                            tv_tab_3.setText("视频（" + model.count + "）");
                            if (videoPage == 1) videoList.clear();
                            videoAdapter.loadMoreComplete();
                            videoList.addAll(model.data.list);
                            videoAdapter.notifyDataSetChanged();
                            if (model.data.list.size() < pageSize) {
                                videoAdapter.loadMoreEnd(true);
                            }
                        }
                        onTabLoaded(3);
                    }
                });
    }

    /**
     * Marks the viewer as a fan and relabels the button; the callback's result value is not read.
     */
    private void onFollowSuccess(int result){
        userInfo.isfans = true;
        tv_opera.setText("已关注");
    }

    private void openShareCard(View view) {
        //判断是不是自己的个人中心
        if (isSelf){
            startActivity(CardShareActivity.newIntentWithUser(activity, userId, CardShareActivity.defaultType));
        }else {
            startActivity(CardShareActivity.newIntentWithUser(activity, userId, CardShareActivity.userType));
        }
    }

    /**
     * verticalOffset runs from 0 when the app bar is fully expanded down to minus its total scroll
     * range when fully collapsed.
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        //垂直方向偏移为0，说明AppBarLayout处于完全展开状态
        if (verticalOffset == 0) {
            tv_title.setAlpha(0);
            iv_title_img.setImageAlpha(0);
            tv_user_name.setAlpha(1);
            tv_invite_code.setAlpha(1);
            iv_avatar.setImageAlpha(255);
        }
        //垂直方向偏移值的绝对值达到总滚动范围时，说明AppBarLayout处于关闭状态
        else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            tv_title.setAlpha(1);
            iv_title_img.setImageAlpha(255);
            tv_user_name.setAlpha(0);
            tv_invite_code.setAlpha(0);
            iv_avatar.setImageAlpha(0);
        }
        //其余情况则动态计算透明度
        else {
            // Dividing as a double keeps the ratio fractional instead of integer 0. Example: range
            // 300, offset -240 gives 0.8, above 0.6, so the title shows at alpha 0.8 and its image
            // at 204 while name and invite code vanish; offset -90 gives 0.3, so the title stays
            // hidden and name and invite code sit at 0.7. The avatar keeps the alpha set by the
            // last end state.
            float diff = (float) (Double.valueOf(Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange());
            if (diff > 0.6) {
                tv_title.setAlpha(diff);
                iv_title_img.setImageAlpha((int) (255 * diff));
                tv_user_name.setAlpha(0);
                tv_invite_code.setAlpha(0);
            } else {
                tv_title.setAlpha(0);
                iv_title_img.setImageAlpha(0);
                tv_user_name.setAlpha(1 - diff);
                tv_invite_code.setAlpha(1 - diff);
            }
        }
    }

    private void openVideoPlayer(BaseQuickAdapter adapter, View view, int position) {
        // Sends the player the whole current video list as JSON plus the tapped position, with the
        // page as text and "from" as "0".
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("page", String.valueOf(pageNum));
        intent.putExtra("list", new Gson().toJson(videoList));
        intent.putExtra("from", "0");
        startActivity(intent);
    }

    /**
     * Rapid repeat taps are dropped by isFastClick before any branch runs.
     */
    @OnClick({R.id.tv_attention, R.id.tv_fans, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_opera, R.id.tv_product_more})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_attention:
                //查看关注
                if (isSelf){
                    // Follow and fan lists open only on one's own page; other viewers' taps do
                    // nothing. 0 is passed here and 1 for fans below.
                    startActivity(FansOrAttentionActivity.createIntentForUser(activity, isSelf ? "" : userId, 0));
                }
                break;
            case R.id.tv_fans:
                //查看粉丝
                if (isSelf){
                    startActivity(FansOrAttentionActivity.createIntentForUser(activity, isSelf ? "" : userId, 1));
                }
                break;
            case R.id.tv_tab_1:
                // Tapping the selected tab does nothing; otherwise the tapped tab becomes the only
                // selected one and only its list is shown. Tabs 2 and 3 below work the same way.
                if (view.isSelected()) {
                    return;
                }
                //课程
                view.setSelected(true);
                tv_tab_2.setSelected(false);
                tv_tab_3.setSelected(false);
                rv_class.setVisibility(View.VISIBLE);
                rv_live.setVisibility(View.GONE);
                rv_video.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_2:
                if (view.isSelected()) {
                    return;
                }
                //直播
                view.setSelected(true);
                tv_tab_1.setSelected(false);
                tv_tab_3.setSelected(false);
                rv_class.setVisibility(View.GONE);
                rv_live.setVisibility(View.VISIBLE);
                rv_video.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_3:
                if (view.isSelected()) {
                    return;
                }
                //视频
                view.setSelected(true);
                tv_tab_1.setSelected(false);
                tv_tab_2.setSelected(false);
                rv_class.setVisibility(View.GONE);
                rv_live.setVisibility(View.GONE);
                rv_video.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_opera:
                //编辑 关注 取消关注
                if (isSelf) {
                    navigateTo(activity, EditDataActivity.class);
                    break;
                }
                // Before the profile has loaded there is no follow state to act on, so the tap is
                // ignored.
                if (userInfo == null) {
                    return;
                }
                if (!userInfo.isfans){
                    // Not yet following: the request goes out at once and onFollowSuccess updates
                    // the state when it calls back.
                    UserManager.getInstance().likeVideo(userId, result -> onFollowSuccess(result));

                }else {
                    // Already following: unfollowing needs confirmation; only the right button
                    // sends the request, and its callback clears isfans and resets the label.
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
                            UserManager.getInstance().likeVideo(userId, result -> {
                                userInfo.isfans = false;
                                tv_opera.setText("+关注");
                            });

                        }
                    });
                }
                break;
            case R.id.tv_product_more:
                // The nickname comes from the profile, so this waits for userInfo.
                if (userInfo == null) {
                    return;
                }
                //产品的更多
                if (tv_tab_1.isSelected()) {
                    // Opens the full list for whichever tab is selected; with no tab selected
                    // nothing opens.
                    startActivity(ClassListActivity.newIntent(activity, authorId,userInfo.nickname));
                } else if (tv_tab_2.isSelected()) {
                    startActivity(LiveListActivity.createIntent(activity,authorId,userInfo.nickname));
                } else if (tv_tab_3.isSelected()) {
                    startActivity(VideoListActivity.newIntent(activity, userId));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        if (iv_title_img != null) {
            iv_title_img.setVisibility(View.VISIBLE);
        }
        // A missing "userid" extra becomes "0".
        authorId = getIntent().getStringExtra("authorid");
        userId = getIntent().getIntExtra("userid", 0) + "";
        // 只有当用户已登录且为讲师时，才检查是否是自己的空间
        if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getUserCenterModel().isauthor) {
            // Only a logged-in lecturer can own this page; authorId must hold a decimal integer
            // here or parseInt throws.
            isSelf = UserManager.getInstance().getUserCenterModel().authorid == Integer.parseInt(authorId);
        }
        // 当 userid 不为 0 时，显示右上角图标
        if (!TextUtils.equals("0", userId)) {
            // The share-card icon appears only when a non-zero user id was passed.
            setRightIcon(R.mipmap.icon_user_card, view -> openShareCard(view));
        }
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset));
        // Adapters are built over the shared lists before loadUserInfo runs, because every request
        // callback updates them; the lists are filled in place, so notifyDataSetChanged is enough
        // to refresh.
        classAdapter = new ClassDefaultAdapter(classList, ClassDefaultAdapter.MODE_HORIZONTAL);
        rv_class.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_class.setAdapter(classAdapter);
        liveAdapter = new LiveDefaultAdapter(liveList);
        rv_live.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_live.setAdapter(liveAdapter);
        videoAdapter = new VideoDefaultAdapter(videoList);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> openVideoPlayer(adapter, view, position));
        rv_video.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_video.setAdapter(videoAdapter);
        commentAdapter = new MiddleCommentAdapter(commentList, 5, "");
        // Only the comment feed is wired for load-more, which asks for the next page through
        // loadMoreComments.
        commentAdapter.setOnLoadMoreListener(() -> loadMoreComments(), rv_dynamic);
        rv_dynamic.setLayoutManager(new LinearLayoutManager(activity));
        rv_dynamic.setAdapter(commentAdapter);
        loadUserInfo();
    }
}
