/*
 * Retrofit interface of five form-encoded POSTs under sdk/ for voice-connection requests, room
 * info lookups, entering and exiting a live room. Each also posts an extra string field, and each
 * returns a Call that sends nothing until executed or enqueued. applyVoiceConnection's payload is
 * a raw JsonElement, so its caller must pull the result out itself.
 */
package com.cylavik.im.model.remote.api;

import com.google.gson.JsonElement;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IVideoLookUserService {

    /**
     * 连麦
     *
     * @param roomId 房间id
     * @param imUid  IMUid
     * @param clueId 线索id
     * @return 连麦成功的通道id
     */
    @FormUrlEncoded
    @POST("sdk/user/applyVoiceConnection")
    Call<RemoteResponse<JsonElement>> applyVoiceConnection(@Field("roomId") String roomId,
                                                           @Field("imUid") String imUid,
                                                           @Field("clueId") String clueId,
                                                           @Field("phaseStatus") String phaseStatus,
                                                           @Field("extra") String extra);

    /**
     * 退出房间成功扣减在线人数
     *
     * @param roomId 房间id
     * @param imUid  IMUid
     */
    @FormUrlEncoded
    @POST("sdk/exitLiveRoom")
    Call<RemoteResponse<Object>> exitLiveRoom(@Field("imUid") String imUid,
                                              @Field("roomId") String roomId,
                                              @Field("extra") String extra);

    /**
     * 获取房间信息，不增加在线人数
     *
     * @param roomId 房间id
     */
    @FormUrlEncoded
    @POST("sdk/queryLiveRoomInfo")
    Call<RemoteResponse<UserRoomInfoBean>> queryLiveRoomInfo(@Field("roomId") String roomId,

                                                             @Field("extra") String extra);

    /**
     * 获取房间信息，不增加在线人数
     *
     * @param clueId    线索id
     * @param storeId   门店id
     * @param imUid     IMUid
     * @param cityId    城市id
     * @param appId     appid
     * @param roomId    房间id，必传
     * @param callTime  当前时间
     */
    @FormUrlEncoded
    @POST("sdk/getUserEnterLiveInfo")
    Call<RemoteResponse<RequestLookBean>> requestLook(@Field("clueId") String clueId,
                                                      @Field("storeId") String storeId,
                                                      @Field("imUid") String imUid,
                                                      @Field("cityId") String cityId,
                                                      @Field("appId") String appId,
                                                      @Field("callTime") String callTime,
                                                      @Field("roomId") String roomId,
                                                      @Field("extra") String extra);
    /**
     * 获取房间信息，需增加在线人数
     *
     * @param clueId    线索id
     * @param imUid     IMUid
     * @param cityId    城市id
     * @param appId     appid
     * @param roomId    房间id，必传
     */
    @FormUrlEncoded
    @POST("sdk/enterLiveRoom")
    Call<RemoteResponse<UserRoomBean>> enterLiveRoom(@Field("imUid") String imUid,
                                                     @Field("roomId") String roomId,
                                                     @Field("clueId") String clueId,
                                                     @Field("appId") String appId,
                                                     @Field("cityId") String cityId,
                                                     @Field("extra") String extra);
}
