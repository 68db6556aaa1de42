/*
 * Queries the work calendar schedule into caller-supplied LiveData. onProcess calls
 * getOrderSchedule on mLoginFreeApi whatever the request holds.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * description: 查询工作日历
 */
public class OrderScheduleRepository extends CylavikApiRepository {

    public void loadSchedule(@NonNull MutableLiveData<Resource<Model<OrderScheduleModel>>> data) {
        // The raw MutableLiveData cast lets the typed LiveData fit the request's Object type
        // parameter.
        load(new NetworkRequest<Object>((MutableLiveData) data));
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getOrderSchedule();
    }
}
