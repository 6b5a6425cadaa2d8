/*
 * Robolectric UI tests that drive the agent's event, study-card, promotion, channel, service and
 * application screens through real taps, then check the JSON bodies the app sent, the toasts it
 * showed and the screens it opened next. Each test logs a user in with user(), stages a server
 * reply for each path with answer() before the tap that triggers the request, starts or follows a
 * screen, and acts on it through the helpers. find() and tap() walk the visible view tree by exact
 * text, later() clears the fast-click guard so back-to-back taps are not swallowed, and count()
 * and bodies() scan the recorded requests by path prefix. picture(), qrPicture() and pick() hand
 * the album's result back to a screen, and qr() reads back the QR bitmap a dialog shows.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evrovia.app.activity.ActiveSignListActivity;
import evrovia.app.activity.ActiveSignUpListActivity;
import evrovia.app.activity.AgentActiveCreateActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.AgentActiveInfoActivity;
import evrovia.app.activity.AgentActiveListActivity;
import evrovia.app.activity.AgentActiveSignListActivity;
import evrovia.app.activity.AgentCenterActivity;
import evrovia.app.activity.AgentChannelActivity;
import evrovia.app.activity.AgentServiceActivity;
import evrovia.app.activity.AgentStudyCardActivity;
import evrovia.app.activity.AgentStudyCardAppendUserActivity;
import evrovia.app.activity.AgentStudyCardDonateActivity;
import evrovia.app.activity.AgentStudyCardInfoActivity;
import evrovia.app.activity.AgentStudyCardOpenActivity;
import evrovia.app.activity.AuditStatusActivity;
import evrovia.app.activity.CardSaleActivity;
import evrovia.app.activity.CardSaleCreateActivity;
import evrovia.app.activity.CardSaleScanResultActivity;
import evrovia.app.activity.ProxyApplyActivity;
import evrovia.app.activity.RichTextEditActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.activity.UploadBusinessLicenseActivity;
import evrovia.app.activity.UploadIdentityInfoActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;

/** J53-J57: the agent's events, study cards, card promotions, channel and service, and the agent application. */
public class AgentTest extends JobTest {

    /**
     * Upload-token reply whose fileid 5 reaches the app's later requests: the event test expects
     * coverimgfileid 5 and the application test expects licenseimg "5" after uploads that used
     * this token.
     */
    private static final String UPLOAD_TOKEN = ok("{\"credentials\":{\"TmpSecretId\":\"id\",\"TmpSecretKey\":\"key\","
            + "\"Token\":\"tk\"},\"fileid\":5,\"path\":\"c/1.jpg\",\"bucket\":\"b\"}");

