/*
 * Drives the home feed, search, category, series and chapter screens against the mock backend that
 * JobTest sets up, using LearningSteps for taps, pulls and waits. Each test first answers the
 * paths its screen will ask for. The dispatcher reads those answers only when a request arrives,
 * so an answer can also be swapped between two requests to change what the next page or refresh
 * gets. The test then starts the screen, waits with expect until the awaited text is drawn, and
 * checks the JSON bodies the app sent and the intents it started. The FEED, SERIES and CHAPTERS
 * fixtures are plain strings; tests derive variants from them with String.replace, so their exact
 * spelling matters.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import evrovia.app.activity.ActiveListActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.ClassificationActivity;
import evrovia.app.activity.CommentReplayActivity;
import evrovia.app.activity.CreatePosterActivity;
import evrovia.app.activity.HomeSearchActivity;
import evrovia.app.activity.LearnNumberActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.SmartFamilyDetailActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.dialog.BannerDialog;
import evrovia.app.utils.SpUtil;

/** J13-J17: the home feed, search, course categories, course series and chapters. */
public class LearningTest extends LearningSteps {

    /**
     * Builds one home product in which topicdetail.pid and info.id both carry pid. For example,
     * course(89, 5, "情绪管理") yields {"topicdetail":{"pid":89,...},"info":{"id":89,"ptype":5,...}}.
     * A test later replaces this exact string inside FEED, so any change to its formatting must
     * keep it identical to what FEED embeds.
     */
    private static String course(int pid, int ptype, String title) {
        return "{\"topicdetail\":{\"pid\":" + pid + ",\"title\":\"" + title + "\"},\"info\":{\"id\":" + pid
                + ",\"ptype\":" + ptype + ",\"title\":\"" + title + "\",\"paytype\":1,\"isvipfree\":false}}";
    }

    /**
     * One entry per home section, each with a distinct title so shown() can find it. The banner's
     * jump_url "88" and the czproducts course 88 both lead to the series screen with curriculumid
     * "88". Course 881 (ptype 2) leads to the chapter screen instead, and classid 32 is what the
     * 父母课堂 "more" link is expected to pass on.
     */
    private static final String FEED = "{\"topbanners\":[{\"id\":1,\"backcolor\":\"#336699\",\"linktype\":4,\"jump_url\":\"88\","
            + "\"img_urlfileurl\":\"\"}],"
            + "\"navsecond\":[{\"id\":51,\"title\":\"绘本馆\",\"jumpurl\":\"picture\",\"linktype\":\"8\"}],"
            + "\"waitlive\":{\"list\":[{\"appointmentstate\":false,\"info\":{\"id\":71,\"title\":\"周末答疑\",\"paytype\":1,"
            + "\"starttime\":\"周六 20:00\",\"live\":{\"lstatus\":2}}}]},"
            + "\"personalityrecommends\":{\"list\":[" + course(881, 2, "自然拼读第一课") + "]},"
            + "\"czproducts\":{\"name\":\"成长课程\",\"classid\":31,\"list\":[" + course(88, 5, "亲子英语套课") + "]},"
            + "\"fmproducts\":{\"name\":\"父母课堂\",\"classid\":32,\"list\":[" + course(89, 5, "情绪管理") + "]},"
            + "\"tsproducts\":{\"name\":\"推广好课\",\"classid\":33,\"list\":[" + course(90, 5, "专注力训练") + "]},"
            + "\"authors\":[{\"id\":\"41\",\"userid\":6,\"name\":\"王老师\",\"introduction\":\"十年教龄\"}],"
            + "\"shortvideos\":[{\"id\":\"v1\",\"userid\":\"9\",\"title\":\"朗读打卡\"}]}";

    /** The app started with its home feed answered. */
    private MainActivity home() {
        // The controller is dropped here; homeScreen() is the one to use when a test must drive
        // the lifecycle.
        return homeScreen().get();
    }

    /**
     * Signs in, answers every path the home screen loads, then builds MainActivity. It returns the
     * controller, so a caller can pause and resume the same instance.
     */
    private ActivityController<MainActivity> homeScreen() {
        signedIn();
        answer("api/homelist", ok(FEED));
        answer("api/getspecialdetaillist", ok("[{\"id\":61,\"title\":\"每日打卡\",\"linktype\":\"5\"}]"));
        answer("api/getrecommendlist", ok("[{\"id\":\"301\",\"title\":\"亲子运动会报名中\"}]"));
        answer("api/homehotrecommendpagedlist", ok("[{\"id\":\"701\",\"ptype\":3,\"title\":\"睡前故事怎么讲\",\"paytype\":1}]"));
        // Built directly rather than through start(), so settle() does not run; the expect below
        // is the only wait, and it holds until both the hot list and the special list are drawn.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        expect(() -> shown(main).contains("睡前故事怎么讲") && shown(main).contains("每日打卡"));
        return screen;
    }

