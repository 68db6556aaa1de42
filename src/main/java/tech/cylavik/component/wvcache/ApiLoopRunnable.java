/*
 * Polls the remote package-list API once per run and sorts the reply into the downloader's queues.
 * It pauses the downloader's waiting work, builds a summary of local packages and versions, then
 * stops early when the network is down or sends the request asynchronously. A failure, whether
 * offline, a failed call or a bad reply, records an API retry with RetryWorkMonitor. A success
 * marks the retry state enabled, stores the server's pull interval, sets the loop alarm again and
 * queues packages for delayed removal or delayed download. Each path that ends a poll resumes the
 * paused waiting work.
 */
package tech.cylavik.component.wvcache;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.wvcache.download.WVCacheDownloader;
import tech.cylavik.component.wvcache.monitor.MonitorSceneType;
import tech.cylavik.component.wvcache.monitor.WVCacheMonitorUtils;
import tech.cylavik.component.wvcache.poll.WVCacheLoopService;
import tech.cylavik.component.wvcache.remote.PackageService;
import tech.cylavik.component.wvcache.remote.model.PackageAndVersionEntity;
import tech.cylavik.component.wvcache.remote.model.PackageListEntity;
import tech.cylavik.component.wvcache.retry.ResultState;
import tech.cylavik.component.wvcache.retry.RetryWorkMonitor;
import tech.cylavik.component.wvcache.utils.NetworkStateUtils;
import tech.cylavik.component.wvcache.utils.WvCacheLog;

/**
 * APi轮询任务
 */
public class ApiLoopRunnable implements Runnable {

