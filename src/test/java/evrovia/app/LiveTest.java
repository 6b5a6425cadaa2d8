/*
 * Drives the live-broadcast screens through whole user journeys under Robolectric. Each test
 * queues canned JSON replies for server paths, opens or follows into an activity, and taps its
 * views and dialogs. It then checks the exact request bodies, toasts, dialogs and started intents
 * that result. Other people in a room are played by Viewer objects tied to a group id; they record
 * what they hear and can say or send messages into the room. Request bodies are compared as whole
 * strings, so field order, the quoting of ids and number formats are all fixed by these tests. A
 * few tests read private fields by reflection, so the names livePlayer, heartbeatDisposable and
 * activities must match the app classes.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltadex.ztlibrary.widget.WheelView;
import com.tencent.rtmp.TXLivePlayer;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import evrovia.app.activity.AppendAssistantActivity;
import evrovia.app.activity.AuditStatusActivity;
import evrovia.app.activity.CreatLiveBroadcastActivity;
import evrovia.app.activity.LectureLiveDetailActivity;
import evrovia.app.activity.LecturePreviewActivity;
import evrovia.app.activity.LecturerAuthenticationActivity;
import evrovia.app.activity.LecturerCenterActivity;
import evrovia.app.activity.LectureLiveBroadcastActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LivePlaybackActivity;
import evrovia.app.activity.LivePreviewActivity;
import evrovia.app.activity.LiveScrollDetailPortraitActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.activity.LoginActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MyAssistantActivity;
import evrovia.app.activity.MyLiveBroadcastActivity;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.activity.RichTextEditActivity;
import evrovia.app.activity.SecondMenuLiveActivity;
import evrovia.app.activity.ShortVideoActivity;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.ActivityStack;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SpUtil;

/** J24–J30: browse and watch lives, paid and password lives, the lecturer's broadcast and centre. */
public class LiveTest extends LiveJobTest {

    /**
     * Three rooms that between them cover type 1 to 3 and status 1 to 3, so one reply exercises
     * every label a room row can show. j24 reads the mapping back from the rows: type 1 shows 免费,
     * type 2 shows its saleprice followed by 卓币, and type 3 shows 密码访问. Status 1 shows 直播中, status
     * 2 shows 预约中 and status 3 shows 已结束.
     */
    private static final String ROOMS = "["
            + "{\"id\":11,\"title\":\"Live math\",\"username\":\"Teacher Li\",\"type\":1,\"status\":1,\"pv\":\"5\"},"
            + "{\"id\":12,\"title\":\"Booked art\",\"username\":\"Teacher Wu\",\"type\":2,\"saleprice\":\"30\",\"status\":2,"
            + "\"estimatedstarttime\":\"2026-12-20 20:00\",\"appointmentstatus\":false,\"appointmentnum\":\"3\"},"
            + "{\"id\":13,\"title\":\"Locked replay\",\"username\":\"Teacher Ma\",\"type\":3,\"status\":3}]";

