package com.oblalor.android.network.model.indexad;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.sqlite.Database;
import com.oblalor.android.data.sqlite.ORMModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashAdDatabase extends Database {

    public static final String DATABASE_NAME = "splash_ad.db";
    private static SplashAdDatabase sInstance;

    private SplashAdDatabase() {
    }

    public static SplashAdDatabase getInstance() {
        if (sInstance == null) {
            synchronized(SplashAdDatabase.class) {
                if (sInstance == null) {
                    sInstance = new SplashAdDatabase();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected List<Class<? extends ORMModel>> getDBTables() {
        List<Class<? extends ORMModel>> tables = new ArrayList<>();
        tables.add(SplashAdModel.class);
        return tables;
    }

    @Override
    protected String getDBName() {
        return DATABASE_NAME;
    }

    @Override
    protected int getDBVersion() {
        return 1;
    }

    /**
     * clear starupAd data
     */
    public boolean clearAll() {
        return execSql("DELETE FROM splash_ad");
    }

    /**
     * delete starupAd data by id
     *
     * @param id starupAd id
     */
    public boolean delete(String id) {
        // escapeSql doubles single quotes; a null id becomes the literal 'null'.
        return execSql("DELETE FROM splash_ad WHERE id = '" + escapeSql(id) + "'");
    }

    /**
     * delete expired starupAd data
     */
    public boolean deleteExpire() {
        // end_time is compared in seconds, e.g. 1700000000123 ms becomes 1700000000.
        return execSql("DELETE FROM splash_ad WHERE end_time < " + System.currentTimeMillis() / 1000);
    }


    /**
     * find placard data by city
     *
     * @param city city id
     */
    public SplashAdModel loadModelByCity(String city) {
        // LIKE matches substrings, so city "1" also returns a row with "10,12"; the split check
        // below keeps only exact entries.
        List<SplashAdModel> models = getInstance().query("SELECT * FROM splash_ad WHERE city_id like '%" + escapeSql(city) + "%'", SplashAdModel.class);
        if (!Utils.isEmpty(models)) {
            for (SplashAdModel model : models) {
                if (!TextUtils.isEmpty(model.city)) {
                    String[] citys = model.city.split(",");
                    if (isContainCity(citys, city)) {
                        // The returned model's city is narrowed to the requested id instead of the
                        // stored comma list.
                        model.city = city;
                        return model;
                    }
                    DLog.d(" " + city + " load item city " + model.city);
                }
            }
        }
        return null;
    }

    public void loadAll() {
        List<SplashAdModel> models = getInstance().query("SELECT * FROM splash_ad", SplashAdModel.class);
        if (Utils.isEmpty(models)) {
            return;
        }
        DLog.d("### " + models.size());
        for (SplashAdModel model : models) {
            DLog.d("### id " + model.id + " city " + model.city + " _id " + model._id);
        }
    }

    /**
     * insert or update splashadModel to database
     *
     * @param model 首页弹出热点和开机广告model
     */
    public int insertOrUpdate(@NonNull SplashAdModel model) {
        SplashAdModel loadModel = loadModelByAd(model.id);
        if (loadModel != null) {
            DLog.d("### model city " + model.city + " local " + loadModel.city);
            // Reusing the stored row key makes update hit the existing row.
            model._id = loadModel._id;
            // Incoming "-1" overwrites the stored city list with "-1".
            if (!TextUtils.equals("-1", model.city)) {
                String cityInDatabase = loadModel.city;
                // A stored "-1" counts as empty, so a city-specific update replaces the nationwide
                // entry.
                if ("-1".equals(cityInDatabase)) {
                    cityInDatabase = "";
                }

                if (!TextUtils.isEmpty(cityInDatabase)) {
                    String[] citys = cityInDatabase.split(",");
                    if (!isContainCity(citys, model.city)) {
                        // Stored "12,3" with incoming "5" becomes "5,12,3".
                        model.city = model.city + "," + cityInDatabase;
                    } else {
                        // Stored "12,3" with incoming "3" stays "12,3".
                        model.city = cityInDatabase;
                    }
                }
            }
            return super.update(model);
        } else {
            return super.insert(model);
        }
    }

    /**
     * is contain model city
     *
     * @param citys citys from database
     * @param city  model city
     */
    private boolean isContainCity(String[] citys, String city) {
        // A null or empty array contains no city.
        if (Utils.isEmpty(citys)) {
            return false;
        }
        for (String model : citys) {
            if (TextUtils.equals(city, model)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private SplashAdModel loadModelByAd(String id) {
        // If several rows share the id, only the first is used.
        List<SplashAdModel> models = query("SELECT * FROM splash_ad WHERE id = '" + escapeSql(id) + "'" , SplashAdModel.class);
        SplashAdModel model = null;
        if (!Utils.isEmpty(models)) {
            model = models.get(0);
        }
        return model;
    }

    /**
     * escape single quotes so the value stays inside its SQL string literal
     */
    private static String escapeSql(String value) {
        // Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
