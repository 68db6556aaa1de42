/*
 * Retrofit endpoint that posts a subscription sync with no parameters and returns a ModelNoData
 * response.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.ModelNoData;

import retrofit2.http.POST;

public interface ApiJava {
    @POST("clientc/subscribe/synchrSubscribe")
    Response<ModelNoData> synchronizeSubscribe();
}
