/*
 * Exercises the wallet screens against the mock server. Each test signs a user in or sets user
 * flags, registers canned answers for the endpoints it will hit, taps through the UI, and then
 * checks both what is shown and the exact request bodies sent. Coverage spans the coin balance and
 * recharge orders, coin withdrawal and its records, the withdrawal preconditions, coin transfer,
 * commission withdrawal and exchange, and points spent by scanning a code. A list's answer is
 * registered before the tap that opens its screen, and the order of the validation toasts follows
 * the order in which each screen checks its inputs.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import evrovia.app.activity.GoldWithdrawalHistoryActivity;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.activity.RechargeDetailActivity;
import evrovia.app.activity.RechargeOrderActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.activity.SettlementActivity;
import evrovia.app.activity.SettlementRecordActivity;
import evrovia.app.activity.SettlementWithdrawalDetailActivity;
import evrovia.app.activity.ToOtherActivity;
import evrovia.app.activity.WithdrawalDetailActivity;
import evrovia.app.activity.ZBRecordActivity;
import evrovia.app.activity.ZBWithdrawalActivity;
import evrovia.app.fragment.IntegralFragment;

/** J38-J42: wallet coins, withdrawals, transfers, commission, points. */
public class WalletTest extends MoneyJobTest {

    @Test
    public void j38_theWalletShowsTheBalanceAWechatRechargeNeedsWechatAndOrdersHaveDetails() throws Exception {
        loggedIn("7");
        // money is a number and point a string; the balance shows with two decimals, so 10.5
        // appears as 10.50.
        answer("api/getmybalance", ok("{\"money\":10.5,\"point\":\"36\"}"));
        MyWalletActivity wallet = wallet(0);
        waitFor(() -> text(wallet, R.id.tv_zx_coin).equals("10.50"));
        // Picking the 100-coin package sets the pay amount to 100. Confirming then shows the toast
        // saying the chat app is not installed, and no recharge-order request goes out.
        tap(wallet, "100卓币");
        assertEquals("支付金额：100元", text(wallet, R.id.tv_pay_money));
        tap(wallet, R.id.tv_sure_pay);
        assertEquals("未检测到安装微信", toast());
        assertTrue(none("api/addrechargeorder"));

        // The list is answered first, and the detail path ends in the id 15 taken from the list
        // item.
        answer("api/investlist", ok("[{\"id\":15,\"amount\":\"100\",\"desc\":\"充值100卓币\",\"time\":\"2026-12-01 10:00\"}]"));
        answer("api/payorderdetials/15", ok("{\"id\":15,\"title\":\"充值100卓币\",\"amount\":100,\"price\":100,"
                + "\"orderno\":\"R2026120115\",\"paytype\":1,\"createtime\":\"2026-12-01 09:59\",\"paytime\":\"2026-12-01 10:00\"}"));
        tap(wallet, R.id.tv_zb_recoder);
        RechargeOrderActivity orders = follow(RechargeOrderActivity.class);
        waitFor(() -> find(orders.getWindow().getDecorView(), "充值100卓币") != null);
        // The order list request is a JSON body asking for page 1 with 20 items.
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/investlist")));
        // The string amount 100 is shown with a plus sign and currency mark.
        assertNotNull(find(orders.getWindow().getDecorView(), "+￥100"));
        tap(orders, "充值100卓币");
        RechargeDetailActivity detail = follow(RechargeDetailActivity.class);
        // paytype 1 shows as the chat-app payment label, and the numeric price 100 shows as 100.0
        // followed by the coin unit.
        waitFor(() -> text(detail, R.id.tv_pay_type).equals("微信支付"));
        assertEquals("R2026120115", text(detail, R.id.tv_order_num));
        assertEquals("100.0卓币", text(detail, R.id.tv_real_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_header_recharge).getVisibility());
    }

