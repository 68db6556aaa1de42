/*
 * Waits three seconds after startQts and checks whether setActivityAlive has been called; if it
 * has not, and notifications are allowed, it fetches a launch push from the server and shows it as
 * a local notification. Network results come back through two LiveData objects that the singleton
 * observes forever. Those observers drive the retries, the tracking events and the next step.
 * After the notification is shown, a second request reports the message id, with its own retry
 * counter. Each stage is recorded through QTSTrackUtil, and the whole flow depends on
 * setActivityAlive arriving before the delayed check.
 */
package com.torsavex.cylavik.mp.push.qts;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.QTSService;
import com.torsavex.cylavik.mp.push.NotificationClickReceiver;
import com.torsavex.cylavik.mp.push.R;
import com.torsavex.cylavik.bls.push.qts.model.LauchPushModel;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

import java.util.HashMap;
import java.util.Map;

/**
 * app被唤醒时拉取并展示启动push的服务
 */
public class QTSServiceImpl implements QTSService {
    /**
     * Lazily created single instance, so the observers and the lifecycle callback registered in
     * the constructor exist once per process.
     */
    private static final Singleton<QTSServiceImpl> instance = new Singleton<QTSServiceImpl>() {
        @Override
        protected QTSServiceImpl create() {
            return new QTSServiceImpl();
        }
    };

    private RepositoryGetQtsPush pushRepository;
    private RepositorySetLightPush lightRepository;
    /**
     * Both LiveData objects are created once and observed forever; every request made by the
     * repositories reports its result through them.
     */
    private final MutableLiveData<Resource<Model<QtsPushModel>>> pushLiveData;
    private final MutableLiveData<Resource<ModelNoData>> lightLiveData;


    /**
     * app是否已经完成启动
     */
    private boolean activityAlive;

    /**
     * 本次相隔打开是否有有效的启动push
     */
    private boolean hasLaunchPush;
    /**
     * Holds the push being shown; startQts clears it, and sendLightPush does nothing while it is
     * null.
     */
    private LauchPushModel launchPushModel;
    /**
     * Counts push requests since checkNotificationAfterDelay reset it; requestPushData increments
     * it before each request, so the first retry waits 2000 ms and the second waits 4000 ms.
     */
    private int retryCount;
    /**
     * Counts light requests since the last shown notification and follows the same increment-first
     * rule as retryCount.
     */
    private int lightRetryCount;
    /**
     * Built from the failed response's code and message so that reportRequestResult(false) can
     * send it as the event data.
     */
    private String errorMessage;

    public static QTSServiceImpl getInstance() {
        return instance.get();
    }

