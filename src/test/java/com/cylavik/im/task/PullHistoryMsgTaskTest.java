package com.cylavik.im.task;

import static org.junit.Assert.assertEquals;

import com.cylavik.pigeon.protocol.protobuf.PullHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullHistoryMsgTaskTest {

    /**
     * A group chat's history is asked by group id, a single chat's by the other user's id.
     */
    @Test
    public void groupAndSingleChatsSendTheirOwnIds() {
        PullHistory.PullHistoryRequest group = new PullHistoryMsgTask("7", 300L, 2, 0L).getRequest();
        assertEquals(300L, group.getGroupid());
        assertEquals("", group.getOtheruid());

        PullHistory.PullHistoryRequest single = new PullHistoryMsgTask("7", 400L, 1, 0L).getRequest();
        assertEquals("400", single.getOtheruid());
        assertEquals(0L, single.getGroupid());
    }
}
