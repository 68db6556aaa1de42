/*
 * Runs one polling round for the offline package cache, reporting the locally enabled package
 * versions and reacting to the returned package list. run clears the downloader queues and stops
 * early with a retry entry when there is no network; otherwise it enqueues an asynchronous
 * listPackages call. The response first reaches the optional offline callback as JSON. It then
 * goes to onRequestFailed, which records retry work, or to onRequestSuccess, which stores the poll
 * interval, schedules the next round on the PackageManager handler and sorts packages into the
 * downloader queues before flushing them.
 */
package com.torsavex.awesome.rncache;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.rncache.bundle_preload.BundlePreloadManager;
import com.torsavex.awesome.rncache.download.WVCacheDownloader;
import com.torsavex.awesome.rncache.monitor.MonitorSceneType;
import com.torsavex.awesome.rncache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.rncache.remote.PackageService;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.rncache.remote.model.PackageListEntity;
import com.torsavex.awesome.rncache.retry.ResultState;
import com.torsavex.awesome.rncache.retry.RetryWorkMonitor;
import com.torsavex.awesome.rncache.utils.JsonUtils;
import com.torsavex.awesome.rncache.utils.NetworkStateUtils;
import com.torsavex.awesome.rncache.utils.WvCacheLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 轮询API 请求
 */
public final class ApiLoopRunnable implements Runnable {

