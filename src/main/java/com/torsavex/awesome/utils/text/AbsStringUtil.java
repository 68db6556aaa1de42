package com.torsavex.awesome.utils.text;

import java.util.Arrays;

public abstract class AbsStringUtil implements Comparable {

    protected final byte[] data;
    protected transient int hash; // Lazily computed; 0 if unknown.



    @Override
    public int compareTo(Object o) {

        return compareBytes((AbsStringUtil) o);

    }

    public AbsStringUtil(byte[] data) {
        this.data = data;
    }



    /**
     * Returns the underlying byte array.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Returns the byte at {@code pos}.
     */
    public byte byteAt(int pos) {
        return data[pos];
    }

    /**
     * Returns the number of bytes in this byte string.
     */
    public int size() {
        return data.length;
    }



    /**
     * Returns true if the range within this byte string starting at {@code
     * offset} and containing {@code byteCount} bytes is equal to the range
     * within {@code other} starting at {@code otherOffset} and containing {@code
     * byteCount} bytes. This will always return false if either byte string
     * range extends beyond the bounds of its respective byte string.
     */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset,
            int byteCount) {
        return offset >= 0
                && offset <= data.length - byteCount
                && otherOffset >= 0
                && otherOffset <= other.length - byteCount
                && arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }



    public boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset,
            int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }



    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AbsStringUtil) {
            AbsStringUtil that = (AbsStringUtil) o;
            return that.size() == data.length
                    && that.rangeEquals(0, data, 0, data.length);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = hash;
        return h != 0 ? h : (hash = Arrays.hashCode(data));
    }

    public int compareBytes(AbsStringUtil byteString) {
        int sizeA = size();
        int sizeB = byteString.size();
        int size = Math.min(sizeA, sizeB);
        for (int i = 0; i < size; i++) {
            int byteA = byteAt(i) & 0xff;
            int byteB = byteString.byteAt(i) & 0xff;
            if (byteA == byteB) continue;
            return byteA < byteB ? -1 : 1;
        }
        if (sizeA == sizeB) return 0;
        return sizeA < sizeB ? -1 : 1;
    }


}
