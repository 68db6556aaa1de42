/*
 * Performs one poll of the remote package list and routes the reply into the downloader. run
 * clears the downloader's queues and builds the local version list. When the network is up it
 * enqueues an asynchronous request; with no network it only registers a retry. A usable reply
 * updates the poll interval, reschedules the alarm, sorts each package into the sync or download
 * queue and then flushes the queues once. Any other outcome is logged, reported and registered
 * with RetryWorkMonitor for a later attempt.
 */
package com.torsavex.awesome.wvcache;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.wvcache.download.WVCacheDownloader;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.poll.WVCacheLoopService;
import com.torsavex.awesome.wvcache.remote.PackageService;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.wvcache.remote.model.PackageListEntity;
import com.torsavex.awesome.wvcache.retry.ResultState;
import com.torsavex.awesome.wvcache.retry.RetryWorkMonitor;
import com.torsavex.awesome.wvcache.utils.NetworkStateUtils;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiLoopRunnable implements Runnable {

    @Override
    public void run() {
        // Clearing first means packages queued by an earlier poll don't carry over into this one,
        // even when this poll stops early for lack of network.
        WVCacheDownloader.getInstance().clearQueues();
        final String appid = WVCache.getInstance().getAppId();
        final String packageVersions = buildPackageVersions();
        final String deviceId = WVCache.getInstance().getAppVersion();
        final String channel = WVCache.getInstance().getChannel();
        final String os = "android";

        // queryParams is used only in logs and monitoring events; the request itself receives the
        // same values as separate arguments.
        final String queryParams = String.format("{\"app\":\"%s\", \"deviceId\":\"%s\", \"local\":\"%s\", \"versionId\":\"%s\", \"osv\":\"%s\"}",
                appid, deviceId, packageVersions, channel, os);

        // Without a connection no request is sent; the poll is only registered for retry.
        if (!NetworkStateUtils.isNetworkConnected(WVCache.getInstance().getContext())) {
            WvCacheLog.info("[ApiLoopRunnable] network isn't connected, ignore. queryParams:%s", queryParams);
            RetryWorkMonitor.getInstance().addApiRetryWork();
            return;
        }
        WvCacheLog.info("[ApiLoopRunnable] start request. queryParams:%s", queryParams);
        PackageService.getInstance().requestPackageList(appid, packageVersions, deviceId, channel, os).enqueue(new Callback<BaseResponse<PackageListEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PackageListEntity>> call, Response<BaseResponse<PackageListEntity>> response) {
                        // A reply counts as success only when it has a body, non-null data and
                        // code 0. Anything else takes the same failure path as a transport error.
                        if (response.body() == null || response.body().data == null || response.body().code != 0) {
                            onLoopFailure(queryParams, "response is null OR data is null OR code != 0");
                        } else {
                            onLoopSuccess(queryParams, response.body().data);
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse<PackageListEntity>> call, Throwable t) {
                        onLoopFailure(queryParams, t.getMessage());
                    }
                });
    }

    private void onLoopSuccess(String queryParams, PackageListEntity data) {
        // On success the API retry state is reset first. Then the server's interval is stored,
        // which setPullInterval ignores unless it differs from the current one and is at least 60,
        // and the poll alarm is rescheduled.
        WVCacheMonitorUtils.reportEventWithExtra("", "", MonitorSceneType.LOOP_API_SUCCESS.code(), "", queryParams);
        RetryWorkMonitor.getInstance().resetApiRetry(ResultState.ENABLE);

        // 设置pullInterval
        PackageManager.setPullInterval(data.pullInterval, false);
        WVCacheLoopService.scheduleAlarm(WVCache.getInstance().getContext());

        // 处理packages
        WvCacheLog.debug("[ApiLoopRunnable] There are %d packages waiting handling",
                data.packages != null && !data.packages.isEmpty() ? data.packages.size() : 0);
        // A null or empty package list still counts as a successful poll; it just queues nothing.
        if (data.packages != null && !data.packages.isEmpty()) {
            handlePackages(data.packages);
        }
    }

    private void onLoopFailure(String queryParams, String errMsg) {
        // The logged code is always -1 because no HTTP status reaches this method.
        WvCacheLog.error("[ApiLoopRunnable] request failed, http code: %d, msg: %s, query:%s", -1, errMsg, queryParams);
        WVCacheMonitorUtils.reportEventWithExtra("", "", MonitorSceneType.LOOP_API_FAIL.code(),
                String.format("[ApiLoopRunnable] error:%s", errMsg), queryParams);
        RetryWorkMonitor.getInstance().addApiRetryWork();
    }

    /*处理packages列表*/
    private void handlePackages(List<Package> packages) {
        // Null entries are skipped. A package that is neither disabled nor enabled reaches neither
        // queue.
        int len = packages.size();
        for (int i = 0; i < len; i++) {
            Package aPackage = packages.get(i);
            if (aPackage != null) {
                WvCacheLog.debug("[ApiLoopRunnable] handlePackageList, package:%s", aPackage.toString());
                if (aPackage.isStatusDisable()) {
                    WVCacheDownloader.getInstance().addToPendingSync(aPackage);
                } else if (aPackage.isStatusEnable()) {
                    // A forced package goes to both queues. The sync queue gets a copy with status
                    // -100001, taken before patch_url and patch_url_hash are blanked, and the
                    // blanked original goes to waiting downloads.
                    if (aPackage.force) {
                        // 强制更新
                        Package syncPackage = Package.deepCopy(aPackage);
                        syncPackage.status = -100001;
                        WVCacheDownloader.getInstance().addToPendingSync(syncPackage);

                        aPackage.patch_url_hash = "";
                        aPackage.patch_url = "";
                    }
                    WVCacheDownloader.getInstance().addToWaitingDownloads(aPackage);
                }
            }
        }
        // Flushed once after every package is queued, not once per package.
        WVCacheDownloader.getInstance().flushPending();
    }

    /**
     * Joins name:version pairs for entries with status 1, separated by commas and with no trailing
     * comma. For example, (a,1.0,1), (b,2.0,0) and (c,3,1) give "a:1.0,c:3". A null or empty list,
     * or a list with no entry at status 1, gives "".
     */
    private String buildPackageVersions() {
        String packageVersion = "";
        List<PackageAndVersionEntity.PackageAndVersion> packageVersions = PackageManager.getPackageVersions();
        if (packageVersions != null && !packageVersions.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int len = packageVersions.size();
            for (int i = 0; i < len; i++) {
                PackageAndVersionEntity.PackageAndVersion packageAndVersion = packageVersions.get(i);
                if (packageAndVersion != null && 1 == packageAndVersion.status) {
                    sb.append(packageAndVersion.packageName);
                    sb.append(":");
                    sb.append(packageAndVersion.version);
                    sb.append(',');
                }
            }
            packageVersion = sb.toString();
            if (packageVersion.endsWith(",")) {
                packageVersion = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }
        return packageVersion;
    }
}
