/*
 * Declares the Room database for the UploadTask and MultiPartTask tables, with its version from
 * UploadTaskDatabaseManager.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {UploadTask.class, MultiPartTask.class},
        version = UploadTaskDatabaseManager.DB_VERSION, exportSchema = false)
public abstract class UploadTaskDatabase extends RoomDatabase {

    public abstract UploadTaskDao uploadTaskDao();

}
