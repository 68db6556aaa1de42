/*
 * Retrofit declarations of form-encoded POST calls for registering and unregistering a device and
 * for reporting push arrival and launch. Each returns an unexecuted Call of BaseResponse<Object>.
 * Several methods share one path with different fields: both registerDevice overloads and
 * registerApp post to the register path, pushArrive and reportMessageReceived post to pusharrive,
 * and pushLaunch and reportMessageClicked post to pushlaunch.
 */
package com.torsavex.awesome.push.network;

import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushApiService {

    @FormUrlEncoded
    @POST(value = "/v2/cylavik/device/register")
    Call<BaseResponse<Object>> registerDevice(@FieldMap HashMap<String, String> registerInfo);

    /**
     * The server sees the field names, not the parameter names: unregisterReason is sent as
     * api_test and isNotificationOpen as is_force_close.
     */
    @FormUrlEncoded
    @POST(value = "/v2/cylavik/device/unregister")
    Call<BaseResponse<Object>> unregisterDevice(@Field(value = "app_id") int appId,
                                                @Field(value = "deviceId") String deviceId,
                                                @Field(value = "api_test") int unregisterReason,
                                                @Field(value = "is_force_close") boolean isNotificationOpen);

    /**
     * Paths beginning with a slash replace any path part of the base URL, so the pushlaunch and
     * pusharrive calls go to the host root without a v2 segment.
     */
    @FormUrlEncoded
    @POST(value = "/cylavik/device/pushlaunch")
    Call<BaseResponse<Object>> pushLaunch(@FieldMap HashMap<String, String> confirmInfo);

    @FormUrlEncoded
    @POST(value = "/cylavik/device/pusharrive")
    Call<BaseResponse<Object>> pushArrive(@FieldMap HashMap<String, String> confirmInfo);


    /**
     * Registers this device by its id; apiTest marks a test registration.
     */
    @FormUrlEncoded
    @POST(value = "/v2/cylavik/device/register")
    Call<BaseResponse<Object>> registerDevice(@Field(value = "app_id") int appId,
                                              @Field(value = "deviceId") String deviceId,
                                              @Field(value = "register_type") int registerType,
                                              @Field(value = "api_test") boolean apiTest);

    /**
     * Registers the app with its push tokens and user ids.
     */
    @FormUrlEncoded
    @POST(value = "/v2/cylavik/device/register")
    Call<BaseResponse<Object>> registerApp(@FieldMap Map<String, String> registerInfo);

    @FormUrlEncoded
    @POST(value = "/cylavik/device/pusharrive")
    Call<BaseResponse<Object>> reportMessageReceived(@FieldMap Map<String, String> messageInfo);

    @FormUrlEncoded
    @POST(value = "/cylavik/device/pushlaunch")
    Call<BaseResponse<Object>> reportMessageClicked(@FieldMap Map<String, String> messageInfo);
}
