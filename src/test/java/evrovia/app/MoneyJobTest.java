package evrovia.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import evrovia.app.activity.MyWalletActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.UserManager;

/**
 * Helpers of the buying-and-money job tests (MoneyTest, WalletTest, ScanTest): a person's taps, what a screen shows,
 * what the app sent, album pictures and QR codes.
 */
@Config(qualifiers = "w411dp-h1600dp")
abstract class MoneyJobTest extends JobTest {

    /** A tap left unsettled by an earlier test must not swallow this test's taps. */
    @Before
    public void tapsAreAccepted() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The server's user record for user 7, with the given fields added. */
    void user(String fields) {
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\",\"referrer\":\"0\"" + fields + "}"));
        loggedIn("7");
        boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo(model -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** A person's taps on one screen are further apart than its fast-click guard. */
    static void later(Activity activity) {
        try {
            java.lang.reflect.Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(activity, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen as a device shows it: drawn first, then the backend's answers arrive. */
    <T extends Activity> T startDrawn(Class<T> type, Intent intent) {
        Dispatcher answers = server.getDispatcher();
        CountDownLatch drawn = holdAnswers();
        try {
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } finally {
            drawn.countDown();
            server.setDispatcher(answers);
        }
    }

    MyWalletActivity wallet(int tab) {
        return startDrawn(MyWalletActivity.class, MyWalletActivity.newIntent(RuntimeEnvironment.getApplication(), tab));
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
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

    /** The visible view showing {@code text}, waiting for it to come. */
    View seen(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        return view;
    }

    /** Taps the visible view showing {@code text} (or the clickable row holding it). */
    void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap, after which the screen settles (ButterKnife takes one tap per main-looper turn). */
    void click(View view) {
        view.performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the button showing {@code text} in the dialog on top. */
    void dialogTap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static JSONObject json(RecordedRequest request) throws Exception {
        return new JSONObject(body(request));
    }

    /** The request the app sent to the path with {@code part} in its body, waiting for it. */
    RecordedRequest sentWith(String path, String part) {
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest request : requests) {
                if (request.getPath().substring(1).startsWith(path) && body(request).contains(part)) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("nothing sent to " + path + " with " + part, found[0]);
        return found[0];
    }

    boolean none(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).startsWith(path)) {
                return false;
            }
        }
        return true;
    }

    /** A picture file a person might pick from the album. */
    static File picture(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album (EasyPhotos) started for a result hands back the picked file. */
    void pick(Activity activity, File file) {
        Intent album = started(EasyPhotosActivity.class);
        assertNotNull(album);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getPath(), 300, 300, 0, "image/png"));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        idle();
    }

    static View page(FragmentActivity activity, String key, int value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt(key, -1) == value) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page with " + key + " " + value);
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scans a picture through the scanner's album button (there is no camera here). */
    void scan(ScanCodeActivity scanner, Bitmap picture) throws Exception {
        tap(scanner, R.id.tv_right_text);
        pick(scanner, picture("code.png", picture));
    }

    /** A QR code holding {@code content}. */
    static Bitmap qr(String content) {
        return CodeUtils.createImage(content, 400, 400, null);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }
}
