/*
 * Hands out int ids from one static counter shared by every caller: 1, 2, 3 and so on, and after
 * Integer.MAX_VALUE the next id is 2.
 */
package com.cylavik.im.dealersdk.remote.download.tools;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 根据请求的前进行id标记
 */

public class IdMaker {

    private static AtomicInteger mIDMaker = new AtomicInteger(0);

    public static int makeUniqueId() {
        // At Integer.MAX_VALUE the counter is set back to 1 before the increment, so the id after
        // MAX_VALUE is 2, and the id stays positive instead of wrapping to a negative int.
        mIDMaker.compareAndSet(Integer.MAX_VALUE, 1);
        return mIDMaker.incrementAndGet();

    }
}
