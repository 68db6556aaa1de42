package com.torsavex.awesome.apm.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * APM track database: one TrackCache table (see APMDataBase_Impl), schema version 2.
 */
@Database(entities = {TrackCache.class}, version = 2, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class APMDataBase extends RoomDatabase {

    public abstract TrackDao getTrackDao();
}
