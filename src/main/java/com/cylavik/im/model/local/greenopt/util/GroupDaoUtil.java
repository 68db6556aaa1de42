/*
 * Static access to the group table through the GreenDaoHelper singleton, where most methods
 * forward GroupEntity.class or the entity to the helper and return its result unchanged. Lookup by
 * group id runs in two steps. queryByBuilder filters on the GroupId property through the helper's
 * DaoSession, and queryBuilderById keeps the first row.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.greendao.GroupEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class GroupDaoUtil {

    public static List<GroupEntity> queryAll(){
        return GreenDaoHelper.getInstance().queryAll(GroupEntity.class);
    }

    public static GroupEntity queryByID(long id){
        return GreenDaoHelper.getInstance().queryById(id, GroupEntity.class);
    }

    public static List<GroupEntity> query(String queryStr, String... selectionArg){
        return GreenDaoHelper.getInstance().query(GroupEntity.class, queryStr, selectionArg);
    }

    public static boolean insert(GroupEntity groupEntity){
        return GreenDaoHelper.getInstance().insert(groupEntity);
    }

    public static boolean insertAll(List<GroupEntity> groupEntities){
        return GreenDaoHelper.getInstance().insertAll(GroupEntity.class, groupEntities);
    }

    public static boolean update(GroupEntity groupEntity){
        return GreenDaoHelper.getInstance().insert(groupEntity);
    }

    public static boolean updateAll(List<GroupEntity> groupEntities){
        return GreenDaoHelper.getInstance().updateAll(GroupEntity.class, groupEntities);
    }

    public static boolean deleteAll(){
        return GreenDaoHelper.getInstance().deleteAll(GroupEntity.class);
    }

    public static boolean delete(GroupEntity groupEntity){
        return GreenDaoHelper.getInstance().delete(groupEntity);
    }

    public static boolean delete(List<GroupEntity> groupEntities){
        return GreenDaoHelper.getInstance().delete(GroupEntity.class, groupEntities);
    }

    public static boolean deleteByID(long id){
        return GreenDaoHelper.getInstance().deleteById(GroupEntity.class, id);
    }

    public static String getTableName(){
        return GreenDaoHelper.getInstance().getTableName(GroupEntity.class);
    }

    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(GroupEntity.class);
    }

    /**
     * Returns every group whose GroupId equals groupId, or null when the helper reports the
     * database is not open; list() loads all matches at once.
     */
    public static List<GroupEntity> queryByBuilder(long groupId) {
        if (!GreenDaoHelper.getInstance().isDbOpen()) {
            return null;
        }
        return GreenDaoHelper.getInstance().getDaoSession()
                .queryBuilder(GroupEntity.class)
                .where(GroupEntityDao.Properties.GroupId.eq(groupId))
                .list();
    }

    /**
     * Returns the first row of queryByBuilder, so for groupId 5 with one match it returns that
     * group. It returns null both when nothing matches and when the database is closed.
     */
    public static GroupEntity queryBuilderById(long groupId){
        List<GroupEntity> queryBuilder = queryByBuilder(groupId);
        GroupEntity entity = null;
        // Checking for null before isEmpty matters because queryByBuilder returns null for a
        // closed database, and isEmpty keeps get(0) from throwing when nothing matches.
        if(queryBuilder != null && !queryBuilder.isEmpty()){
            entity = queryBuilder.get(0);
        }
        return entity;
    }
}
