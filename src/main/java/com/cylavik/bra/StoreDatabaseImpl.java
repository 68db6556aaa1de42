/*
 * Keeps Entity<byte[]> values in one SQLite table whose table and column names are hex hashes
 * derived from the database name. Writes are upserts that clear a deleted flag, and removals only
 * set that flag. Reads skip flagged rows and return an entity with a null value instead of null.
 * On first creation the table can be seeded with a few random rows. Errors in put and get come
 * back as -1 or an empty entity rather than being thrown.
 */
package com.cylavik.bra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import common.base.ByteArrayPool;

import java.util.Random;

/**
 * Physical store impl of Store<Entity<byte[]>>
 */
class StoreDatabaseImpl extends SQLiteOpenHelper implements Store<Entity<byte[]>> {
    private String dbName;
    private final String tableName;
    private final String keyColumn;
    private final String valueColumn;
    private final String versionColumn;
    private final String expiryColumn;
    private final String deletedColumn;
    private final String[] columns;
    private final boolean seedOnCreate;
    final ByteArrayPool pool;

    public StoreDatabaseImpl(@NonNull Context applicationContext, @NonNull String dbName, int dbVersion, boolean seedOnCreate, ByteArrayPool pool) {
        super(applicationContext, dbName, null, dbVersion);
        this.dbName = dbName;
        // The names depend only on dbName and fixed strings, so the same name maps to the same
        // schema on every run; changing any input points the code at a different table and leaves
        // the existing data unreachable.
        this.tableName = CryptoUtils.hashWithSalt(this.dbName, "8e7fc38a9687cf5ff94fd674b0db912bd8a89a55c9597238356915a1a39b7599");
        // Each column name hashes the table name joined with its own fixed string, salted with
        // that same string, so the column names differ from each other and from database to
        // database.
        this.keyColumn = CryptoUtils.hashWithSalt(tableName + "8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015", "8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015");
        this.valueColumn = CryptoUtils.hashWithSalt(tableName + "2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa", "2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa");
        this.versionColumn = CryptoUtils.hashWithSalt(tableName + "5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde", "5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde");
        this.expiryColumn = CryptoUtils.hashWithSalt(tableName + "06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f", "06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f");
        this.deletedColumn = CryptoUtils.hashWithSalt(tableName + "d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4", "d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4");
        // Order matters, because get reads the cursor by index: 1 is the value, 2 the version, 3
        // the expiry and 4 the deleted flag.
        this.columns = new String[]{this.keyColumn, this.valueColumn, this.versionColumn, this.expiryColumn, this.deletedColumn};
        this.seedOnCreate = seedOnCreate;
        this.pool = pool;
        try {/*open the database eagerly; failures are ignored here*/
            // Opening here runs onCreate for a new file. An error is swallowed, and each later
            // call opens the database again.
            getWritableDatabase();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean contains(String key) {
        // A stored row whose value is null also counts as absent.
        return get(key).value != null;/*get never returns null; a missing or deleted key yields an empty entity*/
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + tableName + " (" +
                keyColumn + " TEXT PRIMARY KEY, " +
                valueColumn + " BLOB, " +
                versionColumn + " INTEGER DEFAULT -1, " +
                expiryColumn + " INTEGER DEFAULT -1," +
                deletedColumn + " INTEGER DEFAULT 0" +
                ");");
        if (seedOnCreate) {
            // Runs inside onCreate, so the seed rows go in on the same db handle as the new table.
            seedRandomEntries(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override/*soft delete: only flags the row*/
    public long remove(String key) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String whereClause = keyColumn + "=?";
        String[] whereArgs = new String[]{key};
        ContentValues values = new ContentValues();
        // The row stays in the table, and get and contains treat the key as missing until put
        // writes it again.
        values.put(deletedColumn, 1);
        // Returns the number of rows changed: 1 for an existing key, 0 for an unknown one.
        return writableDatabase.update(tableName, values, whereClause, whereArgs);
    }

    @Override/*upsert: return rowId*/
    public long put(String key, Entity<byte[]> content) {
        try {
            return insert(getWritableDatabase(), key, content);
        } catch (Exception e) {
            // Any failure, including a database that cannot be opened, shows up as -1, the same
            // value replace returns for an error.
            return -1L;
        }
    }

    private final long insert(SQLiteDatabase db, String key, Entity<byte[]> content) {
        ContentValues values = new ContentValues();
        values.put(keyColumn, key);
        values.put(valueColumn, content.value);
        values.put(versionColumn, content.version);
        values.put(expiryColumn, content.expiry);
        // Resetting the flag lets put bring back a removed key.
        values.put(deletedColumn, 0);
        // replace drops any row with the same key and inserts this one, returning its row ID or
        // -1.
        return db.replace(tableName, null, values);
    }

    @Override/*query*/
    public Entity<byte[]> get(String key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            String selection = keyColumn + "=?";
            String[] selectionArgs = new String[]{key};
            cursor = writableDatabase.query(tableName, columns, selection, selectionArgs, null, null, null);
            boolean found = cursor != null && cursor.moveToNext();
            // Only the first row matters because the key column is the primary key; a row flagged
            // deleted falls through to the empty result.
            if (found && cursor.getInt(4) == 0) {
                Entity<byte[]> content = new Entity<>(cursor.getBlob(1));
                content.version = cursor.getLong(2);
                content.expiry = cursor.getLong(3);
                return content;
            }
        } catch (Exception e) {

        } finally {
            CloseUitls.close(cursor);
        }
        return new Entity<>(null);/*cannot find the specific key, return empty*/
    }

    private final void seedRandomEntries(SQLiteDatabase db) {
        int total = new Random().nextInt(5) + 5;/*5 to 9 entries*/
        for (int i = 0; i < total; i++) {
            byte[] key = null;
            byte[] value = null;
            try {
                int keySize = 256 / 8;
                // The key and value buffers come from the pool and are handed back in finally,
                // after insert has written them.
                key = pool.getBuffer(keySize);
                CryptoUtils.fillRandom(key);
                String keyString = Utils.toHex(key, 0, keySize, true);/*convert to HexCode*/
                int valueSize = new Random().nextInt(100) + 8;/*random size, 8 to 107 bytes*/
                value = pool.getBuffer(valueSize);
                CryptoUtils.fillRandom(value);
                Entity<byte[]> data = new Entity<>(value);
                // Seeded rows keep the Entity defaults, version 0 and expiry -1.
                insert(db, keyString, data);
            } finally {
                pool.returnBuffer(key);
                pool.returnBuffer(value);
            }
        }
    }
}
