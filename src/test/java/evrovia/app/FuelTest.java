/*
 * Robolectric tests for the discounted-fuel screens, whose responses use the envelope {code,
 * message, result} and, for paged calls, an inner {code, totalRow, result}. Each test logs a user
 * in with user, often fixes a location with locatedAt, registers canned bodies with answer, then
 * drives the screens with taps and typing. After each step it checks the screen and the query
 * parameters of the requests recorded for each path. The helpers share the base class's request
 * log, and the screen order is fixed: fuel list, station detail, purchase dialog, and from the
 * centre on to orders, invoices and the invoice history.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import evrovia.app.activity.ComOnCenterActivity;
import evrovia.app.activity.ComeOnOrderActivity;
import evrovia.app.activity.ComeOnOrderDetailActivity;
import evrovia.app.activity.ComeOnRechargeActivity;
import evrovia.app.activity.ComeOnStationDetailActivity;
import evrovia.app.activity.CommonOnActivity;
import evrovia.app.activity.MoreContentActivity;
import evrovia.app.activity.OpenInvoiceActivity;
import evrovia.app.activity.OpenInvoiceHistory;
import evrovia.app.activity.OpenInvoiceHistoryDetailActivity;
import evrovia.app.activity.OrderInvoiceActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.UserManager;

/** J63: discounted fuel (the fuel provider's own envelope {code:200, message, result}). */
@Config(qualifiers = "w411dp-h1600dp")
public class FuelTest extends JobTest {

    /**
     * One station at 30.001/120.001, a few hundredths of a degree from the point locatedAt sets,
     * listing only a grade 95 price; priceYfq 7.30 is the discounted price and priceOfficial 8.00
     * the reference price the savings are taken from.
     */
    private static final String STATION = "{\"gasId\":\"G7\",\"gasName\":\"城东加油站\",\"gasAddress\":\"城东路1号\",\"gasLogoBig\":\"\","
            + "\"gasAddressLatitude\":30.001,\"gasAddressLongitude\":120.001,"
            + "\"oilPriceList\":[{\"oilType\":1,\"oilNo\":95,\"priceOfficial\":\"8.00\",\"priceGun\":\"7.80\",\"priceYfq\":\"7.30\"}]}";

