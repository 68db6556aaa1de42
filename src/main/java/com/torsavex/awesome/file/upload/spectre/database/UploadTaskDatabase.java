/*
 * Declares the Room database holding the multipart and uploadtask tables, versioned by
 * UploadTaskDatabaseManager, and exposes their access object.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(
        entities = {MultiPartTask.class, UploadTask.class},
        version = UploadTaskDatabaseManager.DB_VERSION,
        exportSchema = false
)
public abstract class UploadTaskDatabase extends RoomDatabase {

    public abstract UploadTaskDao uploadTaskDao();
}
