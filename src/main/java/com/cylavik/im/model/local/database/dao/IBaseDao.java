/*
 * Declares the entity operations that the DBManager classes reach through DaoManager.getDao. Each
 * operation takes the table name explicitly, so one entity type can live in several tables. The
 * delete and update variants that take where clauses pass raw SQL fragments through.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import java.util.Collection;
import java.util.List;

public interface IBaseDao<T> {

    void insertMultEntity(String tableName, Collection<T> entities);

    void insertEntity(String tableName, T entity);

    void deleteEntity(String tableName, T t);

    long delete(String table, String whereClause, String[] whereArgs);

    void deleteMultEntities(String tableName, Collection<T> entities);

    void deleteTable(String tableName);

    List<T> queryAll(String tableName);

    List<T> queryWhere(String tableName, String selection, String... selectionArgs);

    void updateEntity(String tableName, T t);

    void updateMultEntity(String tableName, Collection<T> entities);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}
