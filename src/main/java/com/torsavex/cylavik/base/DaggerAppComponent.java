/*
 * Wires an application object and its network repositories together through a graph of memoized
 * providers. Construction runs two setup steps. The first creates per-repository builder providers
 * and then chains each OkHttpClient provider into a Retrofit provider, and each Retrofit provider
 * into one or more service API providers; all of these are lazily created and cached on first
 * get(). Injecting the application hands it dispatching injectors, and among them the repository
 * injector maps each repository class to a provider of a fresh subcomponent builder. A built
 * subcomponent fills its repository with the cached API object and the shared ExecutorService, so
 * an endpoint's client, Retrofit and API are created only when the first repository needing them
 * is injected.
 */
package com.torsavex.cylavik.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.torsavex.awesome.common.base.ApplicationExpand_MembersInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector_Factory;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.ExpandApplicationExpand_MembersInjector;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.beetle.mp.bsl.abtest.AbtestApiBaseRepository;
import com.torsavex.beetle.mp.bsl.abtest.AbtestApiBaseRepository_MembersInjector;
import com.torsavex.beetle.mp.bsl.abtest.AbtestApiRepositorySubcomponent;
import com.torsavex.beetle.mp.bsl.abtest.AbtestApiRetrofitModule_ProvideFactory;
import com.torsavex.beetle.mp.bsl.badge.BadgeMessageApiBaseRepository;
import com.torsavex.beetle.mp.bsl.badge.BadgeMessageApiBaseRepository_MembersInjector;
import com.torsavex.beetle.mp.bsl.badge.BadgeMessageApiRepositorySubcomponent;
import com.torsavex.beetle.mp.bsl.badge.BadgeMessageApiRetrofitModule_ProvideFactory;
import com.torsavex.beetle.mp.bsl.badge.MessageApi;
import com.torsavex.beetle.mp.cbl.ai.network.NetworkApiBaseRepository;
import com.torsavex.beetle.mp.cbl.ai.network.NetworkApiBaseRepository_MembersInjector;
import com.torsavex.beetle.mp.cbl.ai.network.NetworkApiRepositorySubcomponent;
import com.torsavex.beetle.mp.cbl.ai.network.NetworkApiRetrofitModule_ProvideFactory;
import com.torsavex.beetle.mp.cbl.copypassword.CopypasswordMApiBaseRepository;
import com.torsavex.beetle.mp.cbl.copypassword.CopypasswordMApiBaseRepository_MembersInjector;
import com.torsavex.beetle.mp.cbl.copypassword.CopypasswordMApiRepositorySubcomponent;
import com.torsavex.beetle.mp.cbl.copypassword.CopypasswordMApiRetrofitModule_ProvideFactory;
import com.torsavex.beetle.mp.cbl.copypassword.MApi;
import com.torsavex.beetle.mp.etl.toolkit.net.MockApi;
import com.torsavex.beetle.mp.etl.toolkit.net.NetMockApiBaseRepository;
import com.torsavex.beetle.mp.etl.toolkit.net.NetMockApiBaseRepository_MembersInjector;
import com.torsavex.beetle.mp.etl.toolkit.net.NetMockApiRepositorySubcomponent;
import com.torsavex.beetle.mp.etl.toolkit.net.NetMockApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.app.ad.AdApiBaseRepository;
import com.torsavex.cylavik.app.ad.AdApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.app.ad.AdApiRepositorySubcomponent;
import com.torsavex.cylavik.app.ad.AdApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.app.home.HomeMainApiBaseRepository;
import com.torsavex.cylavik.app.home.HomeMainApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.app.home.HomeMainApiRepositorySubcomponent;
import com.torsavex.cylavik.app.home.HomeMainApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.app.home.MainApi;
import com.torsavex.cylavik.app.shell.Api;
import com.torsavex.cylavik.app.shell.FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory;
import com.torsavex.cylavik.app.shell.ShellApiBaseRepository;
import com.torsavex.cylavik.app.shell.ShellApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.app.shell.ShellApiRepositorySubcomponent;
import com.torsavex.cylavik.app.shell.ShellApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.app.shell.set.BusinessApi;
import com.torsavex.cylavik.app.shell.set.SetBusinessApiBaseRepository;
import com.torsavex.cylavik.app.shell.set.SetBusinessApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.app.shell.set.SetBusinessApiRepositorySubcomponent;
import com.torsavex.cylavik.app.shell.set.SetBusinessApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.app.shell.shortlink.ShortLinkApi;
import com.torsavex.cylavik.app.shell.shortlink.ShortlinkShortLinkApiBaseRepository;
import com.torsavex.cylavik.app.shell.shortlink.ShortlinkShortLinkApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.app.shell.shortlink.ShortlinkShortLinkApiRepositorySubcomponent;
import com.torsavex.cylavik.app.shell.shortlink.ShortlinkShortLinkApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.ai.AiIMCardApiBaseRepository;
import com.torsavex.cylavik.bl.ai.AiIMCardApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.ai.AiIMCardApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.ai.AiIMCardApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.ai.IMCardApi;
import com.torsavex.cylavik.bl.content.feed.FeedMApiBaseRepository;
import com.torsavex.cylavik.bl.content.feed.FeedMApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.content.feed.FeedMApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.content.feed.FeedMApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.content.rtc.RtcAPI;
import com.torsavex.cylavik.bl.content.rtc.RtcMApiBaseRepository;
import com.torsavex.cylavik.bl.content.rtc.RtcMApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.content.rtc.RtcMApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.content.rtc.RtcMApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.content.rtc.RtcRtcAPIBaseRepository;
import com.torsavex.cylavik.bl.content.rtc.RtcRtcAPIBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.content.rtc.RtcRtcAPIRepositorySubcomponent;
import com.torsavex.cylavik.bl.content.rtc.RtcRtcAPIRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.city.CityApi;
import com.torsavex.cylavik.bl.customer.city.CityCityApiBaseRepository;
import com.torsavex.cylavik.bl.customer.city.CityCityApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.city.CityCityApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.city.CityCityApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMApiBaseRepository;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMCardApiBaseRepository;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMCardApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMCardApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateIMCardApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateKongApiBaseRepository;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateKongApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateKongApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.communicate.CommunicateKongApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.communicate.IMApi;
import com.torsavex.cylavik.bl.customer.communicate.KongApi;
import com.torsavex.cylavik.bl.customer.history.CloudApi;
import com.torsavex.cylavik.bl.customer.history.HistoryCloudApiBaseRepository;
import com.torsavex.cylavik.bl.customer.history.HistoryCloudApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.history.HistoryCloudApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.history.HistoryCloudApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.uc.mine.MineBusinessApiBaseRepository;
import com.torsavex.cylavik.bl.customer.uc.mine.MineBusinessApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.uc.mine.MineBusinessApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.uc.mine.MineBusinessApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.uc.mine.MineCloudApiBaseRepository;
import com.torsavex.cylavik.bl.customer.uc.mine.MineCloudApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.uc.mine.MineCloudApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.uc.mine.MineCloudApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.uc.mine.MineUcApiBaseRepository;
import com.torsavex.cylavik.bl.customer.uc.mine.MineUcApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.customer.uc.mine.MineUcApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.customer.uc.mine.MineUcApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.customer.uc.mine.UcApi;
import com.torsavex.cylavik.bl.mc.McMessageCenterApiBaseRepository;
import com.torsavex.cylavik.bl.mc.McMessageCenterApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.mc.McMessageCenterApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.mc.McMessageCenterApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.mc.MessageCenterApi;
import com.torsavex.cylavik.bl.net.security.SecurityApiBaseRepository;
import com.torsavex.cylavik.bl.net.security.SecurityApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.net.security.SecurityApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.net.security.SecurityApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.wares.WaresApiBaseRepository;
import com.torsavex.cylavik.bl.wares.WaresApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.wares.WaresApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.wares.WaresApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bl.wares.search.SearchApiBaseRepository;
import com.torsavex.cylavik.bl.wares.search.SearchApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bl.wares.search.SearchApiRepositorySubcomponent;
import com.torsavex.cylavik.bl.wares.search.SearchApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.city.CityCloudApiBaseRepository;
import com.torsavex.cylavik.bls.city.CityCloudApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.city.CityCloudApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.city.CityCloudApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.common.CommonMApiBaseRepository;
import com.torsavex.cylavik.bls.common.CommonMApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.common.CommonMApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.common.CommonMApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.common.base.ThreadModule_ProvideExecutorServiceFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientAIAgentFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientIMCardFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientIpActiveFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientKongFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientMOCKFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientMessageCenterFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientRtcLiveFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientSellMarketFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientShortLinkFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientUserBusinessFactory;
import com.torsavex.cylavik.bls.common.base.network.OkHttpClientModule_ProvideOkHttpClientUserCenterFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideAIAgentRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideGzRtcLiveRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideIMCardRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideIpActiveRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideMApiRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideMEGRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideMessageCenterRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideMockRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideSellMarketRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideShortLinkRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideUserBusinessRetrofitFactory;
import com.torsavex.cylavik.bls.common.base.network.RetrofitModule_ProvideUserCenterRetrofitFactory;
import com.torsavex.cylavik.bls.common.ui.BaseListComponentProvides_ProvideBaseListComponentFactory;
import com.torsavex.cylavik.bls.common.ui.BaseUiComponentProvides_ProvideUiComponentFactory;
import com.torsavex.cylavik.bls.feedback.FeedbackMapiBaseRepository;
import com.torsavex.cylavik.bls.feedback.FeedbackMapiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.feedback.FeedbackMapiRepositorySubcomponent;
import com.torsavex.cylavik.bls.feedback.FeedbackMapiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.feedback.Mapi;
import com.torsavex.cylavik.bls.growth.AttributionApi;
import com.torsavex.cylavik.bls.growth.GrowthAttributionApiBaseRepository;
import com.torsavex.cylavik.bls.growth.GrowthAttributionApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.growth.GrowthAttributionApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.growth.GrowthAttributionApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.growth.GrowthSellMarketApiBaseRepository;
import com.torsavex.cylavik.bls.growth.GrowthSellMarketApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.growth.GrowthSellMarketApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.growth.GrowthSellMarketApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.growth.GrowthUserSpecifiedPageApiBaseRepository;
import com.torsavex.cylavik.bls.growth.GrowthUserSpecifiedPageApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.growth.GrowthUserSpecifiedPageApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.growth.GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.growth.SellMarketApi;
import com.torsavex.cylavik.bls.growth.UserSpecifiedPageApi;
import com.torsavex.cylavik.bls.growth.ipv6.Ipv6ApiBaseRepository;
import com.torsavex.cylavik.bls.growth.ipv6.Ipv6ApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.growth.ipv6.Ipv6ApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.growth.ipv6.Ipv6ApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.page.ab.AbApiBaseRepository;
import com.torsavex.cylavik.bls.page.ab.AbApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.page.ab.AbApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.page.ab.AbApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.push.qts.QtsApi;
import com.torsavex.cylavik.bls.push.qts.QtsQtsApiBaseRepository;
import com.torsavex.cylavik.bls.push.qts.QtsQtsApiBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.push.qts.QtsQtsApiRepositorySubcomponent;
import com.torsavex.cylavik.bls.push.qts.QtsQtsApiRetrofitModule_ProvideFactory;
import com.torsavex.cylavik.bls.uc.ApiCloud;
import com.torsavex.cylavik.bls.uc.UcApiCloudBaseRepository;
import com.torsavex.cylavik.bls.uc.UcApiCloudBaseRepository_MembersInjector;
import com.torsavex.cylavik.bls.uc.UcApiCloudRepositorySubcomponent;
import com.torsavex.cylavik.bls.uc.UcApiCloudRetrofitModule_ProvideFactory;
import com.cylavik.h5.H5ApiBaseRepository;
import com.cylavik.h5.H5ApiBaseRepository_MembersInjector;
import com.cylavik.h5.H5ApiRepositorySubcomponent;
import com.cylavik.h5.H5ApiRetrofitModule_ProvideFactory;
import com.cylavik.home.HomeMApiBaseRepository;
import com.cylavik.home.HomeMApiBaseRepository_MembersInjector;
import com.cylavik.home.HomeMApiRepositorySubcomponent;
import com.cylavik.home.HomeMApiRetrofitModule_ProvideFactory;

