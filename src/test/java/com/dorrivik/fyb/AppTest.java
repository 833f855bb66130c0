/*
 * Gives every app test the same setting: one in-process Backend for the whole JVM, reset before
 * each test, and helpers that drive Robolectric's main looper until the app's OkHttp calls have
 * been answered. waitFor and settle both poll a condition and then drain requests; settle also
 * moves the looper's clock forward. The remaining helpers open screens the way the app does and
 * read back what those screens show. The OkHttp client is read from OkHttpHelper's private field,
 * so renaming that field breaks every wait.
 */
package com.dorrivik.fyb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.Backend;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the app's tests: the backend stand-in runs in-process on a free loopback port, the
 * app's Url points at it, and its store is seeded afresh before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Created once per JVM in the static block and shared by every test class; only its stored
     * data is reset between tests.
     */
    protected static final Backend BACKEND;

    static {
        try {
            // Port 0 lets the system pick a free port. The address is then published as the fyb.ip
            // property.
            BACKEND = Backend.start(0);
        } catch (Exception e) {
            // A failed start makes this class, and so every test that extends it, unusable in this
            // JVM.
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("fyb.ip", BACKEND.base());
    }

    @Before
    public void resetBackend() {
        // Reseeds the store so that rows added by one test, such as follows or copies, never reach
        // the next.
        BACKEND.reset();
    }

    /** The device's media player (Robolectric's) takes every video as a 15-second clip. */
    @Before
    public void mediaPlayer() {
        // MediaInfo takes a duration in milliseconds and a preparation delay, so videos prepare at
        // once and last 15000 ms. A test may replace this with a shorter clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    /** Stores the user's id as a login does. */
    protected static void loginAs(String uid) {
        // This writes only the "uid" preference. No request goes to the backend.
        SharePrefUtil.saveString(App.getInstance(), "uid", uid);
    }

    /**
     * Runs the main looper until the condition holds (answers from the stand-in arrive on it), then
     * until the requests under way have been answered and handled.
     */
    protected static void waitFor(BooleanSupplier condition) {
        poll(condition, null);
        waitForRequests();
    }

    /**
     * Like waitFor, but the main looper's clock moves on too, so that delayed work runs
     * (SmartRefreshLayout's auto-refresh and its animations).
     */
    public static void settle(BooleanSupplier condition) {
        poll(condition, Duration.ofMillis(100));
        waitForRequests();
    }

    /** Runs the main looper until no request to the stand-in is under way and its answers are handled. */
    protected static void waitForRequests() {
        OkHttpClient client = client();
        // The wait is over only when OkHttp has no call running and none queued, and the main
        // looper is idle. Looking at the calls alone would miss answers that have arrived but have
        // not yet been handled on the looper.
        poll(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle(), null);
    }

    private static OkHttpClient client() {
        try {
            // Reads the private "client" field by reflection. If the field is missing, the
            // AssertionError fails the test at once rather than leaving it to wait.
            Field field = OkHttpHelper.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(OkHttpHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to 20 seconds of wall-clock time. With a null step each round only runs work
     * that is already due; otherwise the looper's clock moves forward by step, so postDelayed work
     * also runs.
     */
    private static void poll(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (step == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            // The 20 ms sleep lets OkHttp's worker threads and the backend answer before the
            // looper is run again.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked after each round, so one that becomes true only in the last
        // round before the deadline still passes.
        fail("condition not met in time");
    }

    /** Opens a fragment class in the container activity, as ActivitySwitcher.startFragment does. */
    protected static BaseFragAct openFragment(Class<? extends Fragment> cls, Bundle args) {
        // Builds the same Intent that the app's container uses, so the fragment class and its
        // arguments arrive the way they do in the app.
        Intent intent = BaseFragAct.intentFor(App.getInstance(), cls, args);
        ActivityController<BaseFragAct> controller = Robolectric.buildActivity(BaseFragAct.class, intent);
        return controller.setup().get();
    }

    /**
     * Opens a screen and leaves it (its activity is destroyed) while the stand-in holds back its
     * answers, then lets them arrive. The looper's clock moves on until a request is under way.
     */
    protected static void leaveBeforeAnswers(Supplier<ActivityController<?>> open) {
        OkHttpClient client = client();
        // Opening the screen, waiting for a request and destroying the activity all happen inside
        // this block, while the test holds BACKEND's monitor. That way the screen is gone before
        // any answer arrives, and waitForRequests after the block delivers the answers to a
        // destroyed screen.
        synchronized (BACKEND) {
            ActivityController<?> screen = open.get();
            // The clock moves forward because some screens send their first request only after a
            // delay.
            poll(() -> client.dispatcher().runningCallsCount() > 0, Duration.ofMillis(100));
            screen.pause().stop().destroy();
        }
        waitForRequests();
    }

    /** leaveBeforeAnswers for a fragment class in the container activity. */
    protected static void leaveBeforeAnswers(Class<? extends Fragment> cls, Bundle args) {
        leaveBeforeAnswers(() -> Robolectric.buildActivity(BaseFragAct.class,
                BaseFragAct.intentFor(App.getInstance(), cls, args)).setup());
    }

    /** Opens the activity that the given activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(Activity from) {
        // peek leaves the started Intent in place, and getNextStartedActivity then takes it off
        // the queue, so each started activity is opened once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is named only in the Intent's component, so this follows explicit intents
            // only.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment that a container activity hosts. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T hosted(BaseFragAct act) {
        // The cast is unchecked: a fragment of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) act.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Every text that the visible views under root show. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are both skipped, together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their text is collected too. Texts are
        // listed depth first, in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
