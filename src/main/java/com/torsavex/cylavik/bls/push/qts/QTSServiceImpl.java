/*
 * Runs a wake-up push flow. startQts resets state, records the notification permission and, after
 * 3000 ms, checks whether refreshQts has marked an activity as started; if none has and
 * notifications are allowed, it fetches a push from the server. Results arrive through
 * qtsPushData, whose observer shows a notification, records an empty or failed outcome, or retries
 * the fetch. Once the notification is shown, a light-push report is sent through lightPushResult
 * with a similar bounded retry. Each stage is reported through QTSTrackUtil, often posted to the
 * UI thread after a short delay.
 */
package com.torsavex.cylavik.bls.push.qts;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bls.api.QTSService;
import com.torsavex.cylavik.bls.push.qts.model.LauchPushModel;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

import java.util.HashMap;
import java.util.Map;

public class QTSServiceImpl implements QTSService {
    public static final String TAG = "GZQTS";

    public static final String AD_KEY_QTS_PUSH = "app_launch_push";

    /**
     * getInstance and obtainInstance both return this holder's get(), whose instance comes from
     * create(); because the constructor is private, its observers and lifecycle callbacks are set
     * up only when create() runs.
     */
    private static final Singleton<QTSServiceImpl> instanceHolder = new Singleton<QTSServiceImpl>() {

        @Override
        protected QTSServiceImpl create() {
            return new QTSServiceImpl();
        }
    };

    /**
     * Set by refreshQts; checkAfterDelay reads it to tell a normal launch from a wake-up. startQts
     * does not clear it, so once true it stays true.
     */
    private boolean activityStarted;
    private LauchPushModel launchPush;
    private final MutableLiveData<Resource<Model<QtsPushModel>>> qtsPushData = new MutableLiveData();
    /**
     * True only after a successful fetch with parsable params; showPushNotification returns at
     * once while it is false.
     */
    private boolean pushValid;
    /**
     * Failure description built by the qtsPushData observer and sent by trackPushResult(false).
     */
    private String requestMessage;
    private final MutableLiveData<Resource<ModelNoData>> lightPushResult = new MutableLiveData();
    /**
     * requestPushData increments this before each request, so it is 1 while the first response is
     * handled.
     */
    private int retryCount;
    /**
     * Counts light-push sends since the last shown notification; sendLightPush increments it
     * before each send.
     */
    private int lightPushRetryCount;

    private RepositoryGetQtsPush getPushRepository = new RepositoryGetQtsPush();
    private RepositorySetLightPush setLightPushRepository = new RepositorySetLightPush();


