package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AddWechatModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImInitInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImShortcutListModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImSuggestionInfoModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IM卡片相关接口协议
 */
@AutoCreateRepository
public interface IMCardApi {

    /**
     * 加微卡片短链拼接
     */
    @POST("agent-service/user-api/get_wechat_card_link")
    Response<Model<String>> postWechatCardLink(@Body Object object);

    /**
     * 人工加微卡片获取结果
     */
    @GET("agent-service/user-api/wechat/guide/agent")
    Response<Model<AddWechatModel>> getWechatGuideAgent(
            @Query("gzUserId") String gzUserId,
            @Query("chatId") String chatId,
            @Query("businessType") String businessType);

    /**
     * 提交评价内容
     */
    @POST("user-api/rate/submit")
    Response<ModelNoData> submitRate(@Body Object object);

    /**
     * im发送卡片
     *
     * @return 无返回内容
     */
    @POST("agent-service/user-api/card/send")
    Response<ModelNoData> sendCard(@Body Object object);

    /**
     * 预提交
     * user-api/rate/pre_submit
     */
    @POST("user-api/rate/pre_submit")
    Response<ModelNoData> preSubmitRate(@Body Object object);

    /**
     * 获取评价内容
     *
     * @return ImAppraiseInfoModel
     */
    @GET("user-api/rate/get_info")
    Response<Model<ImAppraiseInfoModel>> getRateInfo(@Query("chat_id") String chat_id);

    /**
     * 获取智能推荐追问列表。
     *
     * @return ImSuggestionInfoModel
     */
    @POST("user-api/chat/suggestion")
    Response<Model<ImSuggestionInfoModel>> getChatSuggestion(@Body Object object);

    /**
     * 获取IM初始化信息
     *
     * @return ImInitInfoModel
     */
    @GET("agent-service/user-api/im/getInitInfo")
    Response<Model<ImInitInfoModel>> getImInitInfo(@Query("chatId") String chatId);

    /**
     * 获取快捷按钮列表
     *
     * @return ImShortcutListModel
     */
    @GET("agent-service/user-api/buttons/get/v1")
    Response<Model<ImShortcutListModel>> getButtonShortcuts(@Query("chatID") String chatId, @Query("sceneID") String sceneId, @Query("question") String questionsList);
}
