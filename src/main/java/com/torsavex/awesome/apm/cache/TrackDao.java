/*
 * Declares the TrackCache operations: a single insert, deletes by entity key or by app start time,
 * and reads of all rows, of the rows for one start time, or of the distinct start times.
 */
package com.torsavex.awesome.apm.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackDao {

    @Insert
    long insert(TrackCache cache);

    @Delete
    void deleteMultiple(List<TrackCache> caches);

    @Query("DELETE FROM TrackCache WHERE appStartTime = :appStartTime")
    int deleteByAppStartTime(long appStartTime);

    @Query("SELECT * FROM TrackCache")
    List<TrackCache> getAll();

    @Query("SELECT DISTINCT appStartTime FROM TrackCache")
    List<Long> getDistinctAppStartTimes();

    @Query("SELECT * FROM TrackCache WHERE appStartTime = :appStartTime")
    List<TrackCache> getByAppStartTime(long appStartTime);
}
