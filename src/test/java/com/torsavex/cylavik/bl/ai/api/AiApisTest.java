/*
 * Checks how three JS-facing APIs answer their callbacks, with a shadow that makes
 * Arguments.createMap return a Java-only map. Each test calls execute with a JavaOnlyMap of
 * parameters and a callback that adds its first argument to answers. It then checks how many
 * answers arrived and their code or data. The offline test clears the active network and waits,
 * since its answer may come from another thread.
 */
package com.torsavex.cylavik.bl.ai.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiApisTest.JavaMaps.class)
public class AiApisTest {

    /** JS answers are built as Java maps here: the native maps need React Native's native library. */
    @Implements(Arguments.class)
    public static class JavaMaps {
        /**
         * Only createMap is replaced; the other Arguments methods keep their real code.
         */
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    /**
     * The list is synchronized because callbacks may add from a worker thread while the test
     * thread reads.
     */
    private final List<ReadableMap> answers = Collections.synchronizedList(new ArrayList<>());

    /** addWechat without an agent id answers JS with a parameter error. */
    @Test
    public void addWechatWithoutAgentIdAnswersAParameterError() {
        new AddWechatApi().execute(JavaOnlyMap.of("userId", "7"), args -> answers.add((ReadableMap) args[0]));

        assertEquals(1, answers.size());
        assertEquals(-10002, answers.get(0).getInt("code"));
    }

    /** imReadMessage with nothing to read answers JS at once with the message id. */
    @Test
    public void readMessageWithEmptyContentAnswersWithTheMessageId() {
        new ImReadMessageApi().execute(JavaOnlyMap.of("messageId", "m1", "content", "", "isPause", false),
                args -> answers.add((ReadableMap) args[0]));

        // The assertion runs right after execute, which shows this answer is given synchronously.
        assertEquals(1, answers.size());
        assertEquals("m1", answers.get(0).getMap("data").getString("messageId"));
    }

    /** Playing a recording offline answers JS once, with the offline code. */
    @Test
    public void offlinePlayAnswersOnceWithTheOfflineCode() throws InterruptedException {
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        new OperateRecordApi().execute(JavaOnlyMap.of("messageId", "m1", "url", "https://example.com/a.mp3", "action", 1),
                args -> answers.add((ReadableMap) args[0]));
        for (int i = 0; i < 100 && !hasCode(-100); i++) {
            Thread.sleep(20);
        }
        // The extra 100 ms lets any second answer arrive, so the size check below catches a double
        // reply.
        Thread.sleep(100);

        assertEquals(1, answers.size());
        assertEquals(-100, answers.get(0).getInt("code"));
    }

    private boolean hasCode(int code) {
        // Iterating a synchronized list needs its lock held, or a concurrent add can throw
        // ConcurrentModificationException.
        synchronized (answers) {
            for (ReadableMap answer : answers) {
                if (answer.getInt("code") == code) {
                    return true;
                }
            }
        }
        return false;
    }
}
