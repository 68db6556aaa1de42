/*
 * Fetches feedback types and submits feedback, each through its own repository and LiveData. It is
 * a plain object rather than a lifecycle ViewModel, so its LiveData values last only as long as
 * whoever holds the instance. Callers subscribe with the observe methods and then trigger
 * loadFeedbackTypes or submitFeedback, whose results reach those observers.
 */
package com.cylavik.mine.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.cylavik.mine.model.GetFeedbackTypeRepository;
import com.cylavik.mine.model.SubmitFeedBackRepository;

import java.util.List;

public class FeedBackViewModel {

    private final MutableLiveData<Resource<Model<List<FeedbackTypeModel>>>> typeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FeedbackPostModel>>> submitLiveData = new MutableLiveData<>();

    private GetFeedbackTypeRepository typeRepository = new GetFeedbackTypeRepository();
    private SubmitFeedBackRepository submitRepository = new SubmitFeedBackRepository();

    /**
     * 获取反馈类型
     */
    public void loadFeedbackTypes() {
        // No loading value is set first, so observers see only what the repository writes.
        typeRepository.getFeedbackType(typeLiveData);
    }

    /**
     * 监听反馈类型数据
     * @param lifecycleOwner lifecycleOwner
     * @param observer observer
     */
    public void observeFeedbackTypes(LifecycleOwner lifecycleOwner, Observer<Resource<Model<List<FeedbackTypeModel>>>> observer) {
        typeLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 提交反馈
     * @param cluesId 线索id
     * @param checkedIds 选中的id
     * @param otherContent 其它内容
     */
    public void submitFeedback(String cluesId, String checkedIds, String otherContent) {
        // All three values go to the repository unchanged, and every submission writes into the
        // same LiveData.
        submitRepository.submitFeedBack(submitLiveData, cluesId, checkedIds, otherContent);
    }

    /**
     * 监听提交结果
     * @param lifecycleOwner lifecycleOwner
     * @param observer observer
     */
    public void observeSubmitResult(LifecycleOwner lifecycleOwner, Observer<Resource<Model<FeedbackPostModel>>> observer) {
        submitLiveData.observe(lifecycleOwner, observer);
    }
}