    private QTSServiceImpl() {
        qtsPushData.observeForever(new BaseObserver<Resource<Model<QtsPushModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<QtsPushModel>> resource) {
                // Status 2 is the only status handled as success; any other status takes the
                // failure branch.
                if (resource.status == 2) {
                    // A success whose model, data, lauchPush or parsed params are null is reported
                    // as result 2 (success but empty) and is not retried.
                    if (resource.model == null || resource.model.data == null || resource.model.data.lauchPush == null
                            || resource.model.data.lauchPush.parseParams() == null) {
                        requestMessage = "请求成功但数据为空";
                        pushValid = false;
                        trackPushResult(true);
                        return;
                    }
                    QTSServiceImpl.this.pushValid = true;
                    handleLaunchPush(resource.model.data.lauchPush);
                } else {
                    pushValid = false;

                    requestMessage = "请求失败，code = " + resource.code + ",message =" + resource.message;
                    // A 400 code is reported as a failure at once, with no retry.
                    if (resource.code == 400) {
                        trackPushResult(false);
                        return;
                    }
                    // Example: the first failure has retryCount 1 and retries after 2000 ms, the
                    // second has 2 and retries after 4000 ms, and the third has 3 and stops, so
                    // each checkAfterDelay makes at most three requests.
                    if (retryCount >= 3) {
                        trackPushResult(false);
                    } else {
                        ThreadManager.postOnUiDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestPushData();
                            }
                        }, retryCount * 2000);
                    }
                }
            }
        });

        lightPushResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                // Same bounded scheme as the fetch: retries after 2000 and then 4000 ms, at most
                // three sends in all; a status-2 response ends the chain with no further action.
                if (resource.status != 2 && lightPushRetryCount < 3) {
                    ThreadManager.postOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendLightPush();
                        }
                    }, lightPushRetryCount * 2000);
                }
            }
        });

        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(new QTSActivityLifecycle());
    }

    /**
     * true means the fetch succeeded with no data, giving result 2 with fixed text plus the 4002
     * stage event; false gives result 1 with requestMessage. The 4000 event itself is posted 100
     * ms later.
     */
    private void trackPushResult(boolean request) {
        String requestResult = "1";
        String data = requestMessage;
        if (request) {
            requestResult = "2";
            data = "成功但没有数据";
            QTSTrackUtil.trackRequestEmpty();
        }
        final  String finalResult = requestResult;
        final String finalData = data;
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                QTSTrackUtil.trackRequestResult(finalResult, finalData);
            }
        }, 100);
    }

    /**
     * Stores the push only when its params parse, then calls showPushNotification, which reads the
     * stored field.
     */
    private void handleLaunchPush(LauchPushModel launchPush) {
        if (launchPush != null && launchPush.parseParams() != null) {
            QTSServiceImpl.this.launchPush = launchPush;
            showPushNotification();
        }
    }

    private void showPushNotification() {
        if (!pushValid) {
            return;
        }
        QTSTrackUtil.trackPushData(launchPush);
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                QTSTrackUtil.trackRequestResult("0", "");
            }
        }, 100);
        if (launchPush == null || launchPush.parseParams() == null) {
            LogHelper.tag(TAG).d("app是被唤醒的，没有要显示的通知");
            return;
        }
        // Result 0 is posted at 100 ms and the should-show event at 200 ms, so they are sent in
        // that order.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                QTSTrackUtil.trackShouldShow("1", launchPush.messageId, "");
            }
        }, 200);
        QTSNotificationManager notificationManager = new QTSNotificationManager();
        final MessageData messageData = new MessageData();
        messageData.title = launchPush.title;
        messageData.content = launchPush.content;
        // Only the parsed url goes into data; parseParams is called again here and was checked
        // non-null just above.
        messageData.data = launchPush.parseParams().url;
        messageData.messageId = launchPush.messageId;
        messageData.pushTimestamp = launchPush.pushTimestamp;
        messageData.taskDes = launchPush.taskDes;
        // Each notification from this flow carries is_gz_qts = 1 in its extras.
        Map<String, String> map = new HashMap<>();
        map.put("is_gz_qts", "1");
        messageData.extr = map;

        // The same value 100 is passed here and to onPushShown. The light-push chain starts only
        // when the shown callback fires, with its counter reset to 0 first.
        notificationManager.showNotification(Common.getInstance().getContext(), launchPush, messageData, 100, com.torsavex.cylavik.bls.push.R.drawable.qts_push, NotificationClickReceiver.class, new QTSNotificationManager.ShowPushListener() {
            @Override
            public void onShown() {
                PushManager.getInstance().onPushShown(launchPush.messageId, 100);
                lightPushRetryCount = 0;
                sendLightPush();
            }
        });
    }

    private void checkAfterDelay() {
        if (activityStarted) {
            LogHelper.tag(TAG).d("after delay time = 3000, activity页面已启动，app不是被唤醒的");
            return;
        } else {
            LogHelper.tag(TAG).d("after delay time = 3000, app是被唤醒的");
        }

        // Permission is recorded as stage 3001 or 3002; without it the fetch is skipped.
        boolean isNotificationEnabled = isNotificationEnabled();
        if (isNotificationEnabled) {
            QTSTrackUtil.trackPushAuthorityGranted();
        } else {
            QTSTrackUtil.trackPushAuthorityDenied();
        }

        if (!isNotificationEnabled) {
            LogHelper.tag(TAG).d("app是被唤醒的，没有开启通知权限");
            return;
        }

        // Resetting the counter gives each check its own three attempts.
        retryCount = 0;
        requestPushData();
    }

    public static QTSServiceImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * Any exception while querying is printed and treated as disabled.
     */
    public static boolean isNotificationEnabled() {
        try {
            return NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void sendLightPush() {
        // With no stored push there is nothing to report, which also ends a retry chain if
        // startQts has cleared launchPush.
        if (launchPush == null) {
            return;
        }
        lightPushRetryCount++;
        setLightPushRepository.setLightPush(lightPushResult,  launchPush.messageId, DeviceInfoManager.getInstance().getBrand());
    }

    private void requestPushData() {
        retryCount++;
        getPushRepository.loadQtsPush(qtsPushData, DeviceInfoManager.getInstance().getBrand());
    }

    /**
     * Instance method that returns the same object as getInstance.
     */
    public QTSServiceImpl obtainInstance() {
        return instanceHolder.get();
    }

    @Override
    public void refreshQts() {
        activityStarted = true;
    }

    @Override
    public void setQtsKey(String qtsKey) {
        // Reported as stage 6000, with the key sent as message_id.
        QTSTrackUtil.trackQtsKey(qtsKey);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        QTSService.super.initializeNeedGrantPolicy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        QTSService.super.onConfigurationChanged(configuration);
    }

    @Override
    public void onLowMemory() {
        QTSService.super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        QTSService.super.onTrimMemory(level);
    }

    @Override
    public void startQts() {
        // Clearing these drops any earlier push; activityStarted and both retry counters are left
        // unchanged here.
        launchPush = null;
        pushValid = false;
        requestMessage = "";
        QTSTrackUtil.trackStart();
        if (!isNotificationEnabled()) {
            LogHelper.tag(TAG).d("通知开关未开启");
            QTSTrackUtil.trackNotificationDisabled();
        } else {
            QTSTrackUtil.trackNotificationEnabled();
        }

        // checkAfterDelay runs 3000 ms later on the UI thread, so a refreshQts call made within
        // that window makes it treat the launch as normal.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                checkAfterDelay();
            }
        },3000);
    }
}