    /** The user, logged in, whose phone and id go into every fuel request. */
    private void user(boolean vip) {
        // The vip flag is the only thing that differs between callers: the detail test passes
        // true, the others false.
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\",\"vip\":" + vip + "}"));
        loggedIn("7");
        boolean[] done = new boolean[1];
        // Waits for the fetchUserInfo callback, so the mobile and id are loaded before any fuel
        // screen reads them for its phone and uid parameters.
        UserManager.getInstance().fetchUserInfo(model -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Location is on, allowed, and the last fix is the given WGS-84 point. */
    private static void locatedAt(double latitude, double longitude) {
        // Grants both fine and coarse location; the approximate-location test then revokes fine
        // only, leaving just coarse.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix has an accuracy of 5 and the current wall-clock time, so it looks like a fresh,
        // precise reading.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The fuel screen, opened from a banner of link type 22. */
    private CommonOnActivity fuel() {
        BannerModel banner = new BannerModel();
        banner.linktype = 22;
        // Link type 22 is what routes the banner to CommonOnActivity; follow hands back the
        // activity that this start produced.
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
        return follow(CommonOnActivity.class);
    }

    /**
     * Sets BaseActivity's private lastClickTime on the activity to 0 through reflection before
     * each tap, so every tap starts from that cleared value; if the field cannot be found or set,
     * the test fails with an AssertionError.
     */
    private static void later(Activity activity) {
        try {
            java.lang.reflect.Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(activity, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals
     * (exact) or contains the target. Subtrees that are not shown are skipped whole, so hidden
     * rows and closed panels never match; null means no visible match.
     */
    private static View find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing exactly {@code text} (or the clickable row holding it). */
    private void tap(View root, String text) {
        View view = find(root, text, true);
        assertNotNull("no \"" + text + "\" on screen", view);
        // Climbs to the nearest clickable ancestor, because list rows usually take the click on
        // their container rather than on the label; if none is clickable, the climb stops at the
        // root and that root is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Text-based tap on an activity: clears the click time, then searches the whole decor view.
     */
    private void tap(Activity activity, String text) {
        later(activity);
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Id-based tap: clears the click time, then clicks the view directly, without checking that it
     * is visible.
     */
    private void tap(Activity activity, int id) {
        later(activity);
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Polls until the visible text contains the target; the assertion after it makes a miss fail
     * with the whole screen text as its message.
     */
    private void waitShown(Activity activity, String text) {
        waitFor(() -> shown(activity).contains(text));
        assertTrue(shown(activity), shown(activity).contains(text));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The popup the screen dropped down last. */
    private static View popup() {
        // Fails unless the most recent popup window is still showing; its content view is then
        // searched by tap(View, String), as with the grade and distance menus.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static HttpUrl url(RecordedRequest request) {
        return request.getRequestUrl();
    }

    /**
     * True when no recorded request hit the path. The leading slash and any query string are
     * stripped first, so "/api/gettoken?phone=1" compares as "api/gettoken".
     */
    private boolean none(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).split("\\?")[0].equals(path)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void j63_nearbyStationsFollowTheGradeAndDistanceFiltersAndAStationShowsItsPricesAndPumps() {
        // A non-vip user located beside STATION, with a price list offering 92 (pump 1), 95 (pumps
        // 3 and 4) and diesel (pump 8).
        user(false);
        locatedAt(30.0, 120.0);
        answer("api/querygasinfolistoilnonew", "{\"code\":200,\"message\":\"\",\"result\":[" + STATION + "]}");
        answer("api/querypricebyphone", "{\"code\":200,\"message\":\"\",\"result\":[{\"gasId\":\"G7\",\"gasName\":\"城东加油站\",\"oilPriceList\":["
                + "{\"oilType\":1,\"oilNo\":92,\"priceOfficial\":\"7.60\",\"priceGun\":\"7.40\",\"priceYfq\":\"7.00\",\"gunNos\":[{\"gunNo\":1}]},"
                + "{\"oilType\":1,\"oilNo\":95,\"priceOfficial\":\"8.00\",\"priceGun\":\"7.80\",\"priceYfq\":\"7.30\",\"gunNos\":[{\"gunNo\":3},{\"gunNo\":4}]},"
                + "{\"oilType\":2,\"oilNo\":0,\"priceOfficial\":\"7.20\",\"priceGun\":\"7.10\",\"priceYfq\":\"6.90\",\"gunNos\":[{\"gunNo\":8}]}]}]}");
        CommonOnActivity list = fuel();
        waitShown(list, "城东加油站");
        // The tall w411dp-h1600dp qualifier keeps the first row inside the window, so its global
        // visible rect is non-empty.
        assertTrue(find(list.getWindow().getDecorView(), "城东加油站", true).getGlobalVisibleRect(new Rect()));
        HttpUrl asked = url(sent("api/querygasinfolistoilnonew"));
        // The first load uses the default filters, grade 92 within 6 km, and carries the user's
        // phone and id.
        assertEquals("92", asked.queryParameter("oilNo"));
        assertEquals("6", asked.queryParameter("distance"));
        assertEquals("13800000000", asked.queryParameter("phone"));
        assertEquals("7", asked.queryParameter("uid"));
        assertTrue(shown(list).contains("￥7.30"));
        // Savings are the reference price minus the discounted one: 8.00 - 7.30 = 0.70, shown as
        // 0.7.
        assertTrue(shown(list).contains("已降￥0.7"));
        assertTrue(shown(list).contains("国标价￥8.00"));

        tap(list, R.id.ll_OilType);
        tap(popup(), "95#");
        assertEquals("95#", text(list, R.id.tv_oil));
        // Changing the grade must send a new list request; the poll ends once the request returned
        // by sent carries oilNo 95.
        waitFor(() -> "95".equals(url(sent("api/querygasinfolistoilnonew")).queryParameter("oilNo")));
        tap(list, R.id.ll_distance);
        tap(popup(), "15km内");
        // The label is read inside ll_distance, so it is the filter's own text that is checked.
        assertEquals("15km内", ((TextView) list.findViewById(R.id.ll_distance).findViewById(R.id.tv_distance)).getText().toString());
        waitFor(() -> "15".equals(url(sent("api/querygasinfolistoilnonew")).queryParameter("distance")));
        // The new distance request keeps grade 95, so one filter change does not reset the other.
        assertEquals("95", url(sent("api/querygasinfolistoilnonew")).queryParameter("oilNo"));

        tap(list, "城东加油站");
        // Tapping a station sends the per-phone price query for its gasId, and the detail intent
        // carries the grade chosen on the list.
        assertEquals("G7", url(sent("api/querypricebyphone")).queryParameter("gasId"));
        Intent detailIntent = started(ComeOnStationDetailActivity.class);
        assertEquals("95", detailIntent.getStringExtra("oilNo"));
        ComeOnStationDetailActivity detail = start(ComeOnStationDetailActivity.class, detailIntent);
        // Pump 3 belongs to grade 95, so its appearing shows the detail opened on the grade passed
        // in the intent.
        waitShown(detail, "3号");
        assertEquals("城东加油站", text(detail, R.id.tv_title_gas));
        assertEquals("￥7.30", text(detail, R.id.tv_price));
        assertEquals("比国标价降0.7元", text(detail, R.id.tv_mark_down_1));
        // Second saving is against the pump price: 7.80 - 7.30 = 0.5.
        assertEquals("比油站降0.5元", text(detail, R.id.tv_mark_down_2));
        assertTrue(shown(detail).contains("汽油") && shown(detail).contains("柴油") && shown(detail).contains("4号"));
        tap(detail, "柴油");
        // Choosing diesel switches the price to its oilType 2 row, 6.90, and the pumps to that
        // row's pump 8.
        assertEquals("￥6.90", text(detail, R.id.tv_price));
        waitShown(detail, "8号");

        // The next step opens a dialog; its tv_open_360 button starts SureBuyActivity with type 6,
        // and this path never requests api/gettoken.
        tap(detail, R.id.tv_next);
        Dialog power = ShadowDialog.getLatestDialog();
        assertTrue(power.isShowing());
        power.findViewById(R.id.tv_open_360).performClick();
        idle();
        assertEquals(6, started(SureBuyActivity.class).getIntExtra("type", 0));
        assertTrue(none("api/gettoken"));
    }

    @Test
    public void j63_aGradeTheStationDoesNotSellLeavesNoPumpAndRefuellingAsksForAGrade() {
        // A vip user opens the detail directly with grade "98", which the answered list (92 and 95
        // only) does not contain.
        user(true);
        answer("api/querypricebyphone", "{\"code\":200,\"message\":\"\",\"result\":[{\"gasId\":\"G7\",\"gasName\":\"城东加油站\",\"oilPriceList\":["
                + "{\"oilType\":1,\"oilNo\":92,\"priceOfficial\":\"7.60\",\"priceGun\":\"7.40\",\"priceYfq\":\"7.00\",\"gunNos\":[{\"gunNo\":1}]},"
                + "{\"oilType\":1,\"oilNo\":95,\"priceOfficial\":\"8.00\",\"priceGun\":\"7.80\",\"priceYfq\":\"7.30\",\"gunNos\":[{\"gunNo\":3}]}]}]}");
        answer("api/gettoken", "{\"code\":200,\"message\":null,\"result\":{\"platformType\":\"92\",\"zxToken\":\"zx-1\"}}");
        ComeOnStationDetailActivity detail = start(ComeOnStationDetailActivity.class, ComeOnStationDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), 30.001, 120.001, 1, "98", STATION));
        waitShown(detail, "95#");
        // No grade matches 98, so no pump is listed; pump 3 of grade 95 stays hidden.
        assertFalse(shown(detail).contains("3号"));
        tap(detail, R.id.tv_next);
        // Pressing next still asks api/gettoken with the phone, then stops with the choose-a-grade
        // toast, stays open and starts nothing.
        assertEquals("13800000000", url(sent("api/gettoken")).queryParameter("phone"));
        waitFor(() -> "请选择油号".equals(toast()));
        assertEquals("请选择油号", toast());
        assertFalse(detail.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void j63_aFailedLoadOrAMissingPositionEndsTheLoadingAndTheRefresh() {
        user(false);
        locatedAt(30.0, 120.0);
        // The body is HTML, not the JSON envelope, so parsing fails. After settling, the loading
        // view must be gone and the station list visible rather than a spinner left on screen.
        answer("api/querygasinfolistoilnonew", "<html>502 Bad Gateway</html>");
        CommonOnActivity list = fuel();
        sent("api/querygasinfolistoilnonew");
        settle();
        assertFalse(list.statusLayoutManager.loadingView.isShown());
        assertTrue(list.findViewById(R.id.rv_gas_station).isShown());

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last fix makes the next refresh find no position.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        View refresh = list.findViewById(R.id.smRefresh);
        long t = SystemClock.uptimeMillis();
        // Synthetic pull-down: press at y=50, ten moves of 60 px every 16 ms to y=650, release at
        // 200 ms, far enough to trigger the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        for (int step = 1; step <= 10; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, 200, 50 + step * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 200, 650, 0));
        idle();
        assertEquals("位置信息获取失败", toast());
        // One second of main-looper time lets the header finish its animation, after which it must
        // be back at the pull-to-refresh text and not the refreshing text.
        shadowOf(list.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(list), shown(list).contains("下拉可以刷新"));
        assertFalse(shown(list).contains("正在刷新"));
    }

    @Test
    public void j63_approximateLocationAloneLoadsTheStationsAndAStationWithoutPricesShowsNoOtherStationsPrice() {
        user(false);
        locatedAt(30.0, 120.0);
        // Revokes fine location after locatedAt granted both, leaving only coarse.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer("api/querygasinfolistoilnonew", "{\"code\":200,\"message\":\"\",\"result\":[" + STATION + "]}");
        CommonOnActivity list = fuel();
        // The person keeps 大致位置: fine location is refused, approximate location is granted.
        list.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        waitShown(list, "城东加油站");
        assertTrue(shown(list).contains("￥7.30"));

        // The next list request answers with another station whose price list is empty.
        answer("api/querygasinfolistoilnonew", "{\"code\":200,\"message\":\"\",\"result\":[{\"gasId\":\"G8\",\"gasName\":\"城西加油站\","
                + "\"gasAddress\":\"城西路2号\",\"gasLogoBig\":\"\",\"gasAddressLatitude\":30.1,\"gasAddressLongitude\":120.1,\"oilPriceList\":[]}]}");
        tap(list, R.id.ll_OilType);
        tap(popup(), "95#");
        waitShown(list, "城西加油站");
        assertTrue(shown(list), shown(list).contains("城西路2号"));
        // After the grade change only the new station may show: none of the old station's address,
        // discounted price or reference price may carry over into the new row.
        assertFalse(shown(list), shown(list).contains("￥7.30") || shown(list).contains("城东路1号") || shown(list).contains("国标价￥8.00"));
    }

    /**
     * One paid order at pump 3, 30.5 litres, 229.00 paid; the order detail checks these fields.
     */
    private static final String ORDER = "{\"orderId\":\"F100\",\"gasName\":\"城东加油站\",\"orderStatusName\":\"已支付\",\"litre\":\"30.5\","
            + "\"amountDiscounts\":\"15.00\",\"oilNo\":\"95\",\"amountPay\":\"229.00\",\"amountGun\":\"244.00\",\"payTime\":\"2026-12-01 08:30\","
            + "\"payType\":\"微信\",\"paySn\":\"P555\",\"gunNo\":3,\"couponMoney\":\"0\"}";

    @Test
    public void j63_myCentreLeadsToOrdersAndAnEnterpriseInvoiceWithMoreContentThenTheHistoryResendsTheEmail() {
        user(false);
        locatedAt(30.0, 120.0);
        answer("api/querygasinfolistoilnonew", "{\"code\":200,\"message\":\"\",\"result\":[]}");
        // The envelope's message "3" becomes the order count and its result 45.5 the saved amount
        // on the centre screen.
        answer("api/getuserorderpreferentialmoney", "{\"code\":200,\"message\":\"3\",\"result\":\"45.5\"}");
        answer("api/getorderloglist", "{\"code\":200,\"message\":null,\"result\":[" + ORDER + "]}");
        answer("api/gettoken", "{\"code\":200,\"message\":null,\"result\":{\"platformType\":\"92\",\"zxToken\":\"zx-1\"}}");
        // A paged envelope nested inside the outer one, holding the single uninvoiced order F100.
        answer("api/getnoinvoiceorder", "{\"code\":200,\"message\":\"\",\"result\":{\"code\":200,\"totalRow\":1,\"result\":["
                + "{\"orderId\":\"F100\",\"gasName\":\"城东加油站\",\"amountPay\":\"229.00\",\"payTime\":\"2026-12-01 08:30\"}]}}");
        CommonOnActivity list = fuel();
        tap(list, R.id.tv_recharge);
        assertNotNull(started(ComeOnRechargeActivity.class));
        tap(list, R.id.iv_comOnCenter);
        ComOnCenterActivity centre = follow(ComOnCenterActivity.class);
        // The phone is masked, first three and last four digits kept: 13800000000 becomes
        // 138****0000.
        assertEquals("138****0000", text(centre, R.id.tv_phone_center));
        waitFor(() -> text(centre, R.id.tv_money).equals("￥45.5"));
        assertEquals("3", text(centre, R.id.tv_number));
        assertEquals("7", url(sent("api/getuserorderpreferentialmoney")).queryParameter("uid"));

        tap(centre, R.id.tv_comeOnOorder);
        ComeOnOrderActivity orders = follow(ComeOnOrderActivity.class);
        waitShown(orders, "实付￥229.00");
        assertEquals("1", url(sent("api/getorderloglist")).queryParameter("page"));
        tap(orders, "城东加油站");
        ComeOnOrderDetailActivity detail = follow(ComeOnOrderDetailActivity.class);
        assertEquals("订单编号：F100", text(detail, R.id.tv_pay_num));
        assertEquals("3号枪", text(detail, R.id.tv_gun_num));
        assertEquals("30.5L", text(detail, R.id.tv_oil_unit));
        assertEquals("￥229.00", text(detail, R.id.tv_pay_money));

        // The orders screen's right-hand title text opens the order-invoice list, which asks
        // api/gettoken with the phone.
        tap(orders, R.id.tv_right_text);
        OrderInvoiceActivity toInvoice = follow(OrderInvoiceActivity.class);
        waitShown(toInvoice, "229.00元");
        assertEquals("13800000000", url(sent("api/gettoken")).queryParameter("phone"));
        RecyclerView rows = toInvoice.findViewById(R.id.rv_order_invoice);
        // Clicks the open-invoice button of the first row, the F100 order.
        rows.getChildAt(0).findViewById(R.id.tv_open_invoice).performClick();
        OpenInvoiceActivity invoice = follow(OpenInvoiceActivity.class);
        assertEquals("229.00元", text(invoice, R.id.tv_money));

        tap(invoice, R.id.tv_more_content);
        MoreContentActivity more = follow(MoreContentActivity.class);
        type(more, R.id.et_address, "城东路1号 0571-8888");
        // The counter shows typed length over 50: "城东路1号 0571-8888" is 5 + 1 + 9 = 15 characters.
        assertEquals("15/50", text(more, R.id.tv_address_number));
        type(more, R.id.et_open_banck, "工商银行 6222");
        tap(more, R.id.tv_sure);
        assertTrue(more.isFinishing());

        // Submit checks company name, then tax number, then email, and toasts about the first
        // empty one, so each fill moves the toast to the next field.
        tap(invoice, R.id.tv_submit);
        assertEquals("请输入公司名称", toast());
        type(invoice, R.id.et_company_name, "晨光科技有限公司");
        tap(invoice, R.id.tv_submit);
        assertEquals("请输入纳税人识别号", toast());
        type(invoice, R.id.et_company_number, "91330100MA2");
        tap(invoice, R.id.tv_submit);
        assertEquals("请输入电子邮箱", toast());
        type(invoice, R.id.et_mailbox, "fan@example.com");
        tap(invoice, R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("晨光科技有限公司", ((TextView) confirm.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("fan@example.com", ((TextView) confirm.findViewById(R.id.tv_email)).getText().toString());
        // Nothing is sent until the confirm dialog is accepted; the answer is registered only
        // then.
        assertTrue(none("api/getinvoice"));
        answer("api/getinvoice", "{\"code\":200,\"message\":\"\",\"result\":{\"serialNo\":\"S1\"}}");
        confirm.findViewById(R.id.tv_submit).performClick();
        HttpUrl asked = url(sent("api/getinvoice"));
        assertEquals("F100", asked.queryParameter("orderid"));
        // Title 0 marks a company invoice, title 1 a personal one; the address and bank come from
        // the extra-details screen.
        assertEquals("0", asked.queryParameter("title"));
        assertEquals("91330100MA2", asked.queryParameter("buyerTaxNo"));
        assertEquals("晨光科技有限公司", asked.queryParameter("buyerName"));
        assertEquals("城东路1号 0571-8888", asked.queryParameter("buyerAddressPhone"));
        assertEquals("工商银行 6222", asked.queryParameter("buyerBankAccount"));
        assertEquals("fan@example.com", asked.queryParameter("buyerEmail"));
        // On success the form scroll view is hidden, the success panel shown and the dialog
        // closed.
        waitFor(() -> invoice.findViewById(R.id.ll_submit_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, invoice.findViewById(R.id.scroll_view).getVisibility());
        assertTrue(shown(invoice), shown(invoice).contains("提交成功"));
        assertFalse(confirm.isShowing());

        // The history row's address field is the literal "nullnull", which the detail must show as
        // an empty string.
        answer("api/getinvoiceorder", "{\"code\":200,\"message\":\"\",\"result\":{\"code\":200,\"totalRow\":1,\"result\":[{\"invoiceTotalPriceTax\":229.0,"
                + "\"buyerName\":\"晨光科技有限公司\",\"serialNo\":\"S1\",\"gasName\":\"城东加油站\",\"buyerTaxNo\":\"91330100MA2\","
                + "\"buyerAddressPhone\":\"nullnull\",\"buyerBankAccount\":\"工商银行 6222\",\"invoiceDate\":\"2026-12-02\"}]}}");
        tap(toInvoice, R.id.tv_right_text);
        OpenInvoiceHistory history = follow(OpenInvoiceHistory.class);
        waitShown(history, "229.0元");
        tap(history, "城东加油站");
        OpenInvoiceHistoryDetailActivity sentInvoice = follow(OpenInvoiceHistoryDetailActivity.class);
        assertEquals("晨光科技有限公司", text(sentInvoice, R.id.tv_company_name));
        assertEquals("", text(sentInvoice, R.id.tv_company_address));
        assertEquals("工商银行 6222", text(sentInvoice, R.id.tv_open_bank));
        // Resend with an empty email is refused locally; after that a code 500 answer shows its
        // message as a toast and leaves the screen open.
        tap(sentInvoice, R.id.tv_change_email);
        assertEquals("请输入电子邮箱", toast());
        answer("api/repeatsendemail", "{\"code\":500,\"message\":\"邮箱格式错误\",\"result\":null}");
        type(sentInvoice, R.id.et_email, "fan@example");
        tap(sentInvoice, R.id.tv_change_email);
        waitFor(() -> "邮箱格式错误".equals(toast()));
        assertFalse(sentInvoice.isFinishing());
        answer("api/repeatsendemail", "{\"code\":200,\"message\":\"\",\"result\":\"\"}");
        type(sentInvoice, R.id.et_email, "fan@example.com");
        tap(sentInvoice, R.id.tv_change_email);
        // A valid email resends for the invoice's serialNo with that email, and the screen closes
        // once the call succeeds.
        HttpUrl resend = url(sent("api/repeatsendemail"));
        assertEquals("S1", resend.queryParameter("serialNo"));
        waitFor(sentInvoice::isFinishing);
        assertEquals("fan@example.com", url(sent("api/repeatsendemail")).queryParameter("email"));
    }

    @Test
    public void j63_aBusyInvoiceHistoryShowsTheEmptyList() {
        user(false);
        // A code 500 answer for the history still ends in the empty-list text, and the screen
        // stays open.
        answer("api/getinvoiceorder", "{\"code\":500,\"message\":\"系统繁忙\",\"result\":null}");
        OpenInvoiceHistory history = start(OpenInvoiceHistory.class);
        assertEquals("13800000000", url(sent("api/getinvoiceorder")).queryParameter("phone"));
        waitShown(history, "暂无订单");
        assertFalse(history.isFinishing());
    }

    @Test
    public void j63_aPersonalInvoiceNeedsOnlyANameAndSendsNoTaxNumber() {
        user(false);
        OpenInvoiceActivity invoice = start(OpenInvoiceActivity.class,
                OpenInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), "88.00", "F200"));
        // Personal mode hides the company block; a tax number typed earlier is sent as an empty
        // string.
        tap(invoice, R.id.rb_personal);
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_container).getVisibility());
        type(invoice, R.id.et_company_number, "91330100MA2");
        type(invoice, R.id.et_mailbox, "fan@example.com");
        tap(invoice, R.id.tv_submit);
        // In personal mode the only required field before email is the name.
        assertEquals("请输入名称", toast());
        type(invoice, R.id.et_personal_name, "王芳");
        tap(invoice, R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_company_container).getVisibility());
        // A code 500 answer shows its message as a toast, keeps the dialog open and does not show
        // the success panel.
        answer("api/getinvoice", "{\"code\":500,\"message\":\"该订单已开票\",\"result\":null}");
        confirm.findViewById(R.id.tv_submit).performClick();
        HttpUrl asked = url(sent("api/getinvoice"));
        assertEquals("1", asked.queryParameter("title"));
        assertEquals("", asked.queryParameter("buyerTaxNo"));
        assertEquals("王芳", asked.queryParameter("buyerName"));
        waitFor(() -> "该订单已开票".equals(toast()));
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_submit_success).getVisibility());
        assertTrue(confirm.isShowing());
    }

    @Test
    public void j63_aPersonalInvoiceAfterACompanyOneSendsNoCompanyAddressOrBank() {
        user(false);
        OpenInvoiceActivity company = start(OpenInvoiceActivity.class,
                OpenInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), "229.00", "F100"));
        // Fills the extra details on one invoice screen, then opens a second screen for another
        // order.
        tap(company, R.id.tv_more_content);
        MoreContentActivity more = follow(MoreContentActivity.class);
        type(more, R.id.et_address, "城东路1号 0571-8888");
        type(more, R.id.et_open_banck, "工商银行 6222");
        tap(more, R.id.tv_sure);
        OpenInvoiceActivity personal = start(OpenInvoiceActivity.class,
                OpenInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), "88.00", "F200"));
        tap(personal, R.id.rb_personal);
        type(personal, R.id.et_personal_name, "王芳");
        type(personal, R.id.et_mailbox, "fan@example.com");
        tap(personal, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        HttpUrl asked = url(sent("api/getinvoice"));
        // Address and bank from the earlier company screen must not reach a personal request.
        assertEquals("", asked.queryParameter("buyerAddressPhone"));
        assertEquals("", asked.queryParameter("buyerBankAccount"));
    }
}
