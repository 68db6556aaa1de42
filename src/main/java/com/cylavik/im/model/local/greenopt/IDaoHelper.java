package com.cylavik.im.model.local.greenopt;

import android.database.Cursor;

import java.util.Collection;
import java.util.List;

/**
 * db 操作方法封装类
 */

interface IDaoHelper {

  /**
   * 根据 ID 获取实体信息
   *
   * @param id    主键
   * @param clazz table对应的类
   * @return T represents a entity
   */
  <T> T queryById(long id, Class clazz);

  /**
   * 获取table中所有数据
   *
   * @param clazz table对应的类
   * @return List tables
   */
  <T> List<T> queryAll(Class clazz);

  /**
   * 根据 自定义 sql 条件获取实体信息
   *
   * @param where         sql 限制条件
   * @param selectionArgs where 语句参数，要替换where中 ? 的内容
   * @param clazz         table对应的类
   * @return List tables
   */
  <T> List<T> query(Class clazz, String where, String... selectionArgs);

  /**
   * 直接执行 自定义的  update、insert、delete、create table建表、drop table删表 等操作
   *
   * @param sql sql 语句，同  android 中 execSQL(@NonNull String sql) 方法
   */
  void execSQL(String sql);

  /**
   * 直接执行 自定义的  update、insert、delete 等操作
   *
   * @param sql      sql 语句
   * @param bindArgs sql 语句参数，要替换sql中 ? 的内容
   */
  void execSQL(String sql, Object[] bindArgs);

  /**
   * 执行自定义的 sql 查询
   *
   * @param sql 自定义的 sql 语句
   * @return Cursor
   */
  Cursor rawQuery(String sql);

  /**
   * 插入一个实体数据
   *
   * @param obj table对应的类
   */
  boolean insert(Object obj);

  /**
   * 批量插入数据
   *
   * @param clazz table对应的类
   */
  boolean insertAll(Class clazz, Collection collection);

  /**
   * 在runInTx中批量插入实体数据
   *
   * @return boolean
   */
  <T> boolean insertInRunnable(List<T> list);

  /**
   * description：刷新实体，从数据库中重新读取表中的值
   */
  boolean refresh(Object entity);

  /**
   * description：更新一个实体
   */
  boolean update(Object obj);

  /**
   * description：批量更新实体
   *
   * @param clazz table对应的类
   */
  boolean updateAll(Class clazz, Collection collection);

  /**
   * description：删除table中所有数据
   *
   * @param clazz table对应的类
   */
  boolean deleteAll(Class clazz);

  /**
   * description：删除一个实体
   *
   */
  boolean delete(Object obj);

  /**
   * description：删除多个实体
   */
  boolean delete(Class clazz, Collection collection);

  /**
   * 根据id删除一个实体
   */
  boolean deleteById(Class clazz, long id);

  /**
   * description：获取table的表名
   *
   * @param clazz table对应的类
   */
  String getTableName(Class clazz);
}
