/*
 * Keeps two maps keyed by entity class: one to the DAO bound to the current database, and one to
 * the table name that class uses. initDao builds the five DAOs on a database and registers them.
 * registerDefaultTables or registerTables fills the table names, either fixed names or names
 * suffixed with a user id. createTables then creates one table per registered name, so names must
 * be registered first. createTableByName picks the DAO from a name's prefix alone, which lets the
 * upgrade path recreate tables it only knows by name.
 */
package com.cylavik.im.model.local.database.dbopt;

import android.text.TextUtils;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.entity.ConversationEntity;
import com.cylavik.im.model.entity.FileMsgEntity;
import com.cylavik.im.model.entity.GroupEntity;
import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.local.database.dao.BaseDao;
import com.cylavik.im.model.local.database.dao.ChatMsgDao;
import com.cylavik.im.model.local.database.dao.ConversitionDao;
import com.cylavik.im.model.local.database.dao.FileMessageDao;
import com.cylavik.im.model.local.database.dao.GroupDao;
import com.cylavik.im.model.local.database.dao.UserDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class DaoManager {

    private ChatMsgDao mChatMsgDao;
    private ConversitionDao mConversitionDao;
    private FileMessageDao mFileMessageDao;
    private UserDao mUserDao;
    private GroupDao mGroupDao;

    /**
     * Each initDao call overwrites these entries, so getDao returns DAOs bound to the latest
     * database passed in.
     */
    private final Map<Class<?>, BaseDao> mEntityDaoMap = new HashMap<>();
    /**
     * One name per class; a later registerTables or registerDefaultTables call replaces earlier
     * names for the same classes.
     */
    private final Map<Class<?>, String> mTablesMap = new HashMap<>();

    /**
     * 创建所有Dao并注册
     *
     * @param db
     */
    public void initDao(SQLiteDatabase db) {
        mChatMsgDao = new ChatMsgDao(db);
        mFileMessageDao = new FileMessageDao(db);
        mUserDao = new UserDao(db);
        mConversitionDao = new ConversitionDao(db);
        mGroupDao = new GroupDao(db);
        registerDao(ChatMsgEntity.class, mChatMsgDao);
        registerDao(FileMsgEntity.class, mFileMessageDao);
        registerDao(UserEntity.class, mUserDao);
        registerDao(ConversationEntity.class, mConversitionDao);
        registerDao(GroupEntity.class, mGroupDao);
    }

    /**
     * Dispatches on exact class identity; any class other than the five entity types creates
     * nothing.
     */
    private void createTable(final SQLiteDatabase db, Class entityClass, String tableName, boolean ifNotExists) {
        if (entityClass == ChatMsgEntity.class) {
            ChatMsgDao.createTable(db, tableName, ifNotExists);

        } else if (entityClass == ConversationEntity.class) {
            ConversitionDao.createTable(db, tableName, ifNotExists);

        } else if (entityClass == UserEntity.class) {
            UserDao.createTable(db, tableName, ifNotExists);

        } else if (entityClass == FileMsgEntity.class) {
            FileMessageDao.createTable(db, tableName, ifNotExists);

        } else if (entityClass == GroupEntity.class) {
            GroupDao.createTable(db, tableName, ifNotExists);
        }
    }

    public void createTables(SQLiteDatabase db, boolean ifNotExists) {
        // With no registered names this returns without creating anything, for example if onCreate
        // runs before registerTables or registerDefaultTables.
        if (null == mTablesMap || mTablesMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Class<?>, String> map : mTablesMap.entrySet()) {
            createTable(db, map.getKey(), map.getValue(), ifNotExists);
        }
    }

    public void createTableByName(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        if (tableName == null || TextUtils.isEmpty(tableName)) return;
        // Prefixes match both the default names and the suffixed ones, e.g. "message_42" goes to
        // ChatMsgDao; a name matching no prefix, such as "foo", creates nothing.
        if (tableName.startsWith("message")) {
            ChatMsgDao.createTable(db, tableName, ifNotExists);
        } else if (tableName.startsWith("conversation")) {
            ConversitionDao.createTable(db, tableName, ifNotExists);
        } else if (tableName.startsWith("file_msg")) {
            FileMessageDao.createTable(db, tableName, ifNotExists);
        } else if (tableName.startsWith("user")) {
            UserDao.createTable(db, tableName, ifNotExists);
        } else if (tableName.startsWith("group_entity")) {
            GroupDao.createTable(db, tableName, ifNotExists);
        }
    }


    /**
     * 注册Dao
     *
     * @param entityClass 数据类型
     * @param dao         对应的Dao
     */
    protected void registerDao(Class<?> entityClass, BaseDao dao) {
        mEntityDaoMap.put(entityClass, dao);
    }

    /**
     * Builds per-user names from eUid for all five entity types, replacing any default names
     * already in the map.
     */
    public void registerTables(String eUid) {
        registerTable(ChatMsgEntity.class, eUid);
        registerTable(FileMsgEntity.class, eUid);
        registerTable(ConversationEntity.class, eUid);
        registerTable(UserEntity.class, eUid);
        registerTable(GroupEntity.class, eUid);
    }

    public void registerDefaultTables() {
        mTablesMap.put(ChatMsgEntity.class, "message");
        mTablesMap.put(ConversationEntity.class, "conversation");
        mTablesMap.put(FileMsgEntity.class, "file_msg");
        mTablesMap.put(UserEntity.class, "user");
        mTablesMap.put(GroupEntity.class, "group_entity");
    }


    public void registerTable(Class entityClass, String eUid) {
        mTablesMap.put(entityClass, generateTable(entityClass, eUid));
    }

    /**
     * Example: ChatMsgEntity with eUid "42" gives "message_42"; because Java string concatenation
     * is used, a null eUid gives "message_null".
     */
    private String generateTable(Class entityClass, String eUid) {
        if (entityClass == ChatMsgEntity.class) {
            return "message_" + eUid;
        } else if (entityClass == ConversationEntity.class) {
            return "conversation_" + eUid;
        } else if (entityClass == UserEntity.class) {
            return "user_" + eUid;
        } else if (entityClass == FileMsgEntity.class) {
            return "file_msg_" + eUid;
        } else if (entityClass == GroupEntity.class) {
            return "group_entity_" + eUid;
        }
        return "";
    }

    /**
     * Fails fast when initDao has not run yet or the class is not one of the five registered
     * types.
     */
    public BaseDao getDao(Class<?> entityClass) {
        BaseDao dao = mEntityDaoMap.get(entityClass);
        if (dao == null)
            throw new RuntimeException("No DAO registered for " + entityClass);
        return dao;
    }

    /**
     * Computes the name for any user id without touching mTablesMap, so it does not change what
     * createTables builds.
     */
    public String getTableNameByUid(Class entityClass, String eUid) {
        return generateTable(entityClass, eUid);
    }

    /**
     * Returns null for a class whose table was never registered.
     */
    public String getTableName(Class cls) {
        return mTablesMap.get(cls);
    }

}
