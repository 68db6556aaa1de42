/*
 * Room entity for one cached track, holding its event id, the protobuf bytes of the event, and the
 * app start time that groups rows.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.protobuf.GeneratedMessageLite;
import com.cylavik.apm.EventID;
import com.cylavik.apm.track.BaseTrack;

@Entity
public class TrackCache {
    @NonNull
    @PrimaryKey
    public String id;
    public EventID type;
    public byte[] data;
    public long appStartTime;

    public TrackCache(){

    }

    public TrackCache(BaseTrack event, long appStartTime){
        // The id is the current millisecond time followed by this object's hash code as text; for
        // example, time 1000 and hash 7 give "10007".
        id = System.currentTimeMillis() + "" + hashCode();
        type = event.getEventId();
        data = ((GeneratedMessageLite) event.createEvent()).toByteArray();

        this.appStartTime = appStartTime;
    }

}
