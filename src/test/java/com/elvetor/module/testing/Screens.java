package com.elvetor.module.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives screens as a user would: clicks, typing, the screen the app starts next, and waiting for
 * the server's answer to reach the main thread.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds; answers from the server arrive meanwhile. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Like until, for screens with a pull-to-refresh header: runs the main thread one task at a
     * time and moves its clock 10 ms a step, until the condition holds and no task is due. (The
     * header scrolls by posting itself again until its time is up, so idle() would never end.)
     */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean() || !looper.isIdle()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int task = 0; task < 100 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            Thread.sleep(1);
        }
    }

    /**
     * Builds and sets up a screen that starts a refresh at once: the clock moves while it is set
     * up, so the header's scroll ends, then the screen settles.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        AtomicBoolean opening = new AtomicBoolean(true);
        Thread clock = new Thread(() -> {
            while (opening.get()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
                LockSupport.parkNanos(1000000);
            }
        });
        clock.start();
        T activity;
        try {
            activity = Robolectric.buildActivity(screen, intent).setup().get();
        } finally {
            opening.set(false);
            clock.join();
        }
        settle(() -> true);
        return activity;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that the app asked for last, with the intent it built. */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view of the dialog that the screen shows under the tag "dialog". */
    public static View dialog(FragmentActivity activity) {
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }
}
