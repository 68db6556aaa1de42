/*
 * Static wrapper that passes CRUD calls for group robot rows to the GreenDaoHelper singleton,
 * handing it GroupRobotEntity.class or the entity so its generic methods pick the right table.
 * Each method calls getInstance() afresh, and the wrapper keeps no fields. queryByBuilder is the
 * one path that builds a greenDAO query on the DAO session itself, and it runs only while the
 * helper reports the database open.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.GroupRobotEntity;
import com.cylavik.im.model.greendao.GroupRobotEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

/**
 * 数据库工具类
 */

public class GroupRobotDaoUtil {

    public static List<GroupRobotEntity> queryAll() {
        return GreenDaoHelper.getInstance().queryAll(GroupRobotEntity.class);
    }

    /**
     * Spelled queryByID with upper-case ID, unlike queryById in some sibling utilities; the cast
     * narrows the helper's result to this entity type.
     */
    public static GroupRobotEntity queryByID(long id) {
        return (GroupRobotEntity) GreenDaoHelper.getInstance().queryById(id, GroupRobotEntity.class);
    }

    public static List<GroupRobotEntity> query(String column, String... params) {
        return GreenDaoHelper.getInstance().query(GroupRobotEntity.class, column, params);
    }

    public static boolean insert(GroupRobotEntity groupRobotEntity) {
        return GreenDaoHelper.getInstance().insert(groupRobotEntity);
    }

    public static boolean insertAll(List<GroupRobotEntity> groupRobotEntities) {
        return GreenDaoHelper.getInstance().insertAll(GroupRobotEntity.class, groupRobotEntities);
    }

    public static boolean update(GroupRobotEntity groupRobotEntity) {
        return GreenDaoHelper.getInstance().update(groupRobotEntity);
    }

    public static boolean updateAll(List<GroupRobotEntity> groupRobotEntities) {
        return GreenDaoHelper.getInstance().updateAll(GroupRobotEntity.class, groupRobotEntities);
    }

    public static boolean deleteAll() {
        return GreenDaoHelper.getInstance().deleteAll(GroupRobotEntity.class);
    }

    public static boolean delete(GroupRobotEntity groupRobotEntity) {
        return GreenDaoHelper.getInstance().delete(groupRobotEntity);
    }


    /**
     * Overload picked for a List argument; the entity class is sent along so the helper removes
     * the rows from this table.
     */
    public static boolean delete(List<GroupRobotEntity> groupRobotEntities) {
        return GreenDaoHelper.getInstance().delete(GroupRobotEntity.class, groupRobotEntities);
    }

    public static boolean deleteByID(long id) {
        return GreenDaoHelper.getInstance().deleteById(GroupRobotEntity.class, id);
    }

    public static String getTableName() {
        return GreenDaoHelper.getInstance().getTableName(GroupRobotEntity.class);
    }

    /**
     * Delegates to the helper's clearDbCache for this entity class and does nothing more.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(GroupRobotEntity.class);
    }

    /**
     * Matches rows whose RobotId property equals robotId; list() returns all of them at once,
     * empty when none match.
     */
    public static List<GroupRobotEntity> queryByBuilder(long robotId){
        // Left null if the database is closed, which callers see as a null list rather than an
        // empty one.
        List<GroupRobotEntity> groupRobotEntityList = null;
        if(GreenDaoHelper.getInstance().isDbOpen()){
            groupRobotEntityList = GreenDaoHelper.getInstance().getDaoSession().queryBuilder(GroupRobotEntity.class)
                    .where(GroupRobotEntityDao.Properties.RobotId.eq(robotId))
                    .list();
        }
        return groupRobotEntityList;
    }

}