    @Test
    public void j39_coinsAreWithdrawnToWechatAndTheRecordsShowTheirStatus() throws Exception {
        // Both the real-name flag (ispin) and the binding flag are true, so this withdrawal passes
        // the two checks that the next test exercises.
        user(",\"ispin\":true,\"isbinding_weixin\":true");
        answer("api/getmybalance", ok("{\"money\":88.5,\"point\":\"0\"}"));
        MyWalletActivity wallet = wallet(0);
        tap(wallet, R.id.tv_withdraw);
        ZBWithdrawalActivity withdraw = follow(ZBWithdrawalActivity.class);
        // The available 88.5 is formatted as 88.50, and the "all" button copies that same text
        // into the amount field.
        waitFor(() -> text(withdraw, R.id.tv_haveMoney).equals("可提现金额：88.50"));
        assertEquals("提现到账：微信（已绑定）", text(withdraw, R.id.tv_wechat));
        tap(withdraw, R.id.tv_allMoney);
        assertEquals("88.50", text(withdraw, R.id.et_money));
        // This answer is a raw envelope with null data rather than ok(...); its msg becomes the
        // toast after the screen finishes.
        answer("api/withdraw", "{\"code\":0,\"msg\":\"提现申请已提交\",\"data\":null}");
        tap(withdraw, R.id.tv_atonceWithdrawal);
        assertEquals("确定要提现至微信吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Withdrawal and record requests are form-encoded, unlike the JSON body of the order list.
        assertEquals("money=88.50", body(sent("api/withdraw")));
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());

        // A failed record with wstatus 3 is listed as type plus user name in parentheses, with its
        // remark behind a failure-reason prefix; the detail screen repeats the status and remark.
        answer("api/withdrawrecord", ok("[{\"id\":3,\"money\":50,\"withdrawtype\":\"微信\",\"username\":\"小帆\","
                + "\"withdrawstatus\":\"提现失败\",\"wstatus\":\"3\",\"remark\":\"微信未实名\",\"createdon\":\"2026-12-01 10:00\","
                + "\"modifiedon\":\"2026-12-02 10:00\"}]"));
        tap(withdraw, R.id.tv_right_text);
        GoldWithdrawalHistoryActivity history = follow(GoldWithdrawalHistoryActivity.class);
        waitFor(() -> find(history.getWindow().getDecorView(), "微信(小帆)") != null);
        assertEquals("pageindex=1&pagesize=20", body(sent("api/withdrawrecord")));
        assertNotNull(find(history.getWindow().getDecorView(), "失败原因：微信未实名"));
        tap(history, "微信(小帆)");
        WithdrawalDetailActivity detail = follow(WithdrawalDetailActivity.class);
        assertEquals("提现失败", text(detail, R.id.tv_withdraw));
        assertEquals("微信未实名", text(detail, R.id.tv_reson));
        assertTrue(shown(detail), shown(detail).contains("申请时间") && shown(detail).contains("提现金额"));

        // money -50 is rendered as -50.00 with the coin unit. The log opened from the right icon
        // is titled as withdrawal records and asks for otype 2.
        answer("api/getzbloglist", ok("[{\"otype\":\"提现\",\"money\":-50,\"addtime\":\"2026-12-01 10:00\"}]"));
        tap(withdraw, R.id.iv_right_icon);
        ZBRecordActivity log = follow(ZBRecordActivity.class);
        waitFor(() -> find(log.getWindow().getDecorView(), "-50.00卓币") != null);
        assertEquals("提现记录", text(log, R.id.tv_title));
        assertEquals("otype=2&pageindex=1&pagesize=20", body(sent("api/getzbloglist")));
    }

