/*
 * Holds a rank id in a final field, so it cannot change after construction.
 */
package com.oblalor.android.data.event.carowner;

/**
 * 通知排名刷新
 */
public class RefreshRankEvent {
    public final String rankId;

    public RefreshRankEvent(String rankId) {
        this.rankId = rankId;
    }
}
