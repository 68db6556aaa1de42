package com.oblalor.android.network.model.indexad;

public class SplashAdDao {
    private static SplashAdDao sAdDao;

    public static SplashAdDao getInstance() {
        if (sAdDao == null) {
            synchronized (SplashAdDao.class) {
                if (sAdDao == null) {
                    sAdDao = new SplashAdDao();
                }
            }
        }
        return sAdDao;
    }

    /**
     * load SplashAdModel by cityId
     *
     * @param cityId cityId
     * @return SplashAdModel
     */
    public SplashAdModel loadModelByCityId(String cityId) {
        // A nationwide ad (city "-1") wins over any city-specific ad.
        SplashAdModel model = loadWholeCountryAd();
        if (model != null) {
            return model;
        }
        return SplashAdDatabase.getInstance().loadModelByCity(cityId);
    }

    public SplashAdModel loadWholeCountryAd() {
        return SplashAdDatabase.getInstance().loadModelByCity("-1");
    }

    public boolean insertOrUpdate(SplashAdModel model) {
        // True only when the database call returns a positive value.
        return SplashAdDatabase.getInstance().insertOrUpdate(model) > 0;
    }

    public boolean deleteExpire() {
        return SplashAdDatabase.getInstance().deleteExpire();
    }

    public boolean delete(SplashAdModel model) {
        // A null model returns false without touching the database.
        if (model == null) {
            return false;
        }
        return SplashAdDatabase.getInstance().delete(model.id);
    }

}
