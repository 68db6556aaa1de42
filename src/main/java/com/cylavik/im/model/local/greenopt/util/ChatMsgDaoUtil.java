/*
 * Gives static access to the chat-message table by passing ChatMsgEntity.class, or the given
 * entity, to the shared GreenDaoHelper singleton and handing back its result unchanged. The static
 * methods read no field of this class, so they can be called in any order. Only queryByBuilder
 * steps past the helper's generic methods: it builds a greenDAO query on the helper's DaoSession,
 * filtered by conversation id.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.greendao.ChatMsgEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class ChatMsgDaoUtil {
    public static final String TAG = "ChatMsgDao";
    private GreenDaoHelper mHelper;

    /**
     * 功能描述 :查询ChatMsgEntity中所有记录。
     *
     **/
    public static List<ChatMsgEntity> queryAll() {
        return GreenDaoHelper.getInstance().queryAll(ChatMsgEntity.class);
    }

    /**
     * 功能描述 :查询ChatMsgEntity表中id的记录。
     *
     **/
    public static ChatMsgEntity queryById(long id) {
        return GreenDaoHelper.getInstance().queryById(id, ChatMsgEntity.class);
    }

    /**
     * 功能描述 :  根据条件查询
     **/
    public static List<ChatMsgEntity> query(String queryStr, String... selectionArg) {
        return GreenDaoHelper.getInstance().query(ChatMsgEntity.class, queryStr, selectionArg);
    }

    /**
     * 功能描述 :插入一条记录。
     *
     **/
    public static boolean insert(ChatMsgEntity chatMsgEntity) {
        return GreenDaoHelper.getInstance().insert(chatMsgEntity);
    }

    /**
     * 功能描述 :批量保存
     **/
    public static boolean insertAll(List<ChatMsgEntity> chatMsgEntityList) {
        return GreenDaoHelper.getInstance().insertAll(ChatMsgEntity.class, chatMsgEntityList);
    }

    /**
     * 功能描述 :更新记录。
     **/
    public static boolean update(ChatMsgEntity chatMsgEntity) {
        return GreenDaoHelper.getInstance().update(chatMsgEntity);
    }

    /**
     * 功能描述 : 批量更新。
     *
     **/
    public static boolean updateAll(List<ChatMsgEntity> chatMsgEntityList) {
        return GreenDaoHelper.getInstance().updateAll(ChatMsgEntity.class, chatMsgEntityList);
    }

    /**
     * 功能描述 ：清空表记录
     **/
    public static boolean deleteAll() {
        return GreenDaoHelper.getInstance().deleteAll(ChatMsgEntity.class);
    }

    /**
     * 功能描述 : 删除指定记录
     **/
    public static boolean delete(ChatMsgEntity chatMsgEntity) {
        return GreenDaoHelper.getInstance().delete(chatMsgEntity);
    }

    /**
     * 功能描述 : 批量删除
     **/
    public static boolean delete(List<ChatMsgEntity> chatMsgEntityList) {
        return GreenDaoHelper.getInstance().delete(ChatMsgEntity.class, chatMsgEntityList);
    }

    /**
     * 功能描述 : 根据主键Id删除指定记录
     **/
    public static boolean deleteById(long id) {
        return GreenDaoHelper.getInstance().deleteById(ChatMsgEntity.class, id);
    }

    /**
     * 功能描述 : 获得数据表的名称
     **/
    public static String getTableName() {
        return GreenDaoHelper.getInstance().getTableName(ChatMsgEntity.class);
    }

    /**
     * 功能描述 : 清除该表的缓存
     **/
    public static void close() {
        // Only clearDbCache is called, and only for ChatMsgEntity, so other entity types rely on
        // their own util's close().
        GreenDaoHelper.getInstance().clearDbCache(ChatMsgEntity.class);
    }

    /**
     * Returns every ChatMsgEntity whose ConvId equals conversationId; for example, 42 yields all
     * messages of conversation 42, or an empty list when there are none. When the helper reports
     * the database is not open, it returns null rather than a list, so callers must check for null
     * before iterating.
     */
    public static List<ChatMsgEntity> queryByBuilder(long conversationId) {
        if (!GreenDaoHelper.getInstance().isDbOpen()) {
            return null;
        }
        // list() runs the query at once and loads every match into memory.
        return GreenDaoHelper.getInstance().getDaoSession()
                .queryBuilder(ChatMsgEntity.class)
                .where(ChatMsgEntityDao.Properties.ConvId.eq(conversationId))
                .list();
    }
}
