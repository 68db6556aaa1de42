/*
 * Builds and holds the app's dependency graph as a Dagger component, then hands its parts to the
 * application object and, through it, to fragments and network repositories. `initialize` wires
 * six backend chains, each an OkHttpClient provider feeding a Retrofit provider feeding an API
 * provider. It also wires one shared executor and eight module APIs that reuse those Retrofit
 * providers, all wrapped in `DoubleCheck`, so each object is created once, on first use. `inject`
 * fills the application with dispatching injectors whose maps link fragment and repository classes
 * to providers of subcomponent builders. Each subcomponent's `inject` then reads the outer
 * component's cached providers, so every repository shares one executor and one API instance per
 * backend. Creation must run `builder()`, then `seedInstance`, then `build`, then `inject`;
 * `build` throws if the seed is missing, and the constructor is private.
 */
package com.cylavik.android.base;

import com.torsavex.galaxy.common.base.ApplicationExpand_MembersInjector;
import com.torsavex.galaxy.common.base.DispatchingAndroidInjector_Factory;
import com.torsavex.galaxy.common.mvvm.ExpandApplicationExpand_MembersInjector;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragmentSubcomponent;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment_MembersInjector;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragmentSubcomponent;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment_MembersInjector;
import com.torsavex.cylavik.mp.uc.ApiCloud;
import com.torsavex.cylavik.mp.uc.ApiJava;
import com.torsavex.cylavik.mp.uc.ApiWuxian;
import com.torsavex.cylavik.mp.uc.UcApiCloudBaseRepository;
import com.torsavex.cylavik.mp.uc.UcApiCloudBaseRepository_MembersInjector;
import com.torsavex.cylavik.mp.uc.UcApiCloudRepositorySubcomponent;
import com.torsavex.cylavik.mp.uc.UcApiCloudRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.mp.uc.UcApiJavaBaseRepository;
import com.torsavex.cylavik.mp.uc.UcApiJavaBaseRepository_MembersInjector;
import com.torsavex.cylavik.mp.uc.UcApiJavaRepositorySubcomponent;
import com.torsavex.cylavik.mp.uc.UcApiJavaRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.mp.uc.UcApiWuxianBaseRepository;
import com.torsavex.cylavik.mp.uc.UcApiWuxianBaseRepository_MembersInjector;
import com.torsavex.cylavik.mp.uc.UcApiWuxianRepositorySubcomponent;
import com.torsavex.cylavik.mp.uc.UcApiWuxianRetrofitModule_ProvideFactory;
import com.oblalor.android.base.BaseListComponentProvides_ProvideBaseListComponentFactory;
import com.oblalor.android.base.BaseUiComponentProvides_ProvideUiComponentFactory;
import com.oblalor.android.base.FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory;
import com.oblalor.android.network.retrofit.CylavikApi;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.CylavikApiRepository_MembersInjector;
import com.oblalor.android.network.retrofit.CylavikCloudApi;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.CylavikCloudRepositorySubcomponent;
import com.oblalor.android.network.retrofit.CylavikCloudRepository_MembersInjector;
import com.oblalor.android.network.retrofit.CylavikRepositorySubcomponent;
import com.oblalor.android.network.retrofit.GzImApi;
import com.oblalor.android.network.retrofit.GzImRepository;
import com.oblalor.android.network.retrofit.GzImRepositorySubcomponent;
import com.oblalor.android.network.retrofit.GzImRepository_MembersInjector;
import com.oblalor.android.network.retrofit.NewCylavikApi;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.network.retrofit.NewCylavikRepositorySubcomponent;
import com.oblalor.android.network.retrofit.NewCylavikRepository_MembersInjector;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientCylavikCloudFactory;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientGzImFactory;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientUserCenterFactory;
import com.oblalor.android.network.retrofit.OkHttpClientModule_ProvideOkHttpClientWuxianFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideCylavikCloudApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideCylavikCloudRetrofitFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideGzImApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideGzImRetrofitFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideLoginFreeApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideLoginFreeRetrofitFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideNewCylavikApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideNewCylavikRetrofitFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideUserCenterApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideUserCenterRetrofitFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideWuxianFreeApiFactory;
import com.oblalor.android.network.retrofit.RetrofitModule_ProvideWuxianRetrofitFactory;
import com.oblalor.android.network.retrofit.UserCenterApi;
import com.oblalor.android.network.retrofit.UserCenterRepository;
import com.oblalor.android.network.retrofit.UserCenterRepositorySubcomponent;
import com.oblalor.android.network.retrofit.UserCenterRepository_MembersInjector;
import com.oblalor.android.network.retrofit.WuxianFreeApi;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.oblalor.android.network.retrofit.WuxianFreeRepositorySubcomponent;
import com.oblalor.android.network.retrofit.WuxianFreeRepository_MembersInjector;
import com.cylavik.detail.DetailApiJavaBaseRepository;
import com.cylavik.detail.DetailApiJavaBaseRepository_MembersInjector;
import com.cylavik.detail.DetailApiJavaRepositorySubcomponent;
import com.cylavik.detail.DetailApiJavaRetrofitModule_ProvideFactory;
import com.cylavik.framework.core.base.ThreadModule_ProvideExecutorServiceFactory;
import com.cylavik.framework.service.banner.Api;
import com.cylavik.framework.service.banner.BannerApiBaseRepository;
import com.cylavik.framework.service.banner.BannerApiBaseRepository_MembersInjector;
import com.cylavik.framework.service.banner.BannerApiRepositorySubcomponent;
import com.cylavik.framework.service.banner.BannerApiRetrofitModule_ProvideFactory;
import com.cylavik.home.HomeApiBaseRepository;
import com.cylavik.home.HomeApiBaseRepository_MembersInjector;
import com.cylavik.home.HomeApiRepositorySubcomponent;
import com.cylavik.home.HomeApiRetrofitModule_ProvideFactory;
import com.cylavik.lbs.city.CityCloudApiBaseRepository;
import com.cylavik.lbs.city.CityCloudApiBaseRepository_MembersInjector;
import com.cylavik.lbs.city.CityCloudApiRepositorySubcomponent;
import com.cylavik.lbs.city.CityCloudApiRetrofitModule_ProvideFactory;
import com.cylavik.lbs.city.CloudApi;
import com.cylavik.mine.MineApiBaseRepository;
import com.cylavik.mine.MineApiBaseRepository_MembersInjector;
import com.cylavik.mine.MineApiRepositorySubcomponent;
import com.cylavik.mine.MineApiRetrofitModule_ProvideFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * app 级别的依赖注入
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * API provider for the login-free backend; although declared first, `initialize` assigns it
     * third, after the client and Retrofit providers it is built from.
     */
    private Provider<CylavikApi> loginFreeApiProvider;
    /**
     * OkHttpClient for the login-free chain; its Retrofit provider also feeds the user-center
     * ApiJava provider, so both APIs run on this client.
     */
    private Provider<OkHttpClient> loginFreeOkHttpClientProvider;
    private Provider<Retrofit> loginFreeRetrofitFactoryProvider;
    /**
     * The one executor given to every repository subcomponent below; being `DoubleCheck`-wrapped,
     * every `get()` after the first returns the object made by the first call, so all fourteen
     * repository types share it.
     */
    private Provider<ExecutorService> executorServiceProvider;
    /**
     * The nine fields from here through the GzIm Retrofit provider form three-provider chains
     * (client, Retrofit, API), one chain per backend, each assigned in `initialize` in that order.
     */
    private Provider<OkHttpClient> wuxianOkHttpClientProvider;
    private Provider<Retrofit> wuxianRetrofitProvider;
    private Provider<WuxianFreeApi> wuxianFreeApiProvider;
    private Provider<OkHttpClient> newCylavikOkHttpClientProvider;
    private Provider<Retrofit> newCylavikRetrofitProvider;
    private Provider<NewCylavikApi> newCylavikApiProvider;
    private Provider<CylavikCloudApi> cylavikCloudApiProvider;
    private Provider<OkHttpClient> cylavikCloudOkHttpClientProvider;
    private Provider<Retrofit> cylavikCloudRetrofitProvider;
    private Provider<UserCenterApi> userCenterApiProvider;
    private Provider<OkHttpClient> userCenterOkHttpClientProvider;
    private Provider<Retrofit> userCenterRetrofitProvider;
    private Provider<GzImApi> gzImApiProvider;
    private Provider<OkHttpClient> gzImOkHttpClientProvider;
    private Provider<Retrofit> gzImRetrofitProvider;
    /**
     * The eight module-level API providers from here down own no client or Retrofit of their own.
     * Each is built from one backend's Retrofit provider, so it shares that backend's single
     * cached Retrofit object.
     */
    private Provider<ApiJava> userCenterJavaApiProvider;
    private Provider<ApiCloud> userCenterCloudApiProvider;
    private Provider<ApiWuxian> userCenterWuxianApiProvider;
    private Provider<Api> bannerApiProvider;
    private Provider<CloudApi> cityCloudApiProvider;
    /**
     * Written fully qualified because the simple names `ApiJava` and `Api` are already taken by
     * imported types from other packages.
     */
    private Provider<com.cylavik.detail.ApiJava> detailApiProvider;
    private Provider<com.cylavik.home.Api> homeApiProvider;
    private Provider<com.cylavik.mine.Api> mineApiProvider;
    /**
     * Builder providers for the two fragment types and fourteen repository types. These are not
     * cached: every `get()` makes a new builder, so each injected object gets its own
     * subcomponent.
     */
    private Provider<BaseUiFragmentSubcomponent.Builder> baseUiFragmentSubcomponentBuilderProvider;
    private Provider<BaseListFragmentSubcomponent.Builder> baseListFragmentSubcomponentBuilderProvider;
    private Provider<CylavikRepositorySubcomponent.Builder> cylavikRepositorySubcomponentBuilderProvider;
    private Provider<WuxianFreeRepositorySubcomponent.Builder> wuxianFreeRepositorySubcomponentBuilderProvider;
    private Provider<NewCylavikRepositorySubcomponent.Builder> newCylavikRepositorySubcomponentBuilderProvider;
    private Provider<CylavikCloudRepositorySubcomponent.Builder> cylavikCloudRepositorySubcomponentBuilderProvider;
    private Provider<UserCenterRepositorySubcomponent.Builder> userCenterRepositorySubcomponentBuilderProvider;
    private Provider<GzImRepositorySubcomponent.Builder> gzImRepositorySubcomponentBuilderProvider;
    private Provider<UcApiJavaRepositorySubcomponent.Builder> ucApiJavaRepositorySubcomponentBuilderProvider;
    private Provider<UcApiCloudRepositorySubcomponent.Builder> ucApiCloudRepositorySubcomponentBuilderProvider;
    private Provider<UcApiWuxianRepositorySubcomponent.Builder> ucApiWuxianRepositorySubcomponentBuilderProvider;
    private Provider<BannerApiRepositorySubcomponent.Builder> bannerApiRepositorySubcomponentBuilderProvider;
    private Provider<CityCloudApiRepositorySubcomponent.Builder> cityCloudApiRepositorySubcomponentBuilderProvider;
    private Provider<DetailApiJavaRepositorySubcomponent.Builder> detailApiJavaRepositorySubcomponentBuilderProvider;
    private Provider<HomeApiRepositorySubcomponent.Builder> homeApiRepositorySubcomponentBuilderProvider;
    private Provider<MineApiRepositorySubcomponent.Builder> mineApiRepositorySubcomponentBuilderProvider;

    /**
     * Private, so the only way in is `Builder.build`, which has already checked that a seed
     * instance was set.
     */
    private DaggerAppComponent(Builder builder) {
        // Every provider field is null until this call finishes; the injection methods and all
        // inner subcomponents read those fields, so nothing may use this object before the
        // constructor returns.
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder; each component built from it gets its own set of
     * cached clients, Retrofit objects, APIs and executor, shared with no other component.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.loginFreeOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create());
        this.loginFreeRetrofitFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideLoginFreeRetrofitFactory.create(loginFreeOkHttpClientProvider));
        // Nothing is built here, only wired: the first `loginFreeApiProvider.get()` calls the
        // Retrofit provider, which calls the client provider, and each result is then cached by
        // its `DoubleCheck` for later calls.
        this.loginFreeApiProvider = DoubleCheck.provider(RetrofitModule_ProvideLoginFreeApiFactory.create(loginFreeRetrofitFactoryProvider));
        // The executor provider takes no input, so its position only matters for readability; it
        // must still be set before any repository is injected.
        this.executorServiceProvider = DoubleCheck.provider(ThreadModule_ProvideExecutorServiceFactory.create());
        this.wuxianOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientWuxianFactory.create());
        this.wuxianRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideWuxianRetrofitFactory.create(wuxianOkHttpClientProvider));
        this.wuxianFreeApiProvider = DoubleCheck.provider(RetrofitModule_ProvideWuxianFreeApiFactory.create(wuxianRetrofitProvider));
        // The NewCylavik, CylavikCloud, UserCenter and GzIm chains follow the same three-step
        // order as the login-free and Wuxian chains above: client, then Retrofit from that client,
        // then API from that Retrofit.
        this.newCylavikOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory.create());
        this.newCylavikRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideNewCylavikRetrofitFactory.create(newCylavikOkHttpClientProvider));
        this.newCylavikApiProvider = DoubleCheck.provider(RetrofitModule_ProvideNewCylavikApiFactory.create(newCylavikRetrofitProvider));
        this.cylavikCloudOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientCylavikCloudFactory.create());
        this.cylavikCloudRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideCylavikCloudRetrofitFactory.create(cylavikCloudOkHttpClientProvider));
        this.cylavikCloudApiProvider = DoubleCheck.provider(RetrofitModule_ProvideCylavikCloudApiFactory.create(cylavikCloudRetrofitProvider));
        this.userCenterOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientUserCenterFactory.create());
        this.userCenterRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideUserCenterRetrofitFactory.create(userCenterOkHttpClientProvider));
        this.userCenterApiProvider = DoubleCheck.provider(RetrofitModule_ProvideUserCenterApiFactory.create(userCenterRetrofitProvider));
        this.gzImOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientGzImFactory.create());
        this.gzImRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideGzImRetrofitFactory.create(gzImOkHttpClientProvider));
        this.gzImApiProvider = DoubleCheck.provider(RetrofitModule_ProvideGzImApiFactory.create(gzImRetrofitProvider));
        // The user-center ApiJava is created from the login-free Retrofit provider, so it shares
        // that Retrofit object, and thus its client, with `loginFreeApiProvider`.
        this.userCenterJavaApiProvider = DoubleCheck.provider(UcApiJavaRetrofitModule_ProvideFactory.create(loginFreeRetrofitFactoryProvider));
        // The banner, city, detail, home and mine APIs below and this one all reuse the single
        // CylavikCloud Retrofit instance.
        this.userCenterCloudApiProvider = DoubleCheck.provider(UcApiCloudRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        // The user-center Wuxian API reuses `wuxianRetrofitProvider`, the same cached Retrofit
        // behind `wuxianFreeApiProvider`; a change to the Wuxian client reaches both APIs.
        this.userCenterWuxianApiProvider = DoubleCheck.provider(UcApiWuxianRetrofitModule_ProvideFactory.create(wuxianRetrofitProvider));
        this.bannerApiProvider = DoubleCheck.provider(BannerApiRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        this.cityCloudApiProvider = DoubleCheck.provider(CityCloudApiRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        this.detailApiProvider = DoubleCheck.provider(DetailApiJavaRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        this.homeApiProvider = DoubleCheck.provider(HomeApiRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        this.mineApiProvider = DoubleCheck.provider(MineApiRetrofitModule_ProvideFactory.create(cylavikCloudRetrofitProvider));
        // Each anonymous provider returns a fresh builder on every `get()`. These are non-static
        // inner classes, so the builders and the subcomponents they build can read this
        // component's provider fields directly.
        this.baseUiFragmentSubcomponentBuilderProvider = new Provider<BaseUiFragmentSubcomponent.Builder>() {
            @Override
            public BaseUiFragmentSubcomponent.Builder get() {
                return new BaseUiFragmentSubcomponentBuilder();
            }
        };
        this.baseListFragmentSubcomponentBuilderProvider = new Provider<BaseListFragmentSubcomponent.Builder>() {
            @Override
            public BaseListFragmentSubcomponent.Builder get() {
                return new BaseListFragmentSubcomponentBuilder();
            }
        };
        // The fourteen repository builder providers follow; each is keyed by its repository class
        // in the map built in `injectHaocheApplicationExpand`, so adding a repository type means
        // adding both a provider here and a map entry there.
        this.cylavikRepositorySubcomponentBuilderProvider = new Provider<CylavikRepositorySubcomponent.Builder>() {
            @Override
            public CylavikRepositorySubcomponent.Builder get() {
                return new CylavikRepositorySubcomponentBuilder();
            }
        };
        this.wuxianFreeRepositorySubcomponentBuilderProvider = new Provider<WuxianFreeRepositorySubcomponent.Builder>() {
            @Override
            public WuxianFreeRepositorySubcomponent.Builder get() {
                return new WuxianFreeRepositorySubcomponentBuilder();
            }
        };
        this.newCylavikRepositorySubcomponentBuilderProvider = new Provider<NewCylavikRepositorySubcomponent.Builder>() {
            @Override
            public NewCylavikRepositorySubcomponent.Builder get() {
                return new NewCylavikRepositorySubcomponentBuilder();
            }
        };
        this.cylavikCloudRepositorySubcomponentBuilderProvider = new Provider<CylavikCloudRepositorySubcomponent.Builder>() {
            @Override
            public CylavikCloudRepositorySubcomponent.Builder get() {
                return new CylavikCloudRepositorySubcomponentBuilder();
            }
        };
        this.userCenterRepositorySubcomponentBuilderProvider = new Provider<UserCenterRepositorySubcomponent.Builder>() {
            @Override
            public UserCenterRepositorySubcomponent.Builder get() {
                return new UserCenterRepositorySubcomponentBuilder();
            }
        };
        this.gzImRepositorySubcomponentBuilderProvider = new Provider<GzImRepositorySubcomponent.Builder>() {
            @Override
            public GzImRepositorySubcomponent.Builder get() {
                return new GzImRepositorySubcomponentBuilder();
            }
        };
        this.ucApiJavaRepositorySubcomponentBuilderProvider = new Provider<UcApiJavaRepositorySubcomponent.Builder>() {
            @Override
            public UcApiJavaRepositorySubcomponent.Builder get() {
                return new UcApiJavaRepositorySubcomponentBuilder();
            }
        };
        this.ucApiCloudRepositorySubcomponentBuilderProvider = new Provider<UcApiCloudRepositorySubcomponent.Builder>() {
            @Override
            public UcApiCloudRepositorySubcomponent.Builder get() {
                return new UcApiCloudRepositorySubcomponentBuilder();
            }
        };
        this.ucApiWuxianRepositorySubcomponentBuilderProvider = new Provider<UcApiWuxianRepositorySubcomponent.Builder>() {
            @Override
            public UcApiWuxianRepositorySubcomponent.Builder get() {
                return new UcApiWuxianRepositorySubcomponentBuilder();
            }
        };
        this.bannerApiRepositorySubcomponentBuilderProvider = new Provider<BannerApiRepositorySubcomponent.Builder>() {
            @Override
            public BannerApiRepositorySubcomponent.Builder get() {
                return new BannerApiRepositorySubcomponentBuilder();
            }
        };
        this.cityCloudApiRepositorySubcomponentBuilderProvider = new Provider<CityCloudApiRepositorySubcomponent.Builder>() {
            @Override
            public CityCloudApiRepositorySubcomponent.Builder get() {
                return new CityCloudApiRepositorySubcomponentBuilder();
            }
        };
        this.detailApiJavaRepositorySubcomponentBuilderProvider = new Provider<DetailApiJavaRepositorySubcomponent.Builder>() {
            @Override
            public DetailApiJavaRepositorySubcomponent.Builder get() {
                return new DetailApiJavaRepositorySubcomponentBuilder();
            }
        };
        this.homeApiRepositorySubcomponentBuilderProvider = new Provider<HomeApiRepositorySubcomponent.Builder>() {
            @Override
            public HomeApiRepositorySubcomponent.Builder get() {
                return new HomeApiRepositorySubcomponentBuilder();
            }
        };
        this.mineApiRepositorySubcomponentBuilderProvider = new Provider<MineApiRepositorySubcomponent.Builder>() {
            @Override
            public MineApiRepositorySubcomponent.Builder get() {
                return new MineApiRepositorySubcomponentBuilder();
            }
        };
    }

    /**
     * Callers must call this after `build()` and pass the application object; it only delegates to
     * the private member-injection method.
     */
    @Override
    public void inject(HaocheApplicationExpand application) {
        // The returned instance is dropped here; the member-injection method returns it only so it
        // could be chained.
        injectHaocheApplicationExpand(application);
    }

    private HaocheApplicationExpand injectHaocheApplicationExpand(HaocheApplicationExpand instance) {
        // The activity, fragment, service, broadcast-receiver and content-provider injectors at
        // this level are all built from empty maps, so no class is registered with any of these
        // five.
        ApplicationExpand_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        ApplicationExpand_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        ApplicationExpand_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        ApplicationExpand_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        ApplicationExpand_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        // Runs after the five base injectors are set and before the extended fields below are
        // filled.
        ApplicationExpand_MembersInjector.invokeMarkInjected(instance);
        // These three fields receive the objects returned by each factory's `create()`, while the
        // fragment subcomponent below asks the UI and lifecycle factories for values through their
        // static getters instead.
        ExpandApplicationExpand_MembersInjector.setMUiComponent(instance, BaseUiComponentProvides_ProvideUiComponentFactory.create());
        ExpandApplicationExpand_MembersInjector.setMFragmentLifecycleCallbacks(instance, FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory.create());
        ExpandApplicationExpand_MembersInjector.setMBaseListListComponent(instance, BaseListComponentProvides_ProvideBaseListComponentFactory.create());
        // A fragment is injected by the nearest of its classes registered here: a list page also
        // gets its list component.
        ExpandApplicationExpand_MembersInjector.setMFragmentInjector(instance, DispatchingAndroidInjector_Factory.newInstance((Map) MapBuilder.newMapBuilder(2).put(BaseUiFragment.class, baseUiFragmentSubcomponentBuilderProvider).put(BaseListFragment.class, baseListFragmentSubcomponentBuilderProvider).build()));
        // Links all fourteen repository classes to their builder providers; the map is sized 14 to
        // match. The raw `Map` cast is needed because the value types differ per entry, and each
        // provider field used here must already be assigned by `initialize`.
        ExpandApplicationExpand_MembersInjector.setMAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance((Map) MapBuilder.newMapBuilder(14).put(CylavikApiRepository.class, cylavikRepositorySubcomponentBuilderProvider).put(WuxianFreeRepository.class, wuxianFreeRepositorySubcomponentBuilderProvider).put(NewCylavikRepository.class, newCylavikRepositorySubcomponentBuilderProvider).put(CylavikCloudRepository.class, cylavikCloudRepositorySubcomponentBuilderProvider).put(UserCenterRepository.class, userCenterRepositorySubcomponentBuilderProvider).put(GzImRepository.class, gzImRepositorySubcomponentBuilderProvider).put(UcApiJavaBaseRepository.class, ucApiJavaRepositorySubcomponentBuilderProvider).put(UcApiCloudBaseRepository.class, ucApiCloudRepositorySubcomponentBuilderProvider).put(UcApiWuxianBaseRepository.class, ucApiWuxianRepositorySubcomponentBuilderProvider).put(BannerApiBaseRepository.class, bannerApiRepositorySubcomponentBuilderProvider).put(CityCloudApiBaseRepository.class, cityCloudApiRepositorySubcomponentBuilderProvider).put(DetailApiJavaBaseRepository.class, detailApiJavaRepositorySubcomponentBuilderProvider).put(HomeApiBaseRepository.class, homeApiRepositorySubcomponentBuilderProvider).put(MineApiBaseRepository.class, mineApiRepositorySubcomponentBuilderProvider).build()));
        // The service injector at this extended level is likewise built from an empty map.
        ExpandApplicationExpand_MembersInjector.setMServiceInjector(instance, DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap()));
        // Returning the same instance lets callers chain the call; nothing here replaces or copies
        // it.
        return instance;
    }

    /**
     * Callers must call `seedInstance` before `build`; the seed is kept only so that `build` can
     * check it is present.
     */
    private static final class Builder extends AppComponent.Builder {
        /**
         * Stays null until `seedInstance` is called, and that null is what makes `build` fail.
         */
        private HaocheApplicationExpand seedInstance;

        @Override
        public AppComponent build() {
            // Guards the call order: calling `build()` before `seedInstance` throws
            // `IllegalStateException`, whose message names the missing type by its canonical class
            // name.
            if (seedInstance == null) {
                throw new IllegalStateException(HaocheApplicationExpand.class.getCanonicalName() + " must be set");
            }
            // Passing `this` lets the constructor run `initialize` with this builder, which
            // happens at once, before `build` returns.
            return new DaggerAppComponent(this);
        }

        @Override
        public void seedInstance(HaocheApplicationExpand instance) {
            // `Preconditions.checkNotNull` throws `NullPointerException` for a null argument, so a
            // null seed fails here rather than later in `build`.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fragment builder with the same seed-then-build order as the application builder; one
     * instance is made per `get()` of its provider.
     */
    private final class BaseUiFragmentSubcomponentBuilder extends BaseUiFragmentSubcomponent.Builder {
        private BaseUiFragment seedInstance;

        @Override
        public void seedInstance(BaseUiFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BaseUiFragmentSubcomponent build() {
            // Same guard as every builder in this component: building without a seed throws
            // `IllegalStateException` naming the fragment class.
            if (seedInstance == null) {
                throw new IllegalStateException(BaseUiFragment.class.getCanonicalName() + " must be set");
            }
            return new BaseUiFragmentSubcomponentImpl(this);
        }
    }

    private final class BaseUiFragmentSubcomponentImpl implements BaseUiFragmentSubcomponent {
        /**
         * Ignores the builder it is given; the subcomponent keeps no state, and all it injects
         * comes from static factory getters.
         */
        private BaseUiFragmentSubcomponentImpl(BaseUiFragmentSubcomponentBuilder builder) { }

        @Override
        public void inject(BaseUiFragment fragment) {
            injectBaseUiFragment(fragment);
        }

        private BaseUiFragment injectBaseUiFragment(BaseUiFragment instance) {
            // If `getUiComponent()` returns null, `checkNotNull` throws `NullPointerException`
            // with the given message instead of storing null in the fragment.
            BaseUiFragment_MembersInjector.injectUiComponent(instance, Preconditions.checkNotNull(BaseUiComponentProvides_ProvideUiComponentFactory.getUiComponent(), "Cannot return null from a non-@Nullable @Provides method"));
            // Runs after the UI component is set; the lifecycle-callbacks value gets the same null
            // check and throws the same way on null.
            BaseUiFragment_MembersInjector.injectLifecycleCallbacks(instance, Preconditions.checkNotNull(FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory.getFragmentLifecycleCallbacks(), "Cannot return null from a non-@Nullable @Provides method"));
            return instance;
        }
    }

    /**
     * List-fragment counterpart of the UI-fragment builder, with the same seed check in `build`.
     */
    private final class BaseListFragmentSubcomponentBuilder extends BaseListFragmentSubcomponent.Builder {
        private BaseListFragment seedInstance;

        @Override
        public void seedInstance(BaseListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BaseListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BaseListFragment.class.getCanonicalName() + " must be set");
            }
            return new BaseListFragmentSubcomponentImpl(this);
        }
    }

    private final class BaseListFragmentSubcomponentImpl implements BaseListFragmentSubcomponent {
        private BaseListFragmentSubcomponentImpl(BaseListFragmentSubcomponentBuilder builder) { }

        @Override
        public void inject(BaseListFragment fragment) {
            // Builds a new members injector on every call from three factory `create()` results,
            // then injects the fragment at once. Unlike the UI-fragment path, no values are
            // null-checked in this method.
            BaseListFragment_MembersInjector.create(BaseUiComponentProvides_ProvideUiComponentFactory.create(),
                    FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory.create(),
                    BaseListComponentProvides_ProvideBaseListComponentFactory.create()).injectMembers(fragment);
        }
    }

    /**
     * Builder for the repository keyed by `CylavikApiRepository` in the Android injector map; it
     * follows the same seed-then-build rule.
     */
    private final class CylavikRepositorySubcomponentBuilder extends CylavikRepositorySubcomponent.Builder {
        private CylavikApiRepository seedInstance;

        @Override
        public void seedInstance(CylavikApiRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CylavikRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CylavikApiRepository.class.getCanonicalName() + " must be set");
            }
            return new CylavikRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Holds no fields of its own: as an inner class it reads the login-free API and executor
     * providers of the enclosing component at injection time.
     */
    private final class CylavikRepositorySubcomponentImpl implements CylavikRepositorySubcomponent {
        private CylavikRepositorySubcomponentImpl(CylavikRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(CylavikApiRepository repository) {
            injectCylavikApiRepository(repository);
        }

        /**
         * Injects the login-free API and the shared executor; both come from cached providers, so
         * every CylavikApiRepository receives the same instances.
         */
        private CylavikApiRepository injectCylavikApiRepository(CylavikApiRepository instance) {
            CylavikApiRepository_MembersInjector.injectMLoginFreeApi(instance, loginFreeApiProvider.get());
            CylavikApiRepository_MembersInjector.injectMExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the Wuxian free repository; the seed must be set before `build` or
     * `IllegalStateException` is thrown.
     */
    private final class WuxianFreeRepositorySubcomponentBuilder extends WuxianFreeRepositorySubcomponent.Builder {
        private WuxianFreeRepository seedInstance;

        @Override
        public void seedInstance(WuxianFreeRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public WuxianFreeRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WuxianFreeRepository.class.getCanonicalName() + " must be set");
            }
            return new WuxianFreeRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent that reads the outer component's Wuxian API and executor providers.
     */
    private final class WuxianFreeRepositorySubcomponentImpl implements WuxianFreeRepositorySubcomponent {
        private WuxianFreeRepositorySubcomponentImpl(WuxianFreeRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(WuxianFreeRepository repository) {
            injectWuxianFreeRepository(repository);
        }

        private WuxianFreeRepository injectWuxianFreeRepository(WuxianFreeRepository instance) {
            // The API comes from the Wuxian Retrofit, the same one behind the user-center Wuxian
            // API, so both repositories share the one cached Wuxian client.
            WuxianFreeRepository_MembersInjector.injectApi(instance, wuxianFreeApiProvider.get());
            WuxianFreeRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the NewCylavik repository; the same seed-then-build rule applies.
     */
    private final class NewCylavikRepositorySubcomponentBuilder extends NewCylavikRepositorySubcomponent.Builder {
        private NewCylavikRepository seedInstance;

        @Override
        public void seedInstance(NewCylavikRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public NewCylavikRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(NewCylavikRepository.class.getCanonicalName() + " must be set");
            }
            return new NewCylavikRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless; reads the NewCylavik API provider, whose chain has its own client and Retrofit
     * that no other API here uses.
     */
    private final class NewCylavikRepositorySubcomponentImpl implements NewCylavikRepositorySubcomponent {
        private NewCylavikRepositorySubcomponentImpl(NewCylavikRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(NewCylavikRepository repository) {
            injectNewCylavikRepository(repository);
        }

        /**
         * Injects the NewCylavik API and the shared executor.
         */
        private NewCylavikRepository injectNewCylavikRepository(NewCylavikRepository instance) {
            NewCylavikRepository_MembersInjector.injectApi(instance, newCylavikApiProvider.get());
            NewCylavikRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the CylavikCloud repository.
     */
    private final class CylavikCloudRepositorySubcomponentBuilder extends CylavikCloudRepositorySubcomponent.Builder {
        private CylavikCloudRepository seedInstance;

        @Override
        public void seedInstance(CylavikCloudRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CylavikCloudRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CylavikCloudRepository.class.getCanonicalName() + " must be set");
            }
            return new CylavikCloudRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the CylavikCloud repository.
     */
    private final class CylavikCloudRepositorySubcomponentImpl implements CylavikCloudRepositorySubcomponent {
        private CylavikCloudRepositorySubcomponentImpl(CylavikCloudRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(CylavikCloudRepository repository) {
            injectCylavikCloudRepository(repository);
        }

        /**
         * Injects the CylavikCloud API and the shared executor.
         */
        private CylavikCloudRepository injectCylavikCloudRepository(CylavikCloudRepository instance) {
            // This API is built from the same cached CylavikCloud Retrofit that also backs the
            // banner, city, detail, home, mine and user-center cloud APIs.
            CylavikCloudRepository_MembersInjector.injectMCylavikCloudApi(instance, cylavikCloudApiProvider.get());
            CylavikCloudRepository_MembersInjector.injectMExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the user-center repository.
     */
    private final class UserCenterRepositorySubcomponentBuilder extends UserCenterRepositorySubcomponent.Builder {
        private UserCenterRepository seedInstance;

        @Override
        public void seedInstance(UserCenterRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UserCenterRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UserCenterRepository.class.getCanonicalName() + " must be set");
            }
            return new UserCenterRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent whose inject fills the two user-center repository fields.
     */
    private final class UserCenterRepositorySubcomponentImpl implements UserCenterRepositorySubcomponent {
        private UserCenterRepositorySubcomponentImpl(UserCenterRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(UserCenterRepository repository) {
            injectUserCenterRepository(repository);
        }

        private UserCenterRepository injectUserCenterRepository(UserCenterRepository instance) {
            // Uses the user-center chain's own API, not the user-center ApiJava, which is built
            // from the login-free Retrofit instead.
            UserCenterRepository_MembersInjector.injectApi(instance, userCenterApiProvider.get());
            UserCenterRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the GzIm repository.
     */
    private final class GzImRepositorySubcomponentBuilder extends GzImRepositorySubcomponent.Builder {
        private GzImRepository seedInstance;

        @Override
        public void seedInstance(GzImRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public GzImRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(GzImRepository.class.getCanonicalName() + " must be set");
            }
            return new GzImRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the GzIm repository.
     */
    private final class GzImRepositorySubcomponentImpl implements GzImRepositorySubcomponent {
        private GzImRepositorySubcomponentImpl(GzImRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(GzImRepository repository) {
            injectGzImRepository(repository);
        }

        private GzImRepository injectGzImRepository(GzImRepository instance) {
            // The GzIm API comes from its own client and Retrofit chain, so settings for that
            // client reach only this repository.
            GzImRepository_MembersInjector.injectApi(instance, gzImApiProvider.get());
            GzImRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the user-center Java base repository.
     */
    private final class UcApiJavaRepositorySubcomponentBuilder extends UcApiJavaRepositorySubcomponent.Builder {
        private UcApiJavaBaseRepository seedInstance;

        @Override
        public void seedInstance(UcApiJavaBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UcApiJavaRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UcApiJavaBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new UcApiJavaRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent; its inject runs through the login-free Retrofit chain.
     */
    private final class UcApiJavaRepositorySubcomponentImpl implements UcApiJavaRepositorySubcomponent {
        private UcApiJavaRepositorySubcomponentImpl(UcApiJavaRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(UcApiJavaBaseRepository repository) {
            injectUcApiJavaBaseRepository(repository);
        }

        private UcApiJavaBaseRepository injectUcApiJavaBaseRepository(UcApiJavaBaseRepository instance) {
            // `userCenterJavaApiProvider` is built from the login-free Retrofit, so this
            // repository and `CylavikApiRepository` share one Retrofit object.
            UcApiJavaBaseRepository_MembersInjector.injectApiJava(instance, userCenterJavaApiProvider.get());
            UcApiJavaBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the user-center cloud base repository.
     */
    private final class UcApiCloudRepositorySubcomponentBuilder extends UcApiCloudRepositorySubcomponent.Builder {
        private UcApiCloudBaseRepository seedInstance;

        @Override
        public void seedInstance(UcApiCloudBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UcApiCloudRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UcApiCloudBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new UcApiCloudRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the user-center cloud base repository.
     */
    private final class UcApiCloudRepositorySubcomponentImpl implements UcApiCloudRepositorySubcomponent {
        private UcApiCloudRepositorySubcomponentImpl(UcApiCloudRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(UcApiCloudBaseRepository repository) {
            injectUcApiCloudBaseRepository(repository);
        }

        /**
         * Gets an ApiCloud backed by the CylavikCloud Retrofit, plus the shared executor.
         */
        private UcApiCloudBaseRepository injectUcApiCloudBaseRepository(UcApiCloudBaseRepository instance) {
            UcApiCloudBaseRepository_MembersInjector.injectApiCloud(instance, userCenterCloudApiProvider.get());
            UcApiCloudBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the user-center Wuxian base repository.
     */
    private final class UcApiWuxianRepositorySubcomponentBuilder extends UcApiWuxianRepositorySubcomponent.Builder {
        private UcApiWuxianBaseRepository seedInstance;

        @Override
        public void seedInstance(UcApiWuxianBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public UcApiWuxianRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(UcApiWuxianBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new UcApiWuxianRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the user-center Wuxian base repository.
     */
    private final class UcApiWuxianRepositorySubcomponentImpl implements UcApiWuxianRepositorySubcomponent {
        private UcApiWuxianRepositorySubcomponentImpl(UcApiWuxianRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(UcApiWuxianBaseRepository repository) {
            injectUcApiWuxianBaseRepository(repository);
        }

        private UcApiWuxianBaseRepository injectUcApiWuxianBaseRepository(UcApiWuxianBaseRepository instance) {
            // Shares the cached Wuxian Retrofit with `WuxianFreeRepository`; only the API
            // interface differs.
            UcApiWuxianBaseRepository_MembersInjector.injectApiWuxian(instance, userCenterWuxianApiProvider.get());
            UcApiWuxianBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the banner base repository.
     */
    private final class BannerApiRepositorySubcomponentBuilder extends BannerApiRepositorySubcomponent.Builder {
        private BannerApiBaseRepository seedInstance;

        @Override
        public void seedInstance(BannerApiBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BannerApiRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BannerApiBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new BannerApiRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the banner base repository.
     */
    private final class BannerApiRepositorySubcomponentImpl implements BannerApiRepositorySubcomponent {
        private BannerApiRepositorySubcomponentImpl(BannerApiRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(BannerApiBaseRepository repository) {
            injectBannerApiBaseRepository(repository);
        }

        /**
         * Banner API from the shared CylavikCloud Retrofit, plus the shared executor.
         */
        private BannerApiBaseRepository injectBannerApiBaseRepository(BannerApiBaseRepository instance) {
            BannerApiBaseRepository_MembersInjector.injectApi(instance, bannerApiProvider.get());
            BannerApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the city cloud base repository.
     */
    private final class CityCloudApiRepositorySubcomponentBuilder extends CityCloudApiRepositorySubcomponent.Builder {
        private CityCloudApiBaseRepository seedInstance;

        @Override
        public void seedInstance(CityCloudApiBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CityCloudApiRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CityCloudApiBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new CityCloudApiRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the city cloud base repository.
     */
    private final class CityCloudApiRepositorySubcomponentImpl implements CityCloudApiRepositorySubcomponent {
        private CityCloudApiRepositorySubcomponentImpl(CityCloudApiRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(CityCloudApiBaseRepository repository) {
            injectCityCloudApiBaseRepository(repository);
        }

        /**
         * City cloud API from the shared CylavikCloud Retrofit, plus the shared executor.
         */
        private CityCloudApiBaseRepository injectCityCloudApiBaseRepository(CityCloudApiBaseRepository instance) {
            CityCloudApiBaseRepository_MembersInjector.injectCloudApi(instance, cityCloudApiProvider.get());
            CityCloudApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the detail Java base repository.
     */
    private final class DetailApiJavaRepositorySubcomponentBuilder extends DetailApiJavaRepositorySubcomponent.Builder {
        private DetailApiJavaBaseRepository seedInstance;

        @Override
        public void seedInstance(DetailApiJavaBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DetailApiJavaRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DetailApiJavaBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new DetailApiJavaRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the detail Java base repository.
     */
    private final class DetailApiJavaRepositorySubcomponentImpl implements DetailApiJavaRepositorySubcomponent {
        private DetailApiJavaRepositorySubcomponentImpl(DetailApiJavaRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(DetailApiJavaBaseRepository repository) {
            injectDetailApiJavaBaseRepository(repository);
        }

        /**
         * Detail ApiJava from the CylavikCloud Retrofit, not the login-free one used for the
         * user-center ApiJava.
         */
        private DetailApiJavaBaseRepository injectDetailApiJavaBaseRepository(DetailApiJavaBaseRepository instance) {
            DetailApiJavaBaseRepository_MembersInjector.injectApi(instance, detailApiProvider.get());
            DetailApiJavaBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the home base repository.
     */
    private final class HomeApiRepositorySubcomponentBuilder extends HomeApiRepositorySubcomponent.Builder {
        private HomeApiBaseRepository seedInstance;

        @Override
        public void seedInstance(HomeApiBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public HomeApiRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(HomeApiBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new HomeApiRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the home base repository.
     */
    private final class HomeApiRepositorySubcomponentImpl implements HomeApiRepositorySubcomponent {
        private HomeApiRepositorySubcomponentImpl(HomeApiRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(HomeApiBaseRepository repository) {
            injectHomeApiBaseRepository(repository);
        }

        /**
         * Home API from the shared CylavikCloud Retrofit, plus the shared executor.
         */
        private HomeApiBaseRepository injectHomeApiBaseRepository(HomeApiBaseRepository instance) {
            HomeApiBaseRepository_MembersInjector.injectApi(instance, homeApiProvider.get());
            HomeApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the mine base repository, the last of the fourteen types registered in the
     * Android injector map.
     */
    private final class MineApiRepositorySubcomponentBuilder extends MineApiRepositorySubcomponent.Builder {
        private MineApiBaseRepository seedInstance;

        @Override
        public void seedInstance(MineApiBaseRepository instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MineApiRepositorySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MineApiBaseRepository.class.getCanonicalName() + " must be set");
            }
            return new MineApiRepositorySubcomponentImpl(this);
        }
    }

    /**
     * Stateless subcomponent for the mine base repository; like all the others, it reads the
     * enclosing component's cached providers.
     */
    private final class MineApiRepositorySubcomponentImpl implements MineApiRepositorySubcomponent {
        private MineApiRepositorySubcomponentImpl(MineApiRepositorySubcomponentBuilder builder) { }

        @Override
        public void inject(MineApiBaseRepository repository) {
            injectMineApiBaseRepository(repository);
        }

        /**
         * Mine API from the shared CylavikCloud Retrofit, plus the shared executor.
         */
        private MineApiBaseRepository injectMineApiBaseRepository(MineApiBaseRepository instance) {
            MineApiBaseRepository_MembersInjector.injectApi(instance, mineApiProvider.get());
            MineApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
            return instance;
        }
    }
}
