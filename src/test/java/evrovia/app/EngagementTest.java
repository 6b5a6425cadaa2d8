/*
 * Robolectric tests on the JobTest helpers cover check-in, events, messages, invites, promotion,
 * the business card, red packets, H5 pages and the growth album, on a tall screen so lists lay out
 * their rows. Each test signs in, gives answer() the reply for each API path a screen calls, then
 * drives the screen by taps or by reflective bridge calls. It then checks visible texts joined by
 * newlines, exact request bodies and started intents. Local helpers walk view trees to gather
 * text, find rows, click by text and count recorded requests. tap clears the screen's last-click
 * time first, and a @Before step turns ButterKnife's shared debounce flag back on.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import butterknife.internal.DebouncingOnClickListener;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evrovia.app.activity.ActiveListActivity;
import evrovia.app.activity.AgentActiveApplyActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.AtOnceWithdrawalActivity;
import evrovia.app.activity.CardShareActivity;
import evrovia.app.activity.CardSharePrivacyActivity;
import evrovia.app.activity.ClockDetailActivity;
import evrovia.app.activity.ClockInActivity;
import evrovia.app.activity.ClockSetActivity;
import evrovia.app.activity.EvroViaPhoneActivity;
import evrovia.app.activity.GrowingUpActivity;
import evrovia.app.activity.GrowingUpDetailActivity;
import evrovia.app.activity.GrowingUpSecondLevelActivity;
import evrovia.app.activity.HotCommentActivity;
import evrovia.app.activity.InviteActivity;
import evrovia.app.activity.InvitePosterActivity;
import evrovia.app.activity.InviteRecordActivity;
import evrovia.app.activity.LuckRecordActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MessageCommentActivity;
import evrovia.app.activity.MoneyRecordActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.activity.MyActiveActivity;
import evrovia.app.activity.MyCouponActivity;
import evrovia.app.activity.PraiseActivity;
import evrovia.app.activity.PrizeRecordActivity;
import evrovia.app.activity.PromotionCenterActivity;
import evrovia.app.activity.RedPackagePosterActivity;
import evrovia.app.activity.ReleaseTrendsActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.VipCardActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.activity.WebPaySuccessActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ReceiverCouponDialog;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.net.Contens;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.SpUtil;

/** J44-J52 (a tall screen, so the plainly laid out screens show their lists): check-in, events, messages, invites, promotion, business card, red packets, H5 pages, growth album. */
@Config(qualifiers = "w411dp-h1600dp")
public class EngagementTest extends JobTest {

    /**
     * The event detail reply shared by the event tests. remainnumber 12 becomes "剩余12个名额" and the
     * sponsor title becomes the organiser line.
     */
    private static final String EVENT = "{\"id\":31,\"aclass\":2,\"title\":\"亲子读书会\",\"status\":3,"
            + "\"address\":\"朝阳图书馆\",\"starttime\":\"2026-12-20 10:00\",\"remainnumber\":12,"
            + "\"oranizer\":{\"sponsortitle\":\"晨光书院\"}}";

