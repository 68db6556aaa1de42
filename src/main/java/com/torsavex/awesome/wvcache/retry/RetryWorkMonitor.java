/*
 * Schedules retries for failed offline package downloads and failed API calls on the shared
 * PackageHandler, and tracks their state. Each package gets its own message code derived from its
 * name, with the package as the message object; API retries share code 1001002. Every add call
 * records a step, cancels any pending message with that code and posts a new one, so at most one
 * retry per code waits at a time. A package keeps up to three steps; a fourth failure clears its
 * entry and removes the package as disabled.
 */
package com.torsavex.awesome.wvcache.retry;

import com.torsavex.awesome.wvcache.PackageHandler;
import com.torsavex.awesome.wvcache.PackageManager;
import com.torsavex.awesome.wvcache.PackageUtil;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线包下载重试时间监听类
 *
 */
public class RetryWorkMonitor {

    private volatile static RetryWorkMonitor instance;
    /**
     * 离线包下载重试队列，key值为包名
     */
    private final Map<String, List<PackageDownloadRetryWork>> packageRetryMap = new HashMap<>();
    /**
     * 离线包下载重试状态，key值为包名
     */
    private final Map<String, ResultState> packageResultStateMap = new HashMap<>();
    /**
     * 接口调用重试队列
     */
    private final List<ApiRequestRetryWork> apiRetryWorks = new ArrayList<>();
    /**
     * 接口调用重试状态
     */
    private ResultState apiResultState = ResultState.ENABLE;

    /**
     * Taken once, when the singleton is built, so PackageManager must already supply its handler
     * by the first getInstance call here.
     */
    private final PackageHandler handler = PackageManager.getInstance().getHandler();

    private RetryWorkMonitor() {
    }


    public static synchronized RetryWorkMonitor getInstance() {
        if (instance == null) {
            instance = new RetryWorkMonitor();
        }
        return instance;
    }

    /**
     * 重试定时器，首次30秒，之后间隔翻倍，重试3次后放弃重试
     */
    public synchronized void addPackageRetryWork(Package packageBean) {
        // 重试过程中先修改状态，保证retry间隔获取结果正确
        packageResultStateMap.put(packageBean.name, ResultState.RETRYING);

        // The message code is Arrays.hashCode over a one-element array, which is 31 plus the
        // name's hashCode, so the same name always maps to the same pending message.
        int uniqueKey = Arrays.hashCode(new Object[]{packageBean.name});
        // Works on a copy of the stored list and puts the copy back afterwards.
        List<PackageDownloadRetryWork> workList = new ArrayList<>();
        if (packageRetryMap.get(packageBean.name) != null) {
            workList.addAll(packageRetryMap.get(packageBean.name));
        }

        // Trace, when each earlier retry has already run: failures one to three store delays of
        // 30, 60 and 120 seconds; the fourth finds three entries and gives up.
        if (workList.size() == 3) {
            // 重试次数结束，这一次下载失败
            clearPackageRetry(packageBean, ResultState.DISABLE);
            // 调用删除方法，将离线包标记为禁用
            PackageUtil.removePackages(false, new Package[]{Package.deepCopy(packageBean, Package.STATUS_DISABLE)});
            // 重试次数过多，不再重试，放弃下载
            return;
        }

        // 是否尚未执行重试工作
        boolean hasRetryWorker = handler.hasMessages(uniqueKey);

        PackageDownloadRetryWork work = new PackageDownloadRetryWork(packageBean);
        if (workList.isEmpty()) {
            // 首次下载，下载失败后30秒重试
            work.retryDelayMills = 30L;
        } else {
            // With no message pending, the last delay doubles, for example from 30 to 60. If the
            // previous retry is still waiting, its delay is kept and the message is sent at once.
            // The replaced entry is dropped, so the count does not grow.
            work.retryDelayMills = workList.get(workList.size() - 1).retryDelayMills * (hasRetryWorker ? 1 : 2);
            if (hasRetryWorker) {
                work.executeAtOnce = true;
                // 对定时器需要移除相同work
                workList.remove(workList.size() - 1);
            }
        }
        workList.add(work);

        packageRetryMap.put(packageBean.name, workList);
        // Removing first keeps a single pending message per package. The delay is the stored
        // seconds times 1000, or 0 when executeAtOnce is set.
        handler.removeMessages(uniqueKey);
        handler.sendMessageDelayed(handler.obtainMessage(uniqueKey, packageBean), work.executeAtOnce ? 0 : work.retryDelayMills * 1000L);
        WvCacheLog.debug("[RetryMonitor] addPackageRetryWork, packageRetryMap: %s, packageResultStateMap:%s", packageRetryMap.toString(), packageResultStateMap.toString());
    }

    /**
     * Drops the step list, the pending message and the state entry, so the next failure starts
     * again at 30 seconds.
     */
    public synchronized void clearPackageRetry(Package packageBean, ResultState resultState) {
        packageRetryMap.remove(packageBean.name);
        PackageManager.getInstance().getHandler().removeMessages(Arrays.hashCode(new Object[]{packageBean.name}));
        packageResultStateMap.remove(packageBean.name);
    }

    /**
     * 重试定时器，首次30秒，之后间隔翻倍
     */
    public synchronized void addApiRetryWork() {
        // 重试过程中先修改状态，保证retry间隔获取结果正确
        apiResultState = ResultState.RETRYING;

        // 是否尚未执行重试工作，1001002 为接口重试消息
        boolean hasRetryWorker = handler.hasMessages(1001002);
        // Same delay rule as for packages but with no cap: 30, 60, 120, 240 seconds and onward.
        // Here a pending retry's entry is kept, so the list also grows on immediate resends.
        ApiRequestRetryWork work = new ApiRequestRetryWork();
        if (apiRetryWorks.isEmpty()) {
            // 首次失败后30秒重试
            work.retryDelaySeconds = 30;
        } else {
            work.retryDelaySeconds = apiRetryWorks.get(apiRetryWorks.size() - 1).retryDelaySeconds * (hasRetryWorker ? 1 : 2);
            if (hasRetryWorker) {
                work.executeAtOnce = true;
            }
        }

        apiRetryWorks.add(work);
        handler.removeMessages(1001002);
        handler.sendMessageDelayed(handler.obtainMessage(1001002), work.executeAtOnce ? 0 : work.retryDelaySeconds * 1000L);
        WvCacheLog.debug("[RetryMonitor] addApiRetryWorker: apiRetryWorks: %s, apiResultState:%s", apiRetryWorks.toString(), apiResultState);
    }

    /**
     * Cancels the pending API retry and empties the steps, so the next failure waits 30 seconds
     * again. The given state decides what isApiEnabled returns.
     */
    public synchronized void resetApiRetry(ResultState resultState) {
        handler.removeMessages(1001002);
        apiResultState = resultState;
        apiRetryWorks.clear();
    }

    /**
     * True only in ENABLE. addApiRetryWork switches to RETRYING, so this stays false until
     * resetApiRetry sets ENABLE again.
     */
    public boolean isApiEnabled() {
        if (apiResultState == ResultState.ENABLE) {
            return true;
        }
        return false;
    }
}
