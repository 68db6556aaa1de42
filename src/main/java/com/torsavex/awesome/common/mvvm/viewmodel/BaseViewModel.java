/*
 * An AndroidViewModel that injects itself from its own constructor, using the AndroidInjector that
 * the subclass returns from baseViewModelInjector. After injection it hands out the injected
 * repository injector through repositoryInjector(). The needToInject flag is cleared by the
 * @Inject method setInjected, proves that injection ran, and is tested with double-checked
 * locking.
 */
package com.torsavex.awesome.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.HasRepositoryInjector;

import dagger.android.AndroidInjector;

import javax.inject.Inject;

/**
 * ViewModel base class
 */
public abstract class BaseViewModel extends AndroidViewModel implements HasRepositoryInjector {

    @Inject
    DispatchingAndroidInjector<Repository> repositoryInjector;

    /**
     * volatile so the first, unlocked check sees a write made inside the lock by another thread.
     */
    private volatile boolean needToInject = true;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        injectIfNecessary();
    }

    private void injectIfNecessary() {
        if (needToInject){
            synchronized (this){
                if (needToInject){
                    // Runs during construction, before subclass field initializers, so an
                    // implementation must not depend on its own fields.
                    AndroidInjector<? extends BaseViewModel> viewModelInjector = baseViewModelInjector();
                    // A null injector skips injection: repositoryInjector stays null and
                    // needToInject stays true.
                    if (viewModelInjector == null){
                        return;
                    }
                    ((AndroidInjector) viewModelInjector).inject(this);
                    // setInjected runs as part of members injection, so a flag that is still set
                    // means the injector did not inject this class's members.
                    if (needToInject){
                        throw new IllegalStateException(
                                "The AndroidInjector returned from baseViewModelInjector() did not inject the BaseViewModel"
                        );
                    }
                }
            }
        }
    }

    @Inject
    void setInjected() {
        needToInject = false;
    }

    @NonNull
    @Override
    public DispatchingAndroidInjector<Repository> repositoryInjector() {
        return repositoryInjector;
    }

    @Nullable
    protected abstract AndroidInjector<? extends BaseViewModel> baseViewModelInjector();
}
