/*
 * Fetches a remote configuration, copies each successful result into the key-value store named
 * "globle_config", and answers app-wide questions from that stored copy, falling back to fixed
 * values when a part is missing. One instance is made lazily through INSTANCE, and its private
 * constructor registers a network listener that hands a "network_change" bus event to
 * EventBusService whenever connectivity is reported lost. The expected order is startObserving,
 * then loadConfig: the repository writes into configLiveData, and onChanged acts only on status 2.
 * On status 2 it replaces the stored config, copies login-rights fields into PrivacyService,
 * prefetches two images and sends a GlobalConfigEvent. Most getters go through getCachedConfig, so
 * they reflect the last successful load; the last browsed car id is stored in the same store with
 * its own lifetime.
 */
package com.torsavex.cylavik.bls.common.config;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.RepositoryGetConfigure;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.model.CarMaskModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.utils.NetChangeHelper;

import java.util.List;

/**
 * {@link Service} 全局配置服务，负责配置的拉取、缓存与读取
 */

public class GlobleConfigService implements Service, Observer<Resource<Model<ConfigureModel>>> {
    /**
     * Equals 86,400,000, which is 24 hours counted in milliseconds; the int product stays below
     * Integer.MAX_VALUE, so it does not overflow before being widened to long. setLastBrowseCarId
     * passes it as the third argument to the store.
     */
    public static final long CACHE_TIME = 24 * 60 * 60 * 1000;
    /**
     * create() is reached only through INSTANCE.get(), and the constructor is private, so this is
     * the one place an instance is built; the network listener is therefore registered once for
     * each instance it creates.
     */
    private static final Singleton<GlobleConfigService> INSTANCE = new Singleton<GlobleConfigService>() {
        @Override
        protected GlobleConfigService create() {
            return new GlobleConfigService();
        }
    };
    /**
     * Set by registerNetChangeListener during construction, so the field holds the helper that was
     * registered.
     */
    NetChangeHelper netChangeHelper;
    /**
     * Result channel for the fetch: loadConfig hands it to the repository, and startObserving
     * attaches this service as its observer so that results reach onChanged.
     */
    private final MutableLiveData<Resource<Model<ConfigureModel>>> configLiveData = new MutableLiveData<>();
    private final RepositoryGetConfigure repository = new RepositoryGetConfigure();
    /**
     * Backing store for the cached config under "config" and for the last browsed car id;
     * getCachedConfig reads from it.
     */
    private final Bra bra = Bra.create(new BraConfiguration.Builder("globle_config").build());

    public static GlobleConfigService getInstance() {
        return INSTANCE.get();
    }

    private void registerNetChangeListener() {
        netChangeHelper = new NetChangeHelper();
        netChangeHelper.register(Common.getInstance().getContext(), isAvailable -> onNetChanged(isAvailable));
    }

    /**
     * Only a loss of connectivity produces an event; a restored connection is ignored.
     */
    private static void onNetChanged(boolean isAvailable) {
        if (!isAvailable) {
            EventBusService.getInstance().register(new ICHDBusService.CHDBusEvent("network_change", "0"));
        }
    }

    /**
     * The result does not come back from this call but arrives through configLiveData in
     * onChanged. If startObserving has not run, nothing observes the LiveData, and a later
     * startObserving replaces any result already set with a loading value.
     */
    public void loadConfig() {
        repository.getConfigure(configLiveData);
    }

    public void setLastBrowseCarId(String lastBrowseCarId) {
        bra.putString("last_browse_car_id", lastBrowseCarId, CACHE_TIME);
    }

    public long getSugTimeOut() {
        ConfigureModel cachedModel = getCachedConfig();
        if (cachedModel != null) {
            ConfigureModel.ExtendGroupConfigModel extendModel = cachedModel.mExtendGroupConfigModel;
            if (extendModel != null) {
                ConfigureModel.SuggestionConfigModel sugModel = extendModel.suggestionConfigModel;
                if (sugModel != null) {
                    // Zero or negative values count as unset, as does a missing level; for
                    // example, a config with sugTimeOut 0 yields 200.
                    if (sugModel.sugTimeOut > 0) {
                        return sugModel.sugTimeOut;
                    }
                }
            }
        }
        return 200;
    }

    /**
     * 获取登录页面停留文案
     */
    public String getLoginStayText() {
        ConfigureModel model = getCachedConfig();
        // Falls back to a fixed HTML span with a line break when no config is cached or the
        // configured text is null or empty.
        if (model == null || TextUtils.isEmpty(model.mLoginStayText)) {
            return "<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 15px;\">登录保护已开启<br/>您的账户信息非常安全</span>";
        }
        return model.mLoginStayText;
    }

    /**
     * 将配置数据置为加载中，并开始持续监听配置数据的变化
     */
    public GlobleConfigService startObserving() {
        // setValue and observeForever must both run on the main thread. The loading value replaces
        // whatever the LiveData held, and onChanged ignores it because its status is not 2.
        configLiveData.setValue(Resource.loading());
        // The observer is tied to no lifecycle, so every later value the repository sets reaches
        // onChanged.
        configLiveData.observeForever(this);
        // Returns the singleton, which is this same object because instances are only created
        // through INSTANCE; this allows chaining such as startObserving().loadConfig().
        return INSTANCE.get();
    }

