/*
 * Checks three orderings of live-room messages: ascending in place, ascending through the
 * copy-list method, and descending. Each orders by server id, then by create time, and puts nulls
 * at one end.
 */
package com.cylavik.im.imsdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortMsgUtilsTest {

    private static ChatMsgEntity msg(long svrId, long createTime) {
        ChatMsgEntity m = new ChatMsgEntity();
        m.setMsgSvrId(svrId);
        m.setCreateTime(createTime);
        return m;
    }

    /** Live-room messages are ordered by server id, then create time; nulls go last (first when descending). */
    @Test
    public void ordersByServerIdThenCreateTime() {
        // a and b share server id 5, so create time decides between them and b (10) comes before a
        // (20). c has the smaller id, 2, so it leads.
        ChatMsgEntity a = msg(5, 20), b = msg(5, 10), c = msg(2, 99);
        List<ChatMsgEntity> asc = new ArrayList<>(Arrays.asList(a, null, c, b));
        SortMsgUtils.getInstance().sortMsgsByAsc(asc);
        assertEquals(Arrays.asList(c, b, a, null), asc);

        List<ChatMsgEntity> copy = new ArrayList<>(Arrays.asList(a, null, c, b));
        SortMsgUtils.getInstance().sortCopyListMsgsByAsc(copy);
        assertEquals(Arrays.asList(c, b, a, null), copy);

        List<ChatMsgEntity> desc = new ArrayList<>(Arrays.asList(c, a, null, b));
        SortMsgUtils.getInstance().sortMsgsByDesc(desc);
        // Descending reverses the whole order, so the null that comes last in ascending order
        // comes first here.
        assertNull(desc.get(0));
        assertSame(a, desc.get(1));
        assertSame(b, desc.get(2));
        assertSame(c, desc.get(3));
    }
}
