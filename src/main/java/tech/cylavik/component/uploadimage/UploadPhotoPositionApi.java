/*
 * Retrofit declarations for three form-encoded POST reports, each tagged with an app id: photo
 * URLs with positions, types and times, then upload failure details, then upload success. The
 * paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface. urls, positions, photo_type and photo_times are each a single string field.
 */
package tech.cylavik.component.uploadimage;

import com.torsavex.awesome.network.fastjson.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadPhotoPositionApi {
    /**
     * /position/location
     */
    @FormUrlEncoded
    @POST("cylavik/position/location")
    Call<BaseResponse<CommonProtocol>> uploadPosition(
            @Field("app_id") int appId,
            @Field("business_id") int business_id,
            @Field("clue_id") int clue_id,
            @Field("urls") String urls,
            @Field("positions") String positions,
            @Field("photo_type") String photo_types,
            @Field("photo_times") String photo_times);


    /**
     * /network/upload_fail
     */
    @FormUrlEncoded
    @POST("cylavik/network/upload_fail")
    Call<BaseResponse<CommonProtocol>> uploadFail(
            @Field("app_id") int appId,
            @Field("domain") String domain,
            @Field("net_type") int net_type,
            @Field("status_code") int status_code,
            @Field("header") String header,
            @Field("body") String body,
            @Field("exception") String exception);

    /**
     * /network/upload_suc
     */
    @FormUrlEncoded
    @POST("cylavik/network/upload_suc")
    Call<BaseResponse<CommonProtocol>> uploadSuccess(
            @Field("app_id") int appId);

}
