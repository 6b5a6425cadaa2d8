/*
 * Drives the app's push receiver and its in-app update flow under Robolectric, with the test
 * server answering the API. The push tests find the receiver through the manifest and feed it
 * CustomMessage and NotificationMessage objects. They then check the notification posted under id
 * 1, the activity its content intent starts, and the "jpush" alias, which follows login and
 * logout. The update tests answer the upgrade check with version 9.0.0 and a small APK body. They
 * follow either the dialog or the silent wifi download to the install intent, and read the APK
 * back through the app's FileProvider.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import evrovia.app.activity.ClockInActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MedicalActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.SetActivity;
import evrovia.app.dialog.UpdateDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.ZXFileProvider;

/** J64 (push) and J65 (in-app update). */
public class PushUpdateTest extends JobTest {

    /**
     * Shorthand for the Robolectric application; every helper and test in this class reaches the
     * context through it.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The receiver the manifest names for JPush's messages, made as the SDK makes it. */
    private static JPushMessageReceiver pushReceiver() throws Exception {
        // Exactly one manifest receiver in this package must accept JPush's message action; none
        // or two fail the assertion below.
        List<ResolveInfo> found = app().getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app().getPackageName()), 0);
        assertEquals(1, found.size());
        // The class is instantiated by name through its no-argument constructor, so the test
        // drives the receiver the manifest declares rather than one it picks itself.
        return (JPushMessageReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor().newInstance();
    }

    private static String alias() {
        // Null here means no alias is stored, which is what the logout check expects.
        return app().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /**
     * Covers one user's whole push cycle: the alias set at login, a custom message turned into a
     * tappable notification, an opened-notification callback acting at once, and logout clearing
     * the alias and the push setting.
     */
    @Test
    public void j64_aPushBecomesANotificationThatOpensItsTargetAndTheAliasFollowsTheLogin() throws Exception {
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\"}"));
        loggedIn("7");
        // A one-element array lets the callback lambda flip the flag that waitFor polls until
        // fetchUserInfo has finished.
        boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo(model -> done[0] = true);
        waitFor(() -> done[0]);
        // For user id 7 the alias is "api7", the user id with "api" in front.
        assertEquals("api7", alias());

        JPushMessageReceiver receiver = pushReceiver();
        CustomMessage message = new CustomMessage();
        message.message = "新文章：冬天的故事";
        message.extra = "{\"linktype\":3,\"jump_url\":\"88\"}";
        receiver.onMessage(app(), message);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A custom message posts under id 1 on the "default" channel, and the channel itself must
        // exist too, as checked just below.
        Notification shown = shadowOf(manager).getNotification(1);
        assertNotNull(shown);
        assertEquals("default", shown.getChannelId());
        assertEquals("新文章：冬天的故事", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(manager.getNotificationChannel("default"));
        // Sending the PendingIntent does what a tap does: linktype 3 with jump_url "88" must open
        // RichNewsActivity with articleid "88".
        shown.contentIntent.send();
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));

        // An opened-notification callback acts on its extras directly; linktype 34 starts
        // MedicalActivity without any notification being posted.
        NotificationMessage opened = new NotificationMessage();
        opened.notificationExtras = "{\"linktype\":34}";
        receiver.onNotifyMessageOpened(app(), opened);
        assertNotNull(started(MedicalActivity.class));

        SetActivity set = start(SetActivity.class);
        // Tapping the row flips the checkbox from its default, checked, to unchecked.
        set.findViewById(R.id.rl_receive_push).performClick();
        assertFalse(((CheckBox) set.findViewById(R.id.cb_receive_push)).isChecked());
        UserManager.getInstance().logoutAndClear(set, false);
        // Lets queued main-looper work finish before the alias is read.
        idle();
        assertNull(alias());
        // A fresh settings screen after logout shows push on again, so the switched-off choice
        // does not outlive the login.
        SetActivity afterLogout = start(SetActivity.class);
        assertTrue(((CheckBox) afterLogout.findViewById(R.id.cb_receive_push)).isChecked());
    }

    /**
     * Linktype 14 opens ClockInActivity with type 1. Linktype 99 is not one the receiver handles:
     * it still shows its text but gets no content intent.
     */
    @Test
    public void j64_aClockInPushOpensClockInAndAnUnknownLinkStillNotifies() throws Exception {
        loggedIn("7");
        JPushMessageReceiver receiver = pushReceiver();
        CustomMessage message = new CustomMessage();
        message.message = "今天还没打卡哦";
        message.extra = "{\"linktype\":14}";
        receiver.onMessage(app(), message);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getNotification(1).contentIntent.send();
        Intent clockIn = started(ClockInActivity.class);
        assertNotNull("the clock-in push opens no ClockInActivity", clockIn);
        assertEquals(1, clockIn.getIntExtra("type", 0));

        CustomMessage unknown = new CustomMessage();
        unknown.message = "新版本功能预告";
        unknown.extra = "{\"linktype\":99}";
        receiver.onMessage(app(), unknown);
        // The second message replaces the first under the same id 1, so the text read here is the
        // new one.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("新版本功能预告", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shown.contentIntent);
    }

    /**
     * Delivery alone must change nothing on screen; only the tap acts. A link that needs a number
     * but lacks one opens nothing.
     */
    @Test
    public void j64_aPushActsOnlyWhenTappedAndALinkWithoutItsNumberOpensNothing() throws Exception {
        loggedIn("7");
        MainActivity main = start(MainActivity.class);
        JPushMessageReceiver receiver = pushReceiver();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        CustomMessage home = new CustomMessage();
        home.message = "回到首页看看";
        home.extra = "{\"linktype\":10}";
        receiver.onMessage(app(), home);
        // Receiving the linktype 10 message must not finish the MainActivity that is already open.
        assertFalse("the push closed the open screens before its tap", main.isFinishing());
        // getSavedIntent inspects the intent inside the PendingIntent without sending it; the home
        // link carries FLAG_ACTIVITY_CLEAR_TASK so its tap rebuilds the task.
        Intent homeIntent = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertTrue((homeIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        CustomMessage discover = new CustomMessage();
        discover.message = "发现新内容";
        discover.extra = "{\"linktype\":13}";
        receiver.onMessage(app(), discover);
        // Runs any posted work, so a tab switch caused by delivery would already be visible in the
        // check below.
        idle();
        assertFalse("the push turned the tab before its tap", main.findViewById(R.id.iv_discoverMenu).isSelected());
        shadowOf(manager).getNotification(1).contentIntent.send();
        // The tap starts a new MainActivity, and that one opens with the discover tab selected.
        MainActivity opened = follow(MainActivity.class);
        assertTrue(opened.findViewById(R.id.iv_discoverMenu).isSelected());

        CustomMessage live = new CustomMessage();
        live.message = "直播开始了";
        live.extra = "{\"linktype\":6}";
        receiver.onMessage(app(), live);
        // Linktype 6 gets no content intent; a banner with linktype 24 whose jump_url is a word,
        // not a number, starts no activity either.
        assertNull(shadowOf(manager).getNotification(1).contentIntent);
        BannerModel event = new BannerModel();
        event.linktype = 24;
        event.jump_url = "活动";
        BannerLinkHelper.openBannerLink(app(), event);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, and Robolectric gives every test new folders:
     * the app's provider is set up afresh for this test's folders.
     */
    @Before
    public void freshFileProvider() throws Exception {
        // The provider is looked up by the authority "evrovia.app.fileProvider", the same
        // authority the install URI must carry in the first update test.
        Robolectric.buildContentProvider(ZXFileProvider.class)
                .create(app().getPackageManager().resolveContentProvider("evrovia.app.fileProvider", 0));
    }

    /**
     * Every character is ASCII, so the string's length equals the file's byte size, which the wifi
     * test waits for.
     */
    private static final String APK = "PK-evrovia-9.0.0-apk-bytes";

    /** The update check answers a newer version whose APK the server serves. */
    private UpdateDialog newerVersionOffered(boolean forced) {
        // The APK path is answered first so the download can find it; apkurl points back at the
        // test server, and forced goes into isforce as a JSON boolean.
        answer("app-9.0.0.apk", APK);
        answer("api/getupgradelog", ok("{\"isupgrade\":true,\"isforce\":" + forced + ",\"version\":\"9.0.0\","
                + "\"apkurl\":\"" + server.url("/app-9.0.0.apk") + "\",\"introduction\":\"修复问题\"}"));
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.rl_checkUpdata).performClick();
        // The dialog only appears once the check's answer has come back, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    /** The installer the app asked for (an implicit view of the APK), waiting for it. */
    private Intent installPrompt() {
        // Each getNextStartedActivity call removes the intent it returns, so found keeps the
        // APK-typed match across polls and other started activities are skipped.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app()).getNextStartedActivity()) != null) {
                if ("application/vnd.android.package-archive".equals(next.getType())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull("no install prompt", found[0]);
        return found[0];
    }

    /**
     * Reading through the ContentResolver shows that the provider URI resolves to the downloaded
     * file; the UTF-8 decode makes it comparable with APK.
     */
    private static String read(Uri uri) throws Exception {
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Non-forced update: the close icon is visible, and accepting shows a background-download
     * toast, fetches the APK, and closes the dialog.
     */
    @Test
    public void j65_acceptingTheUpdateDownloadsInTheBackgroundAndPromptsTheInstall() throws Exception {
        UpdateDialog update = newerVersionOffered(false);
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_cancle).getVisibility());
        update.findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals("已切换至后台下载", ShadowToast.getTextOfLatestToast());
        assertNotNull(sent("app-9.0.0.apk"));
        Intent install = installPrompt();
        assertFalse(update.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("evrovia.app.fileProvider", install.getData().getAuthority());
        // The read grant lets the installer open the content URI, which the app itself owns.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(APK, read(install.getData()));
    }

    /**
     * Forced update: the close icon is invisible and tapping it leaves the dialog open. After
     * accepting, the dialog stays, the yes button is gone, and the progress bar reaches 100.
     */
    @Test
    public void j65_aForcedUpdateCannotBeDismissedAndShowsTheDownloadProgress() throws Exception {
        UpdateDialog update = newerVersionOffered(true);
        assertEquals(View.INVISIBLE, update.findViewById(R.id.iv_cancle).getVisibility());
        update.findViewById(R.id.iv_cancle).performClick();
        assertTrue(update.isShowing());
        update.findViewById(R.id.tv_yes).performClick();
        Intent install = installPrompt();
        assertTrue(update.isShowing());
        assertEquals(View.GONE, update.findViewById(R.id.tv_yes).getVisibility());
        ProgressBar progress = update.findViewById(R.id.pb_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getProgress());
        assertEquals(APK, read(install.getData()));
    }

    /**
     * On an active wifi network, opening MainActivity alone downloads the APK, with no dialog
     * shown. The next resume offers to install it.
     */
    @Test
    public void j65_onWifiTheUpdateDownloadsSilentlyAndTheNextVisitOffersToInstallIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        answer("app-9.0.0.apk", APK);
        answer("api/getupgradelog", ok("{\"isupgrade\":true,\"isforce\":false,\"version\":\"9.0.0\","
                + "\"apkurl\":\"" + server.url("/app-9.0.0.apk") + "\",\"introduction\":\"修复问题\"}"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(sent("app-9.0.0.apk"));
        // The download is saved as app-release-9.0.0.apk in the app's external files folder.
        File apk = new File(main.get().getExternalFilesDir(null), "app-release-9.0.0.apk");
        // apkDownloaded is private, so it is read by reflection. Waiting on both it and the
        // full-size file means the offer below sees a finished download.
        Field downloaded = MainActivity.class.getDeclaredField("apkDownloaded");
        downloaded.setAccessible(true);
        waitFor(() -> {
            try {
                return apk.length() == APK.length() && downloaded.getBoolean(main.get());
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so a reflection failure becomes an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Pausing and resuming is what brings up the install offer.
        main.pause().resume();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("已在wifi环境自动下载了最新安装包，是否进行更新", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_sure).performClick();
        assertEquals(APK, read(installPrompt().getData()));
    }
}
