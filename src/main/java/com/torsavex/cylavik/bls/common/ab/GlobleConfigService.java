/*
 * Holds the app's server-side global configuration and answers typed questions about it, each with
 * a fallback when the config or a field is absent. fetchConfig asks RepositoryGetConfigure for the
 * config and turns a status 2 result into a success on configLiveData. attach must run first: it
 * registers this service as a permanent observer of that LiveData, and only then does
 * handleConfigResult persist the model under the key "config" in the store named globle_config.
 * After saving, it also seeds the local privacy version, posts GlobalConfigEvent and may trigger a
 * terms check. Every getter re-reads the persisted model through getConfig, so values survive
 * restarts and reflect the latest saved response.
 */
package com.torsavex.cylavik.bls.common.ab;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.RepositoryGetConfigure;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.google.gson.reflect.TypeToken;
import com.cylavik.framework.core.base.EnvironmentManager;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.utils.EventBusService;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 配置信息
 */
public class GlobleConfigService implements Observer<Resource<Model<ConfigureModel>>>, Service {

    /**
     * 全局配置单例
     */
    private static final Singleton<GlobleConfigService> instance =
            new Singleton<GlobleConfigService>() {
                @Override
                protected GlobleConfigService create() {
                    return new GlobleConfigService();
                }
            };

    /**
     * 获取全局配置单例服务
     */
    public static GlobleConfigService getInstance() {
        return instance.get();
    }

    /**
     * Carries config results into onChanged, and so into handleConfigResult, but only once attach
     * has subscribed this service.
     */
    private final MutableLiveData<Resource<Model<ConfigureModel>>> configLiveData = new MutableLiveData<>();
    private final RepositoryGetConfigure repository = new RepositoryGetConfigure();
    /**
     * Persistent store backing getConfig and the last-browsed car id; other methods open the store
     * named globle_config again instead of using this field.
     */
    private final Bra storage = Bra.open(new BraConfiguration.Builder("globle_config").build());

    private GlobleConfigService() {
    }

    /**
     * 绑定服务
     */
    public GlobleConfigService attach() {
        // observeForever delivers the current value straight away, so onChanged first receives
        // this loading resource, which handleConfigResult ignores because its status is not 2;
        // LiveData requires setValue to run on the main thread.
        configLiveData.setValue(Resource.loading());
        configLiveData.observeForever(this);
        // Returns the singleton, so `GlobleConfigService.getInstance().attach()` can be chained
        // and still yield the shared instance.
        return instance.get();
    }

    @Override
    public void onChanged(@Nullable Resource<Model<ConfigureModel>> modelResource) {
        handleConfigResult(modelResource);
    }

