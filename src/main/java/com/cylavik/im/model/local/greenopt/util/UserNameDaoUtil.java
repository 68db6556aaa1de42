/*
 * Static wrapper that sends reads and writes of user name rows to the GreenDaoHelper singleton,
 * fetched through getInstance() in every method. The generic helper calls receive
 * UserNameEntity.class or the entity so they hit the right table. No method uses the instance
 * fields. queryByBuilder alone queries the DAO session directly, filtering by Uid, and it only
 * runs while isDbOpen is true.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.model.greendao.UserNameEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class UserNameDaoUtil {
    public static final String TAG = "UserNameDao";
    private GreenDaoHelper mHelper;

    public static List<UserNameEntity> queryAll(){
        return GreenDaoHelper.getInstance().queryAll(UserNameEntity.class);
    }

    /**
     * Casts the helper's lookup result to UserNameEntity; the class argument tells the helper
     * where to look.
     */
    public static UserNameEntity queryById(long id){
        return (UserNameEntity) GreenDaoHelper.getInstance().queryById(id, UserNameEntity.class);
    }

    public static List<UserNameEntity> query(String column, String... params){
        return GreenDaoHelper.getInstance().query(UserNameEntity.class,column, params);
    }

    public static boolean insert(UserNameEntity userNameEntity){
        return GreenDaoHelper.getInstance().insert(userNameEntity);
    }

    /**
     * Hands the whole list to the helper in one insertAll call along with the entity class.
     */
    public static boolean insertAll(List<UserNameEntity> userNameEntities){
        return GreenDaoHelper.getInstance().insertAll(UserNameEntity.class, userNameEntities);
    }

    public static boolean update(UserNameEntity userNameEntity){
        return GreenDaoHelper.getInstance().update(userNameEntity);
    }

    public static boolean updateAll(List<UserNameEntity> userNameEntities){
        return GreenDaoHelper.getInstance().updateAll(UserNameEntity.class, userNameEntities);
    }

    public static boolean deleteAll(){
        return GreenDaoHelper.getInstance().deleteAll(UserNameEntity.class);
    }

    public static boolean delete(UserNameEntity userNameEntity){
        return GreenDaoHelper.getInstance().delete(userNameEntity);
    }


    /**
     * List overload of delete, chosen by argument type; the entity class selects the table.
     */
    public static boolean delete(List<UserNameEntity> userNameEntities){
        return GreenDaoHelper.getInstance().delete(UserNameEntity.class, userNameEntities);
    }

    public static boolean deleteById(long id){
        return GreenDaoHelper.getInstance().deleteById(UserNameEntity.class, id);
    }

    public static String getTableName(){
        return GreenDaoHelper.getInstance().getTableName(UserNameEntity.class);
    }
    /**
     * Only clears the helper's cache for this entity class.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(UserNameEntity.class);
    }

    /**
     * Returns all rows whose Uid property equals uid, loaded at once by list(); an unknown uid
     * gives an empty list.
     */
    public static List<UserNameEntity> queryByBuilder(long uid){
        // Null unless the database is open, so callers need a null check before iterating.
        List<UserNameEntity> userNameEntities = null;
        if(GreenDaoHelper.getInstance().isDbOpen()){
            userNameEntities = GreenDaoHelper.getInstance().getDaoSession().queryBuilder(UserNameEntity.class)
                    .where(UserNameEntityDao.Properties.Uid.eq(uid))
                    .list();
        }
        return userNameEntities;
    }
}
