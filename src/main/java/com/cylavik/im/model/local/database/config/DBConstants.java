/*
 * Holds the constants the database layer shares: the database name, the schema version, the table
 * names, and one nested class per table whose fields are that table's column names. The DAOs use
 * these names both when they fill ContentValues and when they look up cursor columns. Each value
 * must therefore match the column spelled in that table's CREATE TABLE text exactly, or
 * getColumnIndex returns -1 on reads.
 */
package com.cylavik.im.model.local.database.config;

public interface DBConstants {
    String DEFAULT_UID = "0";
    String DB_NAME = "im_customer";
    int DB_VERSION = 5;

    /**
     * Table names; the shown DAOs hard-code none, so callers pass one of these as the table or
     * tableName argument of createTable and the BaseDao methods.
     */
    String TABLE_CONV = "conversation";
    String TABLE_GROUP = "group_entity";
    String TABLE_MESSAGE = "message";
    String TABLE_USER = "user";
    String TABLE_FILE_MSG = "file_msg";

    final class UserColumns extends BaseDBColumns {
        public static final String GUID = "guid";
        public static final String UID = "uid";
        public static final String NAME = "name";
        public static final String PHONE = "phone";
        public static final String AVATAR = "avatar";
        public static final String GENDER = "gender";
        public static final String DOMAIN = "domain";
    }

    /**
     * Column names for the message table. They match ChatMsgDao.createTable one for one, apart
     * from _id and ext1 to ext5, which the DAO spells as literals.
     */
    final class MessageColumns extends BaseDBColumns {
        public static final String SCENE_ID = "sceneId";
        public static final String MSG_SERVER_ID = "msgSvrId";
        public static final String MSG_LOCAL_ID = "msgLocalId";
        public static final String CHAT_ID = "chatId";
        public static final String UID = "uid";
        public static final String GUID = "guid";
        public static final String MSG_TYPE = "msgType";
        public static final String CHAT_TYPE = "chatType";
        public static final String SENDER_ID = "senderId";
        public static final String SENDER_NAME = "senderName";
        public static final String TO_ID = "toId";
        public static final String CHAT_NAME= "chatName";
        public static final String CMD_ID = "cmdId";
        public static final String SERVER_SEQ = "serverSeq";
        public static final String TO_DOMAIN = "toDomain";
        public static final String SHOW_SEND_TIME = "showSendTime";
        public static final String CREATE_TIME = "createTime";
        /**
         * The constant is MSG_CONTENT but the stored column is plain "content".
         */
        public static final String MSG_CONTENT = "content";
        public static final String SEND_STATE = "sendState";
        public static final String IS_HISTORY_MSG = "isHistoryMsg";
        public static final String FROM_DOMAIN = "fromDomain";
        public static final String SEQUENCE = "sequence";
        /**
         * The column is upper-case "OFFSET", unlike the camelCase names around it, and createTable
         * spells it the same way, so the case must stay as is.
         */
        public static final String OFFSET = "OFFSET";
        public static final String LOCAL_SEQ = "localSeq";
        public static final String EXTRA = "extra";
    }

    /**
     * Column names for the conversation table, matching ConversitionDao.createTable apart from _id
     * and ext1 to ext5.
     */
    final class ConvColumns extends BaseDBColumns {
        public static final String CHAT_ID = "chatId";
        public static final String CHAT_NAME = "chatName";
        public static final String CHAT_TYPE = "chatType";
        public static final String CHAT_ICON = "chatIcon";
        public static final String LAST_MSG_ID = "lastMsgId";
    	public static final String TIME_STAMP = "timeStamp";
    }

    /**
     * Several constant names differ from their column strings: FILE_URL is "url", FILE_SIZE is
     * "size", FILE_NAME is "name" and MINI_TYPE is "mimeType". Queries written by hand must use
     * the string values.
     */
    final class FileMsgColumns extends BaseDBColumns {
        public static final String MSG_ID = "msgId";
        public static final String FILE_PATH = "filePath";
        public static final String FILE_URL = "url";
        public static final String FILE_SIZE = "size";
        public static final String FILE_NAME = "name";
        public static final String HEIGHT = "height";
        public static final String WIDTH = "width";
        public static final String DOWNLOAD_SIZE = "downloadSize";
        public static final String MINI_TYPE = "mimeType";
        public static final String EXTRA = "extra";
        public static final String MINI_IMG_PATH = "miniImgPath";
        public static final String ADD_TIME = "addTime";
    }

    /**
     * Here too some constants differ from their columns: ANNOUNCE_MENT is "announcement",
     * AT_ALL_ENABLE is "atallEnable" and USER_COUNT is "usercnt".
     */
    final class GroupColumns extends BaseDBColumns {
        public static final String GROUP_ID = "groupId";
        public static final String CREATOR_ID = "creatorId";
        public static final String GROUP_OWNER_ID = "groupOwnerId";
        public static final String AVATAR = "avatar";
        public static final String NAME = "name";
        public static final String ANNOUNCE_MENT = "announcement";
        public static final String AT_ALL_ENABLE = "atallEnable";
        public static final String GROUP_TYPE = "groupType";
        public static final String GROUP_VERSION = "groupVersion";
        public static final String CATEGORY_NAME = "categoryName";
        public static final String IS_DELETED = "isDeleted";
        public static final String USER_COUNT = "usercnt";
    }
}
