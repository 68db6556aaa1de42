/*
 * Holds the image preview data for a large-image screen and exposes it as lifecycle-aware
 * LiveData. Observers register through observeImagePreview, and ensureInjected starts the
 * repository load that fills the shared imagePreviewData field.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.ImagePreviewImModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.GetAtlasImListRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class CarBigImagePreviewViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<ImagePreviewImModel>>> imagePreviewData = new MutableLiveData<>();
    private GetAtlasImListRepository atlasImListRepository;

    public CarBigImagePreviewViewModel(@NonNull Application application) {
        super(application);
        atlasImListRepository = new GetAtlasImListRepository();
    }

    public void observeImagePreview(@NonNull LifecycleOwner owner, @NonNull BaseObserver<Resource<Model<ImagePreviewImModel>>> observer) {
        // LiveData delivers updates only while the owner is at least started, removes the observer
        // when the owner is destroyed, and replays the latest value to observers that register
        // later.
        imagePreviewData.observe(owner, observer);
    }


    public void ensureInjected() {
        // Passes the shared LiveData to the repository, so whatever the repository sets reaches
        // every observer registered above.
        atlasImListRepository.loadAtlasImList(imagePreviewData);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
