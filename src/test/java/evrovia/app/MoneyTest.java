/*
 * Drives the app's paid flows through Robolectric: VIP and course checkout, the VIP centre, goods
 * orders and their reviews, coupon lists, and the WeChat pay callback. Each test first registers
 * canned replies per API path with answer, starts a screen, taps views, and asserts on toasts,
 * shown text and the JSON bodies of captured requests. PLANS, order and detail build the reply
 * bodies these tests share, and wechatPayAnswers pushes a pay result in through the WeChat SDK
 * channel. The order of steps matters: a reply is swapped before the action that re-fetches it, so
 * the refreshed screen proves the second request happened.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import evrovia.app.activity.AddAddressActivity;
import evrovia.app.activity.BuyHistoryActivity;
import evrovia.app.activity.CouponActivity;
import evrovia.app.activity.GoodsCommentsActivity;
import evrovia.app.activity.GoodsCommentsResultActivity;
import evrovia.app.activity.GoodsOrderStatusActivity;
import evrovia.app.activity.HealthyPayActivity;
import evrovia.app.activity.LuckRecordActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.MyCouponActivity;
import evrovia.app.activity.PhotoViewActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.VipCardActivity;
import evrovia.app.activity.VipCardOpenActivity;
import evrovia.app.model.CourseModel;
import evrovia.app.utils.UserManager;
import evrovia.app.wxapi.WXPayEntryActivity;

/** J34-J37: checkout, VIP centre, purchase records and goods orders, my coupons. */
public class MoneyTest extends MoneyJobTest {

    /**
     * Two VIP plans, 31 and 32, shared by the checkout and centre tests; plan 31 sells at 25 and
     * plan 32 at 298, which the balance checks below are measured against.
     */
    private static final String PLANS = ok("[{\"id\":\"31\",\"title\":\"连续包月\",\"price\":30,\"saleprice\":25},"
            + "{\"id\":\"32\",\"title\":\"年卡\",\"price\":360,\"saleprice\":298}]");

    /**
     * Builds one goods-order row whose orderid is "4" followed by the status and whose ordercode
     * is "G100" followed by the status, so order(1, ...) gives orderid 41 and order(3, ...) gives
     * G1003; tests match requests against these derived ids.
     */
    private static String order(int status, String name) {
        return "{\"orderid\":4" + status + ",\"ordercode\":\"G100" + status + "\",\"orderstatus\":" + status + ",\"paidamount\":59,"
                + "\"pcount\":1,\"paytime\":\"2026-12-01 09:00\",\"details\":[{\"productid\":301,\"productname\":\"" + name + "\","
                + "\"productimgfileurl\":\"\",\"paidtotalamount\":59,\"number\":1}]}";
    }

    /**
     * Builds a single order-detail reply for order 41 with a chosen status and cancel time; the
     * cancel time decides whether a pending order is still inside its payment countdown.
     */
    private static String detail(int status, String cancelTime) {
        return ok("{\"orderid\":41,\"ordercode\":\"G20261201000041\",\"orderstatus\":" + status + ",\"totalamount\":59,"
                + "\"freight\":0,\"paidamount\":59,\"addtime\":\"2026-12-01 08:00:00\",\"ordercanceltime\":\"" + cancelTime + "\","
                + "\"postaddress\":{\"username\":\"王芳\",\"mobile\":\"13900000000\",\"address\":\"杭州市西湖区\"},"
                + "\"details\":[{\"productid\":301,\"productname\":\"绘本套装\",\"paidtotalamount\":59,\"number\":1}]}");
    }

