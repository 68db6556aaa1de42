/*
 * Retrofit interface with one form-encoded POST carrying chat id, message id and a start/end
 * sequence pair as strings; nothing is sent until the returned Call is executed or enqueued.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息相关服务
 */
public interface IMessageService {

    @FormUrlEncoded
    @POST("app/stream/resend")
    Call<RemoteResponse<Object>> streamResend(
            @Field("chatId") String chatId,
            @Field("msgId") String msgId,
            @Field("seqStart") String seqStart,
            @Field("seqEnd") String seqEnd);

}
