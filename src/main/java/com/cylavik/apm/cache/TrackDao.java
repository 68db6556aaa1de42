/*
 * Declares the queries on TrackCache: read all rows, the distinct start times, or the rows for one
 * start time; insert one row; delete the given rows by primary key, or delete all rows of a start
 * time and return how many went.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface TrackDao {
    @Query("SELECT * FROM TrackCache")
    List<TrackCache> getAll();

    @Query("SELECT DISTINCT appStartTime FROM TrackCache")
    List<Long> getAppStartTime();

    @Query("SELECT * FROM TrackCache WHERE appStartTime = :appStartTime")
    List<TrackCache> getTracks(long appStartTime);

    @Insert
    long insert(TrackCache track);

    @Delete
    void deleteAll(List<TrackCache> list);

    @Query("DELETE FROM TrackCache WHERE appStartTime = :appStartTime")
    int deleteTracks(long appStartTime);

}