    /**
     * Plan 31 costs 25 and the balance is 10, so the balance is first flagged as too low; a 20
     * coupon brings the price to 5, and only then does the balance option appear.
     */
    @Test
    public void j34_vipCheckoutWithACouponAndThePayPasswordEndsInBalanceTooLow() throws Exception {
        // safepwd true is what makes the buy tap open the pay-password dialog further down instead
        // of ordering at once.
        user(",\"vip\":false,\"safepwd\":true");
        answer("api/viplist", PLANS);
        answer("api/viprecommendlist", ok("{\"list\":[]}"));
        answer("api/getmybalance", ok("{\"money\":10,\"point\":\"0\"}"));
        answer("api/availabledlist", ok("[{\"id\":\"9\",\"collectionid\":501,\"title\":\"立减20\",\"ctype\":3,\"amount\":20,"
                + "\"doorsill\":\"无门槛\"}]"));
        answer("api/getproductpoint", ok("{\"pointmoney\":5}"));
        VIPCenterActivity center = start(VIPCenterActivity.class);
        waitFor(() -> find(center.getWindow().getDecorView(), "连续包月") != null);

        // Buying before the auto-renew agreement checkbox is ticked must be refused with a toast,
        // and no checkout may open.
        tap(center, "连续包月");
        later(center);
        tap(center, R.id.tv_buy);
        assertEquals("请阅读并同意《自动续费协议》", toast());
        tap(center, R.id.cb_auth_protocol);
        later(center);
        tap(center, R.id.tv_buy);

        SureBuyActivity buy = follow(SureBuyActivity.class);
        assertEquals("连续包月", text(buy, R.id.tv_buy_title));
        // The coupon count label fills in only after the available-coupon reply arrives, so the
        // test waits for it before reading any prices.
        waitFor(() -> text(buy, R.id.tv_couponedPrice).equals("1张优惠券可用"));
        assertEquals("10.00卓币(余额不足)", text(buy, R.id.tv_zb_money));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tv_money_recharge).getVisibility());
        // The point lookup has to be sent with the chosen plan's id, which confirms the pid
        // travelled from the centre into the checkout.
        assertEquals("31", json(sent("api/getproductpoint")).getString("pid"));

        // With no payment option picked the buy goes to WeChat, which Robolectric does not have
        // installed, so the app must stop at a toast and send no VIP order.
        tap(buy, R.id.tv_buy);
        assertEquals("未检测到安装微信", toast());
        assertTrue(none("api/addviporder"));

        later(buy);
        tap(buy, R.id.rl_coupon);
        // The coupon screen is opened from the intent the checkout fired, so the pid it carries
        // has to be the plan's id.
        Intent couponIntent = started(CouponActivity.class);
        assertEquals("31", couponIntent.getStringExtra("pid"));
        CouponActivity coupons = start(CouponActivity.class, couponIntent);
        waitFor(() -> find(coupons.getWindow().getDecorView(), "立减20") != null);
        tap(coupons, R.id.cons_to_use);
        assertTrue(((CheckBox) coupons.findViewById(R.id.checkbox)).isChecked());
        tap(coupons, R.id.tv_sureUse);
        assertTrue(coupons.isFinishing());
        // Worked price: plan 31 sells at 25 and the coupon takes 20 off, so 25 − 20 = 5.00 remains
        // to pay, and the 10 balance now covers it, which is why the balance checkbox becomes
        // visible.
        assertEquals("-￥20.0", text(buy, R.id.tv_couponedPrice));
        assertEquals("5.00", text(buy, R.id.tv_payPrice));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.cb_zhuobi).getVisibility());

        tap(buy, R.id.cb_zhuobi);
        // This reply is passed raw rather than through ok, so it carries its own failure code and
        // message; the test can then see the error reach the user without any payment succeeding.
        answer("api/addviporder", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        later(buy);
        tap(buy, R.id.tv_buy);
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.et_pw)).setText("123456");
        click(password.findViewById(R.id.tv_recharge));

        // The order body has to carry the plan id, the coupon's collectionid (501, not the coupon
        // row id 9), the typed password and cardusetype 1, which marks a purchase for the buyer's
        // own account.
        JSONObject order = json(sent("api/addviporder"));
        assertEquals("31", order.getString("id"));
        assertEquals(8, order.getInt("paytype"));
        assertEquals("501", order.getString("collectionid"));
        assertEquals("123456", order.getString("paypassword"));
        assertEquals(1, order.getInt("cardusetype"));
        waitFor(() -> !password.isShowing());
        assertEquals("余额不足", toast());
        // After the failed order the point-reward line must not report points gained.
        assertFalse(text(buy, R.id.tv_get_point_1).startsWith("获得点券"));
    }

    /**
     * Replies are held back while the pay button is clicked twice, so both clicks land before any
     * answer; exactly one addviporder request must reach the server.
     */
    @Test
    public void j34_aDoubleTapOnPayInThePasswordDialogOrdersTheVipOnlyOnce() throws Exception {
        user(",\"vip\":false,\"safepwd\":true");
        answer("api/getmybalance", ok("{\"money\":500,\"point\":\"0\"}"));
        answer("api/addviporder", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        // The checkout is opened directly with the extras the VIP centre would pass: type 1, the
        // plan id, the price and the title.
        SureBuyActivity buy = start(SureBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), SureBuyActivity.class)
                .putExtra("type", 1).putExtra("pid", "31").putExtra("price", 25.0).putExtra("vip_title", "连续包月"));
        waitFor(() -> text(buy, R.id.tv_zb_money).equals("500.00卓币"));
        tap(buy, R.id.cb_zhuobi);
        tap(buy, R.id.tv_buy);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pw)).setText("123456");
        // holdAnswers returns a latch, and counting it down releases the held replies; settle is
        // then called so every pending request has been recorded before the request log is
        // counted.
        CountDownLatch late = holdAnswers();
        click(password.findViewById(R.id.tv_recharge));
        click(password.findViewById(R.id.tv_recharge));
        late.countDown();
        waitFor(() -> !password.isShowing());
        settle();
        assertEquals(1, requests.stream().filter(r -> r.getPath().startsWith("/api/addviporder")).count());
    }

    /**
     * A course checkout with safepwd false: a top-up needs a chosen amount, an address comes back
     * from AddAddressActivity, and with enough balance the order goes out with no password dialog.
     */
    @Test
    public void j34_aCourseCheckoutTopsUpOnlyWithAnAmountAndWechatTakesAnAddressAndPaysFromTheBalanceAtOnce()
            throws Exception {
        user(",\"safepwd\":false");
        answer("api/getmybalance", ok("{\"money\":20,\"point\":\"0\"}"));
        // relationinfo.childsr 12 is what the checkout shows as the lesson count, and saleprice 49
        // is the price the balance is checked against.
        CourseModel course = new Gson().fromJson("{\"id\":\"66\",\"ptype\":2,\"title\":\"亲子沟通课\",\"saleprice\":49,"
                + "\"price\":99,\"coverimgfileurl\":\"\",\"relationinfo\":{\"childsr\":12}}", CourseModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureBuyActivity.class)
                .putExtra("type", 2).putExtra("course", new Gson().toJson(course));
        ActivityController<SureBuyActivity> screen = Robolectric.buildActivity(SureBuyActivity.class, intent).setup();
        SureBuyActivity buy = screen.get();
        assertEquals("共12节", text(buy, R.id.tv_buy_price));
        // A balance of 20 is below the 49 sale price, so the balance label carries the too-low
        // suffix.
        waitFor(() -> text(buy, R.id.tv_zb_money).equals("20.00卓币(余额不足)"));

        tap(buy, R.id.tv_money_recharge);
        Dialog topUp = ShadowDialog.getLatestDialog();
        assertEquals("亲子沟通课", text(topUp, R.id.tv_buy_title));
        // The top-up dialog echoes the course title and its 49 sale price as a coin amount.
        assertEquals("49.0卓币", text(topUp, R.id.tv_price));
        click(topUp.findViewById(R.id.tv_sureRecharge));
        assertEquals("请选择充值金额", toast());
        click(topUp.findViewById(R.id.ll_50));
        click(topUp.findViewById(R.id.tv_sureRecharge));
        // Once the 50 amount is chosen the top-up heads for WeChat, which is not installed, so it
        // ends in a toast and sends no recharge order.
        assertEquals("未检测到安装微信", toast());
        assertTrue(none("api/addrechargeorder"));
        topUp.dismiss();

        later(buy);
        tap(buy, R.id.tv_addAddress);
        AddAddressActivity address = follow(AddAddressActivity.class);
        ((EditText) address.findViewById(R.id.et_userName)).setText("王芳");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13900000000");
        tap(address, R.id.tv_right_text);
        // Saving an address with a name and phone but no detailed address is refused, and the
        // screen stays open.
        assertEquals("请输入详细地址", toast());
        ((EditText) address.findViewById(R.id.et_detailAddress)).setText("杭州市西湖区");
        tap(address, R.id.tv_right_text);
        assertTrue(address.isFinishing());
        // The balance reply is swapped to 60 before the checkout resumes, so 60.00 appearing
        // without the suffix proves the balance is fetched again on resume.
        answer("api/getmybalance", ok("{\"money\":60,\"point\":\"0\"}"));
        // The address screen's result is handed back to the checkout by hand, because Robolectric
        // does not deliver activity results between separately started activities.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent,
                shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Pausing and resuming runs the checkout's resume path, which refreshes both the address
        // label and the balance.
        screen.pause().resume();
        assertEquals("王芳,13900000000,杭州市西湖区", text(buy, R.id.tv_addAddress));
        waitFor(() -> text(buy, R.id.tv_zb_money).equals("60.00卓币"));

        tap(buy, R.id.cb_zhuobi);
        answer("api/addproductorder", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        later(buy);
        tap(buy, R.id.tv_buy);
        // Without a pay password and without a coupon, the order is sent with an empty paypassword
        // and collectionid 0.
        JSONObject order = json(sent("api/addproductorder"));
        assertEquals("66", order.getString("id"));
        assertEquals(8, order.getInt("paytype"));
        assertEquals("", order.getString("paypassword"));
        assertEquals(0, order.getInt("collectionid"));
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(text(buy, R.id.tv_get_point_1).startsWith("获得点券"));
    }

    /**
     * The gift button sends the selected plan to checkout with isSendFriend set, and the resulting
     * order uses cardusetype 2 instead of the 1 used for the buyer's own purchase.
     */
    @Test
    public void j34_aVipBoughtAsAGiftForAFriendIsOrderedAsAGiftCard() throws Exception {
        user(",\"safepwd\":false");
        answer("api/viplist", PLANS);
        answer("api/viprecommendlist", ok("{\"list\":[]}"));
        answer("api/getmybalance", ok("{\"money\":500,\"point\":\"0\"}"));
        VIPCenterActivity center = start(VIPCenterActivity.class);
        waitFor(() -> find(center.getWindow().getDecorView(), "年卡") != null);
        // Plan 32 has to be selected before the gift tap, so the pid handed to the checkout is 32
        // and not the first plan.
        tap(center, "年卡");
        tap(center, R.id.tv_send_friend);
        Intent gift = started(SureBuyActivity.class);
        assertTrue(gift.getBooleanExtra("isSendFriend", false));
        assertEquals("32", gift.getStringExtra("pid"));
        SureBuyActivity buy = start(SureBuyActivity.class, gift);
        assertEquals("年卡", text(buy, R.id.tv_buy_title));
        // A balance of 500 covers plan 32's 298, so no too-low suffix appears and the balance
        // checkbox can be ticked.
        waitFor(() -> text(buy, R.id.tv_zb_money).equals("500.00卓币"));
        tap(buy, R.id.cb_zhuobi);
        answer("api/addviporder", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        tap(buy, R.id.tv_buy);
        JSONObject order = json(sent("api/addviporder"));
        assertEquals("32", order.getString("id"));
        assertEquals(2, order.getInt("cardusetype"));
        assertEquals("", order.getString("paypassword"));
        waitFor(() -> "余额不足".equals(toast()));
    }

    /**
     * The VIP centre lists both plans and the recommended course; a course tap opens its detail
     * screen, and activating a learning card refreshes the user into a VIP.
     */
    @Test
    public void j35_vipCentreShowsPlansAndCoursesAndALearningCardMakesTheUserVip() throws Exception {
        user(",\"vip\":false");
        answer("api/viplist", PLANS);
        answer("api/viprecommendlist", ok("{\"list\":[{\"info\":{\"ptype\":3,\"title\":\"亲子沟通\"},"
                + "\"topicdetail\":{\"pid\":88,\"title\":\"亲子沟通课\"}}]}"));
        VIPCenterActivity center = start(VIPCenterActivity.class);
        waitFor(() -> find(center.getWindow().getDecorView(), "亲子沟通课") != null
                && find(center.getWindow().getDecorView(), "年卡") != null);
        String screen = shown(center);
        assertTrue(screen, screen.contains("小帆") && screen.contains("连续包月") && screen.contains("年卡")
                && screen.contains("立即开通"));
        tap(center, "亲子沟通课");
        // The course detail is opened with topicdetail.pid as its curriculumid, so pid 88 must
        // arrive as "88".
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
        // The learning-card tab relabels the buy button and shows the card field instead of plan
        // purchase.
        tap(center, "学习卡开通");
        assertEquals("立即激活", text(center, R.id.tv_buy));
        assertTrue(center.findViewById(R.id.et_study_card).isShown());

        later(center);
        tap(center, R.id.tv_open_card);
        VipCardOpenActivity card = follow(VipCardOpenActivity.class);
        tap(card, R.id.tv_open);
        assertEquals("请输入学习卡号", toast());
        ((EditText) card.findViewById(R.id.et_study_card)).setText(" SC2024 ");
        ((EditText) card.findViewById(R.id.et_pass_word)).setText("778899");
        tap(card, R.id.tv_open);
        // The user-info reply is swapped to a VIP profile before confirming, so the refresh after
        // activation is what flips UserManager to VIP.
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"vip\":true,\"vipexpiredate\":\"2027-12-16\"}"));
        dialogTap("确认");

        JSONObject activate = json(sent("api/activatestudycard"));
        assertEquals("SC2024", activate.getString("code"));
        assertEquals("778899", activate.getString("password"));
        waitFor(card::isFinishing);
        assertEquals("激活成功", toast());
        assertTrue(UserManager.getInstance().isVip());
    }

    /**
     * An empty plan array must not close the centre; the recommended courses still render.
     */
    @Test
    public void j35_anEmptyPlanListLeavesTheCentreOpenWithItsCourses() {
        user(",\"vip\":false");
        answer("api/viplist", ok("[]"));
        answer("api/viprecommendlist", ok("{\"list\":[{\"info\":{\"ptype\":3,\"title\":\"亲子沟通\"},"
                + "\"topicdetail\":{\"pid\":88,\"title\":\"亲子沟通课\"}}]}"));
        VIPCenterActivity center = start(VIPCenterActivity.class);
        waitFor(() -> find(center.getWindow().getDecorView(), "亲子沟通课") != null);
        assertNotNull(find(center.getWindow().getDecorView(), "亲子沟通课"));
        assertFalse(center.isFinishing());
    }

    /**
     * A VIP with reminders off confirms auto-renew; the remindmsg request carries rmtype 2 and
     * isopen true, and the refetched profile swaps the footer text.
     */
    @Test
    public void j35_theRenewalReminderConfirmFlipsTheUsersSetting() throws Exception {
        user(",\"vip\":true,\"vipmsg\":false");
        answer("api/viplist", PLANS);
        answer("api/viprecommendlist", ok("{\"list\":[]}"));
        VIPCenterActivity center = start(VIPCenterActivity.class);
        waitFor(() -> find(center.getWindow().getDecorView(), "每月自动续费，支持随时取消") != null);
        tap(center, R.id.ll_open);
        assertEquals("确定要开通自动续费？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // The profile reply is changed before the confirm so the screen can only show the cancel
        // wording after it re-fetches the user.
        answer("api/userinfo", ok("{\"id\":\"7\",\"vip\":true,\"vipmsg\":true}"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        JSONObject remind = json(sent("api/remindmsg"));
        assertEquals(2, remind.getInt("rmtype"));
        assertTrue(remind.getBoolean("isopen"));
        waitFor(() -> find(center.getWindow().getDecorView(), "取消自动续费，不再享受优惠。") != null);
        assertEquals("操作成功", toast());
    }

    /**
     * Walks two goods orders through the purchase history: pay the pending one, confirm receipt of
     * the shipped one, then review it with an uploaded photo and open the saved review.
     */
    @Test
    public void j36_goodsOrdersArePaidReceivedAndReviewedWithAPhoto() throws Exception {
        loggedIn("7");
        answer("api/livekind", ok("[" + order(1, "绘本套装") + "," + order(3, "积木") + "]"));
        answer("api/paylivegoodsorder", ok("{\"paytype\":1,\"rechargeresult\":{\"appid\":\"wx1\",\"prepayid\":\"p1\","
                + "\"partnerid\":\"m1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}"));
        BuyHistoryActivity history = start(BuyHistoryActivity.class);
        tap(history, "商品");
        waitFor(() -> find(history.getWindow().getDecorView(), "积木") != null);
        // The goods list is requested with type 0 and the first page of 20.
        assertEquals("{\"type\":0,\"pageindex\":1,\"pagesize\":20}", body(sent("api/livekind")));

        tap(history, "立即支付");
        // Paying the status-1 row sends its derived orderid 41, and the row still shows the
        // pending-payment label.
        assertEquals("{\"orderid\":41}", body(sent("api/paylivegoodsorder")));
        assertTrue(shown(history).contains("待付款"));

        tap(history, "确认收货");
        // The list reply is replaced by a single status-4 row before receipt is confirmed, so the
        // refresh after receipt brings in the review button and ordercode G1004.
        answer("api/livekind", ok("[" + order(4, "积木") + "]"));
        dialogTap("确认收货");
        // Receipt is confirmed with the status-3 row's derived ordercode G1003.
        assertEquals("{\"ordercode\":\"G1003\"}", body(sent("api/received")));
        waitFor(() -> find(history.getWindow().getDecorView(), "评价晒单") != null);
        assertEquals("收货成功", toast());

        tap(history, "评价晒单");
        GoodsCommentsActivity review = follow(GoodsCommentsActivity.class);
        assertEquals("交易成功时间：2026-12-01 09:00", text(review, R.id.tv_time));
        RecyclerView photos = review.findViewById(R.id.recycler_view);
        // The last cell in the photo grid is the add slot, and its first child is tapped to open
        // the picker.
        click(((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0));
        // The upload-token and upload replies are registered after the picker opens but before an
        // image is picked, so they are in place when picking starts the upload.
        answer("api/getuploadtoken", ok("{\"credentials\":{\"TmpSecretId\":\"id\",\"TmpSecretKey\":\"key\",\"Token\":\"tk\"},"
                + "\"fileid\":5,\"path\":\"c/1.png\",\"bucket\":\"b\"}"));
        answer("upload", "{\"code\":0,\"msg\":\"\",\"data\":\"https://img.example/c1.png\"}");
        pick(review, picture("blocks.png", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        // Only after the upload reply's URL has been added to the grid adapter's data can the
        // review be submitted with that URL.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().contains("https://img.example/c1.png"));
        assertNotNull(sent("upload"));

        tap(review, R.id.rb_best);
        ((EditText) review.findViewById(R.id.et_comment)).setText("孩子很喜欢");
        tap(review, R.id.cb_anonymous);
        answer("api/add", ok("1"));
        tap(review, R.id.tv_right_text);
        // The comment body has to carry the product id from the order details, the best rating as
        // evaluatetype 1, the uploaded URL, the anonymous flag and the G1004 ordercode.
        JSONObject comment = json(sent("api/add"));
        assertEquals(8, comment.getInt("commenttype"));
        assertEquals("301", comment.getString("pid"));
        assertEquals("孩子很喜欢", comment.getString("content"));
        assertEquals(1, comment.getInt("evaluatetype"));
        assertEquals("https://img.example/c1.png", comment.getString("fileurls"));
        assertTrue(comment.getBoolean("isanonymity"));
        assertEquals("G1004", comment.getString("ordercode"));

        answer("api/comment_getdetail", ok("{\"content\":\"孩子很喜欢\",\"evaluatetype\":1,\"addtime\":\"2026-12-02\","
                + "\"paytime\":\"2026-12-01 09:00\",\"fileurls\":[{\"id\":1,\"imgurl\":\"https://img.example/c1.png\"},"
                + "{\"id\":2,\"imgurl\":\"https://img.example/c2.png\"}]}"));
        // Submitting finishes the review screen and opens the result screen, which fetches the
        // saved review by the same ordercode.
        GoodsCommentsResultActivity result = follow(GoodsCommentsResultActivity.class);
        assertTrue(review.isFinishing());
        assertEquals("{\"ordercode\":\"G1004\"}", body(sent("api/comment_getdetail")));
        waitFor(() -> text(result, R.id.tv_comment_result).equals("好评"));
        assertEquals("孩子很喜欢", text(result, R.id.tv_comments_content));
        RecyclerView images = result.findViewById(R.id.recycler_view);
        waitFor(() -> images.getChildCount() == 2);
        // Tapping the second of the two review images opens the viewer at that image, so its
        // counter reads 2/2.
        click(images.getChildAt(1));
        PhotoViewActivity viewer = follow(PhotoViewActivity.class);
        assertEquals("2/2", text(viewer, R.id.tv_image_count));
    }

    /**
     * A pending order whose cancel time is the current moment is still inside its countdown and
     * can be cancelled; a status-5 order whose cancel time lies in the past can only be deleted.
     */
    @Test
    public void j36_anOrderDetailCancelsAPendingOrderWithinItsCountdownAndDeletesACancelledOne() throws Exception {
        loggedIn("7");
        // The cancel time is formatted with the app's date pattern from the current clock, so the
        // payment countdown has not expired when the screen loads.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        answer("api/details", detail(1, now));
        // BuyHistoryActivity is started only to serve as the Context that builds the detail
        // intents.
        Activity context = start(BuyHistoryActivity.class);
        GoodsOrderStatusActivity pending = start(GoodsOrderStatusActivity.class,
                GoodsOrderStatusActivity.createIntent(context, "G20261201000041"));
        waitFor(() -> text(pending, R.id.tv_status).equals("等待买家付款"));
        assertEquals("{\"ordercode\":\"G20261201000041\"}", body(sent("api/details")));
        // The long ordercode is cut to its first ten characters plus an ellipsis, followed by the
        // copy label.
        assertEquals("G202612010... | 复制", text(pending, R.id.tv_order_number));
        assertEquals("王芳    13900000000", text(pending, R.id.tv_user_info));
        assertTrue(text(pending, R.id.tv_status_order_desc).endsWith("内付款，超时订单将自动关闭"));
        tap(pending, "取消订单");
        assertEquals("{\"ordercode\":\"G20261201000041\"}", body(sent("api/cancel")));
        waitFor(pending::isFinishing);

        answer("api/details", detail(5, "2020-01-01 00:00:00"));
        GoodsOrderStatusActivity cancelled = start(GoodsOrderStatusActivity.class,
                GoodsOrderStatusActivity.createIntent(context, "G20261201000041"));
        waitFor(() -> text(cancelled, R.id.tv_status).equals("订单已取消！"));
        tap(cancelled, "删除订单");
        dialogTap("删除");
        assertEquals("{\"ordercode\":\"G20261201000041\"}", body(sent("api/delete")));
        waitFor(cancelled::isFinishing);
    }

    /**
     * Submitting is refused first for a missing rating, then for text that is only spaces, and no
     * comment request is ever sent.
     */
    @Test
    public void j36_aReviewIsRefusedWithoutARatingOrText() {
        loggedIn("7");
        Activity context = start(BuyHistoryActivity.class);
        GoodsCommentsActivity review = start(GoodsCommentsActivity.class, GoodsCommentsActivity.createIntent(context,
                "{\"productid\":301,\"productname\":\"积木\",\"paidtotalamount\":59}", "2026-12-01", "G1004"));
        tap(review, R.id.tv_right_text);
        assertEquals("请选择评价类型", toast());
        tap(review, R.id.rb_bad);
        ((EditText) review.findViewById(R.id.et_comment)).setText("   ");
        later(review);
        tap(review, R.id.tv_right_text);
        assertEquals("请填写评价内容", toast());
        assertTrue(none("api/add"));
    }

    /**
     * The viewer is opened on a single local file, and its progress bar must end up hidden once
     * the image has loaded.
     */
    @Test
    public void j36_aReviewPhotoOpensInTheViewerAndItsLoadingSignStops() throws Exception {
        File photo = picture("review.png", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        PhotoViewActivity viewer = start(PhotoViewActivity.class, PhotoViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList(photo.getPath())), 0));
        waitFor(() -> viewer.findViewById(R.id.pb_progress).getVisibility() == View.GONE);
        assertEquals("1/1", text(viewer, R.id.tv_image_count));
    }

    /**
     * The unused page shows the coupon's amount, type and validity range; the used and expired
     * pages show their own dates, and the detail toggle expands scope, rule and code into one text
     * block.
     */
    @Test
    public void j37_myCouponsAreListedUnusedUsedAndExpired() throws Exception {
        loggedIn("7");
        answer("api/mypagedlist", ok("[{\"id\":\"9\",\"title\":\"满100减20\",\"ctype\":1,\"subtractamount\":20,"
                + "\"doorsill\":\"满100可用\",\"collectionstarttime\":\"2026-12-01\",\"collectionendtime\":\"2026-12-31 23:59:59\","
                + "\"usetime\":\"2026-12-10 08:30:00\",\"couponcode\":\"C77\",\"useconditions\":\"全部课程\",\"userule\":\"满100可用\"}]"));
        MyCouponActivity coupons = start(MyCouponActivity.class);
        View unused = page(coupons, "type", 1);
        waitFor(() -> find(unused, "满100减20") != null);
        assertNotNull(find(unused, "￥20"));
        assertNotNull(find(unused, "满减券"));
        assertNotNull(find(unused, "2026-12-01-2026-12-31 23:59:59"));
        // By the time the unused page has rows, each of the three tab statuses has been requested,
        // every one for the first page of 20.
        for (int status = 1; status <= 3; status++) {
            assertEquals("{\"status\":" + status + ",\"pageindex\":1,\"pagesize\":20}",
                    body(sentWith("api/mypagedlist", "\"status\":" + status)));
        }

        tap(coupons, "已使用");
        seen(page(coupons, "type", 2), "使用时间：2026-12-10");
        tap(coupons, "已过期");
        View expired = page(coupons, "type", 3);
        seen(expired, "过期时间：2026-12-31");
        click(expired.findViewById(R.id.tv_detail_coupon));
        assertNotNull(find(expired, "适用范围:全部课程\n使用规则:满100可用\n券编号:C77"));
    }

    /**
     * Twenty rows equal the page size of 20, so scrolling to the end must request page 2 for the
     * same status 1.
     */
    @Test
    public void j37_aFullPageOfCouponsLoadsTheNextPage() throws Exception {
        loggedIn("7");
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"券").append(i)
                    .append("\",\"ctype\":1,\"subtractamount\":5}");
        }
        // answerPaged serves this same full page to every page request, so the list always meets
        // the 20-row threshold.
        answerPaged("api/mypagedlist", ok("[" + rows + "]"));
        MyCouponActivity coupons = start(MyCouponActivity.class);
        RecyclerView list = page(coupons, "type", 1).findViewById(R.id.rv_coupon);
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertEquals(1, json(sentWith("api/mypagedlist", "\"pageindex\":2")).getInt("status"));
    }

    /**
     * Opening a prize from the records requests it by its winning-record id, and the VIP card
     * screen shows the term and the time it was won.
     */
    @Test
    public void j35_aWonVipCardFromThePrizeRecordsShowsItsTerm() {
        loggedIn("7");
        answer("api/getawardslist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":12,\"title\":\"抽中月卡会员\","
                + "\"addtime\":\"2026-12-01\"}]}");
        answer("api/getmyprize", ok("{\"prize\":{\"ptype\":308,\"viptype\":164,\"addtime\":\"2026-12-01 10:00\"}}"));
        LuckRecordActivity records = start(LuckRecordActivity.class);
        waitFor(() -> find(records.getWindow().getDecorView(), "抽中月卡会员") != null);
        tap(records, R.id.tv_detail_luck);
        assertTrue(body(sent("api/getmyprize")).contains("winningrecordid=12"));
        VipCardActivity card = follow(VipCardActivity.class);
        assertEquals("月卡", text(card, R.id.tv_termOfValidity));
        assertEquals("2026-12-01 10:00", text(card, R.id.tv_addTime));
    }

    /** WeChat hands its pay answer to the app's entry the way its SDK channel does. */
    private void wechatPayAnswers(int errCode) {
        // The response is given a non-empty prepayId and written into the Args bundle, which is
        // how WXPayEntryActivity reads the pay result back out.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-pre-1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target class must be the app's wxapi.WXPayEntryActivity, because that is the screen
        // followed below.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // follow starts the entry activity from the intent the send produced, so the result is
        // handled before the caller checks the screen.
        follow(WXPayEntryActivity.class);
    }

    @Test
    public void j34_wechatsPayAnswerReachesTheCheckout() {
        user(",\"safepwd\":false");
        CourseModel course = new Gson().fromJson("{\"id\":\"66\",\"ptype\":2,\"title\":\"亲子沟通课\",\"saleprice\":49,"
                + "\"relationinfo\":{\"childsr\":12}}", CourseModel.class);
        SureBuyActivity buy = start(SureBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), SureBuyActivity.class)
                .putExtra("type", 2).putExtra("course", new Gson().toJson(course)));
        // A pay result with errCode −2 must end in the failure toast and leave the
        // purchased-course label empty; errCode 0 then fills in the course title.
        wechatPayAnswers(-2);
        assertEquals("支付失败", toast());
        assertEquals("", text(buy, R.id.tv_buyClass));
        wechatPayAnswers(0);
        waitFor(() -> text(buy, R.id.tv_buyClass).equals("亲子沟通课"));
        assertEquals("亲子沟通课", text(buy, R.id.tv_buyClass));
    }

    /**
     * A pay result with errCode 0 hides the health package's buy button and shows its use button.
     */
    @Test
    public void j58_wechatsPayAnswerSwapsTheHealthCheckoutForItsSuccessPanel() {
        loggedIn("7");
        HealthyPayActivity pay = start(HealthyPayActivity.class, HealthyPayActivity.createIntent(RuntimeEnvironment.getApplication(),
                "{\"id\":3,\"title\":\"全身检测套餐\",\"saleprice\":50}", HealthyPayActivity.defaultPayType));
        assertFalse(pay.findViewById(R.id.tv_use).isShown());
        wechatPayAnswers(0);
        assertFalse(pay.findViewById(R.id.tv_buy).isShown());
        assertTrue(pay.findViewById(R.id.tv_use).isShown());
    }
}
