/*
 * Wraps TrackDao calls, turning each BaseTrack into a TrackCache row tagged with an app start
 * time. Every method catches SQLiteException, prints it, and returns null, 0 or nothing instead.
 * Callers must therefore treat a null list or a zero count as a possible failure.
 */
package com.torsavex.awesome.apm.cache;

import android.database.sqlite.SQLiteException;

import com.torsavex.awesome.apm.track.BaseTrack;

import java.util.List;

/**
 * 数据库操作管理类
 */
public class DBManager {
    private APMDataBase database;

    /**
     * 插入数据
     *
     * @param track        数据对象
     * @param appStartTime 应用启动时间
     */
    public void insertTrack(BaseTrack track, long appStartTime) {
        try {
            // A duplicate id aborts the insert with a constraint exception, which extends
            // SQLiteException and is caught below.
            database.getTrackDao().insert(new TrackCache(track, appStartTime));
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有数据
     */
    public List<TrackCache> getAllTracks() {
        try {
            return database.getTrackDao().getAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除所有数据
     */
    public void deleteAllTracks() {
        try {
            // Deletes exactly the rows read here, matched by id, so rows inserted after this read
            // survive.
            final List<TrackCache> allDatas = getAllTracks();
            if (allDatas != null) {
                database.getTrackDao().deleteMultiple(allDatas);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取全部应用启动时间
     */
    public List<Long> getDistinctAppStartTimes() {
        try {
            return database.getTrackDao().getDistinctAppStartTimes();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据应用启动时间查询埋点数据
     */
    public List<TrackCache> getTracksByAppStartTime(long appStartTime) {
        try {
            return database.getTrackDao().getByAppStartTime(appStartTime);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据应用启动时间删除数据库埋点数据
     */
    public int deleteTracksByAppStartTime(long appStartTime) {
        try {
            // The delete runs only after a successful full read, and a failed read or a failed
            // delete returns 0.
            if (getAllTracks() != null) {
                return database.getTrackDao().deleteByAppStartTime(appStartTime);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
