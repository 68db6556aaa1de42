/*
 * Keeps CarDetailsModel objects keyed by integer position in one shared instance, which
 * getInstance and getSingleton both fetch through sInstance.get(). Callers store with
 * setDetailsModel, read with getDetailsModel and drop with removeDetailsModel, and each write logs
 * the resulting count.
 */
package com.cylavik.detail.model;

import android.content.res.Configuration;
import android.util.SparseArray;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.CarDetailHolderService;

import common.base.LogHelper;
import common.base.Singleton;

public class CarDetailModelHolderServiceImp implements CarDetailHolderService {

    /**
     * The constructor is private, so createInstance is the only place an instance is built.
     */
    private final static Singleton<CarDetailModelHolderServiceImp> sInstance = new Singleton<CarDetailModelHolderServiceImp>() {
        @Override
        protected CarDetailModelHolderServiceImp createInstance() {
            return new CarDetailModelHolderServiceImp();
        }
    };

    /**
     * A position with no entry reads back as null.
     */
    private final SparseArray<CarDetailsModel> models;

    private CarDetailModelHolderServiceImp() {
        // 2 is only the starting capacity; the array grows as more positions are put.
        models = new SparseArray<>(2);
    }

    public static CarDetailModelHolderServiceImp getInstance() {
        return sInstance.get();
    }

    @Override
    public CarDetailsModel getDetailsModel(int position) {
        return models.get(position);
    }

    @Override
    public void removeDetailsModel(int position) {
        if (models != null) {
            // Removing a position that has no entry leaves the array as it was, and the log still
            // prints the current size.
            models.remove(position);
            LogHelper.log("CarDetailsModels has %d", models.size());
        }
    }

    @Override
    public void setDetailsModel(int position, CarDetailsModel detailsModel) {
        // put replaces any model already held at that position, so the count grows only for a new
        // position.
        models.put(position, detailsModel);
        LogHelper.log("CarDetailsModels has %d", models.size());
    }

    public CarDetailModelHolderServiceImp getSingleton() {
        return sInstance.get();
    }

    /**
     * These bodies are empty, so stored models stay through configuration changes and memory-trim
     * signals.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
