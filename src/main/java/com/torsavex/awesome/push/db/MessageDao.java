/*
 * Stores push message ids with their receive times so receivers can drop repeats, and deletes
 * entries older than the cache interval. Every method locks on the Context passed in and opens and
 * closes the database within the call, so the methods of DAOs sharing one Context object never
 * overlap.
 */
package com.torsavex.awesome.push.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torsavex.awesome.push.PushManager;

import java.util.ArrayList;

public class MessageDao {

    private DBHelper dbHelper;
    private Context context;

    private final ArrayList<Message> messageList = new ArrayList<>();

    public MessageDao(Context context) {
        this.context = context;
        this.dbHelper = new DBHelper(context);
    }

    public void insertMessage(Message msg) {
        synchronized (context) {
            SQLiteDatabase wr = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("push_message_id", msg.getMessageId());
            values.put("message_time", msg.getMessageTime());
            wr.insert("meaasges", null, values);
            wr.close();
        }
    }

    public void deleteExpiredMessages() {
        synchronized (context) {
            SQLiteDatabase wr = dbHelper.getWritableDatabase();
            // message_time is stored as text, so this compares millisecond strings as text. That
            // follows numeric order while both have the same number of digits.
            wr.delete("meaasges", "message_time < ?",
                    new String[]{String.valueOf(System.currentTimeMillis() - PushManager.getInstance().getCacheInterval())});
            wr.close();
        }

    }

    public int countByMessageId(String messageId) {
        synchronized (context) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbHelper.getReadableDatabase();
                cursor = db.query("meaasges", null, "push_message_id = ?", new String[]{messageId}, null, null, null);
                // Returns the number of rows with this id. It returns 0 when there are none or
                // when the query throws.
                if (cursor != null && cursor.getCount() > 0) {
                    return cursor.getCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return 0;
        }
    }

}
