/*
 * Declares the Retrofit endpoints for IM chat: suggestions, rating info and submission, shortcut
 * phrases, card sending and session init. GzImRepository receives an injected implementation.
 * Every path is relative, so it resolves against the base URL of the Retrofit instance that builds
 * it. The chat id's query key differs by endpoint (chat_id, chatID, chatId), and only fetch takes
 * it as a long.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.im.ImAppraiseInfoModel;
import com.oblalor.android.network.model.im.ImInitInfoModel;
import com.oblalor.android.network.model.im.ImShortcutListModel;
import com.oblalor.android.network.model.im.ImSuggestionInfoModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GzImApi {

    /**
     * Interface fields are implicitly static final, so these path constants are compile-time
     * values that the annotations below and outside callers can both use.
     */
    String PRE_SUBMIT_RATE = "user-api/rate/pre_submit";

    String GET_IM_SHORTCUT_LIST = "user-api/buttons/get/v1";

    String SEND_CARD = "user-api/card/send";


    /**
     * 获取卡片、输入框依据
     */
    @POST("user-api/chat/suggestion")
    Response<Model<ImSuggestionInfoModel>> getSuggestion(@Body Object body);


    /**
     * 获取评价依据
     */
    @GET("user-api/rate/get_info")
    Response<Model<ImAppraiseInfoModel>> getRateInfo(@Query("chat_id") String chatId);

    /**
     * 提交评价
     */
    @POST("user-api/rate/submit")
    Response<ModelNoData> submitRate(@Body Object body);



    /**
     * 点击评价按钮
     */
    @ResponseNoData
    @POST(PRE_SUBMIT_RATE)
    Response<ModelNoData> preSubmitRate(@Body Object body);

    /**
     * 获取快捷短语列表
     * @param question 当前问题
     */
    @GET(GET_IM_SHORTCUT_LIST)
    Response<Model<ImShortcutListModel>> getShortcutList(@Query("chatID") String chatId, @Query("sceneID") String sceneId,
                                                         @Query("question") String question);

    /**
     * 发送卡片
     */
    @POST(SEND_CARD)
    Response<ModelNoData> sendCard(@Body Object body);

    /**
     * IM会话初始化信息
     */
    @GET("agent-service/user-api/im/getInitInfo")
    Response<Model<ImInitInfoModel>> fetch(@Query("chatId") long chatId);
}
