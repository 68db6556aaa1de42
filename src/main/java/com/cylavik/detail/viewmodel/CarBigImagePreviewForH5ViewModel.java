/*
 * Starts a pre-pic info request through the repository, which is handed the LiveData this view
 * model owns to write into. Screens get the result by observing that LiveData through
 * observePrePicInfo, bound to their lifecycle.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicModel;
import com.cylavik.detail.RepositoryGetPrePicInfo;

import dagger.android.AndroidInjector;

public class CarBigImagePreviewForH5ViewModel extends BaseViewModel {

    private final RepositoryGetPrePicInfo repository = new RepositoryGetPrePicInfo();
    /**
     * One LiveData is shared by every load, so a second loadPrePicInfo call replaces the earlier
     * value and observers see only the latest response.
     */
    private final MutableLiveData<Resource<Model<PrePicModel>>> prePicResult = new MutableLiveData<>();

    public CarBigImagePreviewForH5ViewModel(Application application) {
        super(application);
    }

    public void loadPrePicInfo(String id, String clueid) {
        repository.loadPrePicInfo(prePicResult, id, clueid);
    }

    /**
     * Delivery follows the owner's lifecycle: the observer gets values only while the owner is
     * active and is removed when it is destroyed.
     */
    public void observePrePicInfo(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<PrePicModel>>> observer) {
        prePicResult.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
