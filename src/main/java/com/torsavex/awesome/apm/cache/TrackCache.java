/*
 * One stored tracking event: a string key, its EventID, the event's protobuf bytes, and the app
 * start time that DBManager uses for per-start queries and deletes.
 */
package com.torsavex.awesome.apm.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.track.BaseTrack;
import com.google.protobuf.GeneratedMessageLite;

@Entity
public class TrackCache {
    @PrimaryKey @NonNull
    public String id;
    @ColumnInfo(name = "type")
    public EventID type;
    @ColumnInfo(name = "data")
    public byte[] data;
    @ColumnInfo(name = "appStartTime")
    public long appStartTime;

    public TrackCache() {}

    public TrackCache(BaseTrack track, long time) {
        // id built from the current time and this instance's hash code
        id = System.currentTimeMillis() + "" + hashCode();
        type = track.getEventId();
        // toProto must return a GeneratedMessageLite, otherwise this cast throws
        // ClassCastException.
        data = ((GeneratedMessageLite) track.toProto()).toByteArray();
        appStartTime = time;
    }
}
