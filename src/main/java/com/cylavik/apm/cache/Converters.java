/*
 * Stores an EventID as its ordinal integer and restores it by indexing EventID.values(), so
 * reordering the constants changes what stored rows mean.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.room.TypeConverter;

import com.cylavik.apm.EventID;

public class Converters {
    @TypeConverter
    public static int decodeEventId(EventID eventID){
        return eventID.ordinal();
    }

    @TypeConverter
    public static EventID encodeEventId(int num){
        return EventID.values()[num];
    }
}
