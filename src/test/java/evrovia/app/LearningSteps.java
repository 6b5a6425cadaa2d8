package evrovia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/** What a person does on the learning screens (tap, pull, let time pass) and what the tests read back. */
@Config(qualifiers = "w411dp-h1400dp", shadows = LearningSteps.SpeedMediaPlayer.class)
public abstract class LearningSteps extends JobTest {

    /** Robolectric's MediaPlayer has no playback parameters (a device's player keeps them); this one keeps them. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    protected static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError(text, e);
        }
    }

    /** The view showing {@code text} under root (the first in screen order), or null. */
    protected static TextView textView(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The screen's own view with the id, not one in a list row that reuses the id. */
    protected static View own(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A person taps the text: the click lands on the nearest view that takes clicks. */
    protected void tap(View root, String text) {
        View view = textView(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * A person's tap on the view, a while after the last one: the screens' double-tap guards (lastClickTime) let it
     * through, and the frame ends (ButterKnife's handlers take one tap per frame).
     */
    protected void click(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        resetTapGuards(context);
        view.performClick();
        idle();
    }

    private static void resetTapGuards(Context context) {
        List<Object> screens = new ArrayList<>(ShadowDialog.getShownDialogs());
        if (context instanceof FragmentActivity) {
            screens.add(context);
            screens.addAll(fragments(((FragmentActivity) context).getSupportFragmentManager()));
        }
        for (Object screen : screens) {
            for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Field last = type.getDeclaredField("lastClickTime");
                    last.setAccessible(true);
                    last.setLong(screen, 0L);
                } catch (NoSuchFieldException e) {
                    // not on this class
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Time passes on the screen (players tick, delayed work runs); its double-tap guards see the time go by. */
    protected void playFor(Activity screen, Duration time) {
        resetTapGuards(screen);
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            out.add(fragment);
            out.addAll(fragments(fragment.getChildFragmentManager()));
        }
        return out;
    }

    /** The screens the app has started since the last look, by simple name. */
    protected static List<String> startedNow() {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(0, intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName());
        }
        return names;
    }

    /** The requests sent to the path, oldest first, as JSON bodies. */
    protected List<JSONObject> bodies(String path) {
        List<JSONObject> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).startsWith(path)) {
                out.add(json(body(request)));
            }
        }
        return out;
    }

    /** Logged in as user 7 with the user info the app fetches after a login. */
    protected void signedIn() {
        loggedIn("7");
        answer("api/userinfo", ok("{\"id\":\"7\",\"nickname\":\"Lily\",\"sign\":\"爱学习\",\"isauthor\":false,"
                + "\"notice\":2,\"fans\":1,\"likecount\":4,\"todaylearntime\":\"25\"}"));
        UserManager.getInstance().fetchUserInfo(model -> {
        });
        waitFor(() -> SpUtil.hasKey("user_info_json"));
    }

    /** Waits (as waitFor does) until the condition holds, and fails the test if it never does. */
    protected void expect(BooleanSupplier condition) {
        waitFor(condition);
        assertTrue("the app never got there", condition.getAsBoolean());
    }

    /** The first request to the path whose body has the key (with the value, if given), waiting for it. */
    protected JSONObject firstSentWith(String path, String key, Object... value) {
        java.util.function.Predicate<JSONObject> match = b -> b.has(key) && (value.length == 0 || value[0].equals(b.opt(key)));
        waitFor(() -> bodies(path).stream().anyMatch(match));
        return bodies(path).stream().filter(match).findFirst()
                .orElseThrow(() -> new AssertionError("no " + key + " sent to " + path));
    }

    /** A person drags the pull-to-refresh layout by dy pixels (down > 0, up < 0) and lets go. */
    protected void pull(View layout, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = dy > 0 ? 50 : layout.getHeight() - 50;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }
}
