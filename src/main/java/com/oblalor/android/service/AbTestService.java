/*
 * Serves A/B test switches read from a configuration model. After initialize, fetchConfig loads
 * the ab-test config into configLiveData. This service observes that live data, and on a
 * successful result it replaces the "abtest" object in the "abtest_config" store. Each getter gets
 * the model through getConfigModel, which takes either that stored object or GlobleConfigService's
 * model, depending on a switch checked on every call. Many getters keep their first answer in an
 * int field, so later config changes don't reach them. The rest re-read the model every time and
 * return a fixed default when it is missing.
 */
package com.oblalor.android.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.utils.DLog;
import com.torsavex.galaxy.network.Model;
import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;

import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class AbTestService implements Observer<Resource<Model<ConfigureModel>>>, Service {
    /**
     * Repository that binds the ab-test config call to the load pipeline of CylavikApiRepository.
     */
    class AbTestRepository extends CylavikApiRepository {
        public void loadConfigData(@NonNull MutableLiveData<Resource<Model<ConfigureModel>>> liveData) {
            // The raw cast lets the typed live data pass as NetworkRequest<Object>, so its element
            // type is not checked here.
            load(new NetworkRequest<Object>((MutableLiveData) liveData));
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
            // Supplies the call made for each request: the ab-test config endpoint of
            // mLoginFreeApi.
            return mLoginFreeApi.getAbTestConfig();
        }
    }

    /**
     * Holds the single instance. create() is the only code shown that calls the private
     * constructor.
     */
    private static final Singleton<AbTestService> instanceHolder = new Singleton<AbTestService>() {
        @Override
        protected AbTestService create() {
            return new AbTestService();
        }
    };

    private AbTestRepository abTestRepository;

    public static AbTestService getInstance() {
        return instanceHolder.get();
    }

    /**
     * Cache fields: -1 means not read yet, 0 is stored when config is missing (1 for
     * reducePriceRecordCache), and any other value is the raw flag from the model. Nothing here
     * resets them to -1, so once set they hold for the life of this singleton.
     */
    private int strictSelectionCache = -1;

    private int reservedFlag = -1;
    private int newCenterCache = -1;
    private int findCarCache = -1;
    private int newHomeCache = -1;
    private int newStoreCache = -1;
    private int newDetailImCache = -1;
    private int vehicleRiskCache = -1;
    private int simpleDetailCache = -1;
    private int betaDetailCache = -1;
    private int searchBoxTypeCache = -1;
    private int loadDataCache = -1;
    private int reducePriceRecordCache = -1;
    private int listTagsCache = -1;
    private int subsidyIconCache = -1;
    private int listDifferentCache = -1;
    private int searchCityCache = -1;
    private int secondReservedFlag = -1;

    @Override
    public void onChanged(@Nullable Resource<Model<ConfigureModel>> resource) {
        // Each value set on configLiveData, including the loading value set in initialize, comes
        // through here.
        cacheConfigResource(resource);
    }

    private AbTestService() {
    }

    /**
     * Returns true unconditionally, independent of any config.
     */
    public boolean isEnabledByDefault() {
        return true;
    }

    /**
     * Constant "1", not read from config.
     */
    public String getFixedFlag() {
        return "1";
    }

    /**
     * Must run before fetchConfig, because abTestRepository is created only here. It also
     * registers suppliers with AbTestRegistry and returns the singleton so calls can be chained.
     */
    public AbTestService initialize() {
        abTestRepository = new AbTestRepository();
        configLiveData.setValue(Resource.loading());
        // observeForever has no lifecycle owner, so this observer stays attached and every later
        // value reaches onChanged. Since a value is already set, the new observer also receives
        // the loading value.
        configLiveData.observeForever(this);
        AbTestRegistry.registerSuppliers();
        return instanceHolder.get();
    }

    public void cacheConfigResource(@Nullable Resource<Model<ConfigureModel>> resource) {
        // A null resource is ignored, and the stored config is left as it was.
        if (resource == null) {
            return;
        }

        // 2 表示请求成功
        if (2 == resource.status) {
            // Clearing first drops any older keys before the new payload, resource.data.data, is
            // stored under "abtest". getConfigModel reads that key through braClient, which is
            // built with the same store name. The cache fields are not reset by this.
            Bra.getInstance("abtest_config").clear();
            Bra.getInstance("abtest_config").putObject("abtest", resource.data.data);
        }
    }

    private final MutableLiveData<Resource<Model<ConfigureModel>>> configLiveData = new MutableLiveData<>();

    public void fetchConfig() {
        // configLiveData is handed to the request, and values set on it arrive in onChanged.
        abTestRepository.loadConfigData(configLiveData);
    }

    /**
     * Reads the model on every call, unlike the cached getters. The result is true only for a flag
     * of exactly 1, so 0, 2 or missing config all give false.
     */
    public boolean isCollectionFilter() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mCollectionFilter;
        }
        return false;
    }

    public boolean isSellImNoLogin() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mSellImNoLogin;
        }
        return false;
    }

    /**
     * Falls back to "0" when config is missing or the im value is null or empty.
     */
    public String getImType() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null && !TextUtils.isEmpty(configureModel.mAbTest.mIm)) {
            return configureModel.mAbTest.mIm;
        }
        return "0";
    }

    public boolean isLoginAbTest() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mLoginAbTest;
        }
        return false;
    }

    public boolean isDetailTopPicPPT() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mDetailTopPicPPT;
        }
        return false;
    }

    /**
     * The first call stores the raw flag. For example, mSearchCity = 2 caches 2 and returns false,
     * and missing config caches 0. Later calls answer from the cache without reading the model.
     */
    public boolean isSearchCity() {
        if (-1 != searchCityCache) {
            return searchCityCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            searchCityCache = configureModel.mAbTest.mSearchCity;
            return searchCityCache == 1;
        }

        searchCityCache = 0;
        return false;
    }

    public boolean isInquiryPriceAbtest() {
        ConfigureModel configureModel = getConfigModel();
        // This flag sits on the model itself, not under mAbTest, so only the model needs a null
        // check.
        if (configureModel != null) {
            return 1 == configureModel.mInquiryPriceAbtest;
        }
        return false;
    }

    public boolean isBuyerAppointment() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mBuyerAppointment == 1;
        }
        return false;
    }

    public int getChangeToBaomai() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            // Returns the raw int, or 0 when config is missing.
            return configureModel.mAbTest.mChangeToBaomai;
        }
        return 0;
    }

    /**
     * Client for the "abtest_config" store that getConfigModel reads from.
     */
    private final Bra braClient = Bra.newInstance(new BraConfiguration.Builder("abtest_config").build());

    /**
     * The source is picked on each call from GlobleConfigService's switch: either the stored
     * ab-test object or the general config model. Either may be null, and every getter here then
     * falls back to its default.
     */
    private ConfigureModel getConfigModel() {
        ConfigureModel configureModel = null;
        if (GlobleConfigService.getInstance().isAbTestInterfaceEnabled()) {
            if (DLog.debugEnabled) {
                DLog.info("AbTest", "use data from abtest interface");
            }
            configureModel = braClient.get("abtest", ConfigureModel.class);
        } else {
            if (DLog.debugEnabled) {
                DLog.info("AbTest", "user data from config interface");
            }
            configureModel = GlobleConfigService.getInstance().getConfigModel();
        }

        return configureModel;
    }

    /**
     * Same caching as isSearchCity: the first result sticks, even after cacheConfigResource stores
     * a new config.
     */
    public boolean isStrictSelection() {
        if (-1 != strictSelectionCache) {
            return strictSelectionCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            strictSelectionCache = configureModel.mAbTest.mStrictSelection;
            return strictSelectionCache == 1;
        } else {
            strictSelectionCache = 0;
            return false;
        }
    }

    public boolean isIndexSearchRecommend() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mIndexSearchRecommend == 1;
        }
        return false;
    }

    public boolean isSentry() {
        // mSentry 表示是否往sentry里面发送异常，1：上传
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mSentry == 1;
        }
        return false;
    }

    public boolean isNewCenter() {
        if (-1 != newCenterCache) {
            return newCenterCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            newCenterCache = configureModel.mAbTest.mNewCenter;
            return newCenterCache == 1;
        } else {
            newCenterCache = 0;
            return false;
        }
    }

    public boolean isLoginTerms() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mLoginTerms == 1;
        }
        return false;
    }

    /**
     * Uses simpleDetailCache only if isSimpleDetail has already filled it; this method never fills
     * it. Otherwise it returns the raw model value as text. For example, mIsSimpleDetail = 3 gives
     * "3", while isSimpleDetail would return false for it.
     */
    public String getSimpleDetailFlag() {
        String simpleDetailFlag = "0";
        if (-1 != simpleDetailCache) {
            return simpleDetailCache + "";
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            simpleDetailFlag = configureModel.mAbTest.mIsSimpleDetail + "";
        }
        return simpleDetailFlag;
    }

    /**
     * Same as getSimpleDetailFlag, but with betaDetailCache, which only isBetaDetail fills.
     */
    public String getBetaDetailFlag() {
        String betaDetailFlag = "0";
        if (-1 != betaDetailCache) {
            return betaDetailCache + "";
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            betaDetailFlag = configureModel.mAbTest.mBetaDetail + "";
        }
        return betaDetailFlag;
    }

    public boolean isFindCar() {
        if (-1 != findCarCache) {
            return findCarCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            findCarCache = configureModel.mAbTest.mFindCar;
            return findCarCache == 1;
        } else {
            findCarCache = 0;
            return false;
        }
    }

    public boolean isNewHome() {
        if (-1 != newHomeCache) {
            return newHomeCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            newHomeCache = configureModel.mAbTest.mNewHome;
            return newHomeCache == 1;
        } else {
            // Like the others, missing config caches 0 here, so every call returns false.
            newHomeCache = 0;
            return false;
        }
    }

    public boolean isNewStore() {
        if (-1 != newStoreCache) {
            return newStoreCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            newStoreCache = configureModel.mAbTest.mNewStore;
            return newStoreCache == 1;
        } else {
            newStoreCache = 0;
            return false;
        }
    }

    public boolean isNewDetailIm() {
        if (-1 != newDetailImCache) {
            return newDetailImCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            newDetailImCache = configureModel.mAbTest.mNewDetailIm;
            return newDetailImCache == 1;
        } else {
            newDetailImCache = 0;
            return false;
        }
    }

    public boolean isVehicleRisk() {
        if (-1 != vehicleRiskCache) {
            return vehicleRiskCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            vehicleRiskCache = configureModel.mAbTest.mVehicleRisk;
            return vehicleRiskCache == 1;
        } else {
            vehicleRiskCache = 0;
            return false;
        }
    }

    /**
     * 是否相似度测试
     */
    public boolean isRecommendSimilarity() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mRecommendSimilarity == 1;
        }
        return false;
    }

    /**
     * 推荐策略类型
     */
    public int getRecommendTagType() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            // Returns the raw strategy type, or 0 when config is missing.
            return configureModel.mAbTest.mRecommendTagType;
        }
        return 0;
    }

    /**
     * 推荐策略类型是否为 0
     */
    public boolean isRecommendTagTypeZero() {
        // Missing config gives false here, even though getRecommendTagType returns 0 in that case.
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mRecommendTagType == 0;
        }
        return false;
    }

    /**
     * 推荐策略类型是否为 1
     */
    public boolean isRecommendTagTypeOne() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mRecommendTagType == 1;
        }
        return false;
    }

    /**
     * 推荐策略类型是否为 2
     */
    public boolean isRecommendTagTypeTwo() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return configureModel.mAbTest.mRecommendTagType == 2;
        }
        return false;
    }

    public boolean isSearchBoxType() {
        if (-1 != searchBoxTypeCache) {
            return searchBoxTypeCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            searchBoxTypeCache = configureModel.mAbTest.mSearchBoxType;
            return searchBoxTypeCache == 1;
        } else {
            searchBoxTypeCache = 0;
            return false;
        }
    }

    /**
     * Returns -1 until isSearchBoxType has run once, and the cached raw value after that.
     */
    public int getCachedSearchBoxType() {
        return searchBoxTypeCache;
    }

    /**
     * Re-reads the model on each call and overwrites loadDataCache with the latest flag. The
     * result is true when the flag is 0, and missing config also gives true.
     */
    public boolean isNoDataCache() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            loadDataCache = configureModel.mAbTest.mLoadDataCache;
            return loadDataCache == 0;
        }
        return true;
    }

    /**
     * Inverted sense: a stored 0 means the record is off and returns true, and any other value
     * returns false.
     */
    public boolean isReducePriceRecordOff() {
        if (reducePriceRecordCache != -1) {
            return reducePriceRecordCache == 0;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            reducePriceRecordCache = configureModel.mAbTest.mReducePriceRecord;
            return reducePriceRecordCache == 0;
        }

        // Missing config caches 1, so every call returns false.
        reducePriceRecordCache = 1;
        return false;
    }

    public boolean isSimpleDetail() {
        if (-1 != simpleDetailCache) {
            return simpleDetailCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            simpleDetailCache = configureModel.mAbTest.mIsSimpleDetail;
            return simpleDetailCache == 1;
        } else {
            simpleDetailCache = 0;
            return false;
        }
    }

    public boolean isListDifferent() {
        if (-1 != listDifferentCache) {
            return listDifferentCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            listDifferentCache = configureModel.mAbTest.mListDifferent;
            return listDifferentCache == 1;
        } else {
            listDifferentCache = 0;
            return false;
        }
    }

    public boolean isBetaDetail() {
        if (-1 != betaDetailCache) {
            return betaDetailCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            betaDetailCache = configureModel.mAbTest.mBetaDetail;
            return betaDetailCache == 1;
        } else {
            betaDetailCache = 0;
            return false;
        }
    }

    public String getDetailVersion() {
        // Beta wins over simple. Both flags at 1 give "2", only simple gives "1", and neither
        // gives "0". isSimpleDetail runs only when beta is false, so its cache may stay -1.
        return getInstance().isBetaDetail() ? "2" : (getInstance().isSimpleDetail() ? "1" : "0");
    }

    public boolean isListTags() {
        if (-1 != listTagsCache) {
            return listTagsCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            listTagsCache = configureModel.mAbTest.mListTags;
            return listTagsCache == 1;
        } else {
            listTagsCache = 0;
            return false;
        }
    }

    public boolean isSubsidyIcon() {
        if (-1 != subsidyIconCache) {
            return subsidyIconCache == 1;
        }

        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            subsidyIconCache = configureModel.mAbTest.mSubsidyIcon;
            return subsidyIconCache == 1;
        } else {
            subsidyIconCache = 0;
            return false;
        }
    }

    /**
     * Each getter from here on re-reads the model and is true only for a flag of exactly 1.
     */
    public boolean isCurtain() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mCurtain;
        }
        return false;
    }

    public boolean isMainPopB() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mMainPopB;
        }
        return false;
    }

    public boolean isMainLoginBlocked() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mMainLoginBlocked;
        }
        return false;
    }

    public boolean isNativeVr() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mNativeVr;
        }
        return false;
    }

    public boolean isOpenSalesConsultant() {
        ConfigureModel configureModel = getConfigModel();
        if (configureModel != null && configureModel.mAbTest != null) {
            return 1 == configureModel.mAbTest.mOpenSalesConsultant;
        }
        return false;
    }

    /**
     * Service callbacks left as no-ops: configuration, low-memory and trim events change nothing
     * here.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
