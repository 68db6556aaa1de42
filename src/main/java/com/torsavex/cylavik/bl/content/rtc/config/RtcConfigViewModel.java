/*
 * Serves the page configuration to the UI through one MutableLiveData. getPageConfig hands a
 * repository a single-entry request map keyed "pageTag" together with the same live data that
 * bindPageConfigData observes, so whatever the repository posts there reaches every bound
 * observer, in either call order.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetLiveConfig;

import dagger.android.AndroidInjector;

public class RtcConfigViewModel extends BaseViewModel {

    private final RepositoryGetLiveConfig repositoryGetLiveConfig = new RepositoryGetLiveConfig();

    private final MutableLiveData<Resource<Model<RtcConfigModel>>> liveDataResource = new MutableLiveData<>();

    public RtcConfigViewModel(Application application) {
        super(application);
    }

    public void getPageConfig(String pageId) {
        repositoryGetLiveConfig.requestLiveConfig((MutableLiveData) liveDataResource, java.util.Collections.singletonMap("pageTag", pageId));
    }

    public void bindPageConfigData(LifecycleOwner lifecycleOwner,
                                   BaseObserver<Resource<Model<RtcConfigModel>>> observer) {
        // Updates reach the observer only while lifecycleOwner is at least started, and the
        // observer is removed once the owner is destroyed.
        liveDataResource.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
