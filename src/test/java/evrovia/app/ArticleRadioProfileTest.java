/*
 * Robolectric tests, built on the LearningSteps helpers, cover articles opened from the discover
 * tab, the daily radio list and player, and teacher and user profile pages. Each test first gives
 * answer() a path and a JSON reply, then opens a screen and drives it by taps. It then checks the
 * texts shown, the fields of the request bodies sent and the activities started. homeWithRadio
 * prepares a bound MusicService and playable radio media for the two radio tests.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import evrovia.app.activity.ClassListActivity;
import evrovia.app.activity.DailyRadioActivity;
import evrovia.app.activity.DailyRadioListActivity;
import evrovia.app.activity.FansOrAttentionActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveListActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.service.MusicService;
import evrovia.app.service.MusicServiceManager;

/** J18, J21, J23: articles, the daily radio and profiles. */
public class ArticleRadioProfileTest extends LearningSteps {

    /**
     * Walks one article from the discover tab through loading, comments, the author filter,
     * collecting, writing a comment, sorting by newest and sharing with no sharing app installed.
     */
    @Test
    public void j18_anArticleFromTheDiscoverTabIsCollectedCommentedSortedAndShared() throws Exception {
        signedIn();
        // The discover tab adds an all tab to the two categories returned here, so three article
        // lists are asked for. The loop below checks that the first request for each of classid 0,
        // 11 and 12 is at pageindex 1.
        answer("api/getlistbytype", ok("[{\"id\":\"11\",\"classcname\":\"育儿\"},{\"id\":\"12\",\"classcname\":\"成长\"}]"));
        answer("api/articlegetpagedlist", ok("[{\"id\":\"501\",\"ptype\":3,\"title\":\"如何培养阅读习惯\"}]"));
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_discoverMenu));
        expect(() -> shown(main).contains("如何培养阅读习惯"));
        assertTrue(shown(main).contains("全部") && shown(main).contains("育儿"));
        ViewGroup pages = main.findViewById(R.id.id_stickynavlayout_view_pager);
        // The row must really be on screen in at least one pager page, with a non-empty visible
        // rect, and not merely present in the view tree.
        expect(() -> IntStream.range(0, pages.getChildCount()).mapToObj(i -> textView(pages.getChildAt(i), "如何培养阅读习惯"))
                .anyMatch(row -> row != null && row.getGlobalVisibleRect(new Rect())));
        assertEquals(1, json(body(sent("api/getlistbytype"))).getInt("TypeId"));
        for (String category : Arrays.asList("0", "11", "12")) {
            assertEquals(1, firstSentWith("api/articlegetpagedlist", "classid", category).getInt("pageindex"));
        }

        // relationinfo gives commentx 1 and commentsr 2, and 1 + 2 = 3 is the count the title
        // later shows as "评论(3)".
        answer("api/articlegetdetail", ok("{\"id\":\"501\",\"title\":\"如何培养阅读习惯\",\"iscollent\":false,"
                + "\"relationinfo\":{\"commentx\":1,\"commentsr\":2}}"));
        // Later the test expects a request for comment page 2 after page 1, so the list goes on to
        // load a second page.
        answerPaged("api/getcommentlist", ok("[{\"id\":\"61\",\"userid\":\"8\",\"content\":\"写得好\",\"likes\":\"2\",\"islike\":false,"
                + "\"childcount\":\"0\",\"user\":{\"uname\":\"小红\"},\"childcomments\":[]}]"));
        answer("api/getrandomlist", ok("[{\"id\":\"502\",\"ptype\":3,\"title\":\"亲子共读\"}]"));
        tap(main, "如何培养阅读习惯");
        RichNewsActivity article = follow(RichNewsActivity.class);
        // The browse record carries browsertype 3, the same number as the row's ptype, and the
        // article id 501 as the string pid.
        JSONObject browse = json(body(sent("api/into")));
        assertEquals(3, browse.getInt("browsertype"));
        assertEquals("501", browse.getString("pid"));
        expect(() -> shown(article).contains("写得好") && shown(article).contains("亲子共读"));
        assertTrue(shown(article).contains("评论(3)"));
        assertEquals("501", json(body(sent("api/articlegetdetail"))).getString("pid"));
        firstSentWith("api/getcommentlist", "pageindex", 2);
        // After switching to the author's comments, a new list is asked for from page 1 and the
        // comment shown before must leave the list.
        click(article.findViewById(R.id.cb_author));
        assertEquals(1, json(body(sent("api/getauthorpagedlist"))).getInt("pageindex"));
        expect(() -> !shown(article).contains("写得好"));

        answer("api/collects", ok("1"));
        // The collect request has collecttype 3 and sends the id as the number 501, while pid
        // elsewhere stays the string "501". After the reply "1" the icon turns into the
        // already-collected mipmap.
        click(article.findViewById(R.id.iv_coll));
        JSONObject collect = json(body(sent("api/collects")));
        assertEquals(3, collect.getInt("collecttype"));
        assertEquals(501, collect.getInt("correlationid"));
        expect(() -> shadowOf(((ImageView) article.findViewById(R.id.iv_coll)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_rich_already_coll);

        click(own(article.getWindow().getDecorView(), R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("很有用");
        answer("api/add", ok("77"));
        click(write.findViewById(R.id.tv_commit));
        JSONObject comment = json(body(sent("api/add")));
        assertEquals(3, comment.getInt("commenttype"));
        assertEquals("501", comment.getString("pid"));
        assertEquals("很有用", comment.getString("content"));
        expect(() -> shown(article).contains("很有用"));

        // Sorting by newest asks for the list again with showtype 2 from page 1, and the locally
        // added comment must disappear from the reloaded list.
        click(article.findViewById(R.id.tv_newest));
        JSONObject newest = firstSentWith("api/getcommentlist", "showtype", 2);
        assertEquals(1, newest.getInt("pageindex"));
        assertEquals("501", newest.getString("pid"));
        expect(() -> !shown(article).contains("很有用"));

        click(article.findViewById(R.id.iv_wechat));
        // Robolectric has no sharing app installed, so the share button ends in this toast instead
        // of opening anything.
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * No reply is registered for api/articlegetdetail here, so the detail never loads. Tapping
     * comment must then open no comment box and must not close the screen.
     */
    @Test
    public void j18_anArticleWhoseDetailNeverLoadsOpensNoCommentBox() throws Exception {
        signedIn();
        RichNewsActivity article = start(RichNewsActivity.class,
                RichNewsActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        assertEquals("501", json(body(sent("api/articlegetdetail"))).getString("pid"));
        click(own(article.getWindow().getDecorView(), R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown or when the latest one is not showing.
        assertTrue("a comment box opened", write == null || !write.isShowing());
        assertFalse(article.isFinishing());
    }

    /**
     * The home tab with the daily radio loaded: Android binds MainActivity to MusicService, and the radio's audio
     * files are media the player can open.
     */
    private MainActivity homeWithRadio() {
        // The service is created directly, and its binder is registered with the shadow
        // application so that MainActivity's bindService connects to this instance.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
        // Each of the three URLs is registered as 180000 ms of media with no preparation delay.
        // 180000 ms is 180 s, which matches the "time":180 of each episode and the "03:00" label.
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
        // The home tab is ready once the first episode's title shows.
        expect(() -> shown(main).contains("第一期 好习惯"));
        return main;
    }

    /**
     * From the home radio card, opens the list, plays all, pauses, reverses the order and opens
     * one episode in the player.
     */
    @Test
    public void j21_theRadioCardOpensTheListThatPlaysAllPausesAndOpensAnEpisode() throws Exception {
        MainActivity main = homeWithRadio();
        JSONObject asked = json(body(sent("api/radiolist")));
        // The whole radio list is asked for in one page of size 1000.
        assertEquals(1000, asked.getInt("PageSize"));
        click(main.findViewById(R.id.tv_daily_play));
        DailyRadioListActivity list = follow(DailyRadioListActivity.class);
        String page = shown(list);
        // "已更新3期" counts the three episodes. "35人收听过" is the sum of viewur 10 + 20 + 5 = 35, and
        // "03:00" is 180 s formatted as mm:ss.
        assertTrue(page, page.contains("已更新3期") && page.contains("35人收听过") && page.contains("全部播放")
                && page.contains("第三期 说谢谢") && page.contains("03:00"));

        // Play all starts the service's player and records a browse of pid "1", the first episode.
        // A second tap pauses it and relabels the button.
        click(list.findViewById(R.id.tv_play_status));
        expect(() -> shown(list).contains("暂停播放"));
        assertTrue(MusicServiceManager.getInstance().getBinder().isPlaying());
        assertEquals("1", json(body(sent("api/into"))).getString("pid"));
        click(list.findViewById(R.id.tv_play_status));
        assertEquals("继续播放", ((TextView) list.findViewById(R.id.tv_play_status)).getText().toString());
        assertFalse(MusicServiceManager.getInstance().getBinder().isPlaying());

        // After the update-info header is tapped, the first laid-out row shows the third episode's
        // title.
        click(list.findViewById(R.id.tv_update_info));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("第三期 说谢谢", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tap(list, "第二期 睡前故事");
        // Opening an episode starts the player screen, which plays that episode and records its
        // pid "2".
        DailyRadioActivity player = follow(DailyRadioActivity.class);
        expect(() -> MusicServiceManager.getInstance().getBinder().isPlaying());
        assertEquals("第二期 睡前故事", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", json(body(sent("api/into"))).getString("pid"));
    }

    /**
     * Seeks, skips forward and back, changes episodes, cycles play modes, sets the speed while
     * playing and sets a sleep timer on the player.
     */
    @Test
    public void j21_thePlayerSeeksSkipsAndSetsSpeedPlayModeAndSleepTimer() throws Exception {
        MainActivity main = homeWithRadio();
        click(main.findViewById(R.id.tv_daily_play));
        DailyRadioListActivity list = follow(DailyRadioListActivity.class);
        tap(list, "第一期 好习惯");
        DailyRadioActivity player = follow(DailyRadioActivity.class);
        MusicService.MusicBinder radio = MusicServiceManager.getInstance().getBinder();
        expect(radio::isPlaying);
        TextView now = player.findViewById(R.id.tv_curr_time);

        click(player.findViewById(R.id.iv_play_status));
        assertFalse(radio.isPlaying());
        SeekBar bar = player.findViewById(R.id.seek_bar);
        // setProgress alone does not end a drag, so onStopTrackingTouch is called directly to make
        // the player seek to 50000 ms, i.e. 00:50.
        bar.setProgress(50000);
        player.onStopTrackingTouch(bar);
        idle();
        // 00:50 then shows 01:00 after one advance, so one advance moves 10 s. Two back taps take
        // 01:00 to 00:40, i.e. 10 s each.
        click(player.findViewById(R.id.iv_advance));
        expect(() -> now.getText().toString().equals("01:00"));
        assertEquals("01:00", now.getText().toString());
        assertEquals("03:00", ((TextView) player.findViewById(R.id.tv_sum_time)).getText().toString());
        click(player.findViewById(R.id.iv_back_up));
        click(player.findViewById(R.id.iv_back_up));
        expect(() -> now.getText().toString().equals("00:40"));
        assertEquals("00:40", now.getText().toString());
        click(player.findViewById(R.id.iv_play_status));
        assertTrue(radio.isPlaying());

        // Next goes from episode 1 to 2. Last twice goes from 2 to 1 and then wraps round to 3,
        // the end of the list.
        click(player.findViewById(R.id.iv_next));
        expect(() -> radio.getCurrentRadio().id == 2 && radio.isPlaying());
        assertEquals("第二期 睡前故事", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        click(player.findViewById(R.id.iv_last));
        click(player.findViewById(R.id.iv_last));
        expect(() -> radio.getCurrentRadio().id == 3 && radio.isPlaying());

        TextView mode = player.findViewById(R.id.tv_radio_sequence);
        List<String> modes = new ArrayList<>();
        // Three taps cycle the three mode labels and end on the first one again. containsAll
        // checks that all three appeared, whatever their order.
        for (int i = 0; i < 3; i++) {
            modes.add(mode.getText().toString());
            click(mode);
        }
        assertEquals("顺序播放", mode.getText().toString());
        assertTrue(modes.toString(), modes.containsAll(Arrays.asList("顺序播放", "随机循环", "单集循环")));
        // Taps go on until the service reports play mode 3, which the button shows as
        // single-episode loop. With that mode, next keeps episode 3.
        while (radio.getPlayMode() != 3) {
            click(mode);
        }
        assertEquals("单集循环", mode.getText().toString());
        click(player.findViewById(R.id.iv_next));
        expect(() -> radio.isPlaying());
        assertEquals(3, radio.getCurrentRadio().id);

        click(player.findViewById(R.id.tv_radio_speed));
        // The speed picker is the latest dialog. Picking 1.25X relabels the button, keeps playback
        // going with the play button selected, and sets the binder's speed to 1.25.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.25X");
        assertEquals("1.25X", ((TextView) player.findViewById(R.id.tv_radio_speed)).getText().toString());
        assertTrue(radio.isPlaying());
        assertTrue(player.findViewById(R.id.iv_play_status).isSelected());
        assertEquals(1.25f, radio.getSpeed(), 0f);
        click(player.findViewById(R.id.iv_play_status));
        assertFalse(radio.isPlaying());

        click(player.findViewById(R.id.tv_radio_timer));
        // A 15-minute timer shows a toast, and the button then counts down from 15:00, so after a
        // short wait it reads 14:5x.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "15分钟后关闭");
        assertEquals("设置成功，15分钟后关闭", ShadowToast.getTextOfLatestToast());
        TextView timer = player.findViewById(R.id.tv_radio_timer);
        expect(() -> timer.getText().toString().startsWith("14:5"));
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("14:5"));
    }

    /**
     * Checks a teacher's page with courses and lives, following then unfollowing with a confirm,
     * and the course and live lists it opens.
     */
    @Test
    public void j23_aTeachersPageListsCoursesAndLivesAndIsFollowedThenUnfollowed() throws Exception {
        signedIn();
        // The teacher record has user id 6, while its paths use the author id 41. The intent is
        // built from both, and the page shows the user id as its promo code.
        answer("api/userteacher/41", ok("{\"id\":\"6\",\"nickname\":\"王老师\",\"sign\":\"十年教龄\",\"isfans\":false,"
                + "\"notice\":3,\"fans\":120,\"likecount\":9}"));
        answer("api/teachclass/41", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":"
                + "[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}");
        // count is 2 while data holds one row, and the tab reads "直播（2）", so the label shows the
        // server's count and not the list size.
        answer("api/teacherlive/41", "{\"code\":0,\"msg\":\"\",\"count\":2,\"data\":"
                + "[{\"id\":71,\"title\":\"周末答疑\",\"status\":2,\"estimatedstarttime\":\"周六 20:00\"}]}");
        answer("api/videogetpagedlist", ok("{\"list\":[]}"));
        PersonalHomepageActivity teacher = start(PersonalHomepageActivity.class,
                PersonalHomepageActivity.createIntent(RuntimeEnvironment.getApplication(), "41", 6));
        expect(() -> shown(teacher).contains("直播（2）") && shown(teacher).contains("王老师"));
        String page = shown(teacher);
        assertTrue(page, page.contains("推广码：6") && page.contains("120\n粉丝") && page.contains("课程（1）")
                && page.contains("自然拼读") && page.contains("+关注"));
        assertEquals(1, json(body(sent("api/teachclass/41"))).getInt("PageIndex"));
        JSONObject videos = json(body(sent("api/videogetpagedlist")));
        assertEquals("6", videos.getString("userid"));
        // api/getlecturerpagedlist gets no registered reply, yet the page still sends it with
        // authorid "41".
        assertEquals("41", json(body(sent("api/getlecturerpagedlist"))).getString("authorid"));

        answer("api/like/6", ok("1"));
        click(teacher.findViewById(R.id.tv_opera));
        expect(() -> shown(teacher).contains("已关注"));
        // The number of like requests is noted after following, so the unfollow, which needs the
        // confirm dialog, can be shown to add exactly one more.
        int follows = bodies("api/like/6").size();
        click(teacher.findViewById(R.id.tv_opera));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要取消关注吗？"));
        click(confirm.findViewById(R.id.tv_sure));
        expect(() -> shown(teacher).contains("+关注"));
        assertEquals(follows + 1, bodies("api/like/6").size());

        click(teacher.findViewById(R.id.tv_product_more));
        ClassListActivity courses = follow(ClassListActivity.class);
        expect(() -> shown(courses).contains("自然拼读"));
        assertTrue(shown(courses).contains("王老师的课程"));
        tap(courses, "自然拼读");
        // Tapping a course opens the course detail with the course id as the curriculumid extra.
        assertEquals("601", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));

        // The second tab switches the more link from courses to lives. There, status 2 shows as
        // waiting to start, and the row opens the live detail with its numeric id 71.
        click(teacher.findViewById(R.id.tv_tab_2));
        click(teacher.findViewById(R.id.tv_product_more));
        LiveListActivity lives = follow(LiveListActivity.class);
        expect(() -> shown(lives).contains("周末答疑"));
        assertTrue(shown(lives).contains("王老师的直播") && shown(lives).contains("待开始"));
        tap(lives, "周末答疑");
        assertEquals(71, started(LiveDetailActivity.class).getIntExtra("id", 0));
    }

    /**
     * Checks the signed-in user's own centre, then the fans list with follow-back and profile
     * opening, and the following list with an unfollow.
     */
    @Test
    public void j23_myFansAndFollowingListsFollowBackUnfollowAndOpenProfiles() throws Exception {
        signedIn();
        answer("api/recentlylearn", ok("{\"learns\":[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}"));
        answer("api/videogetpagedlist", ok("{\"list\":[]}"));
        UserCenterActivity me = start(UserCenterActivity.class, UserCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "7"));
        expect(() -> shown(me).contains("自然拼读"));
        String mine = shown(me);
        assertTrue(mine, mine.contains("Lily") && mine.contains("编辑") && mine.contains("1\n粉丝") && mine.contains("今日学习"));

        answer("api/fanslist/7", ok("[{\"userid\":\"9\",\"nickname\":\"小刚\",\"isdouble\":false},"
                + "{\"userid\":\"6\",\"nickname\":\"王老师\",\"isauthor\":true,\"authorid\":41,\"isdouble\":true}]"));
        click(me.findViewById(R.id.tv_fans));
        FansOrAttentionActivity fans = follow(FansOrAttentionActivity.class);
        expect(() -> shown(fans).contains("小刚"));
        assertTrue(shown(fans).contains("粉丝") && shown(fans).contains("互相关注"));
        // The fans request starts at PageIndex 1.
        assertEquals(1, firstSentWith("api/fanslist/7", "PageIndex").getInt("PageIndex"));
        answer("api/like/9", ok("2"));
        // Following back the one fan who is not mutual sends api/like/9, and no follow button
        // remains in the list.
        tap(fans, "+关注");
        assertNotNull(sent("api/like/9"));
        expect(() -> !shown(fans).contains("+关注"));
        RecyclerView fanRows = fans.findViewById(R.id.rv_fenSi);
        // The second row is the author entry (isauthor with authorid 41). Its avatar opens the
        // teacher page with authorid "41" and userid 6, while a plain user's avatar opens the user
        // centre.
        click(fanRows.getChildAt(1).findViewById(R.id.iv_header_fans));
        Intent teacher = started(PersonalHomepageActivity.class);
        assertEquals("41", teacher.getStringExtra("authorid"));
        assertEquals(6, teacher.getIntExtra("userid", 0));

        answer("api/likelist/7", ok("[{\"userid\":\"9\",\"nickname\":\"小刚\",\"isdouble\":false}]"));
        click(me.findViewById(R.id.tv_attention));
        FansOrAttentionActivity following = follow(FansOrAttentionActivity.class);
        expect(() -> shown(following).contains("已关注"));
        // The unfollow needs the confirm dialog. like/9 has then been sent twice in this test,
        // once by the follow-back and once by the unfollow.
        tap(following, "已关注");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        expect(() -> shown(following).contains("关注\n") && !shown(following).contains("已关注"));
        assertEquals(2, bodies("api/like/9").size());
        RecyclerView followRows = following.findViewById(R.id.rv_fenSi);
        click(followRows.getChildAt(0).findViewById(R.id.iv_header_fans));
        assertEquals("9", started(UserCenterActivity.class).getStringExtra("userid"));
    }

    /**
     * Checks another user's centre with their learning and videos, a follow, and that their fans
     * count opens nothing.
     */
    @Test
    public void j23_anotherUsersPageShowsTheirLearningAndTakesAFollow() throws Exception {
        signedIn();
        answer("api/otheruserinfo/9", ok("{\"id\":\"9\",\"nickname\":\"小刚\",\"sign\":\"二年级\",\"isfans\":false,\"fans\":5,"
                + "\"learns\":[{\"id\":\"601\",\"title\":\"自然拼读\",\"ptype\":5,\"learncount\":30}]}"));
        answer("api/videogetpagedlist", ok("{\"list\":[{\"id\":\"v1\",\"userid\":\"9\",\"title\":\"朗读打卡\"}]}"));
        UserCenterActivity other = start(UserCenterActivity.class, UserCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "9"));
        expect(() -> shown(other).contains("自然拼读") && shown(other).contains("二年级"));
        assertTrue(shown(other).contains("视频作品") && shown(other).contains("推广码：9"));
        assertEquals("9", json(body(sent("api/videogetpagedlist"))).getString("userid"));

        answer("api/like/9", ok("1"));
        click(other.findViewById(R.id.tv_opera));
        assertNotNull(sent("api/like/9"));
        expect(() -> shown(other).contains("已关注"));
        assertTrue(shown(other).contains("已关注"));
        // The first call clears earlier starts, so the later isEmpty check sees only what the fans
        // tap started.
        startedNow();
        click(other.findViewById(R.id.tv_fans));
        assertTrue(startedNow().isEmpty());
    }
}
