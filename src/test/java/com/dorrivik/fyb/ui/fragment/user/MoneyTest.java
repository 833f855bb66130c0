package com.dorrivik.fyb.ui.fragment.user;

import android.os.Looper;

import com.dorrivik.fyb.AppTest;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the money screens' tests: like waitFor, but the main looper's clock moves on too, so
 * SmartRefreshLayout's delayed auto-refresh and its animations run; a tall screen, so that lists
 * below a header show their rows.
 */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class MoneyTest extends AppTest {

    protected static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}