    private QTSServiceImpl() {
        this.pushLiveData = new MutableLiveData<>();
        this.lightLiveData = new MutableLiveData<>();

        this.pushRepository = new RepositoryGetQtsPush();
        this.lightRepository = new RepositorySetLightPush();

        // Status 2 is the only branch that reads data. Any other status clears hasLaunchPush and
        // either reports a failure (code 400, or three attempts made) or schedules another
        // request.
        this.pushLiveData.observeForever(new BaseObserver<Resource<Model<QtsPushModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<QtsPushModel>> moduleResource) {
                if (moduleResource.status != 2) {
                    // 没有响应的情况
                    hasLaunchPush = false;
                    errorMessage = "请求失败，code = " + moduleResource.code + ",message =" + moduleResource.message;
                    if (moduleResource.code == 400) {
                        reportRequestResult(false);
                    } else {
                        // 后台接口出现问题
                        if (retryCount >= 3) {
                            reportRequestResult(false);
                        } else {
                            // Trace: reset to 0, first request makes 1; a failure waits 2000 ms
                            // and makes 2; a failure waits 4000 ms and makes 3; a further failure
                            // reports. That gives three requests in all.
                            ThreadManager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestPushData();
                                }
                            }, 2000 * retryCount);
                        }
                    }
                } else {
                    Model<QtsPushModel> response = moduleResource.data;
                    if (response != null && response.data != null &&
                            response.data.lauchPush != null && response.data.lauchPush.parseParams() != null) {
                        // Must be set before handleLaunchPush, because showPushNotification
                        // returns early while it is false.
                        hasLaunchPush = true;
                        handleLaunchPush(moduleResource.data.data.lauchPush);
                    } else {
                        // 响应成功但没有数据时不重试
                        errorMessage = "请求成功但数据为空";
                        hasLaunchPush = false;
                        // Passing true reports the empty-success case, and no retry is scheduled.
                        reportRequestResult(true);
                    }
                }
            }
        });
        this.lightLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> moduleResource) {
                // Only failures are handled. After onShown resets the counter, at most three light
                // requests are made, spaced 2000 ms and 4000 ms apart, and the third failure is
                // dropped without any tracking.
                if (moduleResource.status != 2) {
                    // 没有响应的情况
                    if (lightRetryCount < 3) {
                        ThreadManager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendLightPush();
                            }
                        }, 2000 * lightRetryCount);
                    }
                }
            }
        });
        // Registers a lifecycle callback object on the application once, from the singleton's
        // constructor.
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(new QTSActivityLifecycle());
    }

    private void sendLightPush() {
        // Returns before incrementing, so a null model does not use up a retry.
        if (launchPushModel == null) {
            return;
        }
        lightRetryCount++;
        lightRepository.setLightPush(lightLiveData, launchPushModel.messageId, DeviceInfoManager.getInstance().getBrand());
    }

    @Override
    public void setActivityAlive() {
        // The only assignment in this class; nothing here sets it back to false.
        activityAlive = true;
        LogHelper.tag("GZQTS").d("setActivityAlive = true");
    }

    public QTSServiceImpl getSharedInstance() {
        return instance.get();
    }

    @Override
    public void startQts() {
        // Clears the previous run's push, flag and error text so that stale values are not shown
        // or reported.
        launchPushModel = null;
        hasLaunchPush = false;
        errorMessage = "";
        QTSTrackUtil.trackQtsStart();
        if (!isNotificationEnabled()) {
            LogHelper.tag("GZQTS").d("通知开关未开启");
            QTSTrackUtil.trackNotificationOff();
        } else {
            QTSTrackUtil.trackNotificationOn();
        }
        // The notification state is tracked at once. The wake check runs after 3000 ms, giving
        // setActivityAlive time to be called.
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkNotificationAfterDelay();
            }
        }, 3000);
    }

    /**
     * 延时3秒检测
     */
    private void checkNotificationAfterDelay() {
        // Once set, activityAlive stays true, so later startQts calls also stop here.
        if (activityAlive) {
            LogHelper.tag("GZQTS").d("after delay time = " + "3000" + ", activity页面已启动，app不是被唤醒的");
            return;
        }
        LogHelper.tag("GZQTS").d("after delay time = " + "3000" + ", app是被唤醒的");
        boolean enabled = isNotificationEnabled();
        if (enabled) {
            QTSTrackUtil.trackAuthorityOn();
        } else {
            QTSTrackUtil.trackAuthorityOff();
        }
        if (!enabled) {
            LogHelper.tag("GZQTS").d("app是被唤醒的，没有开启通知权限");
            return;
        }

        // Resets the retry budget for this run; the next call raises it to 1.
        retryCount = 0;
        requestPushData();
    }


    private void requestPushData() {
        retryCount++;
        pushRepository.loadQtsPush(pushLiveData, DeviceInfoManager.getInstance().getBrand());
    }

    /**
     * Checks parseParams again because the field is also read by showPushNotification and the
     * light request.
     */
    private void handleLaunchPush(LauchPushModel lauchPushModel) {
        if (lauchPushModel == null || lauchPushModel.parseParams() == null) {
            return;
        }
        launchPushModel = lauchPushModel;
        showPushNotification();
    }

    private void showPushNotification() {
        if (!hasLaunchPush) {
            return;
        }
        QTSTrackUtil.trackLaunchPush(launchPushModel);
        // The 100 ms and 200 ms delays post the request-result and stage 5000 events after the
        // stage 4001 event, which is sent synchronously above.
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                QTSTrackUtil.trackRequestResult("0", "");
            }
        }, 100);
        if (launchPushModel != null && launchPushModel.parseParams() != null) {
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sends stage 5000 with shouldShow "1" and an empty error message before the
                    // notification is built.
                    QTSTrackUtil.trackShowFailed("1", launchPushModel.messageId, "");
                }
            }, 200);
            QTSNotificationManager notificationManager = new QTSNotificationManager();
            MessageData data = new MessageData();
            data.title = launchPushModel.title;
            data.content = launchPushModel.content;
            // The click target is the url from parseParams, not a field of the model itself.
            data.data = launchPushModel.parseParams().url;
            data.messageId = launchPushModel.messageId;
            data.pushTimestamp = launchPushModel.pushTimestamp;
            data.taskDes = launchPushModel.taskDes;
            Map<String, String> extData = new HashMap<>();
            // Adds the is_gz_qts flag so the push is marked in the message's extra data.
            extData.put("is_gz_qts", "1");
            data.extr = extData;
            // The number 100 is passed here and again to onNotificationShown, so the two values
            // must stay equal.
            notificationManager.showNotification(Common.getInstance().getApplicationContext(),
                    launchPushModel, data,
                    100, R.drawable.ic_push_notification, NotificationClickReceiver.class, new QTSNotificationManager.ShowPushListener() {
                        @Override
                        public void onShown() {
                            PushManager.getInstance().onNotificationShown(launchPushModel.messageId, 100);
                            // Gives the light report a fresh budget of three attempts for each
                            // shown notification.
                            lightRetryCount = 0;
                            sendLightPush();
                        }
                    });
        } else {
            LogHelper.tag("GZQTS").d("app是被唤醒的，没有要显示的通知");
        }
    }


    /**
     * Passing true records stage 4002 and then result "2" with fixed text; passing false sends
     * result "1" with errorMessage. Both results are posted 100 ms later.
     */
    private void reportRequestResult(boolean hasData) {
        String requestResult;
        String data;
        if (hasData) {
            QTSTrackUtil.trackEmptyData();
            requestResult = "2";
            data = "成功但没有数据";
        } else {
            requestResult = "1";
            data = errorMessage;
        }
        // Copies the values into final locals so the delayed Runnable can capture them.
        final String codeCopy = requestResult;
        final String dataCopy = data;
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                QTSTrackUtil.trackRequestResult(codeCopy, dataCopy);
            }
        }, 100);
    }

    /*
     * 判断通知是否授权开启
     * */
    public static boolean isNotificationEnabled() {
        // Any exception is printed and treated as disabled, so the wake flow stops without making
        // a request.
        try {
            return NotificationManagerCompat.from(Common.getInstance().getApplicationContext()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void reportQts(String messageId){
        // Only records stage 6000 for the given id; no state of this class changes.
        QTSTrackUtil.trackMessageReceived(messageId);
    }
}
