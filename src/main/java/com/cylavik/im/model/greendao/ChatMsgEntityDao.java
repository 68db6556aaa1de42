/*
 * Maps ChatMsgEntity objects to rows of the CHAT_MSG_ENTITY SQLite table for greenDAO's
 * AbstractDao, which runs the queries and calls back here to convert in each direction. Writes
 * pass through the two bindValues overloads, which fill a prepared statement from the entity's
 * getters. Reads pass through readEntity, which builds a new entity or refreshes an existing one
 * from a cursor row. All of them share one column order: Properties ordinal n, the n-th column in
 * createTable, cursor position offset + n and statement parameter n + 1 name the same field. The
 * id column is the key, copied from the SQLite row id after insert.
 */
package com.cylavik.im.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_MSG_ENTITY".
*/
public class ChatMsgEntityDao extends AbstractDao<ChatMsgEntity, Long> {

    /**
     * createTable and dropTable spell this name out in their own SQL, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "CHAT_MSG_ENTITY";

    /**
     * Properties of entity ChatMsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal must equal the column's position in createTable and the cursor
         * offset used by readEntity. Boxed types (Long, Boolean, Integer) mark fields that may be
         * null, and every primitive type here maps to a NOT NULL column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MSG_SVR_ID is declared UNIQUE in createTable, so a plain insert of a second row with the
         * same msgSvrId fails with a constraint error.
         */
        public final static Property MsgSvrId = new Property(1, long.class, "msgSvrId", false, "MSG_SVR_ID");
        public final static Property MsgLocalId = new Property(2, long.class, "msgLocalId", false, "MSG_LOCAL_ID");
        public final static Property MsgType = new Property(3, int.class, "msgType", false, "MSG_TYPE");
        public final static Property CmdId = new Property(4, int.class, "cmdId", false, "CMD_ID");
        public final static Property ServerSeq = new Property(5, long.class, "serverSeq", false, "SERVER_SEQ");
        public final static Property LocalSeq = new Property(6, long.class, "localSeq", false, "LOCAL_SEQ");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property SendState = new Property(9, int.class, "sendState", false, "SEND_STATE");
        public final static Property ConvId = new Property(10, long.class, "convId", false, "CONV_ID");
        public final static Property ConvType = new Property(11, int.class, "convType", false, "CONV_TYPE");
        /**
         * FROM and TO (below) are SQL keywords; they are usable as column names only because they
         * are written as quoted identifiers, as createTable does.
         */
        public final static Property From = new Property(12, String.class, "from", false, "FROM");
        public final static Property FromName = new Property(13, String.class, "fromName", false, "FROM_NAME");
        public final static Property FromDomain = new Property(14, String.class, "fromDomain", false, "FROM_DOMAIN");
        public final static Property FromAppId = new Property(15, String.class, "fromAppId", false, "FROM_APP_ID");
        public final static Property To = new Property(16, String.class, "to", false, "TO");
        public final static Property ToDomain = new Property(17, int.class, "toDomain", false, "TO_DOMAIN");
        public final static Property ToAppId = new Property(18, String.class, "toAppId", false, "TO_APP_ID");
        public final static Property ShowSendTime = new Property(19, int.class, "showSendTime", false, "SHOW_SEND_TIME");
        /**
         * SQLite has no boolean type, so this field is stored as INTEGER 1 or 0 and read back with
         * any nonzero value counting as true.
         */
        public final static Property IsAtMsg = new Property(20, boolean.class, "isAtMsg", false, "IS_AT_MSG");
        public final static Property Guid = new Property(21, String.class, "guid", false, "GUID");
        /**
         * Boxed Boolean: a null value is left unbound, stored as SQL NULL and read back as null,
         * so this field has three states rather than two.
         */
        public final static Property IsReadReceipt = new Property(22, Boolean.class, "isReadReceipt", false, "IS_READ_RECEIPT");
        public final static Property ImExtra = new Property(23, String.class, "imExtra", false, "IM_EXTRA");
        /**
         * Boxed Integer, so a missing count is kept as NULL rather than being stored as 0.
         */
        public final static Property UnReadCnt = new Property(24, Integer.class, "unReadCnt", false, "UN_READ_CNT");
        public final static Property IsMsgRead = new Property(25, int.class, "isMsgRead", false, "IS_MSG_READ");
        public final static Property MaskGroup = new Property(26, String.class, "maskGroup", false, "MASK_GROUP");
        public final static Property IsShow = new Property(27, int.class, "isShow", false, "IS_SHOW");
        public final static Property Status = new Property(28, int.class, "status", false, "STATUS");
        public final static Property IsDeleted = new Property(29, boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property Extra = new Property(30, String.class, "extra", false, "EXTRA");
        public final static Property MsgSource = new Property(31, int.class, "msgSource", false, "MSG_SOURCE");
        public final static Property IsHistoryMsg = new Property(32, boolean.class, "isHistoryMsg", false, "IS_HISTORY_MSG");
        public final static Property VoiceRecognize = new Property(33, String.class, "voiceRecognize", false, "VOICE_RECOGNIZE");
        public final static Property FromAvatar = new Property(34, String.class, "fromAvatar", false, "FROM_AVATAR");
    }


