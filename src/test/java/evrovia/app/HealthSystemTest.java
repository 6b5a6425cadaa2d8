/*
 * Drives the health-service and medical-membership screens end to end under Robolectric, with
 * canned server replies, and checks the screen text, the request bodies sent, the toasts and the
 * activities that follow. The helpers at the top log in user 7 by fetching the user record as the
 * app does, open the health hub through the same menu-link path a real tap uses, and tap views
 * after clearing the activity's fast-click timestamp so that consecutive taps are not dropped.
 * Scanning goes through an album pick of a generated QR image, because there is no camera. QR
 * images shown by the app are decoded back with ZXing. The tests share the recorded `requests`
 * list, and the membership test clears it between purchase attempts.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import evrovia.app.activity.HealthyBindActivity;
import evrovia.app.activity.HealthyCardShareActivity;
import evrovia.app.activity.HealthyCheckActivity;
import evrovia.app.activity.HealthyConfirm2Activity;
import evrovia.app.activity.HealthyConfirmActivity;
import evrovia.app.activity.HealthyGoodsListActivity;
import evrovia.app.activity.HealthyInfoActivity;
import evrovia.app.activity.HealthyOrderActivity;
import evrovia.app.activity.HealthyPayActivity;
import evrovia.app.activity.HealthyProductActivity;
import evrovia.app.activity.HealthyRecordActivity;
import evrovia.app.activity.HealthyStationActivity;
import evrovia.app.activity.HealthyStationMoneyActivity;
import evrovia.app.activity.HealthyTeamActivity;
import evrovia.app.activity.HealthyWithdrawActivity;
import evrovia.app.activity.LoginActivity;
import evrovia.app.activity.MedicalActivity;
import evrovia.app.activity.MedicalPaySuccessActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.BaseDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/** The health service (J58–J61) and the medical membership (J62). */
@Config(qualifiers = "w411dp-h1600dp")
public class HealthSystemTest extends JobTest {

