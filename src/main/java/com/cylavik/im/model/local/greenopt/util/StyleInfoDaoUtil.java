/*
 * Static wrapper that sends style info reads and writes to the GreenDaoHelper singleton, calling
 * getInstance() in every method and passing StyleInfoEntity.class or the entity so the helper
 * works on the right table. No method reads or sets the instance fields, so the result of each
 * call depends only on the helper. queryByBuilder builds a greenDAO query on the session directly
 * and checks isDbOpen before it does.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.StyleInfoEntity;
import com.cylavik.im.model.greendao.StyleInfoEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

/**
 * 数据库工具类
 */

public class StyleInfoDaoUtil {
    public static final String TAG = "StyleInfoDaoDao";
    private GreenDaoHelper mHelper;

    public static List<StyleInfoEntity> queryAll() {
        return GreenDaoHelper.getInstance().queryAll(StyleInfoEntity.class);
    }

    /**
     * The helper's result is cast to StyleInfoEntity, with the class argument telling it which
     * table holds the id.
     */
    public static StyleInfoEntity queryById(long id) {
        return (StyleInfoEntity) GreenDaoHelper.getInstance().queryById(id, StyleInfoEntity.class);
    }

    public static List<StyleInfoEntity> query(String column, String... params) {
        return GreenDaoHelper.getInstance().query(StyleInfoEntity.class, column, params);
    }

    public static boolean insert(StyleInfoEntity styleInfoEntity) {
        return GreenDaoHelper.getInstance().insert(styleInfoEntity);
    }

    /**
     * Bulk insert of the whole list in one helper call, with the entity class selecting the table.
     */
    public static boolean insertAll(List<StyleInfoEntity> styleInfoEntities) {
        return GreenDaoHelper.getInstance().insertAll(StyleInfoEntity.class, styleInfoEntities);
    }

    /**
     * Calls the helper's update, so the row to change is identified from the entity passed in.
     */
    public static boolean update(StyleInfoEntity styleInfoEntity) {
        return GreenDaoHelper.getInstance().update(styleInfoEntity);
    }

    public static boolean updateAll(List<StyleInfoEntity> styleInfoEntities) {
        return GreenDaoHelper.getInstance().updateAll(StyleInfoEntity.class, styleInfoEntities);
    }

    public static boolean deleteAll() {
        return GreenDaoHelper.getInstance().deleteAll(StyleInfoEntity.class);
    }

    public static boolean delete(StyleInfoEntity styleInfoEntity) {
        return GreenDaoHelper.getInstance().delete(styleInfoEntity);
    }


    public static boolean delete(List<StyleInfoEntity> styleInfoEntities) {
        return GreenDaoHelper.getInstance().delete(StyleInfoEntity.class, styleInfoEntities);
    }

    public static boolean deleteById(long id) {
        return GreenDaoHelper.getInstance().deleteById(StyleInfoEntity.class, id);
    }

    public static String getTableName() {
        return GreenDaoHelper.getInstance().getTableName(StyleInfoEntity.class);
    }

    /**
     * Only clears the helper's cache for this entity class.
     */
    public static void close(){
        GreenDaoHelper.getInstance().clearDbCache(StyleInfoEntity.class);
    }

    /**
     * Takes an int, unlike the long ids used elsewhere here; eq compares it with the StyleId
     * property, and list() loads every matching row.
     */
    public static List<StyleInfoEntity> queryByBuilder(int styleId){
        // Remains null while the database is closed, so a null return means the query was never
        // run.
        List<StyleInfoEntity> styleInfoEntityList = null;
        if(GreenDaoHelper.getInstance().isDbOpen()){
            styleInfoEntityList = GreenDaoHelper.getInstance().getDaoSession().queryBuilder(StyleInfoEntity.class)
                    .where(StyleInfoEntityDao.Properties.StyleId.eq(styleId))
                    .list();
        }
        return styleInfoEntityList;
    }



}
