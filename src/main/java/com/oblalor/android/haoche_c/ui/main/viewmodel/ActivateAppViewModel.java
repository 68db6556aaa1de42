/*
 * Exposes app activation to the UI. Callers register with observeActivate and then call activate,
 * which has the repository post its result into the single activateResult LiveData that those
 * observers watch.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.main.model.ActivateAppRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class ActivateAppViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<ModelNoData>> activateResult = new MutableLiveData<>();

    private final ActivateAppRepository repository = new ActivateAppRepository();

    public ActivateAppViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeActivate(@NonNull Observer<Resource<ModelNoData>> observer) {
        // observeForever binds the observer to no lifecycle, so it stays registered until
        // removeObserver is called on this LiveData.
        activateResult.observeForever(observer);
    }

    public void activate() {
        repository.activate(activateResult);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
