/*
 * The live-room configuration is requested through RepositoryGetLiveConfig, and the result is
 * posted into one LiveData that a lifecycle owner observes. loadConfig starts the request with the
 * page tag "liveroom", and observeConfig delivers the results. Because LiveData hands its latest
 * value to newly active observers, observeConfig can be called before or after loadConfig.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetLiveConfig;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;

import dagger.android.AndroidInjector;

public class RtcRoomViewModel extends BaseViewModel {

    private MutableLiveData<Resource<Model<RtcConfigModel>>> resultLiveData = new MutableLiveData<>();

    private RepositoryGetLiveConfig repository;

    public RtcRoomViewModel(Application application) {
        super(application);
        repository = new RepositoryGetLiveConfig();
    }

    public void loadConfig() {
        // The raw MutableLiveData cast lets the typed LiveData be handed to the repository, but
        // the compiler no longer checks the type of value the repository posts.
        repository.requestLiveConfig((MutableLiveData) resultLiveData, java.util.Collections.singletonMap("pageTag", "liveroom"));
    }

    public void observeConfig(LifecycleOwner owner, Observer<Resource<Model<RtcConfigModel>>> observer) {
        resultLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
