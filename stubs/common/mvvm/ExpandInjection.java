// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.mvvm;

import android.arch.lifecycle.ViewModel;

import com.torsavex.galaxy.common.base.ApplicationExpand;

import common.base.Common;
import common.base.Repository;
import common.mvvm.view.BaseUiFragment;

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
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        if (viewModel instanceof HasRepositoryInjector) {
            hasInjector = (HasRepositoryInjector) viewModel;
        } else if (expand instanceof HasRepositoryInjector) {
            hasInjector = (HasRepositoryInjector) expand;
        } else {
            throw new IllegalArgumentException("Not support hasRepositoryInjector");
        }
        AndroidInjector<Repository> injector = hasInjector.repositoryInjector();
        if (injector == null) {
            throw new NullPointerException(repository.getClass().getCanonicalName() + ": repositoryInjector() returned null");
        }
        injector.inject(repository);
    }

    /**
     * Only the application is consulted, through its support-fragment injector.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void inject(BaseUiFragment fragment) {
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        if (!(expand instanceof HasSupportFragmentInjector)) {
            throw new IllegalArgumentException("Not support hasSupportFragmentInjector");
        }
        AndroidInjector injector = ((HasSupportFragmentInjector) expand).supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(fragment.getClass().getCanonicalName() + ": supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }
}
