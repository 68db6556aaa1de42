/*
 * Static facade that sends every read and write of group member rows to the shared GreenDaoHelper
 * singleton, fetched through getInstance() on each call, so the class holds no database state
 * itself. The generic helper methods are told which table to use by GroupMemberEntity.class or by
 * the entity passed in. Only queryByBuilder works on the helper's DAO session directly, and it
 * checks first that the database is open.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.greendao.GroupMemberEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.Collection;
import java.util.List;

public class GroupMemberDaoUtil {
    public static final String TAG = "ChatMsgDao";

    public static List<GroupMemberEntity> queryAll(){
        return GreenDaoHelper.getInstance().queryAll(GroupMemberEntity.class);
    }

    /**
     * The cast narrows the helper's lookup result to this entity type; the class argument tells
     * the helper which table to search.
     */
    public static GroupMemberEntity queryById(long id){
        return (GroupMemberEntity) GreenDaoHelper.getInstance().queryById(id, GroupMemberEntity.class);
    }

    public static List<GroupMemberEntity> query(String column, String... params){
        return GreenDaoHelper.getInstance().query(GroupMemberEntity.class,column, params);
    }

    public static boolean insert(GroupMemberEntity groupMemberEntity){
        return GreenDaoHelper.getInstance().insert(groupMemberEntity);
    }

    /**
     * Takes any Collection rather than only a List, and passes it to the helper unchanged together
     * with the entity class.
     */
    public static boolean insertAll(Collection<GroupMemberEntity> groupMemberEntities){
        return GreenDaoHelper.getInstance().insertAll(GroupMemberEntity.class, groupMemberEntities);
    }

    public static boolean update(GroupMemberEntity groupMemberEntity){
        return GreenDaoHelper.getInstance().insert(groupMemberEntity);
    }

    public static boolean updateAll(List<GroupMemberEntity> groupMemberEntities){
        return GreenDaoHelper.getInstance().updateAll(GroupMemberEntity.class, groupMemberEntities);
    }

    public static boolean deleteAll(){
        return GreenDaoHelper.getInstance().deleteAll(GroupMemberEntity.class);
    }

    public static boolean delete(GroupMemberEntity groupMemberEntity){
        return GreenDaoHelper.getInstance().delete(groupMemberEntity);
    }


    /**
     * Batch overload of delete; Java chooses it over the single-entity version from the List
     * argument type.
     */
    public static boolean delete(List<GroupMemberEntity> groupMemberEntities){
        return GreenDaoHelper.getInstance().delete(GroupMemberEntity.class, groupMemberEntities);
    }

    public static boolean deleteById(long id){
        return GreenDaoHelper.getInstance().deleteById(GroupMemberEntity.class, id);
    }

    public static String getTableName(){
        return GreenDaoHelper.getInstance().getTableName(GroupMemberEntity.class);
    }

    /**
     * Only asks the helper to clear its cache for this entity class; nothing else happens here
     * despite the method name.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(GroupMemberEntity.class);
    }

    /**
     * Filters on the GroupId column with greenDAO's QueryBuilder, and list() loads every match at
     * once, so a group with no stored members gives an empty list.
     */
    public static List<GroupMemberEntity> queryByBuilder(long groupId){
        // Stays null when the database is not open, so callers must tell null apart from an empty
        // list.
        List<GroupMemberEntity> groupMemberEntityList = null;
        if(GreenDaoHelper.getInstance().isDbOpen()){
             groupMemberEntityList = GreenDaoHelper.getInstance().getDaoSession().queryBuilder(GroupMemberEntity.class)
                    .where(GroupMemberEntityDao.Properties.GroupId.eq(groupId))
                    .list();
        }
        return groupMemberEntityList;
    }
}
