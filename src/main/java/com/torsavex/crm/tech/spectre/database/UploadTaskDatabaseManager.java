/*
 * Builds and hands out the UploadTaskDatabase. init must run before getAppDatabase, which
 * otherwise throws IllegalStateException.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.room.Room;
import android.content.Context;

public class UploadTaskDatabaseManager {
    /**
     * Raising this version drops and recreates the tables, losing stored tasks, because the
     * builder falls back to destructive migration and adds no migrations.
     */
    public static final int DB_VERSION = 2;
    private static final String DB_NAME = "xrk-upload.db";
    private static final UploadTaskDatabaseManager INSTANCE = new UploadTaskDatabaseManager();
    private volatile boolean isInitialized;
    private UploadTaskDatabase mAppDatabase;

    public static UploadTaskDatabaseManager getInstance() {
        return UploadManagerHolder.uploadManager;
    }


    private UploadTaskDatabaseManager() {
    }

    public UploadTaskDatabase getAppDatabase() {
        if (!isInitialized) {
            throw new IllegalStateException("Please init UploadTaskDatabaseManager before use!");
        }
        return mAppDatabase;
    }

    public void init(Context context) {
        mAppDatabase = Room.databaseBuilder(context, UploadTaskDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        // Set after the database is assigned. Since the flag is volatile, a thread that reads true
        // also sees mAppDatabase. Calling init again builds a new database object.
        isInitialized = true;
    }

    // Holds the instance returned by getInstance(), created on first access
    private static class UploadManagerHolder {
        private final static UploadTaskDatabaseManager uploadManager = new UploadTaskDatabaseManager();
    }
}
