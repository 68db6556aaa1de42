/*
 * Injects a MainViewModel with a dispatching injector whose only entry maps
 * CylavikApiWithCacheRepository to a subcomponent builder. Builder must be seeded with the view
 * model before build; initialize then sets up lazily cached providers for the HTTP client,
 * Retrofit, the login-free API, the executor service and the Bra. When such a repository is
 * injected through that injector, a fresh subcomponent builder is seeded and built. Its
 * injectRepository then copies the component's cached API, executor and Bra into the repository.
 * Those three objects are shared by all repositories injected through one component, while each
 * new component gets its own.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.DispatchingAndroidInjector_Factory;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel_MembersInjector;
import com.oblalor.android.network.retrofit.CylavikApi;
import com.oblalor.android.network.retrofit.CylavikApiRepository_MembersInjector;
import com.oblalor.android.network.retrofit.CylavikApiWithCacheRepository;
import com.oblalor.android.network.retrofit.CylavikApiWithCacheRepositorySubcomponent;
import com.oblalor.android.network.retrofit.CylavikApiWithCacheRepository_MembersInjector;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideLoginFreeApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideLoginFreeRetrofitFactory;
import com.cylavik.framework.core.base.ThreadModule_ProvideExecutorServiceFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for MainViewModel. It gives the view model a dispatching injector that can
 * build a subcomponent for CylavikApiWithCacheRepository.
 */
public final class DaggerMainViewModelComponent implements MainViewModelComponent {

    /**
     * Returns a new subcomponent builder on every get, so each repository injection gets its own
     * builder.
     */
    private Provider<CylavikApiWithCacheRepositorySubcomponent.Builder> subcomponentBuilderProvider;

    /**
     * This provider and the ones below are wrapped in DoubleCheck, which creates the value once on
     * the first get and reuses it for this component.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<CylavikApi> cylavikApiProvider;

    private Provider<ExecutorService> executorServiceProvider;

    private Provider<Bra> braProvider;

    /**
     * Entry point; callers use create(instance), or seedInstance followed by build.
     */
    public static MainViewModelComponent.Builder builder() {
        return new Builder();
    }

    private DaggerMainViewModelComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters: Retrofit is built from the client provider and the API from the Retrofit
     * provider, so each must exist before the next factory takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.subcomponentBuilderProvider = new Provider<CylavikApiWithCacheRepositorySubcomponent.Builder>() {
            @Override
            public CylavikApiWithCacheRepositorySubcomponent.Builder get() {
                return new CylavikApiWithCacheRepositorySubcomponentBuilder();
            }
        };
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create());
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProvideLoginFreeRetrofitFactory.create(
                                okHttpClientProvider));
        this.cylavikApiProvider = DoubleCheck.provider(RetrofitModule_ProvideLoginFreeApiFactory.create(retrofitProvider));
        this.executorServiceProvider = DoubleCheck.provider(ThreadModule_ProvideExecutorServiceFactory.create());
        this.braProvider = DoubleCheck.provider(MainBraModule_ProvideBraFactory.create());
    }

    @Override
    public void inject(MainViewModel instance) {
        injectMainViewModel(instance);
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
        // Only CylavikApiWithCacheRepository is in the map, so the injector can fill repositories of
        // that class alone.
        BaseViewModel_MembersInjector.injectRepositoryInjector(
                instance,
                DispatchingAndroidInjector_Factory.newInstance(
                        Collections.singletonMap(
                                CylavikApiWithCacheRepository.class,
                                subcomponentBuilderProvider)));
        // Called after the repository injector is set, so the view model already holds it when
        // this runs.
        BaseViewModel_MembersInjector.finishInjection(instance);
        return instance;
    }

    private final class CylavikApiWithCacheRepositorySubcomponentBuilder
            extends CylavikApiWithCacheRepositorySubcomponent.Builder {
        private CylavikApiWithCacheRepository repository;

        @Override
        public CylavikApiWithCacheRepositorySubcomponent build() {
            // seedInstance must come before build; otherwise this throws IllegalStateException.
            if (repository == null) {
                throw new IllegalStateException(CylavikApiWithCacheRepository.class.getCanonicalName() + " must be set");
            }
            return new CylavikApiWithCacheRepositorySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CylavikApiWithCacheRepository instance) {
            this.repository = Preconditions.checkNotNull(instance);
        }
    }

    private final class CylavikApiWithCacheRepositorySubcomponentImpl
            implements CylavikApiWithCacheRepositorySubcomponent {
        /**
         * The builder's repository is not read here; the repository is filled later through
         * inject.
         */
        private CylavikApiWithCacheRepositorySubcomponentImpl(CylavikApiWithCacheRepositorySubcomponentBuilder builder) {
        }

        @Override
        public void inject(CylavikApiWithCacheRepository repository) {
            injectRepository(repository);
        }

        private CylavikApiWithCacheRepository injectRepository(CylavikApiWithCacheRepository instance) {
            // Each get reads a cached provider, so every repository injected by this component
            // shares one API, one executor and one Bra.
            CylavikApiRepository_MembersInjector.injectMLoginFreeApi(instance, cylavikApiProvider.get());
            CylavikApiRepository_MembersInjector.injectMExecutorService(instance, executorServiceProvider.get());
            CylavikApiWithCacheRepository_MembersInjector.injectBra(instance, braProvider.get());
            return instance;
        }
    }

    private static final class Builder extends MainViewModelComponent.Builder {
        private MainViewModel model;

        @Override
        public MainViewModelComponent build() {
            // build fails unless seedInstance ran first, and seedInstance throws
            // NullPointerException on null.
            if (model == null) {
                throw new IllegalStateException(MainViewModel.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainViewModelComponent(this);
        }

        @Override
        public void seedInstance(MainViewModel instance) {
            this.model = Preconditions.checkNotNull(instance);
        }
    }
}
