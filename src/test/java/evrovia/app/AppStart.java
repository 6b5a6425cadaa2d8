/*
 * Drives the app under Robolectric from the manifest's launcher activity through at most five
 * screens. For each screen it idles the main looper in 50 ms steps until an activity start is
 * caught or a time limit passes, and prints and clicks the agree view of each newly shown dialog
 * once. It then prints and captures the screen and builds the oldest queued activity as the next
 * one. show and texts print the visible texts and write the PNG, and the answered set keeps a
 * dialog from being handled twice.
 */
package evrovia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: runs the app in Robolectric (its host here) from the manifest's launcher intent against the
 * backend at -Devrovia.baseUrl, agrees to the privacy terms as a person would, lets the main looper run, follows the
 * activities the app starts, prints what each screen shows and writes a screenshot of each to target/screens.
 * Run: mvn -B -ntp test -Dtest=AppStart -Devrovia.baseUrl=http://localhost:8080/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so its component names the
        // first activity class to load and build.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Holds the dialogs already printed and clicked. add returns false for one already seen,
        // so a dialog that stays showing across later loop passes is not clicked again.
        Set<Dialog> answered = new HashSet<>();
        Deque<Intent> queue = new ArrayDeque<>();
        // setup drives the activity through create, start and resume so its views are laid out
        // before the first idle.
        Activity current = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // current is never null once built, so the loop ends either after the fifth screen or
        // through the return below.
        for (int screen = 1; screen <= 5 && current != null; screen++) {
            // The limit per screen comes from the system property evrovia.screenSeconds and
            // defaults to 12, so the deadline is now plus 12 * 1000 = 12000 ms.
            long end = System.currentTimeMillis() + Long.getLong("evrovia.screenSeconds", 12) * 1000;
            // The wait stops as soon as any started activity is queued, so a screen that starts
            // its successor at once is captured without waiting out the limit.
            while (queue.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && answered.add(dialog)) {
                    show("dialog", dialog.getWindow().getDecorView(), screen + "-dialog");
                    View agree = dialog.findViewById(R.id.tv_right_text);
                    if (agree != null) {
                        agree.performClick();
                    }
                }
                Intent started;
                Deque<Intent> fresh = new ArrayDeque<>();
                // Each popped intent goes to the front of fresh, so fresh holds them in the
                // reverse of the order getNextStartedActivity returned them.
                while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    fresh.addFirst(started);
                }
                queue.addAll(fresh);
                // Real time must pass so that work on other threads, such as network replies, can
                // post back before the next idle.
                Thread.sleep(50);
            }
            // The capture is taken whether the wait ended because a start was caught or because
            // the limit ran out.
            show(current.getClass().getSimpleName(), current.getWindow().getDecorView(), String.valueOf(screen));
            // Only the head of the queue becomes the next screen. Any other queued intents are
            // kept for later screens and are not built now.
            Intent next = queue.poll();
            // Nothing was started during the whole wait, so the run ends here.
            if (next == null) {
                return;
            }
            current = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Prints the visible texts under a heading and renders the view into a PNG named file-name,
     * e.g. "2-MainActivity.png" under target/screens.
     */
    private static void show(String name, View root, String file) throws Exception {
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("=== " + name + " ===\n" + texts);
        // Both sizes are raised to at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped with its whole subtree,
     * and each non-empty TextView adds one indented line.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
