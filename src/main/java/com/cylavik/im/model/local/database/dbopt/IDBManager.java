/*
 * Generic contract for storing entities of type T separately for each user id, covering single and
 * bulk insert, update and delete by entity class, plus queries that return all rows or those
 * matching a where clause with parameters.
 */
package com.cylavik.im.model.local.database.dbopt;

import java.util.Collection;
import java.util.List;

public interface IDBManager<T> {

    void insertEntity(String eUid, T object);

    void insertMultEntity(String eUid, Class tClass, Collection<T> entity);

    List<T> queryAll(String euid, Class cls);

    void updateMultEntity(String euid, Class cls, Collection<T> entities);

    void deleteMultEntities(String euid, Class cls, Collection<T> entities);

    void updateEntity(String euid, T entity);

    void deleteAllEntities(String euid, Class cls);

    void deleteEntity(String euid, T t);

    List<T> queryEntites(String euid, Class cls, String where, String... params);
}
