/*
 * Defines the SQLite database behind LocalStorage: its file name, version and single model class,
 * a key/value row. The base Database class consumes these three overrides. ORMStorageItem holds
 * the table and column names that LocalStorage uses to build its SQL.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML5中local storage功能使用的数据库
 */
public class Html5Database extends Database {
    public static final String DATABASE_NAME = "html5.db";

    /**
     * 构造函数
     *
     * @param context context
     */
    public Html5Database(Context context) {
        super(context);
    }

    /**
     * 获取数据库名称
     */
    @Override
    protected String getDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * 获取数据库版本
     */
    @Override
    protected int getVersion() {
        return 1;
    }

    /**
     * 获取所有的model的类型
     */
    @Override
    protected List<Class<? extends ORMModel>> getModelClasses() {
        // A new list is built on every call, and it holds only ORMStorageItem.
        List<Class<? extends ORMModel>> list = new ArrayList<Class<? extends ORMModel>>();
        list.add(ORMStorageItem.class);
        return list;
    }

    @DBTable(name = ORMStorageItem.TABLE_NAME)
    public static class ORMStorageItem extends ORMModel {
        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";
        public static final String TABLE_NAME = "LocalStorage";

        //LocalStorage所有存储信息都是key -> value
        @DBColumn(name = COLUMN_KEY)
        public String key;
        @DBColumn(name = COLUMN_VALUE)
        public String value;
    }
}
