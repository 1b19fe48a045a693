/*
 * Runs ReconnectUtils.connect with a callback that throws for the first N tries, printing the
 * virtual time of each try so the retry delays can be read from the output; the test ends after a
 * try returns without throwing.
 */
package com.web.socket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.web.socket.utils.reconnect.ReconnectUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Connects with a callback refused -Drefusals=N times (default 3): mvn -q test -Dtest=ReconnectExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // Read from the refusals system property, or 3 when it is unset.
        int refusals = Integer.getInteger("refusals", 3);
        AtomicInteger tries = new AtomicInteger();
        long start = SystemClock.uptimeMillis();
        new ReconnectUtils().connect(() -> {
            System.out.println("try at " + (SystemClock.uptimeMillis() - start) + " ms");
            // With refusals at 3, tries 0 to 2 throw and the fourth returns, which lifts tries to
            // 4 and ends the loop below.
            if (tries.getAndIncrement() < refusals) {
                throw new Exception("refused");
            }
        });
        // Robolectric's clock stands still: run what is due, then move it on.
        while (tries.get() <= refusals) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            SystemClock.sleep(1000);
        }
        System.out.println("connected");
    }
}
