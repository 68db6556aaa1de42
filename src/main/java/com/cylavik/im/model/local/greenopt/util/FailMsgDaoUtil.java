/*
 * Static wrappers for FailMsgEntity rows: each method forwards to the GreenDaoHelper singleton
 * with FailMsgEntity.class or the given entity and returns what it gives back, keeping no state of
 * its own. Unlike the chat and conversation utils, this class builds no query on the DaoSession.
 * Filtered reads go through query with a where clause and its arguments.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.FailMsgEntity;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class FailMsgDaoUtil {

    public static List<FailMsgEntity> queryAll(){
        return GreenDaoHelper.getInstance().queryAll(FailMsgEntity.class);
    }

    public static FailMsgEntity queryByID(long id){
        return GreenDaoHelper.getInstance().queryById(id, FailMsgEntity.class);
    }

    public static List<FailMsgEntity> query(String queryStr, String... selectionArg){
        return GreenDaoHelper.getInstance().query(FailMsgEntity.class, queryStr, selectionArg);
    }

    /**
     * Here FailMsgEntity names the parameter, not the class, so the helper receives the instance
     * to insert.
     */
    public static boolean insert(FailMsgEntity FailMsgEntity){
        return GreenDaoHelper.getInstance().insert(FailMsgEntity);
    }

    public static boolean insertAll(List<FailMsgEntity> FailMsgEntitys){
        return GreenDaoHelper.getInstance().insertAll(FailMsgEntity.class, FailMsgEntitys);
    }

    public static boolean update(FailMsgEntity FailMsgEntity){
        return GreenDaoHelper.getInstance().update(FailMsgEntity);
    }

    public static boolean updateAll(List<FailMsgEntity> FailMsgEntitys){
        return GreenDaoHelper.getInstance().updateAll(FailMsgEntity.class, FailMsgEntitys);
    }

    public static boolean deleteAll(){
        return GreenDaoHelper.getInstance().deleteAll(FailMsgEntity.class);
    }

    public static boolean delete(FailMsgEntity FailMsgEntity){
        return GreenDaoHelper.getInstance().delete(FailMsgEntity);
    }

    public static boolean delete(List<FailMsgEntity> FailMsgEntitys){
        return GreenDaoHelper.getInstance().delete(FailMsgEntity.class, FailMsgEntitys);
    }

    /**
     * The primary key goes to the helper's deleteById together with the entity class, so no entity
     * needs to be loaded first.
     */
    public static boolean deleteByID(long id){
        return GreenDaoHelper.getInstance().deleteById(FailMsgEntity.class, id);
    }

    public static String getTableName(){
        return GreenDaoHelper.getInstance().getTableName(FailMsgEntity.class);
    }

    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(FailMsgEntity.class);
    }

}
