/*
 * Hands out increasing int ids, starting at 1, from a counter shared across the whole process.
 */
package com.torsavex.awesome.file.download.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdMaker {

    private static AtomicInteger counter = new AtomicInteger(0);

    public static int nextId(){
        // When the counter has reached Integer.MAX_VALUE it is reset to 1, so the next id returned
        // is 2 and ids never go negative.
        counter.compareAndSet(Integer.MAX_VALUE, 1);
        return counter.incrementAndGet();
    }
}
