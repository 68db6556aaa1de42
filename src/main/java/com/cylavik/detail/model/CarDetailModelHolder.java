/*
 * Keeps CarDetailsModel objects in a process-wide singleton keyed by int, so one screen can put a
 * model and another can fetch it with the same key. Putting a key again replaces its model, and
 * getModel returns null for an absent key. Each put or remove logs the new count.
 */
package com.cylavik.detail.model;

import android.util.SparseArray;

import com.oblalor.android.network.model.CarDetailsModel;

import common.base.LogHelper;
import common.base.Singleton;

public class CarDetailModelHolder {

    public static CarDetailModelHolder getInstance() {
        return singleton.get();
    }

    private static final Singleton<CarDetailModelHolder> singleton = new Singleton<CarDetailModelHolder>() {
        @Override
        protected CarDetailModelHolder create() {
            return new CarDetailModelHolder();
        }
    };

    private final SparseArray<CarDetailsModel> models = new SparseArray<>(2);

    private CarDetailModelHolder() {
    }

    public void putModel(int key, CarDetailsModel model) {
        models.put(key, model);
        LogHelper.log("CarDetailsModels has %d", models.size());
    }

    public void removeModel(int key) {
        models.remove(key);
        LogHelper.log("CarDetailsModels has %d", models.size());
    }

    public CarDetailsModel getModel(int key) {
        return models.get(key);
    }
}
