/*
 * Gives static access to the conversation table, where most methods hand ConversationEntity.class
 * or the entity straight to the GreenDaoHelper singleton and return its result. Two methods do
 * more. queryByBuilder runs a greenDAO query on the helper's DaoSession, filtered by conversation
 * id, and queryBuilderById narrows that list to its first match. No method keeps state between
 * calls.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.greendao.ConversationEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class ConversationDaoUtil {

    public static final String TAG = "ConversationDao";

    public static List<ConversationEntity > queryAll(){
        return GreenDaoHelper.getInstance().queryAll(ConversationEntity.class);
    }

    public static ConversationEntity queryByID(long id){
        return GreenDaoHelper.getInstance().queryById(id, ConversationEntity.class);
    }

    public static List<ConversationEntity> query(String queryStr, String... selectionArg){
        return GreenDaoHelper.getInstance().query(ConversationEntity.class, queryStr, selectionArg);
    }

    public static boolean insert(ConversationEntity conversationEntity){
        return GreenDaoHelper.getInstance().insert(conversationEntity);
    }

    public static boolean insertAll(List<ConversationEntity> conversationEntities){
        return GreenDaoHelper.getInstance().insertAll(ConversationEntity.class, conversationEntities);
    }

    public static boolean update(ConversationEntity conversationEntity){
        return GreenDaoHelper.getInstance().insert(conversationEntity);
    }

    public static boolean updateAll(List<ConversationEntity> conversationEntities){
        return GreenDaoHelper.getInstance().updateAll(ConversationEntity.class, conversationEntities);
    }

    public static boolean deleteAll(){
        return GreenDaoHelper.getInstance().deleteAll(ConversationEntity.class);
    }

    public static boolean delete(ConversationEntity conversationEntity){
        return GreenDaoHelper.getInstance().delete(conversationEntity);
    }

    public static boolean delete(List<ConversationEntity> conversationEntities){
        return GreenDaoHelper.getInstance().delete(ConversationEntity.class, conversationEntities);
    }

    public static boolean deleteByID(long id){
        return GreenDaoHelper.getInstance().deleteById(ConversationEntity.class, id);
    }

    public static String getTableName(){
        return GreenDaoHelper.getInstance().getTableName(ConversationEntity.class);
    }

    /**
     * Only this entity's cache is cleared through the helper; other tables are untouched.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(ConversationEntity.class);
    }

    /**
     * Returns all conversations whose ConvId equals conversationId. When the helper reports the
     * database is not open, it returns null rather than an empty list.
     */
    public static List<ConversationEntity> queryByBuilder(long conversationId) {
        if (!GreenDaoHelper.getInstance().isDbOpen()) {
            return null;
        }
        return GreenDaoHelper.getInstance().getDaoSession()
                .queryBuilder(ConversationEntity.class)
                .where(ConversationEntityDao.Properties.ConvId.eq(conversationId))
                .list();
    }

    /**
     * Gives the first row from queryByBuilder, so for id 7 with two matching rows it returns the
     * one listed first. It returns null both when nothing matches and when the database is not
     * open, so callers cannot tell those two cases apart.
     */
    public static ConversationEntity queryBuilderById(long conversationId){
        List<ConversationEntity> queryBuilder = queryByBuilder(conversationId);
        ConversationEntity entity = null;
        // The null check covers the closed-database case, and isEmpty guards get(0) against an
        // IndexOutOfBoundsException.
        if(queryBuilder != null && !queryBuilder.isEmpty()){
            entity = queryBuilder.get(0);
        }
        return entity;
    }

}
