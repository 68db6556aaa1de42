/*
 * Declares a SQLite database for cached JSON by overriding the BaseDatabase hooks for its file
 * name, schema version and the model classes whose annotated fields map to tables. One nested
 * DBModel subclass stores plain key/value string pairs. The other stores CMS entry fields, each
 * defaulting to an empty string. The public insert and update pass straight to the base
 * implementation.
 */
package com.oblalor.android.haoche_c.model;

import com.oblalor.android.data.sqlite.BaseDatabase;
import com.oblalor.android.data.sqlite.DBColumn;
import com.oblalor.android.data.sqlite.DBModel;
import com.oblalor.android.data.sqlite.DBTable;

import java.util.ArrayList;
import java.util.List;

public class JSONDatabase extends BaseDatabase {

    @Override
    protected String getDatabaseName() {
        return "JsonData.db";
    }

    @Override
    protected int getDatabaseVersion() {
        return 3;
    }

    @Override
    protected List<Class<? extends DBModel>> getModelClasses() {
        // Each model class listed here is handed to the base class, so a new table model has to be
        // added to this list as well.
        List<Class<? extends DBModel>> classList = new ArrayList<Class<? extends DBModel>>();
        classList.add(JsonDataModel.class);
        classList.add(CMSJsonModel.class);
        return classList;
    }

    @Override
    public <T extends DBModel>int insert(List<T> vos) {
        return super.insert(vos);
    }

    @Override
    public <T extends DBModel>int update(List<T> vos) {
        return super.update(vos);
    }

    /**
     存储和CMS有关的数据
     */
    @DBTable(name = CMSJsonModel.TABLE_NAME)
    public static class CMSJsonModel extends DBModel {

        public static final String TABLE_NAME = "CMSData";
        public static final String SERVICE_TIME = "serverTime";
        public static final String MORE_URL = "moreUrl";
        public static final String IMAGE = "image";
        public static final String TITLE = "title";
        public static final String URL = "url";

        /**
         * The constant is SERVICE_TIME but the field and the column name are both "serverTime".
         */
        @DBColumn(name = SERVICE_TIME)
        public String serverTime = "";

        @DBColumn(name = MORE_URL)
        public String moreUrl = "";

        @DBColumn(name = IMAGE)
        public String image = "";

        @DBColumn(name = TITLE)
        public String title = "";

        @DBColumn(name = URL)
        public String url = "";
    }

    @DBTable(name = JsonDataModel.TABLE_NAME)
    public static class JsonDataModel extends DBModel {
        public static final String TABLE_NAME = "JsonData";

        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";

        /**
         * Key and value have no defaults, so a model left unset holds null here, unlike the empty
         * strings in CMSJsonModel.
         */
        @DBColumn(name = COLUMN_KEY)
        public String key;

        @DBColumn(name = COLUMN_VALUE)
        public String value;
    }
}
