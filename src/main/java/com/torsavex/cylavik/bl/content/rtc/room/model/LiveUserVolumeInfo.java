/*
 * Pairs a user id with an integer volume, both set by the constructor.
 */
package com.torsavex.cylavik.bl.content.rtc.room.model;

public class LiveUserVolumeInfo {
    public String userId;
    public int volume;

    public LiveUserVolumeInfo(String userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }
}
