package com.torsavex.cylavik.mp.qts;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.qts.model.QtsPushModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint of the QTS launch push: the pushes keyed by ad key (e.g. "app_launch_push").
 */
public interface QtsApi {

    @GET("/qts/push")
    Response<Model<Map<String, List<QtsPushModel>>>> getQtsPush(@QueryMap Map<String, String> params);
}
