/*
 * Stores byte-array entities in SQLite, under a table and columns whose names are salted hashes
 * derived from the database name, with a text primary key. A write replaces any existing row and
 * resets its used flag. A read returns the value only while that flag is 0, and markUsed sets it
 * to 1, so a key can be read until it is marked used. A missing key, a used key or an error gives
 * an Entity with a null value rather than null. With preseed set, table creation also inserts
 * random filler rows.
 */
package com.torsavex.galaxy.bra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torsavex.galaxy.common.base.ByteArrayPool;

import java.util.Random;

class StoreDatabaseImpl extends SQLiteOpenHelper implements Store<Entity<byte[]>> {

    private final Context context;
    private String name;
    private final String tableName;
    private final String keyColumn;
    private final String valueColumn;
    private final String timeColumn;
    private final String expireColumn;
    private final String usedColumn;
    /**
     * This is the projection order, and find reads results by index (1 value, 2 time, 3 expire, 4
     * used), so reordering the array breaks find.
     */
    private final String[] columns;
    private final boolean preseed;
    final ByteArrayPool pool;

    @Override
    public Entity<byte[]> get(String key) {
        return find(key);
    }

    /**
     * @param name name
     */
    public StoreDatabaseImpl(Context context, String name, int version, boolean preseed, ByteArrayPool pool) {
        super(context, name, null, version);
        this.context = context;
        this.name = name;
        // The table name depends only on the database name, so the same name maps to the same
        // table on every run.
        this.tableName = CryptoUtils.hashWithSalt(this.name, "8e7fc38a9687cf5ff94fd674b0db912bd8a89a55c9597238356915a1a39b7599");
        // Each column name hashes the table name plus a per-column constant, salted with that same
        // constant, so every column name is tied to its table.
        this.keyColumn = CryptoUtils.hashWithSalt(
            new StringBuilder(tableName).append("8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015").toString(),
            "8ea55c4327d5b734a4726df54af5ae7dc4ac5d4efb98a539960c1a2cfecec015");
        this.valueColumn = CryptoUtils.hashWithSalt(
            new StringBuilder(tableName).append("2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa").toString(),
            "2335705e8f77d7640edaa433cc863a6a5019d79378aea66c948b9f7e02718afa");
        this.timeColumn = CryptoUtils.hashWithSalt(
            new StringBuilder(tableName).append("5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde").toString(),
            "5a66b1429fa9d827c7158e14590dce02bb55c1c11b878cb7612c33ea15708cde");
        this.expireColumn = CryptoUtils.hashWithSalt(
            new StringBuilder(tableName).append("06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f").toString(),
            "06120fbb9e3078087570b68d2ff3c01619a45b2f990a950ff40ab5ec3eb7641f");
        this.usedColumn = CryptoUtils.hashWithSalt(
            new StringBuilder(tableName).append("d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4").toString(),
            "d6c1e7386ceb1ec5b09101313380377fab6104151a0ea4a9e2d6f67b6bef39a4");
        this.columns = new String[] { this.keyColumn, this.valueColumn, this.timeColumn, this.expireColumn, this.usedColumn };
        this.preseed = preseed;
        this.pool = pool;

        try {
            // Opens the database now so that onCreate, including any seeding, runs during
            // construction; a failure is ignored, and later calls reopen it through
            // getWritableDatabase.
            getWritableDatabase();
        } catch (Exception e) {
        }
    }

    /**
     * Called when the database is created for the first time. This is where the creation of tables and the initial population of the tables should happen.
     *
     * @param db The database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ")
            .append(tableName)
            .append(" (")
            .append(keyColumn)
            .append(" TEXT PRIMARY KEY, ")
            .append(valueColumn)
            .append(" BLOB, ")
            .append(timeColumn)
            .append(" INTEGER DEFAULT -1, ")
            .append(expireColumn)
            .append(" INTEGER DEFAULT -1,")
            .append(usedColumn)
            .append(" INTEGER DEFAULT 0);");
        db.execSQL(builder.toString());

        // Seeding happens only when the table is first created, never on later opens.
        if (preseed) seed(db);
    }

    /**
     * Called when the database is upgraded to a new version. Nothing is done here.
     *
     * @param db         The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public long put(String key, Entity<byte[]> entity) {
        try {
            // Any exception, including failing to open the database, is reported as -1 instead of
            // being thrown.
            return insert(getWritableDatabase(), key, entity);
        } catch (Exception e) {
            return -1;
        }
    }

    private final long insert(SQLiteDatabase database, String key, Entity<byte[]> entity) {
        ContentValues values = new ContentValues();
        values.put(this.keyColumn, key);
        values.put(this.valueColumn, entity.value);
        values.put(this.timeColumn, entity.timestamp);
        values.put(this.expireColumn, entity.expireTime);
        values.put(this.usedColumn, 0);
        // Replace inserts the row, or overwrites the one with the same primary key, so putting an
        // existing key resets its value, times and used flag; it returns the row id, or -1 on
        // error.
        long id = database.replace(this.tableName, null, values);
        return id;
    }

    public Entity<byte[]> find(String key) {
        Cursor c = null;
        try {
            SQLiteDatabase database = getWritableDatabase();

            String selection = this.keyColumn + "=?";
            String[] selectionArgs = { key };

            c = database.query(this.tableName, this.columns, selection, selectionArgs, null, null, null);
            // A row counts only if it exists and its used flag is 0; expiry is not checked here,
            // so callers must check Entity.isExpired themselves.
            if (c != null && c.moveToNext() && c.getInt(4) == 0) {
                Entity<byte[]> e = new Entity<>(c.getBlob(1));
                e.timestamp = c.getLong(2);
                e.expireTime = c.getLong(3);
                return e;
            } else return new Entity<>(null);

        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including the early return.
            CloseUitls.closeQuietly(c);
        }
        // Reached only after an exception, so an error looks the same to the caller as a missing
        // key.
        return new Entity<>(null);
    }

    @Override
    public long markUsed(String key) {
        // Unlike put, errors from opening or updating are passed on to the caller.
        SQLiteDatabase database = getWritableDatabase();

        String selection = this.keyColumn + "=?";
        String[] selectionArgs = { key };

        ContentValues values = new ContentValues();
        values.put(this.usedColumn, 1);

        // Returns the number of rows changed: 1 when the key exists, 0 when it does not.
        return database.update(this.tableName, values, selection, selectionArgs);
    }

    @Override
    public boolean contains(String key) {
        // find never returns null; a missing, used or unreadable key gives a null value.
        return find(key).value != null;
    }

    // Fills the new table with a random number of random entries.
    private final void seed(SQLiteDatabase database) {
        // Inserts between 5 and 9 rows, since nextInt(5) gives 0 to 4.
        int count = new Random().nextInt(5) + 5;

        for (int i = 0; i < count; i++) {
            byte[] key = null, value = null;
            try {
                key = this.pool.getBuffer(32);
                CryptoUtils.fillRandom(key);
                // The key is the hex form of 32 random bytes.
                String _key = Utils.bytesToHex(key, 0, 32, true);
                // Values are 8 to 107 random bytes, and the entity keeps its default timestamp of
                // 0 and expireTime of -1.
                int dextSize = new Random().nextInt(100) + 8;
                value = this.pool.getBuffer(dextSize);
                CryptoUtils.fillRandom(value);
                Entity<byte[]> e = new Entity<>(value);
                insert(database, _key, e);

            } finally {
                // Buffers go back to the pool only after insert has already written the row.
                this.pool.returnBuffer(key);
                this.pool.returnBuffer(value);
            }
        }
    }

}
