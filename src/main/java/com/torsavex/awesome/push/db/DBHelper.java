/*
 * Opens the pushMessageData SQLite database at version 1 and creates the meaasges table of push
 * message ids with their receive times.
 */
package com.torsavex.awesome.push.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "pushMessageData", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建消息表
        db.execSQL("create table if not exists meaasges(id integer primary key,push_message_id text,message_time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, discarding all cached ids, before recreating it.
        db.execSQL("DROP TABLE IF EXISTS meaasges");
        onCreate(db);
    }
}