    @Test
    public void j24_livesByTabOpenTheRoom() {
        // The same reply answers every tab's request, whatever lstatus it carries. That is why the
        // replay tab at index 3 still lists the live and booked rooms as well.
        answer("api/getlivepagelist", "{\"code\":0,\"msg\":\"\",\"count\":3,\"data\":" + ROOMS + "}");
        BannerModel banner = new BannerModel();
        banner.linktype = 12;
        // A banner with link type 12 is expected to lead to SecondMenuLiveActivity, which the next
        // line picks up as the started screen.
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
        SecondMenuLiveActivity lives = follow(SecondMenuLiveActivity.class);

        // One list request goes out per tab, four in all, and each carries a different lstatus
        // from 0 to 3.
        waitFor(() -> lstatuses().size() == 4);
        assertEquals("[0, 1, 2, 3]", lstatuses().toString());
        // Each tab asks for the first page of 20 rooms. contains is used rather than equals
        // because lstatus sits in the same body.
        assertTrue(body(sent("api/getlivepagelist")).contains("\"pageindex\":1,\"pagesize\":20"));
        ViewPager pager = lives.findViewById(R.id.view_pager);
        // Tapping the 回放 tab label must move the pager to index 3, the last of the four tabs.
        click(lives.getWindow().getDecorView(), "回放");
        assertEquals(3, pager.getCurrentItem());
        RecyclerView replay = page(pager, 3).findViewById(R.id.rv_liveBroadcast);
        // Traced through ROOMS: room 11 has type 1 and status 1, so it shows 免费 and 直播中. Room 12
        // has type 2 with saleprice 30, status 2 and appointmentstatus false, so it shows 30卓币,
        // the 立即预约 button, 预约中, and its estimatedstarttime after 预计. Room 13 has type 3 and status
        // 3, giving 密码访问 and 已结束.
        assertShows(row(replay, 0), "Live math", "Teacher Li", "免费", "直播中");
        assertShows(row(replay, 1), "Booked art", "30卓币", "立即预约", "预约中", "预计 2026-12-20 20:00 开播");
        assertShows(row(replay, 2), "Locked replay", "密码访问", "已结束");

        // Nobody is logged in yet, so this shows that a type 1 room opens its detail screen
        // straight away, with room id 11 passed as the int extra "id".
        row(replay, 0).performClick();
        assertEquals(11, started(LiveDetailActivity.class).getIntExtra("id", 0));

        // A password room asks a logged-out person to log in first.
        row(replay, 2).performClick();
        // For the type 3 room the login screen is started instead of the room.
        assertNotNull(started(LoginActivity.class));
        // After logging in as user 7, the same tap on the password room no longer stops at login
        // and opens the detail screen for room 13.
        loggedIn("7");
        row(replay, 2).performClick();
        assertEquals(13, started(LiveDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void j25_watchALandscapeLiveChatFollowGiftShare() {
        loggedIn("7");
        // The stored share base is what the copy-link action later extends with the room id and
        // the user id.
        SpUtil.putValue("liveshare", "https://h5.example/live?s=1");
        answer("api/getlivedetails", ok("{\"roomid\":21,\"title\":\"Live math\",\"username\":\"Teacher Li\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g21\",\"isattention\":\"0\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/21\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        answer("api/getlivegiftalllist", ok("[{\"id\":5,\"name\":\"Rose\",\"gifttype\":1,\"paytype\":8,\"price\":\"2\"}]"));
        // A reply with code 19001 instead of 0 is what makes the gift request fail here.
        answer("api/livegivinggift", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        // The second viewer, user 8, is set up on group g21, the imgroupid from the room details,
        // before the room opens and before any chat line is sent.
        Viewer other = new Viewer("8", "g21");

        // The controller is kept so that the configuration change below is applied to this same
        // activity instance.
        ActivityController<LiveDetailActivity> controller = Robolectric.buildActivity(LiveDetailActivity.class,
                LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 21)).setup();
        LiveDetailActivity live = controller.get();
        // Opening the room sends three requests: details with the room id quoted as a string, the
        // user signature for user 7, and liveinto with the room id as a number. Each body is
        // compared exactly, quoting included.
        assertEquals("{\"roomid\":\"21\"}", body(sent("api/getlivedetails")));
        assertEquals("{\"userid\":\"7\"}", body(sent("api/getusersig")));
        assertEquals("{\"roomid\":21}", body(sent("api/liveinto")));
        // The room opens in full screen, turned to landscape, where the lecturer's name and the chat bar show.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // Robolectric does not rotate on its own when an activity requests landscape. The test
        // therefore adds the land qualifier and pushes a configuration change to get the landscape
        // layout with the follow button and the chat hint.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertShows(live.getWindow().getDecorView(), "Teacher Li", "关注", "说点什么吧~");
        assertEquals(View.VISIBLE, live.findViewById(R.id.barrageview).getVisibility());

        // Chat: the text goes to the server, then to the room's IM group, where another viewer reads it;
        // both sides' lines fly across the video.
        List<String> barrage = flying(live.findViewById(R.id.barrageview));
        pause(live);
        live.findViewById(R.id.tv_say_something).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.rl_comment_land).getVisibility());
        ((TextView) live.findViewById(R.id.et_comment_land)).setText("Hello");
        pause(live);
        live.findViewById(R.id.tv_send_land).performClick();
        // The message body keeps the text exactly as typed, Hello, beside the numeric room id 21.
        assertEquals("{\"roomid\":21,\"message\":\"Hello\"}", body(sent("api/livesendchatmessage")));
        waitFor(() -> other.heard.size() == 1);
        // The other viewer records each heard line as sender id, colon, space and text, so user
        // 7's line reads 7: Hello.
        assertEquals("[7: Hello]", other.heard.toString());
        other.say("Hi all");
        // Both lines end up on the barrage in order: the own line Hello first, then the other
        // viewer's Hi all.
        assertEquals("[Hello, Hi all]", barrage.toString());

        pause(live);
        live.findViewById(R.id.tv_follow_port).performClick();
        // The follow request carries the lecturer's userid 3 from the room details in its path
        // rather than in a body. Afterwards the button text switches to 已关注.
        assertNotNull(sent("api/like/3"));
        assertEquals("已关注", ((TextView) live.findViewById(R.id.tv_follow_port)).getText().toString());

        // A gift the balance cannot pay for offers a top-up.
        pause(live);
        live.findViewById(R.id.iv_present_live_land).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        pause(gifts);
        // tv_ten sends the only gift listed, Rose with id 5, ten times in a single request
        // (givingcount 10).
        gifts.findViewById(R.id.tv_ten).performClick();
        assertEquals("{\"roomid\":21,\"giftid\":5,\"givingcount\":10}", body(sent("api/livegivinggift")));
        // The low-balance dialog only appears after the failing reply comes back. The test
        // therefore waits until a dialog newer than the gift panel is the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != gifts);
        Dialog low = ShadowDialog.getLatestDialog();
        pause(low);
        // The dialog names the gift and the count together as Rose×10, taken from the gift name
        // and the tv_ten count.
        assertEquals("您的余额不足以购买“Rose×10”", ((TextView) low.findViewById(R.id.tv_content)).getText().toString());
        // The dialog's confirm button opens MyWalletActivity.
        low.findViewById(R.id.tv_sure).performClick();
        assertNotNull(started(MyWalletActivity.class));

        pause(live);
        live.findViewById(R.id.iv_rank_live_land).performClick();
        // The contribution list request quotes the room id as "21", unlike the numeric roomid in
        // the chat and gift bodies.
        assertEquals("{\"roomid\":\"21\"}", body(sent("api/livecontributionlist")));
        pause(live);
        live.findViewById(R.id.iv_share_default).performClick();
        // idle runs before the share dialog is looked up, so its copy-link item can be found.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        // Worked example: the stored share base gains &id=21 for the room and &tid=7 for the
        // logged-in user. The whole address is what lands on the clipboard.
        assertEquals("https://h5.example/live?s=1&id=21&tid=7", clipboard.getText().toString());
        other.leave();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void j25_theGiftPanelShowsTheGiftsAndAGiftSendsWithItsOwnButton() {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":22,\"title\":\"Live art\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g22\",\"isattention\":\"0\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/22\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        answer("api/getlivegiftalllist", ok("[{\"id\":5,\"name\":\"Rose\",\"gifttype\":1,\"paytype\":8,\"price\":\"2\"},"
                + "{\"id\":6,\"name\":\"Star\",\"gifttype\":2,\"paytype\":8,\"price\":\"5\"}]"));
        // The balance reply has money 20. The panel shows it as 卓币：20.0, so the integer from the
        // server is displayed with one decimal.
        answer("api/getmybalance", ok("{\"money\":20,\"gold\":\"0\"}"));
        answer("api/livegivinggift", ok("null"));
        LiveDetailActivity live = start(LiveDetailActivity.class, LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 22));
        // The returned request is not used. The call only checks that the gift list was requested
        // before the panel is opened.
        sent("api/getlivegiftalllist");

        pause(live);
        live.findViewById(R.id.iv_present_live_land).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        // Each gift shows its price string followed by 卓币, so price "2" becomes 2卓币 and price "5"
        // becomes 5卓币.
        assertShows(gifts.getWindow().getDecorView(), "Rose", "2卓币", "Star", "5卓币", "赠送", "卓币：20.0");
        pause(gifts);
        click(gifts.getWindow().getDecorView(), "赠送");
        // With nothing picked, 赠送 sends the first gift in the list, id 5, with count 1.
        assertEquals("{\"roomid\":22,\"giftid\":5,\"givingcount\":1}", body(sent("api/livegivinggift")));
        // A second balance request must follow the gift, so the balance is reloaded after a gift
        // is sent.
        nth("api/getmybalance", 2);
    }

    @Test
    public void j25_aReloadedRoomStopsTheEarlierPlayerAndItsPopularityTicks() throws Exception {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":22,\"title\":\"Live art\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g22\",\"isattention\":\"0\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/22\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        LiveDetailActivity live = start(LiveDetailActivity.class, LiveDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 22));
        // The private fields are read by name through reflection. Renaming livePlayer or
        // heartbeatDisposable in LiveDetailActivity makes getDeclaredField throw
        // NoSuchFieldException and the test fail.
        Field player = LiveDetailActivity.class.getDeclaredField("livePlayer");
        Field ticks = LiveDetailActivity.class.getDeclaredField("heartbeatDisposable");
        player.setAccessible(true);
        ticks.setAccessible(true);
        // The player and the ticker from before the reload are kept here so they can be compared
        // with the new ones afterwards.
        TXLivePlayer first = (TXLivePlayer) player.get(live);
        Disposable firstTicks = (Disposable) ticks.get(live);
        // Before the reload, both the player and the popularity ticker exist and the player is
        // playing.
        assertTrue(first.isPlaying() && firstTicks != null);
        // The room's reload notice plays the room again.
        EventBus.getDefault().post(new CodedValue(25));
        // The reload shows up as the heartbeat field holding a different Disposable. The checked
        // IllegalAccessException from Field.get is rethrown as an AssertionError, so a reflection
        // failure fails the test.
        waitFor(() -> {
            try {
                return ticks.get(live) != firstTicks;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(((TXLivePlayer) player.get(live)).isPlaying());
        // The messages describe the failure cases. After a reload the old player must have stopped
        // and the old ticker must be disposed, so that one room does not run two players and two
        // tickers.
        assertFalse("the earlier player still plays", first.isPlaying());
        assertTrue("the earlier popularity ticks go on", firstTicks.isDisposed());
    }

    @Test
    public void j25_aCustomGiftCountThatIsNoNumberIsRefused() {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":51,\"title\":\"Tea live\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g51\",\"isattention\":\"0\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/51\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        answer("api/getlivegiftalllist", ok("[{\"id\":5,\"name\":\"Rose\",\"gifttype\":1,\"paytype\":8,\"price\":\"2\"}]"));
        answer("api/livegivinggift", ok("null"));
        LiveDetailPortraitActivity live = start(LiveDetailPortraitActivity.class,
                LiveDetailPortraitActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        sent("api/getlivegiftalllist");
        pause(live);
        live.findViewById(R.id.iv_present).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The count label starts at 1 before any choice is made.
        TextView count = gifts.findViewById(R.id.tv_selectorNum);
        assertEquals("1", count.getText().toString());
        pause(gifts);
        count.performClick();
        idle();
        // The count choices open in a popup window, found as the latest popup the application
        // shadow has seen. 自定义 in it leads to the et_input_num field that is filled next.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "自定义");
        ((TextView) gifts.findViewById(R.id.et_input_num)).setText("abc");
        pause(gifts);
        gifts.findViewById(R.id.tv_sure_input).performClick();
        // Input that is not a number is refused with a toast, and the count label keeps its
        // earlier value of 1.
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());
        // The count kept its number, so the gift still goes out.
        pause(gifts);
        gifts.findViewById(R.id.tv_send).performClick();
        // The gift request carries the kept count of 1, not anything parsed from abc.
        assertEquals("{\"roomid\":51,\"giftid\":5,\"givingcount\":1}", body(sent("api/livegivinggift")));
    }

    @Test
    public void j25_aReplayPlaysAndPausesOrClosesWithoutARecording() {
        // A replay whose playbackurl is empty cannot play. The activity shows the 回放地址有误 toast and
        // finishes itself.
        answer("api/getlivedetails", ok("{\"roomid\":31,\"title\":\"Old math\",\"status\":3,\"playbackurl\":\"\"}"));
        LivePlaybackActivity none = start(LivePlaybackActivity.class,
                LivePlaybackActivity.createIntent(RuntimeEnvironment.getApplication(), "31"));
        // Waiting lets the details reply arrive before finishing is checked.
        waitFor(none::isFinishing);
        assertTrue(none.isFinishing());
        assertEquals("回放地址有误", ShadowToast.getTextOfLatestToast());

        // This is the same room with a non-empty playbackurl. The fresh answer replaces the
        // earlier one for the next details request.
        answer("api/getlivedetails", ok("{\"roomid\":31,\"title\":\"Old math\",\"status\":3,\"playbackurl\":\"vod/31.mp4\"}"));
        LivePlaybackActivity replay = start(LivePlaybackActivity.class,
                LivePlaybackActivity.createIntent(RuntimeEnvironment.getApplication(), "31"));
        assertEquals("{\"roomid\":\"31\"}", body(sent("api/getlivedetails")));
        View play = replay.findViewById(R.id.iv_play);
        // The play button's selected state follows playback. It is selected once the details load,
        // cleared by the first tap and set again by the second.
        waitFor(() -> lines(shown(replay)).contains("Old math") && play.isSelected());
        assertTrue(lines(shown(replay)).contains("Old math"));
        assertTrue(play.isSelected());
        play.performClick();
        assertFalse(play.isSelected());
        pause(replay);
        play.performClick();
        assertTrue(play.isSelected());
        // Pausing and resuming playback does not close the screen, unlike the empty-address case.
        assertFalse(replay.isFinishing());
    }

    @Test
    public void j27_aPaidLiveOffersWeChatOrCoinsAndStopsWhenCoinsAreTooFew() {
        loggedIn("7");
        // A paid room: type 2 with saleprice 30, which the transit screen shows as ￥30.
        answer("api/getlivedetails", ok("{\"roomid\":41,\"title\":\"Paid art\",\"type\":2,\"saleprice\":\"30\",\"status\":1,"
                + "\"screenype\":1,\"appointmentnum\":\"2\"}"));
        answer("api/getmybalance", ok("{\"money\":5,\"gold\":\"0\"}"));
        answer("api/createappointment", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        LiveTransitActivity transit = start(LiveTransitActivity.class,
                LiveTransitActivity.newIntent(RuntimeEnvironment.getApplication(), "41"));
        assertEquals("{\"roomid\":\"41\"}", body(sent("api/getlivedetails")));
        assertShows(transit.getWindow().getDecorView(), "Paid art", "￥30");

        transit.findViewById(R.id.ll_pay).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // Opening the buy dialog requests the balance.
        sent("api/getmybalance");
        // The balance from getmybalance, money 5, is shown with two decimals as 5.00卓币 once the
        // reply arrives.
        waitFor(() -> texts(buy.getWindow().getDecorView()).contains("5.00卓币"));
        assertShows(buy.getWindow().getDecorView(), "Paid art", "￥30", "5.00卓币");
        // The first payment way is checked by default. Tapping ll_zb_pay moves the check to the
        // second box.
        assertTrue(((CheckBox) buy.findViewById(R.id.cb_checked_1)).isChecked());
        pause(buy);
        buy.findViewById(R.id.ll_zb_pay).performClick();
        assertTrue(((CheckBox) buy.findViewById(R.id.cb_checked_2)).isChecked());
        pause(buy);
        buy.findViewById(R.id.bt_pay).performClick();
        // With the second way chosen, the order goes out with paytype 8 for room 41, the room id
        // here being a number.
        assertEquals("{\"roomid\":41,\"paytype\":8}", body(sent("api/createappointment")));
        // Code 19001 is not success, so the reply's msg 余额不足 is shown as a toast.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // After the failed payment nothing moves on. The buy dialog stays open, the transit screen
        // stays, and no further activity is started (getNextStartedActivity returns null).
        assertTrue(buy.isShowing());
        assertFalse(transit.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j27_aPasswordLiveOpensOnceSixDigitsAreRight() {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":42,\"title\":\"Locked art\",\"type\":3,\"status\":1,\"screenype\":1}"));
        answer("api/veriflivepwd", "{\"code\":-1,\"msg\":\"密码错误\",\"data\":null}");
        LiveTransitActivity transit = start(LiveTransitActivity.class,
                LiveTransitActivity.newIntent(RuntimeEnvironment.getApplication(), "42"));
        sent("api/getlivedetails");
        waitFor(() -> lines(shown(transit)).contains("Locked art"));
        // editText returns the EditText inside the verification view. Text set into it is what
        // triggers the password check.
        EditText code = editText(transit.findViewById(R.id.verification_code_view));
        code.setText("12345");
        idle();
        // Five digits are not enough: after idling, no veriflivepwd request has been made.
        assertEquals(0, count("api/veriflivepwd"));

        // The sixth digit triggers the check at once, without any button. The request sends the
        // room id as a string and the password as typed.
        code.setText("654321");
        assertEquals("{\"roomid\":\"42\",\"password\":\"654321\"}", body(sent("api/veriflivepwd")));
        // Code -1 is a failure, so its msg becomes the toast and the transit screen stays open for
        // another try.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(transit.isFinishing());

        // The new answer makes the next verification succeed. The app then opens the live detail
        // for room 42, shows the 密码验证成功 toast and finishes the transit screen.
        answer("api/veriflivepwd", ok("null"));
        code.setText("123456");
        assertEquals(42, started(LiveDetailActivity.class).getIntExtra("id", 0));
        assertEquals("密码验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(transit.isFinishing());
    }

    @Test
    public void j27_reserveAnUpcomingLiveFromTheHomeFeed() {
        loggedIn("7");
        // A home-feed entry with appointmentstate false, which shows the 预约 button next to the
        // start time.
        answer("api/homelist", ok("{\"waitlive\":{\"list\":[{\"appointmentstate\":false,\"info\":{\"id\":43,\"title\":\"Evening tea\","
                + "\"paytype\":1,\"starttime\":\"12-20 20:00\",\"live\":{\"lstatus\":2}}}]}}"));
        answer("api/createappointment", ok("null"));
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        sent("api/homelist");
        waitFor(() -> find(main.getWindow().getDecorView(), "Evening tea") != null);
        assertShows(main.getWindow().getDecorView(), "Evening tea", "12-20 20:00", "预约");
        click(main.getWindow().getDecorView(), "预约");
        // Booking from the feed sends paytype 4 for room 43, although the feed entry says paytype
        // 1.
        assertEquals("{\"roomid\":43,\"paytype\":4}", body(sent("api/createappointment")));
        // After the success reply the button text turns to 已预约 and the 预约成功 toast appears.
        waitFor(() -> find(main.getWindow().getDecorView(), "已预约") != null);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(main.getWindow().getDecorView(), "已预约"));
    }

    @Test
    public void j26_portraitLiveChatAndBuyAGoodsSpecToTheCheckout() {
        loggedIn("7");
        // issellgoods and storename are set for the goods part of this test; the store name shows
        // up at the top of the goods list dialog.
        answer("api/getlivedetails", ok("{\"roomid\":51,\"title\":\"Tea live\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g51\",\"isattention\":\"0\",\"ismute\":\"0\",\"issellgoods\":true,"
                + "\"storename\":\"Wu tea shop\",\"playurl\":\"rtmp://live/51\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        answer("api/livegoodspagedlist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":61,\"title\":\"Green tea\","
                + "\"price\":29.9,\"saleprice\":19.9,\"stock\":8}]}");
        answer("api/getlivegoodsdetail", ok("{\"id\":61,\"title\":\"Green tea\",\"price\":29.9,\"saleprice\":19.9,\"stock\":8,"
                + "\"freight\":0,\"isspec\":true,\"speclist\":[{\"title\":\"Size\",\"specvallist\":[{\"title\":\"Small\",\"sysspecvalue_id\":1},"
                + "{\"title\":\"Large\",\"sysspecvalue_id\":2}]}],\"skus\":[{\"id\":71,\"skucode\":\"1\",\"title\":\"Small\","
                + "\"price\":29.9,\"saleprice\":19.9,\"stock\":8},{\"id\":72,\"skucode\":\"2\",\"title\":\"Large\",\"price\":49.9,"
                + "\"saleprice\":39.9,\"stock\":3}]}"));
        answer("api/getaddresslist", ok("[{\"id\":80,\"username\":\"Ann\",\"mobile\":\"13800000000\",\"provincename\":\"Zhejiang\","
                + "\"cityname\":\"Hangzhou\",\"areaname\":\"Xihu\",\"address\":\" Road 1\",\"isdefault\":false},"
                + "{\"id\":81,\"username\":\"Bob\",\"mobile\":\"13900000000\",\"provincename\":\"Zhejiang\",\"cityname\":\"Ningbo\","
                + "\"areaname\":\"Haishu\",\"address\":\" Road 2\",\"isdefault\":true}]"));
        answer("api/getmybalance", ok("{\"money\":5,\"gold\":\"0\"}"));
        answer("api/addlivegoodsorder", ok("{\"paytype\":1,\"rechargeresult\":{\"appid\":\"wx-app\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\",\"ordercode\":\"G100\"}}"));
        Viewer other = new Viewer("8", "g51");

        LiveDetailPortraitActivity live = start(LiveDetailPortraitActivity.class,
                LiveDetailPortraitActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        // Opening the portrait room sends details with the room id as a string, followed by
        // liveinto.
        assertEquals("{\"roomid\":\"51\"}", body(sent("api/getlivedetails")));
        sent("api/liveinto");
        assertShows(live.getWindow().getDecorView(), "Teacher Wu", "关注");
        // onScreen returns the text only if the name view is at least partly drawn. This checks
        // that the lecturer's name is visible, not just present in the view tree.
        assertEquals("Teacher Wu", onScreen(live.getWindow().getDecorView(), R.id.tv_nickName_por));

        // Chat: the own line and another viewer's line fill the chat list; the other viewer reads ours.
        pause(live);
        live.findViewById(R.id.tv_input).performClick();
        // Tapping the input prompt opens the rl_bottom bar with the comment field.
        assertEquals(View.VISIBLE, live.findViewById(R.id.rl_bottom).getVisibility());
        ((TextView) live.findViewById(R.id.et_comment)).setText("Hi");
        pause(live);
        live.findViewById(R.id.tv_send).performClick();
        assertEquals("{\"roomid\":51,\"message\":\"Hi\"}", body(sent("api/livesendchatmessage")));
        waitFor(() -> other.heard.size() == 1);
        assertEquals("[7: Hi]", other.heard.toString());
        other.say("Welcome");
        RecyclerView chat = live.findViewById(R.id.rv_im);
        // Chat rows show the other viewer's text after a colon, so the row for Welcome contains
        // :Welcome.
        assertShows(chat, ":Welcome");

        // Goods: list -> buy -> pick the large size and two of them -> checkout with the default address.
        pause(live);
        live.findViewById(R.id.iv_shop_car).performClick();
        // The goods list asks for page 1 of 20, with the room id as a number.
        assertEquals("{\"roomid\":51,\"pageindex\":1,\"pagesize\":20}", body(sent("api/livegoodspagedlist")));
        Dialog list = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Green tea"));
        assertShows(list.getWindow().getDecorView(), "Wu tea shop", "Green tea");
        pause(list);
        list.findViewById(R.id.tv_buy).performClick();
        // Tapping buy asks for the detail of goods 61 in room 51. The spec dialog replaces the
        // list as the latest dialog once the reply arrives.
        assertEquals("{\"id\":61,\"roomid\":51}", body(sent("api/getlivegoodsdetail")));
        waitFor(() -> ShadowDialog.getLatestDialog() != list);
        Dialog buy = ShadowDialog.getLatestDialog();
        // The first spec value, Small (sku 71), is preselected, so the dialog opens on its stock
        // of 8.
        assertShows(buy.getWindow().getDecorView(), "Size", "Small", "Large", "已选择： Small", "库存：8");
        pause(buy);
        click(buy.getWindow().getDecorView(), "Large");
        // Picking Large switches to sku 72: stock 3 and price 49.9, taken from the sku's price
        // field and not from its saleprice of 39.9.
        assertShows(buy.getWindow().getDecorView(), "已选择： Large", "库存：3", "￥49.9");
        pause(buy);
        // One tap on increase takes the quantity from 1 to 2. The order request later carries this
        // as number 2.
        buy.findViewById(R.id.btnIncrease).performClick();
        pause(buy);
        buy.findViewById(R.id.tv_goods_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay != buy);
        sent("api/getaddresslist");
        // The address with isdefault true, id 81, is preselected and shown as name, five spaces
        // and mobile. The address line joins the province, city and area names with the address
        // text, whose leading space produces Haishu Road 2. The balance of 5.00 is flagged as too
        // low for this order.
        waitFor(() -> texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("Bob     13900000000", "5.00卓币(余额不足)")));
        assertShows(pay.getWindow().getDecorView(), "Bob     13900000000", "ZhejiangNingboHaishu Road 2", "库存：3",
                "5.00卓币(余额不足)", "免运费");
        // With the balance too low, the coin-payment checkbox is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.cb_zhuobi).getVisibility());

        // WeChat is the preset way to pay; it is not installed here, so the order stays unpaid.
        pause(pay);
        pay.findViewById(R.id.tv_goods_pay).performClick();
        // The order fields trace back as follows: goods 61 in room 51, number 2 from the increase
        // tap, paytype 1, wechatpaytype 3, addressid 81 from the default address, gskuid 72 from
        // the Large sku, and an empty remark.
        assertEquals("{\"id\":61,\"roomid\":51,\"number\":2,\"paytype\":1,\"wechatpaytype\":3,\"addressid\":81,"
                + "\"gskuid\":72,\"remark\":\"\"}", body(sent("api/addlivegoodsorder")));
        // After the order reply the payment dialog is still open and still the latest dialog, so
        // no further screen or dialog followed.
        idle();
        assertTrue(pay.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == pay);
        other.leave();
    }

    @Test
    public void j26_aSizeTappedAgainIsDeselectedAndNotBought() {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":51,\"title\":\"Tea live\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g51\",\"isattention\":\"0\",\"ismute\":\"0\",\"issellgoods\":true,"
                + "\"playurl\":\"rtmp://live/51\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        // Here the goods list reply uses the ok wrapper without a count field, and the list still
        // shows Green tea.
        answer("api/livegoodspagedlist", ok("[{\"id\":61,\"title\":\"Green tea\",\"price\":29.9,\"saleprice\":19.9,\"stock\":8}]"));
        answer("api/getlivegoodsdetail", ok("{\"id\":61,\"title\":\"Green tea\",\"price\":29.9,\"saleprice\":19.9,\"stock\":8,"
                + "\"isspec\":true,\"speclist\":[{\"title\":\"Size\",\"specvallist\":[{\"title\":\"Small\",\"sysspecvalue_id\":1},"
                + "{\"title\":\"Large\",\"sysspecvalue_id\":2}]}],\"skus\":[{\"id\":71,\"skucode\":\"1\",\"title\":\"Small\","
                + "\"price\":29.9,\"saleprice\":19.9,\"stock\":8},{\"id\":72,\"skucode\":\"2\",\"title\":\"Large\",\"price\":49.9,"
                + "\"saleprice\":39.9,\"stock\":3}]}"));
        LiveDetailPortraitActivity live = start(LiveDetailPortraitActivity.class,
                LiveDetailPortraitActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        // The shopping cart is tapped only after liveinto has been sent.
        sent("api/liveinto");
        pause(live);
        live.findViewById(R.id.iv_shop_car).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Green tea"));
        pause(list);
        list.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != list);
        Dialog buy = ShadowDialog.getLatestDialog();
        pause(buy);
        click(buy.getWindow().getDecorView(), "Large");
        assertShows(buy.getWindow().getDecorView(), "已选择： Large");
        // Tapping the picked size again clears it: no size is chosen, so nothing can be bought.
        pause(buy);
        // A second tap on the already picked Large clears the selection.
        click(buy.getWindow().getDecorView(), "Large");
        pause(buy);
        buy.findViewById(R.id.tv_goods_buy).performClick();
        // Buying without a spec is refused with the 请选择规格 toast, and the spec dialog stays the
        // latest dialog.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == buy);
        // settle runs before counting, so any late order request would already be recorded; none
        // is.
        settle();
        assertEquals(0, count("api/addlivegoodsorder"));
    }

    @Test
    public void j26_theAssistantsMuteListComesBackAfterARotation() throws Exception {
        loggedIn("7");
        answer("api/getlivedetails", ok("{\"roomid\":51,\"title\":\"Tea live\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g51\",\"isattention\":\"0\",\"ismute\":\"0\",\"isassistant\":true,"
                + "\"playurl\":\"rtmp://live/51\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        // The controller is kept because recreate is called on it later.
        ActivityController<LiveDetailPortraitActivity> live = Robolectric.buildActivity(LiveDetailPortraitActivity.class,
                LiveDetailPortraitActivity.createIntent(RuntimeEnvironment.getApplication(), "51")).setup();
        sent("api/liveinto");
        pause(live.get());
        live.get().findViewById(R.id.iv_prohibit_list).performClick();
        idle();
        Dialog muted = ShadowDialog.getLatestDialog();
        // The mute-list dialog shows both 禁言 and 设置 before the rebuild.
        assertShows(muted.getWindow().getDecorView(), "禁言", "设置");
        // Turning the phone rebuilds the screen and the open list with it.
        LiveDetailPortraitActivity turned = live.get();
        // recreate destroys the current instance and builds a new one from the same intent, as a
        // rotation would. The old instance stays in turned for the stack check.
        live.recreate();
        settle();
        // After the rebuild a new mute-list dialog is showing, not the old one.
        assertTrue(ShadowDialog.getLatestDialog() != muted && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(live.get().isFinishing());
        // ActivityStack's private list activities is read by reflection to check that the
        // destroyed instance was removed. The assertion message states the failure case.
        Field open = ActivityStack.class.getDeclaredField("activities");
        open.setAccessible(true);
        assertFalse("the screen before the turn stays on the stack", ((List<?>) open.get(ActivityStack.getInstance())).contains(turned));
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁言", "设置");
    }

    @Test
    public void j26_swipeUpToTheNextPortraitLive() {
        loggedIn("7");
        // The room list holds 51, 52 and 53 as strings and becomes the rows of the vertical list.
        // At start, only the first room's details are requested.
        answer("api/liveingroomlist", ok("[{\"roomid\":\"51\"},{\"roomid\":\"52\"},{\"roomid\":\"53\"}]"));
        answer("api/getlivedetails", ok("{\"roomid\":51,\"title\":\"Tea live\",\"username\":\"Teacher Wu\",\"userid\":\"3\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g51s\",\"isattention\":\"1\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/51\"}"));
        answer("api/getusersig", ok("\"sig-7\""));
        LiveScrollDetailPortraitActivity lives = start(LiveScrollDetailPortraitActivity.class,
                LiveScrollDetailPortraitActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        assertEquals("{\"roomid\":\"51\"}", body(sent("api/liveingroomlist")));
        assertEquals("{\"roomid\":\"51\"}", body(sent("api/getlivedetails")));
        RecyclerView pages = lives.findViewById(R.id.recycler_view);
        waitFor(() -> texts(pages).contains("Teacher Wu"));
        assertShows(pages, "Teacher Wu");
        // Each row's chat page is drawn on the screen, with that row's lecturer.
        assertEquals("Teacher Wu", onScreen(pages.getLayoutManager().findViewByPosition(0), R.id.tv_nickName_por));

        // The new answer serves the details request made when row 1 comes into view.
        answer("api/getlivedetails", ok("{\"roomid\":52,\"title\":\"Ink live\",\"username\":\"Teacher Ma\",\"userid\":\"4\","
                + "\"status\":1,\"type\":1,\"imgroupid\":\"g52s\",\"isattention\":\"1\",\"ismute\":\"0\",\"playurl\":\"rtmp://live/52\"}"));
        // smoothScrollToPosition animates on the main looper. The looper is therefore advanced by
        // two seconds so the scroll finishes and row 1 settles.
        pages.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("{\"roomid\":\"52\"}", body(nth("api/getlivedetails", 2)));
        waitFor(() -> texts(pages).contains("Teacher Ma"));
        assertShows(pages, "Teacher Ma");
        // Row 1's own name view, found through the layout manager, must be drawn on screen with
        // the second room's lecturer.
        assertEquals("Teacher Ma", onScreen(pages.getLayoutManager().findViewByPosition(1), R.id.tv_nickName_por));
        settle();
        // Exactly two details requests and two liveinto requests are made. Scrolling to row 1
        // neither preloads room 53 nor reloads room 51.
        assertEquals(2, count("api/getlivedetails"));
        assertEquals(2, count("api/liveinto"));
    }

    /** The text of the view {@code id} under {@code root} if some of it is drawn on the screen, else null. */
    private static String onScreen(View root, int id) {
        // findViewById returns null when the root lacks that id, and the next line would then
        // throw. getGlobalVisibleRect is true when any part of the view is visible in its window.
        TextView view = root.findViewById(id);
        return view.getGlobalVisibleRect(new Rect()) ? view.getText().toString() : null;
    }

    @Test
    public void j28_aLecturerSetsUpTheRoomGoesLiveChatsMutesAndEndsWithStats() {
        loggedIn("3");
        // These preferences set the state the journey relies on. ispin true with anchorstatus "3"
        // takes the menu item straight to the lecturer's preview. anchorid A3 goes into the room
        // request, and liveauthorname is joined with 的直播课 to form the default title.
        SpUtil.putValue("ispin", true);
        SpUtil.putValue("anchorstatus", "3");
        SpUtil.putValue("anchorid", "A3");
        SpUtil.putValue("user_info_json", "{\"liveauthorname\":\"Li\"}");
        // Camera, microphone and storage permissions are granted before the preview screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("api/createliveroom", ok("61"));
        answer("api/getlivedetails", ok("{\"roomid\":61,\"title\":\"Tea talk\",\"userid\":\"3\",\"status\":1,\"type\":3,"
                + "\"screenype\":2,\"imgroupid\":\"g61\",\"pushurl\":\"rtmp://push/61\"}"));
        answer("api/getusersig", ok("\"sig-3\""));
        answer("api/getlivedata", ok("{\"pv\":9,\"uv\":2,\"duration\":\"00:12:30\"}"));
        answer("api/getlivegoodsdetail", ok("{\"id\":71,\"title\":\"Green tea\",\"saleprice\":19.9}"));
        imSession("3");

        ShortVideoActivity videos = start(ShortVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class));
        videos.findViewById(R.id.iv_right_icon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // With the preferences above, the second menu item opens LecturePreviewActivity and the
        // menu closes.
        menu.findViewById(R.id.tv_menu_2).performClick();
        assertFalse(menu.isShowing());
        LecturePreviewActivity preview = follow(LecturePreviewActivity.class);

        // Beauty: the chosen level goes with the lecturer into the broadcast.
        preview.findViewById(R.id.iv_beauty).performClick();
        Dialog beauty = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SeekBar) beauty.findViewById(R.id.sb_beauty)).setProgress(6);
        // The seek bar set to 6 before closing the panel later shows up as beautyLevel 6 in the
        // broadcast intent.
        beauty.findViewById(R.id.iv_dismiss).performClick();
        // Room settings: a title, portrait, and a 6-digit password.
        pause(preview);
        preview.findViewById(R.id.iv_set).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("Li的直播课", ((TextView) settings.findViewById(R.id.et_title)).getText().toString());
        ((TextView) settings.findViewById(R.id.et_title)).setText("Tea talk");
        ((CheckBox) settings.findViewById(R.id.cb_live_screen_1)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.cb_live_type_3)).setChecked(true);
        ((TextView) settings.findViewById(R.id.et_pass_word)).setText("12345");
        // The password field first holds 12345. Confirm refuses five digits with a toast, and only
        // 123456 lets the settings dialog close.
        pause(settings);
        settings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入六位纯数字密码", ShadowToast.getTextOfLatestToast());
        ((TextView) settings.findViewById(R.id.et_pass_word)).setText("123456");
        pause(settings);
        settings.findViewById(R.id.tv_confirm).performClick();
        assertFalse(settings.isShowing());

        pause(preview);
        // Starting sends createliveroom. The regex accepts any start time in yyyy-MM-dd HH:mm
        // form, because it comes from the clock. Ticking cb_live_type_3 with a six-digit password
        // appears as paytype 3 plus that password, and cb_live_screen_1 appears as screentype 2.
        preview.findViewById(R.id.tv_start).performClick();
        String room = body(sent("api/createliveroom"));
        assertTrue(room, room.matches("\\{\"paytype\":3,\"password\":\"123456\",\"anchorid\":\"A3\",\"title\":\"Tea talk\","
                + "\"screentype\":2,\"startTime\":\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\"}"));
        // The reply 61 is the new room id, which the details request sends back as a string.
        assertEquals("{\"roomid\":\"61\"}", body(sent("api/getlivedetails")));
        Intent broadcast = started(LectureLiveBroadcastActivity.class);
        assertTrue(preview.isFinishing());
        // The beauty settings travel as a JSON string extra. Only beautyLevel carries the 6 picked
        // on the seek bar; style and the other levels stay 0.
        assertEquals("{\"style\":0,\"beautyLevel\":6,\"whiteningLevel\":0,\"ruddyLevel\":0}", broadcast.getStringExtra("beautyJson"));

        // Live: the push begins and the server hears the room is on air.
        LectureLiveBroadcastActivity live = start(LectureLiveBroadcastActivity.class, broadcast);
        // Opening the broadcast reports status "3" for room "61", both as strings. Ending the
        // broadcast later reports "2".
        assertEquals("{\"id\":\"61\",\"status\":\"3\"}", body(sent("api/editlivestatus")));
        sent("api/liveinto");
        // The end summary ll_end stays hidden while broadcasting.
        assertEquals(View.GONE, live.findViewById(R.id.ll_end).getVisibility());
        Viewer viewer = new Viewer("8", "g61");
        viewer.say("Hello teacher");
        RecyclerView chat = live.findViewById(R.id.rv_portrait_im_text);
        // The viewer's line arrives through the IM group, so the test waits for the chat adapter
        // to hold exactly one row.
        waitFor(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals(1, chat.getAdapter().getItemCount());

        // Mute the viewer from the chat line.
        row(chat, 0).performClick();
        idle();
        Dialog mute = ShadowDialog.getLatestDialog();
        pause(mute);
        mute.findViewById(R.id.tv_sure_prohibit).performClick();
        // Confirming sends userid 8, the viewer, with type "1" and mutetype "0", all as strings.
        assertEquals("{\"roomid\":\"61\",\"userid\":\"8\",\"type\":\"1\",\"mutetype\":\"0\"}",
                body(sent("api/setforbid_send_msg")));

        // A goods card pushed to the room shows once its detail is in.
        viewer.send(custom("{\"type\":\"1\",\"id\":71,\"title\":\"Green tea\",\"saleprice\":19.9}"));
        assertEquals("{\"id\":71,\"roomid\":61}", body(sent("api/getlivegoodsdetail")));
        waitFor(() -> "Green tea".contentEquals(((TextView) live.findViewById(R.id.tv_goods_title)).getText()));
        assertShows(live.findViewById(R.id.cl_goods), "Green tea", "￥19.9");

        // Rankings of the room.
        live.findViewById(R.id.iv_ranking_lecturePort).performClick();
        assertEquals("{\"roomid\":\"61\"}", body(sent("api/livecontributionlist")));

        // End: confirm, the room ends on the server and the summary shows the figures.
        live.findViewById(R.id.iv_quitLive_por).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_text).performClick();
        assertEquals("{\"id\":\"61\",\"status\":\"2\"}", body(nth("api/editlivestatus", 2)));
        assertEquals("{\"roomid\":\"61\"}", body(sent("api/getlivedata")));
        TextView duration = live.findViewById(R.id.tv_shiChang);
        waitFor(() -> "00:12:30".contentEquals(duration.getText()));
        // The summary shows the duration as sent, and the viewer count as 2人 from uv 2, not from
        // pv 9.
        assertShows(live.findViewById(R.id.ll_end), "直播时长", "00:12:30", "观看人数", "2人");
        viewer.leave();
    }

    @Test
    public void j29_theLecturerCentreListsMyLivesAndCancelsAScheduledOne() {
        loggedIn("3");
        answer("api/getmyanchor", ok("{\"name\":\"Li\",\"number\":\"8801\",\"fansnum\":\"12\",\"sumpresentincome\":\"30\","
                + "\"sumcommission\":\"5\"}"));
        // Nothing is live now; one live is scheduled.
        answerBy("api/getmyliveroomlist", sentBody -> sentBody.contains("\"lstatus\":1,") || sentBody.contains("\"lstatus\":3,")
                ? "{\"code\":0,\"msg\":\"\",\"count\":0,\"data\":[]}"
                : "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":91,\"title\":\"Ink class\","
                + "\"liveinfo\":\"Ink class\",\"statusinfo\":\"待直播\",\"status\":2}]}");
        answer("api/getlivedetails", ok("{\"roomid\":91,\"title\":\"Ink class\",\"username\":\"Li\",\"number\":\"8801\",\"status\":2,"
                + "\"estimatedstarttime\":\"2099-01-01 10:00:00\",\"livedetail\":[{\"text\":\"Bring a brush\"}]}"));
        answer("api/editlivestatus", ok("null"));
        LecturerCenterActivity centre = start(LecturerCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LecturerCenterActivity.class));
        sent("api/getmyanchor");
        waitFor(() -> lines(shown(centre)).contains("房间号：8801"));
        assertShows(centre.getWindow().getDecorView(), "讲师中心", "Li", "房间号：8801", "12", "30", "5");
        // The centre itself asks for lstatus 0, so it gets the scheduled room. The field order
        // lstatus, pagesize, pageindex is part of the exact match.
        assertEquals("{\"lstatus\":0,\"pagesize\":20,\"pageindex\":1}", body(sent("api/getmyliveroomlist")));

        click(centre.getWindow().getDecorView(), "我的直播");
        MyLiveBroadcastActivity mine = follow(MyLiveBroadcastActivity.class);
        // The count of four includes the centre's earlier lstatus 0 request. The regex pulls each
        // lstatus digit out, and sorting the strings makes the check independent of load order.
        waitFor(() -> count("api/getmyliveroomlist") == 4);
        List<String> tabs = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/getmyliveroomlist")) {
                tabs.add(body(request).replaceAll(".*\"lstatus\":(\\d+).*", "$1"));
            }
        }
        Collections.sort(tabs);
        assertEquals("[0, 1, 2, 3]", tabs.toString());
        ViewPager pager = mine.findViewById(R.id.vp_myLive);
        // The pager opens on index 1, the tab whose list holds the scheduled room.
        assertEquals(1, pager.getCurrentItem());
        assertShows(mine.getWindow().getDecorView(), "直播中", "待直播", "已结束", "Ink class");

        // A scheduled live: its detail counts down to the start; the lecturer cancels it.
        RecyclerView scheduled = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_myLive);
        row(scheduled, 0).performClick();
        LectureLiveDetailActivity detail = follow(LectureLiveDetailActivity.class);
        assertEquals("{\"roomid\":\"91\"}", body(sent("api/getlivedetails")));
        TextView countdown = detail.findViewById(R.id.tv_begainOrCutdown);
        waitFor(() -> countdown.getText().toString().startsWith("开播倒计时"));
        // With the start set in 2099, the countdown shows a count of days followed by hh:mm:ss.
        // The regex accepts any values in that shape.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("开播倒计时\\d+天\\d\\d:\\d\\d:\\d\\d"));
        assertShows(detail.getWindow().getDecorView(), "Ink class", "房间号：8801");
        // One livedetail block in the details gives one row in rv_detail.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_detail)).getAdapter().getItemCount());
        detail.findViewById(R.id.iv_liveManager).performClick();
        // Cancelling goes through two dialogs: the manager menu's tv_cancel_live, then a
        // confirmation whose sure button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_live).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        pause(sure);
        sure.findViewById(R.id.sure).performClick();
        // Cancelling sends status "1" for room "91", after which the detail screen finishes.
        assertEquals("{\"id\":\"91\",\"status\":\"1\"}", body(sent("api/editlivestatus")));
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void j29_assistantsAreFoundByPhoneAddedAndRevoked() {
        loggedIn("3");
        answer("api/getmyanchor", ok("{\"name\":\"Li\",\"number\":\"8801\"}"));
        answer("api/getassistantlist", ok("[{\"id\":5,\"uname\":\"Wang\"}]"));
        answer("api/infobycode", ok("{\"id\":8,\"nickname\":\"Zhao\",\"mobile\":\"13900000000\"}"));
        answer("api/addassistant", ok("null"));
        answer("api/updatestatus", ok("null"));
        LecturerCenterActivity centre = start(LecturerCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LecturerCenterActivity.class));
        centre.findViewById(R.id.tv_my_assistant).performClick();
        MyAssistantActivity assistants = follow(MyAssistantActivity.class);
        // The assistant list request uses PageIndex and PageSize with capital letters, unlike the
        // other list requests in this file.
        assertEquals("{\"PageIndex\":1,\"PageSize\":20}", body(sent("api/getassistantlist")));
        RecyclerView list = assistants.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("Wang"));
        assertShows(list, "Wang");

        assistants.findViewById(R.id.iv_right_icon).performClick();
        AppendAssistantActivity append = follow(AppendAssistantActivity.class);
        ((TextView) append.findViewById(R.id.et_input)).setText("1390");
        // After only four digits no lookup has gone out. The full 11-digit number typed next
        // triggers infobycode at once, with the number as usercode and type 2.
        assertEquals(0, count("api/infobycode"));
        ((TextView) append.findViewById(R.id.et_input)).setText("13900000000");
        assertEquals("{\"usercode\":\"13900000000\",\"type\":2}", body(sent("api/infobycode")));
        waitFor(() -> texts(append.findViewById(R.id.ll_item_layout)).contains("Zhao"));
        append.findViewById(R.id.tv_opera).performClick();
        // Adding uses id 8 from the lookup reply. The add screen then finishes with the 添加成功
        // toast.
        assertEquals("{\"userid\":8}", body(sent("api/addassistant")));
        waitFor(append::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Edit mode shows a delete button on each assistant; confirming revokes the assistant.
        click(assistants.getWindow().getDecorView(), "编辑");
        assertShows(list, "Wang", "删除");
        click(list, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_text).performClick();
        // Confirming with tv_right_text revokes assistant 5 with statustype 3. A second
        // getassistantlist request then reloads the list.
        assertEquals("{\"id\":5,\"statustype\":3}", body(sent("api/updatestatus")));
        assertNotNull(nth("api/getassistantlist", 2));
    }

    @Test
    public void j29_editAScheduledRoomPreviewItAndSaveItsDetails() {
        loggedIn("3");
        SpUtil.putValue("anchorid", "A3");
        answer("api/getlivedetails", ok("{\"roomid\":91,\"title\":\"Ink class\",\"introduction\":\"Ink basics\",\"status\":2,\"type\":3,"
                + "\"estimatedstarttime\":\"2099-01-01 10:00\",\"warmimg\":\"img/91.jpg\",\"livedetail\":[{\"text\":\"Bring a brush\"}]}"));
        answer("api/editliveroom", ok("91"));
        LectureLiveDetailActivity detail = start(LectureLiveDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LectureLiveDetailActivity.class).putExtra("roomid", "91"));
        sent("api/getlivedetails");
        waitFor(() -> lines(shown(detail)).contains("Ink class"));
        detail.findViewById(R.id.iv_liveManager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_live).performClick();
        CreatLiveBroadcastActivity edit = follow(CreatLiveBroadcastActivity.class);
        assertShows(edit.getWindow().getDecorView(), "编辑直播间", "2099-01-01 10:00");
        // In edit mode the tv_create button is not shown on the first step. The 保存 checked below
        // appears only on the last step.
        assertFalse(edit.findViewById(R.id.tv_create).isShown());
        TextView title = edit.findViewById(R.id.et_title);
        assertEquals("Ink class", title.getText().toString());
        title.setText("Ink class II");
        // The counter measures the title against a limit of 40 characters: Ink class II has 12
        // characters, giving 12/40.
        assertShows(edit.getWindow().getDecorView(), "12/40");
        // Step by step: the basic info, the way in (fixed when editing), then the details with 保存.
        click(edit.getWindow().getDecorView(), "下一步");
        // Two 下一步 taps pass the basic info and the entry step, reaching the details step with 预览
        // and 保存.
        click(edit.getWindow().getDecorView(), "下一步");
        assertShows(edit.getWindow().getDecorView(), "预览", "保存");

        edit.findViewById(R.id.tv_preview).performClick();
        LivePreviewActivity preview = follow(LivePreviewActivity.class);
        // The preview shows the edited title before it is saved, together with the time and
        // introduction from the details.
        assertShows(preview.getWindow().getDecorView(), "Ink class II", "2099-01-01 10:00", "Ink basics");

        pause(edit);
        edit.findViewById(R.id.tv_live_detail).performClick();
        RichTextEditActivity details = follow(RichTextEditActivity.class);
        RecyclerView blocks = details.findViewById(R.id.recycler_view);
        EditText first = row(blocks, 0).findViewById(R.id.edit_input);
        // The first rich-text block opens with the block text from the room details. 确定 accepts
        // the edit and closes the editor.
        assertEquals("Bring a brush", first.getText().toString());
        first.setText("Bring a brush and ink");
        click(details.getWindow().getDecorView(), "确定");
        assertTrue(details.isFinishing());

        pause(edit);
        edit.findViewById(R.id.tv_create).performClick();
        // The save request carries the edited title and the edited block. livedetail is the block
        // list serialized as a JSON string inside the JSON body, so its quotes arrive escaped.
        assertEquals("{\"roomid\":91,\"anchorid\":\"A3\",\"title\":\"Ink class II\",\"startTime\":\"2099-01-01 10:00\","
                + "\"introduction\":\"Ink basics\",\"livedetail\":\"[{\\\"text\\\":\\\"Bring a brush and ink\\\"}]\"}",
                body(sent("api/editliveroom")));
        // After saving, the lecturer's live list is started, and both the edit screen and the
        // detail screen finish.
        assertNotNull(started(MyLiveBroadcastActivity.class));
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void j29_aLiveAtFiveToOneInTheAfternoonKeepsTheHourTwelve() {
        loggedIn("3");
        CreatLiveBroadcastActivity create = start(CreatLiveBroadcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatLiveBroadcastActivity.class));
        create.findViewById(R.id.iv_selectorTime).performClick();
        // Before confirming, the day wheel is moved to index 1, the hour wheel to index 11 and the
        // minute wheel to index 55. The chosen time must then end in 12:55.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.daltadex.ztlibrary.R.id.wv_day)).setCurrentItem(1);
        ((WheelView) picker.findViewById(com.daltadex.ztlibrary.R.id.wv_hour)).setCurrentItem(11);
        ((WheelView) picker.findViewById(com.daltadex.ztlibrary.R.id.wv_minute)).setCurrentItem(55);
        picker.findViewById(com.daltadex.ztlibrary.R.id.tv_confirm).performClick();
        String time = ((TextView) create.findViewById(R.id.tv_time)).getText().toString();
        // Only the hour and minute are checked, because the day depends on the current date.
        assertTrue(time, time.endsWith(" 12:55"));
    }

    @Test
    public void j30_applyToBecomeALecturerAndWaitForTheReview() throws Exception {
        loggedIn("9");
        SpUtil.putValue("ispin", true);
        SpUtil.putValue("anchorstatus", "0");
        // The token reply's fileid 77 is what the application later sends as photofileid.
        answer("api/getuploadtoken", ok("{\"fileid\":77,\"path\":\"img/zhou.jpg\",\"bucket\":\"b1\","
                + "\"credentials\":{\"TmpSecretId\":\"i\",\"TmpSecretKey\":\"k\",\"Token\":\"t\"}}"));
        answer("upload", ok("\"http://files/img/zhou.jpg\""));
        answer("api/addanchor", ok("null"));
        ShortVideoActivity videos = start(ShortVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class));
        videos.findViewById(R.id.iv_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_2).performClick();
        // With anchorstatus "0" the second menu item leads to the application form. In other
        // tests, "4" leads to the refusal screen and "3" to the preview.
        LecturerAuthenticationActivity apply = follow(LecturerAuthenticationActivity.class);
        assertShows(apply.getWindow().getDecorView(), "讲师认证");

        // Submitting checks the name first and the photo second, each with its own toast. The
        // introduction is typed only after both pass.
        apply.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入讲师名称", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_name)).setText("Zhou");
        apply.findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传讲师照片", ShadowToast.getTextOfLatestToast());

        // The photo: from the album, compressed and uploaded.
        apply.findViewById(R.id.iv_photo).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        pause(source);
        source.findViewById(R.id.tv_album).performClick();
        Intent album = started(EasyPhotosActivity.class);
        ImageView photo = apply.findViewById(R.id.iv_photo);
        Drawable before = photo.getDrawable();
        // The album result comes back through the activity shadow with the data from picked. This
        // starts the token request with ext jpg and then the upload.
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, picked());
        assertEquals("{\"ext\":\"jpg\"}", body(sent("api/getuploadtoken")));
        assertNotNull(sent("upload"));
        // The photo view's drawable changes once the uploaded image is shown.
        waitFor(() -> photo.getDrawable() != before);
        ((TextView) apply.findViewById(R.id.et_introduce)).setText("Ten years of ink painting");
        apply.findViewById(R.id.bt_submit).performClick();
        // The application sends the name, the fileid 77 from the token reply as photofileid, and
        // the introduction.
        assertEquals("{\"name\":\"Zhou\",\"photofileid\":77,\"introduction\":\"Ten years of ink painting\"}",
                body(sent("api/addanchor")));
        Intent review = started(AuditStatusActivity.class);
        // The review screen is started with status 1. That status shows the waiting layout and
        // hides reapply, pass and the call section.
        assertEquals(1, review.getIntExtra("status", 0));
        assertTrue(apply.isFinishing());
        AuditStatusActivity waiting = start(AuditStatusActivity.class, review);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_audit_wait).getVisibility());
        assertFalse(waiting.findViewById(R.id.bt_reapply).isShown() || waiting.findViewById(R.id.tv_pass).isShown());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_call).getVisibility());
    }

    @Test
    public void j30_aRefusedApplicationCanBeMadeAgain() {
        loggedIn("9");
        SpUtil.putValue("ispin", true);
        SpUtil.putValue("anchorstatus", "4");
        ShortVideoActivity videos = start(ShortVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class));
        videos.findViewById(R.id.iv_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_2).performClick();
        // With anchorstatus "4" the menu goes straight to the review screen, showing the refusal
        // layout.
        AuditStatusActivity refused = follow(AuditStatusActivity.class);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_audit_failure).getVisibility());
        refused.findViewById(R.id.bt_reapply).performClick();
        assertNotNull(started(LecturerAuthenticationActivity.class));
        // Reapplying opens the form again and closes the status screen.
        assertTrue(refused.isFinishing());

        // Without real-name verification the menu sends the person there first.
        SpUtil.putValue("ispin", false);
        // The menu dialog from earlier is still the latest dialog and is reused. With ispin false,
        // its second item leads to real-name verification with the extra from set to "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_2).performClick();
        assertEquals("1", started(RealNameAuthenActivity.class).getStringExtra("from"));
    }

    private List<Integer> lstatuses() {
        List<Integer> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/getlivepagelist")) {
                String sentBody = body(request);
                // Worked example: a body such as {"lstatus":2,"pageindex":1,"pagesize":20} is
                // reduced by the regex to "2". A body without lstatus stays whole, and parseInt
                // then throws NumberFormatException.
                out.add(Integer.parseInt(sentBody.replaceAll(".*\"lstatus\":(\\d+).*", "$1")));
            }
        }
        // Sorting makes the result independent of the order in which the tabs sent their requests.
        Collections.sort(out);
        return out;
    }

    private static View page(ViewPager pager, int index) {
        // The adapter is cast to the app's FragmentStateAdapter, and the view is taken from the
        // fragment that getItem returns. The view is null if that fragment has no view yet, so the
        // caller first moves the pager to that page.
        return ((FragmentStateAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
