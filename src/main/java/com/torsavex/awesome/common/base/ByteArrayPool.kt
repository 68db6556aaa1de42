/*
 * Keeps reusable byte arrays up to a total byte limit, held in two lists. One list is in insertion
 * order for eviction, the other is sorted by length for lookup. put adds a buffer to both lists,
 * then evicts the oldest buffers until the total fits. get hands out and removes the smallest
 * stored buffer at least len long, or allocates a new one if none fits.
 */
package com.torsavex.awesome.common.base

import java.util.Collections
import java.util.LinkedList

class ByteArrayPool(mSizeLimit: Int) : ArrayPool<ByteArray> {

    private val sizeLimit: Int
    private val lruList: MutableList<ByteArray>
    private val sortedList: MutableList<ByteArray>

    private var currentSize = 0

    init {
        this.sizeLimit = mSizeLimit
        this.lruList = LinkedList()
        this.sortedList = ArrayList(64)
    }

    private fun trimToSize(maxSize: Int) {
        while (currentSize > maxSize) {
            val first = lruList.removeAt(0)
            sortedList.remove(first)
            currentSize -= first.size
        }
    }

    /**
     * The returned buffer may be longer than len. For example, asking for 100 with stored buffers
     * of 64 and 128 returns the 128 array.
     */
    @Synchronized operator fun get(len: Int): ByteArray {
        val size = sortedList.size
        for (i in 0 until size) {
            val buf = sortedList[i]
            val bufSize = buf.size
            if (bufSize >= len) {
                currentSize -= bufSize
                sortedList.removeAt(i)
                lruList.remove(buf)
                return buf
            }
        }
        return ByteArray(len)
    }

    @Synchronized internal fun clear() {
        trimToSize(0)
    }

    @Synchronized fun put(buf: ByteArray): Boolean {
        val bufSize = buf.size
        if (bufSize > sizeLimit) return false
        lruList.add(buf)
        val pos = Collections.binarySearch<ByteArray>(sortedList, buf, sizeComparator)
        // binarySearch returns minus the insertion point minus one when no equal length exists.
        // For example, pos -3 gives index 2, which keeps sortedList ordered by length.
        val index = if (pos < 0) -pos - 1 else pos
        sortedList.add(index, buf)
        currentSize += bufSize
        trimToSize(sizeLimit)
        return true
    }

    companion object {

        private val sizeComparator = Comparator<ByteArray> { lhs, rhs ->
            val l = lhs.size
            val r = rhs.size
            l - r
        }
    }
}
