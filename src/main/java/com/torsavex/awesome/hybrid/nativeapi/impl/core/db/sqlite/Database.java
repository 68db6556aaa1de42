/*
 * Maps annotated model classes to SQLite tables by reflection. Subclasses supply the database
 * name, its version and the model classes. Each public operation opens a fresh SQLiteOpenHelper,
 * does its work and closes it. One field list, from columnFields, drives table creation, insert
 * and query, so a field's column name and Java type must agree across all three. Raising the
 * version drops and recreates every model table.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 简单的ORM数据库基类：每个model类（带@DBTable）对应一张表，带@DBColumn的字段对应列，
 * "_id"为自增主键。字段类型支持String、int、long、double、float、boolean。
 */
public abstract class Database {

    private final Context context;

    public Database(Context context) {
        // Uses the application context when there is one, so the helpers opened later do not keep
        // the caller's Context alive.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * 获取数据库名称
     */
    protected abstract String getDatabaseName();

    /**
     * 获取数据库版本
     */
    protected abstract int getVersion();

    /**
     * 获取所有的model的类型
     */
    protected abstract List<Class<? extends ORMModel>> getModelClasses();

    /**
     * Each call makes a new helper. onCreate or onUpgrade runs when getWritableDatabase or
     * getReadableDatabase first opens the file or finds an older version. Callers close the helper
     * in finally.
     */
    private SQLiteOpenHelper openHelper() {
        return new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends ORMModel> clazz : getModelClasses()) {
                    db.execSQL(createTableSql(clazz));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every table is dropped before onCreate rebuilds them, so all stored rows are
                // lost on an upgrade.
                for (Class<? extends ORMModel> clazz : getModelClasses()) {
                    db.execSQL("DROP TABLE IF EXISTS " + tableName(clazz));
                }
                onCreate(db);
            }
        };
    }

    /**
     * 执行一条SQL语句
     */
    public void execSql(String sql) {
        SQLiteOpenHelper helper = openHelper();
        try {
            helper.getWritableDatabase().execSQL(sql);
        } finally {
            helper.close();
        }
    }

    /**
     * 执行查询，把每一行转为clazz的对象；出错时返回空列表
     */
    public <T extends ORMModel> List<T> query(String sql, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        SQLiteOpenHelper helper = openHelper();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor. If it or a field read
                // throws, the loop ends and the rows collected so far are returned.
                T item = clazz.newInstance();
                for (Field field : columnFields(clazz)) {
                    int index = cursor.getColumnIndex(field.getAnnotation(DBColumn.class).name());
                    // Columns missing from the result or holding NULL are skipped, so those fields
                    // keep their initial values (0 or false for primitives).
                    if (index >= 0 && !cursor.isNull(index)) {
                        readField(cursor, index, field, item);
                    }
                }
                result.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return result;
    }

    /**
     * 插入一组model，各自写入其类型对应的表
     */
    public void insert(List<? extends ORMModel> models) {
        SQLiteOpenHelper helper = openHelper();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // One transaction covers the whole list. An exception before setTransactionSuccessful
            // rolls back every row, though models handled earlier keep the _id already assigned to
            // them.
            db.beginTransaction();
            try {
                for (ORMModel model : models) {
                    ContentValues values = new ContentValues();
                    for (Field field : columnFields(model.getClass())) {
                        String column = field.getAnnotation(DBColumn.class).name();
                        // _id is left out so SQLite assigns it through AUTOINCREMENT.
                        if ("_id".equals(column)) {
                            continue;
                        }
                        Object value = field.get(model);
                        if (value == null) {
                            values.putNull(column);
                        } else if (value instanceof Boolean) {
                            // Booleans are stored as 1 or 0, matching the INTEGER column and
                            // readField's != 0 check.
                            values.put(column, (Boolean) value ? 1 : 0);
                        } else if (value instanceof Number) {
                            values.put(column, value.toString());
                        } else {
                            values.put(column, String.valueOf(value));
                        }
                    }
                    // SQLiteDatabase.insert returns the new row id, or -1 when the row could not
                    // be inserted.
                    model._id = db.insert(tableName(model.getClass()), null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    private static String tableName(Class<?> clazz) {
        DBTable table = clazz.getAnnotation(DBTable.class);
        return table != null ? table.name() : clazz.getSimpleName();
    }

    private static List<Field> columnFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up through its superclasses, so inherited annotated fields are
        // columns too. Static fields are never columns. The list is rebuilt on each call.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getAnnotation(DBColumn.class) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String createTableSql(Class<?> clazz) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
        boolean first = true;
        for (Field field : columnFields(clazz)) {
            String column = field.getAnnotation(DBColumn.class).name();
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // A column named _id becomes the AUTOINCREMENT primary key whatever its field type.
            // For example, a class Note with a String title and an inherited _id gives CREATE
            // TABLE IF NOT EXISTS Note (title TEXT, _id INTEGER PRIMARY KEY AUTOINCREMENT).
            if ("_id".equals(column)) {
                sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sb.append(column).append(' ').append(columnType(field.getType()));
            }
        }
        return sb.append(')').toString();
    }

    /**
     * Booleans and whole numbers map to INTEGER, floating types to REAL, and any other type,
     * String included, to TEXT.
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * Reads the column with the Cursor getter that matches the field's type. Any other type is
     * read as a String, so fields must be String or one of these number or boolean types.
     */
    private static void readField(Cursor cursor, int index, Field field, Object item) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(item, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(item, cursor.getLong(index));
        } else if (type == double.class || type == Double.class) {
            field.set(item, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(item, cursor.getFloat(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(item, cursor.getInt(index) != 0);
        } else {
            field.set(item, cursor.getString(index));
        }
    }
}
