/*
 * Handles Xiaomi push callbacks and passes them to the listener held by the app's PushManager,
 * tagging reports and pass-through messages with source 2. Pass-through messages run on an
 * XPushThread that drops ids already in MessageDao, records new ones and only then notifies the
 * listener. Notification arrivals and clicks are reported and forwarded straight away as
 * MessageData. Command results store the registration id, saved as mi_token, and keep the latest
 * alias, topic and accept times in instance fields.
 */
package com.torsavex.awesome.push.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.push.db.Message;
import com.torsavex.awesome.push.db.MessageDao;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushReceiver extends PushMessageReceiver {
    private static final String TAG = "GZPUSH_MiPushReceiver";
    /**
     * Set by onReceivePassThroughMessage together with mContext and read later by XPushThread,
     * which sees whatever these fields hold when it runs.
     */
    private MiPushMessage miPushMessage;

    /**
     * Static and public, written by both register callbacks when their result code is 0.
     */
    public static String REG_ID;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mMessage;

    private String mStartTime;
    private String mEndTime;

    private Context mContext;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        this.mContext = context;
        this.miPushMessage = message;
        // The lookup, insert and listener call run off the calling thread because they touch the
        // database.
        new XPushThread().start();
        // Only the first non-empty of topic, alias and user account is recorded. A message with
        // topic "news" and alias "u1" sets only mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.i(TAG, "小米message:" + JSON.toJSON(message));
        if (message != null) {
            PushManager.getInstance().reportMessageReceived(message.getExtra().get("push_message_id"), 2);
            // The listener hears of the click only when the message has content. The report above
            // goes out either way.
            if (!TextUtils.isEmpty(message.getContent())) {
                if (PushManager.getInstance().getListener() != null) {
                    PushManager.getInstance().getListener().onNotificationClicked(context, getMessageData(message));
                }
            }
        }
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (message != null) {
            PushManager.getInstance().reportMessageClicked(message.getExtra().get("push_message_id"), 2);
            if (PushManager.getInstance().getListener() != null) {
                PushManager.getInstance().getListener().onNotificationArrived(context, getMessageData(message));
            }
        }
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        PushManager pushManager = PushManager.getInstance();
        pushManager.getListener();

        String command = message.getCommand();
        List<String> arg = message.getCommandArguments();
        // Missing arguments become null: with one argument cmdArg2 is null, and with none both
        // are.
        String cmdArg1 = ((arg != null && arg.size() > 0) ? arg.get(0) : null);
        String cmdArg2 = ((arg != null && arg.size() > 1) ? arg.get(1) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                REG_ID = cmdArg1;
                Log.i(TAG, "小米注册： " + REG_ID);
                // Only a register result with code 0 saves the id. Other results leave REG_ID and
                // the saved token unchanged.
                pushManager.saveToken(REG_ID, "mi_token", true);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time passes the start and end as the first and second arguments.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        PushManager.getInstance().getListener();

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Unlike onCommandResult, this only updates REG_ID and does not call saveToken.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                REG_ID = cmdArg1;
            }
        }
    }


    private class XPushThread extends Thread {
        @Override
        public void run() {
            if (miPushMessage != null && mContext != null) {
                Map<String, String> extra = miPushMessage.getExtra();
                // Without extras there is no message id, so nothing is reported, stored or
                // forwarded.
                if (extra == null) {
                    return;
                }
                PushManager.getInstance().reportMessageClicked(extra.get("push_message_id"), 2);
                mMessage = miPushMessage.getContent();
                MessageDao messageDao = new MessageDao(mContext.getApplicationContext());
                // Repeats are dropped by id. The first delivery of id "abc" finds 0 rows, is
                // inserted and is forwarded. A repeat finds 1 row and is dropped. The count is
                // taken again just before the insert.
                if (messageDao.countByMessageId(extra.get("push_message_id")) <= 0) {
                    MessageData messageData = new MessageData();
                    messageData.title = miPushMessage.getTitle();
                    messageData.content = miPushMessage.getDescription();
                    // Pass-through data keeps the raw content, while getMessageData unwraps it
                    // through toGZData.
                    messageData.data = miPushMessage.getContent();
                    messageData.bubble = extra.get("badge");
                    messageData.extr = extra;
                    messageData.messageId = extra.get("push_message_id");
                    if (messageDao.countByMessageId(extra.get("push_message_id")) <= 0) {
                        // Only the id and the current millisecond time reach the table, because
                        // insertMessage reads just those two. deleteExpiredMessages compares
                        // against this stored time.
                        messageDao.insertMessage(new Message(0, extra.get("push_message_id"), System.currentTimeMillis() + ""));
                        if (PushManager.getInstance().getListener() != null) {
                            PushManager.getInstance().getListener().onPassThroughMessage(mContext, messageData, 2);
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds listener data for notification callbacks. It returns null when the message or its
     * extras are null.
     */
    public MessageData getMessageData(MiPushMessage miMsg) {
        if (miMsg == null) {
            return null;
        }
        Map<String, String> map = miMsg.getExtra();
        if (map == null) {
            return null;
        }
        MessageData mMsg = new MessageData();
        mMsg.title = miMsg.getTitle();
        mMsg.content = miMsg.getDescription();
        mMsg.data = toGZData(miMsg.getContent());
        mMsg.bubble = map.get("badge");
        mMsg.extr = map;
        mMsg.messageId = map.get("push_message_id");
        return mMsg;
    }

    /**
     * Non-empty content must be JSON object text, since it is always parsed. If it has a _jmsgid_
     * key, the result is m_content.n_extras.content:
     * {"_jmsgid_":"1","m_content":{"n_extras":{"content":"hi"}}} gives "hi". Otherwise the content
     * comes back unchanged, as does null or empty input.
     */
    private String toGZData(String content) {
        if (content != null && content.length() != 0) {
            JSONObject obj = JSON.parseObject(content);
            if (obj.containsKey("_jmsgid_")) {//极光
                JSONObject extObj = obj.getJSONObject("m_content");
                if (extObj != null && extObj.containsKey("n_extras")) {
                    extObj = extObj.getJSONObject("n_extras");
                    content = extObj.getString("content");
                }
            }
        }
        return content;
    }

}