    /**
     * 处理请求响应
     */
    public void handleConfigResult(Resource<Model<ConfigureModel>> modelResource) {
        if (modelResource == null) {
            return;
        }
        // Only status 2 is acted on; every other status, including the loading value set by
        // attach, leaves the stored config untouched.
        if (2 == modelResource.status) {
            // Clears every key in the globle_config store before writing the new config, which
            // also drops the saved bubble map written by saveBubbles.
            Bra.open("globle_config").edit().clear().apply();
            Bra.open("globle_config").put("config", modelResource.data.data);
            String privacyVersion = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_privacy_current_verison");
            // Seeds the local privacy version only when none is stored yet; later server versions
            // are compared against it by hasNewPrivacyVersion instead of overwriting it.
            if ((modelResource.data != null && modelResource.data.data != null) && (modelResource.data.data.mLoginRights != null) && TextUtils.isEmpty(privacyVersion)) {
                savePrivacyVersion(modelResource.data.data.mLoginRights.mPrivacyVersion);
            }
            // Posted after the new model is written, so subscribers that call getConfig in their
            // handler read the fresh values.
            EventBusService.getInstance().post(new GlobalConfigEvent());
            // getTermsSwitch reads the config saved just above, so the terms check depends on the
            // response being handled now.
            if (getTermsSwitch() == 1) {
                String validStatus = GlobalCache.resolveLaunchState();
                if (TextUtils.equals(validStatus, "2")) {
                    UserService service = Common.getInstance().getService(UserService.class);
                    service.checkTermsUpdate();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * 请求服务端全局配置信息
     */
    public void fetchConfig() {
        // The repository reports through the awesome Resource/Model types; a success is handed on
        // to configLiveData as this service's Resource/Model.
        MutableLiveData<com.torsavex.awesome.common.mvvm.model.Resource<com.torsavex.awesome.network.ext.Model<ConfigureModel>>> result = new MutableLiveData<>();
        // A new LiveData and observer are created on each call; results with another status or a
        // null model are dropped, so configLiveData keeps its previous value.
        result.observeForever(resource -> {
            if (resource != null && 2 == resource.status && resource.model != null) {
                // Rewraps only the payload's data into this package's Model and Resource types,
                // which triggers handleConfigResult through the observer that attach registered.
                configLiveData.setValue(Resource.success(new Model<>(resource.model.data)));
            }
        });
        repository.getConfigure(result);
    }

    /**
     * 获取tab信息
     */
    @Nullable
    public Map<String, ConfigureModel.TabItem> getTabs() {
        // A disabled tab config returns null even when a stored model has tabs, so callers must
        // handle null either way.
        if (GlobalCache.isTabConfigDisabled()) {
            return null;
        }
        ConfigureModel model = getConfig();
        return model == null ? null : model.mTabs;
    }

    /**
     * 获取tab icon 按钮背景色url
     *
     * @return url链接
     */
    @Nullable
    public String getTabBgUrl() {
        if (GlobalCache.isTabConfigDisabled()) {
            return null;
        }
        ConfigureModel model = getConfig();
        return model == null || model.mTabBg == null ? null : model.mTabBg.mSmall;
    }

    /**
     * 获取服务器最新时间
     */
    @Nullable
    public String getCurrentTime() {
        ConfigureModel model = getConfig();
        return model == null ? null : model.mCurrentTime;
    }

    /**
     * 判断加密信息开关是否打开
     */
    public boolean isHashSwitchOn() {
        ConfigureModel model = getConfig();
        // Only the exact value 1 counts as on; a missing config counts as off.
        return model != null && 1 == model.mHashSwitch;
    }

    /**
     * 获取气泡数据
     */
    public Map<String, ConfigureModel.Bubble.BubbleItem> getBubbles() {
        ConfigureModel model = getConfig();
        return model == null ? null : model.mBubbles;
    }

    /**
     * 获取用户协议URL
     */
    public String getTermUrl() {
        // The environment default is used only when there is no model or no login-rights block;
        // once mLoginRights exists, its mTermUrl is returned as is, even if empty.
        boolean online = EnvironmentManager.getInstance().isOnline();
        String termUrl = online ? "https://sta.carsite.example/i/pdf.html?type=term&termType=2"
                : "https://sta.carsite-test.example/i/pdf.html?type=term&termType=2";
        ConfigureModel model = getConfig();
        return model == null || model.mLoginRights == null ? termUrl : model.mLoginRights.mTermUrl;
    }

    /**
     * 获取隐私协议链接的URL
     */
    public String getPrivacyUrl() {
        ConfigureModel model = getConfig();
        boolean online = EnvironmentManager.getInstance().isOnline();
        String privacyUrl = online ? "https://sta.carsite.example/i/privacy-policy.html"
                : "https://sta.carsite-test.example/i/privacy-policy.html";
        // Unlike getTermUrl, an empty server privacy URL falls back to the environment default.
        if (model != null && model.mLoginRights != null && !TextUtils.isEmpty(model.mLoginRights.mPrivacyUrl)) {
            return model.mLoginRights.mPrivacyUrl;
        }
        return privacyUrl;
    }

    /**
     * 获取精简版隐私协议链接的URL
     */
    public String getSimplePrivacyUrl() {
        ConfigureModel model = getConfig();
        String simprivacyUrl = "https://sta.carsite.example/i/privacy-policy-lite.html";
        // TEST and SIM environments each get their own default; any other environment keeps the
        // first URL.
        if (EnvironmentManager.getInstance().getEnvironment() == EnvironmentConfig.Environment.TEST) {
            simprivacyUrl = "https://sta.carsite-test.example/i/privacy-policy-lite.html";
        } else if (EnvironmentManager.getInstance().getEnvironment() == EnvironmentConfig.Environment.SIM) {
            simprivacyUrl = "https://sta-preview.carsite-apps.example/i/privacy-policy-lite.html";
        }
        if (model != null && model.mLoginRights != null && !TextUtils.isEmpty(model.mLoginRights.mSimplePrivacy)) {
            return model.mLoginRights.mSimplePrivacy;
        }
        return simprivacyUrl;
    }

    /**
     * 获取协议开关
     */
    public int getTermsSwitch() {
        ConfigureModel model = getConfig();
        // Returns 0 when any level of config, login rights or terms info is missing, which keeps
        // handleConfigResult from running the terms check.
        return model != null && model.mLoginRights != null && model.mLoginRights.mTermsInfo != null ? model.mLoginRights.mTermsInfo.mSwitch : 0;
    }

    /**
     * 获取登录保护文案
     */
    public String getLoginStayText() {
        ConfigureModel model = getConfig();
        if (null != model && !TextUtils.isEmpty(model.mLoginStayText)) {
            return model.mLoginStayText;
        }else{
            // HTML fallback text, used when the server sends no login-stay text or an empty one.
            return "<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 15px;\">登录保护已开启<br/>您的账户信息非常安全</span>";
        }
    }

    /**
     * 获取登录返回时间配置
     */
    public String getLoginBackTime() {
        ConfigureModel model = getConfig();
        if (null != model && !TextUtils.isEmpty(model.mLoginBackTime)) {
            return model.mLoginBackTime;
        }
        return "";
    }

    /**
     * 获取消息中心轮询时间
     */
    public long getMsgPollingInterval() {
        ConfigureModel model = getConfig();
        if (model != null && !TextUtils.isEmpty(model.mMsgPollingTime)) {
            // The server value is in seconds, so "30" becomes 30000 ms; a non-numeric value throws
            // NumberFormatException to the caller, while a missing value gives -1.
            return Long.parseLong(model.mMsgPollingTime) * 1000L;
        }
        return -1;
    }

    /**
     * 获取全局配置信息
     */
    public ConfigureModel getConfig() {
        return storage.get("config", ConfigureModel.class);
    }

    /**
     * 获取快捷筛选更新的时间间隔
     */
    public long getQuickFilterUpdateInterval() {
        ConfigureModel configModel = getConfig();
        if (configModel == null) {
            // Default of 10 × 60 × 1000 = 600000 ms (10 minutes) applies only when no config
            // exists; a stored model with quickFilterUpdateTime 0 yields 0.
            return 10 * 60 * 1000;
        }
        return configModel.quickFilterUpdateTime * 1000L;
    }

    /**
     * 保存卖车运营气泡
     */
    public void saveBubbles(Map<String, ConfigureModel.Bubble.BubbleItem> oList) {
        Bra.open("globle_config").put("bubble", oList);
    }

    /**
     * 读取卖车运营气泡
     */
    public Map<String, ConfigureModel.Bubble.BubbleItem> loadBubbles() {
        Type type = new TypeToken<Map<String, ConfigureModel.Bubble.BubbleItem>>() {
        }.getType();
        // Reads the map back with a TypeToken so the values are typed as BubbleItem; the result is
        // returned through a raw Map cast.
        return (Map) Bra.open("globle_config").get("bubble", type);
    }

    /**
     * 保存最后一次浏览的车辆id
     */
    public void saveLastBrowseCarId(String sellerId) {
        // Passes a one-day value, 24 × 60 × 60 × 1000 = 86400000 ms, as the third argument to the
        // store.
        storage.putString("last_browse_car_id", sellerId, 24 * 60 * 60 * 1000L);
    }

    /**
     * 获取最后一次浏览的车辆id
     */
    public String getLastBrowseCarId() {
        return storage.getString("last_browse_car_id", null);
    }

    /**
     * 获取卖车url
     */
    public String getSaleCarUrl() {
        ConfigureModel model = getConfig();
        if (model != null && !TextUtils.isEmpty(model.mSaleCarUrl)) {
            return model.mSaleCarUrl;
        }
        if (EnvironmentManager.getInstance().isOnline()) {
            return "https://sell.carsite.example/index-b";
        }
        return "https://sell.carsite-test.example/index-b";
    }

    /**
     * 保存隐私版本号
     */
    public void savePrivacyVersion(String privacyVersion) {
        // Empty or null versions are ignored, so any previously saved version stays in place.
        if (TextUtils.isEmpty(privacyVersion)) {
            return;
        }
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2("sp_key_privacy_current_verison", privacyVersion);
    }

    /**
     * 获取隐私协议更新的版本号
     */
    public String getPrivacyVersion() {
        ConfigureModel model = getConfig();
        // A null mPrivacyVersion inside an existing login-rights block is returned as null, not
        // "".
        return model != null && model.mLoginRights != null ? model.mLoginRights.mPrivacyVersion : "";
    }

    /**
     * 获取本地保存的隐私协议版本号
     */
    public String getLocalPrivacyVersion() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_privacy_current_verison");
    }

    /**
     * 是否有新的隐私版本
     */
    public boolean hasNewPrivacyVersion() {
        // Local is the baseline seeded by handleConfigResult; new is the version in the latest
        // saved config.
        String privacyVersion = getLocalPrivacyVersion();
        String newPrivacyVersion = getPrivacyVersion();
        boolean hasNewVersion = false;
        try {
            // If either version is missing, the answer is false, so a first install with no stored
            // baseline never reports an update.
            if (!TextUtils.isEmpty(privacyVersion) && !TextUtils.isEmpty(newPrivacyVersion)) {
                // Versions are compared as decimals, not as dotted parts: local "1.2" against
                // server "1.10" gives 1.1 > 1.2, which is false, so no update is reported.
                double privacyVersionDouble = Double.parseDouble(privacyVersion);
                double newPrivacyVersionDouble = Double.parseDouble(newPrivacyVersion);
                if (newPrivacyVersionDouble > privacyVersionDouble) {
                    hasNewVersion = true;
                }
            }
        } catch (Exception e) {
            hasNewVersion = false;
        }
        return hasNewVersion;
    }

    /**
     * 浏览历史-详情页浏览次数符合条件
     */
    public List<Integer> getBrowseNumList() {
        // Each missing level of the operation config returns null instead of an empty list.
        ConfigureModel configModel = getConfig();
        if (configModel == null) {
            return null;
        }
        if (configModel.mOperationConfigModel == null) {
            return null;
        }
        if (configModel.mOperationConfigModel.listBrowseConfigModel == null) {
            return null;
        }
        return configModel.mOperationConfigModel.listBrowseConfigModel.mBrowseNumList;
    }

    /**
     * 浏览历史-浏览间隔天数
     */
    public int getBrowseDay() {
        // Returns 0 at every missing level, the same value as an explicit 0 day count.
        ConfigureModel configModel = getConfig();
        if (configModel == null) {
            return 0;
        }
        if (configModel.mOperationConfigModel == null) {
            return 0;
        }
        if (configModel.mOperationConfigModel.listBrowseConfigModel == null) {
            return 0;
        }
        return configModel.mOperationConfigModel.listBrowseConfigModel.mBrowseDay;
    }

    /**
     * 收藏停留时间
     */
    public int getFavoriteStayTime() {
        ConfigureModel model = getConfig();
        if (model != null && !TextUtils.isEmpty(model.favoriteStayTime)) {
            try {
                // Seconds to milliseconds, e.g. "15" becomes 15000; text that is not an int gives
                // -1.
                return Integer.parseInt(model.favoriteStayTime) * 1000;
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * 收藏列表获取车券信息的时间间隔
     */
    public long getFavoriteFilterInterval() {
        ConfigureModel model = getConfig();
        if (model != null && !TextUtils.isEmpty(model.favoriteFilterInterval)) {
            try {
                // Hours to milliseconds: "2" → 2 × 60 × 60 = 7200, then × 1000L = 7200000; the
                // long factor comes last, so the earlier products are int.
                return Integer.parseInt(model.favoriteFilterInterval) * 60 * 60 * 1000L;
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * 收藏车券间隔配置
     */
    public int getFavoriteCouponInterval() {
        ConfigureModel model = getConfig();
        if (model == null) {
            return 0;
        }

        // A null or non-numeric favoriteCouponInterval makes parseInt throw, which is caught and
        // returned as 0.
        try {
            return Integer.parseInt(model.favoriteCouponInterval);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Optional hook set from outside; while it is unset, getHomePageType reports "0".
     */
    IHomePageTypeListener homePageTypeListener;

    public interface IHomePageTypeListener {
        boolean isHomePage();
    }

    public void setHomePageTypeListener(IHomePageTypeListener homePageTypeListener) {
        this.homePageTypeListener = homePageTypeListener;
    }

    /**
     * 获取首页类型
     */
    public String getHomePageType() {
        if (homePageTypeListener == null) {
            return "0";
        }
        return homePageTypeListener.isHomePage() ? "1" : "0";
    }

    /**
     * 联想请求超时
     */
    public long getSuggestionTimeout() {
        ConfigureModel model = getConfig();
        // Only a positive server timeout is used; zero, negative or missing values fall back to
        // 200.
        if (model != null && model.mExtendGroupConfigModel != null && model.mExtendGroupConfigModel.suggestionConfigModel != null && model.mExtendGroupConfigModel.suggestionConfigModel.sugTimeOut > 0) {
            return model.mExtendGroupConfigModel.suggestionConfigModel.sugTimeOut;
        }
        return 200;
    }

    /**
     * 清除全局配置
     */
    public void clearConfig() {
        // Stores an empty ConfigureModel instead of leaving the key absent, so afterwards
        // getConfig returns a non-null model and each getter falls back field by field.
        Bra.open("globle_config").edit().clear().apply();
        Bra.open("globle_config").put("config", new ConfigureModel());
    }
}