    public ChatMsgEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors leave all setup to AbstractDao; this form also links the DAO to a
     * DaoSession.
     */
    public ChatMsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists;
        // passing true turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means a row inserted with a null id gets a fresh row id that SQLite
        // never reuses, and updateKeyAfterInsert copies that id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SVR_ID\" INTEGER NOT NULL UNIQUE ," + // 1: msgSvrId
                "\"MSG_LOCAL_ID\" INTEGER NOT NULL ," + // 2: msgLocalId
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 3: msgType
                "\"CMD_ID\" INTEGER NOT NULL ," + // 4: cmdId
                "\"SERVER_SEQ\" INTEGER NOT NULL ," + // 5: serverSeq
                "\"LOCAL_SEQ\" INTEGER NOT NULL ," + // 6: localSeq
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"CONTENT\" TEXT," + // 8: content
                "\"SEND_STATE\" INTEGER NOT NULL ," + // 9: sendState
                "\"CONV_ID\" INTEGER NOT NULL ," + // 10: convId
                "\"CONV_TYPE\" INTEGER NOT NULL ," + // 11: convType
                "\"FROM\" TEXT," + // 12: from
                "\"FROM_NAME\" TEXT," + // 13: fromName
                "\"FROM_DOMAIN\" TEXT," + // 14: fromDomain
                "\"FROM_APP_ID\" TEXT," + // 15: fromAppId
                "\"TO\" TEXT," + // 16: to
                "\"TO_DOMAIN\" INTEGER NOT NULL ," + // 17: toDomain
                "\"TO_APP_ID\" TEXT," + // 18: toAppId
                "\"SHOW_SEND_TIME\" INTEGER NOT NULL ," + // 19: showSendTime
                "\"IS_AT_MSG\" INTEGER NOT NULL ," + // 20: isAtMsg
                "\"GUID\" TEXT," + // 21: guid
                "\"IS_READ_RECEIPT\" INTEGER," + // 22: isReadReceipt
                "\"IM_EXTRA\" TEXT," + // 23: imExtra
                "\"UN_READ_CNT\" INTEGER," + // 24: unReadCnt
                "\"IS_MSG_READ\" INTEGER NOT NULL ," + // 25: isMsgRead
                "\"MASK_GROUP\" TEXT," + // 26: maskGroup
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 27: isShow
                "\"STATUS\" INTEGER NOT NULL ," + // 28: status
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 29: isDeleted
                "\"EXTRA\" TEXT," + // 30: extra
                "\"MSG_SOURCE\" INTEGER NOT NULL ," + // 31: msgSource
                "\"IS_HISTORY_MSG\" INTEGER NOT NULL ," + // 32: isHistoryMsg
                "\"VOICE_RECOGNIZE\" TEXT," + // 33: voiceRecognize
                "\"FROM_AVATAR\" TEXT);"); // 34: fromAvatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an error. Either way, every
        // stored message row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the prepared insert or update statement through greenDAO's DatabaseStatement wrapper,
     * with parameter n + 1 carrying Property ordinal n. The SQLiteStatement overload below must
     * stay identical step for step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgEntity entity) {
        // The statement is reused, and a null nullable field is simply not bound. Clearing first
        // is what guarantees such a field is stored as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; int getters
        // widen to long for bindLong.
        stmt.bindLong(2, entity.getMsgSvrId());
        stmt.bindLong(3, entity.getMsgLocalId());
        stmt.bindLong(4, entity.getMsgType());
        stmt.bindLong(5, entity.getCmdId());
        stmt.bindLong(6, entity.getServerSeq());
        stmt.bindLong(7, entity.getLocalSeq());
        stmt.bindLong(8, entity.getCreateTime());
 
        String content = entity.getContent();
        // Strings are bound only when present; otherwise the cleared NULL is kept. A message with
        // no content, for example, stores NULL in CONTENT and reads back as null, not as an empty
        // string.
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getConvId());
        stmt.bindLong(12, entity.getConvType());
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(13, from);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(14, fromName);
        }
 
        String fromDomain = entity.getFromDomain();
        if (fromDomain != null) {
            stmt.bindString(15, fromDomain);
        }
 
        String fromAppId = entity.getFromAppId();
        if (fromAppId != null) {
            stmt.bindString(16, fromAppId);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(17, to);
        }
        stmt.bindLong(18, entity.getToDomain());
 
        String toAppId = entity.getToAppId();
        if (toAppId != null) {
            stmt.bindString(19, toAppId);
        }
        stmt.bindLong(20, entity.getShowSendTime());
        // true is written as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(21, entity.getIsAtMsg() ? 1L: 0L);
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(22, guid);
        }
 
        Boolean isReadReceipt = entity.getIsReadReceipt();
        if (isReadReceipt != null) {
            // Only a non-null Boolean is converted; null stays NULL, preserving the third state.
            stmt.bindLong(23, isReadReceipt ? 1L: 0L);
        }
 
        String imExtra = entity.getImExtra();
        if (imExtra != null) {
            stmt.bindString(24, imExtra);
        }
 
        Integer unReadCnt = entity.getUnReadCnt();
        if (unReadCnt != null) {
            // The Integer is unboxed only after the null check, so a missing count cannot throw
            // while binding.
            stmt.bindLong(25, unReadCnt);
        }
        stmt.bindLong(26, entity.getIsMsgRead());
 
        String maskGroup = entity.getMaskGroup();
        if (maskGroup != null) {
            stmt.bindString(27, maskGroup);
        }
        stmt.bindLong(28, entity.getIsShow());
        stmt.bindLong(29, entity.getStatus());
        stmt.bindLong(30, entity.getIsDeleted() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(31, extra);
        }
        stmt.bindLong(32, entity.getMsgSource());
        stmt.bindLong(33, entity.getIsHistoryMsg() ? 1L: 0L);
 
        String voiceRecognize = entity.getVoiceRecognize();
        if (voiceRecognize != null) {
            stmt.bindString(34, voiceRecognize);
        }
 
        String fromAvatar = entity.getFromAvatar();
        if (fromAvatar != null) {
            // Parameter 35 is the last one, matching the 35 table columns. Adding a field means
            // extending Properties, createTable, both bindValues overloads and both readEntity
            // methods together.
            stmt.bindString(35, fromAvatar);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. Which overload runs depends on the database behind the DAO, so a change to
     * one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgEntity entity) {
        // Cleared for the same reason as in the other overload: skipped nullable fields must end
        // up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgSvrId());
        stmt.bindLong(3, entity.getMsgLocalId());
        stmt.bindLong(4, entity.getMsgType());
        stmt.bindLong(5, entity.getCmdId());
        stmt.bindLong(6, entity.getServerSeq());
        stmt.bindLong(7, entity.getLocalSeq());
        stmt.bindLong(8, entity.getCreateTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getConvId());
        stmt.bindLong(12, entity.getConvType());
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(13, from);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(14, fromName);
        }
 
        String fromDomain = entity.getFromDomain();
        if (fromDomain != null) {
            stmt.bindString(15, fromDomain);
        }
 
        String fromAppId = entity.getFromAppId();
        if (fromAppId != null) {
            stmt.bindString(16, fromAppId);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(17, to);
        }
        stmt.bindLong(18, entity.getToDomain());
 
        String toAppId = entity.getToAppId();
        if (toAppId != null) {
            stmt.bindString(19, toAppId);
        }
        stmt.bindLong(20, entity.getShowSendTime());
        stmt.bindLong(21, entity.getIsAtMsg() ? 1L: 0L);
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(22, guid);
        }
 
        Boolean isReadReceipt = entity.getIsReadReceipt();
        if (isReadReceipt != null) {
            stmt.bindLong(23, isReadReceipt ? 1L: 0L);
        }
 
        String imExtra = entity.getImExtra();
        if (imExtra != null) {
            stmt.bindString(24, imExtra);
        }
 
        Integer unReadCnt = entity.getUnReadCnt();
        if (unReadCnt != null) {
            stmt.bindLong(25, unReadCnt);
        }
        stmt.bindLong(26, entity.getIsMsgRead());
 
        String maskGroup = entity.getMaskGroup();
        if (maskGroup != null) {
            stmt.bindString(27, maskGroup);
        }
        stmt.bindLong(28, entity.getIsShow());
        stmt.bindLong(29, entity.getStatus());
        stmt.bindLong(30, entity.getIsDeleted() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(31, extra);
        }
        stmt.bindLong(32, entity.getMsgSource());
        // Written as 1 or 0 like the other primitive booleans, so isHistoryMsg is never NULL in
        // the table.
        stmt.bindLong(33, entity.getIsHistoryMsg() ? 1L: 0L);
 
        String voiceRecognize = entity.getVoiceRecognize();
        if (voiceRecognize != null) {
            stmt.bindString(34, voiceRecognize);
        }
 
        String fromAvatar = entity.getFromAvatar();
        if (fromAvatar != null) {
            stmt.bindString(35, fromAvatar);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when the row has no id,
        // which matches the Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMsgEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose arguments are positional and
        // must follow the column order exactly. A swap between two columns of the same type would
        // still compile but fill the wrong fields. Offset is where this entity's first column sits
        // in the cursor, so with offset 5 the content column is read at position 13.
        ChatMsgEntity entity = new ChatMsgEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msgSvrId
            cursor.getLong(offset + 2), // msgLocalId
            cursor.getInt(offset + 3), // msgType
            cursor.getInt(offset + 4), // cmdId
            cursor.getLong(offset + 5), // serverSeq
            cursor.getLong(offset + 6), // localSeq
            cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getInt(offset + 9), // sendState
            cursor.getLong(offset + 10), // convId
            cursor.getInt(offset + 11), // convType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // from
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fromName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fromDomain
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fromAppId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // to
            cursor.getInt(offset + 17), // toDomain
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // toAppId
            cursor.getInt(offset + 19), // showSendTime
            cursor.getShort(offset + 20) != 0, // isAtMsg
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // guid
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isReadReceipt
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // imExtra
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // unReadCnt
            cursor.getInt(offset + 25), // isMsgRead
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // maskGroup
            cursor.getInt(offset + 27), // isShow
            cursor.getInt(offset + 28), // status
            cursor.getShort(offset + 29) != 0, // isDeleted
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // extra
            cursor.getInt(offset + 31), // msgSource
            cursor.getShort(offset + 32) != 0, // isHistoryMsg
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // voiceRecognize
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // fromAvatar
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMsgEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, for refreshing in place. It
        // uses the same offsets as the constructor call above, and the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSvrId(cursor.getLong(offset + 1));
        entity.setMsgLocalId(cursor.getLong(offset + 2));
        entity.setMsgType(cursor.getInt(offset + 3));
        entity.setCmdId(cursor.getInt(offset + 4));
        entity.setServerSeq(cursor.getLong(offset + 5));
        entity.setLocalSeq(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        // isNull is checked first so that a NULL column yields null instead of whatever the
        // cursor's typed getter returns for NULL.
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendState(cursor.getInt(offset + 9));
        entity.setConvId(cursor.getLong(offset + 10));
        entity.setConvType(cursor.getInt(offset + 11));
        entity.setFrom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFromName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFromDomain(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFromAppId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToDomain(cursor.getInt(offset + 17));
        entity.setToAppId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShowSendTime(cursor.getInt(offset + 19));
        // Any nonzero value counts as true, so the 1 written by bindValues reads back as true and
        // 0 as false.
        entity.setIsAtMsg(cursor.getShort(offset + 20) != 0);
        entity.setGuid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The isNull test comes before getShort so that a NULL receipt flag stays null instead of
        // becoming false.
        entity.setIsReadReceipt(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setImExtra(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // A NULL count stays null here instead of being turned into 0.
        entity.setUnReadCnt(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setIsMsgRead(cursor.getInt(offset + 25));
        entity.setMaskGroup(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsShow(cursor.getInt(offset + 27));
        entity.setStatus(cursor.getInt(offset + 28));
        entity.setIsDeleted(cursor.getShort(offset + 29) != 0);
        entity.setExtra(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMsgSource(cursor.getInt(offset + 31));
        entity.setIsHistoryMsg(cursor.getShort(offset + 32) != 0);
        entity.setVoiceRecognize(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // fromAvatar at position 34 is the last column read; a new column would be read at offset
        // + 35.
        entity.setFromAvatar(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMsgEntity entity, long rowId) {
        // Called after an insert with the row id SQLite assigned, so the entity's id now matches
        // its row and later updates or deletes by key reach it. For an entity inserted with a null
        // id that landed in row 7, getId() then returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMsgEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatMsgEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so the argument must be non-null.
        // It reports false for an entity whose id is still null, such as one built before its
        // first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that loaded entities may be changed in place, which the
        // readEntity overload that writes into an existing entity relies on.
        return true;
    }
    
}
