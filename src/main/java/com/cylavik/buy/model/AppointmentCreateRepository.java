/*
 * Sends an appointment-creation call through the login-free API, passing the request's parameter
 * map unchanged; a request whose map is null gets a null response and no call is made.
 */
package com.cylavik.buy.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import common.mvvm.model.NetworkRequest;

import java.util.Map;

public class AppointmentCreateRepository extends CylavikApiRepository {

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.params;
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.createAppointment(params);
    }
}
