/*
 * Keeps recent render stalls for video and audio in two separate lists, and reports how many
 * stalls and how much stall time fall inside a configured time window. config loads the settings
 * from JSON, and clear resets them to -1. While the period is not positive, records are not stored
 * and every query returns 0. Each list is locked on itself whenever it is read or changed.
 */
package com.ss.videoarch.liveplayer.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public class LineSwitcherOnRenderStall {

    /**
     * All four settings use -1 as the unset value, which config also applies to missing keys.
     */
    private int mEnable = -1; private int mPeriod = -1; private int mCountThreshold = -1; private long mTimeThreshold = -1;
    private final List<StallTimeRecord> mVideoStallRecords;
    private final List<StallTimeRecord> mAudioStallRecords;

    public LineSwitcherOnRenderStall() { mVideoStallRecords = new ArrayList<>(); mAudioStallRecords = new ArrayList<>(); }

    public static class StallTimeRecord {
        public long stallTime; public long timestamp;
        public StallTimeRecord(long stallTime, long timestamp) { this.stallTime = stallTime; this.timestamp = timestamp; }
        /**
         * Two records are equal when both the stall time and the timestamp match.
         */
        @Override public boolean equals(@Nullable Object obj) {
            if (obj instanceof  StallTimeRecord) {
                StallTimeRecord record = (StallTimeRecord) obj; if (stallTime == record.stallTime && timestamp == record.timestamp) { return true; }
            } return false;
        }
    }

    /**
     * Walks backwards from the tail and removes records while each is older than period relative
     * to nowTime, stopping at the first one inside the window. For example, with period 5000 and
     * nowTime 10000, a tail record at 4000 (age 6000) is removed, and one at 6000 (age 4000) stops
     * the walk. Callers hold the list's lock.
     */
    private static void clearStallRecord(@NonNull List<StallTimeRecord> records, long nowTime, int period) {
        if (records.isEmpty()) { return; } ListIterator<StallTimeRecord> it = records.listIterator(records.size());
        while (it.hasPrevious() && (nowTime - it.previous().timestamp > period)) { it.remove(); }
    }

    private static int getStallCount(@NonNull List<StallTimeRecord> records, int period) {
        // Counts only records no older than period against the current clock, so stale entries
        // left in the list are ignored.
        long nowTime = System.currentTimeMillis(); synchronized (records) { int ans = 0;
            for (StallTimeRecord record: records) { if (nowTime - record.timestamp <= period) { ++ans; } } return ans;
        }
    }

    private static long getStallTime(@NonNull List<StallTimeRecord> records, int period) {
        // Sums the stall time of the same in-window records that getStallCount counts.
        long nowTime = System.currentTimeMillis(); synchronized (records) { long ans = 0;
            for (StallTimeRecord record: records) { if (nowTime - record.timestamp <= period) { ans += record.stallTime; } } return ans;
        }
    }

    public void addStallRecord(long stallTime, long timestamp, boolean video) {
        if (mPeriod <= 0) { return; }
        if (video) {
            // Pruning uses the new record's own timestamp as the current time, and the record is
            // then appended at the tail.
            synchronized (mVideoStallRecords) { clearStallRecord(mVideoStallRecords, timestamp, mPeriod); mVideoStallRecords.add(new StallTimeRecord(stallTime, timestamp)); }
        } else {
            synchronized (mAudioStallRecords) { clearStallRecord(mAudioStallRecords, timestamp, mPeriod); mAudioStallRecords.add(new StallTimeRecord(stallTime, timestamp)); }
        }
    }

    /**
     * Resets every setting to unset, which turns off isEnable and makes the getters return 0, then
     * empties both lists.
     */
    public void clear() { mEnable = mPeriod = mCountThreshold = -1; mTimeThreshold = -1;
        synchronized (mVideoStallRecords) { mVideoStallRecords.clear(); }
        synchronized (mAudioStallRecords) { mAudioStallRecords.clear(); }
    }

    public void config(JSONObject config) {
        if (config == null) { return; }
        mEnable = config.optInt("enable", -1); mPeriod = config.optInt("period", -1);
        mCountThreshold = config.optInt("count", -1); mTimeThreshold = config.optLong("time", -1);
    }

    public int getCountThreshold() { return mCountThreshold; }

    public int getPeriod() { return mPeriod; }

    public int getRenderStallCount(boolean video) {
        // The period is read once into a local, so the check and the query see the same value even
        // if config or clear runs concurrently.
        int period = mPeriod; if (period <= 0) { return 0; }
        return getStallCount(video? mVideoStallRecords : mAudioStallRecords, period);
    }

    public long getRenderStallTime(boolean video) {
        int period = mPeriod; if (period <= 0) { return 0; }
        return getStallTime(video? mVideoStallRecords : mAudioStallRecords, period);
    }

    public long getTimeThreshold() { return mTimeThreshold; }

    /**
     * Enabled only when both the enable flag and the period are positive.
     */
    public boolean isEnable() { return (mEnable > 0) && (mPeriod > 0); }

    @VisibleForTesting public LineSwitcherOnRenderStall(ArrayList<StallTimeRecord> video, ArrayList<StallTimeRecord> audio) { mVideoStallRecords = video; mAudioStallRecords = audio; }
}
