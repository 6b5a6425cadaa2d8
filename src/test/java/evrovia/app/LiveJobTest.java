/*
 * Helpers let Robolectric job tests drive screens as a person would: they tap shown text, read the
 * texts a view shows, scroll rows into view, clear a screen's double-tap guard and hand back a
 * fake album pick. Backend answers are routed by path through the mock server's dispatcher, and
 * each routed request is added to the shared recorded requests, which nth and count search by path
 * prefix. Viewer plays another IM user in a live room's group. It briefly logs in as itself for
 * each action and then logs the app's user back in, so the app's session outlives every viewer
 * action.
 */
package evrovia.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

/** Helpers of the live and short-video job tests: taps as a person makes them, rows, texts, IM viewers. */
public abstract class LiveJobTest extends JobTest {

    /** Another person in a live room's IM group: what they read, and what they say. */
    protected static class Viewer implements TIMMessageListener {
        /**
         * One "sender: text" entry per text element received, in arrival order; custom and other
         * element kinds are not recorded.
         */
        final List<String> heard = new ArrayList<>();
        final String id;
        final String group;

        Viewer(String id, String group) {
            this.id = id;
            this.group = group;
            // Joining and listening happen while logged in as this viewer, and as() then restores
            // the app's user; the listener stays registered on the shared manager after that.
            as(id, () -> {
                TIMGroupManager.getInstance().applyJoinGroup(group, "", callback());
                TIMManager.getInstance().addMessageListener(this);
            });
        }

        @Override
        public boolean onNewMessages(List<TIMMessage> messages) {
            for (TIMMessage message : messages) {
                // A single message can carry several elements, so each text element in it becomes
                // its own entry in heard.
                for (int i = 0; i < message.getElementCount(); i++) {
                    if (message.getElement(i) instanceof TIMTextElem) {
                        heard.add(message.getSender() + ": " + ((TIMTextElem) message.getElement(i)).getText());
                    }
                }
            }
            return false;
        }

        void say(String text) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            send(elem);
        }

