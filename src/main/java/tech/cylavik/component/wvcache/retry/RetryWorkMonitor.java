/*
 * Schedules backoff retries for failed package downloads and failed API requests as delayed
 * messages on the PackageManager handler, and tracks the result state of each. Each failure report
 * adds a retry entry. The delay starts at 30 seconds and doubles with each later report. If the
 * previous message is still pending, the new entry replaces the last one, keeps its delay and is
 * sent at once. Package retries are kept per package name and stop after three entries. API
 * retries share one list with no cap. All methods that change state are synchronized on the
 * singleton.
 */
package tech.cylavik.component.wvcache.retry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.cylavik.component.wvcache.PackageHandler;
import tech.cylavik.component.wvcache.PackageManager;
import tech.cylavik.component.wvcache.PackageUtil;
import tech.cylavik.component.wvcache.remote.model.Package;
import tech.cylavik.component.wvcache.utils.WvCacheLog;

public class RetryWorkMonitor {
    public static final int MAX_RETRY_TIMES = 3;
    private static final int MIN_DELAY_SECONDS = 30; //起始重试间隔时间
    private static volatile RetryWorkMonitor instance;

    private final Map<String, List<PackageDownloadRetryWork>> mPackageRetryMap; // 失败的包信息存储，每个包最多存3次失败后移除
    private final Map<String, ResultState> mPackageResultStateMap; // 每个包的结果状态存储，用于新维护的配置拉取是否开启下载操作
    private final List<ApiRequestRetryWork> mApiRequestRetryWorks; //接口请求重试信息记录
    private ResultState mApiResultState = ResultState.ENABLE;
    private final PackageHandler mHandler;

    private RetryWorkMonitor() {
        mPackageRetryMap = new HashMap<>();
        mPackageResultStateMap = new HashMap<>();
        mApiRequestRetryWorks = new ArrayList<>();
        mHandler = PackageManager.getInstance().getHandler();
    }

    public static synchronized RetryWorkMonitor getInstance() {
        if (instance == null) {
            instance = new RetryWorkMonitor();
        }
        return instance;
    }

    public synchronized void addPackageRetryWork(Package task){
        mPackageResultStateMap.put(task.name, ResultState.RETRYING);
        // This is the message code for the package: the hash of a one-element array, which is 31
        // plus the name's hash. setPackageRetryStatus computes the same code to cancel the
        // message.
        int taskId = Arrays.hashCode(new Object[]{task.name});
        List<PackageDownloadRetryWork> retryTasks = new ArrayList<>();
        if (mPackageRetryMap.get(task.name) != null) {
            retryTasks.addAll(mPackageRetryMap.get(task.name));
        }
        // The fourth failure report finds three entries and gives up. Tracking is cleared, and the
        // package is removed from the config file instead of being rescheduled.
        if (retryTasks.size() == MAX_RETRY_TIMES){
            setPackageRetryStatus(task, ResultState.DISABLE);
            PackageUtil.removePackageToConfigFile(false, Package.deepCopy(task, 2));
            return;
        }
        boolean taskRunning = mHandler.hasMessages(taskId);
        PackageDownloadRetryWork work = new PackageDownloadRetryWork(task);
        if (retryTasks.isEmpty()){
            work.retryDelaySeconds = MIN_DELAY_SECONDS;
        } else {
            // Example: with entries of 30 and 60 seconds, the next delay is 120. If the last
            // message is still pending, the delay stays 60, the last entry is swapped for this one
            // and the message is sent at once, so the count does not grow.
            work.retryDelaySeconds = retryTasks.get(retryTasks.size() - 1).retryDelaySeconds * (taskRunning? 1:2);
            work.executeAtOnce = taskRunning;
            if (taskRunning){
                retryTasks.remove(retryTasks.size() - 1);
            }
        }
        retryTasks.add(work);
        mPackageRetryMap.put(task.name, retryTasks);
        // Cancels any pending message for this package so that only one retry is queued. The delay
        // is converted from seconds to milliseconds.
        mHandler.removeMessages(taskId);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(taskId, task), work.executeAtOnce ? 0 : work.retryDelaySeconds * 1000);
        WvCacheLog.d("[RetryMonitor] addPackageRetryWork, packageRetryMap: %s, packageResultStateMap:%s", mPackageRetryMap.toString(), mPackageResultStateMap.toString());
    }

    /**
     * Removes the package entirely: its retry history and stored state are dropped and its pending
     * message is cancelled, so the next failure report starts again at 30 seconds.
     */
    public synchronized void setPackageRetryStatus(Package task, ResultState status){
        mPackageRetryMap.remove(task.name);
        int taskId = Arrays.hashCode(new Object[]{task.name});
        PackageManager.getInstance().getHandler().removeMessages(taskId);
        mPackageResultStateMap.remove(task.name);
    }

    /**
     * Uses the same backoff as package retries, but with one shared message code and no limit on
     * the number of entries. The API state stays RETRYING until setApiRetryStatus replaces it.
     */
    public synchronized void addApiRetryTask(){
        mApiResultState = ResultState.RETRYING;
        boolean taskRunning = mHandler.hasMessages(1001002);
        ApiRequestRetryWork work = new ApiRequestRetryWork();
        if (mApiRequestRetryWorks.isEmpty()){
            work.retryDelaySeconds = MIN_DELAY_SECONDS;
        } else {
            work.retryDelaySeconds = mApiRequestRetryWorks.get(mApiRequestRetryWorks.size() - 1).retryDelaySeconds * (taskRunning? 1:2);
            work.executeAtOnce = taskRunning;
        }
        mApiRequestRetryWorks.add(work);
        mHandler.removeMessages(1001002);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1001002), work.executeAtOnce ? 0 : work.retryDelaySeconds * 1000);
        WvCacheLog.d("[RetryMonitor] addApiRetryWorker: apiRetryWorks: %s, apiResultState:%s", mApiRequestRetryWorks.toString(), mApiResultState);
    }

    /**
     * Cancels the pending API retry, stores the given state and empties the history, so the next
     * failure starts again at 30 seconds.
     */
    public synchronized void setApiRetryStatus(ResultState status){
        mHandler.removeMessages(1001002);
        mApiResultState = status;
        mApiRequestRetryWorks.clear();
    }

    /**
     * Returns true at start and after setApiRetryStatus(ENABLE), and false once a retry has been
     * added.
     */
    public boolean isApiRetryStateEnable(){
        return mApiResultState == ResultState.ENABLE;
    }
}
