/*
 * A process-wide singleton that wraps one SQLite helper. Callers init it once with a context and
 * add tracks with insertNote. They then read a batch with getNotes and pass that same list to
 * deleteNotes after upload. Every public instance method is synchronized, so rows inserted between
 * getNotes and deleteNotes get new ids that the delete does not touch.
 */
package com.torsavex.awesome.growing2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点离线库：未上报的埋点按插入顺序存放在表note里，上报成功后按id删除。
 * init之前的读写都不做任何事（计数为0、列表为空）。
 */
public class TrackDBManager {

    private static final String DB_NAME = "statistic-track-db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "note";

    /**
     * volatile so that the double-checked getInstance sees a fully built instance from any thread.
     */
    private static volatile TrackDBManager instance;

    private SQLiteOpenHelper helper;

    private TrackDBManager() {
    }

    public static TrackDBManager getInstance() {
        if (instance == null) {
            synchronized (TrackDBManager.class) {
                if (instance == null) {
                    instance = new TrackDBManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        // Later calls, or a null context, keep the first helper; the database file is opened
        // lazily by the first read or write.
        if (helper != null || context == null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Runs only if DB_VERSION is raised; dropping the table loses tracks that were not
                // yet uploaded.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    public synchronized void insertNote(String text) {
        if (helper == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("text", text);
            // Errors are printed and the text is dropped; callers get no failure signal.
            helper.getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized int getNoteCount() {
        if (helper == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
            // An empty result or any error yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized List<NoteEntity> getNotes() {
        List<NoteEntity> notes = new ArrayList<>();
        if (helper == null) {
            return notes;
        }
        Cursor cursor = null;
        try {
            // Ascending _id is insertion order because AUTOINCREMENT ids only grow; an error
            // mid-read returns the rows read so far.
            cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "text"}, null, null, null, null, "_id ASC");
            while (cursor.moveToNext()) {
                notes.add(new NoteEntity(cursor.getLong(0), cursor.getString(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notes;
    }

    public synchronized void deleteNotes(List<NoteEntity> notes) {
        if (helper == null || notes == null || notes.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // All deletes share one transaction: if any delete throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back. An id with no row deletes
            // nothing.
            db.beginTransaction();
            for (NoteEntity note : notes) {
                db.delete(TABLE, "_id = ?", new String[]{String.valueOf(note.id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // db stays null when opening fails, and then no transaction was begun.
            if (db != null) {
                db.endTransaction();
            }
        }
    }
}