    /**
     * Checks that each home section renders from its answer and that tapping it starts the
     * expected screen with the id taken from FEED or the answers. It ends by reserving the waiting
     * live.
     */
    @Test
    public void j13_theHomeFeedShowsItsSectionsAndEachOpensItsScreen() throws Exception {
        MainActivity main = home();
        String feed = shown(main);
        // Every text except 预约 comes straight from FEED or an answer; 预约 is a label the app itself
        // draws on the unreserved live (appointmentstate false).
        for (String part : Arrays.asList("绘本馆", "每日打卡", "亲子运动会报名中", "周末答疑", "预约", "自然拼读第一课", "成长课程",
                "亲子英语套课", "父母课堂", "情绪管理", "推广好课", "专注力训练", "王老师", "朗读打卡", "睡前故事怎么讲")) {
            assertTrue(part + " in\n" + feed, feed.contains(part));
        }
        // Pins the exact id the home screen sends when it asks for its special list.
        assertEquals("18", json(body(sent("api/getspecialdetaillist"))).getString("id"));
        // The key is spelled PageIndex as this request sends it. JSONObject.has is case-sensitive,
        // so the key must match the body exactly, even though the dispatcher's own page match
        // ignores case.
        assertEquals(1, firstSentWith("api/homehotrecommendpagedlist", "PageIndex").getInt("PageIndex"));

        // The first banner's backcolor #336699 is expected as the top container's background
        // colour.
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) main.findViewById(R.id.ll_top_container).getBackground()).getColor());
        // The banner's first child is the ViewPager holding the pages. Its first page has no text,
        // so it is clicked directly rather than found by tap().
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(banners.getChildAt(0));
        // started() removes the intent it returns, so the second MiddleClassDetailActivity check
        // further down sees the intent from its own tap, not this one.
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
        tap(main, "绘本馆");
        assertEquals("picture", started(ClassificationActivity.class).getStringExtra("id"));
        tap(main, "每日打卡");
        assertNotNull(started(VIPCenterActivity.class));
        tap(main, "亲子英语套课");
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
        tap(main, "自然拼读第一课");
        assertEquals("881", started(ClassDetailActivity.class).getStringExtra("id"));
        // The 父母课堂 section's "more" link; it must open the category screen with that section's
        // classid 32.
        click(main.findViewById(R.id.tv_more_parent));
        assertEquals("32", started(ClassificationActivity.class).getStringExtra("id"));
        tap(main, "王老师");
        assertEquals("41", started(PersonalHomepageActivity.class).getStringExtra("authorid"));
        tap(main, "朗读打卡");
        // The first short video opens the player at list position 0.
        assertEquals(0, started(PlayVideoActivity.class).getIntExtra("position", -1));
        tap(main, "睡前故事怎么讲");
        assertEquals("701", started(RichNewsActivity.class).getStringExtra("articleid"));
        tap(main, "亲子运动会报名中");
        assertNotNull(started(AgentActiveDetailActivity.class));

        // Answered before the tap. Without it the dispatcher returns its empty default envelope
        // (code 0, data []), and the success message would then depend on how the app reads that.
        answer("api/createappointment", ok("{}"));
        tap(main, "预约");
        JSONObject reserve = json(body(sent("api/createappointment")));
        // roomid is the waiting live's info id 71 from FEED.
        assertEquals(71, reserve.getInt("roomid"));
        expect(() -> shown(main).contains("已预约"));
        assertTrue(shown(main).contains("已预约"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Drops topicdetail from one course so only info.id 92 remains. The tap must then open the
     * series with 92, not the 89 the unchanged fixture carries.
     */
    @Test
    public void j13_aCourseWithoutTopicDetailOpensItsOwnProduct() throws Exception {
        signedIn();
        answer("api/homelist", ok(FEED.replace(course(89, 5, "情绪管理"),
                "{\"info\":{\"id\":92,\"ptype\":5,\"title\":\"情绪管理\",\"paytype\":1,\"isvipfree\":false}}")));
        // The other home paths are left unanswered here, so they get the dispatcher's empty
        // default list; only the home list matters for this check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        expect(() -> shown(main).contains("情绪管理"));
        tap(main, "情绪管理");
        assertEquals("92", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
    }

    /**
     * Scrolls the feed to its end and pulls up to load the hot list's page 2, then pulls down to
     * reload the whole feed.
     */
    @Test
    public void j13_theHotListLoadsItsNextPageAndPullingDownReloadsTheFeed() throws Exception {
        MainActivity main = home();
        View refresh = main.findViewById(R.id.smRefresh);
        answer("api/homehotrecommendpagedlist", ok("[{\"id\":\"702\",\"ptype\":3,\"title\":\"怎样夸孩子\",\"paytype\":1}]"));
        NestedScrollView feed = main.findViewById(R.id.net_scroll_view);
        // Scrolling to the content's full height puts the feed at its bottom. pull(-600) then
        // starts 50 px above the layout's bottom edge and drags up, which is the load-more
        // gesture.
        feed.scrollTo(0, feed.getChildAt(0).getHeight());
        idle();
        pull(refresh, -600);
        expect(() -> shown(main).contains("怎样夸孩子"));
        // The load must be for page 2, i.e. the index after the first page's 1.
        firstSentWith("api/homehotrecommendpagedlist", "PageIndex", 2);
        assertTrue(shown(main).contains("睡前故事怎么讲"));

        // Counts home-list requests before the refresh, so exactly one more is expected after it.
        int feeds = bodies("api/homelist").size();
        answer("api/homelist", ok(FEED.replace("绘本馆", "科学馆")));
        // Back at the top, pull(600) starts 50 px from the top edge and drags down, the refresh
        // gesture.
        feed.scrollTo(0, 0);
        pull(refresh, 600);
        expect(() -> shown(main).contains("科学馆"));
        assertEquals(feeds + 1, bodies("api/homelist").size());
        assertFalse(shown(main).contains("绘本馆"));
    }

    /**
     * Shows the unread badge and its menu counts from api/mcount, then checks that a lifecycle
     * pass re-asks and hides the badge once every count is 0.
     */
    @Test
    public void j13_theUnreadBadgeShowsOnlyWithNewsAndItsMenuOpensMessagesAndEvents() throws Exception {
        // Answered before the home screen starts, so its first count request already gets 3.
        answer("api/mcount", ok("{\"count\":3,\"message\":3,\"activitycount\":1}"));
        ActivityController<MainActivity> screen = homeScreen();
        MainActivity main = screen.get();
        TextView badge = main.findViewById(R.id.tv_messageNotice);
        expect(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());

        click(main.findViewById(R.id.iv_message));
        // The message icon opens a PopupWindow, which Robolectric records on the application;
        // getLatestPopupWindow reads it back.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View items = menu.getContentView();
        // The first menu row shows message (3) and the third shows activitycount (1) from the
        // answer above.
        assertEquals("3", ((TextView) items.findViewById(R.id.tv_un_read_1)).getText().toString());
        assertEquals("1", ((TextView) items.findViewById(R.id.tv_un_read_3)).getText().toString());
        click(items.findViewById(R.id.ll_menu_1));
        assertNotNull(started(MsgCenterActivity.class));
        click(items.findViewById(R.id.ll_menu_3));
        assertEquals(0, started(ActiveListActivity.class).getIntExtra("type", -1));

        // Zero counts are answered first. The restarted screen's request, awaited through the
        // request count saved next, must then hide the badge.
        answer("api/mcount", ok("{\"count\":0,\"message\":0,\"activitycount\":0}"));
        int asked = bodies("api/mcount").size();
        // Runs the activity back through pause, stop, restart, start and resume on the same
        // controller, which is what triggers the new count request.
        screen.pause().stop().restart().start().resume();
        expect(() -> bodies("api/mcount").size() > asked);
        expect(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /**
     * With an upgrade log reporting no upgrade, a BannerDialog shows the first advertisement and
     * its tap opens linktype 4 / jump_url 88. A second home screen must not show it again.
     */
    @Test
    public void j13_anUpToDateAppShowsThePopupAdOnceWhoseTapOpensItsLink() throws Exception {
        answer("api/getupgradelog", ok("{\"isupgrade\":false,\"version\":\"5.2.3\"}"));
        answer("api/getadvertisementlist", ok("[{\"id\":9,\"linktype\":4,\"jump_url\":\"88\",\"img_urlfileurl\":\"http://img.test/ad.png\"}]"));
        MainActivity main = home();
        expect(() -> ShadowDialog.getLatestDialog() instanceof BannerDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof BannerDialog && popup.isShowing());
        // optString turns the number 5 into "5" as well, so this matches classid sent as number or
        // as string.
        assertTrue(bodies("api/getadvertisementlist").stream().anyMatch(b -> "5".equals(b.optString("classid"))));
        click(popup.findViewById(R.id.iv_img));
        assertFalse(popup.isShowing());
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));

        // The floating view is expected to be visible and, when tapped, to open the same linked
        // series.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_float).getVisibility());
        click(main.findViewById(R.id.iv_float_img));
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));

        int asked = bodies("api/getadvertisementlist").size();
        MainActivity again = start(MainActivity.class);
        expect(() -> bodies("api/getadvertisementlist").size() >= asked + 2);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == popup);
    }

    /**
     * With an empty recommend list, the event ticker is still expected to show, and tapping its
     * watch button must start no event detail screen.
     */
    @Test
    public void j13_watchingTheEventTickerWithNoEventsOpensNothing() throws Exception {
        signedIn();
        answer("api/homelist", ok(FEED));
        answer("api/getspecialdetaillist", ok("[{\"id\":61,\"title\":\"每日打卡\",\"linktype\":\"5\"}]"));
        answer("api/getrecommendlist", ok("[]"));
        answer("api/homehotrecommendpagedlist", ok("[{\"id\":\"701\",\"ptype\":3,\"title\":\"睡前故事怎么讲\",\"paytype\":1}]"));
        MainActivity main = start(MainActivity.class);
        expect(() -> shown(main).contains("睡前故事怎么讲") && main.findViewById(R.id.cl_active).isShown());
        // startedNow() drains Robolectric's queue of started activities, so the call after the tap
        // sees only what that tap started.
        startedNow();
        click(main.findViewById(R.id.tv_watch));
        // getShortClassName gives the name relative to the package, hence the leading dot.
        assertFalse(startedNow().contains(".activity.AgentActiveDetailActivity"));
    }

    /**
     * Walks search: hot words and history load, one history entry is deleted, then a typed search
     * fills the tabbed results, and a result opens its course.
     */
    @Test
    public void j14_searchShowsHotWordsAndHistoryThenTabbedResultsThatOpenAnItem() throws Exception {
        answer("api/searchhotlist", ok("[\"钢琴入门\",\"亲子阅读\"]"));
        answer("api/searchhistorylist", ok("[{\"id\":\"11\",\"keywords\":\"英语\"},{\"id\":\"12\",\"keywords\":\"数学\"}]"));
        HomeSearchActivity search = start(HomeSearchActivity.class, HomeSearchActivity.createIntent(RuntimeEnvironment.getApplication()));
        expect(() -> shown(search).contains("数学") && shown(search).contains("亲子阅读"));
        String before = shown(search);
        assertTrue(before, before.contains("钢琴入门") && before.contains("英语"));

        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // The first history row is 英语 (id 11); its delete button must send that id.
        click(history.getChildAt(0).findViewById(R.id.iv_del));
        JSONObject removed = json(body(sent("api/removesearchhistory")));
        assertEquals("11", removed.getString("id"));
        expect(() -> !shown(search).contains("英语"));
        assertTrue(shown(search).contains("数学"));

        answer("api/searchpagedlist", ok("[{\"id\":7,\"name\":\"课程\",\"count\":1,\"products\":"
                + "[{\"id\":301,\"ptype\":1,\"title\":\"钢琴第一课\",\"introduction\":\"认识琴键\",\"paytype\":1,\"views\":42}]}]"));
        ((EditText) search.findViewById(R.id.et_search)).setText("钢琴");
        // Typing text turns the cancel button into the search button; clicking it runs the search.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.tv_cancel)).getText().toString());
        click(search.findViewById(R.id.tv_cancel));
        expect(() -> shown(search).contains("钢琴第一课"));
        String results = shown(search);
        // 课程（1） is the tab name plus its count in full-width brackets, and 免费 is expected for
        // paytype 1.
        assertTrue(results, results.contains("全部") && results.contains("课程（1）") && results.contains("免费"));
        // firstSentWith compares with equals, so -1 and 7 match only numeric values in the body.
        // The all-results tab sends topicdetailid -1, and the 课程 tab sends its id 7 with page 1.
        JSONObject query = firstSentWith("api/searchpagedlist", "topicdetailid", -1);
        assertEquals("钢琴", query.getString("keywords"));
        JSONObject tabQuery = firstSentWith("api/searchpagedlist", "topicdetailid", 7);
        assertEquals("钢琴", tabQuery.getString("keywords"));
        assertEquals(1, tabQuery.getInt("pageindex"));

        tap(search, "钢琴第一课");
        Intent course = started(ClassDetailActivity.class);
        assertEquals("301", course.getStringExtra("id"));
    }

    /**
     * Four history entries are answered. Only the first three are expected before show-all, so 围棋,
     * the fourth, appears only after tv_all is clicked.
     */
    @Test
    public void j14_historyBeyondThreeFoldsBehindShowAllAndClearingItHidesTheSection() throws Exception {
        answer("api/searchhistorylist", ok("[{\"id\":\"1\",\"keywords\":\"英语\"},{\"id\":\"2\",\"keywords\":\"数学\"},"
                + "{\"id\":\"3\",\"keywords\":\"绘画\"},{\"id\":\"4\",\"keywords\":\"围棋\"}]"));
        HomeSearchActivity search = start(HomeSearchActivity.class, HomeSearchActivity.createIntent(RuntimeEnvironment.getApplication()));
        expect(() -> shown(search).contains("绘画"));
        assertFalse(shown(search).contains("围棋"));
        click(search.findViewById(R.id.tv_all));
        assertTrue(shown(search).contains("围棋"));

        // own() does not descend into RecyclerViews, so it finds the section's clear-all button
        // rather than a row's delete button sharing the id. Clear-all sends id "-1".
        click(own(search.getWindow().getDecorView(), R.id.iv_del));
        assertEquals("-1", json(body(sent("api/removesearchhistory"))).getString("id"));
        expect(() -> search.findViewById(R.id.ll_search_history).getVisibility() == View.GONE);
        assertFalse(shown(search).contains("英语"));
    }

    /**
     * A search the keyboard's search key starts, with no results, shows the empty view and its
     * message.
     */
    @Test
    public void j14_aKeyboardSearchWithoutResultsSaysThereAreNone() throws Exception {
        // Unlike the dispatcher's default envelope, this answer has no data field at all.
        answer("api/searchpagedlist", "{\"code\":0,\"msg\":\"\",\"count\":0}");
        HomeSearchActivity search = start(HomeSearchActivity.class, HomeSearchActivity.createIntent(RuntimeEnvironment.getApplication()));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("量子力学");
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("量子力学", json(body(sent("api/searchpagedlist"))).getString("keywords"));
        expect(() -> shown(search).contains("暂无搜索结果"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_empty).getVisibility());
    }

    /**
     * Opens the category screen on the 亲子 tab, follows a sub-class into its course list, and
     * applies a paid-type and price filter that must go out as a fresh page-1 request.
     */
    @Test
    public void j15_aCategoryTabListsSubClassesWhoseCoursesFilterByPayTypeAndPrice() throws Exception {
        answer("api/getspecialdetaillist", ok("[{\"id\":31,\"title\":\"成长\",\"jumpurl\":\"grow\"},"
                + "{\"id\":32,\"title\":\"亲子\",\"jumpurl\":\"parent\"}]"));
        answer("api/secondclasslist", ok("{\"products\":[{\"classid\":501,\"classname\":\"钢琴\",\"list\":"
                + "[{\"id\":\"601\",\"ptype\":1,\"title\":\"钢琴启蒙\",\"paytype\":1}]},"
                + "{\"classid\":502,\"classname\":\"美术\",\"list\":[{\"id\":\"602\",\"ptype\":1,\"title\":\"水彩\",\"paytype\":1}]}]}"));
        // "parent" is the second category's jumpurl, so the pager is expected to open on item 1
        // (id 32). Both tabs still load, as the two tdid checks below show.
        ClassificationActivity categories = start(ClassificationActivity.class,
                ClassificationActivity.createIntent(RuntimeEnvironment.getApplication(), "parent"));
        // Pins the exact id the category screen sends when it asks for its list.
        assertEquals("19", json(body(sent("api/getspecialdetaillist"))).getString("id"));
        expect(() -> shown(categories).contains("钢琴启蒙"));
        String shownCategories = shown(categories);
        assertTrue(shownCategories, shownCategories.contains("亲子") && shownCategories.contains("钢琴"));
        ViewPager pages = categories.findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
        firstSentWith("api/secondclasslist", "tdid", 31);
        assertEquals(1, firstSentWith("api/secondclasslist", "tdid", 32).getInt("PageIndex"));

        RecyclerView rows = pages.getChildAt(1).findViewById(R.id.rv_classfication);
        // Scrolling to row 1 lays out the 美术 row. textView() skips views that are not shown, so
        // this is needed before searching for it.
        rows.scrollToPosition(1);
        idle();
        // The 美术 label's parent is the row that holds the clickable container.
        View row = (View) textView(rows, "美术").getParent();
        click(row.findViewById(R.id.rl_classification_container));
        // Answered after the click but before follow() creates the next screen, which is when it
        // sends its list request.
        answer("api/threeclasspagedlist", ok("[{\"id\":\"602\",\"ptype\":1,\"title\":\"水彩\",\"paytype\":2,\"isvipfree\":false,\"saleprice\":30}]"));
        SmartFamilyDetailActivity subClasses = follow(SmartFamilyDetailActivity.class);
        // A paytype 2 course with saleprice 30 is expected to show its price as 30卓币.
        expect(() -> shown(subClasses).contains("30卓币"));
        // 美术 is the second sub-class, so the sub-class pager opens on item 1. Both class ids 501
        // and 502 are still asked for.
        assertEquals(1, ((ViewPager) subClasses.findViewById(R.id.viewpager_home)).getCurrentItem());
        assertEquals("美术", ((TextView) subClasses.findViewById(R.id.tv_title)).getText().toString());
        firstSentWith("api/threeclasspagedlist", "classid", 501);
        assertEquals(1, firstSentWith("api/threeclasspagedlist", "classid", 502).getInt("pageindex"));

        // In the filter dialog, rb_type_3 is expected to send paytype 2. The prices go out as the
        // strings typed, under the keys lowprice and hightprice.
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
        // A filtered list starts again from page 1.
        assertEquals(1, filtered.getInt("pageindex"));

        tap(subClasses, "水彩");
        assertEquals("602", started(ClassDetailActivity.class).getStringExtra("id"));
    }

    /**
     * Each case gives low, high and the expected toast. The equal pair 100/100 is refused, so the
     * high price must be strictly above the low one. The dialog stays open each time.
     */
    @Test
    public void j15_theFilterRefusesAHalfGivenOrUpsideDownPriceRange() throws Exception {
        String products = "[{\"classid\":501,\"classname\":\"钢琴\",\"list\":[]}]";
        // Opens the sub-class screen directly with a products list whose class has no courses,
        // with no category screen before it.
        SmartFamilyDetailActivity subClasses = start(SmartFamilyDetailActivity.class,
                SmartFamilyDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "钢琴", products));
        click(subClasses.findViewById(R.id.tv_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        EditText low = filter.findViewById(R.id.et_price_low);
        EditText high = filter.findViewById(R.id.et_price_high);
        String[][] cases = {{"10", "", "请输入自定义最高价格"}, {"", "100", "请输入自定义最低价格"}, {"100", "100", "最高价格应大于最低价格"}};
        for (String[] given : cases) {
            low.setText(given[0]);
            high.setText(given[1]);
            click(filter.findViewById(R.id.tv_confirm));
            assertEquals(given[2], ShadowToast.getTextOfLatestToast());
            assertTrue(filter.isShowing());
        }
        // No list request may carry paytype at all, since only a confirmed filter adds it.
        assertFalse(bodies("api/threeclasspagedlist").stream().anyMatch(b -> b.has("paytype")));
    }

    /**
     * A filter that matches nothing clears the earlier rows and shows the empty view.
     */
    @Test
    public void j15_aFilterWithNoMatchEmptiesTheListAndShowsItsEmptyView() throws Exception {
        answer("api/threeclasspagedlist", ok("[{\"id\":\"602\",\"ptype\":1,\"title\":\"水彩\",\"paytype\":2,\"isvipfree\":false,\"saleprice\":30}]"));
        String products = "[{\"classid\":501,\"classname\":\"美术\",\"list\":[]}]";
        SmartFamilyDetailActivity subClasses = start(SmartFamilyDetailActivity.class,
                SmartFamilyDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "美术", products));
        expect(() -> shown(subClasses).contains("水彩"));
        // Swapped after the first list is shown, so only the filtered request returns no rows.
        answer("api/threeclasspagedlist", ok("[]"));
        click(subClasses.findViewById(R.id.tv_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((RadioButton) filter.findViewById(R.id.rb_type_2)).setChecked(true);
        click(filter.findViewById(R.id.tv_confirm));
        assertEquals(1, firstSentWith("api/threeclasspagedlist", "paytype", 1).getInt("pageindex"));
        expect(() -> shown(subClasses).contains("暂无数据"));
        assertFalse(shown(subClasses).contains("水彩"));
    }

    /**
     * Series 88 with two unbought lessons. price 199 and saleprice 99 give the expected 省100. The
     * page is expected to show 30 learners, which is viewur 25 plus viewux 5.
     */
    private static final String SERIES = "{\"id\":\"88\",\"ptype\":5,\"title\":\"亲子英语套课\",\"introduction\":\"十二节\","
            + "\"paytype\":2,\"isvipfree\":false,\"isbuy\":false,\"price\":199,\"saleprice\":99,\"iscollent\":false,"
            + "\"relationinfo\":{\"viewur\":25,\"viewux\":5,\"childsr\":2},\"learners\":[{\"id\":5,\"uname\":\"小明\"}],"
            + "\"childproduct\":[{\"id\":\"881\",\"ptype\":1,\"title\":\"第一节 字母\",\"isbuy\":false},"
            + "{\"id\":\"882\",\"ptype\":1,\"title\":\"第二节 单词\",\"isbuy\":false}]}";

    /**
     * Walks the series page: load, collect, claim a coupon, post a comment on the comments tab,
     * then buy.
     */
    @Test
    public void j16_aSeriesPageIsCollectedGivesACouponTakesACommentAndGoesToCheckout() throws Exception {
        loggedIn("7");
        answer("api/getdetail", ok(SERIES));
        answer("api/receivablelist", ok("[{\"id\":\"c1\",\"title\":\"满100减20\",\"ctype\":1,\"subtractamount\":20}]"));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        // The coupon title is drawn from receivablelist, so waiting for it means the detail and
        // the coupon answers are both in.
        expect(() -> shown(series).contains("满100减20"));
        String page = shown(series);
        assertTrue(page, page.contains("亲子英语套课") && page.contains("省100") && page.contains("30人与你一起学习")
                && page.contains("第二节 单词") && page.contains("目录") && page.contains("评论"));
        JSONObject detail = json(body(sent("api/getdetail")));
        assertEquals("88", detail.getString("id"));
        // For a series opened on its own, the detail request carries pid "0" and the series id as
        // id.
        assertEquals("0", detail.getString("pid"));
        assertEquals("88", json(body(sent("api/into"))).getString("pid"));

        // Answered "1" before the click; the expect below then waits for the icon to switch to the
        // already-collected image.
        answer("api/collects", ok("1"));
        click(series.findViewById(R.id.iv_collection));
        JSONObject collect = json(body(sent("api/collects")));
        assertEquals(5, collect.getInt("collecttype"));
        assertEquals(88, collect.getInt("correlationid"));
        // getCreatedFromResId tells which resource the ImageView's current drawable came from.
        expect(() -> shadowOf(((ImageView) series.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_rich_already_coll);

        click(series.findViewById(R.id.tv_receiver_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        tap(coupons.getWindow().getDecorView(), "立即领取");
        JSONObject claim = json(body(sent("api/receive")));
        assertEquals("c1", claim.getString("couponid"));
        assertEquals("88", claim.getString("pid"));
        coupons.dismiss();

        ((ViewPager) series.findViewById(R.id.vp_content)).setCurrentItem(2);
        // Page 2 of the pager is the comments tab. The idle lets the page change run, which shows
        // the bottom comment bar.
        idle();
        assertEquals(View.VISIBLE, series.findViewById(R.id.rl_comment_bottom).getVisibility());
        answer("api/add", ok("901"));
        EditText comment = series.findViewById(R.id.et_comment);
        comment.setText("讲得很好");
        // IME_ACTION_SEND stands for the keyboard's send key.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JSONObject added = json(body(sent("api/add")));
        assertEquals("讲得很好", added.getString("content"));
        assertEquals("88", added.getString("pid"));
        assertEquals(5, added.getInt("commenttype"));
        expect(() -> shown(series).contains("讲得很好"));
        // The new comment is expected to carry the time label 刚刚.
        assertTrue(shown(series).contains("刚刚"));
        // The posted comment's reply link opens the reply thread for pid 88.
        click(((RecyclerView) series.findViewById(R.id.rv_userConmment)).getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals("88", started(CommentReplayActivity.class).getStringExtra("pid"));

        ((ViewPager) series.findViewById(R.id.vp_content)).setCurrentItem(0);
        idle();
        // Back on the first tab, buy opens checkout with type 2 and the series JSON as the course
        // extra.
        click(series.findViewById(R.id.tv_detail_buy));
        Intent checkout = started(SureBuyActivity.class);
        assertEquals(2, checkout.getIntExtra("type", 0));
        assertEquals("88", json(checkout.getStringExtra("course")).getString("id"));
    }

    /**
     * Makes lesson 882 bought, so try-listen opens it. Also opens the learners list, where a plain
     * user and an author each lead to their own profile screen.
     */
    @Test
    public void j16_theLearnersListOpensProfilesAndABoughtLessonOffersTryListening() throws Exception {
        loggedIn("7");
        // The replace targets only lesson 882's isbuy, because its title 单词 directly precedes it.
        answer("api/getdetail", ok(SERIES.replace("单词\",\"isbuy\":false", "单词\",\"isbuy\":true")));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        expect(() -> shown(series).contains("第二节 单词"));

        click(series.findViewById(R.id.tv_try_listen));
        Intent lesson = started(ClassDetailActivity.class);
        assertEquals("882", lesson.getStringExtra("id"));

        // Answered before the click, since the learners screen asks for its first page as soon as
        // follow() starts it.
        answer("api/getlearnerpagedlist", ok("[{\"id\":5,\"uname\":\"小明\",\"duration\":\"3分钟前\",\"isauthor\":false},"
                + "{\"id\":6,\"uname\":\"王老师\",\"duration\":\"1小时前\",\"isauthor\":true,\"authorid\":41}]"));
        click(series.findViewById(R.id.rl_learn_num));
        LearnNumberActivity learners = follow(LearnNumberActivity.class);
        expect(() -> shown(learners).contains("王老师"));
        assertTrue(shown(learners).contains("小明"));
        // The first learners request carrying an id key; it must ask for series 88, page 1.
        JSONObject asked = firstSentWith("api/getlearnerpagedlist", "id");
        assertEquals("88", asked.getString("id"));
        assertEquals(1, asked.getInt("pageindex"));

        tap(learners, "小明");
        // A plain user opens the user centre with userid as the string "5". An author (isauthor
        // true) opens the author homepage with authorid "41" and userid as the int 6.
        assertEquals("5", started(UserCenterActivity.class).getStringExtra("userid"));
        tap(learners, "王老师");
        Intent teacher = started(PersonalHomepageActivity.class);
        assertEquals("41", teacher.getStringExtra("authorid"));
        assertEquals(6, teacher.getIntExtra("userid", 0));
    }

    /**
     * Inserts paytype 1 into lesson 881 only, because its title 字母 directly precedes its isbuy.
     */
    @Test
    public void j16_aFreeLessonInTheSeriesIsMarkedFree() throws Exception {
        loggedIn("7");
        answer("api/getdetail", ok(SERIES.replace("字母\",\"isbuy\"", "字母\",\"paytype\":1,\"isbuy\"")));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        expect(() -> shown(series).contains("第一节 字母"));
        assertTrue(shown(series), shown(series).contains("第一节 字母") && shown(series).contains("免费"));
    }

    /**
     * Without loggedIn(), both the buy button and the login prompt must start LoginActivity and
     * nothing else.
     */
    @Test
    public void j16_aGuestIsAskedToLogInToLearnOrBuy() throws Exception {
        answer("api/getdetail", ok(SERIES));
        MiddleClassDetailActivity series = start(MiddleClassDetailActivity.class,
                MiddleClassDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        expect(() -> shown(series).contains("注册登录后学习"));
        assertTrue(shown(series).contains("注册登录后学习"));
        // Drains earlier starts so each list below holds only what its click started.
        startedNow();
        click(series.findViewById(R.id.tv_detail_buy));
        assertEquals(Arrays.asList(".activity.LoginActivity"), startedNow());
        click(series.findViewById(R.id.tv_login));
        assertEquals(Arrays.asList(".activity.LoginActivity"), startedNow());
    }

    /**
     * Chapter set of course 881 (ptype 2, price 99). The first chapter, 881, is bought and has a
     * video. The second, 882, is unbought and singlesale. viewsr 10 plus viewsx 2 match the
     * expected 12人学过.
     */
    private static final String CHAPTERS = "{\"curriculum\":{\"id\":\"881\",\"ptype\":2,\"title\":\"亲子英语\",\"paytype\":2,"
            + "\"isbuy\":false,\"isvipfree\":false,\"price\":99,\"relationinfo\":{\"viewsr\":10,\"viewsx\":2},"
            + "\"author\":{\"id\":41,\"userid\":6,\"name\":\"王老师\",\"introduction\":\"十年教龄\",\"isfans\":false}},"
            + "\"childs\":[{\"id\":\"881\",\"ptype\":2,\"title\":\"第一节 字母\",\"paytype\":2,\"isbuy\":true,"
            + "\"isvipfree\":false,\"singlesale\":false,\"video\":{\"url\":\"http://media.test/1.mp4\"}},"
            + "{\"id\":\"882\",\"ptype\":2,\"title\":\"第二节 单词\",\"paytype\":2,\"isbuy\":false,\"singlesale\":true,"
            + "\"isvipfree\":false,\"video\":{\"url\":\"http://media.test/2.mp4\"}}]}";

    /**
     * Logs in as user 7, answers the chapter and comment requests, and opens chapter 881 of series
     * 88. It waits until the comment and the author are both drawn.
     */
    private ClassDetailActivity openChapter() {
        loggedIn("7");
        answer("api/getchilddetail", ok(CHAPTERS));
        answer("api/getcommentlist", ok("[{\"id\":\"31\",\"userid\":\"8\",\"pid\":\"881\",\"content\":\"好课\",\"likes\":\"3\",\"islike\":false,"
                + "\"childcount\":\"1\",\"addtime\":\"昨天\",\"user\":{\"uname\":\"小红\"},\"childcomments\":[]}]"));
        // Gives Robolectric a 2000 ms duration for the first video's URL; the tests read it back
        // as the total time 00:02.
        ShadowMediaMetadataRetriever.addMetadata("http://media.test/1.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ClassDetailActivity lesson = start(ClassDetailActivity.class,
                ClassDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88", "881"));
        expect(() -> shown(lesson).contains("好课") && shown(lesson).contains("王老师"));
        return lesson;
    }

    /**
     * Checks the chapter page and its requests, then following the author and commenting. Finally
     * it plays chapter 881 past its end, which must stop at the locked chapter 882 and offer it
     * for sale.
     */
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

        // The follow request's path ends with the author's userid 6, not the author id 41.
        answer("api/like/6", ok("1"));
        click(lesson.findViewById(R.id.tv_attention));
        assertNotNull(sent("api/like/6"));
        expect(() -> shown(lesson).contains("已关注"));

        answer("api/add", ok("902"));
        ((EditText) lesson.findViewById(R.id.et_replay_comment)).setText("孩子很喜欢");
        click(lesson.findViewById(R.id.tv_send_recomment));
        JSONObject comment = json(body(sent("api/add")));
        assertEquals("孩子很喜欢", comment.getString("content"));
        assertEquals("881", comment.getString("pid"));
        expect(() -> shown(lesson).contains("孩子很喜欢"));
        click(((RecyclerView) lesson.findViewById(R.id.rv_comment)).getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals("881", started(CommentReplayActivity.class).getStringExtra("pid"));


        TextView total = lesson.findViewById(R.id.tv_time_total);
        // iv_play_status is selected while playing. Playing 3 s then runs past the 2 s clip, so
        // the end-of-chapter handling has happened when the checks run.
        expect(() -> lesson.findViewById(R.id.iv_play_status).isSelected());
        playFor(lesson, Duration.ofSeconds(3));
        assertEquals("00:02", total.getText().toString());
        // own() is used because list rows reuse ll_container_comment. Only the screen's own
        // comment container is expected to hide when the locked chapter comes up.
        assertEquals(View.GONE, own(lesson.getWindow().getDecorView(), R.id.ll_container_comment).getVisibility());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.ll_buy_course_container).getVisibility());
        assertEquals("请购买课程", ShadowToast.getTextOfLatestToast());
        click(lesson.findViewById(R.id.tv_buy_class));
        Intent checkout = started(SureBuyActivity.class);
        // Buying a single chapter opens checkout with type 7 and chapter 882's JSON.
        assertEquals(7, checkout.getIntExtra("type", 0));
        assertEquals("882", json(checkout.getStringExtra("course")).getString("id"));
    }

    /**
     * As a guest: an empty comment is refused with a toast and sends no api/add. Playing past the
     * end then asks for a login instead of a purchase and leaves the comment container visible.
     */
    @Test
    public void j17_anEmptyCommentIsRefusedAndAGuestIsToldToLogInForALockedChapter() throws Exception {
        answer("api/getchilddetail", ok(CHAPTERS));
        ShadowMediaMetadataRetriever.addMetadata("http://media.test/1.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ClassDetailActivity lesson = start(ClassDetailActivity.class,
                ClassDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88", "881"));
        expect(() -> lesson.findViewById(R.id.iv_play_status).isSelected());
        click(lesson.findViewById(R.id.tv_send_recomment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies("api/add").isEmpty());

        playFor(lesson, Duration.ofSeconds(3));
        assertEquals("注册登录后学习", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, own(lesson.getWindow().getDecorView(), R.id.ll_container_comment).getVisibility());
    }

    /**
     * Opens the reply thread of comment 31, replies to its reply 41, likes the top comment, and
     * opens the course from the thread header.
     */
    @Test
    public void j17_aCommentThreadTakesAReplyToAReplyAndALike() throws Exception {
        ClassDetailActivity lesson = openChapter();
        RecyclerView comments = lesson.findViewById(R.id.rv_comment);
        // Both thread answers are set before follow() starts the thread screen, which requests
        // them when it is created.
        click(comments.getChildAt(0).findViewById(R.id.tv_comment));
        answer("api/getbasicinfo", ok("{\"id\":881,\"ptype\":2,\"title\":\"亲子英语\",\"introduction\":\"跟读练习\"}"));
        answer("api/getchildpagedlist", ok("[{\"id\":\"41\",\"userid\":\"9\",\"content\":\"同意\",\"likes\":\"0\",\"islike\":false,"
                + "\"addtime\":\"今天\",\"user\":{\"uname\":\"小刚\"}}]"));
        CommentReplayActivity thread = follow(CommentReplayActivity.class);
        expect(() -> shown(thread).contains("同意") && shown(thread).contains("跟读练习"));
        assertTrue(shown(thread), shown(thread).contains("好课") && shown(thread).contains("同意"));
        JSONObject page = firstSentWith("api/getchildpagedlist", "pageindex", 1);
        assertEquals("881", page.getString("pid"));
        // topid is the id of the comment whose thread is open (31), and pid is the chapter 881.
        assertEquals("31", page.getString("topid"));

        // Tapping a reply prefills @ plus its author. The sent content below holds only the
        // appended text, while parentid names the tapped reply (41).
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
        expect(() -> shown(thread).contains("@小刚:同意"));
        // The input is expected to be emptied once the reply is posted.
        assertEquals("", input.getText().toString());

        // api/likes is not answered, so it gets the default envelope. sent() runs the looper while
        // it waits, so the count of 3 has already become 4 when it is read.
        click(thread.findViewById(R.id.tv_like_replay));
        JSONObject like = json(body(sent("api/likes")));
        assertEquals("31", like.getString("correlationid"));
        assertEquals("8", like.getString("correlationuserid"));
        assertEquals("4", ((TextView) thread.findViewById(R.id.tv_like_replay)).getText().toString());

        click(thread.findViewById(R.id.cl_detail));
        assertEquals("881", started(ClassDetailActivity.class).getStringExtra("id"));
    }

    /**
     * Stores a share base URL, then copies the chapter link and makes a poster whose save step
     * shows the storage-permission explanation.
     */
    @Test
    public void j17_sharingAChapterCopiesItsLinkOrMakesAPosterToSave() throws Exception {
        SpUtil.putValue("curriculumshare", "http://share.test/c?x=1");
        ClassDetailActivity lesson = openChapter();
        click(lesson.findViewById(R.id.iv_right_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wechat));
        // tv_wechat only toasts that its app is not installed, and the share dialog stays open.
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_copyLink));
        ClipboardManager clipboard = (ClipboardManager) lesson.getSystemService(Context.CLIPBOARD_SERVICE);
        // The stored URL gets id=881 (the chapter), tid=7 (the user from loggedIn("7")),
        // scantype=3 and type=2, matching the chapter's ptype 2.
        assertEquals("http://share.test/c?x=1&id=881&tid=7&scantype=3&type=2",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());

        click(lesson.findViewById(R.id.iv_right_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster));
        CreatePosterActivity poster = follow(CreatePosterActivity.class);
        assertEquals("亲子英语", ((TextView) poster.findViewById(R.id.tv_title_poster)).getText().toString());
        // The poster's code image must have a drawable, which shows the code was generated.
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable());
        click(poster.findViewById(R.id.rb_classic));
        tap(poster, "分享");
        Dialog posterShare = ShadowDialog.getLatestDialog();
        click(posterShare.findViewById(R.id.tv_share_wechat_circle));
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
        click(posterShare.findViewById(R.id.tv_save_poster));
        // Saving the poster closes the share dialog and opens the storage-permission explanation
        // dialog.
        Dialog storage = ShadowDialog.getLatestDialog();
        assertFalse(posterShare.isShowing());
        assertTrue(storage.isShowing());
        // texts() reads every TextView under the dialog's decor view, without the isShown check
        // that shown() applies.
        String tip = texts(storage.getWindow().getDecorView());
        assertTrue(tip, tip.contains("存储权限使用说明"));
    }

    /**
     * Turns the chapters into audio. The replaces change every ptype 2 to 1 (course and chapters),
     * video to audio and .mp4 to .mp3, and the duration is registered for the new .mp3 URL.
     */
    @Test
    public void j17_aPlayingAudioChapterSwitchesToTheVideoDisplay() throws Exception {
        loggedIn("7");
        answer("api/getchilddetail", ok(CHAPTERS.replace("\"ptype\":2", "\"ptype\":1")
                .replace("\"video\"", "\"audio\"").replace(".mp4", ".mp3")));
        ShadowMediaMetadataRetriever.addMetadata("http://media.test/1.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ClassDetailActivity lesson = start(ClassDetailActivity.class,
                ClassDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88", "881"));
        expect(() -> lesson.findViewById(R.id.iv_play_status).isSelected());
        // The background image is expected to be visible while audio plays. The switch button must
        // hide it while playback continues.
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.iv_background).getVisibility());
        click(lesson.findViewById(R.id.iv_videoToAudio_land));
        assertEquals(View.GONE, lesson.findViewById(R.id.iv_background).getVisibility());
        assertTrue(lesson.findViewById(R.id.iv_play_status).isSelected());
    }
}
