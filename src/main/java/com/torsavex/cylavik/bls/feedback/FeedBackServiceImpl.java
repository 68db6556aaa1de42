/*
 * A service facade for feedback questionnaires. Every questionnaire call goes straight to the
 * FeedBackManager singleton, which holds the cached configuration and the show history. Lifecycle
 * and policy callbacks go to ServiceDefaults along with this instance. One instance is handed out
 * through instanceHolder, and initialize returns that same object.
 */
package com.torsavex.cylavik.bls.feedback;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.feedback.manager.FeedBackManager;

import java.util.Map;

/**
 * 反馈服务接口实现类
 */
@AutoRegister
@Target
public class FeedBackServiceImpl implements FeedBackService {

    /**
     * A holder whose create supplies the instance that getInstance returns.
     */
    private static final Singleton<FeedBackServiceImpl> instanceHolder = new Singleton<FeedBackServiceImpl>() {
        @Override
        protected FeedBackServiceImpl create() {
            return new FeedBackServiceImpl();
        }
    };

    @Instance
    public static FeedBackServiceImpl getInstance() {
        return instanceHolder.get();
    }


    @Override
    public int getQuestionIndex(String targetKey) {
        // Gives -1 when no handled configuration response has listed targetKey.
        return FeedBackManager.getInstance().getBoxIndex(targetKey);
    }

    @Override
    public void submitFeedback(Map<String, String> param, boolean isSubmit, int questionId) {
        FeedBackManager.getInstance().submitFeedback(param, isSubmit, questionId);
    }

    @Override
    public FeedBackModel.QuestionModel getQuestionModel(final String targetKey) {
        return FeedBackManager.getInstance().getQuestion(targetKey);
    }

    @Override
    public String getFeedBackKey() {
        // Returns the cached configuration data as a JSON string, or an empty string when nothing
        // is cached.
        return FeedBackManager.getInstance().getFeedbackDataJson();
    }

    @Override
    public void close(int questionId) {
        // Flags the question as closed, which hides it until more than seven days have passed
        // since its first recorded show.
        FeedBackManager.getInstance().markClosed(questionId);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void loadFeedBack(String requestKey) {
        // The fetched questionnaires reach getQuestionModel and getQuestionIndex only after the
        // manager's observer has handled the response.
        FeedBackManager.getInstance().fetchConfiguration(requestKey);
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
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