import dagger.android.AndroidInjector;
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
 * Root component. Its Builder requires the HaocheApplicationExpand seed, and the resulting object
 * both injects that application and owns every memoized provider that the repository subcomponents
 * read from. The builder and impl classes below are non-static inner classes, so each subcomponent
 * reads the providers of the one component instance that created it. Two separate components would
 * keep separate caches, and therefore separate HTTP clients, Retrofits and executors.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized source of the HTTP client beneath mApiRetrofitProvider. Most API providers sit on
   * that Retrofit, so whichever of them is fetched first triggers creation of this client.
   */
  private Provider<OkHttpClient> newCylavikOkHttpClientProvider;

  /**
   * Shared Retrofit for the largest group of services. Twenty-two API providers in
   * initializeRetrofitProviders read it, so they all share one Retrofit base URL and one
   * underlying client.
   */
  private Provider<Retrofit> mApiRetrofitProvider;

  /**
   * Cached common MApi service, read only by CommonMApiRepositorySubcomponentImpl.
   */
  private Provider<com.torsavex.cylavik.bls.common.MApi> commonMApiProvider;

  /**
   * One ExecutorService shared by every repository subcomponent. Because it is wrapped in
   * DoubleCheck, all repositories injected from this component receive the same instance, so
   * anything one repository does to the executor's lifecycle is seen by all the others.
   */
  private Provider<ExecutorService> executorServiceProvider;

  /**
   * IM API built on the shared MApi Retrofit and read by the communicate IM repository.
   */
  private Provider<IMApi> imApiProvider;

  /**
   * Dedicated client for IM card traffic; its only reader is imCardRetrofitProvider.
   */
  private Provider<OkHttpClient> imCardOkHttpClientProvider;

  /**
   * Retrofit shared by two services, the communicate IM card API and the AI IMCardApi, so both
   * send requests through the same client.
   */
  private Provider<Retrofit> imCardRetrofitProvider;

  /**
   * IM card API from the communicate package, a different type from the imported IMCardApi held by
   * aiIMCardApiProvider, although both are produced from imCardRetrofitProvider.
   */
  private Provider<com.torsavex.cylavik.bl.customer.communicate.IMCardApi> communicateIMCardApiProvider;

  /**
   * Client whose only reader is megRetrofitProvider; nothing else reads it directly.
   */
  private Provider<OkHttpClient> kongOkHttpClientProvider;

  /**
   * Retrofit built on the kong client and shared by three services: the kong, qts and security
   * APIs.
   */
  private Provider<Retrofit> megRetrofitProvider;

  /**
   * Kong API, read by the communicate kong repository.
   */
  private Provider<KongApi> kongApiProvider;

  /**
   * Home main API on the shared MApi Retrofit.
   */
  private Provider<MainApi> mainApiProvider;

  /**
   * Client for message-center traffic, read only by messageCenterRetrofitProvider.
   */
  private Provider<OkHttpClient> messageCenterOkHttpClientProvider;

  /**
   * Retrofit shared by the message center API and the badge MessageApi, which therefore use one
   * client.
   */
  private Provider<Retrofit> messageCenterRetrofitProvider;

  /**
   * Message center API for the mc repository.
   */
  private Provider<MessageCenterApi> messageCenterApiProvider;

  /**
   * ApiCloud for the uc repository, on the shared MApi Retrofit.
   */
  private Provider<ApiCloud> apiCloudProvider;

  /**
   * City API on the shared MApi Retrofit, used by the city repository.
   */
  private Provider<CityApi> cityApiProvider;

  /**
   * Written fully qualified because several packages declare a type called Api; this one is the
   * wares service.
   */
  private Provider<com.torsavex.cylavik.bl.wares.Api> waresApiProvider;

  /**
   * City cloud API, kept apart from the other CloudApi types by its package, on the shared MApi
   * Retrofit.
   */
  private Provider<com.torsavex.cylavik.bls.city.CloudApi> cityCloudApiProvider;

  /**
   * Abtest Api from the beetle package, also on the shared MApi Retrofit.
   */
  private Provider<com.torsavex.beetle.mp.bsl.abtest.Api> abtestApiProvider;

  /**
   * Attribution API for the growth attribution repository.
   */
  private Provider<AttributionApi> attributionApiProvider;

  /**
   * Client for sell-market traffic, read only by sellMarketRetrofitProvider.
   */
  private Provider<OkHttpClient> sellMarketOkHttpClientProvider;

  /**
   * Retrofit over the sell-market client; sellMarketApiProvider is its only reader.
   */
  private Provider<Retrofit> sellMarketRetrofitProvider;

  /**
   * Sell market API for the growth sell market repository.
   */
  private Provider<SellMarketApi> sellMarketApiProvider;

  /**
   * User-specified page API, built on the shared MApi Retrofit rather than on any dedicated
   * client.
   */
  private Provider<UserSpecifiedPageApi> userSpecifiedPageApiProvider;

  /**
   * Mine CloudApi. It is a different type from the history CloudApi and the city cloud API, and
   * all three are served by the shared MApi Retrofit.
   */
  private Provider<com.torsavex.cylavik.bl.customer.uc.mine.CloudApi> mineCloudApiProvider;

  /**
   * User-center client, read only by userCenterRetrofitProvider.
   */
  private Provider<OkHttpClient> userCenterOkHttpClientProvider;

  /**
   * Retrofit over the user-center client, read only by ucApiProvider.
   */
  private Provider<Retrofit> userCenterRetrofitProvider;

  /**
   * UcApi injected into the mine uc repository.
   */
  private Provider<UcApi> ucApiProvider;

  /**
   * User-business client, read only by userBusinessRetrofitProvider.
   */
  private Provider<OkHttpClient> userBusinessOkHttpClientProvider;

  /**
   * Retrofit shared by two business services: the mine BusinessApi and the set BusinessApi.
   */
  private Provider<Retrofit> userBusinessRetrofitProvider;

  /**
   * Mine BusinessApi, written fully qualified because the set package's BusinessApi holds the
   * imported simple name.
   */
  private Provider<com.torsavex.cylavik.bl.customer.uc.mine.BusinessApi> mineBusinessApiProvider;

  /**
   * Search Api for the wares search repository, on the shared MApi Retrofit.
   */
  private Provider<com.torsavex.cylavik.bl.wares.search.Api> searchApiProvider;

  /**
   * H5 Api on the shared MApi Retrofit.
   */
  private Provider<com.cylavik.h5.Api> h5ApiProvider;

  /**
   * RTC live client, read only by gzRtcLiveRetrofitProvider.
   */
  private Provider<OkHttpClient> rtcLiveOkHttpClientProvider;

  /**
   * Retrofit over the RTC live client, read only by rtcAPIProvider.
   */
  private Provider<Retrofit> gzRtcLiveRetrofitProvider;

  /**
   * RtcAPI for the rtc RtcAPI repository.
   */
  private Provider<RtcAPI> rtcAPIProvider;

  /**
   * RTC MApi. Unlike RtcAPI it comes from the shared MApi Retrofit, so the two rtc repositories
   * talk through different clients.
   */
  private Provider<com.torsavex.cylavik.bl.content.rtc.MApi> rtcMApiProvider;

  /**
   * QtsApi, produced from the kong-based megRetrofitProvider.
   */
  private Provider<QtsApi> qtsApiProvider;

  /**
   * Ad Api on the shared MApi Retrofit.
   */
  private Provider<com.torsavex.cylavik.app.ad.Api> adApiProvider;

  /**
   * History CloudApi; this one holds the imported simple name.
   */
  private Provider<CloudApi> historyCloudApiProvider;

  /**
   * Shell Api; the simple name Api refers to the imported shell type here.
   */
  private Provider<Api> shellApiProvider;

  /**
   * Set BusinessApi, served by the user-business Retrofit.
   */
  private Provider<BusinessApi> setBusinessApiProvider;

  /**
   * Copy-password MApi; this one holds the imported simple name MApi.
   */
  private Provider<MApi> copypasswordMApiProvider;

  /**
   * Feed MApi on the shared MApi Retrofit.
   */
  private Provider<com.torsavex.cylavik.bl.content.feed.MApi> feedMApiProvider;

  /**
   * Home MApi from the com.cylavik.home package.
   */
  private Provider<com.cylavik.home.MApi> homeMApiProvider;

  /**
   * Short-link client, read only by shortLinkRetrofitProvider.
   */
  private Provider<OkHttpClient> shortLinkOkHttpClientProvider;

  /**
   * Retrofit over the short-link client, read only by shortLinkApiProvider.
   */
  private Provider<Retrofit> shortLinkRetrofitProvider;

  /**
   * ShortLinkApi for the shortlink repository.
   */
  private Provider<ShortLinkApi> shortLinkApiProvider;

  /**
   * Client feeding ipActiveRetrofitProvider only.
   */
  private Provider<OkHttpClient> ipActiveOkHttpClientProvider;

  /**
   * Retrofit over the ip-active client; its only reader is ipv6ApiProvider.
   */
  private Provider<Retrofit> ipActiveRetrofitProvider;

  /**
   * Ipv6 Api for the ipv6 repository.
   */
  private Provider<com.torsavex.cylavik.bls.growth.ipv6.Api> ipv6ApiProvider;

  /**
   * AI agent client, read only by aiAgentRetrofitProvider.
   */
  private Provider<OkHttpClient> aiAgentOkHttpClientProvider;

  /**
   * Retrofit over the AI agent client; its only reader is networkApiProvider.
   */
  private Provider<Retrofit> aiAgentRetrofitProvider;

  /**
   * Network Api from the beetle ai network package.
   */
  private Provider<com.torsavex.beetle.mp.cbl.ai.network.Api> networkApiProvider;

  /**
   * Badge MessageApi, sharing the message-center Retrofit with messageCenterApiProvider.
   */
  private Provider<MessageApi> messageApiProvider;

  /**
   * Security Api, sharing the kong-based megRetrofitProvider with the kong and qts APIs.
   */
  private Provider<com.torsavex.cylavik.bl.net.security.Api> securityApiProvider;

  /**
   * Feedback Mapi on the shared MApi Retrofit.
   */
  private Provider<Mapi> mapiProvider;

  /**
   * AI IMCardApi, sharing imCardRetrofitProvider with the communicate IM card API.
   */
  private Provider<IMCardApi> aiIMCardApiProvider;

  /**
   * Page ab Api on the shared MApi Retrofit.
   */
  private Provider<com.torsavex.cylavik.bls.page.ab.Api> abApiProvider;

  /**
   * Mock client, read only by mockRetrofitProvider.
   */
  private Provider<OkHttpClient> mockOkHttpClientProvider;

  /**
   * Mock Retrofit. It is the last field set in initializeRetrofitProviders, and its value must
   * already be there when initializeLateProviders runs.
   */
  private Provider<Retrofit> mockRetrofitProvider;

  /**
   * The only provider assigned in initializeLateProviders. It must stay after the Retrofit
   * provider it reads.
   */
  private Provider<MockApi> mockApiProvider;

  /**
   * First of the builder providers, one per repository class registered in
   * repositoryInjectorFactoriesOfRepository. These are plain anonymous Providers, not DoubleCheck,
   * so every get() returns a new builder whose seed starts unset.
   */
  private Provider<CommonMApiRepositorySubcomponent.Builder> commonMApiRepositorySubcomponentBuilderProvider;

  private Provider<CommunicateIMApiRepositorySubcomponent.Builder> communicateIMApiRepositorySubcomponentBuilderProvider;

  private Provider<CommunicateIMCardApiRepositorySubcomponent.Builder> communicateIMCardApiRepositorySubcomponentBuilderProvider;

  private Provider<CommunicateKongApiRepositorySubcomponent.Builder> communicateKongApiRepositorySubcomponentBuilderProvider;

  private Provider<HomeMainApiRepositorySubcomponent.Builder> homeMainApiRepositorySubcomponentBuilderProvider;

  private Provider<McMessageCenterApiRepositorySubcomponent.Builder> mcMessageCenterApiRepositorySubcomponentBuilderProvider;

  private Provider<UcApiCloudRepositorySubcomponent.Builder> ucApiCloudRepositorySubcomponentBuilderProvider;

  private Provider<CityCityApiRepositorySubcomponent.Builder> cityCityApiRepositorySubcomponentBuilderProvider;

  private Provider<WaresApiRepositorySubcomponent.Builder> waresApiRepositorySubcomponentBuilderProvider;

  private Provider<CityCloudApiRepositorySubcomponent.Builder> cityCloudApiRepositorySubcomponentBuilderProvider;

  private Provider<AbtestApiRepositorySubcomponent.Builder> abtestApiRepositorySubcomponentBuilderProvider;

  private Provider<GrowthAttributionApiRepositorySubcomponent.Builder> growthAttributionApiRepositorySubcomponentBuilderProvider;

  /**
   * Like its neighbours, this field is only read when the repository map is built, which happens
   * after construction has finished.
   */
  private Provider<GrowthSellMarketApiRepositorySubcomponent.Builder> growthSellMarketApiRepositorySubcomponentBuilderProvider;

  private Provider<GrowthUserSpecifiedPageApiRepositorySubcomponent.Builder> growthUserSpecifiedPageApiRepositorySubcomponentBuilderProvider;

  private Provider<MineCloudApiRepositorySubcomponent.Builder> mineCloudApiRepositorySubcomponentBuilderProvider;

  private Provider<MineUcApiRepositorySubcomponent.Builder> mineUcApiRepositorySubcomponentBuilderProvider;

  private Provider<MineBusinessApiRepositorySubcomponent.Builder> mineBusinessApiRepositorySubcomponentBuilderProvider;

  private Provider<SearchApiRepositorySubcomponent.Builder> searchApiRepositorySubcomponentBuilderProvider;

  private Provider<H5ApiRepositorySubcomponent.Builder> h5ApiRepositorySubcomponentBuilderProvider;

  private Provider<RtcRtcAPIRepositorySubcomponent.Builder> rtcRtcAPIRepositorySubcomponentBuilderProvider;

  private Provider<RtcMApiRepositorySubcomponent.Builder> rtcMApiRepositorySubcomponentBuilderProvider;

  private Provider<QtsQtsApiRepositorySubcomponent.Builder> qtsQtsApiRepositorySubcomponentBuilderProvider;

  private Provider<AdApiRepositorySubcomponent.Builder> adApiRepositorySubcomponentBuilderProvider;

  private Provider<HistoryCloudApiRepositorySubcomponent.Builder> historyCloudApiRepositorySubcomponentBuilderProvider;

  /**
   * Shell builder provider; its subcomponent reads shellApiProvider, which sits on the shared MApi
   * Retrofit.
   */
  private Provider<ShellApiRepositorySubcomponent.Builder> shellApiRepositorySubcomponentBuilderProvider;

  private Provider<SetBusinessApiRepositorySubcomponent.Builder> setBusinessApiRepositorySubcomponentBuilderProvider;

  private Provider<CopypasswordMApiRepositorySubcomponent.Builder> copypasswordMApiRepositorySubcomponentBuilderProvider;

  private Provider<FeedMApiRepositorySubcomponent.Builder> feedMApiRepositorySubcomponentBuilderProvider;

  private Provider<HomeMApiRepositorySubcomponent.Builder> homeMApiRepositorySubcomponentBuilderProvider;

  private Provider<ShortlinkShortLinkApiRepositorySubcomponent.Builder> shortlinkShortLinkApiRepositorySubcomponentBuilderProvider;

  private Provider<Ipv6ApiRepositorySubcomponent.Builder> ipv6ApiRepositorySubcomponentBuilderProvider;

  private Provider<NetworkApiRepositorySubcomponent.Builder> networkApiRepositorySubcomponentBuilderProvider;

  private Provider<BadgeMessageApiRepositorySubcomponent.Builder> badgeMessageApiRepositorySubcomponentBuilderProvider;

  private Provider<SecurityApiRepositorySubcomponent.Builder> securityApiRepositorySubcomponentBuilderProvider;

  private Provider<FeedbackMapiRepositorySubcomponent.Builder> feedbackMapiRepositorySubcomponentBuilderProvider;

  private Provider<AiIMCardApiRepositorySubcomponent.Builder> aiIMCardApiRepositorySubcomponentBuilderProvider;

  private Provider<AbApiRepositorySubcomponent.Builder> abApiRepositorySubcomponentBuilderProvider;

  /**
   * Last of the 38 builder providers; 38 is also the size passed to the repository map. Adding a
   * repository means adding a field here, its assignment, a map entry and a matching builder and
   * impl pair.
   */
  private Provider<NetMockApiRepositorySubcomponent.Builder> netMockApiRepositorySubcomponentBuilderProvider;

  /**
   * Private, so the only way to obtain a component is builder().build(), which checks the seed
   * first. The two setup calls must stay in this order. initializeLateProviders reads
   * mockRetrofitProvider, which is assigned at the end of initializeRetrofitProviders; reversed,
   * the mock API factory would capture a null Retrofit provider and fail on its first get().
   */
  private DaggerAppComponent(final HaocheApplicationExpand expand) {

    // Assigns every builder provider and every network provider. Nothing is instantiated yet,
    // because each DoubleCheck wrapper waits for its first get().
    initializeRetrofitProviders(expand);

    initializeLateProviders(expand);
  }

  /**
   * Entry point that returns an unseeded Builder. Callers must call seedInstance with the
   * application before build(), or build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a dispatching injector for Activity with both the class-keyed and the string-keyed maps
   * empty, so no Activity type has a registered factory. A new injector object is created on every
   * call.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends Activity>>>emptyMap());
  }

  /**
   * Same shape as the Activity injector but typed for BaseListFragment. Both maps are empty, and
   * this injector is handed to the application last in injectHaocheApplicationExpand.
   */
  private DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends BaseListFragment>, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>emptyMap());
  }

  /**
   * BroadcastReceiver injector with no registered factories under either key type.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * ContentProvider injector with empty maps, created anew whenever the application is injected.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Injector for platform android.app.Fragment, kept separate from supportFragmentInjector, which
   * handles the androidx Fragment type.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Injector for androidx Fragment; it is written fully qualified because the imported simple name
   * Fragment refers to the platform class.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
  }

  /**
   * The only dispatching injector with a non-empty map. Class keys come from
   * repositoryInjectorFactoriesOfRepository while the string-keyed map stays empty, so lookups can
   * succeed only by repository class.
   */
  private DispatchingAndroidInjector<Repository> repositoryInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(repositoryInjectorFactoriesOfRepository(), Collections.<String, Provider<AndroidInjector.Factory<? extends Repository>>>emptyMap());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Public injection entry for the application. It delegates to the private injector and discards
   * the returned instance.
   */
  @Override
  public void inject(final HaocheApplicationExpand expand) {
    injectHaocheApplicationExpand(expand);
  }

  /**
   * Builds a fresh map, on each call, from repository class to the provider of that repository's
   * subcomponent builder. The 38 passed to MapBuilder matches the number of put calls. The raw
   * (Provider) casts are required because Java generics are invariant: the compiler does not treat
   * a Provider of a subcomponent Builder as a Provider of AndroidInjector.Factory, so the
   * key-to-builder pairing is not type-checked here and must match by hand.
   */
  private Map<Class<? extends Repository>, Provider<AndroidInjector.Factory<? extends Repository>>> repositoryInjectorFactoriesOfRepository() {
    return MapBuilder.<Class<? extends Repository>, Provider<AndroidInjector.Factory<? extends Repository>>>newMapBuilder(38)
        .put(CommonMApiBaseRepository.class, ((Provider) commonMApiRepositorySubcomponentBuilderProvider))
        .put(CommunicateIMApiBaseRepository.class, ((Provider) communicateIMApiRepositorySubcomponentBuilderProvider))
        .put(CommunicateIMCardApiBaseRepository.class, ((Provider) communicateIMCardApiRepositorySubcomponentBuilderProvider))
        .put(CommunicateKongApiBaseRepository.class, ((Provider) communicateKongApiRepositorySubcomponentBuilderProvider))
        .put(HomeMainApiBaseRepository.class, ((Provider) homeMainApiRepositorySubcomponentBuilderProvider))
        .put(McMessageCenterApiBaseRepository.class, ((Provider) mcMessageCenterApiRepositorySubcomponentBuilderProvider))
        .put(UcApiCloudBaseRepository.class, ((Provider) ucApiCloudRepositorySubcomponentBuilderProvider))
        .put(CityCityApiBaseRepository.class, ((Provider) cityCityApiRepositorySubcomponentBuilderProvider))
        .put(WaresApiBaseRepository.class, ((Provider) waresApiRepositorySubcomponentBuilderProvider))
        .put(CityCloudApiBaseRepository.class, ((Provider) cityCloudApiRepositorySubcomponentBuilderProvider))
        .put(AbtestApiBaseRepository.class, ((Provider) abtestApiRepositorySubcomponentBuilderProvider))
        .put(GrowthAttributionApiBaseRepository.class, ((Provider) growthAttributionApiRepositorySubcomponentBuilderProvider))
        .put(GrowthSellMarketApiBaseRepository.class, ((Provider) growthSellMarketApiRepositorySubcomponentBuilderProvider))
        .put(GrowthUserSpecifiedPageApiBaseRepository.class, ((Provider) growthUserSpecifiedPageApiRepositorySubcomponentBuilderProvider))
        .put(MineCloudApiBaseRepository.class, ((Provider) mineCloudApiRepositorySubcomponentBuilderProvider))
        .put(MineUcApiBaseRepository.class, ((Provider) mineUcApiRepositorySubcomponentBuilderProvider))
        .put(MineBusinessApiBaseRepository.class, ((Provider) mineBusinessApiRepositorySubcomponentBuilderProvider))
        .put(SearchApiBaseRepository.class, ((Provider) searchApiRepositorySubcomponentBuilderProvider))
        .put(H5ApiBaseRepository.class, ((Provider) h5ApiRepositorySubcomponentBuilderProvider))
        .put(RtcRtcAPIBaseRepository.class, ((Provider) rtcRtcAPIRepositorySubcomponentBuilderProvider))
        .put(RtcMApiBaseRepository.class, ((Provider) rtcMApiRepositorySubcomponentBuilderProvider))
        .put(QtsQtsApiBaseRepository.class, ((Provider) qtsQtsApiRepositorySubcomponentBuilderProvider))
        .put(AdApiBaseRepository.class, ((Provider) adApiRepositorySubcomponentBuilderProvider))
        .put(HistoryCloudApiBaseRepository.class, ((Provider) historyCloudApiRepositorySubcomponentBuilderProvider))
        .put(ShellApiBaseRepository.class, ((Provider) shellApiRepositorySubcomponentBuilderProvider))
        .put(SetBusinessApiBaseRepository.class, ((Provider) setBusinessApiRepositorySubcomponentBuilderProvider))
        .put(CopypasswordMApiBaseRepository.class, ((Provider) copypasswordMApiRepositorySubcomponentBuilderProvider))
        .put(FeedMApiBaseRepository.class, ((Provider) feedMApiRepositorySubcomponentBuilderProvider))
        .put(HomeMApiBaseRepository.class, ((Provider) homeMApiRepositorySubcomponentBuilderProvider))
        .put(ShortlinkShortLinkApiBaseRepository.class, ((Provider) shortlinkShortLinkApiRepositorySubcomponentBuilderProvider))
        .put(Ipv6ApiBaseRepository.class, ((Provider) ipv6ApiRepositorySubcomponentBuilderProvider))
        .put(NetworkApiBaseRepository.class, ((Provider) networkApiRepositorySubcomponentBuilderProvider))
        .put(BadgeMessageApiBaseRepository.class, ((Provider) badgeMessageApiRepositorySubcomponentBuilderProvider))
        .put(SecurityApiBaseRepository.class, ((Provider) securityApiRepositorySubcomponentBuilderProvider))
        .put(FeedbackMapiBaseRepository.class, ((Provider) feedbackMapiRepositorySubcomponentBuilderProvider))
        .put(AiIMCardApiBaseRepository.class, ((Provider) aiIMCardApiRepositorySubcomponentBuilderProvider))
        .put(AbApiBaseRepository.class, ((Provider) abApiRepositorySubcomponentBuilderProvider))
        .put(NetMockApiBaseRepository.class, ((Provider) netMockApiRepositorySubcomponentBuilderProvider))
        .build();
  }

  /**
   * Despite the name, it first assigns the 38 builder providers and only then the OkHttpClient,
   * Retrofit and API chains. In the chain part, each factory's create call receives the provider
   * field as it stands at that moment, so a Retrofit provider must be assigned before any API
   * factory that takes it. Moving commonMApiProvider above mApiRetrofitProvider, for example,
   * would pass null into its factory.
   */
  private void initializeRetrofitProviders(final HaocheApplicationExpand expand) {
    // Returns a new CommonMApiRepositorySubcomponentBuilder on each get(). The subcomponent it
    // builds reads commonMApiProvider, which is assigned further down; that is fine because the
    // inner classes read outer fields only when inject runs, after construction.
    this.commonMApiRepositorySubcomponentBuilderProvider = new Provider<CommonMApiRepositorySubcomponent.Builder>() {
      @Override
      public CommonMApiRepositorySubcomponent.Builder get() {
        return new CommonMApiRepositorySubcomponentBuilder();
      }
    };
    // New builder per call for the communicate IM repository. Its subcomponent will read
    // imApiProvider and the shared executor.
    this.communicateIMApiRepositorySubcomponentBuilderProvider = new Provider<CommunicateIMApiRepositorySubcomponent.Builder>() {
      @Override
      public CommunicateIMApiRepositorySubcomponent.Builder get() {
        return new CommunicateIMApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the communicate IM card repository, whose subcomponent reads
    // communicateIMCardApiProvider.
    this.communicateIMCardApiRepositorySubcomponentBuilderProvider = new Provider<CommunicateIMCardApiRepositorySubcomponent.Builder>() {
      @Override
      public CommunicateIMCardApiRepositorySubcomponent.Builder get() {
        return new CommunicateIMCardApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the kong repository. Its subcomponent reads kongApiProvider and so brings
    // up the kong client and megRetrofitProvider on the first inject.
    this.communicateKongApiRepositorySubcomponentBuilderProvider = new Provider<CommunicateKongApiRepositorySubcomponent.Builder>() {
      @Override
      public CommunicateKongApiRepositorySubcomponent.Builder get() {
        return new CommunicateKongApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the home main repository, which is backed by mainApiProvider.
    this.homeMainApiRepositorySubcomponentBuilderProvider = new Provider<HomeMainApiRepositorySubcomponent.Builder>() {
      @Override
      public HomeMainApiRepositorySubcomponent.Builder get() {
        return new HomeMainApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the mc repository, which is backed by the message-center Retrofit chain.
    this.mcMessageCenterApiRepositorySubcomponentBuilderProvider = new Provider<McMessageCenterApiRepositorySubcomponent.Builder>() {
      @Override
      public McMessageCenterApiRepositorySubcomponent.Builder get() {
        return new McMessageCenterApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the uc ApiCloud repository.
    this.ucApiCloudRepositorySubcomponentBuilderProvider = new Provider<UcApiCloudRepositorySubcomponent.Builder>() {
      @Override
      public UcApiCloudRepositorySubcomponent.Builder get() {
        return new UcApiCloudRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the city API repository.
    this.cityCityApiRepositorySubcomponentBuilderProvider = new Provider<CityCityApiRepositorySubcomponent.Builder>() {
      @Override
      public CityCityApiRepositorySubcomponent.Builder get() {
        return new CityCityApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the wares repository.
    this.waresApiRepositorySubcomponentBuilderProvider = new Provider<WaresApiRepositorySubcomponent.Builder>() {
      @Override
      public WaresApiRepositorySubcomponent.Builder get() {
        return new WaresApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the city cloud repository; its key in the map is
    // CityCloudApiBaseRepository.class.
    this.cityCloudApiRepositorySubcomponentBuilderProvider = new Provider<CityCloudApiRepositorySubcomponent.Builder>() {
      @Override
      public CityCloudApiRepositorySubcomponent.Builder get() {
        return new CityCloudApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the abtest repository, keyed by AbtestApiBaseRepository.class.
    this.abtestApiRepositorySubcomponentBuilderProvider = new Provider<AbtestApiRepositorySubcomponent.Builder>() {
      @Override
      public AbtestApiRepositorySubcomponent.Builder get() {
        return new AbtestApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the growth attribution repository.
    this.growthAttributionApiRepositorySubcomponentBuilderProvider = new Provider<GrowthAttributionApiRepositorySubcomponent.Builder>() {
      @Override
      public GrowthAttributionApiRepositorySubcomponent.Builder get() {
        return new GrowthAttributionApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the sell market repository. Its first inject creates the sell-market
    // client and Retrofit.
    this.growthSellMarketApiRepositorySubcomponentBuilderProvider = new Provider<GrowthSellMarketApiRepositorySubcomponent.Builder>() {
      @Override
      public GrowthSellMarketApiRepositorySubcomponent.Builder get() {
        return new GrowthSellMarketApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the user-specified page repository.
    this.growthUserSpecifiedPageApiRepositorySubcomponentBuilderProvider = new Provider<GrowthUserSpecifiedPageApiRepositorySubcomponent.Builder>() {
      @Override
      public GrowthUserSpecifiedPageApiRepositorySubcomponent.Builder get() {
        return new GrowthUserSpecifiedPageApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the mine cloud repository.
    this.mineCloudApiRepositorySubcomponentBuilderProvider = new Provider<MineCloudApiRepositorySubcomponent.Builder>() {
      @Override
      public MineCloudApiRepositorySubcomponent.Builder get() {
        return new MineCloudApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the mine uc repository, the only consumer of the user-center chain.
    this.mineUcApiRepositorySubcomponentBuilderProvider = new Provider<MineUcApiRepositorySubcomponent.Builder>() {
      @Override
      public MineUcApiRepositorySubcomponent.Builder get() {
        return new MineUcApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the mine business repository, which shares the user-business Retrofit
    // with the set repository.
    this.mineBusinessApiRepositorySubcomponentBuilderProvider = new Provider<MineBusinessApiRepositorySubcomponent.Builder>() {
      @Override
      public MineBusinessApiRepositorySubcomponent.Builder get() {
        return new MineBusinessApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the search repository.
    this.searchApiRepositorySubcomponentBuilderProvider = new Provider<SearchApiRepositorySubcomponent.Builder>() {
      @Override
      public SearchApiRepositorySubcomponent.Builder get() {
        return new SearchApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the H5 repository.
    this.h5ApiRepositorySubcomponentBuilderProvider = new Provider<H5ApiRepositorySubcomponent.Builder>() {
      @Override
      public H5ApiRepositorySubcomponent.Builder get() {
        return new H5ApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the rtc RtcAPI repository, the only consumer of the RTC live chain.
    this.rtcRtcAPIRepositorySubcomponentBuilderProvider = new Provider<RtcRtcAPIRepositorySubcomponent.Builder>() {
      @Override
      public RtcRtcAPIRepositorySubcomponent.Builder get() {
        return new RtcRtcAPIRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the rtc MApi repository.
    this.rtcMApiRepositorySubcomponentBuilderProvider = new Provider<RtcMApiRepositorySubcomponent.Builder>() {
      @Override
      public RtcMApiRepositorySubcomponent.Builder get() {
        return new RtcMApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the qts repository.
    this.qtsQtsApiRepositorySubcomponentBuilderProvider = new Provider<QtsQtsApiRepositorySubcomponent.Builder>() {
      @Override
      public QtsQtsApiRepositorySubcomponent.Builder get() {
        return new QtsQtsApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the ad repository.
    this.adApiRepositorySubcomponentBuilderProvider = new Provider<AdApiRepositorySubcomponent.Builder>() {
      @Override
      public AdApiRepositorySubcomponent.Builder get() {
        return new AdApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the history cloud repository.
    this.historyCloudApiRepositorySubcomponentBuilderProvider = new Provider<HistoryCloudApiRepositorySubcomponent.Builder>() {
      @Override
      public HistoryCloudApiRepositorySubcomponent.Builder get() {
        return new HistoryCloudApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the shell repository.
    this.shellApiRepositorySubcomponentBuilderProvider = new Provider<ShellApiRepositorySubcomponent.Builder>() {
      @Override
      public ShellApiRepositorySubcomponent.Builder get() {
        return new ShellApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the set business repository.
    this.setBusinessApiRepositorySubcomponentBuilderProvider = new Provider<SetBusinessApiRepositorySubcomponent.Builder>() {
      @Override
      public SetBusinessApiRepositorySubcomponent.Builder get() {
        return new SetBusinessApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the copy-password repository.
    this.copypasswordMApiRepositorySubcomponentBuilderProvider = new Provider<CopypasswordMApiRepositorySubcomponent.Builder>() {
      @Override
      public CopypasswordMApiRepositorySubcomponent.Builder get() {
        return new CopypasswordMApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the feed repository.
    this.feedMApiRepositorySubcomponentBuilderProvider = new Provider<FeedMApiRepositorySubcomponent.Builder>() {
      @Override
      public FeedMApiRepositorySubcomponent.Builder get() {
        return new FeedMApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the home MApi repository.
    this.homeMApiRepositorySubcomponentBuilderProvider = new Provider<HomeMApiRepositorySubcomponent.Builder>() {
      @Override
      public HomeMApiRepositorySubcomponent.Builder get() {
        return new HomeMApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the shortlink repository, the only consumer of the short-link chain.
    this.shortlinkShortLinkApiRepositorySubcomponentBuilderProvider = new Provider<ShortlinkShortLinkApiRepositorySubcomponent.Builder>() {
      @Override
      public ShortlinkShortLinkApiRepositorySubcomponent.Builder get() {
        return new ShortlinkShortLinkApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the ipv6 repository, the only consumer of the ip-active chain.
    this.ipv6ApiRepositorySubcomponentBuilderProvider = new Provider<Ipv6ApiRepositorySubcomponent.Builder>() {
      @Override
      public Ipv6ApiRepositorySubcomponent.Builder get() {
        return new Ipv6ApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the network repository, the only consumer of the AI agent chain.
    this.networkApiRepositorySubcomponentBuilderProvider = new Provider<NetworkApiRepositorySubcomponent.Builder>() {
      @Override
      public NetworkApiRepositorySubcomponent.Builder get() {
        return new NetworkApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the badge repository.
    this.badgeMessageApiRepositorySubcomponentBuilderProvider = new Provider<BadgeMessageApiRepositorySubcomponent.Builder>() {
      @Override
      public BadgeMessageApiRepositorySubcomponent.Builder get() {
        return new BadgeMessageApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the security repository.
    this.securityApiRepositorySubcomponentBuilderProvider = new Provider<SecurityApiRepositorySubcomponent.Builder>() {
      @Override
      public SecurityApiRepositorySubcomponent.Builder get() {
        return new SecurityApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the feedback repository.
    this.feedbackMapiRepositorySubcomponentBuilderProvider = new Provider<FeedbackMapiRepositorySubcomponent.Builder>() {
      @Override
      public FeedbackMapiRepositorySubcomponent.Builder get() {
        return new FeedbackMapiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the AI IM card repository.
    this.aiIMCardApiRepositorySubcomponentBuilderProvider = new Provider<AiIMCardApiRepositorySubcomponent.Builder>() {
      @Override
      public AiIMCardApiRepositorySubcomponent.Builder get() {
        return new AiIMCardApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the page ab repository.
    this.abApiRepositorySubcomponentBuilderProvider = new Provider<AbApiRepositorySubcomponent.Builder>() {
      @Override
      public AbApiRepositorySubcomponent.Builder get() {
        return new AbApiRepositorySubcomponentBuilder();
      }
    };
    // Builder source for the net mock repository. Its subcomponent reads mockApiProvider, which is
    // assigned in the second setup method.
    this.netMockApiRepositorySubcomponentBuilderProvider = new Provider<NetMockApiRepositorySubcomponent.Builder>() {
      @Override
      public NetMockApiRepositorySubcomponent.Builder get() {
        return new NetMockApiRepositorySubcomponentBuilder();
      }
    };
    // Start of the main chain. DoubleCheck makes this client a lazily created, single instance per
    // component, guarded so that concurrent first calls still create only one client.
    this.newCylavikOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory.create());
    // Wraps the client provider rather than a client, so no HTTP client exists until something
    // calls get() on this Retrofit provider.
    this.mApiRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideMApiRetrofitFactory.create(newCylavikOkHttpClientProvider));
    // Worked path: the first commonMApiProvider.get() calls the module factory, which calls
    // mApiRetrofitProvider.get(), which in turn calls newCylavikOkHttpClientProvider.get(). Each
    // result is cached, so a later searchApiProvider.get() creates only the search API and reuses
    // the cached Retrofit.
    this.commonMApiProvider = DoubleCheck.provider(CommonMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Takes no inputs, so its place in this sequence does not matter. Every repository impl
    // fetches it.
    this.executorServiceProvider = DoubleCheck.provider(ThreadModule_ProvideExecutorServiceFactory.create());
    // IM API on the main Retrofit; it only needs mApiRetrofitProvider, which is already assigned
    // above.
    this.imApiProvider = DoubleCheck.provider(CommunicateIMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Second chain: a dedicated IM card client.
    this.imCardOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientIMCardFactory.create());
    // IM card Retrofit; both IM card API providers below take this provider.
    this.imCardRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideIMCardRetrofitFactory.create(imCardOkHttpClientProvider));
    // First of the two APIs on the IM card Retrofit; the other is aiIMCardApiProvider further
    // down.
    this.communicateIMCardApiProvider = DoubleCheck.provider(CommunicateIMCardApiRetrofitModule_ProvideFactory.create(imCardRetrofitProvider));
    // Kong client. It feeds the Retrofit held in megRetrofitProvider, not one named after kong.
    this.kongOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientKongFactory.create());
    // Must precede the kong, qts and security API lines, all of which take megRetrofitProvider.
    this.megRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideMEGRetrofitFactory.create(kongOkHttpClientProvider));
    // Kong API; the first of three services sharing megRetrofitProvider.
    this.kongApiProvider = DoubleCheck.provider(CommunicateKongApiRetrofitModule_ProvideFactory.create(megRetrofitProvider));
    // Home main API back on the main Retrofit.
    this.mainApiProvider = DoubleCheck.provider(HomeMainApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Message-center client, created on demand like the others.
    this.messageCenterOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientMessageCenterFactory.create());
    // Must precede both messageCenterApiProvider and messageApiProvider, which capture this field.
    this.messageCenterRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideMessageCenterRetrofitFactory.create(messageCenterOkHttpClientProvider));
    // Message center API, the first of two services on this Retrofit.
    this.messageCenterApiProvider = DoubleCheck.provider(McMessageCenterApiRetrofitModule_ProvideFactory.create(messageCenterRetrofitProvider));
    // ApiCloud on the main Retrofit.
    this.apiCloudProvider = DoubleCheck.provider(UcApiCloudRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // City API on the main Retrofit.
    this.cityApiProvider = DoubleCheck.provider(CityCityApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Wares API on the main Retrofit.
    this.waresApiProvider = DoubleCheck.provider(WaresApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // City cloud API on the main Retrofit.
    this.cityCloudApiProvider = DoubleCheck.provider(CityCloudApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Abtest API on the main Retrofit.
    this.abtestApiProvider = DoubleCheck.provider(AbtestApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Attribution API on the main Retrofit.
    this.attributionApiProvider = DoubleCheck.provider(GrowthAttributionApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Sell-market client for its own chain.
    this.sellMarketOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientSellMarketFactory.create());
    // Sell-market Retrofit with a single reader, on the next line.
    this.sellMarketRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideSellMarketRetrofitFactory.create(sellMarketOkHttpClientProvider));
    // Sell market API; the first get() here creates the client and the Retrofit as well.
    this.sellMarketApiProvider = DoubleCheck.provider(GrowthSellMarketApiRetrofitModule_ProvideFactory.create(sellMarketRetrofitProvider));
    // User-specified page API on the main Retrofit.
    this.userSpecifiedPageApiProvider = DoubleCheck.provider(GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Mine cloud API on the main Retrofit.
    this.mineCloudApiProvider = DoubleCheck.provider(MineCloudApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // User-center client.
    this.userCenterOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientUserCenterFactory.create());
    // User-center Retrofit; only ucApiProvider reads it.
    this.userCenterRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideUserCenterRetrofitFactory.create(userCenterOkHttpClientProvider));
    // UcApi for the mine uc repository.
    this.ucApiProvider = DoubleCheck.provider(MineUcApiRetrofitModule_ProvideFactory.create(userCenterRetrofitProvider));
    // User-business client.
    this.userBusinessOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientUserBusinessFactory.create());
    // User-business Retrofit, which must stay ahead of both mineBusinessApiProvider and
    // setBusinessApiProvider.
    this.userBusinessRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideUserBusinessRetrofitFactory.create(userBusinessOkHttpClientProvider));
    // Mine business API, the first of two APIs on the user-business Retrofit.
    this.mineBusinessApiProvider = DoubleCheck.provider(MineBusinessApiRetrofitModule_ProvideFactory.create(userBusinessRetrofitProvider));
    // Search API on the main Retrofit.
    this.searchApiProvider = DoubleCheck.provider(SearchApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // H5 API on the main Retrofit.
    this.h5ApiProvider = DoubleCheck.provider(H5ApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // RTC live client.
    this.rtcLiveOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientRtcLiveFactory.create());
    // Retrofit over the RTC live client, read only on the next line.
    this.gzRtcLiveRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideGzRtcLiveRetrofitFactory.create(rtcLiveOkHttpClientProvider));
    // RtcAPI, the only API on the RTC live chain.
    this.rtcAPIProvider = DoubleCheck.provider(RtcRtcAPIRetrofitModule_ProvideFactory.create(gzRtcLiveRetrofitProvider));
    // RTC MApi, which uses the main Retrofit instead of the RTC live chain.
    this.rtcMApiProvider = DoubleCheck.provider(RtcMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Qts API; it relies on megRetrofitProvider having been assigned earlier in this method.
    this.qtsApiProvider = DoubleCheck.provider(QtsQtsApiRetrofitModule_ProvideFactory.create(megRetrofitProvider));
    // Ad API on the main Retrofit.
    this.adApiProvider = DoubleCheck.provider(AdApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // History cloud API on the main Retrofit.
    this.historyCloudApiProvider = DoubleCheck.provider(HistoryCloudApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Shell API on the main Retrofit.
    this.shellApiProvider = DoubleCheck.provider(ShellApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Set business API; the second user-business consumer, sharing that Retrofit and client with
    // the mine business API.
    this.setBusinessApiProvider = DoubleCheck.provider(SetBusinessApiRetrofitModule_ProvideFactory.create(userBusinessRetrofitProvider));
    // Copy-password API on the main Retrofit.
    this.copypasswordMApiProvider = DoubleCheck.provider(CopypasswordMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Feed API on the main Retrofit.
    this.feedMApiProvider = DoubleCheck.provider(FeedMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Home MApi on the main Retrofit.
    this.homeMApiProvider = DoubleCheck.provider(HomeMApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Short-link client.
    this.shortLinkOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientShortLinkFactory.create());
    // Short-link Retrofit, read only on the next line.
    this.shortLinkRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideShortLinkRetrofitFactory.create(shortLinkOkHttpClientProvider));
    // Short-link API; its first get() builds the whole short-link chain.
    this.shortLinkApiProvider = DoubleCheck.provider(ShortlinkShortLinkApiRetrofitModule_ProvideFactory.create(shortLinkRetrofitProvider));
    // Ip-active client.
    this.ipActiveOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientIpActiveFactory.create());
    // Ip-active Retrofit, consumed only by the ipv6 API.
    this.ipActiveRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideIpActiveRetrofitFactory.create(ipActiveOkHttpClientProvider));
    // Ipv6 API on the ip-active chain.
    this.ipv6ApiProvider = DoubleCheck.provider(Ipv6ApiRetrofitModule_ProvideFactory.create(ipActiveRetrofitProvider));
    // AI agent client.
    this.aiAgentOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientAIAgentFactory.create());
    // AI agent Retrofit, consumed only by the network API.
    this.aiAgentRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideAIAgentRetrofitFactory.create(aiAgentOkHttpClientProvider));
    // Network API on the AI agent chain.
    this.networkApiProvider = DoubleCheck.provider(NetworkApiRetrofitModule_ProvideFactory.create(aiAgentRetrofitProvider));
    // Badge MessageApi; the second consumer of messageCenterRetrofitProvider, which is assigned
    // above.
    this.messageApiProvider = DoubleCheck.provider(BadgeMessageApiRetrofitModule_ProvideFactory.create(messageCenterRetrofitProvider));
    // Security API; the third consumer of megRetrofitProvider.
    this.securityApiProvider = DoubleCheck.provider(SecurityApiRetrofitModule_ProvideFactory.create(megRetrofitProvider));
    // Feedback Mapi on the main Retrofit.
    this.mapiProvider = DoubleCheck.provider(FeedbackMapiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // AI IMCardApi; the second consumer of imCardRetrofitProvider.
    this.aiIMCardApiProvider = DoubleCheck.provider(AiIMCardApiRetrofitModule_ProvideFactory.create(imCardRetrofitProvider));
    // Page ab API on the main Retrofit.
    this.abApiProvider = DoubleCheck.provider(AbApiRetrofitModule_ProvideFactory.create(mApiRetrofitProvider));
    // Mock client.
    this.mockOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientMOCKFactory.create());
    // Last assignment of this method. initializeLateProviders depends on this field being set.
    this.mockRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideMockRetrofitFactory.create(mockOkHttpClientProvider));
  }

  /**
   * Runs after initializeRetrofitProviders, whose final assignment is the mock Retrofit provider
   * read here. Calling this first would hand a null provider to the mock API factory.
   */
  private void initializeLateProviders(final HaocheApplicationExpand expand) {
    // Mock API, reached only through NetMockApiRepositorySubcomponentImpl.
    this.mockApiProvider = DoubleCheck.provider(NetMockApiRetrofitModule_ProvideFactory.create(mockRetrofitProvider));
  }

  /**
   * Fills the application's injected members. The five base-level dispatching injectors are set
   * before injectMarkInjected; the UI, lifecycle and list providers, plus the support-fragment,
   * repository and list-fragment injectors, are set after it. Each dispatching injector is built
   * freshly here, so injecting twice gives the application new injector objects, while the
   * DoubleCheck-backed network objects behind the repository injector stay the same.
   */
  private HaocheApplicationExpand injectHaocheApplicationExpand(
      HaocheApplicationExpand instance) {
    ApplicationExpand_MembersInjector.injectActivityInjector(instance, activityInjector());
    ApplicationExpand_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    ApplicationExpand_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    ApplicationExpand_MembersInjector.injectServiceInjector(instance, serviceInjector());
    ApplicationExpand_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Placed after the five base-level injectors and before every ExpandApplicationExpand member.
    ApplicationExpand_MembersInjector.injectMarkInjected(instance);
    // Passes the module factory itself as the provider. This component adds no caching around it,
    // so what each get() returns depends on that factory alone.
    ExpandApplicationExpand_MembersInjector.injectUiComponentProvider(instance, BaseUiComponentProvides_ProvideUiComponentFactory.create());
    // Lifecycle-callbacks provider, handed over as an uncached factory in the same way as the UI
    // component provider.
    ExpandApplicationExpand_MembersInjector.injectFragmentLifecycleCallbacksProvider(instance, FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory.create());
    // List-component provider, also passed as its bare factory.
    ExpandApplicationExpand_MembersInjector.injectBaseListComponentProvider(instance, BaseListComponentProvides_ProvideBaseListComponentFactory.create());
    ExpandApplicationExpand_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    // The repository injector carries the 38-entry map; this is the path by which repositories
    // reach their subcomponents.
    ExpandApplicationExpand_MembersInjector.injectRepositoryInjector(instance, repositoryInjector());
    ExpandApplicationExpand_MembersInjector.injectBaseListFragmentInjector(instance, baseListFragmentInjector());
    return instance;
  }

  /**
   * Builder for the copy-password subcomponent. Every builder class below follows the same
   * contract: seedInstance must be called with a non-null repository before build, and each build
   * returns a new impl.
   */
  private final class CopypasswordMApiRepositorySubcomponentBuilder extends CopypasswordMApiRepositorySubcomponent.Builder {
    private CopypasswordMApiBaseRepository seedInstance;

    @Override
    public CopypasswordMApiRepositorySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called on this builder.
      Preconditions.checkBuilderRequirement(seedInstance, CopypasswordMApiBaseRepository.class);
      return new CopypasswordMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CopypasswordMApiBaseRepository instance) {
      // Rejects null with NullPointerException; a second call replaces the stored seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the feedback subcomponent. build fails until a FeedbackMapiBaseRepository is
   * seeded.
   */
  private final class FeedbackMapiRepositorySubcomponentBuilder extends FeedbackMapiRepositorySubcomponent.Builder {
    private FeedbackMapiBaseRepository seedInstance;

    @Override
    public FeedbackMapiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FeedbackMapiBaseRepository.class);
      return new FeedbackMapiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(FeedbackMapiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the uc ApiCloud subcomponent; a null seed is refused at seedInstance rather than
   * at build.
   */
  private final class UcApiCloudRepositorySubcomponentBuilder extends UcApiCloudRepositorySubcomponent.Builder {
    private UcApiCloudBaseRepository seedInstance;

    @Override
    public UcApiCloudRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UcApiCloudBaseRepository.class);
      return new UcApiCloudRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(UcApiCloudBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the set business subcomponent. The seed is checked, then passed to the impl
   * constructor.
   */
  private final class SetBusinessApiRepositorySubcomponentBuilder extends SetBusinessApiRepositorySubcomponent.Builder {
    private SetBusinessApiBaseRepository seedInstance;

    @Override
    public SetBusinessApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetBusinessApiBaseRepository.class);
      return new SetBusinessApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SetBusinessApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the rtc RtcAPI subcomponent. Each get() from its provider yields a fresh one, so
   * seeds never carry over between repositories.
   */
  private final class RtcRtcAPIRepositorySubcomponentBuilder extends RtcRtcAPIRepositorySubcomponent.Builder {
    private RtcRtcAPIBaseRepository seedInstance;

    @Override
    public RtcRtcAPIRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RtcRtcAPIBaseRepository.class);
      return new RtcRtcAPIRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RtcRtcAPIBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the search subcomponent, with the same seed requirement as the others.
   */
  private final class SearchApiRepositorySubcomponentBuilder extends SearchApiRepositorySubcomponent.Builder {
    private SearchApiBaseRepository seedInstance;

    @Override
    public SearchApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SearchApiBaseRepository.class);
      return new SearchApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SearchApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the net mock subcomponent; the resulting impl reads the provider set in
   * initializeLateProviders.
   */
  private final class NetMockApiRepositorySubcomponentBuilder extends NetMockApiRepositorySubcomponent.Builder {
    private NetMockApiBaseRepository seedInstance;

    @Override
    public NetMockApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NetMockApiBaseRepository.class);
      return new NetMockApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(NetMockApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the H5 subcomponent.
   */
  private final class H5ApiRepositorySubcomponentBuilder extends H5ApiRepositorySubcomponent.Builder {
    private H5ApiBaseRepository seedInstance;

    @Override
    public H5ApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, H5ApiBaseRepository.class);
      return new H5ApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(H5ApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the feed subcomponent.
   */
  private final class FeedMApiRepositorySubcomponentBuilder extends FeedMApiRepositorySubcomponent.Builder {
    private FeedMApiBaseRepository seedInstance;

    @Override
    public FeedMApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FeedMApiBaseRepository.class);
      return new FeedMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(FeedMApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the mine uc subcomponent, whose impl is the only path into the user-center chain.
   */
  private final class MineUcApiRepositorySubcomponentBuilder extends MineUcApiRepositorySubcomponent.Builder {
    private MineUcApiBaseRepository seedInstance;

    @Override
    public MineUcApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MineUcApiBaseRepository.class);
      return new MineUcApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MineUcApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the history cloud subcomponent.
   */
  private final class HistoryCloudApiRepositorySubcomponentBuilder extends HistoryCloudApiRepositorySubcomponent.Builder {
    private HistoryCloudApiBaseRepository seedInstance;

    @Override
    public HistoryCloudApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HistoryCloudApiBaseRepository.class);
      return new HistoryCloudApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HistoryCloudApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the shortlink subcomponent.
   */
  private final class ShortlinkShortLinkApiRepositorySubcomponentBuilder extends ShortlinkShortLinkApiRepositorySubcomponent.Builder {
    private ShortlinkShortLinkApiBaseRepository seedInstance;

    @Override
    public ShortlinkShortLinkApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ShortlinkShortLinkApiBaseRepository.class);
      return new ShortlinkShortLinkApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ShortlinkShortLinkApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the badge subcomponent.
   */
  private final class BadgeMessageApiRepositorySubcomponentBuilder extends BadgeMessageApiRepositorySubcomponent.Builder {
    private BadgeMessageApiBaseRepository seedInstance;

    @Override
    public BadgeMessageApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BadgeMessageApiBaseRepository.class);
      return new BadgeMessageApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(BadgeMessageApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the home MApi subcomponent.
   */
  private final class HomeMApiRepositorySubcomponentBuilder extends HomeMApiRepositorySubcomponent.Builder {
    private HomeMApiBaseRepository seedInstance;

    @Override
    public HomeMApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeMApiBaseRepository.class);
      return new HomeMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HomeMApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ad subcomponent.
   */
  private final class AdApiRepositorySubcomponentBuilder extends AdApiRepositorySubcomponent.Builder {
    private AdApiBaseRepository seedInstance;

    @Override
    public AdApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AdApiBaseRepository.class);
      return new AdApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AdApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the city API subcomponent.
   */
  private final class CityCityApiRepositorySubcomponentBuilder extends CityCityApiRepositorySubcomponent.Builder {
    private CityCityApiBaseRepository seedInstance;

    @Override
    public CityCityApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CityCityApiBaseRepository.class);
      return new CityCityApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CityCityApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the AI IM card subcomponent.
   */
  private final class AiIMCardApiRepositorySubcomponentBuilder extends AiIMCardApiRepositorySubcomponent.Builder {
    private AiIMCardApiBaseRepository seedInstance;

    @Override
    public AiIMCardApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AiIMCardApiBaseRepository.class);
      return new AiIMCardApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AiIMCardApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the mine cloud subcomponent.
   */
  private final class MineCloudApiRepositorySubcomponentBuilder extends MineCloudApiRepositorySubcomponent.Builder {
    private MineCloudApiBaseRepository seedInstance;

    @Override
    public MineCloudApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MineCloudApiBaseRepository.class);
      return new MineCloudApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MineCloudApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the home main subcomponent.
   */
  private final class HomeMainApiRepositorySubcomponentBuilder extends HomeMainApiRepositorySubcomponent.Builder {
    private HomeMainApiBaseRepository seedInstance;

    @Override
    public HomeMainApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeMainApiBaseRepository.class);
      return new HomeMainApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HomeMainApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the growth attribution subcomponent.
   */
  private final class GrowthAttributionApiRepositorySubcomponentBuilder extends GrowthAttributionApiRepositorySubcomponent.Builder {
    private GrowthAttributionApiBaseRepository seedInstance;

    @Override
    public GrowthAttributionApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GrowthAttributionApiBaseRepository.class);
      return new GrowthAttributionApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(GrowthAttributionApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the wares subcomponent.
   */
  private final class WaresApiRepositorySubcomponentBuilder extends WaresApiRepositorySubcomponent.Builder {
    private WaresApiBaseRepository seedInstance;

    @Override
    public WaresApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WaresApiBaseRepository.class);
      return new WaresApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WaresApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the page ab subcomponent.
   */
  private final class AbApiRepositorySubcomponentBuilder extends AbApiRepositorySubcomponent.Builder {
    private AbApiBaseRepository seedInstance;

    @Override
    public AbApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AbApiBaseRepository.class);
      return new AbApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AbApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the user-specified page subcomponent.
   */
  private final class GrowthUserSpecifiedPageApiRepositorySubcomponentBuilder extends GrowthUserSpecifiedPageApiRepositorySubcomponent.Builder {
    private GrowthUserSpecifiedPageApiBaseRepository seedInstance;

    @Override
    public GrowthUserSpecifiedPageApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GrowthUserSpecifiedPageApiBaseRepository.class);
      return new GrowthUserSpecifiedPageApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(GrowthUserSpecifiedPageApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the communicate IM subcomponent.
   */
  private final class CommunicateIMApiRepositorySubcomponentBuilder extends CommunicateIMApiRepositorySubcomponent.Builder {
    private CommunicateIMApiBaseRepository seedInstance;

    @Override
    public CommunicateIMApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommunicateIMApiBaseRepository.class);
      return new CommunicateIMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CommunicateIMApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the communicate IM card subcomponent.
   */
  private final class CommunicateIMCardApiRepositorySubcomponentBuilder extends CommunicateIMCardApiRepositorySubcomponent.Builder {
    private CommunicateIMCardApiBaseRepository seedInstance;

    @Override
    public CommunicateIMCardApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommunicateIMCardApiBaseRepository.class);
      return new CommunicateIMCardApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CommunicateIMCardApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the mc subcomponent.
   */
  private final class McMessageCenterApiRepositorySubcomponentBuilder extends McMessageCenterApiRepositorySubcomponent.Builder {
    private McMessageCenterApiBaseRepository seedInstance;

    @Override
    public McMessageCenterApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, McMessageCenterApiBaseRepository.class);
      return new McMessageCenterApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(McMessageCenterApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the qts subcomponent.
   */
  private final class QtsQtsApiRepositorySubcomponentBuilder extends QtsQtsApiRepositorySubcomponent.Builder {
    private QtsQtsApiBaseRepository seedInstance;

    @Override
    public QtsQtsApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, QtsQtsApiBaseRepository.class);
      return new QtsQtsApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(QtsQtsApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ipv6 subcomponent.
   */
  private final class Ipv6ApiRepositorySubcomponentBuilder extends Ipv6ApiRepositorySubcomponent.Builder {
    private Ipv6ApiBaseRepository seedInstance;

    @Override
    public Ipv6ApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, Ipv6ApiBaseRepository.class);
      return new Ipv6ApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(Ipv6ApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the kong subcomponent.
   */
  private final class CommunicateKongApiRepositorySubcomponentBuilder extends CommunicateKongApiRepositorySubcomponent.Builder {
    private CommunicateKongApiBaseRepository seedInstance;

    @Override
    public CommunicateKongApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommunicateKongApiBaseRepository.class);
      return new CommunicateKongApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CommunicateKongApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the rtc MApi subcomponent.
   */
  private final class RtcMApiRepositorySubcomponentBuilder extends RtcMApiRepositorySubcomponent.Builder {
    private RtcMApiBaseRepository seedInstance;

    @Override
    public RtcMApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RtcMApiBaseRepository.class);
      return new RtcMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RtcMApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the common MApi subcomponent.
   */
  private final class CommonMApiRepositorySubcomponentBuilder extends CommonMApiRepositorySubcomponent.Builder {
    private CommonMApiBaseRepository seedInstance;

    @Override
    public CommonMApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommonMApiBaseRepository.class);
      return new CommonMApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CommonMApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the city cloud subcomponent.
   */
  private final class CityCloudApiRepositorySubcomponentBuilder extends CityCloudApiRepositorySubcomponent.Builder {
    private CityCloudApiBaseRepository seedInstance;

    @Override
    public CityCloudApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CityCloudApiBaseRepository.class);
      return new CityCloudApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CityCloudApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the abtest subcomponent.
   */
  private final class AbtestApiRepositorySubcomponentBuilder extends AbtestApiRepositorySubcomponent.Builder {
    private AbtestApiBaseRepository seedInstance;

    @Override
    public AbtestApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AbtestApiBaseRepository.class);
      return new AbtestApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AbtestApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the sell market subcomponent.
   */
  private final class GrowthSellMarketApiRepositorySubcomponentBuilder extends GrowthSellMarketApiRepositorySubcomponent.Builder {
    private GrowthSellMarketApiBaseRepository seedInstance;

    @Override
    public GrowthSellMarketApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GrowthSellMarketApiBaseRepository.class);
      return new GrowthSellMarketApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(GrowthSellMarketApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the mine business subcomponent.
   */
  private final class MineBusinessApiRepositorySubcomponentBuilder extends MineBusinessApiRepositorySubcomponent.Builder {
    private MineBusinessApiBaseRepository seedInstance;

    @Override
    public MineBusinessApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MineBusinessApiBaseRepository.class);
      return new MineBusinessApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MineBusinessApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the shell subcomponent.
   */
  private final class ShellApiRepositorySubcomponentBuilder extends ShellApiRepositorySubcomponent.Builder {
    private ShellApiBaseRepository seedInstance;

    @Override
    public ShellApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ShellApiBaseRepository.class);
      return new ShellApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ShellApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the network subcomponent.
   */
  private final class NetworkApiRepositorySubcomponentBuilder extends NetworkApiRepositorySubcomponent.Builder {
    private NetworkApiBaseRepository seedInstance;

    @Override
    public NetworkApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NetworkApiBaseRepository.class);
      return new NetworkApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(NetworkApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the security subcomponent.
   */
  private final class SecurityApiRepositorySubcomponentBuilder extends SecurityApiRepositorySubcomponent.Builder {
    private SecurityApiBaseRepository seedInstance;

    @Override
    public SecurityApiRepositorySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SecurityApiBaseRepository.class);
      return new SecurityApiRepositorySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SecurityApiBaseRepository instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Copy-password subcomponent. Like every impl below, its constructor receives the seeded
   * repository but keeps no field, so injection acts only on the repository passed to inject.
   */
  private final class CopypasswordMApiRepositorySubcomponentImpl implements CopypasswordMApiRepositorySubcomponent {
    private CopypasswordMApiRepositorySubcomponentImpl(CopypasswordMApiBaseRepository repository) {
    }

    @Override
    public void inject(CopypasswordMApiBaseRepository repository) {
      injectCopypasswordMApiBaseRepository(repository);
    }

    /**
     * Sets the copy-password MApi first and the shared executor second, then returns the same
     * instance, which inject ignores. The first call anywhere builds the main client and Retrofit
     * if no earlier repository has.
     */
    private CopypasswordMApiBaseRepository injectCopypasswordMApiBaseRepository(
        CopypasswordMApiBaseRepository instance) {
      CopypasswordMApiBaseRepository_MembersInjector.injectApi(instance, copypasswordMApiProvider.get());
      CopypasswordMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Feedback subcomponent, backed by mapiProvider on the main Retrofit.
   */
  private final class FeedbackMapiRepositorySubcomponentImpl implements FeedbackMapiRepositorySubcomponent {
    private FeedbackMapiRepositorySubcomponentImpl(FeedbackMapiBaseRepository repository) {
    }

    @Override
    public void inject(FeedbackMapiBaseRepository repository) {
      injectFeedbackMapiBaseRepository(repository);
    }

    /**
     * Injects Mapi and then the shared executor; both come from DoubleCheck providers, so repeated
     * injections reuse the same objects.
     */
    private FeedbackMapiBaseRepository injectFeedbackMapiBaseRepository(
        FeedbackMapiBaseRepository instance) {
      FeedbackMapiBaseRepository_MembersInjector.injectMapi(instance, mapiProvider.get());
      FeedbackMapiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Uc ApiCloud subcomponent on the main Retrofit.
   */
  private final class UcApiCloudRepositorySubcomponentImpl implements UcApiCloudRepositorySubcomponent {
    private UcApiCloudRepositorySubcomponentImpl(UcApiCloudBaseRepository repository) {
    }

    @Override
    public void inject(UcApiCloudBaseRepository repository) {
      injectUcApiCloudBaseRepository(repository);
    }

    /**
     * Uses the members named ApiCloud and ExecutorService, so the executor setter name differs
     * from repositories that use injectExecutor.
     */
    private UcApiCloudBaseRepository injectUcApiCloudBaseRepository(
        UcApiCloudBaseRepository instance) {
      UcApiCloudBaseRepository_MembersInjector.injectApiCloud(instance, apiCloudProvider.get());
      UcApiCloudBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Set business subcomponent, whose API sits on the user-business Retrofit.
   */
  private final class SetBusinessApiRepositorySubcomponentImpl implements SetBusinessApiRepositorySubcomponent {
    private SetBusinessApiRepositorySubcomponentImpl(SetBusinessApiBaseRepository repository) {
    }

    @Override
    public void inject(SetBusinessApiBaseRepository repository) {
      injectSetBusinessApiBaseRepository(repository);
    }

    /**
     * The first inject here or in the mine business repository creates the user-business client
     * and Retrofit; the other then reuses them.
     */
    private SetBusinessApiBaseRepository injectSetBusinessApiBaseRepository(
        SetBusinessApiBaseRepository instance) {
      SetBusinessApiBaseRepository_MembersInjector.injectBusinessApi(instance, setBusinessApiProvider.get());
      SetBusinessApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Rtc RtcAPI subcomponent, the only path that creates the RTC live client.
   */
  private final class RtcRtcAPIRepositorySubcomponentImpl implements RtcRtcAPIRepositorySubcomponent {
    private RtcRtcAPIRepositorySubcomponentImpl(RtcRtcAPIBaseRepository repository) {
    }

    @Override
    public void inject(RtcRtcAPIBaseRepository repository) {
      injectRtcRtcAPIBaseRepository(repository);
    }

    /**
     * Fetches RtcAPI, building client, Retrofit and API on first use, then sets the shared
     * executor.
     */
    private RtcRtcAPIBaseRepository injectRtcRtcAPIBaseRepository(
        RtcRtcAPIBaseRepository instance) {
      RtcRtcAPIBaseRepository_MembersInjector.injectApi(instance, rtcAPIProvider.get());
      RtcRtcAPIBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Search subcomponent on the main Retrofit.
   */
  private final class SearchApiRepositorySubcomponentImpl implements SearchApiRepositorySubcomponent {
    private SearchApiRepositorySubcomponentImpl(SearchApiBaseRepository repository) {
    }

    @Override
    public void inject(SearchApiBaseRepository repository) {
      injectSearchApiBaseRepository(repository);
    }

    /**
     * Injects the search Api and the executor; because the main Retrofit is shared, only the
     * search API object may still need creating.
     */
    private SearchApiBaseRepository injectSearchApiBaseRepository(
        SearchApiBaseRepository instance) {
      SearchApiBaseRepository_MembersInjector.injectApi(instance, searchApiProvider.get());
      SearchApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Net mock subcomponent, reading the provider assigned in the second setup method.
   */
  private final class NetMockApiRepositorySubcomponentImpl implements NetMockApiRepositorySubcomponent {
    private NetMockApiRepositorySubcomponentImpl(NetMockApiBaseRepository repository) {
    }

    @Override
    public void inject(NetMockApiBaseRepository repository) {
      injectNetMockApiBaseRepository(repository);
    }

    /**
     * The first call builds the mock client, the mock Retrofit and the mock API in that order
     * through the cached providers.
     */
    private NetMockApiBaseRepository injectNetMockApiBaseRepository(
        NetMockApiBaseRepository instance) {
      NetMockApiBaseRepository_MembersInjector.injectApi(instance, mockApiProvider.get());
      NetMockApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * H5 subcomponent on the main Retrofit.
   */
  private final class H5ApiRepositorySubcomponentImpl implements H5ApiRepositorySubcomponent {
    private H5ApiRepositorySubcomponentImpl(H5ApiBaseRepository repository) {
    }

    @Override
    public void inject(H5ApiBaseRepository repository) {
      injectH5ApiBaseRepository(repository);
    }

    /**
     * Sets the H5 Api and then the shared executor.
     */
    private H5ApiBaseRepository injectH5ApiBaseRepository(H5ApiBaseRepository instance) {
      H5ApiBaseRepository_MembersInjector.injectApi(instance, h5ApiProvider.get());
      H5ApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Feed subcomponent on the main Retrofit.
   */
  private final class FeedMApiRepositorySubcomponentImpl implements FeedMApiRepositorySubcomponent {
    private FeedMApiRepositorySubcomponentImpl(FeedMApiBaseRepository repository) {
    }

    @Override
    public void inject(FeedMApiBaseRepository repository) {
      injectFeedMApiBaseRepository(repository);
    }

    /**
     * Sets the feed MApi and the executor; each call reuses the cached API.
     */
    private FeedMApiBaseRepository injectFeedMApiBaseRepository(
        FeedMApiBaseRepository instance) {
      FeedMApiBaseRepository_MembersInjector.injectApi(instance, feedMApiProvider.get());
      FeedMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Mine uc subcomponent, the only user-center consumer.
   */
  private final class MineUcApiRepositorySubcomponentImpl implements MineUcApiRepositorySubcomponent {
    private MineUcApiRepositorySubcomponentImpl(MineUcApiBaseRepository repository) {
    }

    @Override
    public void inject(MineUcApiBaseRepository repository) {
      injectMineUcApiBaseRepository(repository);
    }

    /**
     * Sets UcApi through injectUcApi and the executor through injectExecutorService.
     */
    private MineUcApiBaseRepository injectMineUcApiBaseRepository(
        MineUcApiBaseRepository instance) {
      MineUcApiBaseRepository_MembersInjector.injectUcApi(instance, ucApiProvider.get());
      MineUcApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * History cloud subcomponent.
   */
  private final class HistoryCloudApiRepositorySubcomponentImpl implements HistoryCloudApiRepositorySubcomponent {
    private HistoryCloudApiRepositorySubcomponentImpl(HistoryCloudApiBaseRepository repository) {
    }

    @Override
    public void inject(HistoryCloudApiBaseRepository repository) {
      injectHistoryCloudApiBaseRepository(repository);
    }

    /**
     * Injects the history CloudApi, not the mine or city cloud API, so changing the provider here
     * would silently switch which service the repository talks to.
     */
    private HistoryCloudApiBaseRepository injectHistoryCloudApiBaseRepository(
        HistoryCloudApiBaseRepository instance) {
      HistoryCloudApiBaseRepository_MembersInjector.injectCloudApi(instance, historyCloudApiProvider.get());
      HistoryCloudApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Shortlink subcomponent, the only path into the short-link chain.
   */
  private final class ShortlinkShortLinkApiRepositorySubcomponentImpl implements ShortlinkShortLinkApiRepositorySubcomponent {
    private ShortlinkShortLinkApiRepositorySubcomponentImpl(
        ShortlinkShortLinkApiBaseRepository repository) {
    }

    @Override
    public void inject(ShortlinkShortLinkApiBaseRepository repository) {
      injectShortlinkShortLinkApiBaseRepository(repository);
    }

    /**
     * Sets ShortLinkApi and the executor; the first call creates the short-link client and
     * Retrofit.
     */
    private ShortlinkShortLinkApiBaseRepository injectShortlinkShortLinkApiBaseRepository(
        ShortlinkShortLinkApiBaseRepository instance) {
      ShortlinkShortLinkApiBaseRepository_MembersInjector.injectShortLinkApi(instance, shortLinkApiProvider.get());
      ShortlinkShortLinkApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Badge subcomponent on the message-center Retrofit.
   */
  private final class BadgeMessageApiRepositorySubcomponentImpl implements BadgeMessageApiRepositorySubcomponent {
    private BadgeMessageApiRepositorySubcomponentImpl(BadgeMessageApiBaseRepository repository) {
    }

    @Override
    public void inject(BadgeMessageApiBaseRepository repository) {
      injectBadgeMessageApiBaseRepository(repository);
    }

    /**
     * Injects MessageApi; if the mc repository was injected earlier, the message-center client and
     * Retrofit already exist and are reused.
     */
    private BadgeMessageApiBaseRepository injectBadgeMessageApiBaseRepository(
        BadgeMessageApiBaseRepository instance) {
      BadgeMessageApiBaseRepository_MembersInjector.injectMessageApi(instance, messageApiProvider.get());
      BadgeMessageApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Home MApi subcomponent.
   */
  private final class HomeMApiRepositorySubcomponentImpl implements HomeMApiRepositorySubcomponent {
    private HomeMApiRepositorySubcomponentImpl(HomeMApiBaseRepository repository) {
    }

    @Override
    public void inject(HomeMApiBaseRepository repository) {
      injectHomeMApiBaseRepository(repository);
    }

    /**
     * Sets the home MApi and the executor.
     */
    private HomeMApiBaseRepository injectHomeMApiBaseRepository(HomeMApiBaseRepository instance) {
      HomeMApiBaseRepository_MembersInjector.injectApi(instance, homeMApiProvider.get());
      HomeMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Ad subcomponent on the main Retrofit.
   */
  private final class AdApiRepositorySubcomponentImpl implements AdApiRepositorySubcomponent {
    private AdApiRepositorySubcomponentImpl(AdApiBaseRepository repository) {
    }

    @Override
    public void inject(AdApiBaseRepository repository) {
      injectAdApiBaseRepository(repository);
    }

    /**
     * Sets the ad Api and uses injectExecutorService for the shared executor.
     */
    private AdApiBaseRepository injectAdApiBaseRepository(AdApiBaseRepository instance) {
      AdApiBaseRepository_MembersInjector.injectApi(instance, adApiProvider.get());
      AdApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * City API subcomponent.
   */
  private final class CityCityApiRepositorySubcomponentImpl implements CityCityApiRepositorySubcomponent {
    private CityCityApiRepositorySubcomponentImpl(CityCityApiBaseRepository repository) {
    }

    @Override
    public void inject(CityCityApiBaseRepository repository) {
      injectCityCityApiBaseRepository(repository);
    }

    /**
     * Sets CityApi and then the executor.
     */
    private CityCityApiBaseRepository injectCityCityApiBaseRepository(
        CityCityApiBaseRepository instance) {
      CityCityApiBaseRepository_MembersInjector.injectCityApi(instance, cityApiProvider.get());
      CityCityApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * AI IM card subcomponent, sharing the IM card Retrofit with the communicate IM card repository.
   */
  private final class AiIMCardApiRepositorySubcomponentImpl implements AiIMCardApiRepositorySubcomponent {
    private AiIMCardApiRepositorySubcomponentImpl(AiIMCardApiBaseRepository repository) {
    }

    @Override
    public void inject(AiIMCardApiBaseRepository repository) {
      injectAiIMCardApiBaseRepository(repository);
    }

    /**
     * Injects the AI IMCardApi under the member name ImCardApi, which is the same member name the
     * communicate IM card repository uses for a different API type.
     */
    private AiIMCardApiBaseRepository injectAiIMCardApiBaseRepository(
        AiIMCardApiBaseRepository instance) {
      AiIMCardApiBaseRepository_MembersInjector.injectImCardApi(instance, aiIMCardApiProvider.get());
      AiIMCardApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Mine cloud subcomponent.
   */
  private final class MineCloudApiRepositorySubcomponentImpl implements MineCloudApiRepositorySubcomponent {
    private MineCloudApiRepositorySubcomponentImpl(MineCloudApiBaseRepository repository) {
    }

    @Override
    public void inject(MineCloudApiBaseRepository repository) {
      injectMineCloudApiBaseRepository(repository);
    }

    /**
     * Injects the mine CloudApi, not the history or city cloud one.
     */
    private MineCloudApiBaseRepository injectMineCloudApiBaseRepository(
        MineCloudApiBaseRepository instance) {
      MineCloudApiBaseRepository_MembersInjector.injectCloudApi(instance, mineCloudApiProvider.get());
      MineCloudApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Home main subcomponent.
   */
  private final class HomeMainApiRepositorySubcomponentImpl implements HomeMainApiRepositorySubcomponent {
    private HomeMainApiRepositorySubcomponentImpl(HomeMainApiBaseRepository repository) {
    }

    @Override
    public void inject(HomeMainApiBaseRepository repository) {
      injectHomeMainApiBaseRepository(repository);
    }

    /**
     * Sets MainApi and then the executor.
     */
    private HomeMainApiBaseRepository injectHomeMainApiBaseRepository(
        HomeMainApiBaseRepository instance) {
      HomeMainApiBaseRepository_MembersInjector.injectMainApi(instance, mainApiProvider.get());
      HomeMainApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Growth attribution subcomponent.
   */
  private final class GrowthAttributionApiRepositorySubcomponentImpl implements GrowthAttributionApiRepositorySubcomponent {
    private GrowthAttributionApiRepositorySubcomponentImpl(
        GrowthAttributionApiBaseRepository repository) {
    }

    @Override
    public void inject(GrowthAttributionApiBaseRepository repository) {
      injectGrowthAttributionApiBaseRepository(repository);
    }

    /**
     * Sets AttributionApi and the executor.
     */
    private GrowthAttributionApiBaseRepository injectGrowthAttributionApiBaseRepository(
        GrowthAttributionApiBaseRepository instance) {
      GrowthAttributionApiBaseRepository_MembersInjector.injectAttributionApi(instance, attributionApiProvider.get());
      GrowthAttributionApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Wares subcomponent.
   */
  private final class WaresApiRepositorySubcomponentImpl implements WaresApiRepositorySubcomponent {
    private WaresApiRepositorySubcomponentImpl(WaresApiBaseRepository repository) {
    }

    @Override
    public void inject(WaresApiBaseRepository repository) {
      injectWaresApiBaseRepository(repository);
    }

    /**
     * Sets the wares Api and the executor.
     */
    private WaresApiBaseRepository injectWaresApiBaseRepository(WaresApiBaseRepository instance) {
      WaresApiBaseRepository_MembersInjector.injectApi(instance, waresApiProvider.get());
      WaresApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Page ab subcomponent.
   */
  private final class AbApiRepositorySubcomponentImpl implements AbApiRepositorySubcomponent {
    private AbApiRepositorySubcomponentImpl(AbApiBaseRepository repository) {
    }

    @Override
    public void inject(AbApiBaseRepository repository) {
      injectAbApiBaseRepository(repository);
    }

    /**
     * Sets the page ab Api, distinct from the abtest Api, and then the executor.
     */
    private AbApiBaseRepository injectAbApiBaseRepository(AbApiBaseRepository instance) {
      AbApiBaseRepository_MembersInjector.injectApi(instance, abApiProvider.get());
      AbApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * User-specified page subcomponent.
   */
  private final class GrowthUserSpecifiedPageApiRepositorySubcomponentImpl implements GrowthUserSpecifiedPageApiRepositorySubcomponent {
    private GrowthUserSpecifiedPageApiRepositorySubcomponentImpl(
        GrowthUserSpecifiedPageApiBaseRepository repository) {
    }

    @Override
    public void inject(GrowthUserSpecifiedPageApiBaseRepository repository) {
      injectGrowthUserSpecifiedPageApiBaseRepository(repository);
    }

    /**
     * Sets UserSpecifiedPageApi and the executor.
     */
    private GrowthUserSpecifiedPageApiBaseRepository injectGrowthUserSpecifiedPageApiBaseRepository(
        GrowthUserSpecifiedPageApiBaseRepository instance) {
      GrowthUserSpecifiedPageApiBaseRepository_MembersInjector.injectUserSpecifiedPageApi(instance, userSpecifiedPageApiProvider.get());
      GrowthUserSpecifiedPageApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Communicate IM subcomponent.
   */
  private final class CommunicateIMApiRepositorySubcomponentImpl implements CommunicateIMApiRepositorySubcomponent {
    private CommunicateIMApiRepositorySubcomponentImpl(CommunicateIMApiBaseRepository repository) {
    }

    @Override
    public void inject(CommunicateIMApiBaseRepository repository) {
      injectCommunicateIMApiBaseRepository(repository);
    }

    /**
     * Sets ImApi from the main Retrofit, then the executor.
     */
    private CommunicateIMApiBaseRepository injectCommunicateIMApiBaseRepository(
        CommunicateIMApiBaseRepository instance) {
      CommunicateIMApiBaseRepository_MembersInjector.injectImApi(instance, imApiProvider.get());
      CommunicateIMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Communicate IM card subcomponent on the IM card Retrofit.
   */
  private final class CommunicateIMCardApiRepositorySubcomponentImpl implements CommunicateIMCardApiRepositorySubcomponent {
    private CommunicateIMCardApiRepositorySubcomponentImpl(
        CommunicateIMCardApiBaseRepository repository) {
    }

    @Override
    public void inject(CommunicateIMCardApiBaseRepository repository) {
      injectCommunicateIMCardApiBaseRepository(repository);
    }

    /**
     * Injects the communicate IMCardApi; the IM card client is created here unless the AI IM card
     * repository already created it.
     */
    private CommunicateIMCardApiBaseRepository injectCommunicateIMCardApiBaseRepository(
        CommunicateIMCardApiBaseRepository instance) {
      CommunicateIMCardApiBaseRepository_MembersInjector.injectImCardApi(instance, communicateIMCardApiProvider.get());
      CommunicateIMCardApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Mc subcomponent on the message-center Retrofit.
   */
  private final class McMessageCenterApiRepositorySubcomponentImpl implements McMessageCenterApiRepositorySubcomponent {
    private McMessageCenterApiRepositorySubcomponentImpl(McMessageCenterApiBaseRepository repository) {
    }

    @Override
    public void inject(McMessageCenterApiBaseRepository repository) {
      injectMcMessageCenterApiBaseRepository(repository);
    }

    /**
     * Sets MessageCenterApi and then the executor.
     */
    private McMessageCenterApiBaseRepository injectMcMessageCenterApiBaseRepository(
        McMessageCenterApiBaseRepository instance) {
      McMessageCenterApiBaseRepository_MembersInjector.injectMessageCenterApi(instance, messageCenterApiProvider.get());
      McMessageCenterApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Qts subcomponent, which uses the kong-based Retrofit.
   */
  private final class QtsQtsApiRepositorySubcomponentImpl implements QtsQtsApiRepositorySubcomponent {
    private QtsQtsApiRepositorySubcomponentImpl(QtsQtsApiBaseRepository repository) {
    }

    @Override
    public void inject(QtsQtsApiBaseRepository repository) {
      injectQtsQtsApiBaseRepository(repository);
    }

    /**
     * Sets the qts Api; the first call creates the kong client and megRetrofitProvider's Retrofit
     * unless the kong or security repository did so first.
     */
    private QtsQtsApiBaseRepository injectQtsQtsApiBaseRepository(
        QtsQtsApiBaseRepository instance) {
      QtsQtsApiBaseRepository_MembersInjector.injectApi(instance, qtsApiProvider.get());
      QtsQtsApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Ipv6 subcomponent, the only path into the ip-active chain.
   */
  private final class Ipv6ApiRepositorySubcomponentImpl implements Ipv6ApiRepositorySubcomponent {
    private Ipv6ApiRepositorySubcomponentImpl(Ipv6ApiBaseRepository repository) {
    }

    @Override
    public void inject(Ipv6ApiBaseRepository repository) {
      injectIpv6ApiBaseRepository(repository);
    }

    /**
     * Sets the ipv6 Api and the executor.
     */
    private Ipv6ApiBaseRepository injectIpv6ApiBaseRepository(Ipv6ApiBaseRepository instance) {
      Ipv6ApiBaseRepository_MembersInjector.injectApi(instance, ipv6ApiProvider.get());
      Ipv6ApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Kong subcomponent.
   */
  private final class CommunicateKongApiRepositorySubcomponentImpl implements CommunicateKongApiRepositorySubcomponent {
    private CommunicateKongApiRepositorySubcomponentImpl(CommunicateKongApiBaseRepository repository) {
    }

    @Override
    public void inject(CommunicateKongApiBaseRepository repository) {
      injectCommunicateKongApiBaseRepository(repository);
    }

    /**
     * Sets KongApi from the shared kong-based Retrofit and then the executor.
     */
    private CommunicateKongApiBaseRepository injectCommunicateKongApiBaseRepository(
        CommunicateKongApiBaseRepository instance) {
      CommunicateKongApiBaseRepository_MembersInjector.injectKongApi(instance, kongApiProvider.get());
      CommunicateKongApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Rtc MApi subcomponent on the main Retrofit.
   */
  private final class RtcMApiRepositorySubcomponentImpl implements RtcMApiRepositorySubcomponent {
    private RtcMApiRepositorySubcomponentImpl(RtcMApiBaseRepository repository) {
    }

    @Override
    public void inject(RtcMApiBaseRepository repository) {
      injectRtcMApiBaseRepository(repository);
    }

    /**
     * Sets MApi under the member name MApi, then the executor.
     */
    private RtcMApiBaseRepository injectRtcMApiBaseRepository(RtcMApiBaseRepository instance) {
      RtcMApiBaseRepository_MembersInjector.injectMApi(instance, rtcMApiProvider.get());
      RtcMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Common MApi subcomponent.
   */
  private final class CommonMApiRepositorySubcomponentImpl implements CommonMApiRepositorySubcomponent {
    private CommonMApiRepositorySubcomponentImpl(CommonMApiBaseRepository repository) {
    }

    @Override
    public void inject(CommonMApiBaseRepository repository) {
      injectCommonMApiBaseRepository(repository);
    }

    /**
     * Sets the common MApi and the executor.
     */
    private CommonMApiBaseRepository injectCommonMApiBaseRepository(
        CommonMApiBaseRepository instance) {
      CommonMApiBaseRepository_MembersInjector.injectApi(instance, commonMApiProvider.get());
      CommonMApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * City cloud subcomponent.
   */
  private final class CityCloudApiRepositorySubcomponentImpl implements CityCloudApiRepositorySubcomponent {
    private CityCloudApiRepositorySubcomponentImpl(CityCloudApiBaseRepository repository) {
    }

    @Override
    public void inject(CityCloudApiBaseRepository repository) {
      injectCityCloudApiBaseRepository(repository);
    }

    /**
     * Injects the city cloud API under the member name CloudApi.
     */
    private CityCloudApiBaseRepository injectCityCloudApiBaseRepository(
        CityCloudApiBaseRepository instance) {
      CityCloudApiBaseRepository_MembersInjector.injectCloudApi(instance, cityCloudApiProvider.get());
      CityCloudApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Abtest subcomponent.
   */
  private final class AbtestApiRepositorySubcomponentImpl implements AbtestApiRepositorySubcomponent {
    private AbtestApiRepositorySubcomponentImpl(AbtestApiBaseRepository repository) {
    }

    @Override
    public void inject(AbtestApiBaseRepository repository) {
      injectAbtestApiBaseRepository(repository);
    }

    /**
     * Sets the abtest Api and the executor.
     */
    private AbtestApiBaseRepository injectAbtestApiBaseRepository(
        AbtestApiBaseRepository instance) {
      AbtestApiBaseRepository_MembersInjector.injectApi(instance, abtestApiProvider.get());
      AbtestApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Sell market subcomponent, the only sell-market consumer.
   */
  private final class GrowthSellMarketApiRepositorySubcomponentImpl implements GrowthSellMarketApiRepositorySubcomponent {
    private GrowthSellMarketApiRepositorySubcomponentImpl(
        GrowthSellMarketApiBaseRepository repository) {
    }

    @Override
    public void inject(GrowthSellMarketApiBaseRepository repository) {
      injectGrowthSellMarketApiBaseRepository(repository);
    }

    /**
     * Sets SellMarketApi, creating the sell-market client and Retrofit on first use, then the
     * executor.
     */
    private GrowthSellMarketApiBaseRepository injectGrowthSellMarketApiBaseRepository(
        GrowthSellMarketApiBaseRepository instance) {
      GrowthSellMarketApiBaseRepository_MembersInjector.injectSellMarketApi(instance, sellMarketApiProvider.get());
      GrowthSellMarketApiBaseRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Mine business subcomponent on the user-business Retrofit.
   */
  private final class MineBusinessApiRepositorySubcomponentImpl implements MineBusinessApiRepositorySubcomponent {
    private MineBusinessApiRepositorySubcomponentImpl(MineBusinessApiBaseRepository repository) {
    }

    @Override
    public void inject(MineBusinessApiBaseRepository repository) {
      injectMineBusinessApiBaseRepository(repository);
    }

    /**
     * Injects the mine BusinessApi under the member name Api, while the set repository receives
     * its own type under the name BusinessApi.
     */
    private MineBusinessApiBaseRepository injectMineBusinessApiBaseRepository(
        MineBusinessApiBaseRepository instance) {
      MineBusinessApiBaseRepository_MembersInjector.injectApi(instance, mineBusinessApiProvider.get());
      MineBusinessApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Shell subcomponent.
   */
  private final class ShellApiRepositorySubcomponentImpl implements ShellApiRepositorySubcomponent {
    private ShellApiRepositorySubcomponentImpl(ShellApiBaseRepository repository) {
    }

    @Override
    public void inject(ShellApiBaseRepository repository) {
      injectShellApiBaseRepository(repository);
    }

    /**
     * Sets the shell Api and then the executor.
     */
    private ShellApiBaseRepository injectShellApiBaseRepository(ShellApiBaseRepository instance) {
      ShellApiBaseRepository_MembersInjector.injectApi(instance, shellApiProvider.get());
      ShellApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Network subcomponent, the only path into the AI agent chain.
   */
  private final class NetworkApiRepositorySubcomponentImpl implements NetworkApiRepositorySubcomponent {
    private NetworkApiRepositorySubcomponentImpl(NetworkApiBaseRepository repository) {
    }

    @Override
    public void inject(NetworkApiBaseRepository repository) {
      injectNetworkApiBaseRepository(repository);
    }

    /**
     * Sets the network Api and the executor.
     */
    private NetworkApiBaseRepository injectNetworkApiBaseRepository(
        NetworkApiBaseRepository instance) {
      NetworkApiBaseRepository_MembersInjector.injectApi(instance, networkApiProvider.get());
      NetworkApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Security subcomponent on the kong-based Retrofit.
   */
  private final class SecurityApiRepositorySubcomponentImpl implements SecurityApiRepositorySubcomponent {
    private SecurityApiRepositorySubcomponentImpl(SecurityApiBaseRepository repository) {
    }

    @Override
    public void inject(SecurityApiBaseRepository repository) {
      injectSecurityApiBaseRepository(repository);
    }

    /**
     * Sets the security Api and the executor; the third consumer of megRetrofitProvider.
     */
    private SecurityApiBaseRepository injectSecurityApiBaseRepository(
        SecurityApiBaseRepository instance) {
      SecurityApiBaseRepository_MembersInjector.injectApi(instance, securityApiProvider.get());
      SecurityApiBaseRepository_MembersInjector.injectExecutor(instance, executorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Static because it exists before any component instance. Calling build twice creates two
   * independent components, each with its own provider caches.
   */
  private static final class Builder extends AppComponent.Builder {
    private HaocheApplicationExpand expand;

    @Override
    public AppComponent build(
        ) {
      // Throws IllegalStateException if seedInstance was never called, so no component is ever
      // constructed without its application.
      Preconditions.checkBuilderRequirement(expand, HaocheApplicationExpand.class);
      return new DaggerAppComponent(expand);
    }

    @Override
    public void seedInstance(HaocheApplicationExpand instance) {
      // Rejects a null application with NullPointerException; a later call replaces the stored
      // instance.
      this.expand = Preconditions.checkNotNull(instance);
    }
  }
}
