/*
 * Caches one phone number per city and returns from getPhone the number for the currently selected
 * city. It falls back to DEFAULT_PHONE when nothing is cached or the city id cannot be parsed.
 * Numbers enter the cache through onChanged, which this object receives once startObserving
 * registers it on phoneLiveData. The instance comes from a Singleton holder, and the Service
 * lifecycle callbacks pass to ServiceDefaults.
 */
package com.torsavex.cylavik.bls.common;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.GetPhoneModel;

/**
 * 预加载城市电话
 */

public class DefaultPhoneService implements Service, Observer<Resource<Model<GetPhoneModel>>> {

    public static final String DEFAULT_PHONE = "400-555-0100";

    private static final Singleton<DefaultPhoneService> instanceHolder =
            new Singleton<DefaultPhoneService>() {
                @Override
                protected DefaultPhoneService create() {
                    return new DefaultPhoneService();
                }
            };

    private final MutableLiveData<Resource<Model<GetPhoneModel>>>
            phoneLiveData = new MutableLiveData<>();

    public static DefaultPhoneService getInstance() {
        return instanceHolder.get();
    }

    private DefaultPhoneService() {

    }

    /**
     * Keyed by the selected city id parsed as an int. Each city holds one number, and a later
     * result replaces an earlier one.
     */
    private final SparseArrayCompat<String> phoneByCity = new SparseArrayCompat<>();

    public String getPhone() {
        String phone = DEFAULT_PHONE;

        try {
            // A null or non-numeric city id makes parseInt throw. The catch logs the error and
            // getPhone still returns DEFAULT_PHONE. For example, id "12" with no cached entry also
            // gives DEFAULT_PHONE.
            int cityId = Integer.parseInt(Common.getService(CityService.class).getSelectedCityId());
            String phoneNumber = phoneByCity.get(cityId);
            phone = TextUtils.isEmpty(phoneNumber) ? DEFAULT_PHONE : phoneNumber;
        } catch (Exception e) {
            DLog.c("DefaultPhoneService", e.getMessage());
        }

        return phone;
    }

    public DefaultPhoneService startObserving() {
        // observeForever registers without a lifecycle owner, so this observer stays attached
        // until it is removed. The return value is the holder's instance, which allows chained
        // calls.
        phoneLiveData.observeForever(this);
        return instanceHolder.get();
    }

    @Override
    public void onChanged(@Nullable Resource<Model<GetPhoneModel>> resourceResource) {
        if (resourceResource == null) {
            return;
        }

        // Only status 2 results with a model and data are cached. Others are ignored.
        if (resourceResource.status == 2 && resourceResource.model != null && resourceResource.model.data != null) {
            String phone = resourceResource.model.data.mPhone;
            // An empty or null phone leaves any cached number unchanged.
            if (TextUtils.isEmpty(phone))
                return;

            try {
                // The number is stored under the city selected when the result arrives, read the
                // same way getPhone reads it. If the id cannot be parsed, nothing is stored and
                // the error is only logged.
                int cityId = Integer.parseInt(Common.getService(CityService.class).getSelectedCityId());
                phoneByCity.put(cityId, phone);
            } catch (Exception e) {
                DLog.c("DefaultPhoneService", e.getMessage());
            }
        }
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
