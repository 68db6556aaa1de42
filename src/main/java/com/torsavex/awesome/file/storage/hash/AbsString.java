/*
 * Gives a wrapped byte array value semantics: equals and hashCode work on the byte contents, and
 * compareTo orders instances by unsigned bytes with a shorter common prefix first, so subclasses
 * can serve as map keys or be sorted.
 */
package com.torsavex.awesome.file.storage.hash;

import java.util.Arrays;

/**
 * Raw Comparable: compareTo casts its argument, so comparing with anything that is not an
 * AbsString throws ClassCastException.
 */
public abstract class AbsString implements Comparable {
    // ============================================================================================
    // 实例属性
    // ============================================================================================

    /** 数据 */
    protected final byte[] data;

    /** 哈希值 */
    protected transient int hash;

    @Override
    public int compareTo(Object obj) {
        return compareBytes((AbsString) obj);
    }

    // ============================================================================================
    // 构造函数
    // ============================================================================================
    AbsString(final byte[] data) {
        // The array is stored, not copied; changing it later changes equals and compareTo, while
        // hashCode keeps any value already cached.
        this.data = data;
    }

    // ============================================================================================
    // public
    // ============================================================================================
    public byte byteAt(int index) {
        return this.data[index];
    }

    public int size() {
        return this.data.length;
    }

    public boolean regionMatches(int thisOffset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets or counts yield false instead of an index exception; e.g.
        // thisOffset 3 with byteCount 4 on a 6-byte array fails since 3 > 6 - 4.
        return thisOffset < 0
                || thisOffset > this.data.length - byteCount
                || otherOffset < 0
                || otherOffset > other.length - byteCount
                ? false
                : this.rangeEquals(this.data, thisOffset, other, otherOffset, byteCount);
    }

    public boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if(o == this) {
            result = true;
        } else if(o instanceof AbsString) {
            AbsString hashingString = (AbsString)o;

            if(hashingString.size() == this.data.length
                    && hashingString.regionMatches(0, this.data, 0, this.data.length)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int h = hash;

        // Zero means not computed yet, so content whose Arrays.hashCode is 0 is rehashed on every
        // call.
        if (h == 0) {
            h = Arrays.hashCode(data);
            hash = h;
        }

        return h;
    }

    public int compareBytes(AbsString string) {
        int sizeA = size();
        int sizeB = string.size();

        for(int i = 0, size = Math.min(sizeA, sizeB); i < size; ++i) {
            // Masking with 255 compares bytes as unsigned: 0x80 becomes 128 and sorts after 0x7F
            // (127), though as a signed byte it would be -128.
            int byteA = byteAt(i) & 255;
            int byteB = string.byteAt(i) & 255;

            if(byteA != byteB) {
                return byteA < byteB ? -1 : 1;
            }
        }

        // With an equal common prefix the shorter array sorts first, e.g. {1,2} before {1,2,3}.
        if(sizeA == sizeB) {
            return 0;
        } else {
            return sizeA < sizeB ? -1 : 1;
        }
    }
}
