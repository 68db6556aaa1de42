/*
 * Retrofit endpoint: a GET to the template path, resolved against the client's base URL, with each
 * map entry sent as a query parameter.
 */
package com.cylavik.gzflexbox.network;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.cylavik.gzflexbox.network.model.PreloadModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GZFlexBoxService {
    @GET("activity/dynamicTemplate/getTemplates")
    Call<BaseResponse<PreloadModel>> getPreload(@QueryMap Map<String, String> params);
}
