package tech.cylavik.com.aqvideo2record.http;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import tech.cylavik.com.aqvideo2record.model.BaseApiModel;
import tech.cylavik.com.aqvideo2record.model.GZCloudModel;
import tech.cylavik.com.aqvideo2record.model.QuestionListModel;

/**
 * The recording API (VideoRecordRepository passes the full URL: host + path).
 */
public interface ApiService {

    /**
     * The questions of an order: title carries the order (apply) id, content the page colour
     * (URL-encoded); sent under the names the V3 recorder's init request uses.
     */
    @GET
    Call<QuestionListModel> fetchQuestions(@Url String url, @Query("applyId") String title,
                                           @Query("color") String content);

    /** The temporary keys for the video upload. */
    @GET
    Call<GZCloudModel> fetchGZCloudModel(@Url String url);

    /** The recording's result (CheckVideoInfoModel as JSON). */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Call<BaseApiModel> uploadVideoInfos(@Url String url, @Body RequestBody jsonParams);
}
