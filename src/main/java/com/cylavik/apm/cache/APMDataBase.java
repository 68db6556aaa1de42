/*
 * Room database for cached APM tracks. trackDao gives access to the TrackCache rows, Converters
 * maps the column types, and MIGRATION_1_2 brings an old install to version 2 by recreating the
 * table.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;

/**
 * APM track database: one TrackCache table (see APMDataBase_Impl), schema version 2.
 */
@Database(entities = {TrackCache.class}, version = 2, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class APMDataBase extends RoomDatabase {

    /**
     * The table holds only tracks waiting for upload, so version 1 data is dropped and the
     * version 2 table is created empty.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `TrackCache`");
            // This column layout must match what Room expects for TrackCache at version 2, or
            // Room's schema check fails after the migration.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrackCache` (`id` TEXT NOT NULL, `type` INTEGER, `data` BLOB, `appStartTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    public abstract TrackDao trackDao();

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TrackCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file;
            // VACUUM runs only outside a transaction because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
