/*
 * Retrofit declaration of the preload call: a GET relative to the base URL, sending each map entry
 * as a query parameter.
 */
package com.torsavex.awesome.gzflexbox.network;

import com.cylavik.gzflexbox.network.model.PreloadModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GZFlexBoxService {

    @GET("activity/dynamicTemplate/getTemplates")
    Call<BaseResponse<PreloadModel>> getPreload(@QueryMap Map<String,String> queryParams);
}
