/*
 * Lets a screen load and change the recommendation setting. requestRecommend and postRecommend
 * start repository calls that post into two private LiveData fields. The screen reads those fields
 * only through the observe methods, which bind observers to a lifecycle owner. Because LiveData
 * keeps its latest value, an observer added after a result arrives still receives that value once
 * its owner is active.
 */
package com.torsavex.cylavik.app.shell.privacy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.app.shell.RepositoryGetUserPrivacyRecommend;
import com.torsavex.cylavik.app.shell.RepositoryPostUserPrivacyRecommend;

import dagger.android.AndroidInjector;

public class UserPrivacyViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> recommendLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData >> postResultLiveData = new MutableLiveData<>();
    public UserPrivacyViewModel(@NonNull Application app) {
        super(app);
    }

    public void observeRecommend(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<UserPrivacyRecommendModel>>> observer) {
        recommendLiveData.observe(owner, observer);
    }

    public void observePostResult(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        postResultLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void requestRecommend() {
        new RepositoryGetUserPrivacyRecommend().requestUserPrivacyRecommend(recommendLiveData);
    }

    public void postRecommend(int status) {
        // The int status is sent as its decimal string, for example 1 becomes "1"; each call
        // creates a new repository.
        new RepositoryPostUserPrivacyRecommend().requestStopRecommend(postResultLiveData, String.valueOf(status));
    }
}
