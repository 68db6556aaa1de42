/*
 * Loads the startup launch configuration for two roles, buyer and seller, and keeps the one for
 * the current role as mainConfig and the other as secondaryConfig. For each role it first reads a
 * persistent cache and, if that is empty, falls back to a bundled asset JSON. It then fires a main
 * network request for the current role and usually a secondary one for the other role. Each
 * LiveData observer stores its result and counts down a latch. A background task waits on the main
 * latch, which a 2-second scheduled timeout can also release, then caches the main result, reports
 * tracking, sets configReady and notifies configFinishCallback. Seller configs get tabIds and
 * abResults built locally before they are stored.
 */
package com.torsavex.cylavik.bls.growth;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserPrivacyService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Package-private class whose fields are written both from LiveData observer callbacks and from
 * the background task started in loadConfigs; only configReady is volatile.
 */
class ConfigManager {

    /**
     * Two keys are used in this cache: "launch_config_model" for the buyer config and
     * "sell_launch_config_model" for the seller config. Every write below picks the key by role,
     * so the role flag and the key must stay paired.
     */
    Bra cache = Bra.getInstance("launch_config");

    // 启动配置 模型（拆分为主配置和副配置）
    GrowthService.LaunchConfigModel mainConfig;      // 主配置（根据角色选择的配置）
    /**
     * Both configs are first filled from cache in loadConfigs and later replaced by network
     * results in cacheMainConfig, cacheSecondaryConfig or reloadConfigs; the code that stores each
     * one also sets its isSeller flag.
     */
    GrowthService.LaunchConfigModel secondaryConfig; // 副配置（另一个角色的配置）

    // 配置完成回调
    GrowthService.OnConfigFinishCallback configFinishCallback;

    // 配置是否已完成加载
    volatile boolean configReady = false;

    // 配置统计信息
    long mainCostMs = -1;
    /**
     * Both costs stay at -1 until measured. They are uptime milliseconds since the startTime taken
     * in loadConfigs, so a main request that times out reports roughly 2000.
     */
    long secondaryCostMs = -1;

    // 主配置状态码
    int mainStatus = -99;

    // Resource数据类
    Resource<Model<GrowthService.LaunchConfigModel>> mainResource;
    /**
     * mainResource is cleared at each loadConfigs and stays null if the timeout releases mainLatch
     * before any response; cacheMainConfig reads that as a failure. In that case mainStatus keeps
     * -99 and is reported as-is.
     */
    Resource<Model<GrowthService.LaunchConfigModel>> secondaryResource;

    // 双接口拉取计数器
    CountDownLatch mainLatch = new CountDownLatch(1);
    /**
     * Each latch starts at 1 and is released by whichever comes first, the response observer or
     * the timeout. CountDownLatch ignores countDown at zero, so both of them firing does no harm.
     */
    CountDownLatch secondaryLatch = new CountDownLatch(1);

    /**
     * 构建请求参数
     *
     * @param isSeller 是否是卖家
     * @return 请求参数Map
     */
    private Map<String, String> buildRequestParams(boolean isSeller) {
        // A new map is built for each request, so buyer and seller parameters never mix.
        Map<String, String> params = new ArrayMap<>();

        // Callers pass the role of the endpoint being called. Seller requests carry the version
        // name, device id and selected city; buyer requests carry product id, version name and an
        // optional GIF value.
        if (isSeller) {
            // 卖家配置参数
            params.put("appVersion", DeviceInfoManager.getInstance().getVersionName());
            params.put("guid", DeviceInfoManager.getInstance().getDeviceId());
            params.put("cityId", Common.getService(CityService.class).getSelectedCityId());
        } else {
            // 买家配置参数
            String productId = Common.getService(IDeveloperService.class).isDebugAudioEnabled() ? "10010" : "10002";
            // The product id switches between two fixed values on the audio-debug developer flag;
            // the same flag also picks the test asset file in the default loaders.
            params.put("productId", productId);
            params.put("oriVersion", DeviceInfoManager.getInstance().getVersionName());

            // 添加首页Tab GIF展示次数
            String tabGifShowTimes = Common.getService(TabInfoService.class).getBarGifUrl();
            // The key is sent only when TabInfoService.getBarGifUrl returns non-empty text; null
            // or empty leaves it out of the request.
            if (!TextUtils.isEmpty(tabGifShowTimes)) {
                params.put("tabGifShowTimes", tabGifShowTimes);
            }
        }
        return params;
    }