    /** The server's user record for user 7 with the given fields added, fetched as the app does after login. */
    private void user(String fields) {
        // The fields string is spliced in after the referrer entry, so it must start with a comma
        // or be empty; for example ",\"isagent\":true" gives a record ending in
        // "\"referrer\":\"0\",\"isagent\":true}".
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\",\"referrer\":\"0\"" + fields + "}"));
        // The login comes first so that the fetch below runs as user 7.
        loggedIn("7");
        // A one-element array, because the callback lambda cannot assign to a local boolean; it
        // flips when the fetched record arrives.
        boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo(model -> done[0] = true);
        // Blocks until the fetch callback has run, so every screen started afterwards reads the
        // flags (isagent, safepwd, agentstatus and so on) from this record.
        waitFor(() -> done[0]);
    }

    /** A person's taps on one screen (or fragment) are further apart than its fast-click guard. */
    private static void later(Object screen) {
        // Picks the field from BaseActivity for activities and from BaseFragment for anything
        // else, so the argument must be a subclass of one of them. Writing 0 makes the next click
        // look far away from the last one.
        try {
            java.lang.reflect.Field last = (screen instanceof Activity ? BaseActivity.class : BaseFragment.class)
                    .getDeclaredField("lastClickTime");
            // setAccessible lets the write go through whatever access modifier the field has.
            last.setAccessible(true);
            last.setLong(screen, 0L);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once rather than letting later taps be
            // dropped by the guard without notice.
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search in child order that returns the first shown TextView, Button or EditText
     * whose whole text equals the given string; it returns null when nothing matches.
     */
    private static View find(View view, String text) {
        // isShown also checks every ancestor, so a GONE row or a hidden pager page and all of its
        // children are skipped, and text the user cannot see never counts as shown.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals needs the exact full text: "10张" matches a view showing exactly that, but
        // not one showing a longer line that contains it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
        // The assertion names the missing text in its message, so a failing tap says what it could
        // not find.
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // Climbs to the first clickable ancestor, so tapping a label inside a list row fires the
        // row's listener. The loop ends at the top view, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // This overload never calls later(), so two text taps on the same screen rely on the
        // fast-click guard already having lapsed.
        view.performClick();
        // Runs the work the click posted to the main looper before the test reads the result.
        idle();
    }

    private void tap(Activity activity, String text) {
        // Searches the activity's whole decor view, so text in the content area, the title bar or
        // anything else in the window can match.
        tap(activity.getWindow().getDecorView(), text);
    }

    private void tap(Activity activity, int id) {
        // Clears the activity's click guard before each id tap, so tapping the same button twice
        // in a row (release, fix a field, release again) registers both times.
        later(activity);
        // findViewById returns null for an id missing from the layout, and the click then throws a
        // NullPointerException.
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        // The cast also works for EditText and Button, since both extend TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // Same as above, but for a view inside a dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private boolean shows(Activity activity, String text) {
        // True only for a visible view with exactly this text; see find().
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view showing {@code text} in the dialog on top. */
    private void dialogTap(String text) {
        // The most recent dialog Robolectric saw; the assertion makes sure it is still open before
        // the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), text);
    }

    private static String toast() {
        // The latest toast stays the latest until another toast appears or ShadowToast.reset() is
        // called, so an unchanged toast can still match a later check; upload() resets it for that
        // reason.
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Parses the request body as a JSON object, so fields can be checked one at a time
        // whatever their order.
        return new JSONObject(body(request));
    }

    private int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests) {
            // Recorded paths start with "/"; substring(1) strips it so prefixes match the names
            // passed to answer(). For example "/api/updatestatus" becomes "api/updatestatus".
            // Prefix matching means "upload" counts every path that starts with "upload" but not
            // "api/getuploadtoken".
            if (request.getPath().substring(1).startsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** The bodies of every request the app sent to the path. */
    private List<String> bodies(String path) {
        // Bodies come back in the order the requests arrived, so callers that do not know the
        // order compare with containsAll.
        List<String> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).startsWith(path)) {
                out.add(body(request));
            }
        }
        return out;
    }

    /** A picture file a person might pick from the album. */
    private static File picture(String name) throws Exception {
        // Files live in the app's cache directory, and a file with the same name is overwritten,
        // so "id.png" is reused across uploads.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A blank 300×200 bitmap is enough, because the tests check the requests the upload makes,
        // not the picture's content.
        write(file, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        return file;
    }

    private static void write(File file, Bitmap bitmap) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The album (EasyPhotos) started for a result hands back the picked file. */
    private void pick(Activity activity, File file) {
        // The screen must already have started the album activity for a result; otherwise the
        // assertion fails.
        Intent album = started(EasyPhotosActivity.class);
        assertNotNull(album);
        ArrayList<Photo> photos = new ArrayList<>();
        // The Photo record always says 300×200 and image/png, whatever size the file really has,
        // including the 400×400 QR picture.
        photos.add(new Photo(Uri.fromFile(file), file.getPath(), 300, 200, 0, "image/png"));
        // Delivers the result under the key the album uses for its picked list, as if the user had
        // chosen this single file.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        idle();
    }

    /**
     * Builds one row of the event list. signupcount 3 and sparecount 27 give the "3 | 27" line the
     * first test asserts. status, state and issign vary per test and decide which entries the
     * row's menu offers (see menu()).
     */
    private static String event(int id, String title, int status, boolean state, boolean issign) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"address\":\"图书馆\",\"starttime\":\"2026-12-20 10:00\","
                + "\"status\":" + status + ",\"money\":0,\"signupcount\":3,\"sparecount\":27,\"state\":" + state
                + ",\"issign\":" + issign + "}";
    }

    @Test
    public void j53_anOrganiserCreatesAnEventWithCoverTimesAndRichTextAndPublishesIt() throws Exception {
        user(",\"isagent\":true,\"showactivity\":true");
        // One running event (status 3, not ended) is enough for the list to show its title.
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(5, "亲子读书会", 3, false, true) + "]}");
        AgentActiveListActivity list = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(list, "亲子读书会"));
        // The first page request asks for page 1 with 20 rows.
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/getagentactivitylist")));
        assertTrue(shown(list), shown(list).contains("已报名：3 | 剩余名额：27"));

        tap(list, R.id.tv_right_text);
        AgentActiveCreateActivity create = follow(AgentActiveCreateActivity.class);
        // Releasing an empty form checks the cover first, so the cover prompt appears before any
        // title check.
        tap(create, R.id.iv_release);
        assertEquals("请添加封面图片", toast());

        tap(create, R.id.iv_img);
        pick(create, picture("cover.png"));
        // Picking a picture starts a chooser whose wrapped EXTRA_INTENT carries the system crop
        // action. Its "output" extra is the file the app reads the cropped cover from.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent cropper = crop.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.camera.action.CROP", cropper.getAction());
        // A 750×422 bitmap is written to the crop output path, so the crop result below has a file
        // to upload.
        write(new File(((Uri) cropper.getParcelableExtra("output")).getPath()), Bitmap.createBitmap(750, 422, Bitmap.Config.ARGB_8888));
        // Both replies are staged before the crop result, because receiving that result starts the
        // token request and then the upload at once.
        answer("api/getuploadtoken", UPLOAD_TOKEN);
        answer("upload", "{\"code\":0,\"msg\":\"\",\"data\":\"https://img.example/cover.jpg\"}");
        // A null result intent: the app takes the crop from the output file it named, not from the
        // returned data.
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals("{\"ext\":\"jpg\"}", body(sent("api/getuploadtoken")));
        assertNotNull(sent("upload"));
        ImageView cover = create.findViewById(R.id.iv_img);
        // The cover view gets a drawable once the upload has finished; releasing earlier would
        // still report a missing cover.
        waitFor(() -> cover.getDrawable() != null);
        tap(create, R.id.iv_release);
        assertEquals("请填写标题", toast());

        ((EditText) create.findViewById(R.id.et_title)).setText("冬季亲子读书会");
        tap(create, R.id.tv_start_time);
        // Confirms the picker's default time. The two checks below pin the display format as
        // yyyy-MM-dd HH:mm with a suffix, while the request further down uses yyyy/MM/dd HH:mm:00.
        dialogTap("确定");
        tap(create, R.id.tv_end_time);
        dialogTap("确定");
        assertTrue(text(create, R.id.tv_start_time), text(create, R.id.tv_start_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d开始"));
        assertTrue(text(create, R.id.tv_end_time), text(create, R.id.tv_end_time).endsWith("结束"));
        ((EditText) create.findViewById(R.id.et_address)).setText("市图书馆三楼");
        ((EditText) create.findViewById(R.id.et_total_num)).setText("30");
        ((CheckBox) create.findViewById(R.id.cb_1)).setChecked(true);
        assertEquals(View.GONE, create.findViewById(R.id.ll_money).getVisibility());
        ((EditText) create.findViewById(R.id.et_owner_name)).setText("读书社");
        ((EditText) create.findViewById(R.id.et_active_author)).setText("王老师");
        ((EditText) create.findViewById(R.id.et_active_mobile)).setText("13800000000");
        // Each append adds one extra phone row. The request joins the main number and the extra
        // rows with commas: "13800000000,13900000000".
        tap(create, R.id.iv_mobile_append);
        ViewGroup extra = create.findViewById(R.id.ll_mobile_container);
        ((EditText) extra.getChildAt(0).findViewById(R.id.et_phone)).setText("13900000000");

        tap(create, R.id.tv_rich_text);
        RichTextEditActivity editor = follow(RichTextEditActivity.class);
        RecyclerView blocks = editor.findViewById(R.id.recycler_view);
        ((EditText) blocks.getChildAt(0).findViewById(R.id.edit_input)).setText("带孩子一起读冬天的故事");
        tap(editor, R.id.tv_right_text);
        // The editor's right-hand button both saves and closes the editor.
        assertTrue(editor.isFinishing());
        assertEquals("带孩子一起读冬天的故事\n", text(create, R.id.tv_rich_text));

        // The reply's data 77 is the id of the new event; the request itself carries id 0, which
        // marks it as a new event.
        answer("api/activityedit", ok("77"));
        tap(create, R.id.iv_release);
        JSONObject sentEvent = json(sent("api/activityedit"));
        assertEquals(0, sentEvent.getInt("id"));
        assertEquals("冬季亲子读书会", sentEvent.getString("title"));
        assertEquals(5, sentEvent.getInt("coverimgfileid"));
        assertTrue(sentEvent.getString("starttime").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:00"));
        assertTrue(sentEvent.getString("endtime").compareTo(sentEvent.getString("starttime")) > 0);
        assertEquals("市图书馆三楼", sentEvent.getString("address"));
        assertEquals("30", sentEvent.getString("limitcount"));
        // aclass 2 matches the cb_1 choice above, and limitcount and money go out as strings.
        assertEquals(2, sentEvent.getInt("aclass"));
        assertEquals("0", sentEvent.getString("money"));
        assertEquals("读书社", sentEvent.getString("sponsortitle"));
        assertEquals("王老师", sentEvent.getString("sponsorname"));
        assertEquals("13800000000,13900000000", sentEvent.getString("mobiles"));
        // activitydetail travels as a JSON array inside a string, one object per rich-text block.
        assertEquals("带孩子一起读冬天的故事", new JSONArray(sentEvent.getString("activitydetail")).getJSONObject(0).getString("text"));
        waitFor(create::isFinishing);
        assertEquals("发布成功", toast());
        // After publishing, the detail screen opens with the id the server returned (77) and type
        // 2.
        Intent detail = started(AgentActiveDetailActivity.class);
        assertEquals(77, detail.getIntExtra("id", 0));
        assertEquals(2, detail.getIntExtra("type", 0));
    }

    /** The QR code a dialog shows, read back. */
    private static String qr(ImageView view) throws Exception {
        // Only works when the ImageView holds a BitmapDrawable; any other drawable makes the cast
        // throw.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing binarises the luminance of the pixels and decodes them; if it finds no code,
        // decode throws and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Opens the "…" menu of the first event and taps its {@code index}th entry (the entries show icons only). */
    private Dialog menu(AgentActiveListActivity list, int index) {
        // Always opens the menu of the first row, so each test puts the event it works on first in
        // the list.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView entries = menu.findViewById(R.id.recycler_view);
        // Entries are picked by position because they show icons only. The tests show what each
        // position does: for a running event, 0 ends it (statetype 1); once ended, 0 restores it
        // (statetype 0); 1 opens the data screen for status 3 but the editor for status 5; 2 shows
        // the check-in QR; for a pending event (status 1), 0 asks before deleting it (statetype
        // 4).
        entries.getChildAt(index).performClick();
        idle();
        return menu;
    }

    @Test
    public void j53_theMenuEndsAndRestoresAnEventShowsItsCheckInQrAndDeletesAPendingOne() throws Exception {
        user(",\"isagent\":true,\"showactivity\":true");
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(5, "亲子读书会", 3, false, true) + "]}");
        AgentActiveListActivity list = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(list, "亲子读书会"));

        // The next list reply is staged before ending the event, so the refresh that follows shows
        // the ended title.
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(5, "亲子读书会（已结束）", 3, true, true) + "]}");
        Dialog end = menu(list, 0);
        assertEquals("{\"id\":5,\"statetype\":1}", body(sent("api/activeupdatestatus")));
        waitFor(() -> shows(list, "亲子读书会（已结束）"));
        // The menu dialog closes on its own once an entry is chosen.
        assertTrue(!end.isShowing());
        menu(list, 0);
        // The second status update restores the event; waitFor is needed because the request is
        // sent in the background.
        waitFor(() -> count("api/activeupdatestatus") == 2);
        assertEquals("{\"id\":5,\"statetype\":0}", body(sent("api/activeupdatestatus")));
        // Three list loads: the first one plus a refresh after each of the two updates.
        waitFor(() -> count("api/getagentactivitylist") == 3);

        menu(list, 2);
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        // The QR text carries scantype 4 and the event's id 5.
        assertEquals("https://scanurl.apphost.example/?scantype=4&activityid=5", qr(code.findViewById(R.id.iv_qr_code)));
        code.dismiss();

        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(6, "新年音乐会", 1, false, false) + "]}");
        // A second list screen with a pending event (status 1, issign false), so its first menu
        // entry becomes delete.
        AgentActiveListActivity again = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(again, "新年音乐会"));
        menu(again, 0);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " 删除后将无法查看，您确认删除此活动吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // settle() lets any background work finish, so the count below proves that cancelling sent
        // nothing: it is still the 2 updates from above.
        settle();
        assertEquals(2, count("api/activeupdatestatus"));
        menu(again, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> count("api/activeupdatestatus") == 3);
        assertEquals("{\"id\":6,\"statetype\":4}", body(sent("api/activeupdatestatus")));
        // Five list loads in all: the three from above, this screen's first load, and the refresh
        // after the delete.
        waitFor(() -> count("api/getagentactivitylist") == 5);
    }

    /**
     * A taller display, so the data screen and lists lay out more of their content for find() to
     * reach.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void j53_theEventDetailLeadsToTheRegistrantsAndCheckInsAndOneUsersTimeline() throws Exception {
        user(",\"isagent\":true,\"showactivity\":true");
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(5, "亲子读书会", 3, false, true) + "]}");
        answer("api/getactivitydata", ok("{\"baseinfo\":{\"mode\":2,\"status\":3,\"title\":\"亲子读书会\",\"address\":\"图书馆\"},"
                + "\"datainfo\":{\"viewsr\":120,\"collectsr\":8,\"signupcount\":3,\"signincount\":2,\"conversionrate\":2.5,"
                + "\"completionrate\":66.7}}"));
        AgentActiveListActivity list = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(list, "亲子读书会"));
        menu(list, 1);
        AgentActiveInfoActivity info = follow(AgentActiveInfoActivity.class);
        assertEquals("{\"id\":5}", body(sent("api/getactivitydata")));
        // The second tab's label appears only once the data has loaded; tapping it switches the
        // pager to page 1.
        waitFor(() -> "数据信息".equals(text(info, R.id.rb_2)));
        tap(info, R.id.rb_2);
        assertEquals(1, ((ViewPager) info.findViewById(R.id.view_pager)).getCurrentItem());
        String data = shown(info);
        // completionrate 66.7 is shown with a percent sign, and the view count 120 appears as a
        // plain number.
        assertTrue(data, data.contains("报名人数") && data.contains("120") && data.contains("66.7%")
                && data.contains("浏览量") && data.contains("完成率"));

        answer("api/signuplist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"userid\":42,\"name\":\"李妈妈\","
                + "\"mobile\":\"13700000000\",\"addtime\":\"2026-12-10 09:00\"}]}");
        // The registrant list asks for event 5, page 1, 20 rows.
        tap(info, R.id.ll_opera_info);
        ActiveSignUpListActivity registrants = follow(ActiveSignUpListActivity.class);
        assertEquals("{\"id\":5,\"pageindex\":1,\"pagesize\":20}", body(sent("api/signuplist")));
        waitFor(() -> shows(registrants, "李妈妈"));
        assertTrue(shows(registrants, "13700000000") && shows(registrants, "2026-12-10 09:00"));

        answer("api/getsignlist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"userid\":42,\"uname\":\"李妈妈\","
                + "\"mobile\":\"13700000000\",\"count\":2}]}");
        // The taps land in the pages' own click handlers, and each BaseFragment has its own guard,
        // which tap(activity, id) does not clear.
        for (Fragment page : info.getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment) {
                later(page);
            }
        }
        tap(info, R.id.ll_sign_info);
        ActiveSignListActivity checkIns = follow(ActiveSignListActivity.class);
        assertEquals("{\"id\":5,\"pageindex\":1,\"pagesize\":20}", body(sent("api/getsignlist")));
        waitFor(() -> shows(checkIns, "已签到2次"));

        // Check-in times are millisecond timestamps sent as strings, the second one an hour
        // (3600000 ms) after the first; each entry is labelled by its count.
        long day = 1781000000000L;
        answer("api/getusersignlist", ok("{\"status\":3,\"title\":\"亲子读书会\",\"signlist\":[{\"time\":\"" + day
                + "\",\"count\":\"1\",\"isperiod\":true},{\"time\":\"" + (day + 3600000) + "\",\"count\":\"2\",\"isperiod\":false}]}"));
        // Tapping the row by name opens that person's check-in timeline.
        tap(checkIns, "李妈妈");
        AgentActiveSignListActivity timeline = follow(AgentActiveSignListActivity.class);
        // The request sends userid as the string "42", even though the list gave it as the number
        // 42.
        assertEquals("{\"id\":5,\"userid\":\"42\",\"pageindex\":1,\"pagesize\":20}", body(sent("api/getusersignlist")));
        waitFor(() -> shows(timeline, "第2次签到"));
        assertTrue(shows(timeline, "第1次签到"));
        // Event status 3 is shown with the in-progress label asserted here.
        assertEquals("活动进行中", text(timeline, R.id.tv_active_status));
        assertEquals("亲子读书会", text(timeline, R.id.tv_active_title));
        assertEquals("已签到次数  2", text(timeline, R.id.tv_active_num));
    }

    private static String cards(int balance, String cardList) {
        // A card-list reply: the balance drives the remaining-count labels, and cardList is
        // spliced in between the brackets (empty gives no cards).
        return ok("{\"cardbalance\":" + balance + ",\"cardlist\":[" + cardList + "]}");
    }

    /**
     * One card with a vipday of 365, which the card screen shows as the yearly VIP label.
     */
    private static final String CARD = "{\"code\":\"SC1001\",\"password\":\"778899\",\"uname\":\"小帆\","
            + "\"addtime\":\"2026-12-01\",\"vipday\":365,\"status\":1}";

    @Test
    public void j54_fromTheMerchantHomeTheAgentOpensACardAndActivatesVipWithIt() throws Exception {
        user(",\"isagent\":true");
        answer("api/mystudycardpagelist", cards(5, CARD));
        answer("api/receivecardrecord", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"uname\":\"老王\",\"ucode\":\"U88\","
                + "\"number\":\"10\",\"addtime\":\"2026-11-30\"}]}");
        AgentCenterActivity home = start(AgentCenterActivity.class);
        assertEquals("小帆", text(home, R.id.tv_name));
        tap(home, R.id.tv_study_card);
        AgentStudyCardActivity wallet = follow(AgentStudyCardActivity.class);
        // A balance of 5 from cards(5, …) is shown as the remaining count on the wallet.
        waitFor(() -> "学习卡账户余额：5张".equals(text(wallet, R.id.tv_study_card_num)));
        assertEquals("代理商", text(wallet, R.id.tv_agent_type));
        assertTrue(shows(wallet, "收入") && shows(wallet, "转卡"));
        // The income record from the second reply shows its sender's name and its number, 10.
        waitFor(() -> shows(wallet, "收入-来自 老王"));
        assertTrue(shows(wallet, "10张"));

        tap(wallet, R.id.tv_open_study);
        AgentStudyCardOpenActivity pack = follow(AgentStudyCardOpenActivity.class);
        waitFor(() -> "余卡数量：5张".equals(text(pack, R.id.tv_last_num)));
        waitFor(() -> shows(pack, "分享"));
        List<String> lists = Arrays.asList("{\"parmtype\":1,\"pageindex\":1,\"PageSize\":20}", "{\"parmtype\":2,\"pageindex\":1,\"PageSize\":20}");
        // The open-card screen loads both lists (parmtype 1 and 2) with a capital-P PageSize key;
        // their order is not fixed, so containsAll is used.
        waitFor(() -> bodies("api/mystudycardpagelist").containsAll(lists));
        assertTrue(bodies("api/mystudycardpagelist").containsAll(lists));
        assertTrue(shows(pack, "账号：SC1001") && shows(pack, "密码：778899"));

        // The refreshed list (balance 4) and the open reply are staged before the tap, so the
        // screen shows 4 once opening succeeds.
        answer("api/mystudycardpagelist", cards(4, CARD));
        answer("api/openstudycard", ok("1"));
        tap(pack, R.id.tv_open);
        // The open button first shows a confirm dialog; no request goes out until the dialog is
        // confirmed.
        assertTrue(shows(pack, "已开卡"));
        dialogTap("确定");
        assertNotNull(sent("api/openstudycard"));
        waitFor(() -> "余卡数量：4张".equals(text(pack, R.id.tv_last_num)));

        RecyclerView opened = pack.findViewById(R.id.recycler_view);
        opened.getChildAt(0).findViewById(R.id.ll_bg).performClick();
        AgentStudyCardInfoActivity card = follow(AgentStudyCardInfoActivity.class);
        assertEquals("购买人：小帆", text(card, R.id.tv_info_1));
        assertEquals("VIP卡-年度会员", text(card, R.id.tv_vip_day));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_opera).getVisibility());
        tap(card, R.id.tv_open);
        // Staging the reply after opening the dialog is enough, because the activate request is
        // sent only on confirmation.
        answer("api/activatestudycard", ok("null"));
        dialogTap("确认");
        // Activation sends the card's own code and password.
        assertEquals("{\"code\":\"SC1001\",\"password\":\"778899\"}", body(sent("api/activatestudycard")));
        waitFor(card::isFinishing);
        assertEquals("开通成功", toast());
    }

    @Test
    public void j54_theAgentGivesCardsToAFriendFoundByMobileAndConfirmsWithThePayPassword() throws Exception {
        user(",\"isagent\":true,\"safepwd\":true");
        // An empty card list with balance 5: the donation screen needs only the count.
        answer("api/mystudycardpagelist", cards(5, ""));
        answer("api/transferrecordlist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"uname\":\"老李\",\"ucode\":\"U51\","
                + "\"number\":\"4\",\"addtime\":\"2026-11-20\"}]}");
        AgentStudyCardActivity wallet = start(AgentStudyCardActivity.class, AgentStudyCardActivity.newIntent(RuntimeEnvironment.getApplication()));
        // Switching to the transfer tab loads the record of cards given to friends.
        tap(wallet, "转卡");
        waitFor(() -> shows(wallet, "转赠给好友 老李"));
        assertTrue(shows(wallet, "赠送时间：2026-11-20"));
        tap(wallet, R.id.tv_donate_study);
        AgentStudyCardDonateActivity donate = follow(AgentStudyCardDonateActivity.class);
        waitFor(() -> "余卡：5张".equals(text(donate, R.id.tv_last_card_num)));
        EditText number = donate.findViewById(R.id.et_number);
        // 6 is more than the balance of 5, so the screen shows the limit toast and the error tip
        // and makes the send button unclickable; entering 2 makes it clickable again.
        number.setText("6");
        assertEquals("已超出余额数量", toast());
        assertEquals(View.VISIBLE, donate.findViewById(R.id.tv_error_tip).getVisibility());
        assertTrue(!donate.findViewById(R.id.tv_opera).isClickable());
        number.setText("2");
        assertTrue(donate.findViewById(R.id.tv_opera).isClickable());
        // Sending before a friend is chosen only shows a toast.
        tap(donate, R.id.tv_opera);
        assertEquals("未查询到有关账号", toast());

        tap(donate, R.id.tv_account);
        AgentStudyCardAppendUserActivity search = follow(AgentStudyCardAppendUserActivity.class);
        answer("api/infobycode", ok("{\"ucode\":\"U66\",\"id\":66,\"nickname\":\"小明\",\"mobile\":\"13600000000\"}"));
        ((EditText) search.findViewById(R.id.et_input)).setText("13600000000");
        assertEquals("{\"usercode\":\"13600000000\",\"type\":2}", body(sent("api/infobycode")));
        waitFor(() -> text(search, R.id.tv_user_account).startsWith("账号"));
        assertEquals("账号：U66\n手机号：13600000000", text(search, R.id.tv_user_account));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_friend_info).getVisibility());
        tap(search, R.id.ll_friend_info);
        assertTrue(search.isFinishing());
        // The chosen friend is shown on the donation screen with their id 66 as the invite code,
        // not their ucode.
        assertEquals("小明\n邀请码：66", text(donate, R.id.tv_user_nick));

        tap(donate, R.id.tv_opera);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog starts at the count typed on the screen (2); plus raises it to 3,
        // still within the balance of 5.
        assertEquals("2", text(confirm, R.id.tv_num));
        confirm.findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals("3", text(confirm, R.id.tv_num));
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        // safepwd is true, so confirming opens a pay-password dialog that repeats the count.
        assertEquals("确定给好友赠送3张学习卡", text(password, R.id.tv_desc));
        ((EditText) password.findViewById(R.id.et_input)).setText("123456");
        answer("api/transferstudycard", ok("1"));
        answer("api/mystudycardpagelist", cards(2, ""));
        password.findViewById(R.id.tv_confirm).performClick();
        // The friend's ucode, the count as a string and the pay password go out together.
        assertEquals("{\"ucode\":\"U66\",\"num\":\"3\",\"paypwd\":\"123456\"}", body(sent("api/transferstudycard")));
        waitFor(() -> !password.isShowing());
        // The success dialog names the friend's nickname and the count given.
        assertEquals("您已成功给好友@小明赠送3张学习卡", text(ShadowDialog.getLatestDialog(), R.id.tv_desc));
        waitFor(() -> "余卡：2张".equals(text(donate, R.id.tv_last_card_num)));
    }

    private static String promotion(int id, String title, int status) {
        // A promotion row whose id, title and status vary. Status 2 shows as running and status 1
        // as not started; number 12 is the sold count asserted below.
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"status\":" + status + ",\"year\":2026,\"date\":\"12-12\","
                + "\"amount\":50,\"number\":12,\"usercount\":9,\"profit\":60.5,\"starttime\":\"12-12 10:00\",\"endtime\":\"\"}";
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void j55_theAgentCreatesAPromotionShelvesItAndShowsItsQr() throws Exception {
        user(",\"isagent\":true,\"promotionstudycard\":true,\"annualcardnums\":8");
        // The base QR link the app reads from preferences; the promotion QR appends "&id=" and the
        // promotion id.
        SpUtil.putValue("studycardurl", "https://apphost.example/h5/studycard?scantype=6");
        answer("api/promotioncardlist", ok("{\"studycardcount\":8,\"promotioncount\":2,\"totalprofit\":60.5,\"list\":["
                + promotion(12, "双十二促销", 2) + "," + promotion(13, "元旦促销", 1) + "]}"));
        CardSaleActivity sales = start(CardSaleActivity.class, CardSaleActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(sales, "双十二促销"));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/promotioncardlist")));
        // The summary counters put the value and its label on two lines.
        assertEquals("8\n余卡数量", text(sales, R.id.tv_count_1));
        assertEquals("60.5\n促销收益", text(sales, R.id.tv_count_3));
        assertTrue(shown(sales), shows(sales, "进行中") && shows(sales, "未开始") && shows(sales, "销卡数量：12"));

        // Only the not-started row (id 13) offers shelving; it is sent as statustype 1, and the
        // list reloads afterwards.
        tap(sales, "上架");
        assertEquals("{\"id\":13,\"statustype\":1}", body(sent("api/updatestatus")));
        waitFor(() -> count("api/promotioncardlist") == 2);
        assertEquals("操作完成", toast());
        // The running row (id 12) offers unshelving, which is sent as statustype 0.
        tap(sales, "下架");
        waitFor(() -> count("api/updatestatus") == 2);
        assertEquals("{\"id\":12,\"statustype\":0}", body(sent("api/updatestatus")));

        tap(sales, "二维码");
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("https://apphost.example/h5/studycard?scantype=6&id=12", qr(code.findViewById(R.id.iv_qr_code)));
        code.dismiss();

        tap(sales, R.id.iv_right_icon);
        CardSaleCreateActivity create = follow(CardSaleCreateActivity.class);
        // The remaining count 8 comes from the user record's annualcardnums.
        assertEquals("360学习卡剩余：8 张", text(create, R.id.tv_last_count));
        tap(create, R.id.tv_save);
        assertEquals("请输入本次促销数量上限", toast());
        EditText amount = create.findViewById(R.id.et_count);
        // The checks run in order: missing amount, then an amount under 1 (which also resets the
        // field to "1"), then the missing price.
        amount.setText("0");
        tap(create, R.id.tv_save);
        assertEquals("最小促销数量为1张", toast());
        assertEquals("1", amount.getText().toString());
        amount.setText("20");
        tap(create, R.id.tv_save);
        assertEquals("请输入本次促销学习卡价格", toast());
        ((EditText) create.findViewById(R.id.et_price)).setText("199");
        ((EditText) create.findViewById(R.id.et_name)).setText("寒假促销");
        tap(create, R.id.tv_start_time);
        // The time picker comes from a library layout, so its confirm button is looked up by that
        // library's id.
        ShadowDialog.getLatestDialog().findViewById(com.daltadex.ztlibrary.R.id.tv_confirm).performClick();
        String start = text(create, R.id.tv_start_time);
        // The default start time is in the current year; the request must send exactly the text
        // shown.
        assertTrue(start, start.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));
        answer("api/createpromotioncard", ok("1"));
        tap(create, R.id.tv_save);
        JSONObject sale = json(sent("api/createpromotioncard"));
        assertEquals("寒假促销", sale.getString("title"));
        assertEquals("20", sale.getString("amount"));
        assertEquals("199", sale.getString("price"));
        assertEquals(start, sale.getString("starttimestr"));
        waitFor(create::isFinishing);
        assertEquals("创建成功", toast());
    }

    /** A picture of a QR code holding {@code text}, as a person has it in the album. */
    private static File qrPicture(String text) throws Exception {
        // QRCodeWriter returns a 400×400 module matrix, and each cell is copied to one pixel in
        // black or white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The fixed name "qr.png" means each call replaces the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        write(file, bitmap);
        return file;
    }

    /** Scans {@code text} from an album picture on the scan screen. */
    private void scan(ScanCodeActivity scan, String text) throws Exception {
        // Granting the storage permissions first keeps the album path from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(scan, "相册");
        pick(scan, qrPicture(text));
    }

    @Test
    public void j55_aBuyerScansThePromotionQrAndPayingEndsInNotInstalledOrBalanceTooLow() throws Exception {
        user("");
        answer("api/getpromotionstudycard/12", ok("{\"title\":\"双十二促销\",\"price\":10.5,\"amount\":3,"
                + "\"starttime\":\"2026-12-12\",\"endtime\":\"2026-12-31\",\"status\":2}"));
        answer("api/getmybalance", ok("{\"money\":5,\"point\":\"0\"}"));
        // A scantype 6 link with id 12 opens the buy screen for promotion 12.
        scan(start(ScanCodeActivity.class), "https://apphost.example/h5/studycard?scantype=6&id=12");
        CardSaleScanResultActivity buy = follow(CardSaleScanResultActivity.class);
        // The price, the limit (amount 3) and both dates show once the promotion reply is in; the
        // balance reply fills the coin label.
        waitFor(() -> "每张仅售：￥10.5".equals(text(buy, R.id.tv_money)));
        assertEquals("{\"id\":12}", body(sent("api/getpromotionstudycard/12")));
        assertEquals("限量：3张", text(buy, R.id.tv_count));
        assertEquals("活动时间：2026-12-12 至 2026-12-31", text(buy, R.id.tv_date));
        waitFor(() -> "5卓币".equals(text(buy, R.id.tv_zb_money)));

        tap(buy, R.id.iv_add);
        // Plus takes the count from 1 to 2, so the price is 2 × 10.5 = 21.
        assertEquals("￥21", text(buy, R.id.tv_pay_money));
        tap(buy, R.id.iv_add);
        tap(buy, R.id.iv_add);
        // A third plus reaches the limit of 3, and one more is refused with a toast, leaving the
        // count at 3.
        assertEquals("已经是最大数量", toast());
        assertEquals("3", ((EditText) buy.findViewById(R.id.et_count)).getText().toString());

        tap(buy, R.id.tv_pay);
        // Without WeChat installed, paying only shows a toast and sends no pay request.
        assertEquals("未检测到安装微信", toast());
        assertEquals(0, count("api/paystudycard"));

        ((CheckBox) buy.findViewById(R.id.cb_zhuobi)).setChecked(true);
        // Paying with coins shows the amount in coins: 3 × 10.5 = 31.5.
        assertEquals("31.5卓币", text(buy, R.id.tv_pay_money));
        answer("api/paystudycard", "{\"code\":19001,\"msg\":\"余额不足\",\"data\":null}");
        tap(buy, R.id.tv_pay);
        // Coin payment sends paytype 8 with wechatpaytype 3 and the chosen count of 3.
        assertEquals("{\"id\":12,\"number\":3,\"paytype\":8,\"wechatpaytype\":3}", body(sent("api/paystudycard")));
        // A non-zero code makes the app toast the server's msg and keep the screen open.
        waitFor(() -> "余额不足".equals(toast()));
        assertTrue(!buy.isFinishing());
    }

    @Test
    public void j56_theChannelListsDownlinesAndUsersAndBindsAReferrerByScan() throws Exception {
        user(",\"isagent\":true");
        answer("api/myreferrerlist", "{\"code\":0,\"msg\":\"\",\"count\":2,\"data\":[{\"userid\":42,\"realname\":\"张三\","
                + "\"addtime\":\"2026-10-01\"},{\"userid\":43,\"realname\":\"李四\",\"addtime\":\"2026-10-02\"}]}");
        answer("api/getreferrerinfo", ok("null"));
        AgentChannelActivity channel = start(AgentChannelActivity.class, AgentChannelActivity.newIntent(RuntimeEnvironment.getApplication()));
        // An agent sees all three tabs; an ordinary user does not see the agent tab (see the last
        // test).
        assertTrue(shows(channel, "代理商") && shows(channel, "普通用户") && shows(channel, "推荐人"));
        waitFor(() -> shows(channel, "张三"));
        // The first row shows userid 42 as its promotion code, and the reply count 2 as the number
        // of users.
        assertTrue(shows(channel, "推广码：42") && shows(channel, "2位用户"));
        List<String> lists = Arrays.asList("{\"parmtype\":1,\"pageindex\":1,\"PageSize\":20}", "{\"parmtype\":2,\"pageindex\":1,\"PageSize\":20}");
        waitFor(() -> bodies("api/myreferrerlist").containsAll(lists));
        // Both tab lists load: parmtype 1 for the agent tab and parmtype 2 for users, the only one
        // an ordinary user gets.
        assertTrue(bodies("api/myreferrerlist").containsAll(lists));

        tap(channel, "推荐人");
        // The referrer tab asks about id 0; a null reply shows the no-referrer layout with scan
        // and code entry.
        assertEquals("{\"id\":0}", body(sent("api/getreferrerinfo")));
        waitFor(() -> channel.findViewById(R.id.ll_layout_2).isShown());
        tap(channel, R.id.tv_scan_code);
        // Starting the scan closes the channel screen.
        assertTrue(channel.isFinishing());
        ScanCodeActivity scanner = follow(ScanCodeActivity.class);
        answer("api/otheruserinfo/88", ok("{\"id\":\"88\",\"nickname\":\"推荐官\",\"headurl\":\"\"}"));
        // A scantype 2 link carrying tid 88 makes the scanner look up user 88 and offer to bind
        // them.
        scan(scanner, "https://apphost.example/invite?scantype=2&tid=88");
        assertNotNull(sent("api/otheruserinfo/88"));
        // The lookup reply arrives in the background, so the test waits for the bind dialog to
        // appear.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("是否需要绑定“推荐官”为推荐人", text(bind, R.id.tv_des));
        assertEquals("邀请码：88", text(bind, R.id.tv_invate_code));
        answer("api/binduser/88", ok("null"));
        bind.findViewById(R.id.tv_sure).performClick();
        // Binding sends an empty JSON object; the referrer id is only in the path.
        assertEquals("{}", body(sent("api/binduser/88")));
        waitFor(scanner::isFinishing);
        assertEquals("绑定成功", toast());
    }

    @Test
    public void j56_theDedicatedServiceShowsTheContactsAndDialsThem() throws Exception {
        user(",\"isagent\":true,\"showcustomer\":true");
        // Empty mobile and realname make the screen fall back to defaultmobile and to a generic
        // name line.
        answer("api/getcustomer", ok("{\"id\":3,\"mobile\":\"\",\"defaultmobile\":\"400-100-2000\",\"realname\":\"\"}"));
        answer("api/getdailiinfo", ok("{\"dailiname\":\"华东代理\",\"company\":\"上海分部\",\"dlmobile\":\"021-5555-0000\"}"));
        AgentServiceActivity service = start(AgentServiceActivity.class, AgentServiceActivity.newIntent(RuntimeEnvironment.getApplication()));
        // The fallback number is shown with an added suffix, while the dial intent uses the bare
        // number.
        waitFor(() -> "400-100-2000（转市场部）".equals(text(service, R.id.tv_service_mobile)));
        assertEquals("尚未指定专属客服，业务问题可咨询", text(service, R.id.tv_service_name));
        waitFor(() -> "代理名称：华东代理".equals(text(service, R.id.tv_agent_name)));
        assertEquals("区域机构：上海分部", text(service, R.id.tv_area_name));

        tap(service, R.id.tv_service_mobile);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer, and the dashes are removed: "400-100-2000" becomes
        // "tel:4001002000".
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001002000", dial.getDataString());
        tap(service, R.id.tv_agent_name);
        assertEquals("tel:02155550000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** The agent-application banner (link type 11) tapped on the home page. */
    private void agentBanner() {
        BannerModel banner = new BannerModel();
        // Link type 11 sends the user into the agent application, and where it lands depends on
        // agentstatus: 0 opens the application form, 3 the review status screen.
        banner.linktype = 11;
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
    }

    /** Types into the field as the keyboard does: into the text already there. */
    private static void type(EditText field, String text) {
        // Appending to the existing Editable changes the text the way a keyboard does, so the
        // field's text watchers fire for the new characters.
        field.getText().append(text);
    }

    /** Picks a photo for an upload that answers {@code url}, and waits for the app to take it. */
    private void upload(Activity activity, String url) throws Exception {
        answer("upload", "{\"code\":0,\"msg\":\"\",\"data\":\"" + url + "\"}");
        // The count taken before the pick lets the wait tell this upload apart from earlier ones.
        int before = count("upload");
        pick(activity, picture("id.png"));
        // The wait needs both a new upload request and the success toast.
        waitFor(() -> count("upload") > before && "图片上传成功".equals(toast()));
        // Clears the success toast, so the next upload's wait cannot pass on the old one.
        ShadowToast.reset();
    }

    @Test
    public void j57_anAgentApplicationGoesFromIdentityThroughIdPhotosAndLicenceToReview() throws Exception {
        user(",\"agentstatus\":0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        agentBanner();
        ProxyApplyActivity apply = follow(ProxyApplyActivity.class);
        Button next = apply.findViewById(R.id.bt_next);
        ((EditText) apply.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) apply.findViewById(R.id.et_id_code)).setText("310101199001011234");
        ((MobileInputText) apply.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        // Next stays disabled until the verification code is filled in.
        assertTrue(!next.isEnabled());
        answer("api/serversms", ok("null"));
        tap(apply, R.id.bt_verification_code);
        assertEquals("{\"phone\":\"13800000000\"}", body(sent("api/serversms")));
        Button codeButton = apply.findViewById(R.id.bt_verification_code);
        // After sending, the code button counts down as "<n>s" and stays disabled.
        waitFor(() -> codeButton.getText().toString().matches("\\d+s"));
        assertTrue(codeButton.getText().toString(), !codeButton.isEnabled() && codeButton.getText().toString().matches("\\d+s"));
        ((EditText) apply.findViewById(R.id.et_auth_code)).setText("123456");
        assertTrue(next.isEnabled());
        answer("api/smscheck", ok("null"));
        tap(apply, R.id.bt_next);
        // The check sends the phone and code; this code is sent again later as vcode in the
        // application.
        assertEquals("{\"phone\":\"13800000000\",\"code\":\"123456\"}", body(sent("api/smscheck")));

        UploadIdentityInfoActivity identity = follow(UploadIdentityInfoActivity.class);
        tap(identity, R.id.bt_next);
        // Next with no photos only shows the front-photo prompt.
        assertEquals("请上传身份证正面照", toast());
        // A token answer that does not parse fails the upload, and the page says so.
        answer("api/getuploadtoken", "{");
        tap(identity, R.id.iv_identity_1);
        pick(identity, picture("id.png"));
        // The failure toast appears and the front slot's loading view is hidden again, so the slot
        // can be tapped a second time.
        waitFor(() -> "图片上传失败，请重新上传".equals(toast()));
        assertEquals("图片上传失败，请重新上传", toast());
        assertEquals(View.GONE, identity.findViewById(R.id.rl_loading_1).getVisibility());
        answer("api/getuploadtoken", UPLOAD_TOKEN);
        tap(identity, R.id.iv_identity_1);
        upload(identity, "https://img.example/id-front.jpg");
        // Only the front photo is in, so next stays disabled until the back photo is uploaded too.
        assertTrue(!identity.findViewById(R.id.bt_next).isEnabled());
        tap(identity, R.id.iv_identity_2);
        upload(identity, "https://img.example/id-back.jpg");
        assertTrue(identity.findViewById(R.id.bt_next).isEnabled());
        tap(identity, R.id.bt_next);

        UploadBusinessLicenseActivity licence = follow(UploadBusinessLicenseActivity.class);
        tap(licence, R.id.iv_business_license);
        upload(licence, "https://img.example/licence.jpg");
        type(licence.findViewById(R.id.et_company_name), "上海芳华教育");
        // The company name alone is not enough; the credit code must be typed as well before
        // confirm is enabled.
        assertTrue(!licence.findViewById(R.id.bt_confirm).isEnabled());
        type(licence.findViewById(R.id.et_credit_code), "91310000MA1FL00000");
        assertTrue(licence.findViewById(R.id.bt_confirm).isEnabled());
        answer("api/applyagency", ok("null"));
        tap(licence, R.id.bt_confirm);
        JSONObject application = json(sent("api/applyagency"));
        assertEquals("王芳", application.getString("realname"));
        assertEquals("310101199001011234", application.getString("idcard"));
        assertEquals("13800000000", application.getString("mobile"));
        assertEquals("123456", application.getString("vcode"));
        // The ID photos go out as the URLs the upload returned, while the licence goes out as the
        // token's fileid 5.
        assertEquals("https://img.example/id-front.jpg", application.getString("idcardfimg"));
        assertEquals("https://img.example/id-back.jpg", application.getString("idcardrimg"));
        assertEquals("5", application.getString("licenseimg"));
        assertEquals("91310000MA1FL00000", application.getString("licensecode"));
        assertEquals("上海芳华教育", application.getString("company"));
        AuditStatusActivity status = follow(AuditStatusActivity.class);
        // Submitting closes all three application screens and opens the review screen in its
        // waiting state, with the call option.
        assertTrue(licence.isFinishing() && identity.isFinishing() && apply.isFinishing());
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_audit_wait).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_call).getVisibility());
    }

    @Test
    public void j57_theBannerShowsAReviewedApplicationsStatusAndARejectedOneCanReapply() throws Exception {
        user(",\"agentstatus\":3");
        agentBanner();
        // For agentstatus 3 the banner opens the review screen with status 3 and from 1.
        Intent review = started(AuditStatusActivity.class);
        assertEquals(3, review.getIntExtra("status", 0));
        assertEquals(1, review.getIntExtra("from", 0));
        AuditStatusActivity status = start(AuditStatusActivity.class, review);
        // Status 3 shows the failure layout, whose reapply button closes it and opens the
        // application form again.
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_audit_failure).getVisibility());
        tap(status, R.id.bt_reapply);
        assertTrue(status.isFinishing());
        assertNotNull(started(ProxyApplyActivity.class));
    }

    @Test
    public void j53_editingLoadsTheEventItsPreviewCarriesTheFormAndAPaidEventAtZeroIsSentAsFree() throws Exception {
        user(",\"isagent\":true,\"showactivity\":true");
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(6, "新年音乐会", 5, false, false) + "]}");
        // Four sponsor numbers, but the form shows only two extra rows, and both the preview and
        // the request carry the first three.
        answer("api/getactivity", ok("{\"id\":6,\"title\":\"新年音乐会\",\"coverimgfileid\":9,\"coverimgfileurl\":\"\","
                + "\"starttime\":\"2027/01/01 19:00:00\",\"endtime\":\"2027/01/01 21:00:00\",\"address\":\"大剧院\",\"limitcount\":100,"
                + "\"islimit\":true,\"aclass\":3,\"money\":50,\"issign\":true,\"state\":true,\"oranizer\":{\"sponsortitle\":\"乐团\","
                + "\"sponsorname\":\"赵老师\",\"sponsormobiles\":\"111,222,333,444\"},\"activitydetail\":[{\"text\":\"曲目\",\"img\":\"\"},"
                + "{\"text\":\"\",\"img\":\"https://img.example/p.jpg\"}]}"));
        AgentActiveListActivity list = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(list, "新年音乐会"));
        menu(list, 1);
        AgentActiveCreateActivity edit = follow(AgentActiveCreateActivity.class);
        assertEquals("{\"id\":6}", body(sent("api/getactivity")));
        waitFor(() -> "新年音乐会".equals(text(edit, R.id.et_title)));
        assertEquals("2027/01/01 19:00:00开始", text(edit, R.id.tv_start_time));
        // Each rich-text block is summarised on its own line, and an image block is shown as a
        // placeholder.
        assertEquals("曲目\n[图片]\n", text(edit, R.id.tv_rich_text));
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_2)).isChecked());
        // aclass 3 checks cb_2, and the fee 50 is shown as "50.0".
        assertEquals("50.0", text(edit, R.id.et_money));
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.ll_mobile_container)).getChildCount());

        tap(edit, R.id.iv_preview);
        // The preview receives the form as a JSON string extra, with aclass 3 and money 50.0 taken
        // from the form.
        JSONObject preview = new JSONObject(started(AgentActiveDetailActivity.class).getStringExtra("json"));
        assertEquals("新年音乐会", preview.getString("title"));
        assertEquals(3, preview.getInt("aclass"));
        assertEquals(50.0, preview.getDouble("money"), 0);
        assertEquals("111,222,333", preview.getJSONObject("oranizer").getString("sponsormobiles"));

        ((EditText) edit.findViewById(R.id.et_money)).setText("0");
        answer("api/activityedit", ok("6"));
        tap(edit, R.id.iv_release);
        JSONObject sentEvent = json(sent("api/activityedit"));
        assertEquals(6, sentEvent.getInt("id"));
        assertEquals(9, sentEvent.getInt("coverimgfileid"));
        assertEquals(2, sentEvent.getInt("aclass"));
        assertEquals("0", sentEvent.getString("money"));
        assertEquals("100", sentEvent.getString("limitcount"));
        assertTrue(sentEvent.getBoolean("islimit") && sentEvent.getBoolean("issign"));
        assertEquals("111,222,333", sentEvent.getString("mobiles"));
        waitFor(edit::isFinishing);
    }

    @Test
    public void j53_aPaidEventWhoseFeeIsOnlyADotIsRefusedWithoutSending() throws Exception {
        user(",\"isagent\":true,\"showactivity\":true");
        answer("api/getagentactivitylist", "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[" + event(6, "新年音乐会", 5, false, false) + "]}");
        answer("api/getactivity", ok("{\"id\":6,\"title\":\"新年音乐会\",\"coverimgfileid\":9,\"coverimgfileurl\":\"\","
                + "\"starttime\":\"2027/01/01 19:00:00\",\"endtime\":\"2027/01/01 21:00:00\",\"address\":\"大剧院\",\"limitcount\":100,"
                + "\"islimit\":true,\"aclass\":3,\"money\":50,\"issign\":true,\"state\":true,\"activitydetail\":[{\"text\":\"曲目\",\"img\":\"\"}]}"));
        AgentActiveListActivity list = start(AgentActiveListActivity.class, AgentActiveListActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(list, "新年音乐会"));
        menu(list, 1);
        AgentActiveCreateActivity edit = follow(AgentActiveCreateActivity.class);
        waitFor(() -> "50.0".equals(text(edit, R.id.et_money)));
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_2)).isChecked());

        ((EditText) edit.findViewById(R.id.et_money)).setText(".");
        answer("api/activityedit", ok("6"));
        tap(edit, R.id.iv_preview);
        assertEquals("请检查活动费用", toast());
        tap(edit, R.id.iv_release);
        assertEquals("请检查活动费用", toast());
        // settle() before the count, so a request still on its way would also be caught.
        settle();
        assertEquals(0, count("api/activityedit"));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void j54_theGiftCountStaysBetweenOneAndTheBalanceAndWithoutAPayPasswordGoesOutAtOnce() throws Exception {
        // safepwd false: confirming the gift sends it straight away, with no pay-password dialog
        // and no paypwd field.
        user(",\"isagent\":true,\"safepwd\":false");
        answer("api/mystudycardpagelist", cards(2, ""));
        AgentStudyCardDonateActivity donate = start(AgentStudyCardDonateActivity.class,
                AgentStudyCardDonateActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> "余卡：2张".equals(text(donate, R.id.tv_last_card_num)));
        ((EditText) donate.findViewById(R.id.et_number)).setText("1");
        tap(donate, R.id.tv_account);
        AgentStudyCardAppendUserActivity search = follow(AgentStudyCardAppendUserActivity.class);
        tap(search, R.id.tv_input_type);
        tap(search, R.id.tv_input_type_invite);
        assertEquals("搜索邀请码", text(search, R.id.tv_input_type));
        // Switching the search type sends nothing on its own; only typing starts a search.
        assertEquals(0, count("api/infobycode"));
        answer("api/infobycode", ok("{\"ucode\":\"U66\",\"id\":6688,\"nickname\":\"小明\",\"mobile\":\"13600000000\"}"));
        ((EditText) search.findViewById(R.id.et_input)).setText("6688");
        // Invite-code searches use type 3.
        assertEquals("{\"usercode\":\"6688\",\"type\":3}", body(sent("api/infobycode")));
        waitFor(() -> text(search, R.id.tv_user_account).startsWith("账号"));
        tap(search, R.id.ll_friend_info);

        tap(donate, R.id.tv_opera);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("好友昵称：小明", text(confirm, R.id.tv_user_nick));
        // Minus at 1 shows a toast and keeps the count at 1.
        confirm.findViewById(R.id.iv_subtraction).performClick();
        idle();
        assertEquals("最少转送1个", toast());
        confirm.findViewById(R.id.iv_add).performClick();
        idle();
        confirm.findViewById(R.id.iv_add).performClick();
        idle();
        // The balance is 2, so the second plus is refused and the count stays at 2.
        assertEquals("已超出余卡上限", toast());
        assertEquals("2", text(confirm, R.id.tv_num));
        answer("api/transferstudycard", ok("1"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Without a pay password the body holds only ucode and num.
        assertEquals("{\"ucode\":\"U66\",\"num\":\"2\"}", body(sent("api/transferstudycard")));
        // The success dialog replaces the confirm dialog; waiting for a new latest dialog catches
        // the moment it appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals("您已成功给好友@小明赠送2张学习卡", text(ShadowDialog.getLatestDialog(), R.id.tv_desc));
    }

    @Test
    public void j55_theBuyersCountStaysBetweenOneAndTheLimitAndPayingNeedsAMethod() throws Exception {
        user("");
        answer("api/getpromotionstudycard/12", ok("{\"title\":\"双十二促销\",\"price\":10.5,\"amount\":3,"
                + "\"starttime\":\"2026-12-12\",\"endtime\":\"\",\"status\":2}"));
        answer("api/getmybalance", ok("{\"money\":5,\"point\":\"0\"}"));
        CardSaleScanResultActivity buy = start(CardSaleScanResultActivity.class,
                CardSaleScanResultActivity.createIntent(RuntimeEnvironment.getApplication(), 12));
        // An empty endtime makes the date line show only the start date.
        waitFor(() -> "开始时间：2026-12-12".equals(text(buy, R.id.tv_date)));
        tap(buy, R.id.iv_reduction);
        assertEquals("最小抢购1张", toast());
        EditText count = buy.findViewById(R.id.et_count);
        count.setText("9");
        // Typing 9 is clamped to the limit of 3 at once, and the price follows: 3 × 10.5 = 31.5.
        assertEquals("3", count.getText().toString());
        assertEquals("￥31.5", text(buy, R.id.tv_pay_money));
        CheckBox coins = buy.findViewById(R.id.cb_zhuobi);
        coins.setChecked(true);
        // Turning coins on and then off leaves no payment method chosen, so paying only shows a
        // toast and sends no request.
        coins.setChecked(false);
        tap(buy, R.id.tv_pay);
        assertEquals("请选择支付方式", toast());
        assertEquals(0, count("api/paystudycard"));
    }

    @Test
    public void j56_anOrdinaryUserSeesUsersAndTheReferrerTabAndBindsAReferrerByCode() throws Exception {
        user(",\"isagent\":false");
        answer("api/myreferrerlist", "{\"code\":0,\"msg\":\"\",\"count\":0,\"data\":[]}");
        answer("api/getreferrerinfo", ok("null"));
        AgentChannelActivity channel = start(AgentChannelActivity.class, AgentChannelActivity.newIntent(RuntimeEnvironment.getApplication()));
        // A non-agent gets no agent tab, so only the user list (parmtype 2) is requested, and its
        // empty reply shows the no-users placeholder.
        assertTrue(!shows(channel, "代理商") && shows(channel, "普通用户") && shows(channel, "推荐人"));
        waitFor(() -> shows(channel, "暂无用户"));
        assertEquals(Arrays.asList("{\"parmtype\":2,\"pageindex\":1,\"PageSize\":20}"), bodies("api/myreferrerlist"));

        tap(channel, "推荐人");
        waitFor(() -> channel.findViewById(R.id.ll_layout_2).isShown());
        tap(channel, R.id.tv_input_code);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_input)).setText(" 8866 ");
        answer("api/binduser/8866", ok("null"));
        code.findViewById(R.id.tv_right_text).performClick();
        assertNotNull(sent("api/binduser/8866"));
        // Binding by code closes the channel screen and shows the bound toast.
        waitFor(channel::isFinishing);
        assertEquals("绑定成功", toast());
    }
}
