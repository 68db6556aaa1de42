package com.cylavik.im.model.local.greenopt;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.FailMsgEntity;
import com.cylavik.im.model.greendao.ChatMsgEntityDao;
import com.cylavik.im.model.greendao.FailMsgEntityDao;
import com.cylavik.im.model.local.util.DBUpgradeUtils;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoStorageTest {

    /** An upgrade whose new schema adds a number column keeps the rows stored before it. */
    @Test
    public void upgradeAddingANumberColumnKeepsTheRows() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // The failed-message table as it was before the SEQ column came.
        db.execSQL("CREATE TABLE \"FAIL_MSG_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"MSG_ID\" INTEGER NOT NULL ,\"CHAT_ID\" INTEGER NOT NULL ,"
                + "\"CHAT_TYPE\" INTEGER NOT NULL ,\"CONTENT\" TEXT,\"CREATE_TIME\" TEXT);");
        db.execSQL("INSERT INTO \"FAIL_MSG_ENTITY\" (\"MSG_ID\",\"CHAT_ID\",\"CHAT_TYPE\",\"CONTENT\","
                + "\"CREATE_TIME\") VALUES (7,42,1,'hello','1700000000000')");

        DBUpgradeUtils.getInstance().onUpgrade(db);

        List<FailMsgEntity> rows = new FailMsgEntityDao(new DaoConfig(db, FailMsgEntityDao.class)).loadAll();
        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).getMsgId());
        assertEquals("hello", rows.get(0).getContent());
        assertEquals(0, rows.get(0).getSeq());
        db.close();
    }

    /** A stored message read back from the database has its own imExtra, not its extra. */
    @Test
    public void storedMessageReadsBackItsImExtra() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        ChatMsgEntityDao.createTable(db, false);
        ChatMsgEntity msg = new ChatMsgEntity();
        msg.setMsgSvrId(1001);
        msg.setContent("hi");
        msg.setExtra("{\"a\":1}");
        msg.setImExtra("{\"b\":2}");
        new ChatMsgEntityDao(new DaoConfig(db, ChatMsgEntityDao.class)).insert(msg);

        // A fresh DAO without an identity scope reads the row as after a restart.
        ChatMsgEntity loaded = new ChatMsgEntityDao(new DaoConfig(db, ChatMsgEntityDao.class)).load(msg.getId());
        assertEquals("{\"a\":1}", loaded.getExtra());
        assertEquals("{\"b\":2}", loaded.getImExtra());
        db.close();
    }
}
