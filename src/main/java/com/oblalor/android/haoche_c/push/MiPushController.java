/*
 * Keeps one shared controller that registers the app with Mi Push and moves the receiver's results
 * onto a Handler, so registration follow-up and message reporting run on that Handler's looper.
 * init must run before registerPush, bind or any posted message, because each passes the stored
 * context to MiPushClient. A successful registration stores the reg id, prunes topics and calls
 * bind, which subscribes the alias and reports the reg id with the session and user id. A
 * delivered message is always reported as arrived, and also as launched when it was shown as a
 * notification.
 */
package com.oblalor.android.haoche_c.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.app.env.AppEnvironment;
import com.oblalor.android.data.user.UserSession;
import com.oblalor.android.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import tech.cylavik.component.mipushcollect.MiPushCollectController;

public class MiPushController {
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private static final String TAG = MiPushController.class.getSimpleName();
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MiPushController sInstance;
    public static final int MSG_REG_OK = 1;
    public static final int MSG_REC_PUSH = 2;
    private Context mContext;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds it, which here is
	 * whichever thread first calls getInstance.
	 */
	private MessageHandler mHandler = new MessageHandler();
	/**
	 * Null until the first MSG_REG_OK arrives, so a bind before then reports a null reg id.
	 */
	public String mMiPushRegId;

    private MiPushController() {
    }

    public void init(Context context) {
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
    
    public void sendMessage(Message msg) {
    	mHandler.sendMessage(msg);
    }
    
	public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REG_OK:
				// obj is the receiver's first command argument, which is null when the register
				// command came with no arguments.
				mMiPushRegId = (String) msg.obj;
				// Every existing topic but the customer id topic, which the receiver has just
				// subscribed, is dropped before bind subscribes the alias, so only these two stay
				// subscribed after each successful registration.
				List<String> logTopic = MiPushClient.getAllTopic(mContext);
				for (String string : logTopic) {
					LogUtils.log(TAG, "topic" + string);
					if (!("customerId_" + AppEnvironment.customerId).equals(string)) {
						MiPushClient.unsubscribe(mContext, string, null);
					}
				}
				bind();
				break;
			case MSG_REC_PUSH:
				MiPushMessage message = (MiPushMessage) msg.obj;
				String json = message.getContent();
				// A notified message is reported twice, first as launched and then as arrived; a
				// silent one only as arrived.
				if(message.isNotified()){
					receiveOkAndTellToServer(json);
				}
				receivePushArrive(json);
				break;
			default:
				break;
			}
        }
    }

    //绑定
	public void bind() {
		String alias = AppEnvironment.alias;
        MiPushClient.subscribe(mContext, alias, null);
		String sessionId = UserSession.getInstance().getSessionId();
		MiPushCollectController.getInstance().requestCollectPushRegId(mMiPushRegId, sessionId, UserSession.getInstance().getUserId());
	}
	
	/**
	 * optString gives an empty string when push_message_id is missing, so nothing is sent then;
	 * malformed JSON is only printed and dropped.
	 */
	public static void receiveOkAndTellToServer(String json) {
		try {
			JSONObject jasonObj = new JSONObject(json);
			String pushMsgId = jasonObj.optString("push_message_id");
			if (!TextUtils.isEmpty(pushMsgId)) {
				MiPushCollectController.getInstance().requestCollectPushLaunch(pushMsgId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from the Handler and also straight from the receiver, always with the same empty-id
	 * and bad-JSON handling as the launch report.
	 */
	public static void receivePushArrive(String json) {
		try {
			JSONObject jasonObj = new JSONObject(json);
			String pushMsgId = jasonObj.optString("push_message_id");
			if (!TextUtils.isEmpty(pushMsgId)) {
				MiPushCollectController.getInstance().requestCollectPushArrive(pushMsgId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
