/*
 * Base receiver for notification click broadcasts. It reads the MessageData under push_data and
 * the source_type extra, reports the message id through PushManager, then calls the subclass hook.
 * Intents without push_data are ignored.
 */
package com.torsavex.awesome.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;

public abstract class NotificationClickdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final MessageData msg = (MessageData) intent.getSerializableExtra("push_data");
        if (msg != null) {
            // source_type defaults to 0 when it is absent.
            int sourceType = intent.getIntExtra("source_type", 0);
            PushManager.getInstance().reportMessageReceived(msg.messageId, sourceType);
            onNotificationClicked(context, intent, msg);
        }
    }

    public abstract void onNotificationClicked(Context context, Intent intent, MessageData msg);

}
