/*
 * A mutable holder that pairs a cache key and data version with raw bytes, a CompactDetailModel
 * and a DetailPreResultModel. enabled starts as true; the other fields start empty until set.
 */
package com.oblalor.android.data.cache.model;

public class WrapperDetailModel
        extends AbsDetailBaseModel {
    private String cacheKey;
    private int dataVersion;
    private boolean enabled = true;

    /**
     * getData and setData pass this array reference through directly, so changes to it are shared
     * with the caller.
     */
    private byte[] data;
    private CompactDetailModel compactDetail;
    private DetailPreResultModel preResult;

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public CompactDetailModel getCompactDetail() {
        return compactDetail;
    }

    public void setCompactDetail(CompactDetailModel compactDetail) {
        this.compactDetail = compactDetail;
    }

    public DetailPreResultModel getPreResult() {
        return preResult;
    }

    public void setPreResult(DetailPreResultModel preResult) {
        this.preResult = preResult;
    }
}
