package com.torsavex.galaxy.common.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * byte[] allocator. Callers return the underlying byte[] to the ByteArrayPool when done with it.
 * 字节数组内存管理工具类,通过缓存之前申请的临时字节数组,避免重复创建产生不必要的GC压力,提高性能
 */
@SuppressWarnings("unused")
public class ByteArrayPool {

    /**
     * The buffer pool, arranged both by last use and by buffer size
     */
    private final List<byte[]> recencyList = new LinkedList<>();
    /**
     * Kept in ascending length order so getBuffer returns the smallest buffer that fits.
     */
    private final List<byte[]> sortedBySize = new ArrayList<>(64);

    /**
     * The total size of the buffers in the pool
     */
    private int currentSize = 0;

    /**
     * The maximum size of the pool, in bytes.
     */
    private final int sizeLimit;


    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns a byte array which is guaranteed to have at least a length of len
     * bytes. The buffer may be returned from the internal pool or may be a newly allocated buffer.
     * <p>
     * 从缓存的buff里选择一个合适的
     */
    public synchronized byte[] getBuffer(int len) {
        // Linear scan over the size-sorted list; the first match is the smallest adequate buffer,
        // which leaves the pool entirely.
        for (int i = 0; i < sortedBySize.size(); i++) {
            byte[] buf = sortedBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                sortedBySize.remove(i);
                recencyList.remove(buf);
                return buf;
            }
        }
        // unable to find suitable buffer,re-allocate a new buff
        return new byte[len];
    }

    /**
     * Adds a byte array to the pool and re-calculate the current pool size
     */
    public synchronized boolean returnBuffer(byte[] buf) {
        // A buffer larger than the whole pool limit is refused and not cached.
        if (buf == null || buf.length > sizeLimit) {
            return false;
        }

        recencyList.add(buf);

        // Equal lengths compare as 0, so binarySearch may return an existing position; inserting
        // there keeps the list sorted.
        int pos = Collections.binarySearch(sortedBySize, buf, sizeComparator);
        if (pos < 0) {
            // Note -- compute insertion point
            // the "result" of the search is insert point: (-(insertion point) - 1)
            pos = -pos - 1;
        }

        //insert the buff in sorted list
        sortedBySize.add(pos, buf);

        //re-calculate the current pool size which byte[] holds
        currentSize += buf.length;

        //trim pool size according to the limit size
        trimToSize(sizeLimit);

        return true;
    }

    /**
     * Clear internal buffer container
     */
    public synchronized void clear() {
        // A limit of 0 evicts every buffer.
        trimToSize(0);
    }

    /**
     * Compares two buffers for sorting by length
     */
    protected static final Comparator<byte[]> sizeComparator = (lhs, rhs) -> lhs.length - rhs.length;

    /**
     * Removes by identity from both lists so they always hold the same buffers.
     */
    private void trimToSize(int limitSize) {
        while (currentSize > limitSize) {
            byte[] buf = recencyList.remove(0);
            sortedBySize.remove(buf);
            currentSize -= buf.length;
        }
    }


}
