/*
 * Base AndroidViewModel that injects itself while it is being constructed, using the injector a
 * subclass returns from baseViewModelInjector2, and exposes the injected repositoryInjector as its
 * androidInjector. Injection must end by calling markInjected, which clears the volatile
 * needsInjection flag. inject() re-checks that flag under a lock and throws if the injector left
 * it set.
 */
package com.torsavex.galaxy.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torsavex.galaxy.common.base.DispatchingAndroidInjector;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.mvvm.HasRepositoryInjector;

import dagger.android.AndroidInjector;

import javax.inject.Inject;

public abstract class BaseViewModel extends AndroidViewModel implements HasRepositoryInjector {
    @Inject
    DispatchingAndroidInjector<Repository> repositoryInjector;
    private volatile boolean needsInjection = true;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs before subclass field initializers and the subclass constructor body, so
        // baseViewModelInjector2 must not depend on them.
        inject();
    }

    public DispatchingAndroidInjector<Repository> getRepositoryInjector() {
        return repositoryInjector;
    }

    @Override
    public AndroidInjector androidInjector() {
        return getRepositoryInjector();
    }

    protected abstract AndroidInjector<? extends BaseViewModel> baseViewModelInjector2();

    private void inject() {
        if (needsInjection) {
            synchronized (this) {
                if (needsInjection) {
                    AndroidInjector injector = baseViewModelInjector2();
                    // A null injector leaves needsInjection true and skips the completion check.
                    if (injector == null) {
                        return;
                    }
                    injector.inject(this);
                    if (needsInjection) {
                        throw new IllegalStateException("The AndroidInjector returned from baseViewModelInjector() did not inject the " +
                                "BaseViewModel");
                    }
                }
            }
        }
    }

    @Inject
    @SuppressWarnings({"unchecked", "rawtypes", "RedundantSuppression"})
    void markInjected() {
        needsInjection = false;
    }
}
