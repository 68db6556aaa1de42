/*
 * Schedules retries for the API request and for individual package downloads on the shared
 * PackageHandler, with a delay that starts at 30 seconds and doubles on each attempt. API retries
 * go through handler.schedule, and setApiResultState clears their attempt list, which restarts the
 * backoff. Download retries are tracked per package name and posted as messages whose what value
 * comes from the name, so removeMessages can cancel them. Once MAX_RETRY_TIMES attempts are
 * recorded, the next failure disables the package instead. Every method that changes state is
 * synchronized on the singleton, which guards the maps and the list.
 */
package com.torsavex.awesome.rncache.retry;

import com.torsavex.awesome.rncache.PackageHandler;
import com.torsavex.awesome.rncache.PackageManager;
import com.torsavex.awesome.rncache.PackageUtil;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.torsavex.awesome.rncache.utils.WvCacheLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理 api 请求和包下载的重试任务
 */
public class RetryWorkMonitor {

    /**
     * Counts the attempts recorded in a package's list. With delays of 30, 60 and 120 s, the
     * fourth addPackageRetryWork call for that name disables the package instead of scheduling
     * another try.
     */
    public static final int MAX_RETRY_TIMES = 3;

    private static volatile RetryWorkMonitor instance;
    /**
     * Keyed by package name; each list holds that package's attempts in order, and its last entry
     * gives the delay the next attempt builds on.
     */
    private final Map<String, List<PackageDownloadRetryWork>> packageRetryMap = new HashMap<>();
    private final Map<String, ResultState> packageResultStateMap = new HashMap<>();
    private final List<ApiRequestRetryWork> apiRetryWorks = new ArrayList<>();

    /**
     * Starts as ENABLE, becomes RETRYING on each addApiRetryWork, and keeps that value until
     * setApiResultState overwrites it.
     */
    private ResultState apiResultState = ResultState.ENABLE;
    private final PackageHandler handler;

    /**
     * The handler is fetched once, when the singleton is first created, and reused by both add
     * methods.
     */
    private RetryWorkMonitor() {
        handler = PackageManager.getInstance().getHandler();
    }

    public static synchronized RetryWorkMonitor getInstance() {
        if (instance == null) {
            instance = new RetryWorkMonitor();
        }
        return instance;
    }

    /**
     * 增加api请求的重试任务
     */
    public synchronized void addApiRetryWork() {
        apiResultState = ResultState.RETRYING;
        ApiRequestRetryWork work = new ApiRequestRetryWork();
        // Example: with no loop pending, successive calls give 30, 60 and 120 s; the list keeps
        // growing until setApiResultState clears it.
        if (apiRetryWorks.isEmpty()) {
            /// 如果是第一份工作，初始化30s
            work.retryDelaySeconds = 30L;
        } else {
            //其他的都是用最后一个进行*2，但如果此时是轮询在重试，就不*2
            boolean hasPendingLoop = handler.hasPendingLoop();
            // When a loop message is already queued, the backoff is not advanced: the new work
            // copies the last delay and is scheduled with 0 ms.
            work.retryDelaySeconds = apiRetryWorks.get(apiRetryWorks.size() - 1).retryDelaySeconds * (hasPendingLoop ? 1 : 2);
            work.executeAtOnce = hasPendingLoop;
        }
        apiRetryWorks.add(work);
        // 添加至任务队列
        handler.schedule(work.executeAtOnce ? 0 : 1000 * work.retryDelaySeconds);
        WvCacheLog.logDebug("[RetryMonitor] addApiRetryWorker: apiRetryWorks: %s, apiResultState:%s", apiRetryWorks.toString(), apiResultState);
    }

