/*
 * Decides, a few seconds after launch, whether to post a server-supplied local notification.
 * requestLaunchPush fetches the "app_launch_push" slot into a LiveData that this singleton
 * observes forever. The observer keeps the first returned entry in pushModel unless its message id
 * is already in the shown-id list kept in shared preferences. A delayed checkAndShowPush posts
 * that notification only when setActivityAlive has not been called, notification permission is on
 * and a model is held. It then stores the message id so the same push is not shown again. Each
 * step reports a monitoring event through QTSTrackUtil.
 */
package com.torsavex.cylavik.mp.qts;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.NotificationManager;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.QTSService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.qts.model.QtsPushModel;
import com.cylavik.framework.component.push.NotificationClickReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QTSServiceImpl implements QTSService {
    /**
     * The private constructor runs only from create(), so getInstance and getSingleton both hand
     * out the instance kept by this holder.
     */
    private static final Singleton<QTSServiceImpl> singleton = new Singleton<QTSServiceImpl>() {
        @Override
        protected QTSServiceImpl create() {
            return new QTSServiceImpl();
        }
    };

    /**
     * Set to true by setActivityAlive and never reset in this class, so once it is set every later
     * checkAndShowPush in the process returns early.
     */
    private boolean activityAlive;
    /**
     * Message id of a fetched push that was skipped because it had already been shown;
     * checkAndShowPush uses it only to report a shouldShow result of "0".
     */
    private String shownMessageId;
    /**
     * Written only by the observer in the constructor and read by checkAndShowPush to choose the
     * request-result code.
     */
    private boolean hasPendingPush;
    /**
     * The push waiting to be displayed, or null; cleared at the start of each requestLaunchPush
     * and set only by handleLaunchPush for an id not yet shown.
     */
    private QtsPushModel pushModel;
    /**
     * Observed forever from the constructor, so its observer stays attached for as long as this
     * singleton exists.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<QtsPushModel>>>>> launchPushLiveData = new MutableLiveData<>();
    private RepositoryGetQtsPush repository = new RepositoryGetQtsPush();

    private QTSServiceImpl() {
        // observeForever needs no lifecycle owner, so a response is handled even when no activity
        // exists. LiveData requires this call on the main thread, so the first getInstance must
        // happen there.
        launchPushLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, List<QtsPushModel>>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, List<QtsPushModel>>>> resource) {
                // only status 2 carries the pushed data; every other status clears the flag
                if (resource.status == 2) {
                    // A status-2 result with no model or an empty map returns before touching
                    // hasPendingPush, so the flag keeps its previous value.
                    if (resource.data == null || EmptyUtil.isEmpty(resource.data.data)) {
                        return;
                    }
                    hasPendingPush = true;
                    handleLaunchPush(resource.data.data);
                } else {
                    hasPendingPush = false;
                }
            }
        });
        // Registered on the Application, so these callbacks receive the activity events of the
        // whole process from this point on.
        Common.getInstance().getApplication().registerActivityLifecycleCallbacks(new QTSActivityLifecycle());
    }

    /**
     * Only the first entry of the "app_launch_push" list is considered. An already-shown id goes
     * to shownMessageId instead of pushModel, so pushModel stays null from the reset in
     * requestLaunchPush.
     */
    private void handleLaunchPush(Map<String, List<QtsPushModel>> data) {
        List<QtsPushModel> qtsPushModels = data.get("app_launch_push");
        if (EmptyUtil.isEmpty(qtsPushModels)) {
            return;
        }
        QtsPushModel model = qtsPushModels.get(0);
        if (model == null || model.parseParams() == null) {
            return;
        }
        QtsPushModel.PushParams params = model.parseParams();
        // For example, with stored ids ["a","b"] and msgId "b" this is true, so "b" is recorded as
        // already shown and nothing is queued.
        boolean messageShown = isMessageShown(params.msgId);
        if (messageShown) {
            LogHelper.tag("GZQTS").d("当前下发的通知已经展示过");
            shownMessageId = params.msgId;
        } else {
            pushModel = model;
        }
    }

    public static QTSServiceImpl getInstance() {
        return singleton.get();
    }

    public QTSServiceImpl getSingleton() {
        return singleton.get();
    }

    /**
     * One launch check: resets pushModel, reports the launch and the permission state, starts the
     * fetch and schedules checkAndShowPush 3000 ms later. The check uses whatever the observer has
     * stored by then, so a response arriving after the delay is stored but not shown by this call.
     */
    @Override
    public void requestLaunchPush() {
        // 初始化数据
        pushModel = null;

        QTSTrackUtil.trackAppLaunch();

        boolean notificationEnabled = isNotificationEnabled();
        if (notificationEnabled) {
            QTSTrackUtil.trackPushEnabled();
        } else {
            LogHelper.tag("GZQTS").d("通知开关未开启");
            QTSTrackUtil.trackPushNotEnabled();
        }

        // The single parameter selects the push slot; handleLaunchPush reads the response map
        // under the same key.
        Map<String, String> params = new HashMap<>(1);
        params.put("adKey", "app_launch_push");
        repository.fetchQtsPush(launchPushLiveData, params);
        // The 3000 ms wait lets the fetch complete and lets an activity call setActivityAlive
        // before the show decision is made.
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAndShowPush();
            }
        }, 3000);
    }

    /**
     * Appends messageId to the JSON list in preferences, writing only when the list changes. An
     * empty id is ignored and a duplicate causes no write: stored ["a"] plus "b" writes ["a","b"],
     * while "a" writes nothing. A stored value that cannot be parsed reads as null, so the list
     * restarts with just this id.
     */
    public void saveShownMessageId(String messageId) {
        List<String> shownMessageIds = getShownMessageIds();
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        if (EmptyUtil.isEmpty(shownMessageIds)) {
            shownMessageIds = new ArrayList<>();
            shownMessageIds.add(messageId);
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2("sp_key_all_message_id", JSON.toJSONString(shownMessageIds));
        } else if (!shownMessageIds.contains(messageId)){
            shownMessageIds.add(messageId);
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2("sp_key_all_message_id", JSON.toJSONString(shownMessageIds));
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored text is not a JSON string
     * array, so callers treat null as an empty list.
     */
    public List<String> getShownMessageIds() {
        String idsStr = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_all_message_id");
        if (TextUtils.isEmpty(idsStr)) {
            return null;
        }
        List<String> messageIds = null;
        try {
            messageIds = JSON.parseArray(idsStr, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageIds;
    }

    /**
     * False for a missing or unreadable list and for an empty id; otherwise a linear equals scan,
     * so only an exact id matches.
     */
    public boolean isMessageShown(String messageId) {
        List<String> messageIds = getShownMessageIds();
        if (EmptyUtil.isEmpty(messageIds)) {
            return false;
        }
        if (TextUtils.isEmpty(messageId)) {
            return false;
        } else {
            for (String str : messageIds) {
                if (messageId.equals(str)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void setActivityAlive() {
        activityAlive = true;
        LogHelper.tag("GZQTS").d("setActivityAlive = true");
    }

    /**
     * Delegates to trackMessageShown, so a click is reported as the stage-6000 event carrying the
     * given id.
     */
    @Override
    public void trackPushClick(String messageId) {
        QTSTrackUtil.trackMessageShown(messageId);
    }

    /**
     * Runs once per request, after the delay. Returns early if an activity is alive or
     * notifications are off. Otherwise it reports the request outcome, posts pushModel as
     * notification 100 and records its id as shown.
     */
    private void checkAndShowPush() {
        if (activityAlive) {
            LogHelper.tag("GZQTS").d("after delay time = 3000, activity页面已启动，app不是被唤醒的");
            return;
        }
        LogHelper.tag("GZQTS").d("after delay time = 3000, app是被唤醒的");

        boolean notificationEnabled = isNotificationEnabled();
        if (notificationEnabled) {
            QTSTrackUtil.trackPushAuthorityOn();
        } else {
            QTSTrackUtil.trackPushAuthorityOff();
        }

        if (!notificationEnabled) {
            LogHelper.tag("GZQTS").d("app是被唤醒的，没有开启通知权限");
            return;
        }

        // "1" when hasPendingPush is false; "2" when it is true but no model was kept, such as a
        // first entry that is missing, unparseable or already shown; "0" when a model is ready.
        String reason;
        if (!hasPendingPush) {
            reason = "1";
        } else {
            if (pushModel == null || pushModel.parseParams() == null) {
                reason = "2";
                QTSTrackUtil.trackPushDataMissing();
            } else {
                reason = "0";
                QTSTrackUtil.trackPushData(pushModel);
            }
        }
        QTSTrackUtil.trackRequestResult(reason);

        // shownMessageId is set only by handleLaunchPush for an already shown id, so shouldShow
        // "0" is reported just in that case and other misses report nothing further.
        if (pushModel == null || pushModel.parseParams() == null) {
            LogHelper.tag("GZQTS").d("app是被唤醒的，没有要显示的通知");
            if (!TextUtils.isEmpty(shownMessageId)) {
                QTSTrackUtil.trackShouldShow("0", shownMessageId, "messageId已经显示过了");
            }
            return;
        }

        QTSTrackUtil.trackShouldShow("1", pushModel.parseParams().msgId, "");

        // createBuilder reads pushModel when the manager calls it. A builder is made only on API
        // 26 and above, using channel id "push", and setDefaults(-1) requests all default sound,
        // vibration and lights.
        NotificationManager notificationManager = new NotificationManager() {
            @Override
            public NotificationCompat.Builder createBuilder(PendingIntent pendingIntent, Context context) {
                NotificationCompat.Builder builder = null;
                if (Build.VERSION.SDK_INT >= 26) {
                    builder = new NotificationCompat.Builder(context, "push");
                    builder.setAutoCancel(true)
                            .setContentTitle(pushModel.title)
                            // 消息通知栏的title
                            .setContentText(pushModel.content)
                            // 消息通知栏的内容
                            .setContentIntent(pendingIntent)
                            // 设置点击意图
                            .setSmallIcon(R.drawable.qts_push)
                            // 设置状态栏中小图标
                            .setDefaults(-1);
                }
                return builder;
            }
        };
        MessageData data = new MessageData();
        data.title = pushModel.title;
        data.content = pushModel.content;
        data.data = pushModel.parseParams().url;
        data.messageId = pushModel.parseParams().msgId;
        Map<String, String> extr = new HashMap<>();
        extr.put("is_gz_qts", "1");
        data.extr = extr;
        // The id 100 is passed both here and to onNotificationShown, so both calls refer to the
        // same notification.
        notificationManager.showNotification(Common.getInstance().getContext(), "", "", data, 100, R.drawable.qts_push, NotificationClickReceiver.class);
        PushManager.getInstance().onNotificationShown(pushModel.parseParams().msgId, 100);

        // Saving the id after posting makes handleLaunchPush skip this message on any later
        // launch.
        if (pushModel.parseParams() != null) {
            saveShownMessageId(pushModel.parseParams().msgId);
        }
    }

    /**
     * 是否开启通知权限
     */
    public static boolean isNotificationEnabled() {
        // Reads the app-level notification switch. It is checked at request time and again in the
        // delayed check, so a change made in between is seen.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(Common.getInstance().getContext());
        return notificationManager.areNotificationsEnabled();
    }

}
