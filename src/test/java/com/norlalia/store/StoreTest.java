package com.norlalia.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.library.http.Http;
import com.library.tool.Preference;
import com.zenlelin.opp.im.tool.ChartManager;
import com.zenlelin.opp.im.tool.GroupManager;
import com.zenlelin.opp.im.tool.chart.DbOpenHelper;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server, the app's start and waiting for its answers. */
public abstract class StoreTest {
    protected static StubServer server;

    /** The first start also sets up the JDK's TLS classes before Robolectric's security provider comes. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** Each test runs against the data file as it is. */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Each test has a new Application, but the classes (and so the app's singletons) are shared by
     * all the tests of a class: drop them, so that the next test's Application makes its own (and
     * let ButterKnife's clicks through again, which a test ending right after one would leave off).
     */
    @After
    public void dropSingletons() throws Exception {
        Object[][] fields = {{Preference.class, "preference"}, {ChartManager.class, "instance"}, {GroupManager.class, "instance"},
                {DbOpenHelper.class, "instance"}, {EMChatManager.class, "instance"}, {EventBus.class, "defaultInstance"},
                {DebouncingOnClickListener.class, "enabled"}};
        for (Object[] f : fields) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) true : null);
        }
    }

    /** Leaves what LoginActivity's successful login leaves: the saved user and the requests' userId. */
    public static void signIn(long userId, String userName) {
        Preference.getInstance().putString("userid", "" + userId);
        Preference.getInstance().putString("username", userName);
        Http.http.setUserId("" + userId);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the manifest's launcher activity, lets the splash pass and returns the activity it opened. */
    public static Activity launch() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(start), start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash);
    }

    /** Builds and shows the activity that the given one started last. */
    public static Activity next(Activity from) {
        return shown(from).get();
    }

    /** As next, but with the controller, so that a test can leave the screen again. */
    public static ActivityController<Activity> shown(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(i), i).setup();
    }

    /** Holds the server's answers to a path (and doAction) until the returned latch is counted down. */
    @SuppressWarnings("unchecked")
    public static CountDownLatch hold(String path, String action) throws Exception {
        java.lang.reflect.Field handlers = StubServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        StubServer.Handler answer = ((Map<String, StubServer.Handler>) handlers.get(server)).get(action == null ? path : path + "#" + action);
        CountDownLatch release = new CountDownLatch(1);
        server.on(path, action, req -> {
            release.await();
            return answer.handle(req);
        });
        return release;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent i) {
        try {
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view and lets the main looper run what the tap started. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(View in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the shown text views below a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
