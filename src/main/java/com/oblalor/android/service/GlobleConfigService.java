/*
 * Holds the app-wide configuration fetched from the server and answers typed questions about it.
 * init builds the repository and registers this service as a permanent observer of configLiveData,
 * so it must run before loadConfig. Each loadConfig result then reaches handleConfigResult through
 * onChanged; on success that method replaces the "globle_config" Bra store's "config" entry, saves
 * the privacy version if none is saved yet, posts GlobleConfigEvent and may start a terms check.
 * Getters read the cached ConfigureModel back on each call and fall back to null, 0, empty text or
 * fixed defaults when it or a nested block is missing.
 */
package com.oblalor.android.service;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.GlobleConfigEvent;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.utils.ConfigHostUtil;
import com.google.gson.reflect.TypeToken;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.utils.EventBusService;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GlobleConfigService implements Observer, Service {
	/**
	 * Created lazily on the first getInstance call; the private constructor keeps every other
	 * caller on this one instance.
	 */
	private static final Singleton<GlobleConfigService> instance = new Singleton<GlobleConfigService>() {
		@Override
		protected GlobleConfigService create() {
			return new GlobleConfigService();
		}
	};

	/**
	 * Cache for isNewTest: -1 means not read yet. After the first read it holds the config's flag,
	 * or 1 if no config existed then, and a later config does not refresh it.
	 */
	private int newTestState = -1;
	IHomePageTypeListener homePageTypeListener;

	public static GlobleConfigService getInstance() {
		return instance.get();
	}

	/**
	 * Setting a loading resource before observing means the first callback is a loading resource,
	 * which handleConfigResult ignores. observeForever has no lifecycle, so this observer stays
	 * registered for the life of the process, and calling init twice registers it again.
	 */
	public GlobleConfigService init() {
		this.configRepository = new ConfigRepository();
		configLiveData.setValue(Resource.<Model<ConfigureModel>>loading());
		configLiveData.observeForever(this);
		return instance.get();
	}

	private final MutableLiveData<Resource<Model<ConfigureModel>>> configLiveData = new MutableLiveData<>();

	/**
	 * Getters read through this handle; the writes in handleConfigResult, saveBubbles and
	 * resetConfig open the store by the same name through Bra.open.
	 */
	private final Bra braCache = Bra.create(new BraConfiguration.Builder("globle_config").build());

	private GlobleConfigService() {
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

	@Override
	public void onChanged(Object o) {
		// Unchecked cast; the only LiveData this observer is registered on is configLiveData,
		// which carries config resources.
		handleConfigResult((Resource<Model<ConfigureModel>>) o);
	}

	@SuppressWarnings("ConstantConditions")
	public void handleConfigResult(Resource<Model<ConfigureModel>> configResource) {
		if (configResource == null) {
			return;
		}
		// 2: success
		if (2 == configResource.status) {
			// Clearing the whole store also drops the saved bubbles and the last-browsed car id,
			// not just the old config.
			Bra.open("globle_config").clear();
			Bra.open("globle_config").put(NEW_GLOBLE_KEY, configResource.data.data);
			// The saved version is only seeded when none exists, so the first config sets the
			// baseline and later higher versions make isPrivacyUpdated return true.
			String savedVersion = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("sp_key_privacy_current_verison");
			if (null != configResource.data && null != configResource.data.data && null != configResource.data.data.mLoginRights && TextUtils.isEmpty(savedVersion)) {
				savePrivacyVersion(configResource.data.data.mLoginRights.mPrivacyVersion);
			}
			EventBusService.getInstance().post(new GlobleConfigEvent());
			// getTermsSwitch reads the model written just above, so the check runs only when the
			// new config's switch is 1 and the launch state is "2".
			if (getTermsSwitch() == 1 && TextUtils.equals(GlobalCache.resolveLaunchState(), "2")) {
				Common.getInstance().getService(UserService.class).checkTermsUpdate();
			}
		}
	}

	public void loadConfig() {
		// The result arrives asynchronously in configLiveData and comes back through onChanged.
		configRepository.loadConfig(configLiveData);
	}

	/**
	 * onProcess supplies the getConfigure call; the base class's load runs it and posts the
	 * loading and result resources into the request's LiveData.
	 */
	class ConfigRepository extends NewCylavikRepository {

		@Override
		public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
			return api.getConfigure();
		}

		public void loadConfig(MutableLiveData<Resource<Model<ConfigureModel>>> liveData) {
			load(new NetworkRequest<Object>((MutableLiveData) liveData));
		}
	}
	

	private ConfigRepository configRepository;
	private static final String NEW_GLOBLE_KEY = "config";
	private static final String BUBBLE_GLOBLE_KEY = "bubble";

	public Map<String, ConfigureModel.TabItem> getTabs() {
		// While GlobalCache reports a version change, tabs are reported as absent even when a
		// cached config exists.
		if (GlobalCache.isVersionChanged()) {
			return null;
		}
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null ? configureModel.mTabs : null;
	}

	public String getTabBgSmallUrl() {
		if (GlobalCache.isVersionChanged()) {
			return null;
		}
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && configureModel.mTabBg != null ? configureModel.mTabBg.mSmall : null;
	}

	@Nullable
	public String getCurrentTime() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null ? configureModel.mCurrentTime : null;
	}
	
	public boolean isHashSwitchOn() {
		ConfigureModel configureModel = getConfigModel();
		if (configureModel == null) {
			return false;
		}
		// Only the value 1 counts as on; 0 and any other value give false.
		return 1 == configureModel.mHashSwitch;
	}

	public Map<String, ConfigureModel.Bubble.BubbleItem> getBubbles() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null ? configureModel.mBubbles : null;
	}

	@Nullable
	public String getTermUrl() {
		// The default page applies only without a config or a login-rights block; a present block
		// with no term URL yields null.
		final String webView = ConfigHostUtil.isOnline ? "https://sta.carmarket.example/m/terms.html#index?type=2" : "https://sta.carmarket-cloud.example/m/terms.html#index?type=2";
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && configureModel.mLoginRights != null ? configureModel.mLoginRights.mTermUrl : webView;
	}

	public String getPrivacyUrl() {
		ConfigureModel configureModel = getConfigModel();
		// Three outcomes: web privacy enabled with a URL gives that URL; enabled without one gives
		// the environment's fixed web page; otherwise, including no config, gives the in-app deep
		// link.
		if (configureModel != null && configureModel.mLoginRights != null && configureModel.mLoginRights.mWebShowPrivacy) {
			if (!TextUtils.isEmpty(configureModel.mLoginRights.mPrivacyUrl)) {
				return configureModel.mLoginRights.mPrivacyUrl;
			}
			return ConfigHostUtil.isOnline ? "https://sta.carmarket.example/m/terms.html#index?type=1" : "https://sta.carmarket-cloud.example/m/terms.html#index?type=1";
		}
		return "carmarket://openapi/openPrivacyPolicy";
	}

	/**
	 * Same as getTermUrl, under the name the login pages use.
	 */
	@Nullable
	public String getServiceAgreementUrl() {
		return getTermUrl();
	}

	/**
	 * Same as getPrivacyUrl, under the name the login pages use.
	 */
	public String getPrivacyPolicyUrl() {
		return getPrivacyUrl();
	}

	/**
	 * The HTML of the login terms prompt; empty when any level of the config chain is missing.
	 */
	public String getLoginTermsHtml() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && configureModel.mLoginRights != null && configureModel.mLoginRights.mTermsInfo != null
				&& configureModel.mLoginRights.mTermsInfo.mTermContent != null ? configureModel.mLoginRights.mTermsInfo.mTermContent : "";
	}

	public int getTermsSwitch() {
		ConfigureModel configureModel = getConfigModel();
		// 0 whenever any level is missing; handleConfigResult treats only 1 as switched on.
		return configureModel != null && configureModel.mLoginRights != null && configureModel.mLoginRights.mTermsInfo != null ? configureModel.mLoginRights.mTermsInfo.mSwitch : 0;
	}

	public String getLoginStayText() {
		// Fixed HTML default used when there is no config or its text is empty.
		final String defaultText = "<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 15px;\">登录保护已开启<br/>您的账户信息非常安全</span>";
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && !TextUtils.isEmpty(configureModel.mLoginStayText) ? configureModel.mLoginStayText : defaultText;
	}

	public String getLoginBackTime() {
		final String defaultText = "";
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && !TextUtils.isEmpty(configureModel.mLoginBackTime) ? configureModel.mLoginBackTime : defaultText;
	}

	public long getMsgPollingInterval() {
		ConfigureModel configureModel = getConfigModel();
		if (configureModel != null && !TextUtils.isEmpty(configureModel.mMsgPollingTime)) {
			// The config gives seconds: "30" returns 30000 ms. -1 means no interval is configured.
			return Long.parseLong(configureModel.mMsgPollingTime) * 1000;
		}
		return -1;
	}

	@Nullable
	/**
	 * Whether A/B flags come from the separate abtest interface instead of the abtest block of this
	 * config. The config carries no switch for it, so the config block is used.
	 */
	public boolean isAbTestInterfaceEnabled() {
		return false;
	}

	/**
	 * Same as getConfigModel, under the name the city pages use.
	 */
	public ConfigureModel getConfigureModel() {
		return getConfigModel();
	}

	public ConfigureModel getConfigModel() {
		// Read from the store on every call, so getters see the newest saved config; null until a
		// config is saved, unless resetConfig has run.
		return braCache.get(NEW_GLOBLE_KEY, ConfigureModel.class);
	}

	public void saveBubbles(final Map<String, ConfigureModel.Bubble.BubbleItem> bubbles) {
		Bra.open("globle_config").put(BUBBLE_GLOBLE_KEY, bubbles);
	}
	
	public Map<String, ConfigureModel.Bubble.BubbleItem> getSavedBubbles() {
		// The TypeToken keeps the generic map type so Gson builds BubbleItem values instead of
		// plain maps.
		Type typeOfMap = new TypeToken<Map<String, ConfigureModel.Bubble.BubbleItem>>() {
		}.getType();
		return (Map) Bra.open("globle_config").get(BUBBLE_GLOBLE_KEY, typeOfMap);
	}

	public void saveLastBrowseCarId(final String carId) {
		// 86400000 ms is 24 hours after saving.
		braCache.putWithExpiry("last_browse_car_id", carId, 86400000L);
	}

	public String getLastBrowseCarId() {
		return braCache.getString("last_browse_car_id", null);
	}

	public String getSaleCarUrl() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && !TextUtils.isEmpty(configureModel.mSaleCarUrl) ? configureModel.mSaleCarUrl : "https://sell.carmarket.example";
	}

	public String getSellUrl() {
		return getSaleCarUrl();
	}

	public boolean isForcePermissionGuide() {
		ConfigureModel configureModel = getConfigModel();
		// Only the value 1 forces the guide.
		return configureModel != null && configureModel.mForcePermissionGuide == 1;
	}

	/**
	 * Seconds the detail page's notification prompt stays closed after the user closes it; 0
	 * without config.
	 */
	public long getNotificationPopupInterval() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null ? configureModel.mNotificationTime : 0;
	}

	public String getWechatDetailUrl() {
		ConfigureModel configureModel = getConfigModel();
		return configureModel != null && !TextUtils.isEmpty(configureModel.mWechatDetailUrl) ? configureModel.mWechatDetailUrl : null;
	}

	/**
	 * The configured H5 car-detail page url. The configuration (ConfigureModel) carries no such
	 * url, so none is ever configured and callers open the native detail page.
	 */
	public String getDetailH5Url() {
		return null;
	}

	//是否是新游客态登录
	public boolean isNewTest() {
		if (-1 != newTestState) {
			return 1 == newTestState;
		}
		ConfigureModel configureModel = getConfigModel();
		if (null == configureModel) {
			newTestState = 1;
			return true;
		}
		// Stores the config's flag itself, so values other than 0 and 1 also end up cached and
		// read as false.
		newTestState = configureModel.mIsNewTest;
		return 1 == newTestState;
	}

    public void savePrivacyVersion(String version) {
    	// Empty versions are ignored, so an empty server value never counts as a saved baseline.
    	if (TextUtils.isEmpty(version)) {
    		return;
		}
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("sp_key_privacy_current_verison", version);
    }

    public String getPrivacyVersion() {
        ConfigureModel configureModel = getConfigModel();
		return configureModel != null && configureModel.mLoginRights != null ? configureModel.mLoginRights.mPrivacyVersion : "";
    }

    public String getSavedPrivacyVersion() {
        return SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("sp_key_privacy_current_verison");
    }

    public boolean isPrivacyUpdated() {
    	String savedVersion = getSavedPrivacyVersion();
    	String privacyVersion = getPrivacyVersion();
    	try {
			// Versions compare as decimals: saved "1.2" and config "1.3" give true, while "1.10"
			// parses as 1.1 and gives false against "1.2". An empty value or a parse failure gives
			// false.
			if (!TextUtils.isEmpty(savedVersion) && !TextUtils.isEmpty(privacyVersion) && Double.parseDouble(privacyVersion) > Double.parseDouble(savedVersion)) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
    }

    /**
     * Walks config, then operation config, then list-browse config, returning null at the first
     * missing level.
     */
    public List<Integer> getBrowseNumList() {
		ConfigureModel configureModel = getConfigModel();
		if (configureModel == null) return null;
		ConfigureModel.OperationConfigModel configModel = configureModel.mOperationConfigModel;
		if (configModel == null) return null;
		ConfigureModel.ListBrowseConfigModel listBrowseConfigModel = configModel.listBrowseConfigModel;
		if (listBrowseConfigModel == null) return null;
    	return listBrowseConfigModel.mBrowseNumList;
	}

    public int getBrowseDay() {
		ConfigureModel configureModel = getConfigModel();
		// Same walk as getBrowseNumList, with 0 at the first missing level.
		if (configureModel == null) return 0;
		ConfigureModel.OperationConfigModel configModel = configureModel.mOperationConfigModel;
		if (configModel == null) return 0;
		ConfigureModel.ListBrowseConfigModel listBrowseConfigModel = configModel.listBrowseConfigModel;
		if (listBrowseConfigModel == null) return 0;
    	return listBrowseConfigModel.mBrowseDay;
	}

	/**
	 * Whether page data loaded at lastModified (epoch ms) is stale. The config carries no refresh
	 * interval, so data counts as stale once the day it was loaded on has ended, the same day
	 * boundary the browse cache expires on.
	 */
	public boolean isCacheExpired(long lastModified) {
		// Midnight at the start of today, local time. Loaded yesterday at 23:59 gives true; loaded
		// today at 00:01 gives false.
		java.util.Calendar today = java.util.Calendar.getInstance();
		today.set(java.util.Calendar.HOUR_OF_DAY, 0);
		today.set(java.util.Calendar.MINUTE, 0);
		today.set(java.util.Calendar.SECOND, 0);
		today.set(java.util.Calendar.MILLISECOND, 0);
		return lastModified < today.getTimeInMillis();
	}

	public void setHomePageTypeListener(IHomePageTypeListener listener) {
		this.homePageTypeListener = listener;
	}

	//判断线上实验期间首页打什么开关的标识
	public String getHomePageType() {
		// Without a registered listener the answer is always "0".
		if (homePageTypeListener == null) {
			//对照组
			return "0";
		}
		return homePageTypeListener.isTypeMatched() ? "1" : "0";
	}

	public void resetConfig() {
    	Bra.open("globle_config").clear();
		// Stores an empty ConfigureModel rather than nothing, so getConfigModel returns non-null
		// with default fields; newTestState is not reset.
		Bra.open("globle_config").put(NEW_GLOBLE_KEY, new ConfigureModel());
	}

	public interface IHomePageTypeListener{
    	boolean isTypeMatched();
	}
}
