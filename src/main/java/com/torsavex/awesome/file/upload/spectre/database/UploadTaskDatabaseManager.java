/*
 * Holds the UploadTaskDatabase behind a shared manager returned by getInstance. init must run with
 * a Context before getAppDatabase, which throws IllegalStateException until then. The database
 * allows queries on the main thread. On a version change with no migration path, it drops and
 * recreates its tables, and the stored tasks are lost.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import android.content.Context;

import androidx.room.Room;

public class UploadTaskDatabaseManager {

    private UploadTaskDatabaseManager() {
    }

    public static UploadTaskDatabaseManager getInstance() {
        return UploadManagerHolder.uploadManager;
    }

    public void init(Context context) {
        mAppDatabase = Room.databaseBuilder(context, UploadTaskDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        isInitialized = true;
    }

    public UploadTaskDatabase getAppDatabase() {
        if(!isInitialized) {
            throw new IllegalStateException("Please init UploadTaskDatabaseManager before use!");
        }
        return mAppDatabase;
    }

    private static final String DB_NAME = "cars_awesome_spectre.db";
    /**
     * Raising this without adding a migration wipes the stored tasks on the next open, because of
     * the destructive fallback.
     */
    public static final int DB_VERSION = 1;
    private static final UploadTaskDatabaseManager INSTANCE = new UploadTaskDatabaseManager();
    private UploadTaskDatabase mAppDatabase;
    private volatile boolean isInitialized;

    /**
     * The JVM creates the holder's manager lazily, on the first getInstance call.
     */
    private static class UploadManagerHolder {
        private static final UploadTaskDatabaseManager uploadManager = new UploadTaskDatabaseManager();
    }
}
