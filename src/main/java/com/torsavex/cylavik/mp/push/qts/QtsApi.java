/*
 * Two GET calls that both send the brand. getQtsPush returns a QtsPushModel inside Model, while
 * setLightPush also sends a messageId and gets back a ModelNoData reply with no payload.
 */
package com.torsavex.cylavik.mp.push.qts;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the QTS push repositories.
 */
public interface QtsApi {

    @GET("/qts/push")
    Response<Model<QtsPushModel>> getQtsPush(@Query("brand") String brand);

    @GET("/qts/lightPush")
    Response<ModelNoData> setLightPush(@Query("messageId") String messageId, @Query("brand") String brand);
}
