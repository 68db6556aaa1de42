package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.ModelNoData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the m API host, injected into MApiRepository and RetrofitMApiBaseRepository;
 * paths are relative to the base URL of the Retrofit instance that creates it.
 */
public interface MApi {

    /**
     * 上报线索
     */
    @FormUrlEncoded
    @POST("clue/report")
    Response<ModelNoData> reportClues(@FieldMap Map<String, String> params);
}
