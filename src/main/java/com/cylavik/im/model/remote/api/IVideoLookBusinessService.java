/*
 * Retrofit interface whose methods each return a Call wrapping RemoteResponse<T>; a request goes
 * out only when the caller executes or enqueues that Call, and T is filled by whatever converter
 * the Retrofit instance uses. Form-encoded POSTs put their @Field values in the request body,
 * while the GET methods and getMessageTest place @Query values in the URL. Paths have no leading
 * slash, so they resolve against the base URL's path. Every parameter is a String, so callers
 * convert numbers and status codes themselves before calling.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.AnswerLiveBean;
import com.cylavik.im.model.remote.bean.CallInfoBean;
import com.cylavik.im.model.remote.bean.ConnStatusData;
import com.cylavik.im.model.remote.bean.LiveAnchorConfig;
import com.cylavik.im.model.remote.bean.LiveCallData;
import com.cylavik.im.model.remote.bean.LiveRoomStatusResultBean;
import com.cylavik.im.model.remote.bean.LiveStopNoticeBean;
import com.cylavik.im.model.remote.bean.LiveUserInfoListBean;
import com.cylavik.im.model.remote.bean.MicCountBean;
import com.cylavik.im.model.remote.bean.PlaybackDirectionModel;
import com.cylavik.im.model.remote.bean.QueryLiveInfoBean;
import com.cylavik.im.model.remote.bean.QueryVoiceConnBean;
import com.cylavik.im.model.remote.bean.UserConnResultBean;
import com.cylavik.im.model.remote.bean.VoiceConnBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IVideoLookBusinessService {

    @FormUrlEncoded
    @POST("sdk/getLiveStopNotice")
    Call<RemoteResponse<LiveStopNoticeBean>> getLiveStopNotice(
            @Field("storeId") String storeId
    );

    /**
     * 获取直播间配置接口
     */

    @GET("sdk/getLiveAnchorConfig")
    Call<RemoteResponse<LiveAnchorConfig>> getLiveAnchorConfig(
            @Query("roomId") String roomId,
            @Query("appId") String appId
    );

    /**
     * 查询直播间信息
     */

    @FormUrlEncoded
    @POST("sdk/getLiveRoomInfo")
    Call<RemoteResponse<QueryLiveInfoBean>> queryLiveInfo(
            @Field("roomId") String roomId
    );

    /**
     * 更新直播间状态
     */

    @FormUrlEncoded
    @POST("sdk/updateLiveRoomStatus")
    Call<RemoteResponse<LiveRoomStatusResultBean>> updateLiveRoomStatus(
            @Field("status") String status,
            @Field("roomId") String roomId
    );

    /**
     * 库存校验用户信息
     */
    @GET("sdk/getValidateLiveUserInfo")
    Call<RemoteResponse<LiveUserInfoListBean>> getValidateLiveUserInfo(
            @Query("roomId") String roomId
    );

    /**
     * 申请连麦
     */

    @GET("sdk/anchorApplyVoiceConn")
    Call<RemoteResponse<VoiceConnBean>> anchorApplyVoiceConn(
            @Query("imUid") String imUid,
            @Query("gzUserId") String gzUserId,
            @Query("roomId") String roomId,
            @Query("clueId") String clueId
    );

    /**
     * 获取当前连麦人数
     */

    @FormUrlEncoded
    @POST("sdk/getVoiceConnCount")
    Call<RemoteResponse<MicCountBean>> getVoiceConnCount(
            @Field("roomId") String roomId
    );


    /**
     * 查询连麦者列表
     */
    @FormUrlEncoded
    @POST("sdk/queryVoiceConnList")
    Call<RemoteResponse<QueryVoiceConnBean>> queryVoiceConnList(
            @Field("roomId") String roomId
    );

    /**
     * 获取连麦状态
     */
    @FormUrlEncoded
    @POST("sdk/getVoiceConnStatusById")
    Call<RemoteResponse<ConnStatusData>> getVoiceConnStatusById(
            @Field("connId") String connId
    );

    /**
     * 端侧上报连麦状态
     */
    @FormUrlEncoded
    @POST("sdk/newDealerConnectVoice")
    Call<RemoteResponse<UserConnResultBean>> newDealerConnectVoice(
            @Field("voiceId") String voiceId,
            @Field("status") String status
    );

    /**
     * 外呼接口
     */
    @FormUrlEncoded
    @POST("sdk/call")
    Call<RemoteResponse<CallInfoBean>> callInfo(
            @Field("imUid") String imUid,
            @Field("clueId") String clueId,
            @Field("storeId") String storeId
    );

    /**
     * 看车请求
     */
    @FormUrlEncoded
    @POST("sdk/getLiveCallData")
    Call<RemoteResponse<LiveCallData>> getLiveCallData(
            @Field("storeId") String storeId,
            @Field("anchorUid") String anchorUid
    );

    /**
     * 初始化直播间接口
     */
    @FormUrlEncoded
    @POST("sdk/initLiveRoom")
    Call<RemoteResponse<PlaybackDirectionModel>> startLiveDirection(@Field("storeId") String sourceStoreId ,
                                                                    @Field("anchorUid") String sourceUserId,
                                                                    @Field("businessLine") String businessLine);

    /**
     * 主播端心跳
     */
    @FormUrlEncoded
    @POST("sdk/anchorAppHeartBeat")
    Call<RemoteResponse<Object>> anchorAppHeartBeat(@Field("appId") String appId,
                                                    @Field("roomId") String roomId,
                                                    @Field("imUid") String imUid,
                                                    @Field("cameraStatus") String cameraStatus,
                                                    @Field("microphoneStatus") String microphoneStatus,
                                                    @Field("pushStream") String pushStream,
                                                    @Field("jobType") String jobType,
                                                    @Field("tcInterfaceStatus") String tcInterfaceStatus,
                                                    @Field("tcInterfaceCode") String tcInterfaceCode,
                                                    @Field("tcInterfaceMsg") String tcInterfaceMsg,
                                                    @Field("deviceModel") String deviceModel,
                                                    @Field("sysVersion") String sysVersion,
                                                    @Field("appVersion") String appVersion,
                                                    @Field("netStatus") String netStatus,
                                                    @Field("remoteFrameRate") String remoteFrameRate,
                                                    @Field("remoteVideoBitrate") String remoteVideoBitrate,
                                                    @Field("downLoss") String downLoss,
                                                    @Field("rtt") String rtt);


    /**
     * Unlike the other POSTs this one is not form-encoded: its four values travel in the URL query
     * string and no form body is built. Its path begins with api/ rather than sdk/, and the
     * payload is typed as Object, so callers receive whatever untyped structure the converter
     * produces.
     */
    @POST("api/1v1/sendMessage")
    Call<RemoteResponse<Object>> getMessageTest(
            @Query("idfa") String idfa,
            @Query("model") String model,
            @Query("osv") String osv,
            @Query("screenWH") String screenWH
            );

    /**
     * 接听直播
     */
    @FormUrlEncoded
    @POST("sdk/answerLive")
    Call<RemoteResponse<AnswerLiveBean>>answerLive(
            @Field("storeId") String storeId,
            @Field("imUid") String imUid);

    /**
     * 更新直播间线索信息
     */
    @FormUrlEncoded
    @POST("sdk/updateExplainClue")
    Call<RemoteResponse<Object>> updateExplainClue(
            @Field("storeId") String storeId,
            @Field("roomId") String roomId,
            @Field("clueId") String clueId,
            @Field("sourceFrom") String sourceFrom,
            @Field("deviceId") String deviceId,
            @Field("searchId") String searchId,
            @Field("cityId") String cityId,
            @Field("versionId") String versionId,
            @Field("chdUserId") String chdUserId
    );
}