        /**
         * The message goes to the group conversation from this viewer's login, and its callbacks
         * are empty, so a failed send goes unnoticed by the test.
         */
        void send(TIMElem elem) {
            as(id, () -> {
                TIMMessage message = new TIMMessage();
                message.addElement(elem);
                TIMManager.getInstance().getConversation(TIMConversationType.Group, group).sendMessage(message,
                        new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onSuccess(TIMMessage sent) {
                            }
                        });
            });
        }

        void leave() {
            // The listener is removed straight away, outside as(), so the viewer stops recording
            // before the quit request runs under its own login.
            TIMManager.getInstance().removeMessageListener(this);
            as(id, () -> TIMGroupManager.getInstance().quitGroup(group, callback()));
        }

        /** Runs {@code action} logged in to IM as {@code user}, then logs the app's user back in. */
        private void as(String user, Runnable action) {
            // Remembers who was logged in; when nobody was (null), the IM stays logged in as this
            // viewer after the action.
            String current = TIMManager.getInstance().getLoginUser();
            TIMManager.getInstance().login(user, "sig-" + user, callback());
            action.run();
            // Draining the main looper lets the login and the action's callbacks finish before the
            // login is switched back.
            shadowOf(Looper.getMainLooper()).idle();
            if (current != null) {
                TIMManager.getInstance().login(current, "sig-" + current, callback());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Results of logins, joins and quits are ignored; tests check outcomes through what
         * viewers hear or what the screen shows.
         */
        private static TIMCallBack callback() {
            return new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            };
        }
    }

    /** A person's taps come seconds apart: the screen's guards against double taps forget the last one. */
    protected void pause(Object screen) {
        idle();
        // The guard field may sit on a superclass, so the walk climbs until one class declares
        // lastClickTime; if no class does, the method returns without changing anything.
        for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field last = type.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                // Zero makes the time since the last tap as large as possible, so the screen's
                // next tap passes the double-tap check.
                last.setLong(screen, 0L);
                return;
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the album hands back: one photo the person picked, a real small JPEG. */
    protected static Intent picked() throws Exception {
        // Each call rewrites the same cache file, so a later pick replaces the image an earlier
        // pick pointed at.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        // The 40 and 30 passed here match the width and height of the bitmap written above.
        photos.add(new Photo(Uri.fromFile(file), file.getPath(), 40, 30, 0, "image/jpeg"));
        return new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
    }

    protected static TIMCustomElem custom(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        // The JSON is encoded with the platform's default charset.
        elem.setData(json.getBytes());
        return elem;
    }

    /** The app's IM session in this process belongs to {@code user} (as after their earlier visit to a room). */
    protected void imSession(String user) {
        // Logs in without a Viewer's switch-back, so the app code under test finds this user
        // already logged in.
        TIMManager.getInstance().login(user, "sig-" + user, Viewer.callback());
        idle();
    }

    /** The backend answers the path by what the app asks in the request's body. */
    protected void answerBy(String path, Function<String, String> byBody) {
        // The earlier dispatcher is kept and handles every other path, so calls stack and the
        // latest one wins for its path.
        Dispatcher others = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Drops the leading slash and any query before an exact match; for example
                // "/live/enter?id=3" becomes "live/enter".
                if (!request.getPath().substring(1).split("\\?")[0].equals(path)) {
                    return others.dispatch(request);
                }
                // Only requests answered here are recorded by this dispatcher, so nth and count
                // can find them.
                requests.add(request);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(byBody.apply(body(request)));
            }
        });
    }

    /** The app's {@code n}th request to the path, waiting for it. */
    protected RecordedRequest nth(String path, int n) {
        // Matching here is by prefix, unlike the exact match in answerBy, and n counts from 1:
        // nth("live/enter", 2) returns the second request whose path starts that way.
        waitFor(() -> count(path) >= n);
        List<RecordedRequest> matching = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().substring(1).startsWith(path)) {
                matching.add(request);
            }
        }
        assertTrue(path + " sent " + matching.size() + " times", matching.size() >= n);
        return matching.get(n - 1);
    }

    protected int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests) {
            // A prefix such as "live" also counts "live/enter" and "live/leave".
            if (request.getPath().substring(1).startsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when there is
     * none; visibility is not checked.
     */
    protected static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at {@code position}, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        // Scrolling is repeated on each poll, because the holder only exists once the list has
        // laid out the row.
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // waitFor's condition guarantees the holder exists here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the items that enter {@code container} (barrage lines leave again when they have crossed). */
    protected static List<String> flying(ViewGroup container) {
        List<String> out = new ArrayList<>();
        // Replaces any hierarchy listener the container had. Each child's text is recorded when it
        // is added, and removals are ignored, so lines stay in the list after they have crossed
        // and left.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                out.add(shownIn(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return out;
    }

    /** Waits for the texts (answers arrive from OkHttp's threads), then checks them. */
    protected void assertShows(View view, String... texts) {
        waitFor(() -> texts(view).containsAll(Arrays.asList(texts)));
        List<String> shown = texts(view);
        // Reading the texts again after the wait puts everything that was shown into the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    /** The texts a view shows. */
    protected static List<String> texts(View row) {
        return lines(shownIn(row));
    }

    private static String shownIn(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden or gone views are skipped together with their whole subtree, which keeps
        // collapsed parts of the screen out of the text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty text views add nothing, and each text that is shown ends with a newline, so
            // texts() gets one entry per view.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the first shown text {@code text}: the tap lands on it or on the nearest parent that takes taps. */
    protected void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on the screen", view);
        // Climbs to the nearest ancestor that has a click listener; if none has one, the climb
        // stops at the root and the root is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static View find(View view, String text) {
        // isShown also requires every ancestor to be visible, so text inside a hidden parent is
        // never matched.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; the first match in depth-first child order wins.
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
}
