/*
 * Pairs two repositories for comments on a clue. One pair of repository and LiveData reads
 * existing comment data, and a separate pair posts a new comment. Views register lifecycle-bound
 * observers on each LiveData, then trigger fetchAppraiserComment or submitAppraiserComment; each
 * repository writes its outcome into the LiveData it was handed. This class uses the android.arch
 * and common.mvvm imports, unlike the androidx ones in the repositories.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sellcar_process.model.GetAppraiserCommentRepository;
import com.oblalor.android.haoche_c.ui.sellcar_process.model.PostAppraiserCommentRepository;
import com.oblalor.android.network.model.AppraiserCommentModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 评估师评价
 */
public class AppraiserCommentViewModel extends BaseViewModel {

    /**
     * Read side. Every fetch writes its result into the single getCommentData instance, so
     * observers see the latest load.
     */
    private GetAppraiserCommentRepository getCommentRepository;
    private MutableLiveData<Resource<Model<AppraiserCommentModel>>> getCommentData;

    /**
     * Write side. Kept apart from the read LiveData, so a post result never reaches a comment-data
     * observer.
     */
    private PostAppraiserCommentRepository postCommentRepository;
    private MutableLiveData<Resource<ModelNoData>> postCommentData;

    public AppraiserCommentViewModel(@NonNull Application application) {
        super(application);
        getCommentRepository = new GetAppraiserCommentRepository();
        getCommentData = new MutableLiveData<>();

        postCommentRepository = new PostAppraiserCommentRepository();
        postCommentData = new MutableLiveData<>();
    }

    /**
     * Returns null, so this view model supplies no injector of its own.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * observe ties the observer to the owner's lifecycle, so LiveData removes it when the owner is
     * destroyed and no manual cleanup is needed here.
     */
    public void observeCommentData(LifecycleOwner owner, BaseObserver<Resource<Model<AppraiserCommentModel>>> observer) {
        getCommentData.observe(owner, observer);
    }

    public void observePostResult(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        postCommentData.observe(owner, observer);
    }

    /**
     * Passes the view model's own LiveData, so the outcome reaches observers registered through
     * observeCommentData.
     */
    public void fetchAppraiserComment(String clueId, String evaluator) {
        getCommentRepository.loadAppraiserComment(getCommentData, clueId, evaluator);
    }

    /**
     * 提交评价
     */
    public void submitAppraiserComment(String clueId, String operator, String service, String major, String timely, String tags, String comment) {
        // The posting outcome is delivered to postCommentData, which observers registered through
        // observePostResult receive.
        postCommentRepository.postAppraiserComment(postCommentData, clueId, operator, service, major, timely, tags, comment);
    }
}
