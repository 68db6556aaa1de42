/*
 * Keeps one result LiveData and passes each submitIdentity call to its own IdentityRepository,
 * along with that LiveData.
 */
package com.cylavik.startup.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.ModelNoData;
import com.cylavik.startup.model.IdentityRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class IdentityViewModel extends BaseViewModel {

    private final IdentityRepository repository = new IdentityRepository();
    /**
     * The same instance is handed over on every call, so all submissions report into one LiveData.
     */
    private final MutableLiveData<Resource<ModelNoData>> resultLiveData = new MutableLiveData<>();
    public IdentityViewModel(@NonNull Application app) {
        super(app);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so this view model supplies no injector of its own.
        return null;
    }

    public void submitIdentity(String identity) {
        repository.submitIdentity(resultLiveData, identity);
    }
}
