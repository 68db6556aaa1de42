/*
 * Lazily holds one shared instance through a Singleton holder. activate makes a view model on the
 * application, subscribes to its result, logs status -1 as failure and 2 as success, and then
 * starts the request. activateTime is a plain value holder that callers set and read.
 */
package com.oblalor.android.utils;

import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.main.viewmodel.ActivateAppViewModel;
import com.cylavik.android.network.ModelNoData;

import common.base.Common;
import common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

/**
 * 首次激活app工具类
 */
public class ActivateAppUtil {
    /**
     * Defaults to 0 and is only changed through direct assignment or setActivateTime; activate
     * never touches it.
     */
    public long activateTime = 0;

    private ActivateAppViewModel mViewModel;


    /**
     * create delegates to createInstance, which just calls the private-less default constructor.
     */
    private static final Singleton<ActivateAppUtil> holder = new Singleton<ActivateAppUtil>() {
        @Override
        protected ActivateAppUtil create() {
            return createInstance();
        }

        protected ActivateAppUtil createInstance() {
            return new ActivateAppUtil();
        }
    };

    public static ActivateAppUtil getInstance() {
        return holder.get();
    }

    /**
     * 首次激活调用
     */
    public void activate() {
        // Every call builds a new view model and replaces the previous reference held here.
        mViewModel = new ActivateAppViewModel(Common.getInstance().getApplication());
        // The observer is attached before activate() so the result of this request has a listener
        // when it arrives.
        mViewModel.observeActivate(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> modelNoDataResource) {
                // Only -1 and 2 are logged; any other status is ignored.
                switch (modelNoDataResource.status) {
                    case -1:
                        DLog.debug("active first fail");
                        break;
                    case 2:
                        DLog.debug("active first success");
                        break;
                }
            }
        });
        mViewModel.activate();
    }


    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }
}
