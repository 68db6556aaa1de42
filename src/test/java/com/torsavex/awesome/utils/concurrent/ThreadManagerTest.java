package com.torsavex.awesome.utils.concurrent;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadManagerTest {

    /** An async task that waits for a later one does not hold that one back in the queue. */
    @Test
    public void aTaskWaitingForALaterOneDoesNotStallIt() throws Exception {
        CountDownLatch later = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        ThreadManager.execute(() -> {
            try {
                if (later.await(5, TimeUnit.SECONDS)) {
                    done.countDown();
                }
            } catch (InterruptedException ignored) {
            }
        });
        ThreadManager.execute(later::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
