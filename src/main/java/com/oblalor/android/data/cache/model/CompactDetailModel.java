/*
 * A per-id cache record holding a content hash, its hash type and an expiry in epoch seconds,
 * usually read from a database cursor row. isExpired checks the expiry against the current time.
 * hasSameHash compares only the hash pair, while equals and hashCode also compare id and expiry.
 * compare orders records by id length, then by text.
 */
package com.oblalor.android.data.cache.model;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.Comparator;

public class CompactDetailModel
        extends AbsDetailBaseModel
        implements Comparator {
    private String clueId;
    private int dataHash;
    private short hashType;
    /**
     * This is in seconds since the epoch, because isExpired compares it with currentTimeMillis
     * divided by 1000 and cast to int.
     */
    private int expireTime;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public int getDataHash() {
        return dataHash;
    }

    public void setDataHash(int dataHash) {
        this.dataHash = dataHash;
    }

    public short getHashType() {
        return hashType;
    }

    public void setHashType(short hashType) {
        this.hashType = hashType;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The test is strict: with expireTime 1000, the record is still valid at second 1000 and
     * expired from second 1001.
     */
    public boolean isExpired() {
        return (int) (System.currentTimeMillis() / 1000L) > expireTime;
    }

    /**
     * A null argument gives false; id and expiry are ignored, so two ids with equal content hashes
     * match.
     */
    public boolean hasSameHash(CompactDetailModel that) {
        if (null == that) return false;
        return this.hashType == that.hashType && this.dataHash == that.dataHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompactDetailModel)) return false;

        CompactDetailModel that = (CompactDetailModel) o;

        return TextUtils.equals(this.clueId, that.clueId)
                && this.dataHash == that.dataHash
                && this.hashType == that.hashType
                && this.expireTime == that.expireTime;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (clueId != null ? clueId.hashCode() : 0);
        result = 31 * result + dataHash;
        result = 31 * result + (int) hashType;
        result = 31 * result + expireTime;
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        CompactDetailModel model1 = (CompactDetailModel) lhs;
        CompactDetailModel model2 = (CompactDetailModel) rhs;
        String string1 = model1.getClueId();
        String string2 = model2.getClueId();
        if (string1.length() > string2.length()) {
            return 1;
        } else if (string1.length() < string2.length()) {
            return -1;
        } else {
            return string1.compareTo(string2);
        }
    }

    @Override
    public String toString() {
        return "CompactDetailModel = { clueId = '" + clueId + "', "
                + "dataHash = " + dataHash + ", "
                + "hashType = " + hashType + ", "
                + "expireTime = " + expireTime + " } ";
    }

    /**
     * This reads the row the cursor is already on, and the caller must position it. Columns are id
     * 0, hash 1, hash type 2 and expiry 4.
     */
    public static CompactDetailModel fromCursor(Cursor cursor) {
        if (null == cursor) return null;
        CompactDetailModel detail = new CompactDetailModel();
        detail.setClueId(cursor.getString(0));
        detail.setDataHash(cursor.getInt(1));
        detail.setHashType(cursor.getShort(2));
        // column 3 is not read
        detail.setExpireTime(cursor.getInt(4));
        return detail;
    }
}
