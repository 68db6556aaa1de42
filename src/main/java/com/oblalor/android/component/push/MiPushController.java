/*
 * Holds MiPush state as a lazily created singleton. init stores the context, registerPush starts
 * registration, and XiaoMiPushReceiver sends results back as Messages through sendMessage. On a
 * successful registration, the handler keeps the registration id, drops the old topic
 * subscriptions and rebinds. On a received push, it reports the push as arrived and, if it was
 * shown as a notification, as launched. The two static reporters parse push content as JSON and
 * forward its push_message_id to the collection controller.
 */
package com.oblalor.android.component.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.base.app.config.AppConfig;
import com.oblalor.android.data.manager.UserDataManager;
import com.oblalor.android.utils.LogUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import tech.cylavik.component.mipushcollect.MiPushCollectController;

public class MiPushController {
    private static final String TAG = MiPushController.class.getSimpleName();
    // MiPush
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    // Handler message types
    public static final int MSG_REG_OK = 1;
    public static final int MSG_REC_PUSH = 2;

    private Context mContext;

    /**
     * volatile, so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    private static volatile MiPushController sInstance;

    private MiPushController() {

    }

    public void init(Context context) {
        // Must run before registerPush, bind or the handler use mContext, which is null until
        // then.
        mContext = context;
    }

    public static MiPushController getInstance() {
        if (sInstance == null) {
            synchronized (MiPushController.class) {
                if (sInstance == null) {
                    sInstance = new MiPushController();
                }
            }
        }

        return sInstance;
    }

    public void registerPush() {
        MiPushClient.registerPush(mContext, APP_ID, APP_KEY);
    }

    /**
     * Null until a successful registration message is handled; bind forwards whatever it holds at
     * that moment.
     */
    public String mMiPushRegId;

    public void bind() {
        // The channel value is used as a topic name to subscribe.
        String uid = AppConfig.channel;
        MiPushClient.subscribe(mContext, uid, null);
        String userId = UserDataManager.getInstance().getUserId();
        //推送埋点
        MiPushCollectController.getInstance().requestCollectPushRegId(mMiPushRegId, userId, UserDataManager.getInstance().getUserType());
    }

    /**
     * Handler() with no Looper binds to the thread that first calls getInstance, so messages are
     * handled on that thread.
     */
    private MiPushHandler mHandler = new MiPushHandler();

    public void sendMessage(Message msg) {
        mHandler.sendMessage(msg);
    }

    public class MiPushHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REG_OK:
                    // All existing topic subscriptions but the customer topic, which the receiver
                    // has just subscribed, are dropped before bind() subscribes again, so only the
                    // current topic and the customer topic remain.
                    mMiPushRegId = (String) msg.obj;
                    List<String> topics = MiPushClient.getAllTopic(mContext);
                    for (String topic : topics) {
                        LogUtil.log(TAG, "topic" + topic);
                        // Example: with clientId 42, "customerId_42" is kept and every other topic
                        // is unsubscribed.
                        if (!("customerId_" + AppConfig.clientId).equals(topic)) {
                            MiPushClient.unsubscribe(mContext, topic, null);
                        }
                    }
                    bind();
                    break;
                case MSG_REC_PUSH:
                    MiPushMessage miPushMessage = (MiPushMessage) msg.obj;
                    String push = miPushMessage.getContent();
                    // Launch is reported only for pushes shown as notifications; arrival is
                    // reported for every push handled here.
                    if (miPushMessage.isNotified()) {
                        MiPushController.receiveOkAndTellToServer(push);
                    }
                    // push arrive
                    MiPushController.receivePushArrive(push);
                    break;
            }
        }
    }

    /**
     * 上报推送启动
     */
    public static void receiveOkAndTellToServer(String content) {
        try {
            // Content that is not valid JSON is logged and ignored; optString yields an empty
            // string for a missing key, which the isEmpty check filters out.
            JSONObject jsonObject = new JSONObject(content);
            String receiveId = jsonObject.optString("push_message_id");
            if (!TextUtils.isEmpty(receiveId)) {
                MiPushCollectController.getInstance().requestCollectPushLaunch(receiveId);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送推送到达请求
     *
     * @param content
     */
    public static void receivePushArrive(String content) {
        try {
            // Same parsing rules as receiveOkAndTellToServer; only the collection request differs.
            JSONObject jsonObject = new JSONObject(content);
            String pushMessageId = jsonObject.optString("push_message_id");
            if (!TextUtils.isEmpty(pushMessageId)) {
                MiPushCollectController.getInstance().requestCollectPushArrive(pushMessageId);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
