/*
 * Finds the Dagger injector for a Repository or a BaseUiFragment and runs it on that object. A
 * Repository may get its injector from its own ViewModel, while a fragment depends solely on the
 * application held by Common. Both paths fail fast. They throw IllegalArgumentException when no
 * holder of the right interface is found, and NullPointerException naming the object's class when
 * the holder returns a null injector.
 */
package com.torsavex.galaxy.common.mvvm;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.torsavex.galaxy.common.base.ApplicationExpand;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Injects {@link BaseUiFragment BaseUiFragments} and {@link Repository Repositories}.
 */
public final class ExpandInjection {

    private ExpandInjection() {
    }

    /**
     * The repository's ViewModel takes priority, and the application is used only as a fallback.
     */
    public static void inject(Repository repository) {
        HasRepositoryInjector hasInjector;
        ViewModel viewModel = repository.getViewModel();
        // Fetched up front, even when the ViewModel ends up supplying the injector.
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        // A null ViewModel fails instanceof, so a Repository without one falls through to the
        // application check.
        if (viewModel instanceof HasRepositoryInjector) {
            hasInjector = (HasRepositoryInjector) viewModel;
        } else if (expand instanceof HasRepositoryInjector) {
            hasInjector = (HasRepositoryInjector) expand;
        } else {
            throw new IllegalArgumentException("Not support hasRepositoryInjector");
        }
        AndroidInjector<Repository> injector = hasInjector.androidInjector();
        // ExpandApplicationExpand returns its field here, which is null until injected. This check
        // reports the repository class instead of failing inside inject.
        if (injector == null) {
            throw new NullPointerException(repository.getClass().getCanonicalName() + ": androidInjector() returned null");
        }
        injector.inject(repository);
    }

    /**
     * Only the application is consulted, through its support-fragment injector.
     */
    public static void inject(BaseUiFragment fragment) {
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        // A null application also fails instanceof and gets the same IllegalArgumentException.
        if (!(expand instanceof HasSupportFragmentInjector)) {
            throw new IllegalArgumentException("Not support hasSupportFragmentInjector");
        }
        AndroidInjector<Fragment> injector = ((HasSupportFragmentInjector) expand).supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(fragment.getClass().getCanonicalName() + ": supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }
}