    /**
     * 补充TabId：为没有tabId的Tab按照 title_alias 规则生成
     * 同时生成对应的abResults
     */
    private void fillTabIds(GrowthService.LaunchConfigModel configModel) {
        // A null config, or a null or empty tab list, returns at once, so such configs keep
        // whatever abResults they already had.
        if (configModel == null || configModel.tabs == null || configModel.tabs.isEmpty()) {
            return;
        }

        boolean hasSupplemented = false;

        // 第一步：补充缺失的tabId
        for (GrowthService.LaunchConfigModel.TabButtonInfo tab : configModel.tabs) {
            // Null entries are skipped here and again in buildAbResults, so they get neither an id
            // nor an abResult.
            if (tab == null) {
                continue;
            }

            // 如果tabId为空，按照规则生成：title_alias
            if (TextUtils.isEmpty(tab.tabId)) {
                String targetKeyword = tab.alias;

                // Only tabs with an empty tabId get a new one; existing ids are kept. Example:
                // title "Home" and alias "sale" give "Home_sale", and a null title or alias is
                // joined as the text "null".
                String generatedTabId = tab.title + "_" + targetKeyword;

                if (!TextUtils.isEmpty(generatedTabId)) {
                    tab.tabId = generatedTabId;
                    hasSupplemented = true;
                    Logger.logInfo("[ConfigManager] Generated tabId: " + generatedTabId +
                            " for tab: " + tab.title + ", target: " + tab.target);
                } else {
                    Logger.logWarning("[ConfigManager] Failed to generate tabId for tab: " + tab.title);
                }
            }
        }

        // The count logged is the size of the whole tab list, not the number of tabs that received
        // new ids.
        if (hasSupplemented) {
            Logger.logInfo("[ConfigManager] TabIds have been supplemented for " +
                    configModel.tabs.size() + " tabs");
        }

        // 第二步：构建abResults
        buildAbResults(configModel);
    }

    /**
     * 根据tabs和tab排序构建abResults，保留原始action到params
     */
    private void buildAbResults(GrowthService.LaunchConfigModel configModel) {
        // Same guard as fillTabIds, so a config with no tabs never gets an empty abResults list
        // created.
        if (configModel == null || configModel.tabs == null || configModel.tabs.isEmpty()) {
            return;
        }

        // 如果已经有abResults，跳过
        if (!EmptyUtil.isEmpty(configModel.abResults)) {
            Logger.logInfo("[ConfigManager] abResults already exists, skip building");
            return;
        }

        configModel.abResults = new ArrayList<>();

        // 为每个tab生成对应的abResult
        for (GrowthService.LaunchConfigModel.TabButtonInfo tab : configModel.tabs) {
            // Tabs without a tabId produce no entry and are also left out of the order list below,
            // so the two lists stay in step.
            if (tab == null || TextUtils.isEmpty(tab.tabId)) {
                continue;
            }

            // 构建abResult
            GrowthService.LaunchConfigModel.AbResult abResult = new GrowthService.LaunchConfigModel.AbResult();
            abResult.key = tab.tabId;

            GrowthService.LaunchConfigModel.Value value = new GrowthService.LaunchConfigModel.Value();
            // Every entry built here uses result "A"; the per-tab settings live in the params
            // JSON.
            value.result = "A";

            // 构建params JSON，包含原始action
            JSONObject paramsJson = new JSONObject();

            // 保留tab的原始action
            if (!TextUtils.isEmpty(tab.target)) {
                // Example: a tab with target "t1" yields params {"action":"t1"}. The tab whose id
                // equals TabInfoService.REAL_EXPID_SALE also gets "openPreload":1.
                paramsJson.put("action", tab.target);
            }

            // 售卖页预加载标记
            if (TabInfoService.REAL_EXPID_SALE.equals(tab.tabId)) {
                paramsJson.put("openPreload", 1);
            }

            // Params are stored as a JSON string, and getAbParams returns that string unchanged.
            value.params = paramsJson.toJSONString();

            abResult.value = value;
            configModel.abResults.add(abResult);

            Logger.logInfo("[ConfigManager] Built abResult for tabId: " + tab.tabId +
                    ", action: " + tab.target);
        }

        // 生成并添加tab顺序的abResult
        GrowthService.LaunchConfigModel.AbResult orderResult = new GrowthService.LaunchConfigModel.AbResult();
        // The order entry's key comes from TabInfoService.getTabManagerName, and its params list
        // the tabIds in tab-list order. Example: ids "A_x" and "B_y" give {"order":["A_x","B_y"]}.
        orderResult.key = Common.getService(TabInfoService.class).getTabManagerName();

        GrowthService.LaunchConfigModel.Value orderValue = new GrowthService.LaunchConfigModel.Value();
        orderValue.result = "A";

        // 构建tabs顺序列表
        List<String> tabIdList = new ArrayList<>();
        for (GrowthService.LaunchConfigModel.TabButtonInfo tab : configModel.tabs) {
            if (tab != null && !TextUtils.isEmpty(tab.tabId)) {
                tabIdList.add(tab.tabId);
            }
        }
        JSONObject orderParamsJson = new JSONObject();
        orderParamsJson.put("order", tabIdList);
        orderValue.params = orderParamsJson.toJSONString();

        orderResult.value = orderValue;
        // The order entry is appended after all per-tab entries, so it is always the last abResult
        // built here.
        configModel.abResults.add(orderResult);

        Logger.logInfo("[ConfigManager] Built order abResult with tabs: " + tabIdList.toString());
    }