    /** The server's user record for user 7, with the given fields added, fetched as the app does. */
    private void user(String fields) {
        // The extra fields are spliced in before the closing brace, so a non-empty argument must
        // start with a comma (for example `,"sex":2`); an empty string leaves the base record as
        // it is.
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\",\"sex\":1" + fields + "}"));
        loggedIn("7");
        // A one-element array lets the callback lambda set the flag, because a captured local must
        // be effectively final.
        boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo(model -> done[0] = true);
        // Blocks until the fetch callback has run, so the user data is in place before any screen
        // reads it.
        waitFor(() -> done[0]);
    }

    /** The health hub, opened from a server menu item of link type 35. */
    private HealthyCheckActivity hub() {
        SecondMenuModel menu = new SecondMenuModel();
        // The link type is a string on `SecondMenuModel`, while `BannerModel` in the membership
        // tests takes an int.
        menu.linktype = "35";
        // Going through the menu-link helper also checks that link type 35 routes to the hub;
        // `follow` then expects a `HealthyCheckActivity` to have been started.
        BannerLinkHelper.openSecondMenuLink(RuntimeEnvironment.getApplication(), menu);
        return follow(HealthyCheckActivity.class);
    }

    /** A person's taps on one screen are further apart than its fast-click guard. */
    private static void later(Activity activity) {
        try {
            // `lastClickTime` is private to `BaseActivity`, so it is reached by reflection.
            // Setting it to 0 makes the next click look far from the last one; otherwise two
            // scripted taps inside the guard's window would be ignored.
            java.lang.reflect.Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(activity, 0L);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed, the test fails here rather than letting taps be swallowed
            // silently.
            throw new AssertionError(e);
        }
    }

    /**
     * A depth-first search that returns the first shown `TextView`, in child order, whose text
     * contains `text` as a substring. `isShown` also checks ancestors, so a hidden subtree is
     * skipped as a whole. The search covers only attached views, which is why the class runs on a
     * tall 1600dp screen: rows further down a list would otherwise not be laid out.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing {@code text} (or the clickable row holding it). */
    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // Climbs to the nearest clickable ancestor so that tapping a label inside a list row
        // clicks the row. With no clickable ancestor, it stops at the topmost view, whose parent
        // is not a `View`.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private void tap(Activity activity, String text) {
        // Clears the click guard before each tap on an activity, so that back-to-back taps in a
        // test are all delivered.
        later(activity);
        tap(activity.getWindow().getDecorView(), text);
    }

    private void tap(Activity activity, int id) {
        later(activity);
        activity.findViewById(id).performClick();
        idle();
    }

    private void waitShown(Activity activity, String text) {
        // The assertion after the wait uses the screen text as its message, so a timeout reports
        // what was actually shown.
        waitFor(() -> shown(activity).contains(text));
        assertTrue(shown(activity), shown(activity).contains(text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Only the most recent toast is checked, so each assertion must follow the tap that raised
        // it and come before the next toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Parses the recorded request body as JSON, for tests that check single fields rather than
        // the exact body string.
        return new JSONObject(body(request));
    }

    private boolean none(String path) {
        for (RecordedRequest request : requests) {
            // Compares paths with the leading slash and the query removed; for example,
            // `/api/docorderlist?x=1` becomes `api/docorderlist`. The method returns true only
            // when no recorded request has that path.
            if (request.getPath().substring(1).split("\\?")[0].equals(path)) {
                return false;
            }
        }
        return true;
    }

    /** Scans, from an album picture (there is no camera here), a QR code holding {@code content}. */
    private void scan(ScanCodeActivity scanner, String content) throws Exception {
        // The album picker needs the storage permissions granted before the album is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On the scanner, the right-hand title text opens the album picker.
        tap(scanner, R.id.tv_right_text);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes `content` into a 400×400 QR bitmap and writes it as a PNG, the file the fake
            // album pick points to.
            CodeUtils.createImage(content, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album launch intent is passed back to `receiveResult`, so the result is matched to
        // the request the scanner actually made.
        Intent album = started(EasyPhotosActivity.class);
        assertNotNull(album);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getPath(), 400, 400, 0, "image/png"));
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        idle();
    }

    /** The QR code an image shows, read back. */
    private static String qr(ImageView view) throws Exception {
        // Assumes the image holds a `BitmapDrawable`; any other drawable fails with a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // `HybridBinarizer` thresholds the luminance into a black-and-white image. `decode` throws
        // if it finds no code, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private void dialogTap(String text) {
        // The latest dialog must still be showing; the tap then searches that dialog's own view
        // tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A referrer id of 12 lets the packages tile open the product list; the referrer test below
     * uses "0" and gets the bind prompt instead. Both checkout paths stop at the missing-WeChat
     * toast without creating an order.
     */
    @Test
    public void j58_aPackageWithAddOnGoodsEndsInWechatNotInstalledAndOrdersAreListed() throws Exception {
        user(",\"docreferrerid\":\"12\",\"docreferrername\":\"李医生\"");
        answer("api/getdocgoods", ok("[{\"id\":3,\"title\":\"全身检测套餐\",\"introduction\":\"一次AI眼底检测\",\"saleprice\":50,\"isselect\":true}]"));
        answer("api/selectgoodspagelist", ok("[{\"id\":5,\"title\":\"护眼贴\",\"saleprice\":30}]"));
        answer("api/getselectgoodsdetail", ok("{\"id\":5,\"title\":\"护眼贴\",\"saleprice\":30,\"isspec\":false,\"speclist\":[],"
                + "\"skus\":[{\"id\":51,\"pid\":5,\"title\":\"\",\"stock\":10,\"saleprice\":30}]}"));
        answer("api/docorderlist", ok("[{\"id\":\"1\",\"title\":\"全身检测套餐\",\"addtime\":\"2026-12-01\",\"poststatusname\":\"待支付\",\"totalamount\":\"60.00\"}]"));
        HealthyCheckActivity hub = hub();

        tap(hub, R.id.tv_product);
        HealthyProductActivity products = follow(HealthyProductActivity.class);
        waitShown(products, "全身检测套餐");
        assertTrue(shown(products).contains("一次AI眼底检测"));
        tap(products, "全身检测套餐");

        HealthyPayActivity pay = follow(HealthyPayActivity.class);
        assertEquals("全身检测套餐", text(pay, R.id.tv_buy_title));
        String base = text(pay, R.id.tv_payPrice);
        // Before any add-on is picked, the pay screen shows the package's own sale price of 50.
        assertTrue(base, base.startsWith("￥50"));
        assertEquals("已选择0件商品", text(pay, R.id.tv_goods_choose_info));

        tap(pay, R.id.ll_goods_choose);
        HealthyGoodsListActivity goods = follow(HealthyGoodsListActivity.class);
        waitShown(goods, "护眼贴");
        // The add-on list is requested as page 1 with 50 items per page.
        assertEquals("{\"PageIndex\":1,\"PageSize\":50}", body(sent("api/selectgoodspagelist")));
        tap(goods, "护眼贴");
        assertEquals("{\"id\":5}", body(sent("api/getselectgoodsdetail")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog buy = ShadowDialog.getLatestDialog();
        // One increase takes the quantity from 1 to 2. At a sale price of 30 each, the list then
        // shows 2 items and a total of 30 × 2 = 60.
        buy.findViewById(R.id.btnIncrease).performClick();
        buy.findViewById(R.id.tv_goods_buy).performClick();
        idle();
        assertFalse(buy.isShowing());
        assertEquals("已选择2件商品", text(goods, R.id.tv_select_goods_info));
        assertEquals("合计：￥60.0", text(goods, R.id.tv_all_money));
        tap(goods, R.id.tv_confirm);
        // Confirming closes the goods list and returns the pick to the pay screen, which now
        // counts 2 items.
        assertTrue(goods.isFinishing());

        assertEquals("已选择2件商品", text(pay, R.id.tv_goods_choose_info));
        assertTrue(text(pay, R.id.tv_payPrice), text(pay, R.id.tv_payPrice).startsWith("￥60"));
        tap(pay, R.id.tv_buy);
        assertEquals("未检测到安装微信", toast());
        // Idling before the `none` check gives any late order request time to be recorded, so its
        // absence means something.
        idle();
        assertTrue(none("api/addairdocorder"));

        tap(pay, R.id.tv_order);
        HealthyOrderActivity orders = follow(HealthyOrderActivity.class);
        waitShown(orders, "待支付");
        assertTrue(shown(orders).contains("￥60.00"));
        // The order list is requested from page index 1, and the row shows the order's total
        // amount.
        assertEquals(1, json(sent("api/docorderlist")).getInt("pageindex"));
    }

    /**
     * The detail here has no specs and an empty SKU list, and tapping the item must still open the
     * buy dialog with the item's sale price.
     */
    @Test
    public void j58_anAddOnWithoutSpecsOrSkusOpensItsBuyDialog() {
        user("");
        answer("api/selectgoodspagelist", ok("[{\"id\":6,\"title\":\"眼部按摩仪\",\"saleprice\":99}]"));
        answer("api/getselectgoodsdetail", ok("{\"id\":6,\"title\":\"眼部按摩仪\",\"saleprice\":99,\"isspec\":false,\"speclist\":[],\"skus\":[]}"));
        HealthyGoodsListActivity goods = start(HealthyGoodsListActivity.class,
                HealthyGoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), null, 0));
        waitShown(goods, "眼部按摩仪");
        tap(goods, "眼部按摩仪");
        // Makes sure the detail request went out before waiting for the dialog.
        sent("api/getselectgoodsdetail");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("￥99", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_price)).getText().toString());
    }

    /**
     * A referrer id of "0" counts as no referrer, and `isbinddocchannel` false hides the station
     * tile.
     */
    @Test
    public void j58_thePackagesTileAsksToBindAReferrerFirstAndEveryTileNeedsALogin() {
        user(",\"docreferrerid\":\"0\",\"isbinddocchannel\":false");
        HealthyCheckActivity hub = hub();
        assertEquals(View.GONE, hub.findViewById(R.id.tv_station).getVisibility());
        tap(hub, R.id.tv_product);
        assertEquals("您还未绑定推荐人，请先绑定推荐人!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message)).getText().toString());
        dialogTap("去绑定");
        // Choosing to bind leads to the bind screen; the product list is never started.
        assertNull(started(HealthyProductActivity.class));
        HealthyBindActivity bind = follow(HealthyBindActivity.class);
        assertEquals("对不起，您还未绑定推荐人！", text(bind, R.id.tv_text));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_bind).getVisibility());

        // After logout, a tile opens login instead of its own screen.
        UserManager.getInstance().logoutAndClear(hub, false);
        tap(hub, R.id.tv_order);
        assertNotNull(started(LoginActivity.class));
        assertNull(started(HealthyOrderActivity.class));
    }

    /**
     * The status digit is reused to make each row distinct: `report("2", …)` gives order detail
     * "82", order code "HD82" and a report link keyed by 2. The launch checks below rely on this.
     */
    private static String report(String status, String type, String name) {
        return "{\"productname\":\"" + name + "\",\"producttype\":\"" + type + "\",\"airdocstatus\":\"" + status + "\","
                + "\"addtime\":\"2026-12-0" + status + "\",\"orderdetailid\":\"8" + status + "\",\"ordercode\":\"HD8" + status + "\","
                + "\"airdocsn\":\"\",\"airdoch5\":\"https://h5.example.com/report?id=" + status + "\"}";
    }

    /**
     * Height and weight of "0" count as unfilled. Saving is refused first for the missing device
     * SN and then for the missing height. The scanned link supplies the SN, the saved profile goes
     * to `changeuserinfo`, and the second confirm screen launches the device with the status-2
     * report's order.
     */
    @Test
    public void j59_aDeviceCheckTakesTheScannedSnAndBodyDataThenStartsAndTheReportOpens() throws Exception {
        user(",\"realname\":\"王芳\",\"sex\":2,\"birth\":\"1990-05-03\",\"height\":\"0\",\"weight\":\"0\",\"isveri\":true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The status-2 row offers to start a check, and the status-4 row offers its report.
        answer("api/docreportlist", ok("[" + report("2", "13", "AI眼底检测") + "," + report("4", "13", "AI眼底复查") + "]"));
        HealthyCheckActivity hub = hub();
        tap(hub, R.id.tv_record);
        HealthyRecordActivity record = follow(HealthyRecordActivity.class);
        waitShown(record, "查看报告");
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/docreportlist")));
        tap(record, "开始检测");

        HealthyConfirmActivity confirm = follow(HealthyConfirmActivity.class);
        assertEquals("王芳", text(confirm, R.id.tv_name));
        assertEquals("女", text(confirm, R.id.tv_gender));
        assertEquals("13800000000", text(confirm, R.id.tv_mobile));
        tap(confirm, R.id.tv_save);
        assertEquals("请先扫描设备二维码", toast());
        tap(confirm, R.id.iv_scan);
        // A scan of type 8 yields the SN from the link's `scanurl` parameter, as the next
        // assertion shows.
        scan(follow(ScanCodeActivity.class), "https://apphost.example/device?scantype=8&scanurl=ad2026001");
        assertEquals("ad2026001", text(confirm, R.id.tv_sn));
        tap(confirm, R.id.tv_save);
        assertEquals("请填写身高", toast());
        ((TextView) confirm.findViewById(R.id.et_high)).setText("165");
        ((TextView) confirm.findViewById(R.id.et_weight)).setText("52");
        // The user reply is replaced before saving, so any user fetch after the save returns the
        // filled height and weight.
        answer("api/userinfo", ok("{\"id\":\"7\",\"realname\":\"王芳\",\"sex\":2,\"birth\":\"1990-05-03\",\"height\":\"165\","
                + "\"weight\":\"52\",\"mobile\":\"13800000000\",\"isveri\":true}"));
        tap(confirm, R.id.tv_save);
        JSONObject profile = json(sent("api/changeuserinfo"));
        assertEquals("王芳", profile.getString("realname"));
        assertEquals(2, profile.getInt("sex"));
        assertEquals("1990-05-03", profile.getString("birth"));
        assertEquals("165", profile.getString("height"));
        assertEquals("52", profile.getString("weight"));
        assertEquals("13800000000", profile.getString("mobile"));

        HealthyConfirm2Activity start = follow(HealthyConfirm2Activity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("ad2026001", text(start, R.id.tv_sn));
        assertEquals("165", text(start, R.id.tv_high));
        assertEquals("52", text(start, R.id.tv_weight));
        // The token reply is set before tapping start; the launch body then carries this token,
        // the scanned SN and the order fields of the tapped row.
        answer("api/getdoctoken", ok("{\"token\":\"tk-9\"}"));
        tap(start, R.id.tv_start);
        JSONObject launch = json(sent("api/cameralaunch"));
        assertEquals("tk-9", launch.getString("token"));
        assertEquals("ad2026001", launch.getString("sn"));
        // "82" and "HD82" come from `report("2", …)`, the row whose start button was tapped.
        assertEquals("82", launch.getString("orderdetailid"));
        assertEquals("HD82", launch.getString("ordercode"));
        waitFor(start::isFinishing);
        assertEquals("启动成功", toast());

        tap(record, "查看报告");
        Intent page = started(WebActivity.class);
        // The opened report link is the status-4 row's, with "评估报告" as the page title.
        assertEquals("https://h5.example.com/report?id=4", page.getStringExtra("url"));
        assertEquals("评估报告", page.getStringExtra("title"));
    }

    /**
     * Type 12 rows ask for confirmation before use. Cancelling sends no launch, and the status-3
     * row shows its in-progress label.
     */
    @Test
    public void j59_theEnergyCabinIsUsedOnlyAfterConfirmingAndReportsInProgressShowNoButton() throws Exception {
        user("");
        answer("api/docreportlist", ok("[" + report("2", "12", "健康能量舱") + "," + report("3", "13", "AI眼底检测") + "]"));
        HealthyRecordActivity record = start(HealthyRecordActivity.class, HealthyRecordActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitShown(record, "出报告中");
        tap(record, "开始使用");
        dialogTap("再考虑一下");
        idle();
        assertTrue(none("api/nlclaunch"));
        tap(record, "开始使用");
        assertEquals("您确定要使用“健康能量舱”吗？使用后将不可撤销！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message)).getText().toString());
        // The list reply is swapped to status 4 before confirming, so the list reload after a
        // successful use shows the used state.
        answer("api/docreportlist", ok("[" + report("4", "12", "健康能量舱") + "]"));
        dialogTap("确认使用");
        // The launch body holds only the row's order detail id and order code, again "82" and
        // "HD82" from status 2.
        assertEquals("{\"orderdetailid\":\"82\",\"ordercode\":\"HD82\"}", body(sent("api/nlclaunch")));
        waitShown(record, "已使用");
        assertEquals("使用成功", toast());
    }

    /**
     * With an empty profile, saving is refused in this order: real name, birth date, then contact
     * number. The referrer is then bound by scanning a type-7 code with id 12. The user's own card
     * shows a type-7 code with their own id 7.
     */
    @Test
    public void j60_theProfileIsFilledAndSavedAReferrerIsBoundByScanAndTheCardIsSharedOrSaved() throws Exception {
        user(",\"realname\":\"\",\"sex\":1,\"birth\":\"\",\"height\":\"0\",\"weight\":\"0\",\"isveri\":false,"
                + "\"docreferrerid\":\"0\",\"docchannelname\":\"\",\"uvipstar\":2,\"uvipstatus\":1,\"uviphourse\":1,\"teammanagerstatus\":2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HealthyCheckActivity hub = hub();
        tap(hub, R.id.tv_info);
        HealthyInfoActivity info = follow(HealthyInfoActivity.class);
        assertEquals("无", text(info, R.id.tv_station_name));
        assertEquals("男", text(info, R.id.tv_gender));
        // With `uvipstar` 2 in the user record, the star row has 4 children.
        assertEquals(4, ((LinearLayout) info.findViewById(R.id.ll_level_star)).getChildCount());
        assertTrue(shown(info), shown(info).contains("身高(cm)") && shown(info).contains("体重(kg)") && shown(info).contains("所属驿站"));
        tap(info, R.id.tv_right_text);
        assertEquals("请输入真实姓名", toast());
        ((TextView) info.findViewById(R.id.et_name)).setText("王芳");
        tap(info, R.id.tv_right_text);
        assertEquals("请选择出生日期", toast());
        tap(info, R.id.ll_sex);
        // Picking the woman option turns the gender to female, which is sent as sex 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        idle();
        assertEquals("女", text(info, R.id.tv_gender));
        tap(info, R.id.ll_birthday);
        // Confirming the date dialog without changes fills in its default date.
        dialogTap("确定");
        assertEquals("2019-01-01", text(info, R.id.tv_birthday));
        ((TextView) info.findViewById(R.id.et_high)).setText("165");
        ((TextView) info.findViewById(R.id.et_weight)).setText("52");
        tap(info, R.id.tv_right_text);
        assertEquals("请填写联系方式", toast());
        ((TextView) info.findViewById(R.id.et_mobile)).setText("13900000000");
        tap(info, R.id.tv_right_text);
        // The body holds exactly these six fields in this order, with sex 2 for the female pick
        // made above.
        assertEquals("{\"realname\":\"王芳\",\"sex\":2,\"birth\":\"2019-01-01\",\"height\":\"165\",\"weight\":\"52\",\"mobile\":\"13900000000\"}",
                body(sent("api/changeuserinfo")));
        waitFor(info::isFinishing);

        // A fresh info screen is needed because the first one finished after saving.
        HealthyInfoActivity again = start(HealthyInfoActivity.class, HealthyInfoActivity.createIntent(hub));
        tap(again, R.id.rl_invite_info);
        // Built through a controller so it can be paused and resumed after the scan.
        ActivityController<HealthyBindActivity> bindScreen = Robolectric.buildActivity(HealthyBindActivity.class, started(HealthyBindActivity.class)).setup();
        HealthyBindActivity bind = bindScreen.get();
        assertEquals("对不起，您还未绑定推荐人！", text(bind, R.id.tv_text));
        tap(bind, R.id.tv_bind);
        ScanCodeActivity scanner = follow(ScanCodeActivity.class);
        // The new user reply carries referrer 12, so the bind screen's later refresh can show the
        // bound referrer.
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"docreferrerid\":\"12\",\"docreferrername\":\"李医生\"}"));
        // Type 7 with `tid=12` binds referrer 12, which is sent as the string id "12".
        scan(scanner, "https://scanurl.apphost.example?tid=12&scantype=7");
        assertEquals("{\"id\":\"12\"}", body(sent("api/docbinduser")));
        waitFor(scanner::isFinishing);
        assertEquals("绑定成功", toast());
        // The bound referrer appears only after this pause and resume, as the next assertions
        // check.
        bindScreen.pause().resume();
        assertEquals("昵  称：李医生\r\n账  号：12", text(bind, R.id.tv_text));
        assertEquals(View.GONE, bind.findViewById(R.id.tv_bind).getVisibility());

        tap(again, R.id.rl_invite_card);
        HealthyCardShareActivity card = follow(HealthyCardShareActivity.class);
        assertTrue(shown(card), shown(card).contains("昵称：小帆") && shown(card).contains("推广ID：7"));
        // The card encodes the user's own id 7 in the same type-7 form this test scanned to bind
        // referrer 12.
        assertEquals("https://scanurl.apphost.example?tid=7&scantype=7", qr(card.findViewById(R.id.iv_qr_card)));
        tap(card, R.id.tv_share_wechat);
        // Sharing to WeChat fails here, while saving the poster succeeds, with storage permission
        // granted at the start of the test.
        assertEquals("分享失败", toast());
        tap(card, R.id.tv_save_poster);
        assertEquals("保存成功", toast());
    }

    /** The row of a list showing {@code text}. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be laid out on screen; otherwise
        // the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static String revenue(int id, double money, String type) {
        // The id also sets the day in `addtime`. Money is written as a double, so the three items
        // below sum to 12.5 + 7.5 + 5 = 25.
        return "{\"id\":" + id + ",\"money\":" + money + ",\"addtime\":\"2026-12-0" + id + "\",\"typename\":\"" + type + "\"}";
    }

    /**
     * The station shows total revenue and the user count. The money screen shows total, withdrawn
     * and balance, plus the revenue and withdrawal records. Unpicking one item drops the
     * withdrawal from 25 to 20, and tapping a team member's sign button sends their id.
     */
    @Test
    public void j61_theStationShowsRevenueAndRecordsWithdrawsThePickedItemsAndAsksToSignAMember() throws Exception {
        user(",\"isbinddocchannel\":true,\"isbinding_weixin\":true,\"weixinnickname\":\"小帆微信\"");
        answer("api/docchannelinfo", ok("{\"channelname\":\"阳光驿站\",\"channelbalance\":\"25.00\",\"withdrawamount\":\"30.00\","
                + "\"channelamount\":\"155.00\",\"channelusers\":8}"));
        answer("api/channelcomlist", ok("[{\"name\":\"会员套餐分成\",\"time\":\"2026-12-02\",\"amount\":12.5}]"));
        answer("api/withdrawalrecord", ok("[{\"objectname\":\"提现到微信\",\"time\":\"2026-11-30\",\"amount\":30,\"status\":1}]"));
        answer("api/awaitrevenuelist", ok("[" + revenue(3, 12.5, "套餐分成") + "," + revenue(7, 7.5, "加购分成") + "," + revenue(9, 5, "检测分成") + "]"));
        answer("api/docchannelusers", ok("[{\"id\":44,\"nickname\":\"张三\",\"ucode\":\"U44\",\"regtime\":\"2026-10-01\",\"teammanagerstatus\":3,"
                + "\"uvipstar\":0,\"uviphourse\":0,\"uvipstatus\":0}]"));
        HealthyCheckActivity hub = hub();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_station).getVisibility());
        tap(hub, R.id.tv_station);
        HealthyStationActivity station = follow(HealthyStationActivity.class);
        waitShown(station, "阳光驿站");
        // The headline amount is `channelamount`, not the balance.
        assertEquals("155.00", text(station, R.id.tv_money));
        assertEquals("8", text(station, R.id.tv_num));

        tap(station, R.id.ll_money);
        HealthyStationMoneyActivity money = follow(HealthyStationMoneyActivity.class);
        assertEquals("155.00", text(money, R.id.tv_money_1));
        assertEquals("30.00", text(money, R.id.tv_money_2));
        // The balance is followed by the withdraw link text inside the same view.
        assertEquals("25.00  提现", text(money, R.id.tv_money_3));
        waitShown(money, "会员套餐分成");
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/channelcomlist")));
        tap(money, "提现记录");
        waitShown(money, "待审核");
        settle();
        // After the tab switch settles, the exact withdrawal label must appear on exactly one
        // line, which catches duplicated rows.
        assertEquals("one row per withdrawal", 1, lines(shown(money)).stream().filter("提现到微信"::equals).count());

        TextView link = money.findViewById(R.id.tv_money_3);
        // The withdraw action is a `ClickableSpan` inside the balance text. Clicking the TextView
        // does not reach it, so the span is invoked directly.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        spans[0].onClick(link);
        HealthyWithdrawActivity withdraw = follow(HealthyWithdrawActivity.class);
        waitShown(withdraw, "检测分成");
        assertEquals("已绑定微信：小帆微信", text(withdraw, R.id.tv_wechat_info));
        assertEquals("￥25.00", text(withdraw, R.id.tv_money));
        tap(withdraw, R.id.tv_all_money);
        // The all-amount toggle only changes its label here; the amount stays at the sum of all
        // three items.
        assertEquals("全部金额", text(withdraw, R.id.tv_all_money));
        RecyclerView items = withdraw.findViewById(R.id.recycler_view);
        row(items, "检测分成").performClick();
        idle();
        // Unpicking the 5.00 item leaves 12.5 + 7.5 = 20, shown with two decimals.
        assertEquals("￥20.00", text(withdraw, R.id.tv_money));
        tap(withdraw, R.id.tv_withdraw);
        // The ids of the remaining picks are joined in list order as "3,7", with `withdrawtype` 2.
        assertEquals("{\"ids\":\"3,7\",\"withdrawtype\":2}", body(sent("api/screenwithdraw")));
        waitFor(withdraw::isFinishing);
        assertEquals("提现成功，待审核", toast());

        tap(station, R.id.ll_team);
        HealthyTeamActivity team = follow(HealthyTeamActivity.class);
        waitShown(team, "张三");
        assertTrue(shown(team).contains("账号：U44"));
        // The sign button of a member with team status 3 sends their id as the string "44".
        row(team.findViewById(R.id.recycler_view), "张三").findViewById(R.id.tv_status_3).performClick();
        assertEquals("{\"id\":\"44\"}", body(sent("api/confirmdocteam")));
        // The toast follows the server reply, so the test waits for it rather than checking at
        // once.
        waitFor(() -> "签约申请提交成功，请等待管理员审核！".equals(toast()));
        assertEquals("签约申请提交成功，请等待管理员审核！", toast());
    }

    /**
     * The stored WeChat binding flag decides whether a withdrawal can be made. Unpicking the only
     * item leaves 0.00, which is refused without any request. The "my team" type lists invitees
     * with their identity and hides the sign button.
     */
    @Test
    public void j61_aWithdrawalNeedsABoundWechatAndANonZeroPickAndMyTeamShowsIdentities() throws Exception {
        user(",\"isbinding_weixin\":false");
        answer("api/awaitrevenuelist", ok("[" + revenue(3, 12.5, "套餐分成") + "]"));
        HealthyWithdrawActivity withdraw = start(HealthyWithdrawActivity.class, HealthyWithdrawActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitShown(withdraw, "套餐分成");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_bind_wechat).getVisibility());
        tap(withdraw, R.id.tv_withdraw);
        assertEquals("请绑定微信", toast());
        // Sets the stored flag directly, so the next withdraw gets past the binding check and
        // reaches the amount check.
        SpUtil.putValue("isbinding_weixin", true);
        tap(withdraw, R.id.tv_all_money);
        row(withdraw.findViewById(R.id.recycler_view), "套餐分成").performClick();
        idle();
        // All items are picked; unpicking the single 12.5 item leaves 0.00.
        assertEquals("￥0.00", text(withdraw, R.id.tv_money));
        tap(withdraw, R.id.tv_withdraw);
        assertEquals("请选择金额", toast());
        idle();
        assertTrue(none("api/screenwithdraw"));

        answer("api/docinvitelist", ok("[{\"id\":45,\"nickname\":\"李四\",\"ucode\":\"U45\",\"utype\":\"会员\",\"teammanagerstatus\":3}]"));
        // `TYPE_MY_TEAM` loads `docinvitelist` rather than the station's member list.
        HealthyTeamActivity team = start(HealthyTeamActivity.class, HealthyTeamActivity.createIntent(withdraw, HealthyTeamActivity.TYPE_MY_TEAM));
        waitShown(team, "用户身份：会员");
        assertEquals(View.GONE, row(team.findViewById(R.id.recycler_view), "李四").findViewById(R.id.tv_status_3).getVisibility());
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/docinvitelist")));
    }

    /** Taps {@code id} in the dialog on top, past its double-tap guard. */
    private void dialogTap(int id) {
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        // `lastClickTime` is reachable on `BaseDialog` without reflection; clearing it lets
        // consecutive dialog taps through.
        dialog.lastClickTime = 0;
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * The default pay method needs WeChat, so the dialog closes with a toast and no order. The
     * coin method sends pay type 8 with the package id 66. An error reply shows its message and no
     * success screen. A success reply leads to the order-info screen, whose code can be copied.
     */
    @Test
    public void j62_buyingTheMembershipEndsInWechatNotInstalledOrBalanceTooLowAndAPaidOrderShowsItsCode() throws Exception {
        user("");
        answer("api/otherviphome", ok("{\"pid\":66,\"vipid\":2,\"isvip\":false,\"imgurl\":\"\"}"));
        answer("api/getmybalance", ok("{\"money\":10,\"point\":\"0\"}"));
        BannerModel banner = new BannerModel();
        // Banner link type 34 opens the membership page.
        banner.linktype = 34;
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
        MedicalActivity medical = follow(MedicalActivity.class);
        sent("api/otherviphome");
        idle();

        tap(medical, R.id.bt_watch);
        assertEquals("未检测到安装微信", toast());
        tap(medical, R.id.bt_buy);
        Dialog choose = ShadowDialog.getLatestDialog();
        TextView coins = choose.findViewById(R.id.tv_last_zb);
        // A balance of 10 is shown with two decimals.
        waitFor(() -> coins.getText().toString().equals("10.00卓币"));
        assertEquals("10.00卓币", coins.getText().toString());
        // Paying with the pay method preselected in the dialog closes it and raises the
        // missing-WeChat toast without sending an order.
        dialogTap(R.id.bt_pay);
        assertFalse(choose.isShowing());
        assertEquals("未检测到安装微信", toast());
        idle();
        assertTrue(none("api/addviporder"));

        // A non-zero code with null data; its `msg` becomes the toast.
        answer("api/addviporder", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        tap(medical, R.id.bt_buy);
        dialogTap(R.id.ll_zb_pay);
        dialogTap(R.id.bt_pay);
        JSONObject order = json(sent("api/addviporder"));
        assertEquals("66", order.getString("id"));
        // The order id is the home's `pid` 66, sent as a string, and coin payment is pay type 8.
        assertEquals(8, order.getInt("paytype"));
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals("余额不足", toast());
        assertNull(started(MedicalPaySuccessActivity.class));

        // Clears the recorded requests, so the checks below see only the next attempt.
        requests.clear();
        answer("api/addviporder", ok("{\"paytype\":\"8\",\"rechargeresult\":{\"ordercode\":\"MV100\"}}"));
        answer("api/getotherviporderinfo", ok("{\"code\":\"YL-8866\",\"endopentime\":\"2027-12-01\"}"));
        tap(medical, R.id.bt_buy);
        dialogTap(R.id.ll_zb_pay);
        dialogTap(R.id.bt_pay);
        sent("api/addviporder");
        MedicalPaySuccessActivity success = follow(MedicalPaySuccessActivity.class);
        // The success screen asks for order info with the order code from `rechargeresult`.
        assertEquals("{\"ordercode\":\"MV100\"}", body(sent("api/getotherviporderinfo")));
        waitShown(success, "YL-8866");
        assertEquals("2027-12-01", text(success, R.id.tv_time));
        tap(success, R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) success.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the membership code on the system clipboard.
        assertEquals("YL-8866", clip.getText().toString());
    }

    /**
     * The latch from `holdAnswers` is counted down only after the page is finished and destroyed.
     * The home reply can therefore only arrive after teardown, and the test passes if settling
     * that late reply does not crash.
     */
    @Test
    public void j62_leavingTheMembershipPageBeforeItsHomeArrivesDoesNotCrash() {
        user("");
        answer("api/otherviphome", ok("{\"pid\":66,\"vipid\":2,\"isvip\":false,\"imgurl\":\"\"}"));
        CountDownLatch left = holdAnswers();
        BannerModel banner = new BannerModel();
        banner.linktype = 34;
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
        // A controller is used so the page can be taken through pause, stop and destroy by hand.
        ActivityController<MedicalActivity> medical = Robolectric.buildActivity(MedicalActivity.class, started(MedicalActivity.class)).setup();
        medical.get().finish();
        medical.pause().stop().destroy();
        left.countDown();
        sent("api/otherviphome");
        settle();
        assertTrue(medical.get().isDestroyed());
    }
}
