/*
 * Holds the launch screen's start-up data in one LiveData, lets callers request it by guid and
 * observe the result. requestAppBegin passes that LiveData to an AppBeginRepository, so each
 * result lands where observers added through observeAppBegin can see it. These observers are not
 * bound to a lifecycle, so the ViewModel keeps them in a list and detaches each one in onCleared.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.main.model.AppBeginRepository;
import com.oblalor.android.network.model.AppBeginModel;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * app启动页的ViewModel
 *
 */
public class AppBeginViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<AppBeginModel>>> liveData = new MutableLiveData<>();
    private final AppBeginRepository repository = new AppBeginRepository();
    /**
     * Records exactly the observers attached with observeForever, so that onCleared removes only
     * those.
     */
    private final List<Observer<Resource<Model<AppBeginModel>>>> observers = new ArrayList<>();

    public AppBeginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeAppBegin(@NonNull Observer<Resource<Model<AppBeginModel>>> observer) {
        // Registers the observer without a lifecycle owner, so it keeps receiving updates until
        // removed in onCleared.
        observers.add(observer);
        liveData.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        for (Observer<Resource<Model<AppBeginModel>>> observer : observers) {
            liveData.removeObserver(observer);
        }
        // Clearing the list releases the references once every observer has been detached from
        // liveData.
        observers.clear();
        super.onCleared();
    }

    public void requestAppBegin(String guid) {
        // Each call reuses the same liveData, so a new result replaces the previous value that
        // observers see.
        repository.requestAppBegin(liveData, guid);
    }
}
