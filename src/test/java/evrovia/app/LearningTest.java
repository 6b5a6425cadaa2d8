package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.ClassListActivity;
import evrovia.app.activity.ClassificationActivity;
import evrovia.app.activity.CommentReplayActivity;
import evrovia.app.activity.CreatePosterActivity;
import evrovia.app.activity.DailyRadioActivity;
import evrovia.app.activity.DailyRadioListActivity;
import evrovia.app.activity.FansOrAttentionActivity;
import evrovia.app.activity.LearnNumberActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveListActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.service.MusicService;
import evrovia.app.service.MusicServiceManager;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.activity.SmartFamilyDetailActivity;
import evrovia.app.activity.HomeSearchActivity;

/** The learning content jobs: home feed, search, categories, courses, articles, radio, profiles (J13-J18, J21, J23). */
@Config(qualifiers = "w411dp-h1400dp", shadows = LearningTest.SpeedMediaPlayer.class)
public class LearningTest extends JobTest {

    /** Robolectric's MediaPlayer has no playback parameters (a device's player keeps them); this one keeps them. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError(text, e);
        }
    }

    /** The view showing {@code text} under root (the first in screen order), or null. */
    private static TextView textView(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** A person taps the text: the click lands on the nearest view that takes clicks. */
    private void tap(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * A person's tap on the view, a while after the last one: the screens' double-tap guards (lastClickTime) let it
     * through, and the frame ends (ButterKnife's handlers take one tap per frame).
     */
    private void click(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        resetTapGuards(context);
        view.performClick();
        idle();
    }

    private static void resetTapGuards(Context context) {
        List<Object> screens = new ArrayList<>(ShadowDialog.getShownDialogs());
        if (context instanceof FragmentActivity) {
            screens.add(context);
            screens.addAll(fragments(((FragmentActivity) context).getSupportFragmentManager()));
        }
        for (Object screen : screens) {
            for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Field last = type.getDeclaredField("lastClickTime");
                    last.setAccessible(true);
                    last.setLong(screen, 0L);
                } catch (NoSuchFieldException e) {
                    // not on this class
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Time passes on the screen (players tick, delayed work runs); its double-tap guards see the time go by. */
    private void playFor(Activity screen, Duration time) {
        resetTapGuards(screen);
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            out.add(fragment);
            out.addAll(fragments(fragment.getChildFragmentManager()));
        }
        return out;
    }

    /** The requests sent to the path, oldest first, as JSON bodies. */
    private List<JSONObject> bodies(String path) {
        List<JSONObject> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).startsWith(path)) {
                out.add(json(body(request)));
            }
        }
        return out;
    }

    /** Logged in as user 7 with the user info the app fetches after a login. */
    private void signedIn() {
        loggedIn("7");
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"Lily\",\"sign\":\"爱学习\",\"isauthor\":false,"
                + "\"notice\":2,\"fans\":1,\"likecount\":4,\"todaylearntime\":\"25\"}"));
        UserManager.getInstance().fetchUserInfo(model -> {
        });
        waitFor(() -> SpUtil.hasKey("user_info_json"));
    }

    /** The first request to the path whose body has the key, waiting for it. */
    private JSONObject firstSentWith(String path, String key) {
        waitFor(() -> bodies(path).stream().anyMatch(b -> b.has(key)));
        return bodies(path).stream().filter(b -> b.has(key)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + key + " sent to " + path));
    }

    @Test
    public void j14_searchShowsHotWordsAndHistoryThenTabbedResultsThatOpenAnItem() throws Exception {
        answer("api/searchhotlist", ok("[\"钢琴入门\",\"亲子阅读\"]"));
        answer("api/searchhistorylist", ok("[{\"id\":\"11\",\"keywords\":\"英语\"},{\"id\":\"12\",\"keywords\":\"数学\"}]"));
        HomeSearchActivity search = start(HomeSearchActivity.class, HomeSearchActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(search).contains("数学") && shown(search).contains("亲子阅读"));
        String before = shown(search);
        assertTrue(before, before.contains("钢琴入门") && before.contains("英语"));

        RecyclerView history = search.findViewById(R.id.rv_search_history);
        click(history.getChildAt(0).findViewById(R.id.iv_del));
        JSONObject removed = json(body(sent("api/removesearchhistory")));
        assertEquals("11", removed.getString("id"));
        waitFor(() -> !shown(search).contains("英语"));
        assertTrue(shown(search).contains("数学"));

        answer("api/searchpagedlist", ok("[{\"id\":7,\"name\":\"课程\",\"count\":1,\"products\":"
                + "[{\"id\":301,\"ptype\":1,\"title\":\"钢琴第一课\",\"introduction\":\"认识琴键\",\"paytype\":1,\"views\":42}]}]"));
        ((EditText) search.findViewById(R.id.et_search)).setText("钢琴");
        assertEquals("搜索", ((TextView) search.findViewById(R.id.tv_cancel)).getText().toString());
        click(search.findViewById(R.id.tv_cancel));
        waitFor(() -> shown(search).contains("钢琴第一课"));
        String results = shown(search);
        assertTrue(results, results.contains("全部") && results.contains("课程（1）") && results.contains("免费"));
        JSONObject query = json(body(sent("api/searchpagedlist")));
        assertEquals("钢琴", query.getString("keywords"));
        assertEquals(-1, query.getInt("topicdetailid"));
        waitFor(() -> bodies("api/searchpagedlist").size() == 2);
        JSONObject tabQuery = bodies("api/searchpagedlist").get(1);
        assertEquals(7, tabQuery.getInt("topicdetailid"));
        assertEquals("钢琴", tabQuery.getString("keywords"));

        tap(search, "钢琴第一课");
        Intent course = started(ClassDetailActivity.class);
        assertEquals("301", course.getStringExtra("id"));
    }

    @Test
    public void j15_aCategoryTabListsSubClassesWhoseCoursesFilterByPayTypeAndPrice() throws Exception {
        answer("api/getspecialdetaillist", ok("[{\"id\":31,\"title\":\"成长\",\"jumpurl\":\"grow\"},"
                + "{\"id\":32,\"title\":\"亲子\",\"jumpurl\":\"parent\"}]"));
        answer("api/secondclasslist", ok("{\"products\":[{\"classid\":501,\"classname\":\"钢琴\",\"list\":"
                + "[{\"id\":\"601\",\"ptype\":1,\"title\":\"钢琴启蒙\",\"paytype\":1}]},"
                + "{\"classid\":502,\"classname\":\"美术\",\"list\":[{\"id\":\"602\",\"ptype\":1,\"title\":\"水彩\",\"paytype\":1}]}]}"));
        ClassificationActivity categories = start(ClassificationActivity.class,
                ClassificationActivity.createIntent(RuntimeEnvironment.getApplication(), "parent"));
        assertEquals("19", json(body(sent("api/getspecialdetaillist"))).getString("id"));
        waitFor(() -> shown(categories).contains("钢琴启蒙"));
        String shownCategories = shown(categories);
        assertTrue(shownCategories, shownCategories.contains("亲子") && shownCategories.contains("钢琴"));
        ViewPager pages = categories.findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
        waitFor(() -> bodies("api/secondclasslist").size() == 2);
        assertEquals(63, bodies("api/secondclasslist").get(0).getInt("tdid") + bodies("api/secondclasslist").get(1).getInt("tdid"));

        RecyclerView rows = pages.getChildAt(1).findViewById(R.id.rv_classfication);
        rows.scrollToPosition(1);
        idle();
        View row = (View) textView(rows, "美术").getParent();
        click(row.findViewById(R.id.rl_classification_container));
        answer("api/threeclasspagedlist", ok("[{\"id\":\"602\",\"ptype\":1,\"title\":\"水彩\",\"paytype\":2,\"isvipfree\":false,\"saleprice\":30}]"));
        SmartFamilyDetailActivity subClasses = follow(SmartFamilyDetailActivity.class);
        waitFor(() -> shown(subClasses).contains("30卓币"));
        assertEquals(1, ((ViewPager) subClasses.findViewById(R.id.viewpager_home)).getCurrentItem());
        assertEquals("美术", ((TextView) subClasses.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> bodies("api/threeclasspagedlist").size() == 2);
        assertEquals(1003, bodies("api/threeclasspagedlist").get(0).getInt("classid")
                + bodies("api/threeclasspagedlist").get(1).getInt("classid"));

        click(subClasses.findViewById(R.id.tv_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((RadioButton) filter.findViewById(R.id.rb_type_3)).setChecked(true);
        ((EditText) filter.findViewById(R.id.et_price_low)).setText("10");
        ((EditText) filter.findViewById(R.id.et_price_high)).setText("100");
        click(filter.findViewById(R.id.tv_confirm));
        assertFalse(filter.isShowing());
        JSONObject filtered = firstSentWith("api/threeclasspagedlist", "paytype");
        assertEquals(2, filtered.getInt("paytype"));
        assertEquals("10", filtered.getString("lowprice"));
        assertEquals("100", filtered.getString("hightprice"));
        assertEquals(1, filtered.getInt("pageindex"));

        tap(subClasses, "水彩");
        assertEquals("602", started(ClassDetailActivity.class).getStringExtra("id"));
    }

    private static final String SERIES = "{\"id\":\"88\",\"ptype\":5,\"title\":\"亲子英语套课\",\"introduction\":\"十二节\","
            + "\"paytype\":2,\"isvipfree\":false,\"isbuy\":false,\"price\":199,\"saleprice\":99,\"iscollent\":false,"
            + "\"relationinfo\":{\"viewur\":25,\"viewux\":5,\"childsr\":2},\"learners\":[{\"id\":5,\"uname\":\"小明\"}],"
            + "\"childproduct\":[{\"id\":\"881\",\"ptype\":1,\"title\":\"第一节 字母\",\"isbuy\":false},"
            + "{\"id\":\"882\",\"ptype\":1,\"title\":\"第二节 单词\",\"isbuy\":false}]}";

    @Test
    public void j16_aSeriesPageIsCollectedGivesACouponTakesACommentAndGoesToCheckout() throws Exception {
        loggedIn("7");
        answer("api/getdetail", ok(SERIES));
        answer("api/receivablelist", ok("[{\"id\":\"c1\",\"title\":\"满100减20\",\"ctype\":1,\"subtractamount\":20}]"));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        waitFor(() -> shown(series).contains("满100减20"));
        String page = shown(series);
        assertTrue(page, page.contains("亲子英语套课") && page.contains("省100") && page.contains("30人与你一起学习")
                && page.contains("第二节 单词") && page.contains("目录") && page.contains("评论"));
        JSONObject detail = json(body(sent("api/getdetail")));
        assertEquals("88", detail.getString("id"));
        assertEquals("0", detail.getString("pid"));
        assertEquals("88", json(body(sent("api/into"))).getString("pid"));

        answer("api/collects", ok("1"));
        click(series.findViewById(R.id.iv_collection));
        JSONObject collect = json(body(sent("api/collects")));
        assertEquals(5, collect.getInt("collecttype"));
        assertEquals(88, collect.getInt("correlationid"));
        waitFor(() -> shadowOf(((ImageView) series.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_rich_already_coll);

        click(series.findViewById(R.id.tv_receiver_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        tap(coupons.getWindow().getDecorView(), "立即领取");
        JSONObject claim = json(body(sent("api/receive")));
        assertEquals("c1", claim.getString("couponid"));
        assertEquals("88", claim.getString("pid"));
        coupons.dismiss();

        ((ViewPager) series.findViewById(R.id.vp_content)).setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, series.findViewById(R.id.rl_comment_bottom).getVisibility());
        answer("api/add", ok("901"));
        EditText comment = series.findViewById(R.id.et_comment);
        comment.setText("讲得很好");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JSONObject added = json(body(sent("api/add")));
        assertEquals("讲得很好", added.getString("content"));
        assertEquals("88", added.getString("pid"));
        assertEquals(5, added.getInt("commenttype"));
        waitFor(() -> shown(series).contains("讲得很好"));
        assertTrue(shown(series).contains("刚刚"));

        ((ViewPager) series.findViewById(R.id.vp_content)).setCurrentItem(0);
        idle();
        click(series.findViewById(R.id.tv_detail_buy));
        Intent checkout = started(SureBuyActivity.class);
        assertEquals(2, checkout.getIntExtra("type", 0));
        assertEquals("88", json(checkout.getStringExtra("course")).getString("id"));
    }

    @Test
    public void j16_theLearnersListOpensProfilesAndABoughtLessonOffersTryListening() throws Exception {
        loggedIn("7");
        answer("api/getdetail", ok(SERIES.replace("单词\",\"isbuy\":false", "单词\",\"isbuy\":true")));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        waitFor(() -> shown(series).contains("第二节 单词"));

        click(series.findViewById(R.id.tv_try_listen));
        Intent lesson = started(ClassDetailActivity.class);
        assertEquals("882", lesson.getStringExtra("id"));

        answer("api/getlearnerpagedlist", ok("[{\"id\":5,\"uname\":\"小明\",\"duration\":\"3分钟前\",\"isauthor\":false},"
                + "{\"id\":6,\"uname\":\"王老师\",\"duration\":\"1小时前\",\"isauthor\":true,\"authorid\":41}]"));
        click(series.findViewById(R.id.rl_learn_num));
        LearnNumberActivity learners = follow(LearnNumberActivity.class);
        waitFor(() -> shown(learners).contains("王老师"));
        assertTrue(shown(learners).contains("小明"));
        JSONObject asked = json(body(sent("api/getlearnerpagedlist")));
        assertEquals("88", asked.getString("id"));
        assertEquals(1, asked.getInt("pageindex"));

        tap(learners, "小明");
        assertEquals("5", started(UserCenterActivity.class).getStringExtra("userid"));
        tap(learners, "王老师");
        Intent teacher = started(PersonalHomepageActivity.class);
        assertEquals("41", teacher.getStringExtra("authorid"));
        assertEquals(6, teacher.getIntExtra("userid", 0));
    }

    private static final String CHAPTERS = "{\"curriculum\":{\"id\":\"881\",\"ptype\":2,\"title\":\"亲子英语\",\"paytype\":2,"
            + "\"isbuy\":false,\"isvipfree\":false,\"price\":99,\"relationinfo\":{\"viewsr\":10,\"viewsx\":2},"
            + "\"author\":{\"id\":41,\"userid\":6,\"name\":\"王老师\",\"introduction\":\"十年教龄\",\"isfans\":false}},"
            + "\"childs\":[{\"id\":\"881\",\"ptype\":2,\"title\":\"第一节 字母\",\"paytype\":2,\"isbuy\":true,"
            + "\"isvipfree\":false,\"singlesale\":false,\"video\":{\"url\":\"http://media.test/1.mp4\"}},"
            + "{\"id\":\"882\",\"ptype\":2,\"title\":\"第二节 单词\",\"paytype\":2,\"isbuy\":false,\"singlesale\":true,"
            + "\"isvipfree\":false,\"video\":{\"url\":\"http://media.test/2.mp4\"}}]}";

    private ClassDetailActivity openChapter() {
        loggedIn("7");
        answer("api/getchilddetail", ok(CHAPTERS));
        answer("api/getcommentlist", ok("[{\"id\":\"31\",\"userid\":\"8\",\"pid\":\"881\",\"content\":\"好课\",\"likes\":\"3\",\"islike\":false,"
                + "\"childcount\":\"1\",\"addtime\":\"昨天\",\"user\":{\"uname\":\"小红\"},\"childcomments\":[]}]"));
        ShadowMediaMetadataRetriever.addMetadata("http://media.test/1.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ClassDetailActivity lesson = start(ClassDetailActivity.class,
                ClassDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88", "881"));
        waitFor(() -> shown(lesson).contains("好课") && shown(lesson).contains("王老师"));
        return lesson;
    }

    @Test
    public void j17_aChapterPlaysToItsEndThenTheLockedNextOneAsksToBeBought() throws Exception {
        ClassDetailActivity lesson = openChapter();
        String page = shown(lesson);
        assertTrue(page, page.contains("第一节 字母") && page.contains("十年教龄")
                && page.contains("+关注") && page.contains("12人学过"));
        JSONObject asked = json(body(sent("api/getchilddetail")));
        assertEquals("88", asked.getString("pid"));
        assertEquals("881", asked.getString("id"));
        assertEquals("881", json(body(sent("api/into"))).getString("pid"));

        answer("api/like/6", ok("1"));
        click(lesson.findViewById(R.id.tv_attention));
        assertTrue(sent("api/like/6") != null);
        waitFor(() -> shown(lesson).contains("已关注"));

        answer("api/add", ok("902"));
        ((EditText) lesson.findViewById(R.id.et_replay_comment)).setText("孩子很喜欢");
        click(lesson.findViewById(R.id.tv_send_recomment));
        JSONObject comment = json(body(sent("api/add")));
        assertEquals("孩子很喜欢", comment.getString("content"));
        assertEquals("881", comment.getString("pid"));
        waitFor(() -> shown(lesson).contains("孩子很喜欢"));


        TextView total = lesson.findViewById(R.id.tv_time_total);
        waitFor(() -> lesson.findViewById(R.id.iv_play_status).isSelected());
        playFor(lesson, Duration.ofSeconds(3));
        assertEquals("00:02", total.getText().toString());
        assertEquals(View.GONE, lesson.findViewById(R.id.ll_container_comment).getVisibility());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ll_buy_course_container).getVisibility());
        assertEquals("请购买课程", ShadowToast.getTextOfLatestToast());
        click(lesson.findViewById(R.id.tv_buy_class));
        Intent checkout = started(SureBuyActivity.class);
        assertEquals(7, checkout.getIntExtra("type", 0));
        assertEquals("882", json(checkout.getStringExtra("course")).getString("id"));
    }

    @Test
    public void j17_aCommentThreadTakesAReplyToAReplyAndALike() throws Exception {
        ClassDetailActivity lesson = openChapter();
        RecyclerView comments = lesson.findViewById(R.id.rv_comment);
        click(comments.getChildAt(0).findViewById(R.id.tv_comment));
        answer("api/getbasicinfo", ok("{\"id\":881,\"ptype\":2,\"title\":\"亲子英语\",\"introduction\":\"跟读练习\"}"));
        answer("api/getchildpagedlist", ok("[{\"id\":\"41\",\"userid\":\"9\",\"content\":\"同意\",\"likes\":\"0\",\"islike\":false,"
                + "\"addtime\":\"今天\",\"user\":{\"uname\":\"小刚\"}}]"));
        CommentReplayActivity thread = follow(CommentReplayActivity.class);
        waitFor(() -> shown(thread).contains("同意") && shown(thread).contains("跟读练习"));
        assertTrue(shown(thread), shown(thread).contains("好课") && shown(thread).contains("同意"));
        JSONObject page = json(body(sent("api/getchildpagedlist")));
        assertEquals("881", page.getString("pid"));
        assertEquals("31", page.getString("topid"));

        tap(thread, "同意");
        EditText input = thread.findViewById(R.id.et_replay_comment);
        assertEquals("@小刚", input.getText().toString());
        input.append("说得对");
        answer("api/add", ok("42"));
        click(thread.findViewById(R.id.tv_send_recomment));
        JSONObject reply = json(body(sent("api/add")));
        assertEquals("说得对", reply.getString("content"));
        assertEquals(41, reply.getInt("parentid"));
        assertEquals(31, reply.getInt("topid"));
        assertEquals("881", reply.getString("pid"));
        waitFor(() -> shown(thread).contains("@小刚:同意"));
        assertEquals("", input.getText().toString());

        click(thread.findViewById(R.id.tv_like_replay));
        JSONObject like = json(body(sent("api/likes")));
        assertEquals("31", like.getString("correlationid"));
        assertEquals("8", like.getString("correlationuserid"));
        assertEquals("4", ((TextView) thread.findViewById(R.id.tv_like_replay)).getText().toString());

        click(thread.findViewById(R.id.cl_detail));
        assertEquals("881", started(ClassDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void j17_sharingAChapterCopiesItsLinkOrMakesAPosterToSave() throws Exception {
        SpUtil.putValue("curriculumshare", "http://share.test/c?x=1");
        ClassDetailActivity lesson = openChapter();
        click(lesson.findViewById(R.id.iv_right_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wechat));
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_copyLink));
        ClipboardManager clipboard = (ClipboardManager) lesson.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.test/c?x=1&id=881&tid=7&scantype=3&type=2",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());

        click(lesson.findViewById(R.id.iv_right_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster));
        CreatePosterActivity poster = follow(CreatePosterActivity.class);
        assertEquals("亲子英语", ((TextView) poster.findViewById(R.id.tv_title_poster)).getText().toString());
        assertTrue(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable() != null);
        click(poster.findViewById(R.id.rb_classic));
        tap(poster, "分享");
        Dialog posterShare = ShadowDialog.getLatestDialog();
        click(posterShare.findViewById(R.id.tv_share_wechat_circle));
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
        click(posterShare.findViewById(R.id.tv_save_poster));
        Dialog storage = ShadowDialog.getLatestDialog();
        assertFalse(posterShare.isShowing());
        assertTrue(storage.isShowing());
        String tip = texts(storage.getWindow().getDecorView());
        assertTrue(tip, tip.contains("存储权限使用说明"));
    }

    @Test
    public void j23_aTeachersPageListsCoursesAndLivesAndIsFollowedThenUnfollowed() throws Exception {
        signedIn();
        answer("api/userteacher/41", ok("{\"id\":\"6\",\"nickname\":\"王老师\",\"sign\":\"十年教龄\",\"isfans\":false,"
                + "\"notice\":3,\"fans\":120,\"likecount\":9}"));
        answer("api/teachclass/41", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":"
                + "[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}");
        answer("api/teacherlive/41", "{\"code\":0,\"msg\":\"\",\"count\":2,\"data\":"
                + "[{\"id\":71,\"title\":\"周末答疑\",\"status\":2,\"estimatedstarttime\":\"周六 20:00\"}]}");
        answer("api/videogetpagedlist", ok("{\"list\":[]}"));
        PersonalHomepageActivity teacher = start(PersonalHomepageActivity.class,
                PersonalHomepageActivity.createIntent(RuntimeEnvironment.getApplication(), "41", 6));
        waitFor(() -> shown(teacher).contains("直播（2）") && shown(teacher).contains("王老师"));
        String page = shown(teacher);
        assertTrue(page, page.contains("推广码：6") && page.contains("120\n粉丝") && page.contains("课程（1）")
                && page.contains("自然拼读") && page.contains("+关注"));
        assertEquals(1, json(body(sent("api/teachclass/41"))).getInt("PageIndex"));
        JSONObject videos = json(body(sent("api/videogetpagedlist")));
        assertEquals("6", videos.getString("userid"));
        assertEquals("41", json(body(sent("api/getlecturerpagedlist"))).getString("authorid"));

        answer("api/like/6", ok("1"));
        click(teacher.findViewById(R.id.tv_opera));
        waitFor(() -> shown(teacher).contains("已关注"));
        int follows = bodies("api/like/6").size();
        click(teacher.findViewById(R.id.tv_opera));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要取消关注吗？"));
        click(confirm.findViewById(R.id.tv_sure));
        waitFor(() -> shown(teacher).contains("+关注"));
        assertEquals(follows + 1, bodies("api/like/6").size());

        click(teacher.findViewById(R.id.tv_product_more));
        ClassListActivity courses = follow(ClassListActivity.class);
        waitFor(() -> shown(courses).contains("自然拼读"));
        assertTrue(shown(courses).contains("王老师的课程"));
        tap(courses, "自然拼读");
        assertEquals("601", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));

        click(teacher.findViewById(R.id.tv_tab_2));
        click(teacher.findViewById(R.id.tv_product_more));
        LiveListActivity lives = follow(LiveListActivity.class);
        waitFor(() -> shown(lives).contains("周末答疑"));
        assertTrue(shown(lives).contains("王老师的直播") && shown(lives).contains("待开始"));
        tap(lives, "周末答疑");
        assertEquals(71, started(LiveDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void j23_myFansAndFollowingListsFollowBackUnfollowAndOpenProfiles() throws Exception {
        signedIn();
        answer("api/recentlylearn", ok("{\"learns\":[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}"));
        answer("api/videogetpagedlist", ok("{\"list\":[]}"));
        UserCenterActivity me = start(UserCenterActivity.class, UserCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "7"));
        waitFor(() -> shown(me).contains("自然拼读"));
        String mine = shown(me);
        assertTrue(mine, mine.contains("Lily") && mine.contains("编辑") && mine.contains("1\n粉丝") && mine.contains("今日学习"));

        answer("api/fanslist/7", ok("[{\"userid\":\"9\",\"nickname\":\"小刚\",\"isdouble\":false},"
                + "{\"userid\":\"6\",\"nickname\":\"王老师\",\"isauthor\":true,\"authorid\":41,\"isdouble\":true}]"));
        click(me.findViewById(R.id.tv_fans));
        FansOrAttentionActivity fans = follow(FansOrAttentionActivity.class);
        waitFor(() -> shown(fans).contains("小刚"));
        assertTrue(shown(fans).contains("粉丝") && shown(fans).contains("互相关注"));
        assertEquals(1, json(body(sent("api/fanslist/7"))).getInt("PageIndex"));
        answer("api/like/9", ok("2"));
        tap(fans, "+关注");
        assertTrue(sent("api/like/9") != null);
        waitFor(() -> !shown(fans).contains("+关注"));
        RecyclerView fanRows = fans.findViewById(R.id.rv_fenSi);
        click(fanRows.getChildAt(1).findViewById(R.id.iv_header_fans));
        Intent teacher = started(PersonalHomepageActivity.class);
        assertEquals("41", teacher.getStringExtra("authorid"));
        assertEquals(6, teacher.getIntExtra("userid", 0));

        answer("api/likelist/7", ok("[{\"userid\":\"9\",\"nickname\":\"小刚\",\"isdouble\":false}]"));
        click(me.findViewById(R.id.tv_attention));
        FansOrAttentionActivity following = follow(FansOrAttentionActivity.class);
        waitFor(() -> shown(following).contains("已关注"));
        tap(following, "已关注");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> shown(following).contains("关注\n") && !shown(following).contains("已关注"));
        assertEquals(2, bodies("api/like/9").size());
        RecyclerView followRows = following.findViewById(R.id.rv_fenSi);
        click(followRows.getChildAt(0).findViewById(R.id.iv_header_fans));
        assertEquals("9", started(UserCenterActivity.class).getStringExtra("userid"));
    }

    @Test
    public void j23_anotherUsersPageShowsTheirLearningAndTakesAFollow() throws Exception {
        signedIn();
        answer("api/otheruserinfo/9", ok("{\"id\":\"9\",\"nickname\":\"小刚\",\"sign\":\"二年级\",\"isfans\":false,\"fans\":5,"
                + "\"learns\":[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}"));
        answer("api/videogetpagedlist", ok("{\"list\":[{\"id\":\"v1\",\"userid\":\"9\",\"title\":\"朗读打卡\"}]}"));
        UserCenterActivity other = start(UserCenterActivity.class, UserCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "9"));
        waitFor(() -> shown(other).contains("自然拼读") && shown(other).contains("二年级"));
        assertTrue(shown(other).contains("视频作品") && shown(other).contains("推广码：9"));
        assertEquals("9", json(body(sent("api/videogetpagedlist"))).getString("userid"));

        answer("api/like/9", ok("1"));
        click(other.findViewById(R.id.tv_opera));
        waitFor(() -> shown(other).contains("已关注"));
        click(other.findViewById(R.id.tv_fans));
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    /**
     * The home tab with the daily radio loaded: Android binds MainActivity to MusicService, and the radio's audio
     * files are media the player can open.
     */
    private MainActivity homeWithRadio() {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
        for (int i = 1; i <= 3; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.test/" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        answer("api/radiolist", ok("{\"list\":[{\"id\":1,\"title\":\"第一期 好习惯\",\"radiourl\":\"http://radio.test/1.mp3\","
                + "\"time\":180,\"viewur\":10,\"datetime\":\"12-14\"},{\"id\":2,\"title\":\"第二期 睡前故事\","
                + "\"radiourl\":\"http://radio.test/2.mp3\",\"time\":180,\"viewur\":20,\"datetime\":\"12-15\"},"
                + "{\"id\":3,\"title\":\"第三期 说谢谢\",\"radiourl\":\"http://radio.test/3.mp3\",\"time\":180,"
                + "\"viewur\":5,\"datetime\":\"12-16\"}]}"));
        MainActivity main = start(MainActivity.class);
        playFor(main, Duration.ofSeconds(1));
        waitFor(() -> shown(main).contains("第一期 好习惯"));
        return main;
    }

    @Test
    public void j21_theRadioCardOpensTheListThatPlaysAllPausesAndOpensAnEpisode() throws Exception {
        MainActivity main = homeWithRadio();
        JSONObject asked = json(body(sent("api/radiolist")));
        assertEquals(1000, asked.getInt("PageSize"));
        click(main.findViewById(R.id.tv_daily_play));
        DailyRadioListActivity list = follow(DailyRadioListActivity.class);
        String page = shown(list);
        assertTrue(page, page.contains("已更新3期") && page.contains("35人收听过") && page.contains("全部播放")
                && page.contains("第三期 说谢谢") && page.contains("03:00"));

        click(list.findViewById(R.id.tv_play_status));
        waitFor(() -> shown(list).contains("暂停播放"));
        assertTrue(MusicServiceManager.getInstance().getBinder().isPlaying());
        assertEquals("1", json(body(sent("api/into"))).getString("pid"));
        click(list.findViewById(R.id.tv_play_status));
        assertEquals("继续播放", ((TextView) list.findViewById(R.id.tv_play_status)).getText().toString());
        assertFalse(MusicServiceManager.getInstance().getBinder().isPlaying());

        click(list.findViewById(R.id.tv_update_info));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("第三期 说谢谢", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tap(list, "第二期 睡前故事");
        DailyRadioActivity player = follow(DailyRadioActivity.class);
        waitFor(() -> MusicServiceManager.getInstance().getBinder().isPlaying());
        assertEquals("第二期 睡前故事", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", json(body(sent("api/into"))).getString("pid"));
    }

    @Test
    public void j21_thePlayerSeeksSkipsAndSetsSpeedPlayModeAndSleepTimer() throws Exception {
        MainActivity main = homeWithRadio();
        click(main.findViewById(R.id.tv_daily_play));
        DailyRadioListActivity list = follow(DailyRadioListActivity.class);
        tap(list, "第一期 好习惯");
        DailyRadioActivity player = follow(DailyRadioActivity.class);
        MusicService.MusicBinder radio = MusicServiceManager.getInstance().getBinder();
        waitFor(radio::isPlaying);
        TextView now = player.findViewById(R.id.tv_curr_time);

        click(player.findViewById(R.id.iv_advance));
        click(player.findViewById(R.id.iv_advance));
        waitFor(() -> now.getText().toString().equals("00:20"));
        assertEquals("03:00", ((TextView) player.findViewById(R.id.tv_sum_time)).getText().toString());
        click(player.findViewById(R.id.iv_back_up));
        waitFor(() -> now.getText().toString().equals("00:10"));

        click(player.findViewById(R.id.iv_next));
        waitFor(() -> radio.getCurrentRadio().id == 2 && radio.isPlaying());
        assertEquals("第二期 睡前故事", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        click(player.findViewById(R.id.iv_last));
        click(player.findViewById(R.id.iv_last));
        waitFor(() -> radio.getCurrentRadio().id == 3 && radio.isPlaying());

        TextView mode = player.findViewById(R.id.tv_radio_sequence);
        List<String> modes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            modes.add(mode.getText().toString());
            click(mode);
        }
        assertEquals("顺序播放", mode.getText().toString());
        assertTrue(modes.toString(), modes.containsAll(Arrays.asList("顺序播放", "随机循环", "单集循环")));
        while (radio.getPlayMode() != 3) {
            click(mode);
        }
        assertEquals("单集循环", mode.getText().toString());
        click(player.findViewById(R.id.iv_next));
        waitFor(() -> radio.isPlaying());
        assertEquals(3, radio.getCurrentRadio().id);

        click(player.findViewById(R.id.tv_radio_speed));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.25X");
        assertEquals("1.25X", ((TextView) player.findViewById(R.id.tv_radio_speed)).getText().toString());
        assertFalse(radio.isPlaying());
        assertFalse(player.findViewById(R.id.iv_play_status).isSelected());
        assertEquals(1.25f, radio.getSpeed(), 0f);
        click(player.findViewById(R.id.iv_play_status));
        assertTrue(radio.isPlaying());

        click(player.findViewById(R.id.tv_radio_timer));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "15分钟后关闭");
        assertEquals("设置成功，15分钟后关闭", ShadowToast.getTextOfLatestToast());
        TextView timer = player.findViewById(R.id.tv_radio_timer);
        waitFor(() -> timer.getText().toString().startsWith("14:5"));
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("14:5"));
    }
}
