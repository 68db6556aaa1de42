/*
 * Logs one message through LogHelper and inspects what Robolectric's ShadowLog captured.
 */
package com.torsavex.awesome.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {

    /** A message is formatted once: one thread and place prefix, and a '%' in an argument stays. */
    @Test
    public void aMessageIsFormattedOnce() {
        // If the text were formatted a second time, the '%' left over from the argument would be
        // read as a format specifier.
        LogHelper.info("download at %s", "50%");
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only lines carrying the calling class name from the place prefix are kept, so other
            // log output is ignored.
            if (item.msg != null && item.msg.contains("LogHelperTest.")) {
                lines.add(item.msg);
            }
        }
        assertEquals(1, lines.size());
        String line = lines.get(0);
        assertTrue(line, line.startsWith("[") && line.indexOf('[') == line.lastIndexOf('['));
        assertTrue(line, line.endsWith(": download at 50%"));
    }
}
