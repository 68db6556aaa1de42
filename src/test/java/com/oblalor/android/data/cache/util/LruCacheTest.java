/*
 * Drives LruCache through a subclass whose sizeOf and entryRemoved hooks let each test choose
 * entry sizes and record, in order, every removal the cache reports, covering eviction order,
 * replacing a key, an oversized value and evictAll.
 */
package com.oblalor.android.data.cache.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LruCacheTest {

    /** Records what the cache reports as removed; sizes are the string lengths when sized. */
    private static class RecordingCache extends LruCache<String, String> {
        final List<String> removed = new ArrayList<>();
        private final boolean sizedByLength;

        RecordingCache(int maxSize, boolean sizedByLength) {
            super(maxSize);
            this.sizedByLength = sizedByLength;
        }

        @Override
        protected int sizeOf(String value) {
            // With sizing off every entry counts 1, so maxSize is an entry count; with sizing on,
            // maxSize is a total of string lengths.
            return sizedByLength ? value.length() : 1;
        }

        @Override
        protected void entryRemoved(String key, String oldValue) {
            removed.add(key + "=" + oldValue);
        }
    }

    @Test
    public void fullCacheEvictsTheLeastRecentlyUsedEntry() {
        RecordingCache cache = new RecordingCache(3, false);
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        // Reading a makes it the most recent, leaving b, c, a from oldest, so putting d over the
        // limit of 3 evicts b.
        cache.get("a");

        cache.put("d", "4");

        assertFalse(cache.containsKey("b"));
        assertTrue(cache.containsKey("a") && cache.containsKey("c") && cache.containsKey("d"));
        assertEquals("[b=2]", cache.removed.toString());
    }

    @Test
    public void replacingAKeyCountsItOnceAndReportsOnlyAChangedValue() {
        RecordingCache cache = new RecordingCache(2, false);
        cache.put("a", "1");
        assertEquals("1", cache.put("a", "2"));
        // An equal value returns the previous one but reports no removal; a still counts once, so
        // b fits within size 2.
        assertEquals("2", cache.put("a", "2"));
        cache.put("b", "3");

        assertEquals("2", cache.get("a"));
        assertEquals("3", cache.get("b"));
        assertEquals("[a=1]", cache.removed.toString());
    }

    @Test
    public void valueAsLargeAsTheLimitIsReportedAndNotStored() {
        RecordingCache cache = new RecordingCache(5, true);

        // "hello" has size 5, equal to maxSize 5; put returns null because there was no previous
        // value, yet the value is dropped and reported as removed.
        assertNull(cache.put("k", "hello"));

        assertFalse(cache.containsKey("k"));
        assertEquals("[k=hello]", cache.removed.toString());
    }

    @Test
    public void evictAllRemovesAndReportsEveryEntry() {
        RecordingCache cache = new RecordingCache(3, false);
        cache.put("a", "1");
        cache.put("b", "2");

        cache.evictAll();

        assertFalse(cache.containsKey("a") || cache.containsKey("b"));
        assertEquals("[a=1, b=2]", cache.removed.toString());
    }
}
