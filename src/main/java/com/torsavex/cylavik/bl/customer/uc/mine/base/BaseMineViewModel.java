/*
 * Holds a menu module's parsed model in data and its menu entry in moduleModel, and keeps
 * moduleModel.data in step with data. bindData fills both from menu JSON, and updateData replaces
 * them from results.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.io.Serializable;

public abstract class BaseMineViewModel<T extends Serializable> extends BaseViewModel {

    public T data;

    public BaseModuleModel moduleModel;

    public BaseMineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When parsing throws, falls back to a fresh instance from the no-argument constructor, and to
     * null if that also fails.
     */
    public static <T> T parseModel(String json, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            try {
                t = clazz.newInstance();
            } catch (Exception e1) {
                t = null;
            }
        }
        return t;
    }

    public void bindData(final JSONObject jsonObject, @NonNull Class<T> clazz) {
        try {
            // Null JSON yields an empty model rather than null, and moduleModel.data then mirrors
            // the raw JSON, including null.
            if (jsonObject == null) {
                this.data = clazz.newInstance();
            } else {
                this.data = parseModel(jsonObject.toString(), clazz);
            }
            if (moduleModel != null) {
                moduleModel.data = jsonObject;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void updateData(T data) {
        this.data = data;
        // A null update clears data but leaves moduleModel.data as it was; otherwise data is
        // serialized and parsed back into a JSONObject.
        if (moduleModel != null && data != null) {
            moduleModel.data = JSON.parseObject(toJson(data));
        }
    }

    public String toJson(Object bean) {
        return JSON.toJSONString(bean);
    }
}
