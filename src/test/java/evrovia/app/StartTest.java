/*
 * Drives the launch path under Robolectric. Each test resolves or builds an intent for the splash
 * activity, lets it talk to the mock web server through answers registered with answer(...), and
 * checks which activity it hands control to. The first-run test walks privacy consent, the
 * base-info and splash-ad requests, the stored share links, the skip countdown and the hand-off
 * into the main tabs and the guide. The other tests cover refusing consent, a failing base-info
 * call and a deep link. Answers are registered before launching, because the requests go out
 * during start-up or right after consent.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evrovia.app.activity.GuideActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.StartUpActivity;
import evrovia.app.utils.SpUtil;

/** J01: open the app from its launcher. */
public class StartTest extends JobTest {

    /**
     * Uses the launcher intent the package manager reports for this package and asserts that it
     * targets the splash activity, so a manifest change that moves the launcher entry fails here.
     * That same intent then starts the activity.
     */
    private StartUpActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartUpActivity.class.getName(), launcher.getComponent().getClassName());
        return start(StartUpActivity.class, launcher);
    }

    @Test
    public void firstRunAgreesThenSkipsTheSplashAdIntoTheGuideAndTabs() {
        // Forcing the first-run flag makes the splash show the privacy dialog; the flag is later
        // read back to confirm that skipping flips it to false.
        SpUtil.putValue("isFirstStart", true);
        // The base-info answer carries an ad_startscreen of 0 and the four links that are expected
        // to be copied into preferences after consent.
        answer("content/getbaseinfo", ok("{\"ad_startscreen\":0,\"liveshare\":\"http://h5.example/live?a=1\","
                + "\"articledetails\":\"http://h5.example/news?a=1\",\"videoshare\":\"http://h5.example/video?a=1\","
                + "\"withdrawdescription\":\"http://h5.example/withdraw\"}"));
        // A single ad with linktype 5 and empty image URLs is enough for the splash to show its
        // skip countdown.
        answer("api/getadvertisementlist", ok("[{\"id\":1,\"linktype\":5,\"img_urlfileurl\":\"\",\"bigimg_urlfileurl\":\"\"}]"));
        StartUpActivity splash = launch();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The right-hand button agrees to the terms; every request and preference below is checked
        // only after this click.
        privacy.findViewById(R.id.tv_right_text).performClick();

        // The ad list request is a JSON body with the class id given as the string 4.
        assertEquals("{\"classid\":\"4\"}", body(sent("api/getadvertisementlist")));
        assertEquals("http://h5.example/live?a=1", SpUtil.getValue("liveshare", ""));
        // The article, video share and withdrawal pages read these links under other names than the answer's.
        assertEquals("http://h5.example/news?a=1", SpUtil.getValue("articledetail", ""));
        assertEquals("http://h5.example/video?a=1", SpUtil.getValue("VIDEOSHARE", ""));
        assertEquals("http://h5.example/withdraw", SpUtil.getValue("WITHDRAWDESCRIPTION", ""));
        TextView skip = splash.findViewById(R.id.tv_skip);
        // Waits until the label reads the skip text, whitespace, one digit and "s", meaning the
        // countdown is running; a countdown of 10 or more would not match this pattern.
        waitFor(() -> skip.getText().toString().matches("跳过\\s+\\ds"));
        assertTrue(skip.getText().toString(), skip.getText().toString().endsWith("s"));
        splash.findViewById(R.id.tv_skip).performClick();

        // Skipping finishes the splash and stores false for the first-run flag, which is read with
        // a default of true so that only a stored false passes.
        assertTrue(splash.isFinishing());
        assertEquals(false, SpUtil.getValue("isFirstStart", true));
        // Main opens first, with its home and "mine" tabs shown, and the guide follows it.
        MainActivity main = follow(MainActivity.class);
        String tabs = shown(main);
        assertTrue(tabs, tabs.contains("首页") && tabs.contains("我的"));
        follow(GuideActivity.class);
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        SpUtil.putValue("isFirstStart", true);
        StartUpActivity splash = launch();
        // The left button refuses: the splash finishes and the first-run flag stays true.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_text).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(true, SpUtil.getValue("isFirstStart", true));
    }

    @Test
    public void aLaterStartWhoseBaseInfoFailsStillOpensMain() {
        // Wraps the current dispatcher so that base-info requests get HTTP 500. They are added to
        // requests by hand because the wrapped dispatcher never sees them, and every other path is
        // passed to it unchanged.
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/content/getbaseinfo")) {
                    requests.add(request);
                    return new MockResponse().setResponseCode(500);
                }
                return answers.dispatch(request);
            }
        });
        // No first-run flag is set, so no consent dialog appears, and main must still open after
        // the 500.
        StartUpActivity splash = launch();
        assertNotNull(sent("content/getbaseinfo"));
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDeepLinkOpensMainAndRoutesItsTarget() {
        // The query carries linktype 3 and url 88; main routes it to the rich news screen with 88
        // as articleid.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("evrovia://open?linktype=3&url=88"));
        start(StartUpActivity.class, link);
        follow(MainActivity.class);
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
    }
}
