package evrovia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import evrovia.app.base.MyApplication;
import evrovia.app.net.Contens;
import evrovia.app.utils.SpUtil;

/**
 * Base of the job tests: the app's backend is a MockWebServer answering the JSON each test gives for a path
 * ("api/login"); every request is kept so a test can check what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> pagedAnswers = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<Intent> startedIntents = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Screens other tests left open would still hear this test's events: each test gets its own default bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A tap at the end of another test leaves ButterKnife's click debouncer shut until its looper runs.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Robolectric gives each test new app folders, but androidx's FileProvider keeps the folders it saw first.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().substring(1).split("\\?")[0];
                String body = answers.get(path);
                if (pagedAnswers.containsKey(path)) {
                    Matcher page = Pattern.compile("\"pageindex\":(\\d+)", Pattern.CASE_INSENSITIVE).matcher(body(request));
                    body = page.find() && Integer.parseInt(page.group(1)) > 1 ? null : pagedAnswers.get(path);
                }
                if (body == null) {
                    body = "{\"code\":0,\"msg\":\"\",\"count\":0,\"data\":[]}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        System.setProperty("evrovia.baseUrl", server.url("/").toString());
        Contens.getBaseUrl(new Contens.BaseUrlSuccessCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        SpUtil.putValue("isFirstStart", false);
        MyApplication.getInstance().initSdks();
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
        System.clearProperty("evrovia.baseUrl");
    }

    /** The backend answers {@code json} for the path, e.g. answer("api/login", "{...}"). */
    protected void answer(String path, String json) {
        answers.put(path, json);
    }

    /** The backend answers {@code json} for the first page of a paged list, and no more rows after it. */
    protected void answerPaged(String path, String json) {
        pagedAnswers.put(path, json);
    }

    /** An envelope with code 0 around {@code data} (JSON). */
    protected static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":" + data + "}";
    }

    /** The last request the app sent to the path (a path ending in "/" takes any id after it), waiting for it; null if none came. */
    protected RecordedRequest sent(String path) {
        waitFor(() -> last(path) != null);
        return last(path);
    }

    private RecordedRequest last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            String sentPath = requests.get(i).getPath().substring(1).split("\\?")[0];
            if (sentPath.equals(path) || (path.endsWith("/") && sentPath.startsWith(path))) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Logs in as the app keeps it: the token in SpUtil and the Authorization header. */
    protected void loggedIn(String userId) {
        SpUtil.putValue("refresh_token", "bearer:token-" + userId);
        SpUtil.putValue("Authorization", "bearer:token-" + userId);
        SpUtil.putValue("userid", userId);
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "bearer token-" + userId);
        MyApplication.headerManager.setCommonHeaders(headers);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity the app started, started the way the app asked for it. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = started(type);
        if (next == null) {
            throw new AssertionError("no start of " + type.getSimpleName());
        }
        return start(type, next);
    }

    /** The intent the app started {@code type} with (waiting for it), or null. */
    protected Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = takeStarted(type)) != null);
        return next[0];
    }

    private Intent takeStarted(Class<?> type) {
        List<Intent> fresh = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            fresh.add(0, intent);
        }
        startedIntents.addAll(fresh);
        for (Intent candidate : startedIntents) {
            if (candidate.getComponent() != null && candidate.getComponent().getClassName().equals(type.getName())) {
                startedIntents.remove(candidate);
                return candidate;
            }
        }
        return null;
    }

    /** Holds the backend's answers (at most 8 s) until the returned latch is counted down. */
    protected CountDownLatch holdAnswers() {
        CountDownLatch held = new CountDownLatch(1);
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                held.await(8, TimeUnit.SECONDS);
                return answers.dispatch(request);
            }
        });
        return held;
    }

    /** Runs the main looper until the condition holds or 8 s pass (answers arrive from OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the main looper until the backend has had no new request for 150 ms (3 s at most), so the answers are in. */
    protected void settle() {
        long end = System.currentTimeMillis() + 3000;
        int seen = -1;
        long quietSince = 0;
        while (System.currentTimeMillis() < end) {
            idle();
            if (requests.size() != seen) {
                seen = requests.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 150) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Runs the main looper's due tasks, at most 2000: a list that pages on every answer (while the test's answer never
     * runs dry) would otherwise keep it busy for ever.
     */
    protected void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** The texts a person sees on the screen. */
    protected static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    protected static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    protected static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\n")) {
            out.add(line.trim());
        }
        return out;
    }
}
