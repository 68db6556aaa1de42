/*
 * Maps ConversationEntity objects to rows of the CONVERSATION_ENTITY SQLite table through
 * greenDAO's AbstractDao, which calls these hooks to create or drop the table, bind an entity's 32
 * fields to insert and update statements, and rebuild or refill entities from query cursors. One
 * column order is shared by the Properties ordinals, the CREATE TABLE text, the 1-based bind
 * positions (ordinal + 1) and the cursor offsets (offset + ordinal). Adding or moving a column
 * means changing all of them, and both bindValues overloads, together. Primitive fields map to NOT
 * NULL columns and are always bound, while object fields map to nullable columns. SQLite's row id
 * is copied back into the entity after insert.
 */
package com.cylavik.im.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION_ENTITY".
 */
public class ConversationEntityDao extends AbstractDao<ConversationEntity, Long> {

    /**
     * Holds the table name without quotes; the SQL statements below add the quotes themselves.
     */
    public static final String TABLENAME = "CONVERSATION_ENTITY";

    /**
     * Properties of entity ConversationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the only primary-key property; its nullable Long lets a new entity carry no id
         * until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CONV_ID is declared UNIQUE in createTable, so two stored rows can never share a convId.
         */
        public final static Property ConvId = new Property(1, long.class, "convId", false, "CONV_ID");
        public final static Property ConvName = new Property(2, String.class, "convName", false, "CONV_NAME");
        public final static Property ConvType = new Property(3, int.class, "convType", false, "CONV_TYPE");
        public final static Property ConvIcon = new Property(4, String.class, "convIcon", false, "CONV_ICON");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property Config = new Property(6, String.class, "config", false, "CONFIG");
        public final static Property LastMsgWithName = new Property(7, String.class, "lastMsgWithName", false, "LAST_MSG_WITH_NAME");
        public final static Property LastMsgId = new Property(8, long.class, "lastMsgId", false, "LAST_MSG_ID");
        public final static Property TimeStamp = new Property(9, long.class, "timeStamp", false, "TIME_STAMP");
        /**
         * The Java booleans (TopConv, Mute, IsUnReadMark) live in INTEGER NOT NULL columns as 1 or
         * 0, since SQLite has no boolean column type.
         */
        public final static Property TopConv = new Property(10, boolean.class, "topConv", false, "TOP_CONV");
        public final static Property Mute = new Property(11, boolean.class, "mute", false, "MUTE");
        public final static Property FirstAtUserName = new Property(12, String.class, "firstAtUserName", false, "FIRST_AT_USER_NAME");
        public final static Property FirstAtUserId = new Property(13, long.class, "firstAtUserId", false, "FIRST_AT_USER_ID");
        public final static Property FirstAtMsgId = new Property(14, long.class, "firstAtMsgId", false, "FIRST_AT_MSG_ID");
        public final static Property AtMsgCount = new Property(15, int.class, "atMsgCount", false, "AT_MSG_COUNT");
        public final static Property IsUnReadMark = new Property(16, boolean.class, "isUnReadMark", false, "IS_UN_READ_MARK");
        public final static Property SubStatus = new Property(17, int.class, "subStatus", false, "SUB_STATUS");
        public final static Property AtMeSendId = new Property(18, String.class, "atMeSendId", false, "AT_ME_SEND_ID");
        public final static Property InviteMsgCnt = new Property(19, int.class, "inviteMsgCnt", false, "INVITE_MSG_CNT");
        public final static Property OldConvType = new Property(20, int.class, "oldConvType", false, "OLD_CONV_TYPE");
        public final static Property IsDealer = new Property(21, int.class, "isDealer", false, "IS_DEALER");
        public final static Property ChatCategory = new Property(22, int.class, "chatCategory", false, "CHAT_CATEGORY");
        public final static Property ChatCsType = new Property(23, int.class, "chatCsType", false, "CHAT_CS_TYPE");
        public final static Property LastFrom = new Property(24, String.class, "lastFrom", false, "LAST_FROM");
        public final static Property LastFromAppId = new Property(25, String.class, "lastFromAppId", false, "LAST_FROM_APP_ID");
        public final static Property LastFromDomain = new Property(26, int.class, "lastFromDomain", false, "LAST_FROM_DOMAIN");
        public final static Property SceneId = new Property(27, String.class, "sceneId", false, "SCENE_ID");
        public final static Property TagChatId = new Property(28, String.class, "tagChatId", false, "TAG_CHAT_ID");
        public final static Property ChatUsers = new Property(29, String.class, "chatUsers", false, "CHAT_USERS");
        public final static Property ChatLabel = new Property(30, String.class, "chatLabel", false, "CHAT_LABEL");
        /**
         * PullDetail is the one boxed Boolean, so it can be null as well as true or false. Apart
         * from _id, its column is the only INTEGER one without NOT NULL.
         */
        public final static Property PullDetail = new Property(31, Boolean.class, "pullDetail", false, "PULL_DETAIL");
    }


    /**
     * Both constructors only pass their arguments on to AbstractDao; the second also hands over
     * the DaoSession.
     */
    public ConversationEntityDao(DaoConfig config) {
        super(config);
    }

    public ConversationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Strings map to nullable TEXT and primitives to INTEGER NOT NULL. _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so a row inserted with NULL there gets a new, increasing id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONV_ID\" INTEGER NOT NULL UNIQUE ," + // 1: convId
                "\"CONV_NAME\" TEXT," + // 2: convName
                "\"CONV_TYPE\" INTEGER NOT NULL ," + // 3: convType
                "\"CONV_ICON\" TEXT," + // 4: convIcon
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 5: unreadCount
                "\"CONFIG\" TEXT," + // 6: config
                "\"LAST_MSG_WITH_NAME\" TEXT," + // 7: lastMsgWithName
                "\"LAST_MSG_ID\" INTEGER NOT NULL ," + // 8: lastMsgId
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 9: timeStamp
                "\"TOP_CONV\" INTEGER NOT NULL ," + // 10: topConv
                "\"MUTE\" INTEGER NOT NULL ," + // 11: mute
                "\"FIRST_AT_USER_NAME\" TEXT," + // 12: firstAtUserName
                "\"FIRST_AT_USER_ID\" INTEGER NOT NULL ," + // 13: firstAtUserId
                "\"FIRST_AT_MSG_ID\" INTEGER NOT NULL ," + // 14: firstAtMsgId
                "\"AT_MSG_COUNT\" INTEGER NOT NULL ," + // 15: atMsgCount
                "\"IS_UN_READ_MARK\" INTEGER NOT NULL ," + // 16: isUnReadMark
                "\"SUB_STATUS\" INTEGER NOT NULL ," + // 17: subStatus
                "\"AT_ME_SEND_ID\" TEXT," + // 18: atMeSendId
                "\"INVITE_MSG_CNT\" INTEGER NOT NULL ," + // 19: inviteMsgCnt
                "\"OLD_CONV_TYPE\" INTEGER NOT NULL ," + // 20: oldConvType
                "\"IS_DEALER\" INTEGER NOT NULL ," + // 21: isDealer
                "\"CHAT_CATEGORY\" INTEGER NOT NULL ," + // 22: chatCategory
                "\"CHAT_CS_TYPE\" INTEGER NOT NULL ," + // 23: chatCsType
                "\"LAST_FROM\" TEXT," + // 24: lastFrom
                "\"LAST_FROM_APP_ID\" TEXT," + // 25: lastFromAppId
                "\"LAST_FROM_DOMAIN\" INTEGER NOT NULL ," + // 26: lastFromDomain
                "\"SCENE_ID\" TEXT," + // 27: sceneId
                "\"TAG_CHAT_ID\" TEXT," + // 28: tagChatId
                "\"CHAT_USERS\" TEXT," + // 29: chatUsers
                "\"CHAT_LABEL\" TEXT," + // 30: chatLabel
                "\"PULL_DETAIL\" INTEGER);"); // 31: pullDetail
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationEntity entity) {
        // Resets all 32 parameters to NULL, so each null field skipped below is stored as NULL and
        // no value from a previous entity on a reused statement carries over.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are ordinal + 1, so convId, with ordinal 1, goes to position 2.
        stmt.bindLong(2, entity.getConvId());

        String convName = entity.getConvName();
        if (convName != null) {
            stmt.bindString(3, convName);
        }
        // convType is a primitive int and is bound even when it is 0, so its NOT NULL column is
        // always satisfied.
        stmt.bindLong(4, entity.getConvType());

        String convIcon = entity.getConvIcon();
        if (convIcon != null) {
            stmt.bindString(5, convIcon);
        }
        stmt.bindLong(6, entity.getUnreadCount());

        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(7, config);
        }

        String lastMsgWithName = entity.getLastMsgWithName();
        if (lastMsgWithName != null) {
            stmt.bindString(8, lastMsgWithName);
        }
        stmt.bindLong(9, entity.getLastMsgId());
        stmt.bindLong(10, entity.getTimeStamp());
        // Booleans are written as 1L or 0L; readEntity turns any nonzero stored value back into
        // true.
        stmt.bindLong(11, entity.getTopConv() ? 1L: 0L);
        stmt.bindLong(12, entity.getMute() ? 1L: 0L);

        String firstAtUserName = entity.getFirstAtUserName();
        if (firstAtUserName != null) {
            stmt.bindString(13, firstAtUserName);
        }
        stmt.bindLong(14, entity.getFirstAtUserId());
        stmt.bindLong(15, entity.getFirstAtMsgId());
        stmt.bindLong(16, entity.getAtMsgCount());
        // isUnReadMark, with ordinal 16, lands at position 17, between atMsgCount and subStatus.
        // Positions follow column order, not type.
        stmt.bindLong(17, entity.getIsUnReadMark() ? 1L: 0L);
        stmt.bindLong(18, entity.getSubStatus());

        String atMeSendId = entity.getAtMeSendId();
        if (atMeSendId != null) {
            stmt.bindString(19, atMeSendId);
        }
        stmt.bindLong(20, entity.getInviteMsgCnt());
        stmt.bindLong(21, entity.getOldConvType());
        stmt.bindLong(22, entity.getIsDealer());
        stmt.bindLong(23, entity.getChatCategory());
        stmt.bindLong(24, entity.getChatCsType());

        String lastFrom = entity.getLastFrom();
        if (lastFrom != null) {
            stmt.bindString(25, lastFrom);
        }

        String lastFromAppId = entity.getLastFromAppId();
        if (lastFromAppId != null) {
            stmt.bindString(26, lastFromAppId);
        }
        // lastFromDomain is a primitive int, so unlike the strings around it, it is bound
        // unconditionally.
        stmt.bindLong(27, entity.getLastFromDomain());

        String sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindString(28, sceneId);
        }

        String tagChatId = entity.getTagChatId();
        if (tagChatId != null) {
            stmt.bindString(29, tagChatId);
        }

        String chatUsers = entity.getChatUsers();
        if (chatUsers != null) {
            stmt.bindString(30, chatUsers);
        }

        String chatLabel = entity.getChatLabel();
        if (chatLabel != null) {
            stmt.bindString(31, chatLabel);
        }

        Boolean pullDetail = entity.getPullDetail();
        // A null pullDetail leaves position 32 NULL, while true and false become 1 and 0, so all
        // three states survive a round trip through readEntity.
        if (pullDetail != null) {
            stmt.bindLong(32, pullDetail ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversationEntity entity) {
        // Runs the same binding sequence as the DatabaseStatement overload, for Android's
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConvId());

        String convName = entity.getConvName();
        if (convName != null) {
            stmt.bindString(3, convName);
        }
        stmt.bindLong(4, entity.getConvType());

        String convIcon = entity.getConvIcon();
        if (convIcon != null) {
            stmt.bindString(5, convIcon);
        }
        stmt.bindLong(6, entity.getUnreadCount());

        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(7, config);
        }

        String lastMsgWithName = entity.getLastMsgWithName();
        if (lastMsgWithName != null) {
            stmt.bindString(8, lastMsgWithName);
        }
        stmt.bindLong(9, entity.getLastMsgId());
        stmt.bindLong(10, entity.getTimeStamp());
        stmt.bindLong(11, entity.getTopConv() ? 1L: 0L);
        stmt.bindLong(12, entity.getMute() ? 1L: 0L);

        String firstAtUserName = entity.getFirstAtUserName();
        if (firstAtUserName != null) {
            stmt.bindString(13, firstAtUserName);
        }
        stmt.bindLong(14, entity.getFirstAtUserId());
        stmt.bindLong(15, entity.getFirstAtMsgId());
        stmt.bindLong(16, entity.getAtMsgCount());
        stmt.bindLong(17, entity.getIsUnReadMark() ? 1L: 0L);
        stmt.bindLong(18, entity.getSubStatus());

        String atMeSendId = entity.getAtMeSendId();
        if (atMeSendId != null) {
            stmt.bindString(19, atMeSendId);
        }
        stmt.bindLong(20, entity.getInviteMsgCnt());
        stmt.bindLong(21, entity.getOldConvType());
        stmt.bindLong(22, entity.getIsDealer());
        stmt.bindLong(23, entity.getChatCategory());
        stmt.bindLong(24, entity.getChatCsType());

        String lastFrom = entity.getLastFrom();
        if (lastFrom != null) {
            stmt.bindString(25, lastFrom);
        }

        String lastFromAppId = entity.getLastFromAppId();
        if (lastFromAppId != null) {
            stmt.bindString(26, lastFromAppId);
        }
        // Keeps position 27 for lastFromDomain, matching ordinal 26 as in the other overload.
        stmt.bindLong(27, entity.getLastFromDomain());

        String sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindString(28, sceneId);
        }

        String tagChatId = entity.getTagChatId();
        if (tagChatId != null) {
            stmt.bindString(29, tagChatId);
        }

        String chatUsers = entity.getChatUsers();
        if (chatUsers != null) {
            stmt.bindString(30, chatUsers);
        }

        String chatLabel = entity.getChatLabel();
        if (chatLabel != null) {
            stmt.bindString(31, chatLabel);
        }

        Boolean pullDetail = entity.getPullDetail();
        if (pullDetail != null) {
            // Position 32 is the last one, one past the highest ordinal of 31.
            stmt.bindLong(32, pullDetail ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and returns null when the row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConversationEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so each field is read at
        // offset + ordinal; for example, timeStamp is at offset + 9. Nullable TEXT columns are
        // checked with isNull so NULL becomes a Java null, while NOT NULL columns are read
        // directly.
        ConversationEntity entity = new ConversationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // convId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // convName
            cursor.getInt(offset + 3), // convType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // convIcon
            cursor.getInt(offset + 5), // unreadCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // config
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastMsgWithName
            cursor.getLong(offset + 8), // lastMsgId
            cursor.getLong(offset + 9), // timeStamp
            cursor.getShort(offset + 10) != 0, // topConv
            cursor.getShort(offset + 11) != 0, // mute
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // firstAtUserName
            cursor.getLong(offset + 13), // firstAtUserId
            cursor.getLong(offset + 14), // firstAtMsgId
            cursor.getInt(offset + 15), // atMsgCount
            cursor.getShort(offset + 16) != 0, // isUnReadMark
            cursor.getInt(offset + 17), // subStatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // atMeSendId
            cursor.getInt(offset + 19), // inviteMsgCnt
            cursor.getInt(offset + 20), // oldConvType
            cursor.getInt(offset + 21), // isDealer
            cursor.getInt(offset + 22), // chatCategory
            cursor.getInt(offset + 23), // chatCsType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lastFrom
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // lastFromAppId
            cursor.getInt(offset + 26), // lastFromDomain
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sceneId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tagChatId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chatUsers
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // chatLabel
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0 // pullDetail
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConversationEntity entity, int offset) {
        // Refills an existing instance in place from the row, with the same offsets and
        // conversions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConvId(cursor.getLong(offset + 1));
        entity.setConvName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConvType(cursor.getInt(offset + 3));
        entity.setConvIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setConfig(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMsgWithName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastMsgId(cursor.getLong(offset + 8));
        entity.setTimeStamp(cursor.getLong(offset + 9));
        // getShort(...) != 0 maps the stored 1/0 back to true/false, so a stored 1 makes topConv
        // true.
        entity.setTopConv(cursor.getShort(offset + 10) != 0);
        entity.setMute(cursor.getShort(offset + 11) != 0);
        entity.setFirstAtUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFirstAtUserId(cursor.getLong(offset + 13));
        entity.setFirstAtMsgId(cursor.getLong(offset + 14));
        entity.setAtMsgCount(cursor.getInt(offset + 15));
        // isUnReadMark is read from offset + 16, the same column its value was bound to at
        // position 17.
        entity.setIsUnReadMark(cursor.getShort(offset + 16) != 0);
        entity.setSubStatus(cursor.getInt(offset + 17));
        entity.setAtMeSendId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInviteMsgCnt(cursor.getInt(offset + 19));
        entity.setOldConvType(cursor.getInt(offset + 20));
        entity.setIsDealer(cursor.getInt(offset + 21));
        entity.setChatCategory(cursor.getInt(offset + 22));
        entity.setChatCsType(cursor.getInt(offset + 23));
        entity.setLastFrom(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLastFromAppId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLastFromDomain(cursor.getInt(offset + 26));
        entity.setSceneId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTagChatId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChatUsers(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setChatLabel(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // A NULL pullDetail comes back as null rather than false, which keeps the three states
        // that bindValues writes.
        entity.setPullDetail(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConversationEntity entity, long rowId) {
        // rowId is SQLite's rowid for the new row, equal to _id because that column is INTEGER
        // PRIMARY KEY. After this call, hasKey returns true for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConversationEntity entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConversationEntity entity) {
        // entity must be non-null here, unlike in getKey. This is true once an id exists, whether
        // set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against stored rows of this entity.
        return true;
    }
    
}
