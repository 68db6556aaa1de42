/*
 * Static entry points that look up the right injector for a Repository or BaseListFragment and
 * inject it. Repository lookup prefers the repository's ViewModel when it implements
 * HasRepositoryInjector, and falls back to the ApplicationExpand held by Common. BaseListFragment
 * lookup uses only that ApplicationExpand. Either lookup throws IllegalArgumentException when no
 * candidate implements the needed interface.
 */
package com.torsavex.awesome.common.mvvm;

import androidx.lifecycle.ViewModel;

import com.torsavex.awesome.common.base.ApplicationExpand;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.utils.text.PreconditionUtil;

import dagger.android.AndroidInjector;

/**
 * Injects {@link BaseListFragment BaseListFragments} and {@link Repository Repositories}.
 */
public final class ExpandInjection {

    private ExpandInjection() {
    }

    private static HasBaseListFragmentInjector baseListFragmentInjectorOf(BaseListFragment fragment) {
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        if (expand instanceof HasBaseListFragmentInjector) {
            return (HasBaseListFragmentInjector) expand;
        }
        throw new IllegalArgumentException("Not support hasBaseListFragmentInjector");
    }

    /**
     * The ViewModel is checked first. The application is used only when the ViewModel does not
     * implement HasRepositoryInjector, including when getViewModel returns null, since instanceof
     * is false for null.
     */
    private static HasRepositoryInjector repositoryInjectorOf(Repository repository) {
        ViewModel viewModel = repository.getViewModel();
        if (viewModel instanceof HasRepositoryInjector) {
            return (HasRepositoryInjector) viewModel;
        }
        ApplicationExpand expand = Common.getInstance().getApplicationExpand();
        if (expand instanceof HasRepositoryInjector) {
            return (HasRepositoryInjector) expand;
        }
        throw new IllegalArgumentException("Not support hasRepositoryInjector");
    }

    public static void injectRepository(Repository repository) {
        AndroidInjector<Repository> repositoryAndroidInjector = repositoryInjectorOf(repository)
                .repositoryInjector();

        // A null injector is reported through checkNotNull, with the repository's canonical class
        // name filled into %s.
        PreconditionUtil.checkNotNull(repositoryAndroidInjector, "%s.repositoryInjector() returned null", repository.getClass().getCanonicalName());
        repositoryAndroidInjector.inject(repository);
    }

    public static void injectBaseListFragment(BaseListFragment fragment) {
        AndroidInjector<BaseListFragment> baseListFragmentAndroidInjector = baseListFragmentInjectorOf(fragment)
                .baseListFragmentInjector();

        // Same null check as injectRepository, naming the fragment's class instead.
        PreconditionUtil.checkNotNull(baseListFragmentAndroidInjector, "%s.baseListFragmentInjector() returned null", fragment.getClass().getCanonicalName());
        baseListFragmentAndroidInjector.inject(fragment);
    }
}
