/*
 * Wraps the Room database named apmdb, registering APMDataBase.MIGRATION_1_2, and exposes save,
 * read and delete calls for cached tracks grouped by app start time. Every call catches
 * SQLiteException and prints it, then falls back to null for reads, 0 for removeDataByStartTime
 * and nothing for the void writes. Callers must therefore handle null lists.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.cylavik.apm.track.BaseTrack;

import java.util.List;

public class DBManager {
    private static final String DB_NAME =  "apmdb";

    private APMDataBase mDB;

    public DBManager(Context context){
        mDB = Room.databaseBuilder(context,APMDataBase.class, DB_NAME)
                .addMigrations(APMDataBase.MIGRATION_1_2)
                .build();
    }

    /**
     * 删除缓存数据
     */
    public void clearData(){
        try {
            // Deletes by the ids of the rows just read, so rows inserted between the read and the
            // delete are kept. A failed read yields null and deletes nothing.
            List<TrackCache> listData = getData();
            if (listData != null){
                mDB.trackDao().deleteAll(listData);
            }
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
    }

    /**
     * 获取缓存数据中的缓存落库的Session的ID
     */
    public List<Long> getAppStartTime(){
        try {
            return mDB.trackDao().getAppStartTime();
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 获取缓存数据
     */
    public List<TrackCache> getData(){
        try {
            return mDB.trackDao().getAll();
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定启动时间的缓存数据
     */
    public List<TrackCache> getTracks(long appStartTime){
        try {
            return mDB.trackDao().getTracks(appStartTime);
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
        return null;
    }

    public int removeDataByStartTime(long appStartTime){
        try {
            // The full read only gates the delete: when it fails and returns null, nothing is
            // deleted and 0 is returned.
            List<TrackCache> list = getData();
            if (list != null){
                return mDB.trackDao().deleteTracks(appStartTime);
            }
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
        return 0;
    }

    public void saveData(BaseTrack event, long appStartTime){
        try {
            mDB.trackDao().insert(new TrackCache(event, appStartTime));
        }catch (SQLiteException exception){
            exception.printStackTrace();
        }
    }
}
