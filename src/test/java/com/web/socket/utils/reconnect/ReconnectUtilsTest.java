/*
 * Drives ReconnectUtils under Robolectric with callbacks that refuse a set number of tries, and
 * checks the elapsed virtual time recorded at each try.
 */
package com.web.socket.utils.reconnect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReconnectUtilsTest {

    private final List<Long> tries = new CopyOnWriteArrayList<>();
    private final long start = SystemClock.uptimeMillis();

    /**
     * The size is checked after adding, so the first times calls throw and call times + 1
     * succeeds; the list is shared, so two callbacks count together.
     */
    private ReconnectUtils.Callback refused(int times) {
        return () -> {
            tries.add(SystemClock.uptimeMillis() - start);
            if (tries.size() <= times) {
                throw new Exception("refused");
            }
        };
    }

    private void runFor(long millis) {
        // Tries only run before each one-second step, so they land on whole seconds.
        for (long t = 0; t < millis; t += 1000) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            SystemClock.sleep(1000);
        }
    }

    @Test
    public void retriesOnGrowingDelayAndRestartsCycleUntilAccepted() {
        new ReconnectUtils().connect(refused(6));
        runFor(120000);
        // The gaps are 3, 6, 9 and 18 seconds, then 9 and 18 again; the seventh try is accepted.
        assertEquals(Arrays.asList(0L, 3000L, 9000L, 18000L, 36000L, 45000L, 63000L), tries);
    }

    @Test
    public void connectWhileTryPendingAddsNoTry() {
        ReconnectUtils reconnect = new ReconnectUtils();
        reconnect.connect(refused(2));
        runFor(1000);
        // One second in, the retry due at 3000 ms is still waiting.
        reconnect.connect(refused(2));
        runFor(20000);
        assertEquals(Arrays.asList(0L, 3000L, 9000L), tries);
    }
}