    public ConfigureModel.FeedGuideModel getFeedGuideModel() {
        ConfigureModel cachedModel = getCachedConfig();
        if (cachedModel != null) {
            ConfigureModel.ExtendGroupConfigModel extendModel = cachedModel.mExtendGroupConfigModel;
            if (extendModel != null) {
                ConfigureModel.FeedGuideModel feedModel = extendModel.feedGuideModel;
                if (feedModel != null) {
                    return feedModel;
                }
            }
        }
        return null;
    }

    /**
     * hash开关
     *
     * @return true开关打开，false开关关闭
     */
    public boolean isHashSwitchOn() {
        ConfigureModel mConfig = getCachedConfig();
        if (mConfig == null) {
            return false;
        }
        return 1 == mConfig.mHashSwitch;
    }

    /**
     * 获取城市列表中"最近使用"标题
     *
     * @return "最近使用"标题名
     */
    public String getHistoryTitle() {
        ConfigureModel mConfig = GlobleConfigService.getInstance().getCachedConfig();
        if (mConfig == null) {
            return "最近使用";
        }
        if (mConfig.mExtendGroupConfigModel == null) {
            return "最近使用";
        }
        String historyTitle = mConfig.mExtendGroupConfigModel.selectCityModel == null
                ? "" : mConfig.mExtendGroupConfigModel.selectCityModel.historyTitle;
        if (TextUtils.isEmpty(historyTitle)) {
            return "最近使用";
        }
        return historyTitle;
    }

    /**
     * The default is null, so callers get null when no id has been stored.
     */
    public String getLastBrowseCarId() {
        return bra.getString("last_browse_car_id", null);
    }

    /**
     * 清除缓存的配置信息
     */
    public void clearConfig() {
        // Clears the "globle_config" store and then writes a blank ConfigureModel under "config",
        // the key getCachedConfig reads. With that model present, getters pass their null-config
        // checks and return its default field values instead of their fallback constants.
        Bra.get("globle_config").clear();
        Bra.get("globle_config").putObject("config", new ConfigureModel());
    }

    /**
     * @return 默认code
     */
    public String getDefaultCode() {
        return "0";
    }

    /**
     * 城市列表中定位城市的名称: this version's city list hides its locate entry (CitySelectFragment),
     * so it holds no locate city and no tapped group title equals this.
     */
    public String getLocateCityName() {
        return null;
    }

