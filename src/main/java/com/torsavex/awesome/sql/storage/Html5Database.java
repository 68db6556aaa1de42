/*
 * Defines the SQLite database "html5.db" at version 1 that backs web local storage. Its one model
 * class, ORMStorageItem, maps to the LocalStorage table through DBTable and DBColumn, with key and
 * value string columns plus the _id column inherited from ORMModel.
 */
package com.torsavex.awesome.sql.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Html5Database extends Database {
    public static final String DATABASE_NAME = "html5.db";

    public Html5Database(Context context) {
        super(context);
    }

    @Override
    protected String getDatabaseName() {
        return DATABASE_NAME;
    }

    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    protected List<Class<? extends ORMModel>> getModelClasses() {
        // A new list is built on each call, holding ORMStorageItem as its single entry.
        List<Class<? extends ORMModel>> classList = new ArrayList<Class<? extends ORMModel>>();
        classList.add(ORMStorageItem.class);
        return classList;
    }

    @DBTable(name = ORMStorageItem.TABLE_NAME)
    public static class ORMStorageItem extends ORMModel {
        /**
         * LocalStorage keeps its own copy of this name, so the two must stay equal.
         */
        public static final String TABLE_NAME = "LocalStorage";
        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";

        @DBColumn(name = COLUMN_KEY)
        public String key;


        @DBColumn(name = COLUMN_VALUE)
        public String value;

    }
}