    /**
     * 处理主配置超时（2秒未返回）
     */
    private void onMainTimeout() {
        // Acts only if no main response has counted the latch down yet. If the response was on
        // time, nothing happens, including the survey flag change below.
        if (mainLatch.getCount() > 0) {
            // On timeout, the GrowthService survey-shown flag is set to true before the wait is
            // released.
            Common.getService(GrowthService.class).setSurveyShown(true);
            Logger.logWarning("[ConfigManager] Main config TIMEOUT after 2s!");

            // 超时后释放等待，继续后续逻辑
            while (mainLatch.getCount() > 0) {
                mainLatch.countDown();
            }
        }
    }

    /**
     * 处理副配置超时（2秒未返回）
     */
    private void onSecondaryTimeout() {
        // Unlike onMainTimeout, no flag is changed here; the latch is simply released.
        if (secondaryLatch.getCount() > 0) {
            Logger.logInfo("[ConfigManager] Secondary config TIMEOUT (non-blocking)");

            // 超时后释放计数
            while (secondaryLatch.getCount() > 0) {
                secondaryLatch.countDown();
            }
        }
    }

    /**
     * 等待主配置完成并处理后续逻辑
     * @param startTime 开始时间
     * @param expectedIsSeller 预期的角色（用于缓存）
     */
    private void awaitMainConfig(long startTime, boolean expectedIsSeller) {
        try {
            // Runs on the executor thread from loadConfigs. It blocks until the main observer or
            // the 2-second timeout counts down, so the steps below run within about 2 seconds of
            // the start even if the request never answers.
            mainLatch.await();// 只等待主配置，不等待副配置
            Logger.logInfo("[ConfigManager] Main config completed, processing result...");

            // 主配置完成后就处理，不等待副配置
            GrowthService.SurveyDataModel surveyDataModel = Common.getService(GrowthService.class).getSurveyData();
            // Overwrites the cost set in the observer with the time of release; after a timeout
            // this is about 2000 ms.
            mainCostMs = SystemClock.uptimeMillis() - startTime;

            Logger.logInfo("[ConfigManager] Main cost=" + mainCostMs + "ms, " +
                    "surveyDataModel=" + surveyDataModel );

            // 直接调用缓存方法，使用 mainResource 并传入角色参数
            cacheMainConfig(expectedIsSeller);

            // 标记配置完成
            configReady = true;

            // 通知配置完成
            if (configFinishCallback != null) {
                // The callback runs on the executor thread, after configReady is set. It fires
                // whether the main request succeeded, failed or timed out.
                configFinishCallback.onConfigFinish();
            }
        } catch (InterruptedException e) {
            // Interruption skips caching, tracking, configReady and the callback, so configReady
            // stays false for this round.
            e.printStackTrace();
        }
    }

    /**
     * 上报配置拉取埋点
     * @param hasForceUpdate 主配置是否拉取失败
     */
    private void trackLaunchResult(boolean hasForceUpdate) {
        // 设置Grant Policy启用状态
        GrowthServiceImpl.getInstance().setGrantPolicyEnabled(hasForceUpdate);

        // 准备上报参数
        Map<String, String> params = new ArrayMap<>();
        // The values sent are those at call time: after a timeout, status is -99 unless a response
        // arrived in between, and cost is about 2000.
        params.put("status", String.valueOf(mainStatus));
        params.put("cost", String.valueOf(mainCostMs));
        GrowthTrackingHelper.trackGrowthStep("60000001", params);

        Map<String, String> abParams = new ArrayMap<>();
        // The group is "C" when the main config failed. Otherwise it is "B" when the params stored
        // under the experiment key are exactly "1", and "A" for anything else, including a missing
        // key that yields "". The page-debug flag picks between two keys. Params built by
        // buildAbResults are JSON objects, so only a server-supplied value can select "B".
        abParams.put("group",
                hasForceUpdate ? "C" : "1".equals(getAbParams(Common.getService(IDeveloperService.class).isPageDebugEnabled() ? "10283" : "10162")) ? "B" : "A");
        Common.getService(ITrackingMonitorService.class).trackEvent("2200000000071080", "", abParams);
    }

