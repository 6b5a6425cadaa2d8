/*
 * Feeds ScanCodeActivity QR images made in the test, either through the album picker or straight
 * through scan, and checks where each code leads. The query's scantype picks the branch: 3 opens a
 * course, 2 offers to bind an inviter, and 4 checks in to an event. A blank picture, another host,
 * or another scheme shows the failure dialog instead. Server answers are set before each scan, so
 * the dialog or screen that follows can be awaited and read.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.ScanCodeActivity;

/** J43: scanning a QR code from an album picture (there is no camera here). */
public class ScanTest extends MoneyJobTest {

    /**
     * The album route: tapping the right-hand text, agreeing in the consent dialog, then picking
     * the picture opens course 88 as curriculumid and finishes the scanner.
     */
    @Test
    public void j43_anAlbumPictureOfACourseCodeOpensTheCourse() throws Exception {
        loggedIn("7");
        ScanCodeActivity scanner = start(ScanCodeActivity.class);
        tap(scanner, R.id.tv_right_text);
        dialogTap("同意");
        pick(scanner, picture("course.png", qr("https://apphost.example/share?scantype=3&type=1&id=88")));
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
        assertTrue(scanner.isFinishing());
    }

    /**
     * A bare "=" pair in the query must not stop type and id from being read.
     */
    @Test
    public void j43_aCourseCodeWithABareEqualsSignInItsQueryStillOpensTheCourse() throws Exception {
        loggedIn("7");
        // The storage permissions are granted up front, so these scans skip the consent step the
        // album test walks through.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanCodeActivity scanner = start(ScanCodeActivity.class);
        scan(scanner, qr("https://apphost.example/share?scantype=3&=&type=1&id=88"));
        assertEquals("88", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
    }

    @Test
    public void j43_codesThatAreNotTheAppsOwnOrNoCodeAtAllSayScanFailed() throws Exception {
        loggedIn("7");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanCodeActivity scanner = start(ScanCodeActivity.class);
        // Three failing inputs: a blank bitmap with no code, a URL shaped like the app's own but
        // on another host, and a weixin scheme.
        Bitmap[] pictures = {Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888),
                qr("https://other.example/share?scantype=3&type=1&id=88"), qr("weixin://pay?scantype=1")};
        for (Bitmap picture : pictures) {
            // Keeping the previous dialog makes each pass prove that a new failure dialog
            // appeared. Tapping tv_know closes it before the next picture.
            Dialog before = ShadowDialog.getLatestDialog();
            scan(scanner, picture);
            Dialog failed = ShadowDialog.getLatestDialog();
            assertTrue(failed != before && failed.isShowing());
            assertNotNull(failed.findViewById(R.id.tv_know));
            click(failed.findViewById(R.id.tv_know));
        }
        assertFalse(scanner.isFinishing());
        // None of the failed scans started an activity or closed the scanner.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Inviter code tid=55: the app fetches user 55 and shows their nickname and code. Confirming
     * posts to binduser/55, shows the success toast and finishes the scanner.
     */
    @Test
    public void j43_anInviterCodeShowsTheInviterAndBindsThemOnConfirm() throws Exception {
        user("");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("api/otheruserinfo/55", ok("{\"id\":\"55\",\"nickname\":\"张老师\"}"));
        ScanCodeActivity scanner = start(ScanCodeActivity.class);
        scan(scanner, qr("https://apphost.example/invite?scantype=2&tid=55"));
        // The inviter dialog appears only after the user info is answered, so the wait checks for
        // its tv_des view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        Dialog inviter = ShadowDialog.getLatestDialog();
        assertEquals("是否需要绑定“张老师”为推荐人", text(inviter, R.id.tv_des));
        assertEquals("邀请码：55", text(inviter, R.id.tv_invate_code));
        click(inviter.findViewById(R.id.tv_sure));
        assertNotNull(sent("api/binduser/55"));
        waitFor(scanner::isFinishing);
        assertEquals("绑定成功", toast());
    }

    @Test
    public void j43_anEventCodeChecksInOrOpensTheEventWhenCheckInIsOver() throws Exception {
        loggedIn("7");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With data 0 and count 3, the check-in dialog shows the count.
        answer("api/signin/12", "{\"code\":0,\"msg\":\"\",\"count\":3,\"data\":0}");
        ScanCodeActivity scanner = start(ScanCodeActivity.class);
        scan(scanner, qr("https://apphost.example/event?scantype=4&activityid=12"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_time) != null);
        assertEquals("您已经签到第3次", text(ShadowDialog.getLatestDialog(), R.id.tv_sign_time));

        // The second answer for the same path is what the second scan gets. Data 50024 opens
        // AgentActiveDetailActivity with the check-in-over toast instead of a dialog.
        answer("api/signin/12", "{\"code\":0,\"msg\":\"\",\"count\":0,\"data\":50024}");
        scan(scanner, qr("https://apphost.example/event?scantype=4&activityid=12"));
        assertNotNull(started(AgentActiveDetailActivity.class));
        assertEquals("签到时间已结束", toast());
    }
}
