/*
 * Loads a car's parameter info for a clue id and, separately, sends a clue request. Parameter
 * results go through paramsLiveData, which observers watch through a lifecycle owner. Clue results
 * go into cluesLiveData, whose type leaves the payload as a plain Object. Both repositories are
 * fields created with the view model and reused for every call.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.network.model.detail.ParemeterInfoModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.NewParamsRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class NewParamsViewModel extends BaseViewModel {

    private final GetCluesRepository clueRepository = new GetCluesRepository();
    private final MutableLiveData<Resource<Model<Object>>> cluesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ParemeterInfoModel>>> paramsLiveData = new MutableLiveData<>();
    private NewParamsRepository paramsRepository = new NewParamsRepository();

    public NewParamsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadParams(String clueId,int source,String businessSource){
        // source is an int and businessSource is a String; both are forwarded unchanged, and the
        // result replaces paramsLiveData's previous value.
        paramsRepository.loadNewParams(paramsLiveData,clueId,source,businessSource);
    }

    public void observeParams(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ParemeterInfoModel>>> observer){
        // This takes a plain Observer rather than a BaseObserver, so any LiveData observer type
        // fits.
        paramsLiveData.observe(owner, observer);
    }

    public void loadClues(String additionalIntentType, String cluetel, String sceneName) {
        // The last three arguments are always empty strings, so only additionalIntentType, cluetel
        // and sceneName vary between calls.
        clueRepository.requestClues(cluesLiveData, additionalIntentType, cluetel, sceneName, "", "", "");
    }
}