    @Test
    public void j39_aWithdrawalNeedsAnAmountARealNameAndABoundWechat() {
        user(",\"ispin\":false,\"isbinding_weixin\":false");
        ZBWithdrawalActivity withdraw = start(ZBWithdrawalActivity.class);
        // An empty amount is rejected by toast first. With an amount present, the missing
        // real-name check shows a dialog whose confirm opens real-name authentication.
        tap(withdraw, R.id.tv_atonceWithdrawal);
        assertEquals("提现金额不得为空", toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("20");
        tap(withdraw, R.id.tv_atonceWithdrawal);
        assertEquals("提现前请实名认证", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertNotNull(started(RealNameAuthenActivity.class));

        // Flipping ispin on the same open screen moves the next tap on to the binding check, so
        // the flags are read on each tap. No withdraw request is sent in either case.
        user(",\"ispin\":true,\"isbinding_weixin\":false");
        tap(withdraw, R.id.tv_atonceWithdrawal);
        assertEquals("您还未绑定微信", toast());
        assertTrue(none("api/withdraw"));
    }

    @Test
    public void j40_coinsAreTransferredToAnotherUserAndTheTransferLogOpens() throws Exception {
        loggedIn("7");
        MyWalletActivity wallet = wallet(0);
        tap(wallet, R.id.tv_present);
        ToOtherActivity transfer = follow(ToOtherActivity.class);
        // Checks run as amount, pay password, then receiver name. The receiver code is filled in
        // alongside the password so that the name is the next field missing.
        tap(transfer, R.id.tv_atOnce);
        assertEquals("请输入转出卓币", toast());
        ((EditText) transfer.findViewById(R.id.et_jiFen)).setText("30");
        tap(transfer, R.id.tv_atOnce);
        assertEquals("请输入支付密码", toast());
        ((EditText) transfer.findViewById(R.id.et_pw)).setText("123456");
        ((EditText) transfer.findViewById(R.id.et_received)).setText("100086");
        tap(transfer, R.id.tv_atOnce);
        assertEquals("请输入接受者姓名", toast());
        assertTrue(none("api/zbtransfer"));

        ((EditText) transfer.findViewById(R.id.et_receivedName)).setText("李雷");
        // The log is answered before the final tap because a successful transfer opens it
        // directly.
        answer("api/getzbloglist", ok("[{\"otype\":\"转赠\",\"objectname\":\"转赠给李雷\",\"money\":-30,\"addtime\":\"2026-12-01\"}]"));
        tap(transfer, R.id.tv_atOnce);
        // The form body percent-encodes the receiver's name as UTF-8, after the amount and
        // receiver code and before the pay password.
        assertEquals("money=30&tousercode=100086&torealname=%E6%9D%8E%E9%9B%B7&paypassword=123456",
                body(sent("api/zbtransfer")));
        ZBRecordActivity log = follow(ZBRecordActivity.class);
        // After success the amount and password fields are emptied. The log opens titled as
        // transfer records and asks for otype 5.
        assertEquals("", text(transfer, R.id.et_jiFen));
        assertEquals("", text(transfer, R.id.et_pw));
        assertEquals("转赠记录", text(log, R.id.tv_title));
        waitFor(() -> find(log.getWindow().getDecorView(), "转赠给李雷") != null);
        assertEquals("otype=5&pageindex=1&pagesize=20", body(sent("api/getzbloglist")));
    }

    @Test
    public void j41_commissionIsWithdrawnWithThePayPasswordAndTheRecordsShowIt() throws Exception {
        // safepwd true makes the withdrawal ask for a pay password; the next test covers false.
        user(",\"ispin\":true,\"isbinding_weixin\":true,\"safepwd\":true");
        // canmoney 120.5 shows unformatted on the wallet tab but as 120.50 on the settlement page.
        answer("api/commission", ok("{\"canmoney\":120.5,\"countmoney\":300,\"lockmoney\":20}"));
        answer("api/commissionlist", ok("[{\"name\":\"课程推广佣金\",\"time\":\"2026-12-01\",\"amount\":12.5}]"));
        MyWalletActivity wallet = wallet(0);
        tap(wallet, "佣金");
        waitFor(() -> text(wallet, R.id.tv_commission).equals("120.5"));
        seen(wallet.getWindow().getDecorView(), "课程推广佣金");
        tap(wallet, R.id.tv_settlement);

        SettlementActivity settle = follow(SettlementActivity.class);
        // The withdrawal page is the one whose type argument is 1; the exchange page, type 2, is
        // used in the next test.
        View withdrawPage = page(settle, "type", 1);
        waitFor(() -> ((TextView) withdrawPage.findViewById(R.id.tv_commission)).getText().toString().equals("120.50"));
        assertEquals("已绑定微信", ((TextView) withdrawPage.findViewById(R.id.tv_banding_wechat)).getText().toString());
        click(withdrawPage.findViewById(R.id.tv_withdrawal_all));
        assertEquals("确定要提现全部佣金吗？？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pw)).setText("654321");
        // The withdraw answer's data, 77, becomes the id in the detail path, so both answers are
        // registered before the password is confirmed.
        answer("api/withdraw", ok("77"));
        answer("api/commissiontakeoutdetials/77", ok("{\"amount\":120.5,\"status\":1,\"begintime\":\"2026-12-16 10:00\"}"));
        click(password.findViewById(R.id.tv_recharge));
        // The body is JSON with withdrawtype 2 and the typed password.
        JSONObject withdrawal = json(sent("api/withdraw"));
        assertEquals(2, withdrawal.getInt("withdrawtype"));
        assertEquals("654321", withdrawal.getString("pwd"));
        SettlementWithdrawalDetailActivity detail = follow(SettlementWithdrawalDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_money).equals("120.5"));
        // The detail text has two lines, the account name and then the apply time taken from
        // begintime.
        assertEquals("提现账号：小帆\n申请时间：2026-12-16 10:00", text(detail, R.id.tv_withdrawal_detail));
        assertFalse(password.isShowing());

        // A raw envelope carrying a count, answered before the record screen opens.
        answer("api/commissiontakeoutlist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":77,\"name\":\"佣金提现\","
                + "\"amount\":120.5,\"time\":\"2026-12-16 10:00\",\"status\":1}]}");
        tap(settle, R.id.tv_right_text);
        SettlementRecordActivity records = follow(SettlementRecordActivity.class);
        View withdrawals = page(records, "type", 1);
        waitFor(() -> find(withdrawals, "佣金提现") != null);
        // This body spells its size key PageSize, unlike the other list requests.
        assertEquals("{\"pageindex\":1,\"PageSize\":20}", body(sent("api/commissiontakeoutlist")));
    }

    @Test
    public void j41_exchangingCommissionNeedsCommissionAndWithoutAPayPasswordGoesStraightThrough() throws Exception {
        user(",\"safepwd\":false");
        // A zero balance shows as "0" rather than "0.00", and tapping "all" only gives a toast
        // saying there is no usable commission.
        answer("api/commission", ok("{\"canmoney\":0,\"countmoney\":0,\"lockmoney\":0}"));
        View none = page(start(SettlementActivity.class), "type", 2);
        waitFor(() -> ((TextView) none.findViewById(R.id.tv_commission)).getText().toString().equals("0"));
        click(none.findViewById(R.id.tv_withdrawal_all));
        assertEquals("无可用佣金", toast());

        // A fresh activity with 8 shows 8.00. With safepwd false, confirming sends withdrawtype 1
        // and an empty pwd straight away, without a password dialog.
        answer("api/commission", ok("{\"canmoney\":8,\"countmoney\":8,\"lockmoney\":0}"));
        View exchange = page(start(SettlementActivity.class), "type", 2);
        waitFor(() -> ((TextView) exchange.findViewById(R.id.tv_commission)).getText().toString().equals("8.00"));
        click(exchange.findViewById(R.id.tv_withdrawal_all));
        assertEquals("确定要选择佣金兑换卓币吗？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        JSONObject withdrawal = json(sent("api/withdraw"));
        assertEquals(1, withdrawal.getInt("withdrawtype"));
        assertEquals("", withdrawal.getString("pwd"));
    }

    @Test
    public void j42_pointsAreSpentByScanningAPointsCodeAndPointCouponsAreLogged() throws Exception {
        loggedIn("7");
        // Camera and storage permissions are granted up front so that the scanner can open.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("api/getmybalance", ok("{\"money\":0,\"point\":\"36\"}"));
        answer("api/pointcouponlist", ok("[{\"objecttype\":\"购买课程\",\"objectname\":\"亲子沟通课\",\"time\":\"2026-12-01\","
                + "\"amount\":\"5\"}]"));
        answer("api/mygold", ok("{\"gold\":120,\"title\":\"超过80%的用户\"}"));
        answer("api/goldalllist", ok("[{\"name\":\"签到\",\"datetime\":\"2026-12-01\",\"amount\":10,\"type\":1}]"));
        MyWalletActivity wallet = wallet(0);
        tap(wallet, "点券");
        waitFor(() -> text(wallet, R.id.tv_coupon_point_value).equals("36"));
        waitFor(() -> find(wallet.getWindow().getDecorView(), "亲子沟通课") != null);
        // The second tab asks for type 1. sentWith picks that request by its body, since the first
        // tab already hit the same path.
        tap(wallet, R.id.tv_tab_2);
        assertEquals("{\"type\":1,\"pageindex\":1,\"pagesize\":20}", body(sentWith("api/pointcouponlist", "\"type\":1")));

        tap(wallet, "积分");
        // gold 120 shows with the points unit appended after a space.
        waitFor(() -> text(wallet, R.id.tv_integral).equals("120 积分"));
        View points = page(wallet, IntegralFragment.class);
        assertEquals("超过80%的用户", ((TextView) points.findViewById(R.id.tv_desc)).getText().toString());
        seen(points, "+10");
        tap(wallet, R.id.iv_scan);
        ScanCodeActivity scanner = follow(ScanCodeActivity.class);
        // The scanned URL carries scantype 9, amount 50 and objecttype 3. The scanner restarts the
        // wallet with selector 3 and finishes after 500 ms of idle time.
        scan(scanner, qr("https://apphost.example/points?scantype=9&amount=50&objecttype=3&typename=兑换课程"));
        assertEquals(3, started(MyWalletActivity.class).getIntExtra("selector", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(scanner.isFinishing());
        // mygold is answered again before confirming, so the refreshed total shows 70.
        answer("api/mygold", ok("{\"gold\":70,\"title\":\"超过60%的用户\"}"));
        dialogTap("确认使用");
        // amount and objecttype go out as strings, copied from the scanned query.
        assertEquals("{\"amount\":\"50\",\"objecttype\":\"3\"}", body(sent("api/scangold")));
        waitFor(() -> text(wallet, R.id.tv_integral).equals("70 积分"));
        assertEquals("使用成功", toast());
    }
}
