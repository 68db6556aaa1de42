/*
 * Holds the latest business filter string in LiveData; setFilter publishes it and observeFilter
 * delivers it to observers whose lifecycle owner is active.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.cylavik.bl.wares.base.FilterBarControl;

import dagger.android.AndroidInjector;

public class FilterBarViewModel extends BaseViewModel implements FilterBarControl {
    private final MutableLiveData<String> filterValue = new MutableLiveData<>();

    public FilterBarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeFilter(LifecycleOwner owner, BaseObserver<String> observer) {
        // The observer is removed when the owner is destroyed, and a newly attached observer
        // receives the last value that was set.
        filterValue.observe(owner, observer);
    }

    public void setFilter(String bizFilter) {
        // setValue has to be called on the main thread; LiveData throws otherwise.
        filterValue.setValue(bizFilter);
    }
}
