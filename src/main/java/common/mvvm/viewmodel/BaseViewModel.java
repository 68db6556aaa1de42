/*
 * ViewModel base that injects itself from its constructor, using the injector a subclass returns,
 * and then exposes the injected repository injector. Injection counts as done only if that
 * injector calls markInjected, which clears the volatile needsInjection flag.
 */
package common.mvvm.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import common.base.DispatchingAndroidInjector;
import common.base.Repository;
import common.mvvm.HasRepositoryInjector;

import dagger.android.AndroidInjector;

import javax.inject.Inject;

public abstract class BaseViewModel extends AndroidViewModel implements HasRepositoryInjector {

    @Inject
    DispatchingAndroidInjector<Repository> injector;

    private volatile boolean needsInjection = true;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Calls the abstract baseViewModelInjector before the subclass constructor has run, so its
        // implementation cannot rely on subclass fields.
        ensureInjected();
    }

    protected abstract AndroidInjector<? extends BaseViewModel> baseViewModelInjector();

    private void ensureInjected() {
        // Checked again inside the lock so that concurrent callers inject at most once; a null
        // injector leaves the flag set and the field null.
        if (needsInjection) {
            synchronized (this) {
                if (needsInjection) {
                    AndroidInjector<? extends BaseViewModel> baseViewModelInjector = baseViewModelInjector();
                    if (baseViewModelInjector == null) {
                        return;
                    }
                    ((AndroidInjector) baseViewModelInjector).inject(this);
                    if (this.needsInjection) {
                        throw new IllegalStateException("The AndroidInjector returned from baseViewModelInjector() did not inject the BaseViewModel");
                    }
                }
            }
        }
    }

    @Inject
    void markInjected() {
        this.needsInjection = false;
    }

    @Override
    public DispatchingAndroidInjector<Repository> repositoryInjector() {
        return injector;
    }

}
