/*
 * Retrofit endpoints for the recorder backend: fetching the question list for an application ID
 * and color, fetching upload credentials, and submitting the processed video information as a JSON
 * body. Every method takes its full address through @Url rather than a path relative to the base
 * URL, so callers must supply it. The three path constants below pair in order with the three
 * calls.
 */
package tech.cylavik.com.aqvideoV3record.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tech.cylavik.com.aqvideoV3record.model.AQRecordInitmodel;
import tech.cylavik.com.aqvideoV3record.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;

public interface ApiService {

    /**
     * 拉取问题列表
     *
     * @param applyId 申请单ID
     * @param color   当前国家
     */
    @GET
    Call<AQRecordInitmodel> fetchQuestions(@Url String url, @Query("applyId") String applyId,
                                           @Query("color") String color);

    /**
     * 拉取上传工作信息（包括token,bucket,zone）
     */
    @GET
    Call<GZCloudModel> fetchGZCloudModel(@Url String url);

    /**
     * 上传处理结果
     *
     * @param jsonParams 参数
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Call<BaseApiModel> uploadVideoInfos(@Url String url, @Body RequestBody jsonParams);

    /**
     * 拉取问题列表的相对路径
     */
    String AQ_RECORD_INIT_PATH = "/user/api/v2/init";

    /**
     * 拉取上传工作信息（包括token,bucket,zone）的相对路径
     */
    String FETCH_UPLOAD_KEYS_RELATIVE_PATH = "/user/api/getTamporaryToken";

    /**
     * 上传处理结果的相对路径
     */
    String UPlOAD_VIDEO_INFOS_RELATIVE_PATH = "/user/api/v2/submitVideo";


}
