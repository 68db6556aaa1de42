/*
 * Wraps a byte array in a final field and gives it value semantics: equality and hash come from
 * the byte contents, and ordering is lexicographic over unsigned bytes. equals relies on
 * regionMatches, which bounds-checks before regionEquals compares byte by byte.
 */
package com.oblalor.android.data.encode;

import java.util.Arrays;

public abstract class AbsString implements Comparable<AbsString> {
    protected final byte[] data;
    protected transient int hash;

    AbsString(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public int length() {
        return this.data.length;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal when lengths match and every byte matches from offset 0, so any
        // AbsString subclasses holding the same bytes compare equal.
        return other == this?true:(other instanceof AbsString && ((AbsString)other).length() == this.data.length?((AbsString)other).regionMatches(0, this.data, 0, this.data.length):false);
    }

    @Override
    public int hashCode() {
        // Caches Arrays.hashCode in the transient field; a content hash that is itself 0 looks
        // uncomputed and is recalculated on each call.
        int result = this.hash;
        if (result == 0) {
            result = Arrays.hashCode(this.data);
            this.hash = result;
        }
        return result;
    }

    public byte byteAt(int index) {
        return this.data[index];
    }

    public boolean regionMatches(int offset, byte[] other, int otherOffset, int count) {
        // Returns false instead of throwing when either range leaves its array, e.g. with 4 bytes,
        // offset 2 and count 3 fails since 2 > 4 - 3.
        return offset < 0 || offset > this.data.length - count || otherOffset < 0 || otherOffset > other.length - count?false:this.regionEquals(this.data, offset, other, otherOffset, count);
    }

    public boolean regionEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int count) {
        for(int index = 0; index < count; ++index) {
            if(first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int compareTo(AbsString other) {
        int thisLength = this.length();
        int otherLength = other.length();
        int minLength = Math.min(thisLength, otherLength);

        for(int index = 0; index < minLength; ++index) {
            // Masking with 255 compares bytes as unsigned, so 0x80 (128) sorts after 0x7F (127)
            // rather than before it as signed -128.
            int thisByte = this.byteAt(index) & 255;
            int otherByte = other.byteAt(index) & 255;
            if(thisByte != otherByte) {
                return thisByte >= otherByte?1:-1;
            }
        }

        // On a common prefix the shorter array sorts first, e.g. {1} before {1, 2}.
        return thisLength == otherLength?0:(thisLength >= otherLength?1:-1);
    }
}
