/*
 * Keeps two LiveData channels for the feedback screen, one for the list of feedback types and one
 * for the result of a feedback submission. Each load or submit method hands its LiveData to a
 * repository, and screens read results only by attaching lifecycle-bound observers to that same
 * LiveData. Nothing here sets a loading state before a request, unlike the other view models
 * beside it.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.oblalor.android.haoche_c.ui.more.model.GetFeedbackTypeRepository;
import com.oblalor.android.haoche_c.ui.more.model.SubmitFeedBackRepository;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;

import java.util.List;

/**
 * Feedback page ViewModel.
 */
public class FeedBackViewModel {

    private final MutableLiveData<Resource<Model<List<FeedbackTypeModel>>>> feedbackTypeResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FeedbackPostModel>>> submitResult = new MutableLiveData<>();

    private GetFeedbackTypeRepository feedbackTypeRepository = new GetFeedbackTypeRepository();
    private SubmitFeedBackRepository submitRepository = new SubmitFeedBackRepository();

    // ==================== loadFeedbackTypes ====================

    public void loadFeedbackTypes() {
        // The repository receives the holder itself, so results reach the screen only through
        // observers attached with observeFeedbackTypes.
        feedbackTypeRepository.getFeedbackTypes(feedbackTypeResult);
    }

    public void observeFeedbackTypes(LifecycleOwner owner,
                                      Observer<Resource<Model<List<FeedbackTypeModel>>>> observer) {
        feedbackTypeResult.observe(owner, observer);
    }

    // ==================== submitFeedback ====================

    public void submitFeedback(String typeId, String content, String contact) {
        // The repository takes its strings in the order contact, content, typeId, which is the
        // reverse of this method's own parameters, so keep both orders in mind when changing
        // either signature.
        submitRepository.submitFeedback(submitResult, contact, content, typeId);
    }

    public void observeSubmitResult(LifecycleOwner owner,
                                     Observer<Resource<Model<FeedbackPostModel>>> observer) {
        submitResult.observe(owner, observer);
    }
}