    /**
     * 缓存主配置
     * @param expectedIsSeller 预期的角色（用于确定缓存key）
     */
    private void cacheMainConfig(boolean expectedIsSeller) {
        // The key follows the role the main request was made for, so a result is never stored
        // under the other role's key.
        String cacheKey = expectedIsSeller ?
                "sell_launch_config_model" :
                "launch_config_model";

        if (mainResource != null) {
            // Only status 2 with non-null model and data counts as success; anything else keeps
            // the mainConfig that loadConfigs read from cache.
            if (mainResource.status == 2 &&
                    mainResource.model != null &&
                    mainResource.model.data != null) {
                mainConfig = mainResource.model.data;
                // The role flag is set before fillTabIds and the cache write, so the stored copy
                // carries it.
                mainConfig.isSeller = expectedIsSeller;

                // 卖车tab需要补充ids
                if (expectedIsSeller) {
                    // Seller configs get tabIds and abResults before storing, so a cached seller
                    // config already holds them.
                    fillTabIds(mainConfig);
                }

                cache.putObject(cacheKey, mainConfig);

                if(!expectedIsSeller){
                    // Experiment-role handling is applied only to buyer main configs, after the
                    // config has been cached.
                    handleExperimentRole(mainResource.model.data);
                }
                Logger.logInfo("[ConfigManager] Main config SUCCESS, cached with key: " + cacheKey);
            } else {
                Logger.logWarning("[ConfigManager] Main config FAILED, status=" + mainResource.status);
            }

        } else {
            Logger.logWarning("[ConfigManager] Main config result is NULL");
        }

        // 上报配置拉取埋点
        boolean hasForceUpdate = mainResource == null || mainResource.status != 2;
        trackLaunchResult(hasForceUpdate);
    }

    /**
     * 缓存副配置
     * @param isSwitching 是否为买车配置（launchConfig）
     */
    private void cacheSecondaryConfig(boolean isSwitching) {
        // isSwitching receives isBuyer from loadSecondaryConfig. True means a buyer config, stored
        // under the buyer key with isSeller false.
        String cacheKey = isSwitching ?
                "launch_config_model" :
                "sell_launch_config_model";

        // On failure, secondaryConfig stays as loaded from cache, and no tracking is sent for the
        // secondary request.
        if (secondaryResource != null &&
                secondaryResource.status == 2 &&
                secondaryResource.model != null &&
                secondaryResource.model.data != null) {

            secondaryConfig = secondaryResource.model.data;
            secondaryConfig.isSeller = !isSwitching;

            // 卖车tab需要补充ids
            if (!isSwitching) {
                fillTabIds(secondaryConfig);
            }

            // This is the same object as secondaryConfig, so the cached copy includes any tabIds
            // filled just above.
            cache.putObject(cacheKey, secondaryResource.model.data);

            if(isSwitching){
                // As in cacheMainConfig, experiment-role handling is applied only to buyer
                // configs.
                handleExperimentRole(secondaryResource.model.data);
            }

            Logger.logInfo("[ConfigManager] Secondary config cached successfully with key: " + cacheKey);
        } else {
            Logger.logWarning("[ConfigManager] Secondary config failed or null, skip caching");
        }
    }