    /**
     * 获取城市列表中"热门城市"标题
     *
     * @return "热门城市"标题名
     */
    public String getHotTitle() {
        ConfigureModel mConfig = GlobleConfigService.getInstance().getCachedConfig();
        if (mConfig == null) {
            return "热门城市";
        }
        if (mConfig.mExtendGroupConfigModel == null) {
            return "热门城市";
        }
        String hotTitle = mConfig.mExtendGroupConfigModel.selectCityModel == null
                ? "" : mConfig.mExtendGroupConfigModel.selectCityModel.hotTitle;
        if (TextUtils.isEmpty(hotTitle)) {
            return "热门城市";
        }
        return hotTitle;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    /**
     * Returns 0 when the config, the operation config or the list-browse config is missing, so a
     * missing value cannot be told apart from a configured 0.
     */
    public int getBrowseDay() {
        ConfigureModel mConfig = getCachedConfig();
        if (mConfig == null) {
            return 0;
        }
        if (mConfig.mOperationConfigModel == null) {
            return 0;
        }
        if (mConfig.mOperationConfigModel.listBrowseConfigModel == null) {
            return 0;
        }
        return mConfig.mOperationConfigModel.listBrowseConfigModel.mBrowseDay;
    }

    /**
     * With no cached config the result is 600,000 (10*60*1000). With one, the configured value is
     * multiplied by 1000L in long arithmetic: for example, 300 gives 300,000, and a configured 0
     * gives 0 with no fallback.
     */
    public long getQuickFilterUpdateTime() {
        ConfigureModel model = getCachedConfig();
        if (model == null) {
            return 10 * 60 * 1000;
        }
        return model.quickFilterUpdateTime * 1000L;
    }

    /**
     * Returns null when any level is missing; the stored list itself may also be null.
     */
    public List<Integer> getBrowseNumList() {
        ConfigureModel mConfig = getCachedConfig();
        if (mConfig == null) {
            return null;
        }
        if (mConfig.mOperationConfigModel == null) {
            return null;
        }
        if (mConfig.mOperationConfigModel.listBrowseConfigModel == null) {
            return null;
        }
        return mConfig.mOperationConfigModel.listBrowseConfigModel.mBrowseNumList;
    }

    /**
     * Null when no config or extend group is cached; otherwise returns the list the cached model
     * holds, which may itself be null.
     */
    public List<OperationItemModel> getCarOperationList() {
        ConfigureModel cacheModel = getCachedConfig();
        if (cacheModel != null) {
            ConfigureModel.ExtendGroupConfigModel extendModel = cacheModel.mExtendGroupConfigModel;
            if (extendModel != null) {
                return extendModel.carOperationList;
            }
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);

    }

    // 埋点配置
    public ConfigureModel.RtcStatisticsModel getRtcStatisticsModel() {
        ConfigureModel cacheModel = getCachedConfig();
        if (cacheModel != null) {
            ConfigureModel.ExtendGroupConfigModel extendModel = cacheModel.mExtendGroupConfigModel;
            if (extendModel != null) {
                ConfigureModel.RtcStatisticsModel rtcModel = extendModel.rtcStatisticsModel;
                if (rtcModel != null) {
                    return rtcModel;
                }
            }
        }
        return null;
    }

    /**
     * The first-tab dialog value the bottom-bar click tracking reports; the config carries none,
     * so it is empty.
     */
    public String getFirstTabDialog() {
        return "";
    }

    /**
     * Returns "" only when the config or the login rights are missing; a LoginRights with no
     * version returns that null.
     */
    public String getPrivacyVersion() {
        ConfigureModel cacheModel = getCachedConfig();
        if (cacheModel != null) {
            ConfigureModel.LoginRights loginRights = cacheModel.mLoginRights;
            if (loginRights != null) {
                return loginRights.mPrivacyVersion;
            }
        }
        return "";
    }

    @Override
    public void onChanged(@Nullable Resource<Model<ConfigureModel>> config) {
        if (config == null) {
            return;
        }
        // Only status 2 changes anything. Every other status, including the loading value set by
        // startObserving, leaves the stored config untouched, so getters keep serving the previous
        // one.
        switch (config.status) {
            // 2 表示请求成功
            case 2:
                // The store is cleared before the new config is written. When the response has no
                // model or data, null is passed to putObject, and getters then take their fallback
                // paths.
                Bra.get("globle_config").clear();
                Bra.get("globle_config").putObject("config", config.model != null ? config.model.data : null);
                // PrivacyService is updated only when the response carries login rights, and then
                // all four fields are copied in one pass.
                if (config.model != null &&  config.model.data != null && config.model.data.mLoginRights != null) {
                    Common.getService(PrivacyService.class).setUserAgreement(config.model.data.mLoginRights.mPrivacyVersion);
                    Common.getService(PrivacyService.class).setPolicyUrl(config.model.data.mLoginRights.mPrivacyUrl);
                    Common.getService(PrivacyService.class).setAgreementVersion(config.model.data.mLoginRights.mSimplePrivacy);
                    Common.getService(PrivacyService.class).savePolicyText(config.model.data.mLoginRights.mTermUrl);
                }

                // Both images are prefetched only when the whole chain down to the mind model is
                // present.
                if (config.model != null && config.model.data != null
                        && config.model.data.mExtendGroupConfigModel != null
                        && config.model.data.mExtendGroupConfigModel.mindModel != null) {
                    String imgContent = config.model.data.mExtendGroupConfigModel.mindModel.img;
                    String refreshImgContent = config.model.data.mExtendGroupConfigModel.mindModel.refreshImg;
                    AppUtil.prefetchImage(imgContent);
                    AppUtil.prefetchImage(refreshImgContent);
                }

                // Sent after the store is written, so receivers that read the getters see the new
                // config; it is sent even when the response data was null.
                EventBusService.getInstance().register(new GlobalConfigEvent());
                break;
            default:
                break;
        }
    }

    public String getCarMaskGifUrl() {
        ConfigureModel cacheModel = getCachedConfig();
        if (cacheModel != null) {
            ConfigureModel.ExtendGroupConfigModel extendModel = cacheModel.mExtendGroupConfigModel;
            if (extendModel != null) {
                CarMaskModel mCarMaskModel = extendModel.carMaskModel;
                if (mCarMaskModel != null) {
                    return mCarMaskModel.gifUrl;
                }
            }
        }
        return null;
    }

    /**
     * Same as getCachedConfig.
     */
    public ConfigureModel getConfigureModel() {
        return getCachedConfig();
    }

    /**
     * Reads the "config" key again on every call; this class holds no copy of its own, so callers
     * needing several fields can keep the returned model.
     */
    public ConfigureModel getCachedConfig() {
        return bra.getObject("config", ConfigureModel.class);
    }

    public String getCurrentTime() {
        ConfigureModel cachedModel = getCachedConfig();
        return cachedModel != null ? cachedModel.mCurrentTime : null;
    }

    // 获取登录页面返回时间
    public String getLoginBackTime() {
        ConfigureModel model = getCachedConfig();
        if (model == null || TextUtils.isEmpty(model.mLoginBackTime)) {
            return "";
        }
        return model.mLoginBackTime;
    }

    /**
     * The constructor's only job is registering the network listener, which runs once for each
     * instance create() builds.
     */
    private GlobleConfigService() {
        registerNetChangeListener();
    }

    @Override
    public Service initialize() {
        return this;
    }
}
