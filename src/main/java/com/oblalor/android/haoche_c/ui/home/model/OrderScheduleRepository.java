/*
 * Fetches order and schedule data through mLoginFreeApi.getOrderSchedule; the request carries only
 * the LiveData to fill, and onProcess ignores its argument.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * {@link Repository} for load order&schedule infos.
 */
public class OrderScheduleRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getOrderSchedule();
    }

    public void loadOrderSchedule(@NonNull MutableLiveData<Resource<Model<OrderScheduleModel>>> liveData) {
        // The raw cast adapts the typed LiveData to NetworkRequest's generic parameter; no params
        // are needed.
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }
}