    /**
     * 增加包的重试任务
     */
    public synchronized void addPackageRetryWork(Package pkg) {
        // 更新缓存
        packageResultStateMap.put(pkg.name, ResultState.RETRYING);
        // 作为handler的message的type, 删除重试任务时根据该type移除重试队列
        int pkgWhat = Arrays.hashCode(new Object[]{pkg.name});
        // 更新缓存
        List<PackageDownloadRetryWork> works = new ArrayList<>();
        // The stored list is copied, edited and put back, so the map entry is replaced as a whole.
        if (packageRetryMap.get(pkg.name) != null) {
            //先查询缓存信息
            works.addAll(packageRetryMap.get(pkg.name));
        }
        // 判断retry任务数量是否超过最大值
        if (works.size() == MAX_RETRY_TIMES) {
            // Three attempts are already recorded, so the method cancels the queued message and
            // drops the tracking entries, which also discards the RETRYING state written just
            // above. It then passes a STATUS_DISABLE copy to
            // PackageUtil.removePackagesFromConfigFile and schedules no further try.
            this.removePackageRetryWork(pkg, ResultState.DISABLE);
            PackageUtil.removePackagesFromConfigFile(false, Package.deepCopy(pkg, Package.STATUS_DISABLE));
            return;
        }
        //判断handler里面先查询有没有对应的这个任务
        boolean hasPendingRetry = handler.hasMessages(pkgWhat);
        //默认重试下载，延迟30s
        PackageDownloadRetryWork retryWork = new PackageDownloadRetryWork(pkg);
        // Example: the first failure waits 30 s, the second 60 s, the third 120 s. If a message
        // for this name is still queued, the last entry is swapped for one with the same delay and
        // executeAtOnce set, so the count does not grow and the retry is sent immediately.
        if (works.isEmpty()) {
            // 如果是第一份工作，初始化30s
            retryWork.retryDelaySeconds = 30;
        } else {
            // 其他的都是用最后一个进行*2，但如果此时是下载在重试，就不*2
            retryWork.retryDelaySeconds = works.get(works.size() - 1).retryDelaySeconds * (hasPendingRetry ? 1 : 2);
            retryWork.executeAtOnce = hasPendingRetry;
            if (hasPendingRetry) {
                // 移除最后一个
                works.remove(works.size() - 1);
            }
        }
        // 刷新任务队列
        works.add(retryWork);
        // 更新缓存
        packageRetryMap.put(pkg.name, works);
        // 更新任务
        handler.removeMessages(pkgWhat);
        // what is 31 + name.hashCode() (Arrays.hashCode of a one-element array), the same value
        // removePackageRetryWork computes, and the Package travels as obj; removing first keeps at
        // most one queued retry per name.
        handler.sendMessageDelayed(handler.obtainMessage(pkgWhat, pkg), retryWork.executeAtOnce ? 0 : retryWork.retryDelaySeconds * 1000);
        WvCacheLog.logDebug("[RetryMonitor] addPackageRetryWork, " + "packageRetryMap: %s, packageResultStateMap:%s", packageRetryMap.toString(), packageResultStateMap.toString());
    }

    /**
     * 更新 api 任务队列
     */
    public synchronized void setApiResultState(ResultState resultState) {
        // Cancels any queued loop and clears the attempt list, so the next addApiRetryWork starts
        // again at 30 s.
        handler.cancelLoop();
        this.apiResultState = resultState;
        this.apiRetryWorks.clear();
    }

    /**
     * 移除 pkg 重试任务
     */
    public synchronized void removePackageRetryWork(Package pkg, ResultState resultState) {
        // Forgets the attempt list and state for this name and drops its queued retry, using the
        // same name-derived what value as addPackageRetryWork.
        packageRetryMap.remove(pkg.name);
        PackageHandler packageHandler = PackageManager.getInstance().getHandler();
        // 作为handler的message的type, 删除重试任务时根据该type移除重试队列
        int pkgWhat = Arrays.hashCode(new Object[]{pkg.name});
        packageHandler.removeMessages(pkgWhat);
        packageResultStateMap.remove(pkg.name);
    }

}
