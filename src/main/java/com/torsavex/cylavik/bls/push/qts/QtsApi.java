package com.torsavex.cylavik.bls.push.qts;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the QTS push repositories: the launch push of a device brand, and the report
 * that a push was shown.
 */
@AutoCreateRepository
public interface QtsApi {

    @GET("/qts/push")
    Response<Model<QtsPushModel>> getQtsPush(@Query("brand") String brand);

    @GET("/qts/lightPush")
    Response<ModelNoData> setLightPush(@Query("messageId") String messageId, @Query("brand") String brand);
}
