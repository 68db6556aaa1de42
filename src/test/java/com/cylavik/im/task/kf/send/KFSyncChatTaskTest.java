package com.cylavik.im.task.kf.send;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KFSyncChatTaskTest {

    /**
     * A sync task made without an app id is built, and sends the app id as an empty string.
     */
    @Test
    public void nullAppIdIsSentEmpty() {
        KFSyncChatTask task = new KFSyncChatTask("1001", 2, 0L, 20, 1, "log", null, "", null);

        assertEquals("", task.getRequest().getAppId());
    }
}
