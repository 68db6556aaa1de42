/*
 * Pools byte buffers up to a total byte limit. Returned buffers go into a list sorted by length,
 * which serves best-fit lookups, and into a recency list, which decides eviction. currentSize
 * tracks the bytes held. The public methods are synchronized, and trimTo evicts the oldest
 * returned buffers first until the total fits.
 */
package common.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool implements ArrayPool<byte[]> {
    /**
     * Orders buffers by ascending length.
     */
    protected static final Comparator<byte[]> sizeComparator = (lhs, rhs) -> lhs.length - rhs.length;
    private final List<byte[]> recentlyUsed = new LinkedList<>();
    private final List<byte[]> bySize = new ArrayList<>(64);
    private final int sizeLimit;
    private int currentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    private void trimTo(int neededSpace) {
        byte[] buffer;
        // Takes from the head of the recency list, so the earliest returned buffer goes first.
        while (currentSize > neededSpace) {
            buffer = recentlyUsed.remove(0);
            // List.remove(Object) compares with equals, which for arrays is identity, so only this
            // exact buffer is dropped.
            bySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }

    // reuses the smallest pooled buffer that is large enough, otherwise allocates a new one
    public synchronized byte[] getBuffer(int len) {
        byte[] buffer;
        for (int i = 0; i < bySize.size(); i++) {
            buffer = bySize.get(i);
            if (buffer.length >= len) {
                // The buffer may be longer than asked for: with pooled lengths 64 and 128, a
                // request for 100 returns the 128 one, so callers should use len rather than
                // buffer.length.
                currentSize -= buffer.length;
                bySize.remove(i);
                recentlyUsed.remove(buffer);
                return buffer;
            }
        }
        return new byte[len];
    }

    public synchronized boolean returnBuffer(byte[] buffer) {
        // Null buffers and any buffer longer than the whole limit are refused.
        if (buffer == null || buffer.length > sizeLimit) {
            return false;
        }
        recentlyUsed.add(buffer);
        // A miss gives -(insertion point)-1: -3 becomes index 2, keeping the list sorted; on a hit
        // the buffer goes next to one of equal length.
        int pos = Collections.binarySearch(bySize, buffer, sizeComparator);
        if (pos < 0) {
            pos = -pos - 1;
        }
        bySize.add(pos, buffer);
        currentSize += buffer.length;
        // The new buffer sits at the tail of the recency list and is no longer than the limit, so
        // trimming never evicts it.
        trimTo(sizeLimit);
        return true;
    }

    public synchronized void clear() {
        // Trimming to zero evicts every pooled buffer.
        trimTo(0);
    }
}
