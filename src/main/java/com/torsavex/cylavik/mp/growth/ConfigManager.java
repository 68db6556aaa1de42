/*
 * Fetches the launch configuration at startup and holds it, joining a network request with a wait
 * for a user-specified page through a two-count latch that a two-second timeout can drain.
 * requestConfig loads the cached model, starts the request and decides whether the second wait is
 * needed. It then hands processLaunchConfig to a worker that blocks on the latch, stores a
 * successful result, reports the outcome and calls finishCallback. Fields such as cost,
 * resourceValue and launchConfigModel are written from the request observer, the pool threads and
 * the timeout thread. refreshConfig repeats the request alone, without the latch, the timeout or
 * the reporting.
 */
package com.torsavex.cylavik.mp.growth;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.mp.api.TabInfoService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.base.EventBusService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class ConfigManager {

    /**
     * Keeps the last successful model under key launch_config_model so a later requestConfig can
     * start from it.
     */
    Bra launchConfigCache = Bra.open("launch_config");

    GrowthService.LaunchConfigModel launchConfigModel;

    /**
     * Volatile because processLaunchConfig sets it on a pool thread while the observer logs it
     * elsewhere; true only once a run has stored its result.
     */
    volatile boolean isFinished = false;

    /**
     * Milliseconds since the start of requestConfig, overwritten by whichever step measured last;
     * -1 means not yet measured in this run.
     */
    long cost = -1;

    /**
     * Last value delivered by the launch config request; null when the latch opened before any
     * response arrived.
     */
    Resource<Model<GrowthService.LaunchConfigModel>> resourceValue;

    /**
     * -99 until a run finishes; then the response status, or -98 when no response was delivered.
     */
    int resourceCode = -99;

    GrowthService.OnConfigFinishCallback finishCallback;

    /**
     * Given once by the request observer and once by the page wait, or immediately when a cached
     * model exists; onTimeout drains whatever remains.
     */
    final CountDownLatch latch = new CountDownLatch(2);

    /**
     * Polls every 100 ms for the user-specified page. The loop also tests the latch because after
     * the request arrives the count is still 1, so only the page or onTimeout draining the latch
     * to zero ends it. The finally block gives this task's count even when the page never appears
     * or the sleep is interrupted.
     */
    private void waitForSecondRequest(long start) {
        try {
            // 等待 userSpecifiedPage 可用
            while (Common.getService(GrowthService.class).getUserSpecifiedPage() == null && latch.getCount() > 0) {
                cost = SystemClock.uptimeMillis() - start;
                Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] Request 2 empty,#cost=" + cost);
                Thread.sleep(100L);
            }
            // A null page here means the loop ended because the latch reached zero, so no collect
            // state is tracked.
            if (Common.getService(GrowthService.class).getUserSpecifiedPage() == null) {
                return;
            }

            long total = SystemClock.uptimeMillis() - start;
            // 埋点
            Map<String, String> extra = new HashMap<>(1);
            extra.put("cost", String.valueOf(total));
            GrowthTrackingHelper.trackCollectState(6, extra);
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] Request 2 completed,#cost=" + total);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }

    /**
     * Runs on the timeout thread two seconds after requestConfig. If either count is still held,
     * it marks the launch as a first launch and drains the latch so processLaunchConfig proceeds
     * with whatever has arrived. If both counts were already given, it does nothing.
     */
    private void onTimeout() {
        if (latch.getCount() > 0) {
            // 其中有一个请求没有完成，默认首次启动
            Common.getService(GrowthService.class).setFirstLaunch(true);

            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] Timeout! Proceeding without waiting for all requests to complete.");

            while (latch.getCount() > 0) {
                latch.countDown();
            }
        }
    }

    private static void dispatchSurveyData(GrowthService.OnCollectDataCallback onCollectDataCallback, GrowthService.SurveyDataModel surveyDataModel) {
        onCollectDataCallback.onCollected(surveyDataModel);
    }

    /**
     * Runs on a pool thread and blocks until the latch reaches zero, either from both counts or
     * from the timeout.
     */
    private void processLaunchConfig(long start) {
        try {
            latch.await();
            System.out.println("Proceeding to the next step...");

            // 获取收集的调查数据
            final GrowthService.SurveyDataModel surveyDataModel = Common.getService(GrowthService.class).getSurveyData();

            cost = SystemClock.uptimeMillis() - start;
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig]all,#cost=" + cost + ",isFinished=" + isFinished + ",surveyDataModel=" + surveyDataModel);

            // 问卷回调
            if (surveyDataModel != null) {
                final GrowthService.OnCollectDataCallback onCollectDataCallback = Common.getService(GrowthService.class).getCollectDataCallback();
                if (onCollectDataCallback != null) {
                    ThreadManager.post(() -> dispatchSurveyData(onCollectDataCallback, surveyDataModel));
                } else {
                    Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] onCollectDataCallback is null");
                }
            }

            // 从网络获取的配置
            if (resourceValue != null) {
                // Status 2 counts as success: the model is replaced and cached. Any other status
                // keeps the cached model and is reported as failed. Example: status 2 gives
                // resourceCode 2 and group A or B, while a non-2 status gives group C.
                if (resourceValue.status == 2) {
                    launchConfigModel = resourceValue.data.data;
                    launchConfigCache.put("launch_config_model", launchConfigModel);
                }
                resourceCode = resourceValue.status;
                reportLaunchResult(resourceCode != 2);
            } else {
                // -98 marks that no response had been delivered when the latch opened.
                resourceCode = -98;
                reportLaunchResult(true);
            }

            // finishCallback runs on this worker thread after the network result is stored.
            isFinished = true;
            if (finishCallback != null) {
                finishCallback.onFinished();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the outcome to GrowthServiceImpl and tracks the step with status and cost. It then
     * assigns an experiment group: C on failure, B when the experiment value is "1", otherwise A.
     * Example: a successful response whose matching params are "1" gives B, while no model at all
     * yields "" and so A.
     */
    private void reportLaunchResult(boolean isFailed) {
        // 同步 launchResult 到 GrowthHelper
        GrowthServiceImpl.getInstance().setHelperReady(isFailed);

        Map<String, String> params = new ArrayMap<>();
        params.put("status", String.valueOf(resourceCode));
        params.put("cost", String.valueOf(cost));
        GrowthTrackingHelper.trackGrowthStep("60000001", params);

        // 分组：配置请求异常为C组，实验值为"1"为B组，其余为A组
        Map<String, String> extra = new ArrayMap<>();
        boolean isDebugging = Common.getService(DeveloperService.class).isLogEnabled();
        // The experiment key depends on whether developer logging is enabled.
        String ab = getAbParams(isDebugging ? "10283" : "10162");
        String group = "A";
        if (isFailed) {
            group = "C";
        } else if ("1".equals(ab)) {
            group = "B";
        }
        extra.put("group", group);
        Common.getService(TrackingMonitorService.class).trackEvent("2200000000071080", "", extra);
    }

    /**
     * Returns the params of the first abResult whose key matches and whose value is non-null, or
     * "" when there is no model, no results or no match.
     */
    String getAbParams(String key) {
        if (launchConfigModel != null && launchConfigModel.abResults != null && !launchConfigModel.abResults.isEmpty()) {
            for (GrowthService.LaunchConfigModel.AbResult abResult : launchConfigModel.abResults) {
                if (key.equals(abResult.key) && abResult.value != null) {
                    return abResult.value.params;
                }
            }
        }
        return "";
    }

    /**
     * True when the tab experiment entry's params contain vm=v2. A null model, list or value
     * throws inside the try and yields false, as does a missing entry.
     */
    public boolean isV2Enabled() {
        try {
            for (GrowthService.LaunchConfigModel.AbResult ar : launchConfigModel.abResults) {
                if (TabInfoService.TAB_AB_KEY.equals(ar.key) && ar.value.params.contains("vm=v2")) { // 默认为V1
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    void fetchConfig(GrowthService.OnDeviceIdCallback onDeviceIdCallback, GrowthService.OnConfigCallback callback) {
        requestConfig(onDeviceIdCallback, callback);
    }

    /**
     * 请求启动配置信息
     *
     * @param onDeviceIdCallback  上传设备id回调方法
     * @param configResultCallback 配置获取完成回调
     */
    void requestConfig(GrowthService.OnDeviceIdCallback onDeviceIdCallback,
                       GrowthService.OnConfigCallback configResultCallback) {
        // Resets the run flags before any thread of this run reads them.
        isFinished = false;
        cost = -1;

        // The cached model decides below whether the page wait runs, and it serves getAbParams
        // until a response replaces it.
        launchConfigModel = launchConfigCache.get("launch_config_model", GrowthService.LaunchConfigModel.class);
        final long start = SystemClock.uptimeMillis();
        // Two threads, so the page wait and processLaunchConfig, which blocks on the latch, can
        // run at the same time.
        final ExecutorService executorService = Executors.newFixedThreadPool(2);
        final ScheduledExecutorService timeoutExecutor = Executors.newScheduledThreadPool(1);

        // 第一次请求
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> launchConfigLiveData = new MutableLiveData<>();
        // Counts the latch down on each delivered value and keeps the latest resource for
        // processLaunchConfig.
        launchConfigLiveData.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> resource) {
                cost = SystemClock.uptimeMillis() - start;
                Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig]Request 1,#RESOURCE_CODE=" + resource.status + ",#cost=" + cost + ",isFinished=" + isFinished);
                resourceValue = resource;
                latch.countDown();
            }
        });
        final Map<String, String> params = new ArrayMap<>();
        // productId depends on the mock switch in DeveloperService.
        params.put("productId", Common.getService(DeveloperService.class).isMockEnabled() ? "10010" : "10002");
        params.put("oriVersion", DeviceInfoManager.getInstance().getVersionName());
        new RepositoryGetLaunchConfig().requestLaunchConfig(launchConfigLiveData, params);

        // 第二次请求：无缓存配置时等待 userSpecifiedPage
        if (launchConfigModel == null) {
            executorService.submit(() -> waitForSecondRequest(start));
            GrowthTrackingHelper.trackCollectState(1, null);
        } else {
            latch.countDown();
            GrowthTrackingHelper.trackCollectState(-1, null);
        }

        // 立即上传设备id
        if (onDeviceIdCallback != null) {
            onDeviceIdCallback.onCallback();
        } else if (configResultCallback != null) {
            configResultCallback.onConfigCallback();
        }

        // 清除首页预加载缓存
        com.torsavex.awesome.common.base.Common.getService(HomePreloadService.class).clearPreload();

        // 配置超时：2秒后不再等待请求完成
        timeoutExecutor.schedule(this::onTimeout, 2, TimeUnit.SECONDS);

        // 等待两次请求完成，刷新数据
        executorService.submit(() -> processLaunchConfig(start));
        // shutdown still runs the submitted and scheduled tasks but accepts no new ones, so the
        // threads end once those finish.
        executorService.shutdown();
        timeoutExecutor.shutdown();
    }

    /**
     * Fetches the configuration again without the latch, timeout or reporting. A status-2 response
     * replaces and caches the model, then passes a new LaunchConfigChangeEvent to
     * EventBusService.register.
     */
    void refreshConfig() {
        MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> launchConfigLiveData = new MutableLiveData<>();
        launchConfigLiveData.observeForever(new BaseObserver<Resource<Model<GrowthService.LaunchConfigModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<GrowthService.LaunchConfigModel>> resource) {
                if (resource.status == 2) {
                    launchConfigModel = resource.data.data;
                    launchConfigCache.put("launch_config_model", launchConfigModel);
                    EventBusService.getInstance().register(new GrowthService.LaunchConfigChangeEvent());
                }
            }
        });
        final Map<String, String> params = new ArrayMap<>();
        params.put("productId", Common.getService(DeveloperService.class).isMockEnabled() ? "10010" : "10002");
        params.put("oriVersion", DeviceInfoManager.getInstance().getVersionName());
        new RepositoryGetLaunchConfig().requestLaunchConfig(launchConfigLiveData, params);
    }

    void setFinishCallback(GrowthService.OnConfigFinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

}