    @Override
    public void run() {
        // Pending queued work is paused here and resumed once this poll has finished, so
        // downloads never start while this poll's list is still being sorted into remove and
        // download queues.
        WVCacheDownloader.getInstance().removeWaitWork();

        // These four values feed both the request parameters and the query string used for
        // logging.
        final String appId = WVCache.getInstance().getAppId();
        String pkgAndVersion = formatPackageAndVersion();
        String deviceId = WVCache.getInstance().getDeviceId();
        String versionId = WVCache.getInstance().getVersionId();
        // The query string is only logged and tracked; the request passes the same values as
        // separate arguments.
        final String query = String.format("{\"app\":\"%s\", \"deviceId\":\"%s\", \"local\":\""
                        + "%s\""
                        + ", \"versionId\":\"%s\", \"osv\":\"%s\"}", appId, deviceId,
                pkgAndVersion,
                versionId,
                "android");

        // When offline, no callback will ever run, so the retry and the resume must happen here
        // before returning.
        if (!NetworkStateUtils.isNetworkConnected(WVCache.getInstance().getApplicationContext())) {
            WvCacheLog.i("[ApiLoopRunnable] network isn't connected, ignore. queryParams:%s", query);
            RetryWorkMonitor.getInstance().addApiRetryTask();
            WVCacheDownloader.getInstance().resumeWaitWork();
            return;
        }

        WvCacheLog.i("[ApiLoopRunnable] start request. queryParams:%s", query);
        // enqueue returns at once and Retrofit calls back later, so run finishes before the
        // response arrives.
        PackageService.getPackageApi().fetchPackageList(appId, pkgAndVersion, deviceId, versionId,
                "android").enqueue(new Callback<BaseResponse<PackageListEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<PackageListEntity>> call, Response<BaseResponse<PackageListEntity>> response) {
                // A reply counts as success only when it has a body with data and code 0; anything
                // else takes the error path.
                if (response.body() == null || response.body().data == null || (response
                        .body().code != 0)) {
                    onRequestError(query, "response is null OR data is null OR code != 0");
                    return;
                }

                onRequestSuccess(query, response.body().data);
            }

            @Override
            public void onFailure(Call<BaseResponse<PackageListEntity>> call, Throwable t) {
                onRequestError(query, t.getMessage());
            }
        });
    }

    /**
     * 请求成功
     */
    private void onRequestSuccess(String query, PackageListEntity pkgList) {
        WVCacheMonitorUtils.trackOfflinePackage("", "", MonitorSceneType.LOOP_API_SUCCESS.code(),
                        "", query);
        RetryWorkMonitor.getInstance().setApiRetryStatus(ResultState.ENABLE);

        // The new interval is stored before the loop alarm is set again.
        PackageManager.setLoopIntervalSecs(pkgList.pullInterval, false);
        WVCacheLoopService.setLoopAlarm(WVCache.getInstance().getApplicationContext());

        // The count is only logged; a null or empty list counts as 0.
        int pkgCount = 0;
        if (pkgList.packages != null && !pkgList.packages.isEmpty()) {
            pkgCount = pkgList.packages.size();
        }
        WvCacheLog.d("[ApiLoopRunnable] There are %d packages waiting handling", pkgCount);
        if (pkgList.packages != null && !pkgList.packages.isEmpty()) {
            handlePackageList(pkgList.packages);
        } else {
            // With nothing to queue, the paused work is resumed straight away.
            WVCacheDownloader.getInstance().resumeWaitWork();
        }
    }

    /**
     * 请求失败
     */
    private void onRequestError(String query, String message) {
        // The HTTP code is always logged as -1, because neither caller passes a real status.
        WvCacheLog.e("[ApiLoopRunnable] request failed, http code: %d, msg: %s, query:%s", -1,
                message, query);
        WVCacheMonitorUtils.trackOfflinePackage("", "", MonitorSceneType.LOOP_API_FAIL.code(),
                                String.format("[ApiLoopRunnable] error:%s",message),
                                query);
        RetryWorkMonitor.getInstance().addApiRetryTask();
        WVCacheDownloader.getInstance().resumeWaitWork();
    }

    /**
     * 处理packageList， 添加到下载或者清除队列
     */
    private void handlePackageList(List<tech.cylavik.component.wvcache.remote.model.Package> packageList) {
        int size = packageList.size();
        for (int i = 0; i < size; i++) {
            tech.cylavik.component.wvcache.remote.model.Package pkg = packageList.get(i);
            // Null entries are skipped; a package that is neither disabled nor enabled is ignored.
            if (pkg == null) {
                continue;
            }

            WvCacheLog.d("[ApiLoopRunnable] handlePackageList, package:%s", pkg.toString());

            if (pkg.isStatusDisable()) {
                WVCacheDownloader.getInstance().addToDelayRemoveList(pkg);
            } else if (pkg.isStatusEnable()) {
                if (pkg.force) {
                    // 复制一份标记为待清除的旧包
                    tech.cylavik.component.wvcache.remote.model.Package prevPkg = tech.cylavik.component.wvcache.remote.model.Package.deepCopy(pkg);
                    // Because this is a deep copy, changing its status leaves pkg unchanged, so
                    // pkg still goes to the download queue while only the copy is queued for
                    // removal.
                    prevPkg.status = -100001;
                    WVCacheDownloader.getInstance().addToDelayRemoveList(prevPkg);

                    // 清理补丁信息
                    pkg.patch_url_hash = "";
                    pkg.patch_url = "";
                }
                // Every enabled package, forced or not, is queued for delayed download.
                WVCacheDownloader.getInstance().addToDelayDownList(pkg);
            }
        }

        // Resumes the work paused at the start of run once a non-empty package list has been
        // queued.
        WVCacheDownloader.getInstance().resumeWaitWork();
    }

    /**
     * 格式化应用的离线包及版本信息
     */
    private String formatPackageAndVersion() {
        List<PackageAndVersionEntity.PackageAndVersion> packageAndVersions =
                PackageManager.getPackageAndVersion();
        if (packageAndVersions == null || packageAndVersions.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        final int size = packageAndVersions.size();
        for (int i = 0; i < size; i++) {
            PackageAndVersionEntity.PackageAndVersion item = packageAndVersions.get(i);
            if (item == null) {
                continue;
            }

            // Only entries with status 1 are reported, as name:version pairs joined by commas; for
            // example a at version 3 and b at version 5 give "a:3,b:5".
            if (1 == item.status) {
                builder.append(item.packageName);
                builder.append(":");
                builder.append(item.version);
                builder.append(',');
            }
        }

        // Removes the trailing comma; if nothing qualified, the builder is empty and "" is
        // returned.
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }
}