    /** A test that ended right after a ButterKnife tap leaves its debounce switch off (the re-enable was still queued). */
    @Before
    public void letTapsThrough() throws ReflectiveOperationException {
        // enabled is static, so it is set through a null receiver. If it stayed false, the first
        // ButterKnife tap of the next test would be ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A tap on the screen's view, after a pause that the screen's double-tap guard lets through. */
    private void tap(Activity screen, int id) {
        try {
            // lastClickTime on BaseActivity is reset to 0 so the time since the last click always
            // looks long. Without this, a second tap on the same screen soon after the first would
            // be dropped by the guard.
            Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(screen, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        idle();
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Gathers each visible non-empty text followed by a newline, depth first, so assertions can
     * match exact runs such as "a\nb\n". A hidden view hides its whole subtree.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The row of the list that shows {@code text}. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, not every adapter item, and the first row whose
        // text contains the value wins. The failure message lists the whole list's text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /**
     * Needs an exact text match. It returns performClick's result, so a matching view with no
     * click listener gives false and the search goes on to later views.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text view showing a text that starts with {@code prefix}. */
    private static TextView withText(View root, String prefix) {
        // Matches by prefix, depth first, and returns the first match or null. Unlike collect, it
        // also descends into views that are not visible.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int imageOf(Activity screen, int id) {
        // The resource id the drawable was created from, so icon states can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The recorded path has its leading slash and query dropped before an exact comparison, e.g.
     * "/api/add?x=1" counts as "api/add". So "api/like/6" is not counted as "api/like".
     */
    private int count(String path) {
        int n = 0;
        for (okhttp3.mockwebserver.RecordedRequest request : requests) {
            if (request.getPath().substring(1).split("\\?")[0].equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Granted before the save and download buttons are tapped, so that those flows reach their
     * success toasts.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Lists events, opens one, favourites it, checks the sign-up form's checks, signs up for free,
     * returns to the detail and sees the event under my events.
     */
    @Test
    public void j45_findsAnEventFavoritesItSignsUpWithTheFormAndSeesItInMyEvents() {
        loggedIn("7");
        answer("api/getactivitylist", ok("[{\"id\":31,\"title\":\"亲子读书会\",\"status\":3,\"address\":\"朝阳图书馆\","
                + "\"starttime\":\"2026-12-20 10:00\",\"money\":0}]"));
        answer("api/getactivity", ok(EVENT));
        answer("api/collects", ok("1"));
        answer("api/activitysingup", ok("{}"));
        ActiveListActivity list = start(ActiveListActivity.class, ActiveListActivity.createIntent(app(), 0));
        waitFor(() -> shown(list).contains("亲子读书会"));
        // The row with status 3 and money 0 shows the status banner and the free label. The texts
        // are matched in their exact order.
        assertTrue(shown(list).contains("正在火热进行\n亲子读书会\n朝阳图书馆\n2026-12-20 10:00\n免费"));
        // The body is compared as a whole string, so the key order and the page size of 20 are
        // part of the check.
        assertEquals("{\"type\":0,\"pageindex\":1,\"pagesize\":20}", body(sent("api/getactivitylist")));

        row(list.findViewById(R.id.recycler_view), "亲子读书会").performClick();
        AgentActiveDetailActivity detail = follow(AgentActiveDetailActivity.class);
        waitFor(() -> shown(detail).contains("主办方：晨光书院"));
        assertTrue(shown(detail).contains("剩余12个名额"));
        assertEquals("{\"id\":31}", body(sent("api/getactivity")));
        // Opening the detail also sends a handler request of type 1 for this user and event.
        assertEquals("{\"userid\":\"7\",\"id\":31,\"type\":1}", body(sent("api/handler")));
        assertEquals(R.mipmap.icon_active_user_status_1, imageOf(detail, R.id.iv_opera_2));

        tap(detail, R.id.iv_opera_1);
        // Events are collected with collecttype 7, and the reply "1" switches the icon to the
        // collected mipmap.
        assertEquals("{\"collecttype\":7,\"correlationid\":31}", body(sent("api/collects")));
        waitFor(() -> imageOf(detail, R.id.iv_opera_1) == R.mipmap.icon_active_coll);
        assertEquals(R.mipmap.icon_active_coll, imageOf(detail, R.id.iv_opera_1));

        tap(detail, R.id.iv_opera_2);
        AgentActiveApplyActivity apply = follow(AgentActiveApplyActivity.class);
        assertTrue(shown(apply).contains("报名信息"));
        // The form checks name, then contact, then city, and shows one toast per missing field.
        // Nothing reaches api/activitysingup until all three are set.
        tap(apply, R.id.tv_commit);
        assertEquals("请输入姓名", toast());
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("王小明");
        tap(apply, R.id.tv_commit);
        assertEquals("请输入联系方式", toast());
        ((EditText) apply.findViewById(R.id.et_user_mobile)).setText("13800001234");
        tap(apply, R.id.tv_commit);
        assertEquals("请选择所在城市", toast());
        assertEquals(0, count("api/activitysingup"));

        tap(apply, R.id.ll_address);
        // The city picker's confirm accepts its default choice, which shows as province, city and
        // district run together.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", text(apply, R.id.tv_user_address));
        tap(apply, R.id.tv_commit);
        // The body carries the event id as a number, with the mobile, address and real name as
        // strings in this key order.
        assertEquals("{\"activityid\":31,\"mobile\":\"13800001234\",\"address\":\"北京市北京市东城区\",\"realname\":\"王小明\"}",
                body(sent("api/activitysingup")));
        // On success the detail screen behind finishes and a success dialog shows. Its return
        // button finishes the form and starts a fresh detail for id 31.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing() && texts(done).contains("恭喜！支付成功！"));
        tap(done, R.id.iv_return);
        assertTrue(apply.isFinishing());
        assertEquals(31, started(AgentActiveDetailActivity.class).getIntExtra("id", 0));

        answer("api/getuserparticipate", ok("[{\"id\":31,\"title\":\"亲子读书会\",\"aclass\":2,\"status\":2,"
                + "\"starttime\":\"2026-12-20 10:00\",\"address\":\"朝阳图书馆\"}]"));
        // My events asks for both joined and collected events, and the two bodies differ in key
        // case: PageIndex and PageSize versus pageindex and pagesize.
        MyActiveActivity mine = start(MyActiveActivity.class, MyActiveActivity.createIntent(app()));
        waitFor(() -> shown(mine).contains("亲子读书会"));
        assertTrue(shown(mine).contains("参与活动\n收藏活动\n亲子读书会\n朝阳图书馆\n2026-12-20 10:00\n报名预约"));
        assertEquals("{\"PageIndex\":1,\"PageSize\":20}", body(sent("api/getuserparticipate")));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/getactivitycollects")));
    }

    @Test
    public void j45_aPaidEventBoughtWithCoinsStopsWhenTheBalanceIsTooLow() {
        loggedIn("7");
        // A reply with a non-zero code: the screen shows the server's msg as a toast, and no
        // dialog is left showing.
        answer("api/paypurchase", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        AgentActiveApplyActivity apply = start(AgentActiveApplyActivity.class, AgentActiveApplyActivity.createIntent(app(),
                "{\"id\":32,\"aclass\":1,\"title\":\"绘本课\",\"money\":29.9}"));
        assertTrue(shown(apply).contains("订单信息"));
        // The paid event's money 29.9 is shown as the order total.
        assertTrue(shown(apply).contains("合计   ￥29.9"));
        tap(apply, R.id.cb_zb);
        tap(apply, R.id.iv_pay);
        // With cb_zb chosen the purchase is sent with paytype 8 and wechatpaytype 3, and
        // collectionid 0 since no collection is involved.
        assertEquals("{\"activityid\":32,\"paytype\":8,\"wechatpaytype\":3,\"collectionid\":0}", body(sent("api/paypurchase")));
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals("余额不足", toast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j47_invitesFriendsByQrPosterAndLinkAndSeesTheRecords() {
        loggedIn("7");
        SpUtil.putValue("name", "王妈妈");
        SpUtil.putValue("inviteregist", "https://h5.example.com/reg?c=1");
        answer("content/getbaseinfo", ok("{\"desc_rules\":\"https://h5.example.com/rules?c=1\"}"));
        // A one-element array lets the anonymous callback set the flag. The test waits for the
        // base info, so its desc_rules link is loaded before the rules button is tapped.
        boolean[] based = new boolean[1];
        Contens.getBaseUrl(new Contens.BaseUrlSuccessCallBack() {
            @Override
            public void onSuccess() {
                based[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        waitFor(() -> based[0]);
        answer("api/earnincome", ok("{\"sysvalue\":\"100\",\"subtractamount\":20,\"expiresdate\":7,\"couponuuseruleserule\":\"满99可用\","
                + "\"friendcount\":3,\"amount\":60,\"integral\":300,\"reward\":15}"));
        InviteActivity invite = start(InviteActivity.class, InviteActivity.createIntent(app()));
        waitFor(() -> shown(invite).contains("领取后7天内有效"));
        // The fields appear in order: sysvalue 100 as points, subtractamount 20 as yuan in both
        // the header and the coupon line, expiresdate 7 as days, the rule text, then friendcount
        // 3, amount 60, integral 300 and reward 15 with their captions.
        assertTrue(shown(invite).contains("晨光书院100积分\n20元\n你和好友各得 20元 优惠券\n领取后7天内有效\n满99可用\n"
                + "3人\n已邀请好友\n60元\n帮好友节省\n300积分\n帮好友得积分\n15元\n已获得奖励"));

        tap(invite, R.id.tv_face_to_face);
        Dialog face = ShadowDialog.getLatestDialog();
        // The face-to-face dialog shows the stored name and a QR image, and a tap on its outer
        // layout closes it.
        assertTrue(face.isShowing() && texts(face).contains("王妈妈"));
        assertTrue(((ImageView) face.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        tap(face, R.id.fl_layout);
        assertFalse(face.isShowing());

        tap(invite, R.id.tv_send_friend);
        assertEquals("未检测到安装微信", toast());

        tap(invite, R.id.tv_invite_poster);
        InvitePosterActivity poster = follow(InvitePosterActivity.class);
        tap(poster, R.id.tv_share_wechat_circle);
        assertEquals("未检测到安装微信", toast());
        grantStorage();
        // With storage granted, saving the poster ends in the success toast.
        tap(poster, R.id.tv_save_poster);
        assertEquals("保存成功", toast());

        answer("api/invite", ok("[{\"id\":901,\"nickname\":\"小明妈妈\",\"regtime\":\"2026-12-01\"}]"));
        tap(invite, R.id.tv_invite_record);
        InviteRecordActivity record = follow(InviteRecordActivity.class);
        waitFor(() -> shown(record).contains("小明妈妈"));
        // An invite row shows the nickname, the id prefixed with "ID：", and the registration time.
        assertTrue(shown(record).contains("小明妈妈\nID：901\n2026-12-01"));
        assertEquals("{\"PageIndex\":1,\"PageSize\":20}", body(sent("api/invite")));

        tap(invite, R.id.tv_rule);
        // The rules page opens the desc_rules link from base info with "&id=103" appended.
        assertEquals("https://h5.example.com/rules?c=1&id=103", started(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void j48_showsEarningsAndNewsAndSharesACourseLink() {
        loggedIn("7");
        SpUtil.putValue("promotiondetail", "https://h5.example.com/promo?c=1");
        answer("api/mypromotion", ok("{\"promotioncount\":5,\"payusercount\":2,\"money\":36.5}"));
        answer("api/profitnews", ok("[{\"mobile\":\"138****1234\",\"profit\":12.5}]"));
        answer("api/getpromotionlist", ok("[{\"id\":41,\"tlid\":4,\"producttitle\":\"亲子沟通课\",\"ptype\":1,\"learnerscount\":88,"
                + "\"addtime\":\"2026-12-01\",\"saleprice\":99,\"price\":79,\"commission\":20,\"shareurl\":\"https://h5.example.com/p?id=41\"}]"));
        // The activity is built through a controller so the test can take it down itself at the
        // end.
        ActivityController<PromotionCenterActivity> controller = Robolectric.buildActivity(PromotionCenterActivity.class).setup();
        PromotionCenterActivity centre = controller.get();
        waitFor(() -> shown(centre).contains("推广收益") && shown(centre).contains("亲子沟通课")
                && shown(centre).contains("赚到12.5元") && shown(centre).contains("36.5"));
        String screen = shown(centre);
        // Profit news puts two spaces between the masked mobile and the earnings text.
        assertTrue(screen, screen.contains("138****1234  赚到12.5元"));
        // saleprice 99 shows as the list price, price 79 as the promotion price and commission 20
        // as the earning, with learnerscount 88 as the learner count.
        assertTrue(screen, screen.contains("亲子沟通课\n上架日期：2026-12-01\n￥99\n88人已学\n推广价：￥79  赚：￥20"));
        assertTrue(screen, screen.contains("5\n推广数量\n2\n付费人数\n36.5\n推广收益"));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/getpromotionlist")));

        RecyclerView courses = centre.findViewById(R.id.recycler_view);
        row(courses, "亲子沟通课").findViewById(R.id.iv_promotion).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The course share dialog hides the poster option. A failed share leaves it open, while
        // copying the link puts shareurl on the clipboard and closes it.
        assertFalse(share.findViewById(R.id.tv_poster).isShown());
        tap(share, R.id.tv_wechat);
        assertEquals("未检测到安装微信", toast());
        assertTrue(share.isShowing());
        tap(share, R.id.tv_copyLink);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example.com/p?id=41", clipboard.getText().toString());
        assertEquals("复制成功", toast());
        assertFalse(share.isShowing());

        row(courses, "亲子沟通课").performClick();
        // A row opens the promotiondetail link with tlid 4 and id 41 appended.
        assertEquals("https://h5.example.com/promo?c=1&tlid=4&id=41", started(WebActivity.class).getStringExtra("url"));
        // Leaving the centre within the 5 s after the share dialog closed: its delayed refresh must not resume it.
        controller.pause().stop().destroy();
        // Advancing the looper clock by 5 s runs any task delayed when the dialog closed, now
        // against the destroyed activity, and the test fails if that throws.
        shadowOf(centre.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void j49_sharesOrSavesTheCardAndHidesWhatThePrivacySwitchesSay() {
        loggedIn("7");
        SpUtil.putValue("name", "王妈妈");
        ActivityController<CardShareActivity> controller = Robolectric.buildActivity(CardShareActivity.class,
                CardShareActivity.newIntent(app(), CardShareActivity.defaultType)).setup();
        CardShareActivity card = controller.get();
        idle();
        assertTrue(shown(card).contains("王妈妈"));
        assertTrue(shown(card).contains("推广码：7"));
        // Both counts are 0, and the spacing between them is part of the matched text.
        assertTrue(shown(card).contains("关注 0            粉丝 0"));

        tap(card, R.id.tv_share_wechat);
        // Sharing the card without a sharing app ends in the failure toast.
        assertEquals("分享失败", toast());
        grantStorage();
        tap(card, R.id.tv_save_poster);
        assertEquals("保存成功", toast());

        card.findViewById(R.id.tv_right_text).performClick();
        CardSharePrivacyActivity privacy = follow(CardSharePrivacyActivity.class);
        // The card screen is paused and stopped as if covered by the privacy screen, so that
        // restart().resume() afterwards is a valid lifecycle step.
        controller.pause().stop();
        tap(privacy, R.id.cb_hide_info_1);
        // Only the first switch is stored as true. After returning, the follow and fans line is
        // gone while the promo code stays.
        assertEquals(true, SpUtil.getValue("card_share_hide_1", false));
        assertEquals(false, SpUtil.getValue("card_share_hide_2", false));
        privacy.finish();
        controller.restart().resume();
        idle();
        assertFalse(shown(card).contains("关注 0"));
        assertTrue(shown(card).contains("推广码：7"));
    }

    /**
     * Checks in, reads the monthly history, turns off the prompt, hides the caption through a
     * reminder setting, and shares or saves the daily poster.
     */
    @Test
    public void j44_checksInSeesTheHistoryAndSharesTheDailyPosterWithTheRemindersApplied() {
        loggedIn("7");
        answer("api/clockindata", ok("{\"gold\":120,\"keepdays\":3,\"notice\":false,\"todayclockin\":false}"));
        answer("api/clockinreward30", ok("[{\"date\":\"2026-12-13\",\"gold\":1},{\"date\":\"2026-12-14\",\"gold\":2},{\"date\":\"2026-12-15\",\"gold\":3},{\"date\":\"2026-12-16\",\"gold\":5},{\"date\":\"2026-12-17\",\"gold\":10}]"));
        answer("api/clockinreward", ok("[{\"days\":7,\"finish\":800,\"gold\":50}]"));
        answer("api/clockinlist", ok("[{\"date\":\"2026-12-15\",\"gold\":5}]"));
        answer("api/textlist", ok("[{\"id\":1,\"text\":\"每天进步一点点\"}]"));
        ActivityController<ClockInActivity> controller = Robolectric.buildActivity(ClockInActivity.class,
                ClockInActivity.createIntent(app(), 2)).setup();
        ClockInActivity clock = controller.get();
        waitFor(() -> shown(clock).contains("我的积分： 120") && shown(clock).contains("800人已达成"));
        // The reward row shows days 7, finish 800 and gold 50. The next check shows keepdays 3 and
        // gold 120.
        assertTrue(shown(clock), shown(clock).contains("连续签到7天\n800人已达成\n+50"));
        assertTrue(shown(clock), shown(clock).contains("已经连续签到 3 天\n签到\n我的积分： 120"));
        assertEquals("{}", body(sent("api/clockindata")));

        withText(clock.getWindow().getDecorView(), "我的积分").performClick();
        ClockDetailActivity detail = follow(ClockDetailActivity.class);
        waitFor(() -> shown(detail).contains("2026-12-15"));
        assertTrue(shown(detail), shown(detail).contains("签到详情\n签到\n2026-12-15\n+5\n120"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added, e.g. December is sent as 12. The year is
        // also taken from today.
        assertEquals("{\"year\":" + now.get(Calendar.YEAR) + ",\"month\":" + (now.get(Calendar.MONTH) + 1) + "}",
                body(sent("api/clockinlist")));

        tap(clock, R.id.tv_clock);
        assertEquals("{}", body(sent("api/clockin")));
        // The screen shows points going from 120 to 125, i.e. 5 more, and days going from 3 to 4.
        // It also fills the picture caption from the text list.
        waitFor(() -> shown(clock).contains("我的积分： 125") && "每天进步一点点".equals(text(clock, R.id.tv_picture_desc_1)));
        assertTrue(shown(clock), shown(clock).contains("已经连续签到 4 天\n已签到\n我的积分： 125"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's no-tip button closes it and stores clock_in_no_tip as true.
        tap(prompt, R.id.bt_no_tip);
        assertFalse(prompt.isShowing());
        assertEquals(true, SpUtil.getValue("clock_in_no_tip", false));

        assertEquals("每天进步一点点", text(clock, R.id.tv_picture_desc_1));
        assertEquals(View.VISIBLE, clock.findViewById(R.id.tv_picture_desc_1).getVisibility());
        tap(clock, R.id.iv_setting);
        ClockSetActivity set = follow(ClockSetActivity.class);
        // The same cover-and-return pattern as the card test. Setting switch 5 stores
        // clock_status_5, and after resume the caption is INVISIBLE, not GONE.
        controller.pause().stop();
        tap(set, R.id.cb_checked_5);
        assertEquals(true, SpUtil.getValue("clock_status_5", false));
        set.finish();
        controller.restart().resume();
        idle();
        assertEquals(View.INVISIBLE, clock.findViewById(R.id.tv_picture_desc_1).getVisibility());

        grantStorage();
        tap(clock, R.id.tv_show_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share, R.id.tv_wechat);
        assertEquals("未检测到安装微信", toast());
        tap(share, R.id.tv_download);
        assertEquals("保存成功", toast());
    }

    /**
     * Checks that the remind-me button of the prompt shown after checking in turns the reminder on
     * with exactly one request.
     */
    @Test
    public void j44_theRemindMeButtonOfTheCheckInPromptTurnsTheReminderOnWithOneRequest() {
        loggedIn("7");
        answer("api/clockindata", ok("{\"gold\":120,\"keepdays\":3,\"notice\":false,\"todayclockin\":false}"));
        answer("api/clockinreward30", ok("[{\"date\":\"2026-12-13\",\"gold\":1},{\"date\":\"2026-12-14\",\"gold\":2},{\"date\":\"2026-12-15\",\"gold\":3},{\"date\":\"2026-12-16\",\"gold\":5}]"));
        ClockInActivity clock = Robolectric.buildActivity(ClockInActivity.class, ClockInActivity.createIntent(app(), 2)).setup().get();
        // The reward list must have laid-out rows before the check-in tap.
        waitFor(() -> shown(clock).contains("我的积分： 120") && ((RecyclerView) clock.findViewById(R.id.recycler_view_1)).getChildCount() > 0);
        tap(clock, R.id.tv_clock);
        waitFor(() -> shown(clock).contains("我的积分： 125"));
        tap(ShadowDialog.getLatestDialog(), R.id.bt_confirm);
        sent("api/clockinnotice");
        idle();
        assertTrue(((CompoundButton) clock.findViewById(R.id.cb_checked)).isChecked());
        // This count matches any path that contains "clockinnotice", unlike count(), which needs
        // an exact path.
        assertEquals(1, requests.stream().filter(r -> r.getPath().contains("clockinnotice")).count());
    }

    /**
     * Opens a notification, marks all as read, and replies to a comment from the message centre.
     */
    @Test
    public void j46_opensANotificationMarksAllReadAndRepliesToAComment() {
        loggedIn("7");
        answer("api/mcount", ok("{\"actions\":3,\"likes\":2,\"comments\":1,\"notice\":0}"));
        answer("api/markread", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        answer("api/messagelist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":{\"list\":[{\"id\":51,\"title\":\"新课上线\","
                + "\"desc\":\"亲子沟通课上线了\",\"linktype\":3,\"jumppath\":\"88\",\"sendtime\":\"2026-12-15\",\"status\":2}]}}");
        MsgCenterActivity centre = start(MsgCenterActivity.class);
        waitFor(() -> shown(centre).contains("亲子沟通课上线了") && "3".equals(text(centre, R.id.tv_messageSystem)));
        assertEquals("3", text(centre, R.id.tv_messageSystem));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/messagelist")));
        View notice = row(centre.findViewById(R.id.rv_notice), "亲子沟通课上线了");
        assertEquals(View.VISIBLE, notice.findViewById(R.id.view_point).getVisibility());
        notice.performClick();
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
        // The read mark puts the message id in the path, /api/messageread/51, and the dot then
        // goes from VISIBLE to GONE.
        assertTrue(sent("api/messageread/").getPath().endsWith("/api/messageread/51"));
        waitFor(() -> row(centre.findViewById(R.id.rv_notice), "亲子沟通课上线了").findViewById(R.id.view_point).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, row(centre.findViewById(R.id.rv_notice), "亲子沟通课上线了").findViewById(R.id.view_point).getVisibility());

        tap(centre, R.id.tv_right_msg);
        assertTrue(sent("api/markread") != null);
        // After mark-all-read the system count, actions 3, is hidden, while the comment count 1
        // and like count 2 stay shown.
        waitFor(() -> "操作成功".equals(toast()) && "1".equals(text(centre, R.id.tv_no_read_commend))
                && "2".equals(text(centre, R.id.tv_no_read_praise)));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_messageSystem).getVisibility());

        tap(centre, R.id.tv_systemMsg);
        assertEquals("1", text(centre, R.id.tv_no_read_commend));
        assertEquals("2", text(centre, R.id.tv_no_read_praise));
        // The reply sent later reuses this row: commenttype 1, pid "41", topid 70, and the row's
        // id 71 as parentid.
        answer("api/commentslist", ok("[{\"id\":71,\"nickname\":\"周老师\",\"message\":\"谢谢支持\",\"mymessage\":\"课程很实用\","
                + "\"time\":\"12-15\",\"commenttype\":1,\"pid\":\"41\",\"topid\":70}]"));
        answer("api/add", ok("72"));
        tap(centre, R.id.rl_commend_container);
        MessageCommentActivity comments = follow(MessageCommentActivity.class);
        waitFor(() -> shown(comments).contains("周老师"));
        assertTrue(shown(comments).contains("周老师\n谢谢支持\n课程很实用\n12-15"));
        assertEquals("{\"PageIndex\":1,\"PageSize\":20}", body(sent("api/commentslist")));
        row(comments.findViewById(R.id.rv_msg_comment), "周老师").performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        tap(actions, R.id.tv_replay_comment);
        assertFalse(actions.isShowing());
        EditText reply = comments.findViewById(R.id.et_comment);
        // Sending with an empty box only shows the toast asking for content.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入回复内容", toast());
        reply.setText("谢谢老师");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("{\"commenttype\":1,\"pid\":\"41\",\"parentid\":71,\"content\":\"谢谢老师\",\"topid\":70}", body(sent("api/add")));
        waitFor(() -> "回复成功".equals(toast()));
        // After the reply succeeds, the box is cleared and the bottom reply bar is hidden.
        assertEquals("", reply.getText().toString());
        assertEquals(View.GONE, comments.findViewById(R.id.rl_comment_bottom).getVisibility());
    }

    /**
     * Deletes a like notification through its swipe menu and keeps the other like.
     */
    @Test
    public void j46_swipingALikeAwayDeletesIt() {
        loggedIn("7");
        answer("api/messagelikelist", ok("[{\"id\":61,\"nickname\":\"李华\",\"liketype\":1,\"comment\":\"讲得真好\",\"time\":\"昨天\"},"
                + "{\"id\":62,\"nickname\":\"赵敏\",\"liketype\":2,\"comment\":\"受教了\",\"time\":\"今天\"}]"));
        PraiseActivity praise = start(PraiseActivity.class);
        waitFor(() -> shown(praise).contains("李华"));
        // liketype 1 and 2 give different captions, one for a course comment and one for an
        // article comment.
        assertTrue(shown(praise).contains("李华\n赞了你的课程评论\n讲得真好\n昨天"));
        assertTrue(shown(praise).contains("赵敏\n赞了你的文章评论\n受教了\n今天"));
        assertEquals("{\"PageIndex\":1,\"PageSize\":20}", body(sent("api/messagelikelist")));

        // The click goes to the parent of the view whose text starts with "删除" in the first row's
        // swipe menu.
        View delete = withText(row(praise.findViewById(R.id.srv_praise), "李华"), "删除");
        ((View) delete.getParent()).performClick();
        // The delete puts the row's id 61 in the path, and only that row leaves the list.
        assertTrue(sent("api/dellike/").getPath().endsWith("/api/dellike/61"));
        waitFor(() -> !shown(praise).contains("李华"));
        assertFalse(shown(praise).contains("李华"));
        assertTrue(shown(praise).contains("赵敏"));
    }

    /**
     * Builds the red-packet reply with a chosen amount against a threshold of 20. The hourly task
     * 295 has status 301 and the hot-comment task 298 has status 302. With 12.5 the gap is 20 -
     * 12.5 = 7.5, which the dialogs show as "7.5元" and "7.50元".
     */
    private static String redPacket(double amount) {
        return ok("{\"completeamount\":20,\"timenow\":\"2026-12-16 10:00:00\",\"sharecopywriting\":\"帮我拆红包\","
                + "\"redpacket\":{\"id\":5,\"amount\":" + amount + ",\"status\":268,\"suourl\":\"https://h5.example.com/r?id=5\"},"
                + "\"tasklist\":[{\"taskid\":295,\"name\":\"整点福利\",\"description\":\"每小时领一次\",\"status\":301},"
                + "{\"taskid\":298,\"name\":\"热评红包\",\"description\":\"看热评领现金\",\"status\":302}]}");
    }

    /**
     * Each step opens a new RedPackageTongYongDialog, so the wait needs one that is not the
     * previous dialog. Passing null accepts the first one.
     */
    private Dialog nextRedPacketDialog(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPackageTongYongDialog && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Shows the campaign with its tasks and helper dialog, tries to withdraw below the threshold,
     * takes the hourly bonus, copies the link, and opens the poster and cash records.
     */
    @Test
    public void j50_showsTheCampaignAndHelpersTakesTheHourlyBonusAndOpensPosterAndRecords() {
        loggedIn("7");
        answer("api/getredpackets", redPacket(12.5));
        answer("api/getfriendshelplist", ok("{\"isshow\":true,\"helplist\":[{\"helptip\":\"小红帮你助力0.5元\"}]}"));
        answer("api/gethourlywelfare", ok("{\"ishour\":true}"));
        answer("api/taskhourlywelfare", ok("{\"taskamount\":0.5,\"redpacket\":{\"id\":5,\"amount\":13}}"));
        answer("api/getrecordlist", ok("[{\"taskname\":\"整点福利\",\"tasktext\":\"12-16 10:00\",\"amount\":\"获得0.5元\"}]"));
        AtOnceWithdrawalActivity cash = start(AtOnceWithdrawalActivity.class);
        waitFor(() -> shown(cash).contains("累计到20元就能提现至微信零钱"));
        String screen = shown(cash);
        // Status 301 shows as the go-claim button, 302 as done, and the amount 12.5 as "12.50".
        assertTrue(screen, screen.contains("整点福利\n每小时领一次\n去领取\n热评红包\n看热评领现金\n已完成\n12.50\n累计到20元就能提现至微信零钱"));
        // These campaign requests send form-encoded bodies, not JSON.
        assertEquals("redpacketid=5", body(sent("api/getfriendshelplist")));
        Dialog helpers = nextRedPacketDialog(null);
        assertTrue(texts(helpers), texts(helpers).contains("小红帮你助力0.5元\n仅差7.5元即可提现啦"));
        tap(helpers, R.id.iv_dismiss_friend_help);
        assertFalse(helpers.isShowing());

        // Below the threshold, withdrawing opens the not-enough dialog with the 7.50 gap.
        tap(cash, R.id.tv_withdraw);
        Dialog low = nextRedPacketDialog(helpers);
        assertEquals("仅差7.50元", ((TextView) low.findViewById(R.id.tv_progress_notEnought)).getText().toString());
        tap(low, R.id.iv_dismiss_notEnought);

        row(cash.findViewById(R.id.rv_atOnceWithdrawal), "整点福利").findViewById(R.id.tv_toDo).performClick();
        assertEquals("redpacketid=5", body(sent("api/gethourlywelfare")));
        // ishour true opens the hourly dialog with its exchange button hidden. Opening it sends
        // tasksource 287.
        Dialog hour = nextRedPacketDialog(low);
        assertEquals(View.VISIBLE, hour.findViewById(R.id.ll_theHour_welfare).getVisibility());
        assertFalse(hour.findViewById(R.id.tv_sure_exchange).isShown());
        tap(hour, R.id.tv_openGetRedPackage);
        assertEquals("redpacketid=5&tasksource=287", body(sent("api/taskhourlywelfare")));
        Dialog got = nextRedPacketDialog(hour);
        // taskamount 0.5 becomes the gain line, and the new amount 13 is shown as "13.0".
        assertTrue(texts(got), texts(got).contains("恭喜你获得0.5元现金\n13.0"));
        tap(got, R.id.iv_dismiss_theHour);

        tap(cash, R.id.tv_copyLink);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The campaign link copied is the red packet's suourl, which is also the poster's shareurl
        // extra.
        assertEquals("https://h5.example.com/r?id=5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(cash, R.id.tv_poster);
        assertEquals("https://h5.example.com/r?id=5", started(RedPackagePosterActivity.class).getStringExtra("shareurl"));
        tap(cash, R.id.tv_moneyRecord);
        MoneyRecordActivity record = follow(MoneyRecordActivity.class);
        waitFor(() -> shown(record).contains("12-16 10:00"));
        assertTrue(shown(record), shown(record).contains("现金记录\n现金明细\n历史兑换\n12.50"));
        assertTrue(shown(record), shown(record).contains("整点福利\n12-16 10:00\n获得0.5元"));
        // The cash record asks for page 1 of 20 for red packet 5.
        assertEquals("redpacketid=5&pageindex=1&pagesize=20", body(sent("api/getrecordlist")));
    }

    /**
     * With the amount equal to the threshold of 20, withdrawing goes through the enough, exchange
     * and confirm dialogs. api/exchange is sent only after the last confirm.
     */
    @Test
    public void j50_atTheThresholdWithdrawsThroughTheExchangeDialogs() {
        loggedIn("7");
        answer("api/getredpackets", redPacket(20));
        answer("api/exchange", "{\"code\":0,\"msg\":\"兑换成功\",\"data\":null}");
        AtOnceWithdrawalActivity cash = start(AtOnceWithdrawalActivity.class);
        waitFor(() -> shown(cash).contains("累计到20元就能提现至微信零钱"));
        // The exact amount 20 shows as "20" on its own line.
        assertTrue(shown(cash).contains("\n20\n"));
        tap(cash, R.id.tv_withdraw);
        Dialog enough = nextRedPacketDialog(null);
        assertEquals(View.VISIBLE, enough.findViewById(R.id.ll_enought).getVisibility());
        tap(enough, R.id.tv_atOnce_withdraw);
        Dialog exchange = nextRedPacketDialog(enough);
        // The exchange dialog shows the amount as "20.0". The confirm sends exchangetype 273, and
        // a success dialog follows the server's msg toast.
        assertEquals("20.0", ((TextView) exchange.findViewById(R.id.tv_money_exchange)).getText().toString());
        tap(exchange, R.id.tv_atOnce_exchange);
        Dialog sure = nextRedPacketDialog(exchange);
        assertEquals(0, count("api/exchange"));
        tap(sure, R.id.tv_sure_exchange);
        assertEquals("redpacketid=5&exchangetype=273", body(sent("api/exchange")));
        waitFor(() -> "兑换成功".equals(toast()));
        Dialog done = nextRedPacketDialog(sure);
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_exchange_seccess).getVisibility());
    }

    @Test
    public void j50_aHotCommentRedPacketOpensAndPaysOut() {
        loggedIn("7");
        // Turning status 302 into 301 leaves the hot-comment task open, which shows as the go-view
        // button.
        answer("api/getredpackets", redPacket(12.5).replace("\"status\":302", "\"status\":301"));
        answer("api/gethotcommentslist", ok("[{\"name\":\"王老师\",\"text\":\"陪伴是最好的教育\",\"state\":false,\"position\":1},"
                + "{\"name\":\"李妈妈\",\"text\":\"坚持打卡\",\"state\":true,\"position\":2}]"));
        answer("api/taskhotcomments", ok("{\"taskamount\":1.0,\"redpacket\":{\"id\":5,\"amount\":13.5}}"));
        AtOnceWithdrawalActivity cash = start(AtOnceWithdrawalActivity.class);
        waitFor(() -> shown(cash).contains("去查看"));
        row(cash.findViewById(R.id.rv_atOnceWithdrawal), "热评红包").findViewById(R.id.tv_toDo).performClick();
        HotCommentActivity hot = follow(HotCommentActivity.class);
        waitFor(() -> shown(hot).contains("王老师"));
        assertTrue(shown(hot), shown(hot).contains("王老师\n陪伴是最好的教育") && shown(hot).contains("李妈妈\n坚持打卡"));
        assertEquals("redpacketid=5", body(sent("api/gethotcommentslist")));

        // The second packet opens no red-packet dialog. The first shows the first comment's name
        // and, once opened, sends position 1.
        tap(hot, R.id.iv_redPackage2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPackageTongYongDialog);
        tap(hot, R.id.iv_redPackage1);
        Dialog packet = nextRedPacketDialog(null);
        assertEquals("王老师", ((TextView) packet.findViewById(R.id.tv_name_hotComment)).getText().toString());
        tap(packet, R.id.iv_open_hotComment);
        Dialog reward = nextRedPacketDialog(packet);
        assertEquals("redpacketid=5&position=1", body(sent("api/taskhotcomments")));
        waitFor(() -> texts(reward).contains("恭喜你获得1.0元现金"));
        // taskamount 1.0 becomes the gain line and the new amount 13.5 is shown below it.
        assertTrue(texts(reward), texts(reward).contains("恭喜你获得1.0元现金\n13.5"));
    }

    /**
     * With only one hot comment, the second packet opens nothing and the screen stays open, while
     * the first still works.
     */
    @Test
    public void j50_withASingleHotCommentTheSecondRedPacketDoesNothing() {
        loggedIn("7");
        answer("api/getredpackets", redPacket(12.5).replace("\"status\":302", "\"status\":301"));
        answer("api/gethotcommentslist", ok("[{\"name\":\"王老师\",\"text\":\"陪伴是最好的教育\",\"state\":false,\"position\":1}]"));
        AtOnceWithdrawalActivity cash = start(AtOnceWithdrawalActivity.class);
        waitFor(() -> shown(cash).contains("去查看"));
        row(cash.findViewById(R.id.rv_atOnceWithdrawal), "热评红包").findViewById(R.id.tv_toDo).performClick();
        HotCommentActivity hot = follow(HotCommentActivity.class);
        assertEquals("redpacketid=5", body(sent("api/gethotcommentslist")));
        settle();

        tap(hot, R.id.iv_redPackage2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPackageTongYongDialog);
        assertFalse(hot.isFinishing());
        tap(hot, R.id.iv_redPackage1);
        Dialog packet = nextRedPacketDialog(null);
        assertEquals("王老师", ((TextView) packet.findViewById(R.id.tv_name_hotComment)).getText().toString());
    }

    /**
     * The cash red-packet item of the my tab opens a first dialog whose open button starts the
     * campaign screen.
     */
    @Test
    public void j50_theMyTabsRedPacketItemOpensTheCampaign() {
        loggedIn("7");
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.ll_myMenu);
        row(main.findViewById(R.id.rv_list_menu), "现金红包").performClick();
        Dialog packet = nextRedPacketDialog(null);
        tap(packet, R.id.iv_open_first);
        assertTrue(started(AtOnceWithdrawalActivity.class) != null);
    }

    @Test
    public void j50_thePhonePagesCouponCallFromThePageOpensTheCouponDialog() throws Exception {
        loggedIn("7");
        answer("api/getavailablecouponlist", ok("[{\"id\":\"c1\",\"title\":\"手机立减100元\",\"ctype\":1,\"subtractamount\":100}]"));
        EvroViaPhoneActivity phone = start(EvroViaPhoneActivity.class);
        sent("api/getavailablecouponlist");
        settle();
        // The page's bridge is registered under the name "android" on the phone page's WebView.
        Object bridge = shadowOf((WebView) phone.findViewById(R.id.web_phoneDetail)).getJavascriptInterface("android");
        Method interactive = bridge.getClass().getDeclaredMethod("interactive", int.class);
        interactive.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        // The bridge method is called on a separate thread, as a WebView calls JavaScript
        // interfaces off the main thread. A failure is kept and checked after join.
        Thread page = new Thread(() -> {
            try {
                interactive.invoke(bridge, 1);
            } catch (ReflectiveOperationException e) {
                // For an InvocationTargetException, getCause is the exception the bridge method
                // itself threw.
                failed[0] = e.getCause();
            }
        });
        page.start();
        page.join();
        idle();
        assertEquals(null, failed[0]);
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons instanceof ReceiverCouponDialog && coupons.isShowing());
        assertTrue(texts(coupons), texts(coupons).contains("手机立减100元"));
    }

    /** Calls the page's JS bridge ("android") the way the H5 page does. */
    private static Object js(WebActivity web, String method, Object... args) throws ReflectiveOperationException {
        // Picks the first declared method with the same name and argument count that carries
        // @JavascriptInterface. invoke unboxes the arguments, so js(web, "jump", 3, 88) reaches
        // int parameters.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android");
        for (Method candidate : bridge.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length
                    && candidate.isAnnotationPresent(JavascriptInterface.class)) {
                candidate.setAccessible(true);
                return candidate.invoke(bridge, args);
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /**
     * Opens an H5 page from a banner and uses its bridge to check login, share, jump, list prizes,
     * download, pay and end on the pay success page.
     */
    @Test
    public void j51_anH5PageChecksLoginSharesJumpsDownloadsAndEndsOnThePaySuccessPage() throws Exception {
        loggedIn("7");
        BannerModel banner = new BannerModel();
        banner.linktype = 2;
        banner.jump_url = "https://h5.example.com/activity";
        // A banner with linktype 2 opens WebActivity on its jump_url.
        BannerLinkHelper.openBannerLink(app(), banner);
        WebActivity web = follow(WebActivity.class);
        assertEquals("https://h5.example.com/activity", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        WebView view = web.findViewById(R.id.webView);
        // Three links are loaded. Only the one under Contens.BASEURL_TOKEN gets the Authorization
        // cookie with the bearer token, and the other two hosts get none.
        for (String link : new String[]{"https://webapi.vendor.example.evil.test/x", "http://webapi.vendor.example/x", Contens.BASEURL_TOKEN + "h5/x"}) {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        }
        CookieManager cookies = CookieManager.getInstance();
        assertFalse(String.valueOf(cookies.getCookie("https://webapi.vendor.example.evil.test/x")).contains("Authorization"));
        assertFalse(String.valueOf(cookies.getCookie("http://webapi.vendor.example/x")).contains("Authorization"));
        assertTrue(String.valueOf(cookies.getCookie(Contens.BASEURL_TOKEN + "h5/x")).contains("Authorization=bearer:token-7"));

        assertEquals(true, js(web, "checkLogin"));
        js(web, "share", "wx");
        assertEquals("未检测到安装微信", toast());
        // jump with type 3 and id 88 opens the article with articleid "88".
        js(web, "jump", 3, 88);
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
        js(web, "prizeRecord");
        PrizeRecordActivity prizes = follow(PrizeRecordActivity.class);
        assertTrue(shown(prizes), shown(prizes).contains("获奖记录") && shown(prizes).contains("暂无记录，快去试试运气吧"));

        grantStorage();
        js(web, "download", "https://h5.example.com/files/guide.pdf", "guide.pdf", "application/pdf");
        assertEquals("后台下载中...", toast());
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // With storage granted, the download shows the background toast and puts one request into
        // DownloadManager.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // A pay call with no payment app available leaves the page open.
        js(web, "wechatPay", "{\"rechargeresult\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\"}}");
        idle();
        assertFalse(web.isFinishing());

        // activeShare with "openVipSuccess" finishes the page and opens the pay success screen,
        // whose button finishes it and opens the VIP centre.
        js(web, "activeShare", "openVipSuccess", "", "", "");
        assertTrue(web.isFinishing());
        WebPaySuccessActivity paid = follow(WebPaySuccessActivity.class);
        tap(paid, R.id.tv_goVipCenter);
        assertTrue(paid.isFinishing());
        assertTrue(started(VIPCenterActivity.class) != null);
    }

    /**
     * Opens the lottery from the campaign, lists the prizes won, and opens the prize for a record
     * from the list and from the page's bridge.
     */
    @Test
    public void j51_theLotteryPageListsPrizesAndOpensTheOneWon() throws Exception {
        loggedIn("7");
        SpUtil.putValue("turntable", "https://h5.example.com/turntable");
        answer("api/getredpackets", redPacket(12.5));
        answer("api/getawardslist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":81,\"title\":\"满50减10优惠券\",\"addtime\":\"2026-12-15\"}]}");
        answer("api/getmyprize", ok("{\"prize\":{\"ptype\":305}}"));
        AtOnceWithdrawalActivity cash = start(AtOnceWithdrawalActivity.class);
        waitFor(() -> shown(cash).contains("累计到20元就能提现至微信零钱"));
        tap(cash, R.id.iv_turnTable);
        WebActivity lottery = follow(WebActivity.class);
        WebView page = lottery.findViewById(R.id.webView);
        // The turntable link from storage gets the red packet's id 5 appended as its query.
        assertEquals("https://h5.example.com/turntable?redpacketid=5", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads nothing, so onPageFinished is called by hand. After it the
        // title bar's right text reads the records label.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://h5.example.com/turntable?redpacketid=5");
        assertEquals("获奖记录", text(lottery, R.id.tv_right_text));

        tap(lottery, R.id.tv_right_text);
        LuckRecordActivity records = follow(LuckRecordActivity.class);
        waitFor(() -> shown(records).contains("满50减10优惠券"));
        // The lottery records ask for 50 per page, unlike the 20 used by the other lists.
        assertEquals("pageindex=1&pagesize=50", body(sent("api/getawardslist")));
        row(records.findViewById(R.id.rv_luckRecord), "满50减10优惠券").findViewById(R.id.tv_detail_luck).performClick();
        // A prize with ptype 305 opens my coupons. Below, ptype 308 opens the VIP card with
        // viptype 2 and the addtime as extras.
        assertEquals("winningrecordid=81", body(sent("api/getmyprize")));
        assertTrue(started(MyCouponActivity.class) != null);

        answer("api/getmyprize", ok("{\"prize\":{\"ptype\":308,\"viptype\":2,\"addtime\":\"2026-12-15\"}}"));
        js(lottery, "redJump", 82);
        // count includes the earlier request, so 2 means the bridge's request has been sent.
        waitFor(() -> count("api/getmyprize") == 2);
        assertEquals("winningrecordid=82", body(sent("api/getmyprize")));
        Intent card = started(VipCardActivity.class);
        assertEquals(2, card.getIntExtra("viptype", 0));
        assertEquals("2026-12-15", card.getStringExtra("addtime"));
    }

    @Test
    public void j51_thePrizeRecordsShowThePrizeTypesAndTheHistory() {
        loggedIn("7");
        answer("api/getprizetypelist", ok("[{\"id\":403,\"name\":\"新人立减券\",\"counts\":1,\"PrizeCount\":\"1\"},"
                + "{\"id\":404,\"name\":\"会员7天\",\"counts\":0,\"PrizeCount\":\"0\"}]"));
        answer("api/getawardslist", ok("[{\"id\":81,\"prize_name\":\"新人立减券\",\"prizeSum\":\"1\",\"raffle_time\":\"2026-12-15 10:00\"}]"));
        PrizeRecordActivity prizes = start(PrizeRecordActivity.class);
        waitFor(() -> shown(prizes).contains("历史记录\n新人立减券") && shown(prizes).contains("会员7天"));
        // Each prize type shows its counts above its name, and a history row shows prizeSum as
        // "+1" before the raffle time.
        assertTrue(shown(prizes), shown(prizes).contains("1\n新人立减券\n0\n会员7天\n历史记录\n新人立减券\n+1\n2026-12-15 10:00"));
        assertEquals("pageindex=1&pagesize=20", body(sent("api/getawardslist")));
    }

    /**
     * Posts a text-only moment, opens an entry, deletes one of its photos, then deletes the whole
     * entry.
     */
    @Test
    public void j52_postsAMomentThenViewsAnEntryAndDeletesAPhotoAndTheEntry() {
        loggedIn("7");
        answer("api/addgrowimg", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        answer("api/deletegrowimg", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        answer("api/deletegrow", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        ReleaseTrendsActivity post = start(ReleaseTrendsActivity.class);
        // An empty post is refused with a toast and sends nothing.
        tap(post, R.id.tv_trends_release);
        assertEquals("请上传图片或输入你的想法", toast());
        assertEquals(0, count("api/addgrowimg"));
        ((RecyclerView) post.findViewById(R.id.rv_img_trends)).getChildAt(0).performClick();
        assertTrue(started(EasyPhotosActivity.class) != null);
        ((EditText) post.findViewById(R.id.et_share_idea)).setText("今天学会了骑车");
        tap(post, R.id.tv_trends_release);
        // Text only: imgs is sent as an empty string.
        assertEquals("{\"imgs\":\"\",\"remark\":\"今天学会了骑车\"}", body(sent("api/addgrowimg")));
        waitFor(post::isFinishing);
        assertEquals("发布成功", toast());

        // The entry comes from the growingData extra. Its addtime 2026-12-16 shows as a month and
        // a day.
        GrowingUpSecondLevelActivity entry = start(GrowingUpSecondLevelActivity.class,
                new Intent(app(), GrowingUpSecondLevelActivity.class).putExtra("growingData", "{\"id\":\"9\",\"remark\":\"今天学会了骑车\","
                        + "\"addtime\":\"2026-12-16\",\"imglist\":[{\"id\":\"91\",\"imgurl\":\"https://img.example.com/91.jpg\"},"
                        + "{\"id\":\"92\",\"imgurl\":\"https://img.example.com/92.jpg\"}]}"));
        assertTrue(shown(entry), shown(entry).contains("今天学会了骑车\n12月\n16日"));
        RecyclerView photos = entry.findViewById(R.id.rv_growing_second);
        // Each outer row holds its own inner list with the same id. The photo list is the inner
        // one inside the matching row, and it holds both photos.
        photos = (RecyclerView) row(photos, "今天学会了骑车").findViewById(R.id.rv_growing_second);
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        GrowingUpDetailActivity detail = follow(GrowingUpDetailActivity.class);
        assertTrue(shown(detail), shown(detail).contains("2026-12-16") && shown(detail).contains("今天学会了骑车"));
        tap(detail, R.id.tv_right_text);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // Deleting the first photo after the confirm sends the entry id as gid and the photo id
        // 91. The inner list shrinks to one item and the detail stays open.
        assertEquals("{\"gid\":\"9\",\"id\":\"91\"}", body(sent("api/deletegrowimg")));
        RecyclerView shownPhotos = photos;
        waitFor(() -> shownPhotos.getAdapter().getItemCount() == 1);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertFalse(detail.isFinishing());

        // Deleting the whole entry needs the confirm, sends only the entry id 9, and finishes the
        // screen.
        row(entry.findViewById(R.id.rv_growing_second), "今天学会了骑车").findViewById(R.id.tv_delete_growing).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm), texts(confirm).contains("确定删除此条动态吗？"));
        tap(confirm, R.id.tv_sure);
        assertEquals("{\"id\":\"9\"}", body(sent("api/deletegrow")));
        waitFor(entry::isFinishing);
        assertTrue(entry.isFinishing());
    }

    /**
     * From the my tab's album, picks a photo, uploads it, posts it, and after a resume opens the
     * new entry from the album list.
     */
    @Test
    public void j52_theAlbumInMyMenuPostsAPickedPhotoAndOpensTheEntry() throws Exception {
        loggedIn("7");
        answer("api/getuploadtoken", ok("{\"fileid\":91,\"path\":\"img/91.jpg\",\"bucket\":\"b1\","
                + "\"credentials\":{\"TmpSecretId\":\"i\",\"TmpSecretKey\":\"k\",\"Token\":\"t\"}}"));
        answer("upload", ok("\"https://img.example.com/91.jpg\""));
        answer("api/addgrowimg", ok("9"));
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.ll_myMenu);
        row(main.findViewById(R.id.rv_list_menu), "成长相册").performClick();
        // The album is built from the started intent through a controller, so the test can pause
        // and resume it later.
        ActivityController<GrowingUpActivity> album = Robolectric.buildActivity(GrowingUpActivity.class, started(GrowingUpActivity.class)).setup();
        tap(album.get(), R.id.tv_right_text);
        ReleaseTrendsActivity post = follow(ReleaseTrendsActivity.class);
        RecyclerView grid = post.findViewById(R.id.rv_img_trends);
        grid.getChildAt(0).performClick();
        File photo = new File(app().getCacheDir(), "bike.jpg");
        // A small cache file backs the picked photo that goes into the picker's result list.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(Uri.fromFile(photo), photo.getPath(), 300, 300, 0, "image/jpeg"));
        // The picker's result is delivered as if the started picker returned it. The grid then has
        // 2 items: the new photo and the add cell.
        shadowOf(post).receiveResult(started(EasyPhotosActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        ((EditText) post.findViewById(R.id.et_share_idea)).setText("今天学会了骑车");
        tap(post, R.id.tv_trends_release);
        // imgs is the URL from the upload reply.
        assertEquals("https://img.example.com/91.jpg", new JSONObject(body(sent("api/addgrowimg"))).getString("imgs"));
        waitFor(post::isFinishing);

        answer("api/getgrowlist", ok("[{\"id\":\"9\",\"remark\":\"今天学会了骑车\",\"addtime\":\"2026-12-16\","
                + "\"defaultpic\":\"https://img.example.com/91.jpg\",\"imglist\":[{\"id\":\"91\",\"imgurl\":\"https://img.example.com/91.jpg\"}]}]"));
        // Pausing and resuming the album makes it load api/getgrowlist again, so the posted entry
        // appears.
        album.pause().resume();
        RecyclerView rows = album.get().findViewById(R.id.rv_growing_second);
        waitFor(() -> texts(rows).contains("今天学会了骑车"));
        row(rows, "今天学会了骑车").performClick();
        GrowingUpSecondLevelActivity entry = follow(GrowingUpSecondLevelActivity.class);
        assertTrue(shown(entry), shown(entry).contains("今天学会了骑车\n12月\n16日"));
    }
}
