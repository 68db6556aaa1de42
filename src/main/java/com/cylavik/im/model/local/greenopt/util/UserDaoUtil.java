/*
 * Static facade that routes all CRUD calls for user rows to the GreenDaoHelper singleton, passing
 * UserEntity.class or the entity on each call. Unlike the sibling utilities it imports no
 * generated DAO and offers no query builder lookup, so every operation goes through the helper's
 * generic methods.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

/**
 * 数据库工具类
 */

public class UserDaoUtil {

    public static List<UserEntity> queryAll() {
        return GreenDaoHelper.getInstance().queryAll(UserEntity.class);
    }

    /**
     * The cast narrows the helper's untyped lookup to UserEntity; the class argument chooses the
     * table.
     */
    public static UserEntity queryByID(long id) {
        return (UserEntity) GreenDaoHelper.getInstance().queryById(id, UserEntity.class);
    }

    public static List<UserEntity> query(String column, String... params) {
        return GreenDaoHelper.getInstance().query(UserEntity.class, column, params);
    }

    /**
     * The parameter is named UserEntity, so inside this body the name refers to the argument, not
     * the type.
     */
    public static boolean insert(UserEntity UserEntity) {
        return GreenDaoHelper.getInstance().insert(UserEntity);
    }

    public static boolean insertAll(List<UserEntity> UserEntities) {
        // UserEntity.class still names the type even though the parameter shares that name,
        // because a class literal is read in a type context.
        return GreenDaoHelper.getInstance().insertAll(UserEntity.class, UserEntities);
    }

    public static boolean update(UserEntity UserEntity) {
        return GreenDaoHelper.getInstance().update(UserEntity);
    }

    public static boolean updateAll(List<UserEntity> UserEntities) {
        return GreenDaoHelper.getInstance().updateAll(UserEntity.class, UserEntities);
    }

    public static boolean deleteAll() {
        return GreenDaoHelper.getInstance().deleteAll(UserEntity.class);
    }

    public static boolean delete(UserEntity UserEntity) {
        return GreenDaoHelper.getInstance().delete(UserEntity);
    }


    public static boolean delete(List<UserEntity> UserEntities) {
        return GreenDaoHelper.getInstance().delete(UserEntity.class, UserEntities);
    }

    public static boolean deleteByID(long id) {
        return GreenDaoHelper.getInstance().deleteById(UserEntity.class, id);
    }

    public static String getTableName() {
        return GreenDaoHelper.getInstance().getTableName(UserEntity.class);
    }

    /**
     * Delegates to clearDbCache for this entity class and does nothing else.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(UserEntity.class);
    }

}
