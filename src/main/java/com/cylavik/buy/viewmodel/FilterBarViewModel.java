/*
 * Holds the filter bar text as LiveData: setFilterText publishes a string, and observers
 * registered through observeFilterText receive it while their owner is active.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class FilterBarViewModel extends BaseViewModel {
    private final MutableLiveData<String> filterText;

    public void observeFilterText(LifecycleOwner owner, BaseObserver<String> observer) {
        this.filterText.observe(owner, observer);
    }

    /**
     * setValue must be called on the main thread, as LiveData requires.
     */
    public void setFilterText(String text) {
        this.filterText.setValue(text);
    }

    public FilterBarViewModel(Application application) {
        super(application);
        this.filterText = new MutableLiveData();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
