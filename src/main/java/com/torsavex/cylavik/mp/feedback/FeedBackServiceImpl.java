/*
 * Exposes the feedback questionnaire service by forwarding each call to the FeedBackManager
 * singleton. It passes configuration, memory and grant-policy callbacks to ServiceDefaults, with
 * itself as the service. dismissFeedBack starts a configuration query, and markQuestionShown
 * records a close.
 */
package com.torsavex.cylavik.mp.feedback;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.cylavik.mp.api.FeedBackService;
import com.torsavex.cylavik.mp.feedback.manager.FeedBackManager;

import java.util.Map;

@AutoRegister
@Target
public class FeedBackServiceImpl implements FeedBackService {
    /**
     * 使用方法
     * Common.getService(FeedBackService.class).xxxx();
     */
    private static final Singleton<FeedBackServiceImpl> singleton = new Singleton<FeedBackServiceImpl>() {
        @Override
        protected FeedBackServiceImpl create() {
            return new FeedBackServiceImpl();
        }
    };

    @Instance
    public static FeedBackServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * 获取 insetBoxIndex，未配置时返回 -1
     */
    @Override
    public int getQuestionId(String inputBoxId) {
        // Gives -1 until a configuration query that lists this box id has succeeded, because the
        // manager fills its index map only from query results.
        return FeedBackManager.getInstance().getInsetBoxIndex(inputBoxId);
    }

    /**
     * 问卷结果上报
     */
    @Override
    public void sendFeedBackResult(Map<String, String> resultMap, boolean isSubmit, int questionId) {
        // An empty map makes the manager skip both the request and the submitted flag.
        FeedBackManager.getInstance().submitFeedback(resultMap, isSubmit, questionId);
    }

    /**
     * 获取问卷详情
     *
     * @param inputBoxId
     * @return
     */
    @Override
    public FeedBackModel.QuestionModel getQuestionModel(String inputBoxId) {
        return FeedBackManager.getInstance().getQuestion(inputBoxId);
    }

    /**
     * 记录问卷弹窗关闭
     */
    @Override
    public void markQuestionShown(int questionId) {
        FeedBackManager.getInstance().recordClose(questionId);
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    /**
     * 按 requestKey 拉取问卷配置
     */
    @Override
    public void dismissFeedBack(String s) {
        // The result arrives asynchronously and fills the manager maps that getQuestionId and
        // getQuestionModel read. An empty key sends nothing.
        FeedBackManager.getInstance().queryConfiguration(s);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }
}