    /**
     * 读取assets目录下的文件内容
     *
     * @param fileName 文件名
     * @return 文件内容，如果读取失败返回null
     */
    private String readAssetFile(String fileName) {
        try {
            // Reads from the app assets through the Common context; a missing file throws and
            // becomes a null return.
            InputStream is = Common.getInstance().getContext().getResources().getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line terminators are dropped when lines are joined, which keeps JSON content
                // parseable.
                builder.append(line);
            }
            reader.close();
            is.close();
            return builder.toString();
        } catch (Exception e) {
            Logger.logInfo("[ConfigManager] Failed to read assets file: " + fileName);
            e.printStackTrace();
            // Callers check the result with TextUtils.isEmpty, so null and empty content are
            // handled the same way.
            return null;
        }
    }

    /**
     * 拉取主配置
     * @param isBuyer 是否是买家
     * @param startTime 开始时间
     */
    private void loadMainConfig(boolean isBuyer, long startTime) {
        // buildRequestParams takes a seller flag, hence the negation of isBuyer.
        Map<String, String> params = buildRequestParams(!isBuyer);
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> data = new MutableLiveData<>();

        // LiveData requires observeForever to be called on the main thread, so loadConfigs has to
        // run there.
        data.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> modelResource) {
                // 记录耗时
                mainCostMs = SystemClock.uptimeMillis() - startTime;

                // The result and status are stored before the latch is counted down. Counting down
                // last guarantees awaitMainConfig sees them once it wakes.
                Logger.logInfo("[ConfigManager.MainConfig] type=" + (isBuyer ? "launchConfig(BUYER)" : "sellLaunchConfig(SELLER)") +
                        ", status=" + modelResource.status +
                        ", cost=" + mainCostMs + "ms");

                // 保存结果
                mainResource = modelResource;

                // 记录主配置状态
                mainStatus = modelResource.status;

                // 标记主配置完成
                mainLatch.countDown();
            }
        });

        // The same isBuyer flag that built the params picks the repository, so the params always
        // match the endpoint.
        if (isBuyer) {
            RepositoryGetLaunchConfig launchConfig = new RepositoryGetLaunchConfig();
            launchConfig.requestLaunchConfig(data, params);
        } else {
            RepositoryGetSellLaunchConfig sellLaunchConfig = new RepositoryGetSellLaunchConfig();
            sellLaunchConfig.requestSellLaunchConfig(data, params);
        }
    }

    /**
     * 拉取副配置
     * @param isBuyer 是否是买家
     * @param startTime 开始时间
     */
    private void loadSecondaryConfig(boolean isBuyer, long startTime) {
        // Same request setup as loadMainConfig, but the result feeds secondaryResource and
        // secondaryLatch.
        Map<String, String> params = buildRequestParams(!isBuyer);
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> data = new MutableLiveData<>();
        data.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> modelResource) {
                // 记录耗时
                secondaryCostMs = SystemClock.uptimeMillis() - startTime;

                // Unlike the main observer, caching happens right in this callback, before the
                // latch is counted down.
                Logger.logInfo("[ConfigManager.SecondaryConfig] type=" + (isBuyer ? "launchConfig(BUYER)" : "sellLaunchConfig(SELLER)") +
                        ", status=" + modelResource.status +
                        ", cost=" + secondaryCostMs + "ms");

                // 保存结果
                secondaryResource = modelResource;

                // 处理缓存
                cacheSecondaryConfig(isBuyer);

                // 标记副配置完成
                secondaryLatch.countDown();
            }
        });
        // Endpoint choice mirrors loadMainConfig, keyed on the same isBuyer flag.
        if (isBuyer) {
            RepositoryGetLaunchConfig launchConfig = new RepositoryGetLaunchConfig();
            launchConfig.requestLaunchConfig(data, params);
        } else {
            RepositoryGetSellLaunchConfig sellLaunchConfig = new RepositoryGetSellLaunchConfig();
            sellLaunchConfig.requestSellLaunchConfig(data, params);
        }
    }

    /**
     * For a hit, stores identityRecognize's string form through GrowthService.saveChannelCode. For
     * a miss, sets the IUserService token to an empty string. A null config changes nothing.
     */
    private void handleExperimentRole(GrowthService.LaunchConfigModel configModel){
        if (configModel != null && configModel.isHitExp()) {
            //命中实验，本地存一份role列表
            Common.getService(GrowthService.class).saveChannelCode(configModel.identityRecognize.toString());
            Logger.logInfo("[ConfigManager] Hit experiment, set role list info");
        } else if (configModel != null && !configModel.isHitExp()) {
            //未命中实验，本地role置空
            Common.getService(IUserService.class).setToken("");
            Logger.logInfo("[ConfigManager] Not hit experiment, clear local role");
        }
    }

    /**
     * 获取AB实验参数
     *
     * @param expId 实验ID
     * @return 实验参数，如果未找到返回空字符串
     */
    String getAbParams(String expId) {
        // Reads only mainConfig, never secondaryConfig. A missing config or an empty list yields
        // "".
        if (mainConfig == null || mainConfig.abResults == null || mainConfig.abResults.isEmpty()) {
            return "";
        }
        for (GrowthService.LaunchConfigModel.AbResult abResult : mainConfig.abResults) {
            // The first matching key with a non-null value wins. Example: entries keyed "k" (null
            // value) then "k" ("x") return "x".
            if (expId.equals(abResult.key) && abResult.value != null) {
                return abResult.value.params;
            }
        }
        return "";
    }

    /**
     * 步骤1：加载买家默认配置（本地缓存或assets）
     */
    void loadBuyerDefault() {
        // 1.1 尝试从缓存读取买家默认配置
        GrowthService.LaunchConfigModel buyerConfig = null;
        try {
            // Cache read errors are printed and treated as absent, so the method falls through to
            // the asset file.
            buyerConfig = cache.getObject("launch_config_model", GrowthService.LaunchConfigModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1.2 缓存为空时，从assets读取本地兜底文件
        if (buyerConfig == null) {
            try {
                // 根据环境选择不同的文件
                String assetFileName = "c2_tab_online.json";
                if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()) {
                    assetFileName = "c2_tab_test.json";
                } else if (Common.getService(IDeveloperService.class).isDebugMode()) {
                    assetFileName = "c2_tab_stage.json";
                } else if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
                    assetFileName = "c2_tab_pre.json";
                }

                String jsonStr = readAssetFile(assetFileName);
                if (!TextUtils.isEmpty(jsonStr)) {
                    // 从 data 字段中获取真正的配置数据
                    JSONObject dataObject = JSON.parseObject(jsonStr).getJSONObject("data");
                    if (dataObject != null) {
                        buyerConfig = JSON.parseObject(
                                dataObject.toJSONString(),
                                GrowthService.LaunchConfigModel.class
                        );
                        if (buyerConfig != null) {
                            buyerConfig.isSeller = false;
                            // 缓存买家配置
                            cache.putObject("launch_config_model", buyerConfig);
                            Logger.logInfo("[ConfigManager] Buyer default config loaded from assets and cached");
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or service failure is logged and leaves the cache untouched.
                Logger.logInfo("[ConfigManager] Failed to load buyer default config from assets");
                e.printStackTrace();
            }
        }
    }

    /**
     * 步骤2：加载卖车端默认配置（本地缓存或assets）
     */
    void loadSellDefault() {
        // 2.1 尝试从缓存读取卖车端默认配置
        GrowthService.LaunchConfigModel sellConfig = null;
        try {
            // Same cache-then-assets order as loadBuyerDefault, using the seller key.
            sellConfig = cache.getObject("sell_launch_config_model", GrowthService.LaunchConfigModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2.2 缓存为空时，从assets读取本地兜底文件
        if (sellConfig == null) {
            try {
                // 根据环境选择不同的文件
                String assetFileName = "c1_tab_online.json";
                // Same flag priority as the buyer loader, choosing among the c1 files.
                if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()) {
                    assetFileName = "c1_tab_test.json";
                } else if (Common.getService(IDeveloperService.class).isDebugMode()) {
                    assetFileName = "c1_tab_stage.json";
                } else if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
                    assetFileName = "c1_tab_pre.json";
                }

                String jsonStr = readAssetFile(assetFileName);
                if (!TextUtils.isEmpty(jsonStr)) {
                    // 从 data 字段中获取真正的配置数据
                    JSONObject dataObject = JSON.parseObject(jsonStr).getJSONObject("data");
                    if (dataObject != null) {
                        sellConfig = JSON.parseObject(
                                dataObject.toJSONString(),
                                GrowthService.LaunchConfigModel.class
                        );
                        if (sellConfig != null) {
                            // 补充ids
                            fillTabIds(sellConfig);
                            sellConfig.isSeller = true;
                            // 缓存卖车端配置
                            cache.putObject("sell_launch_config_model", sellConfig);
                            Logger.logInfo("[ConfigManager] Sell default config loaded from assets and cached");
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logInfo("[ConfigManager] Failed to load sell default config from assets");
                e.printStackTrace();
            }
        }
    }

    /**
     * 步骤3：异步拉取配置
     * @param callback 设备ID回调（可选）
     * @param configCallback 配置回调（可选）
     */
    void start(final GrowthService.OnDeviceIdCallback callback, final GrowthService.OnConfigCallback configCallback) {
        // 1.加载买家默认配置（本地缓存或assets）
        // 2.加载卖车端默认配置（本地缓存或assets）
        // 3.异步拉取配置完成回调
        // 4.调用隐私政策弹窗逻辑
        loadConfigs(callback, configCallback);
        // loadConfigs returns after starting the requests and the background wait, so the dialog
        // call does not wait for any network result.
        Common.getService(UserPrivacyService.class).showPrivacyDialog();
    }

    /**
     * 加载配置模型（双接口并发请求）
     * 1. 加载默认配置（c1_tab和c2_tab）
     * 2. 主接口：根据角色拉取对应配置，副接口拉取另一角色的配置
     * 3. 主配置2秒超时机制
     */
    void loadConfigs(final GrowthService.OnDeviceIdCallback callback, final GrowthService.OnConfigCallback configCallback) {
        // 重置状态
        configReady = false;
        // State is reset first so that costs and status from an earlier round are not reported
        // again.
        mainCostMs = -1;
        secondaryCostMs = -1;
        mainStatus = -99;
        mainResource = null;

        // Defaults load first, so each role's cache key holds something before the cache reads
        // further down.
        loadBuyerDefault();
        loadSellDefault();
        // 获取角色
        String currentRole = Common.getService(IUserService.class).getPhoneNumber();
        Logger.logInfo("[ConfigManager] Role: currentRole - " + currentRole);
        boolean isBuyer = ("buyer").equals(currentRole);
        boolean isSeller = ("seller").equals(currentRole);
        // One start time is shared by both requests and awaitMainConfig, so every cost measures
        // from the same point.
        long startTime = SystemClock.uptimeMillis();
        // 重置计数器
        mainLatch = new CountDownLatch(1);
        secondaryLatch = new CountDownLatch(1);

        // 创建线程池
        ExecutorService executor = Executors.newFixedThreadPool(2);
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

        // 根据角色拉取对应配置
        if (("buyer").equals(currentRole) || TextUtils.isEmpty(currentRole)) {
            // 角色为空或买车 - 双拉模式（主/副配置）
            if (TextUtils.isEmpty(currentRole)) {
                // An empty role follows the buyer path: the buyer config is main and the seller
                // config is secondary.
                Logger.logInfo("[ConfigManager] Role: NONE (Control Group) - Main: launchConfig, Secondary: sellLaunchConfig");
            } else {
                Logger.logInfo("[ConfigManager] Role: BUYER - Main: launchConfig, Secondary: sellLaunchConfig");
            }

            // 主请求：launchConfig（买车配置）
            loadMainConfig(true, startTime);
            // 副请求：sellLaunchConfig（卖车配置）
            loadSecondaryConfig(false, startTime);

            // 等待主配置完成，不等待副配置
            // 副配置不阻塞主流程
        } else if (("seller").equals(currentRole)) {
            // 卖车 - 双拉模式（主/副配置）
            Logger.logInfo("[ConfigManager] Role: SELLER - Main: sellLaunchConfig, Secondary: launchConfig");

            // 主请求：sellLaunchConfig（卖车配置）
            loadMainConfig(false, startTime);
            // 副请求：launchConfig（买车配置）
            loadSecondaryConfig(true, startTime);

            // 等待主配置完成，不等待副配置
            // 副配置不阻塞主流程
        } else {
            // 其他角色为对照组，只拉取主配置
            Logger.logInfo("[ConfigManager] Role: DEFAULT (Control Group) - Only launchConfig");

            // 主请求：launchConfig（买车配置）
            loadMainConfig(true, startTime);

            // 对照组从缓存获取主配置
            GrowthService.LaunchConfigModel buyerConfig = cache.getObject("launch_config_model", GrowthService.LaunchConfigModel.class);
            // For unrecognised roles, mainConfig comes from the buyer cache and secondaryConfig is
            // left unchanged, because the cache block below covers only buyer, empty or seller
            // roles. The secondary latch is released at once.
            mainConfig = buyerConfig;
            if (mainConfig != null) {
                mainConfig.isSeller = false;
            }

            // 对照组没有副配置，直接让副配置的latch倒计时
            secondaryLatch.countDown();
        }

        // 从缓存加载主副配置
        if (isBuyer || TextUtils.isEmpty(currentRole)) {
            // 买车端或无角色：主配置是买车配置（launchConfig），副配置是卖车配置（sellLaunchConfig）
            mainConfig = cache.getObject("launch_config_model", GrowthService.LaunchConfigModel.class);
            if (mainConfig != null) {
                mainConfig.isSeller = false;
            }
            secondaryConfig = cache.getObject("sell_launch_config_model", GrowthService.LaunchConfigModel.class);
            if (secondaryConfig != null) {
                // For cached seller configs that already have abResults, this only fills ids that
                // are still missing.
                fillTabIds(secondaryConfig);
                secondaryConfig.isSeller = true;
            }
        } else if (isSeller){
            // 卖车端：主配置是卖车配置（sellLaunchConfig），副配置是买车配置（launchConfig）
            mainConfig = cache.getObject("sell_launch_config_model", GrowthService.LaunchConfigModel.class);
            if (mainConfig != null) {
                fillTabIds(mainConfig);
                mainConfig.isSeller = true;
            }
            secondaryConfig = cache.getObject("launch_config_model", GrowthService.LaunchConfigModel.class);
            if (secondaryConfig != null) {
                secondaryConfig.isSeller = false;
            }
        }

        // 请求Tab承接信息
        UndertakeManager.getInstance().requestTabUndertake();
        // 触发回调（如果有）
        if (callback != null) {
            // Only one callback fires: the device-id callback if given, else the config callback.
            // Both run on the calling thread with the configs read from cache.
            callback.onCallback();
        } else if (configCallback != null) {
            configCallback.onConfigCallback();
        }

        // Preload is cleared after the callbacks, once the configs from cache are in place.
        Common.getService(HomePreloadService.class).clearPreload();

        // 设置主配置2秒超时
        scheduler.schedule(this::onMainTimeout, 2, TimeUnit.SECONDS);

        // 设置副配置2秒超时
        scheduler.schedule(this::onSecondaryTimeout, 2, TimeUnit.SECONDS);

        // 异步等待配置完成
        executor.submit(() -> {
            // isSeller is false for empty and unrecognised roles, which matches their main request
            // being the buyer one.
            awaitMainConfig( startTime, isSeller);
        });

        // shutdown only rejects new tasks. The submitted wait still runs, and by
        // ScheduledThreadPoolExecutor's default policy the delayed timeouts still fire, so both
        // pools end after these finish.
        executor.shutdown();
        scheduler.shutdown();
    }

    /**
     * 角色变更时重新加载配置
     */
    void reloadConfigs() {
        // 获取新角色
        String currentRole = Common.getService(IUserService.class).getPhoneNumber();
        // Any role other than "seller", including empty, is reloaded as buyer.
        boolean isSeller = ("seller").equals(currentRole);

        // 根据角色拉取配置
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> data = new MutableLiveData<>();

        data.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> modelResource) {
                // Only status 2 with data replaces the config; a failure leaves mainConfig and the
                // cache as they were.
                if (modelResource.status == 2 &&
                        modelResource.model != null &&
                        modelResource.model.data != null) {
                    // The previous config is kept so it can be sent with the change event.
                    GrowthService.LaunchConfigModel oldConfig = mainConfig;
                    mainConfig = modelResource.model.data;
                    mainConfig.isSeller = isSeller;
                    if (isSeller) {
                        fillTabIds(mainConfig);
                    }
                    String cacheKey = isSeller ?
                            "sell_launch_config_model" :
                            "launch_config_model";
                    // After caching, a LaunchConfigChangeEvent carrying the old config is passed
                    // to EventBusService.register. Unlike cacheMainConfig, this path does no
                    // tracking, no experiment-role handling and no latch or configReady change.
                    cache.putObject(cacheKey, mainConfig);

                    // 通知配置变更
                    EventBusService.getInstance().register(new GrowthService.LaunchConfigChangeEvent(oldConfig));

                    Logger.logInfo("[ConfigManager] Config reloaded successfully for role: " +
                            (isSeller ? "SELLER" : "BUYER"));
                }
            }
        });

        // The current role's request is sent first, then the other role's.
        Map<String, String> params = buildRequestParams(isSeller);
        if (isSeller) {
            RepositoryGetSellLaunchConfig sellLaunchConfig = new RepositoryGetSellLaunchConfig();
            sellLaunchConfig.requestSellLaunchConfig(data, params);
        } else {
            RepositoryGetLaunchConfig launchConfig = new RepositoryGetLaunchConfig();
            launchConfig.requestLaunchConfig(data, params);
        }

        // 请求另一个角色的配置并更新缓存（不影响当前角色使用）
        boolean otherIsSeller = !isSeller;
        // The other role's result refreshes secondaryConfig and its cache key but sends no event.
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> otherData = new MutableLiveData<>();
        otherData.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> modelResource) {
                if (modelResource.status == 2 &&
                        modelResource.model != null &&
                        modelResource.model.data != null) {
                    // 另一个角色的配置拉取成功
                    secondaryConfig = modelResource.model.data;
                    secondaryConfig.isSeller = otherIsSeller;
                    if (otherIsSeller) {
                        // Seller ids are filled before caching, as in every other seller write
                        // path.
                        fillTabIds(secondaryConfig);
                    }
                    String otherCacheKey = otherIsSeller ?
                            "sell_launch_config_model" :
                            "launch_config_model";
                    cache.putObject(otherCacheKey, secondaryConfig);
                    Logger.logInfo("[ConfigManager] Config reloaded otherRole successfully for role: " +
                            (otherIsSeller ? "SELLER" : "BUYER"));
                }
            }
        });

        // Params are built for the other role, so they match the endpoint chosen below.
        Map<String, String> params1 = buildRequestParams(otherIsSeller);
        if (otherIsSeller) {
            RepositoryGetSellLaunchConfig otherSellLaunchConfig = new RepositoryGetSellLaunchConfig();
            otherSellLaunchConfig.requestSellLaunchConfig(otherData, params1);
        } else {
            RepositoryGetLaunchConfig otherLaunchConfig = new RepositoryGetLaunchConfig();
            otherLaunchConfig.requestLaunchConfig(otherData, params1);
        }

    }

    /**
     * 设置配置完成回调
     */
    void setConfigFinishCallback(GrowthService.OnConfigFinishCallback callback) {
        // Replaces any earlier callback. awaitMainConfig reads it only when the main latch
        // releases, so it must be set before then to be notified for that round.
        this.configFinishCallback = callback;
    }

}
