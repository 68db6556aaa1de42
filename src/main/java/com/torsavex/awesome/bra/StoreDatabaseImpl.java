/*
 * Keeps byte-array entities in one SQLite table, keyed by a text id, with a modification time, a
 * ttl and a deleted flag per row. The table and column names are derived with
 * CryptoUtils.hashWithSalt from the database name, so every instance opened with that name gets
 * the same names. Writes use replace, so putting an existing key overwrites it and clears the
 * deleted flag, while remove only sets that flag. Get treats a flagged row as missing. When
 * prefill is set, a newly created table is seeded with random rows.
 */
package com.torsavex.awesome.bra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.ByteArrayPool;

import java.util.Random;

class StoreDatabaseImpl extends SQLiteOpenHelper implements Store<Entity<byte[]>> {

    private final Context context;
    private final String tableName;
    private String dbName;
    private final String idColumn;
    private final String dataColumn;
    private final String modifiedColumn;
    private final String ttlColumn;
    private final String deletedColumn;
    /**
     * This is the query projection order; get reads results by these indexes: 0 id, 1 data, 2
     * modified, 3 ttl, 4 deleted.
     */
    private final String[] columns;
    private final boolean prefill;
    final ByteArrayPool pool;


    public StoreDatabaseImpl(@NonNull Context context, @NonNull String dbName, int version, boolean prefill, ByteArrayPool pool) {
        super(context, dbName, null, version);
        this.context = context;
        this.dbName = dbName;
        this.tableName = CryptoUtils.hashWithSalt(dbName, "8e7fc38a9687cf5ff94fd674b0db912bd8a89a55c9597238356915a1a39b7599");
        this.idColumn = CryptoUtils.hashWithSalt(this.tableName + "8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015", "8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015");
        this.dataColumn = CryptoUtils.hashWithSalt(this.tableName + "2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa", "2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa");
        this.modifiedColumn = CryptoUtils.hashWithSalt(this.tableName + "5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde", "5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde");
        this.ttlColumn = CryptoUtils.hashWithSalt(this.tableName + "06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f", "06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f");
        this.deletedColumn = CryptoUtils.hashWithSalt(this.tableName + "d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4", "d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4");
        this.columns = new String[]{idColumn, dataColumn, modifiedColumn, ttlColumn, deletedColumn};
        this.prefill = prefill;
        this.pool = pool;

        // Opening here runs onCreate on a new database; a failure is ignored, and later calls to
        // getWritableDatabase try to open it again.
        try {
            //open the database eagerly
            this.getWritableDatabase();
        } catch (Exception e){
            //ignore
        }
    }


    private void populate(SQLiteDatabase db) {
        // Seeds 5 to 9 rows, since nextInt(5) yields 0 to 4; each key is text made by
        // Utils.toHexString from 32 random bytes, and each value holds 8 to 107 random bytes.
        int count = (new Random()).nextInt(5) + 5;

        for (int i = 0; i < count; i++) {
            byte[] keybytes = null;
            byte[] valuebytes = null;
            try {
                keybytes = pool.get(CryptoAesImpl.KEY_SIZE);
                CryptoUtils.fillRandom(keybytes);
                String key = Utils.toHexString(keybytes, 0, CryptoAesImpl.KEY_SIZE, true);

                int size = (new Random()).nextInt(100) + 8;
                valuebytes = pool.get(size);
                CryptoUtils.fillRandom(valuebytes);

                insert(db, key, new Entity<>(valuebytes));

            } finally {
                // Both arrays go back to the pool only after insert has written them to the
                // database.
                pool.put(keybytes);
                pool.put(valuebytes);
            }

        }
    }

    private long insert(SQLiteDatabase db, @NonNull String key, @NonNull Entity<byte[]> entity){
        ContentValues cv = new ContentValues();
        cv.put(idColumn, key);
        cv.put(dataColumn, entity.data);
        cv.put(modifiedColumn, entity.lastModified);
        cv.put(ttlColumn, entity.ttl);
        cv.put(deletedColumn, 0);
        // replace first deletes any row with the same primary key, so a key that is put again is
        // stored fresh with deleted = 0; it returns the new row id, or -1 on failure.
        return db.replace(tableName, null, cv);
    }


    @Override
    public boolean contains(String key) {
        // get never returns null; missing, deleted or unreadable keys give an entity with null data.
        return this.get(key).data != null;
    }

    /**
     * @param key
     * @return Entity object may hold on a null data
     */
    @Override
    public Entity<byte[]> get(@NonNull String key) {
        Entity<byte[]> value = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            cursor = db.query(tableName, columns, idColumn + "=?", new String[]{key}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // A soft-deleted row reads as an entity with null data, the same as a missing key.
                if (cursor.getInt(4) != 0) {
                    return new Entity<byte[]>(null);
                }
                value = new Entity<byte[]>(cursor.getBlob(1));
                value.lastModified = cursor.getLong(2);
                // ttl and lastModified come back as stored, so an entity put with the default ttl
                // keeps -1 and never counts as expired.
                value.ttl = cursor.getLong(3);
            }
        } catch (Exception ignore) {
            //ignore, treated as a missing value.
            return new Entity<>(null);
        } finally {
            CloseUitls.closeQuietly(cursor);
        }
        return value != null ? value : new Entity<byte[]>(null);
    }

    @Override
    public long put(@NonNull String key, Entity<byte[]> entity) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Database errors are turned into -1 here, unlike remove, whose exceptions reach the
            // caller.
            return insert(db, key, entity);
        } catch (Exception ignore) {
            //ignore, reported as -1.
            return -1;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created, so prefill affects only a
        // fresh database.
        db.execSQL("CREATE TABLE " + tableName + " (" + idColumn + " TEXT PRIMARY KEY, " + dataColumn + " BLOB, " + modifiedColumn + " INTEGER DEFAULT -1, " + ttlColumn + " INTEGER DEFAULT -1," + deletedColumn + " INTEGER DEFAULT 0" + ");");
        if (prefill) {
            populate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Nothing need to do here.
    }

    @Override
    public long remove(@NonNull String key) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(deletedColumn, 1);
        // Soft delete: the row stays and only its flag changes; it returns the number of rows
        // updated, which is 0 for an unknown key.
        return db.update(tableName, contentValues, idColumn + "=?", new String[]{key});
    }
}
