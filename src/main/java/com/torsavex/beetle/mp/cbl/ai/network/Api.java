/*
 * Declares the two POST calls of the chat service as Retrofit methods; NetworkApiRetrofitModule
 * builds the implementation through Retrofit.create.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerModel;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerParam;
import com.torsavex.cylavik.bls.common.model.CreateImModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the AI agent: create the chat session, stop a running answer.
 */
@AutoCreateRepository
public interface Api {

    /**
     * The body is typed Object, so any session holder can be sent; how it is encoded depends on
     * Retrofit's converter.
     */
    @POST("/ai/session/create")
    Response<Model<CreateImModel>> createGroup(@Body Object sessionInfo);

    @POST("/ai/answer/stop")
    Response<Model<StopAnswerModel>> stopAnswer(@Body StopAnswerParam param);
}