    @Override
    public void run() {

        // 请求前清空队列
        WVCacheDownloader.getInstance().clearQueues();

        final String app = WVCache.getInstance().getAppKey();

        // 参数本地包版本号 格式如 packageName1:version1,packageName2:version2  逗号分隔
        final String packages = buildPackageVersionParam();

        final String deviceId = WVCache.getInstance().getAccessKey();
        final String channel = WVCache.getInstance().getHost();
        final String platform = "android";   // os 设置为 android
        // Used only for logging and monitoring; the request passes the five values separately.
        // Channel appears under versionId and the platform under osv.
        final String queryParams = String.format(
                "{\"app\":\"%s\", \"deviceId\":\"%s\", \"local\":\"%s\", \"versionId\":\"%s\", \"osv\":\"%s\"}",
                app, deviceId, packages, channel, platform
        );

        // With no connection nothing is sent and no next round is scheduled here; the only
        // follow-up is a retry entry in RetryWorkMonitor.
        if (!NetworkStateUtils.isConnected(WVCache.getInstance().getContext())) {

            WvCacheLog.debug("[ApiLoopRunnable] network isn't connected, ignore. queryParams:%s", queryParams);

            RetryWorkMonitor.getInstance().addApiRetryWork();
            return;
        }

        WvCacheLog.debug("[ApiLoopRunnable] start request. queryParams:%s", queryParams);
        Call<BaseResponse<PackageListEntity>> call = PackageService.api().listPackages(app, packages, deviceId, channel, platform);

        call.enqueue(new Callback<BaseResponse<PackageListEntity>>() {
            @Override
            public void onFailure(Call<BaseResponse<PackageListEntity>> call, Throwable t) {

                // A transport failure logs and records retry work, then gives the offline callback
                // an empty string, the same value an unsuccessful HTTP response yields.
                onRequestFailed(queryParams, t.getMessage());
                // 通知离线包回调
                try {
                    if (WVCache.getInstance().getConfig() != null && WVCache.getInstance().getConfig().getOfflineCallback() != null) {
                        WVCache.getInstance().getConfig().getOfflineCallback().onJsonLoaded("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<BaseResponse<PackageListEntity>> call, Response<BaseResponse<PackageListEntity>> response) {
                // 通知离线包回调
                String jsonData = "";
                // jsonData stays empty unless the HTTP status is successful and a body was parsed.
                // Because the callback runs before the code check, it also receives bodies whose
                // code is not 0.
                if (response.isSuccessful() && response.body() != null) {
                    jsonData = JsonUtils.toJson(response.body());
                }
                try {
                    if (WVCache.getInstance().getConfig() != null && WVCache.getInstance().getConfig().getOfflineCallback() != null) {
                        WVCache.getInstance().getConfig().getOfflineCallback().onJsonLoaded(jsonData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No body, no data, or a nonzero code all count as failure; each records retry
                // work instead of scheduling the next round.
                if (response.body() == null || response.body().data == null || response.body().code != 0) {
                    onRequestFailed(queryParams, "response is null OR data is null OR code != 0");
                    return;
                }

                onRequestSuccess(queryParams, response.body().data, response);
            }
        });
    }

    /**
     * 按照约定格式构建拉包请求的请求参数
     *
     * @return 按照约定格式构建的本地包版本号，多个包使用","隔开
     */
    private String buildPackageVersionParam() {

        List<PackageAndVersionEntity.PackageAndVersion> packageAndVersions = PackageManager.getPackageVersions();
        if (packageAndVersions == null || packageAndVersions.isEmpty()) {
            return "";
        }
        StringBuilder packages = new StringBuilder();
        int length = packageAndVersions.size();
        for (int i = 0; i < length; i++) {
            PackageAndVersionEntity.PackageAndVersion packageAndVersion = packageAndVersions.get(i);
            // Only non-null entries with status 1 are listed. Example: [a v3 status 1, b v5 status
            // 0, c v7 status 1] gives "a:3,c:7". If every entry is skipped, the builder stays
            // empty and "" is returned.
            if (packageAndVersion != null && 1 == packageAndVersion.status) {
                packages.append(packageAndVersion.packageName).append(":").append(packageAndVersion.version).append(',');
            }
        }
        // 去掉末尾的逗号
        if (packages.toString().endsWith(",")) {
            packages.deleteCharAt(packages.length() - 1);
        }
        return packages.toString();
    }

    private void onRequestFailed(String queryParams, String msg) {

        WvCacheLog.error("[ApiLoopRunnable] request failed, httpCode: %d, msg: %s", -1, msg);
        WVCacheMonitorUtils.reportEvent("", "", MonitorSceneType.LOOP_API_FAIL.code(),
                String.format("[ApiLoopRunnable] error:%s", msg), queryParams, null);
        // This and the offline callback are the only follow-ups on failure; the next periodic
        // round is scheduled only by onRequestSuccess.
        RetryWorkMonitor.getInstance().addApiRetryWork();
    }

    /**
     * 请求成功回调
     *
     * @param queryParams 本轮轮询请求参数
     * @param data        接口返回的包列表数据
     */
    private void onRequestSuccess(String queryParams, PackageListEntity data, Response<BaseResponse<PackageListEntity>> response) {

        WVCacheMonitorUtils.reportEvent("", "", MonitorSceneType.LOOP_API_SUCCESS.code(), "", queryParams, null);

        // 只要接口正常返回（包含code正常但包个数为0的返回体），就视为恢复
        RetryWorkMonitor.getInstance().setApiResultState(ResultState.ENABLE);


        // 1、更新轮询周期
        PackageManager.updateLoopInterval(data.pullInterval, false);

        // 2、启动本轮次定时器
        PackageManager.getInstance().getHandler().schedule(PackageManager.getLoopIntervalSecs() * Constants.UNIT_SECS_TO_MILLS);

        WvCacheLog.debug("[ApiLoopRunnable] There are %d packages waiting handling",
                data.packages != null && !data.packages.isEmpty() ? data.packages.size() : 0);

        // 4、rn包信息处理
        if (data.packages != null && !data.packages.isEmpty()) {
            handlePackages(data.packages, response);
        }
    }

    /**
     * 请求成功且rn包信息不为空的包处理
     *
     * @param packages 不为空包列表
     */
    private void handlePackages(List<Package> packages, Response<BaseResponse<PackageListEntity>> response) {

        for (int i = 0; i < packages.size(); i++) {
            Package pk = packages.get(i);
            if (pk == null) {
                continue;
            }

            // Packages that are neither disabled nor enabled get no queue entry but are still
            // passed to BundlePreloadManager below.
            if (pk.isStatusDisable()) {
                // 4.1、停用的包，加入删除队列

                WVCacheDownloader.getInstance().addToPackageQueue(pk);
            } else if (pk.isStatusEnable()) {
                // 4.2、启用的包，加入补丁/全量队列
                if (pk.force) {
                    // The copy is made before the patch fields are cleared. The item put in the
                    // package queue therefore keeps the original patch URL and hash with status
                    // -100001, while the original enters the patch queue with empty patch fields.
                    Package deletePackage = Package.deepCopy(pk);
                    deletePackage.status = -100001;
                    WVCacheDownloader.getInstance().addToPackageQueue(deletePackage);
                    pk.patch_url_hash = "";
                    pk.patch_url = "";
                }
                WVCacheDownloader.getInstance().addToPatchQueue(pk);
            }
        }
        // Receives the whole list, including null and unqueued entries, before the queues are
        // flushed.
        BundlePreloadManager.addPackages(packages);
        // 6、处理队列
        WVCacheDownloader.getInstance().flushQueues();
    }
}
