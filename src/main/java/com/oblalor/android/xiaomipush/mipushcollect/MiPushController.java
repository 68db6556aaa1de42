/*
 * Wraps the MiPush SDK in a lazily created singleton that keeps the Context given to init, starts
 * registration, and handles push events on its Handler. Callers post Messages through sendMessage.
 * For a registration result, the handler stores the regId, unsubscribes every topic the SDK
 * reports, and then bind subscribes the configured topic and reports the regId with the user id.
 * For a received push, the JSON body's push_message_id is reported. init must run before
 * registerPush or any handled message, because every SDK call here uses mContext.
 */
package com.oblalor.android.xiaomipush.mipushcollect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.base.config.AppConfig;
import com.oblalor.android.common.log.Logger;
import com.oblalor.android.user.UserManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import tech.cylavik.component.mipushcollect.MiPushCollectController;

public class MiPushController {

    private static final String TAG = MiPushController.class.getSimpleName();

    private Context mContext;

    private static MiPushController sInstance;

    /**
     * Handler() binds to the Looper of the thread that builds the singleton, so the first
     * getInstance call must come from a thread that has a Looper.
     */
    private PushHandler mHandler = new PushHandler();

    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";

    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    public static final int MSG_REG_OK = 1;            // 注册成功

    public static final int MSG_REC_PUSH = 2;          // 收到push

    /**
     * Holds null until a MSG_REG_OK message is handled, so bind reports null if it is called
     * earlier.
     */
    public String mMiPushRegId;

    private MiPushController() {

    }

    public void init(Context context) {
        mContext = context;
    }

    public static MiPushController getInstance() {
        if (sInstance == null) {
            sInstance = new MiPushController();
        }
        return sInstance;
    }

    public void registerPush() {
        MiPushClient.registerPush(mContext, APP_ID, APP_KEY);
    }

    /**
     * MSG_REG_OK expects a String regId in obj and MSG_REC_PUSH expects a MiPushMessage; any other
     * what value is ignored.
     */
    public void sendMessage(Message msg) {
        mHandler.sendMessage(msg);
    }


    /*订阅主题并上报regId*/
    public void bind() {
        String topic = AppConfig.topic;
        MiPushClient.subscribe(mContext, topic, null);// 订阅主题
        String userId = UserManager.getInstance().getUserId();
        MiPushCollectController.getInstance().requestCollectPushRegId(mMiPushRegId, userId);
    }


    /**
     * A body of {"push_message_id":"42"} reports "42"; {} reports nothing, since optString returns
     * an empty string. A body that is not JSON is only logged.
     */
    private void receiveOkAndTellToServer(String content) {
        try {
            JSONObject mobObj = new JSONObject(content);

            String push_message_id = mobObj.optString("push_message_id");
            if (!TextUtils.isEmpty(push_message_id)) {

                MiPushCollectController.getInstance().requestCollectPushLaunch(push_message_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REG_OK: // 注册successful
                    mMiPushRegId = (String) msg.obj;
                    List<String> allTopic = MiPushClient.getAllTopic(mContext);
                    for (String topic :
                            allTopic) {
                        Logger.log(TAG, "topic" + topic);
                        // The old topics are cleared before bind, so the configured topic replaces
                        // any topics left from earlier sessions.
                        MiPushClient.unsubscribe(mContext, topic, null);
                    }
                    bind();

                    break;
                case MSG_REC_PUSH:
                    MiPushMessage message = (MiPushMessage) msg.obj;

                    String content = message.getContent();

                    // Notification and pass-through messages are reported the same way.
                    if (message.isNotified()) {
                        // 通知栏消息
                        receiveOkAndTellToServer(content);
                    } else {
                        // 透传消息
                        receiveOkAndTellToServer(content);
                    }

                    break;
            }
        }
    }
}
