/*
 * Maps EventID to and from its ordinal, so stored type values depend on the enum's declaration
 * order.
 */
package com.torsavex.awesome.apm.cache;

import androidx.room.TypeConverter;

import com.torsavex.awesome.apm.EventID;

public class Converters {

    @TypeConverter
    public static EventID toEventId(int ordinal) {
        return EventID.values()[ordinal];
    }

    @TypeConverter
    public static int toOrdinal(EventID eventId) {
        return eventId.ordinal();
    }
}
