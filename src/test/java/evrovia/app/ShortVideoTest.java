/*
 * Walks the short-video features end to end with the server answers set up front. J31 covers the
 * feed, the vertical player's like, follow and comment counters, and the author's page reached by
 * paging sideways. J32 covers recording, where looper time stands in for recording seconds, then
 * cover choice in the editor and publishing after the signature and uploads. J33 covers the user's
 * own list with multi-select deletion, and someone else's list without it. The recording tests
 * reset the process-wide TXUGCRecord parts before starting, so earlier clips cannot count toward
 * the five-second minimum.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import com.tencent.ugc.TXUGCRecord;

import evrovia.app.activity.CenterPlayVideoActivity;
import evrovia.app.activity.LuZhiVideoActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.activity.ShortVideoActivity;
import evrovia.app.activity.UploadVideoActivity;
import evrovia.app.activity.VideoListActivity;
import evrovia.app.activity.VideoTeXiaoActivity;
import evrovia.app.fragment.ShortVideoUserCenterFragment;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.SpUtil;

/** J31–J33: the short-video feed and player, recording and publishing, my videos. */
public class ShortVideoTest extends LiveJobTest {

    @Test
    public void j31_watchShortVideosLikeCommentFollowAndOpenTheAuthorsVideos() {
        loggedIn("7");
        answer("api/getshortvideorandomlist", ok("[{\"id\":\"101\",\"title\":\"Tea art\",\"uname\":\"Wu\",\"userid\":\"5\",\"likes\":3,"
                + "\"comments\":1,\"views\":10,\"coverurl\":\"c101.jpg\",\"videourl\":\"v101.mp4\",\"videotype\":1},"
                + "{\"id\":\"102\",\"title\":\"Ink art\",\"uname\":\"Ma\",\"userid\":\"6\",\"coverurl\":\"c102.jpg\","
                + "\"videourl\":\"v102.mp4\",\"videotype\":1}]"));
        answer("api/videolikes", ok("1"));
        answer("api/like/5", ok("1"));
        answer("api/addcomment", ok("1"));
        answer("api/videogetpagedlist", ok("{\"user\":{\"fans\":20,\"attes\":3,\"attestate\":1},\"list\":[{\"id\":\"103\","
                + "\"title\":\"Tea art 2\",\"uname\":\"Wu\",\"userid\":\"5\",\"coverurl\":\"c103.jpg\",\"videourl\":\"v103.mp4\"}]}"));
        // A banner with linktype 7 opens the ShortVideoActivity feed.
        BannerModel banner = new BannerModel();
        banner.linktype = 7;
        BannerLinkHelper.openBannerLink(RuntimeEnvironment.getApplication(), banner);
        ShortVideoActivity feed = follow(ShortVideoActivity.class);
        // The feed's first request asks for page 1.
        assertEquals("{\"pageindex\":1}", body(nth("api/getshortvideorandomlist", 1)));
        RecyclerView grid = feed.findViewById(R.id.recycle_view);
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        // The first tile shows the title, the author name and the view count, 10.
        assertShows(row(grid, 0), "Tea art", "Wu", "10");
        row(grid, 0).performClick();

        PlayVideoActivity play = follow(PlayVideoActivity.class);
        RecyclerView pages = play.findViewById(R.id.rv_play);
        View page = row(pages, 0);
        // The first player page shows the title, the author, a follow label, likes 3 and comments
        // 1.
        assertShows(page, "Tea art", "Wu", "关注", "3", "1");

        // Liking posts the video id as correlationid, and the like count goes from 3 to 4.
        page.findViewById(R.id.tv_hongXin).performClick();
        assertEquals("{\"correlationid\":\"101\"}", body(sent("api/videolikes")));
        waitFor(() -> texts(row(pages, 0)).contains("4"));
        assertShows(row(pages, 0), "4");

        // Following posts to like/5, the author's userid, and the label changes to followed.
        row(pages, 0).findViewById(R.id.tv_guanZhu).performClick();
        assertNotNull(sent("api/like/5"));
        waitFor(() -> texts(row(pages, 0)).contains("已关注"));
        assertShows(row(pages, 0), "已关注");

        // Opening comments loads the list. Sending posts the text with shortvideoid 101 and zero
        // parentid and topid, and the comment count goes from 1 to 2.
        row(pages, 0).findViewById(R.id.iv_pingLun).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        assertNotNull(sent("api/getcommentpagedlist"));
        ((TextView) comments.findViewById(R.id.et_comment)).setText("Nice tea");
        comments.findViewById(R.id.tv_send).performClick();
        assertEquals("{\"shortvideoid\":\"101\",\"parentid\":0,\"content\":\"Nice tea\",\"topid\":0}", body(sent("api/addcomment")));
        waitFor(() -> texts(row(pages, 0)).contains("2"));
        assertShows(row(pages, 0), "2");

        // Sideways: the author's page with their videos; one opens in the author's own player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the second has passed, the author's page has been requested for userid 5, page 1,
        // 20 per page.
        assertEquals("{\"userid\":\"5\",\"pageindex\":1,\"pagesize\":20}", body(sent("api/videogetpagedlist")));
        ViewPager sides = play.findViewById(R.id.viewpager_play);
        // Page 1 of the ViewPager is the author's page; idle lets its fragment attach before the
        // search below.
        sides.setCurrentItem(1);
        idle();
        View author = null;
        // The author page is found among the attached fragments by type.
        for (Fragment fragment : play.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShortVideoUserCenterFragment) {
                author = fragment.getView();
            }
        }
        // Copied into a variable that is never reassigned, so the lambda below can capture it.
        View authorPage = author;
        waitFor(() -> texts(authorPage).contains("20"));
        // fans 20 and attes 3 are shown, and attestate 1 shows as followed.
        assertShows(authorPage, "Wu", "20", "3", "已关注");
        RecyclerView theirs = authorPage.findViewById(R.id.recycler_view);
        row(theirs, 0).performClick();
        // The author's player is opened with the author's userid, 5; starting it with that intent
        // shows their video list.
        Intent center = started(CenterPlayVideoActivity.class);
        assertEquals("5", center.getStringExtra("userid"));
        CenterPlayVideoActivity own = start(CenterPlayVideoActivity.class, center);
        assertShows(row(own.findViewById(R.id.rv_centerPlay), 0), "Tea art 2", "Wu");
    }

    /**
     * The feed's third entry is a live room (videotype 2). Tapping the second video must still
     * pass position 1 to the player.
     */
    @Test
    public void j31_aLiveEntryAfterTheTappedVideoDoesNotShiftWhichVideoPlays() {
        loggedIn("7");
        answerPaged("api/getshortvideorandomlist", ok("[{\"id\":\"101\",\"title\":\"Tea art\",\"coverurl\":\"c101.jpg\",\"videotype\":1},"
                + "{\"id\":\"102\",\"title\":\"Ink art\",\"coverurl\":\"c102.jpg\",\"videotype\":1},"
                + "{\"id\":\"103\",\"title\":\"On air\",\"coverurl\":\"c103.jpg\",\"videotype\":2,\"roomid\":5}]"));
        ShortVideoActivity feed = start(ShortVideoActivity.class);
        RecyclerView grid = feed.findViewById(R.id.recycle_view);
        waitFor(() -> grid.getAdapter().getItemCount() >= 3);
        row(grid, 1).performClick();
        assertEquals(1, started(PlayVideoActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void j32_recordEditAndPublishAShortVideo() {
        loggedIn("9");
        // Sets ispin to true before the publish flow starts.
        SpUtil.putValue("ispin", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("api/getvodsignature", ok("\"vod-sig\""));
        // The reply is chosen by request body, so the order of the two uploads does not matter: a
        // body containing ".jpg" gets the cover URL, anything else gets the clip URL.
        answerBy("upload", sentBody -> sentBody.contains(".jpg") ? ok("\"http://files/cover.jpg\"") : ok("\"http://files/clip.mp4\""));
        answer("api/shortvideoadd", ok("1"));
        ShortVideoActivity videos = start(ShortVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class));
        videos.findViewById(R.id.iv_right_icon).performClick();
        // The first menu item closes the menu and opens the recorder.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_menu_1).performClick();
        assertFalse(menu.isShowing());
        TXUGCRecord.getInstance(RuntimeEnvironment.getApplication()).getPartsManager().deleteAllParts();
        LuZhiVideoActivity camera = follow(LuZhiVideoActivity.class);

        // Record six seconds: past five the finish button shows.
        camera.findViewById(R.id.tv_luZhi).performClick();
        assertEquals(View.GONE, camera.findViewById(R.id.iv_sure).getVisibility());
        // Advancing the main looper six seconds drives the recording timer past five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_sure).getVisibility());
        camera.findViewById(R.id.iv_sure).performClick();
        // The editor intent carries the clip path and a cover file that is not empty.
        Intent edit = started(VideoTeXiaoActivity.class);
        assertNotNull(edit.getStringExtra("url"));
        assertTrue(new File(edit.getStringExtra("coverPath")).length() > 0);
        VideoTeXiaoActivity editor = start(VideoTeXiaoActivity.class, edit);
        editor.findViewById(R.id.tv_nextStep).performClick();
        Intent publish = started(UploadVideoActivity.class);
        assertEquals(edit.getStringExtra("coverPath"), publish.getStringExtra("coverPath"));
        UploadVideoActivity upload = start(UploadVideoActivity.class, publish);

        // Publishing without a title only shows the title toast.
        upload.findViewById(R.id.tv_faBu).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) upload.findViewById(R.id.et_title)).setText("My tea");
        pause(upload);
        upload.findViewById(R.id.tv_faBu).performClick();
        assertNotNull(sent("api/getvodsignature"));
        // The signature from getvodsignature goes out as the x-cos-security-token header on the
        // first upload.
        assertEquals("vod-sig", nth("upload", 1).getHeader("x-cos-security-token"));
        // Slashes in the posted URLs are escaped as \/ in the JSON body.
        assertEquals("{\"title\":\"My tea\",\"coverurl\":\"http:\\/\\/files\\/cover.jpg\",\"videourl\":\"http:\\/\\/files\\/clip.mp4\"}",
                body(sent("api/shortvideoadd")));
        waitFor(upload::isFinishing);
        assertTrue(upload.isFinishing());
        // Publishing finishes both the upload screen and the editor behind it.
        assertTrue(editor.isFinishing());
    }

    /**
     * Records a six-second clip, then checks which cover the editor passes on when a picked cover
     * is cancelled or confirmed.
     */
    @Test
    public void j32_aCancelledCoverIsDroppedAndTheConfirmedCoverIsPublished() {
        loggedIn("9");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TXUGCRecord.getInstance(RuntimeEnvironment.getApplication()).getPartsManager().deleteAllParts();
        LuZhiVideoActivity camera = start(LuZhiVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), LuZhiVideoActivity.class));
        camera.findViewById(R.id.tv_luZhi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        camera.findViewById(R.id.iv_sure).performClick();
        Intent edit = started(VideoTeXiaoActivity.class);
        // The clip's frame is what the cover picker offers.
        ShadowMediaMetadataRetriever.addFrame(edit.getStringExtra("url"), 0, Bitmap.createBitmap(100, 130, Bitmap.Config.ARGB_8888));
        // The folder is absent at first, so finding one file there later shows that only the
        // confirmed cover was saved.
        File saved = new File(Environment.getExternalStorageDirectory(), "evrovia");
        assertFalse(saved.exists());
        VideoTeXiaoActivity editor = start(VideoTeXiaoActivity.class, edit);
        RecyclerView covers = editor.findViewById(R.id.rv_fengMian);

        // A cover picked and then cancelled: the recording's own cover goes on.
        editor.findViewById(R.id.ll_fengMian).performClick();
        // The cover picker offers seven frames.
        waitFor(() -> covers.getAdapter() != null && covers.getAdapter().getItemCount() == 7);
        // Picking frame 2 and then cancelling keeps the recording's own cover path.
        row(covers, 2).performClick();
        pause(editor);
        editor.findViewById(R.id.tv_cancle).performClick();
        pause(editor);
        editor.findViewById(R.id.tv_nextStep).performClick();
        assertEquals(edit.getStringExtra("coverPath"), started(UploadVideoActivity.class).getStringExtra("coverPath"));

        // A cover confirmed, then another picked and cancelled: the confirmed cover goes on.
        pause(editor);
        editor.findViewById(R.id.ll_fengMian).performClick();
        waitFor(() -> covers.getAdapter().getItemCount() == 7);
        // Frame 1 is confirmed. Frame 4 is then picked and cancelled, so the saved frame-1 file is
        // the one published.
        row(covers, 1).performClick();
        pause(editor);
        editor.findViewById(R.id.tv_sure).performClick();
        pause(editor);
        editor.findViewById(R.id.ll_fengMian).performClick();
        waitFor(() -> covers.getAdapter().getItemCount() == 7);
        row(covers, 4).performClick();
        pause(editor);
        editor.findViewById(R.id.tv_cancle).performClick();
        pause(editor);
        editor.findViewById(R.id.tv_nextStep).performClick();
        assertEquals(1, saved.list().length);
        assertEquals(saved.listFiles()[0].getAbsolutePath(), started(UploadVideoActivity.class).getStringExtra("coverPath"));
    }

    /**
     * Two seconds of recording, then pause, which shows the finish button. Tapping finish shows
     * the too-short toast and opens no editor.
     */
    @Test
    public void j32_aClipUnderFiveSecondsIsNotPublished() {
        loggedIn("9");
        SpUtil.putValue("ispin", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The recorder keeps no parts from an earlier run in this process.
        TXUGCRecord.getInstance(RuntimeEnvironment.getApplication()).getPartsManager().deleteAllParts();
        LuZhiVideoActivity camera = start(LuZhiVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), LuZhiVideoActivity.class));
        camera.findViewById(R.id.tv_luZhi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pausing shows the finish button early.
        pause(camera);
        camera.findViewById(R.id.tv_luZhi).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_sure).getVisibility());
        pause(camera);
        camera.findViewById(R.id.iv_sure).performClick();
        idle();
        assertEquals("时间太短了，在录制一会吧~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Lists user 9's three videos, with views 11 to 13. Tapping the second opens the player at
     * position 1 with userid 9.
     */
    @Test
    public void j33_myVideosPlayAndDeleteSeveral() {
        loggedIn("9");
        answer("api/videogetpagedlist", ok("{\"list\":[{\"id\":\"201\",\"title\":\"Clip A\",\"userid\":\"9\",\"views\":11,"
                + "\"coverurl\":\"a.jpg\",\"videourl\":\"a.mp4\"},{\"id\":\"202\",\"title\":\"Clip B\",\"userid\":\"9\",\"views\":12,"
                + "\"coverurl\":\"b.jpg\",\"videourl\":\"b.mp4\"},{\"id\":\"203\",\"title\":\"Clip C\",\"userid\":\"9\",\"views\":13,"
                + "\"coverurl\":\"c.jpg\",\"videourl\":\"c.mp4\"}]}"));
        answer("api/shortvideodel", ok("null"));
        VideoListActivity mine = start(VideoListActivity.class, VideoListActivity.newIntent(RuntimeEnvironment.getApplication(), "9"));
        assertEquals("{\"userid\":\"9\",\"pageindex\":1,\"pagesize\":20}", body(sent("api/videogetpagedlist")));
        RecyclerView grid = mine.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() >= 3);
        assertShows(mine.getWindow().getDecorView(), "我的作品", "11", "12", "13");

        row(grid, 1).performClick();
        Intent play = started(CenterPlayVideoActivity.class);
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("9", play.getStringExtra("userid"));

        // Edit: pick two, delete them after confirming; the list reloads from the first page.
        View edit = mine.findViewById(R.id.iv_right_icon);
        // The first tap on the edit icon shows each row's checkbox. Tapping rows 0 and 2 checks
        // them.
        edit.performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.cb_checked).getVisibility());
        row(grid, 0).performClick();
        row(grid, 2).performClick();
        assertTrue(((CheckBox) row(grid, 2).findViewById(R.id.cb_checked)).isChecked());
        // The second tap asks to confirm deleting the two checked videos.
        edit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertShows(confirm.getWindow().getDecorView(), "确定删除2个作品");
        confirm.findViewById(R.id.tv_right_text).performClick();
        // The ids are joined with a comma after each one, so 201 and 203 become "201,203,".
        assertEquals("{\"ids\":\"201,203,\"}", body(sent("api/shortvideodel")));
        // After deleting, the list is requested again from page 1, and the checkboxes are hidden
        // again.
        assertEquals("{\"userid\":\"9\",\"pageindex\":1,\"pagesize\":20}", body(nth("api/videogetpagedlist", 2)));
        assertEquals(View.INVISIBLE, row(grid, 0).findViewById(R.id.cb_checked).getVisibility());
    }

    /**
     * Userid 5 is not the logged-in user 9, so the list is titled differently and the edit icon is
     * hidden.
     */
    @Test
    public void j33_someoneElsesVideosOfferNoDeleting() {
        loggedIn("9");
        VideoListActivity theirs = start(VideoListActivity.class, VideoListActivity.newIntent(RuntimeEnvironment.getApplication(), "5"));
        sent("api/videogetpagedlist");
        assertShows(theirs.getWindow().getDecorView(), "视频作品");
        assertFalse(theirs.findViewById(R.id.iv_right_icon).isShown());
    }
}
