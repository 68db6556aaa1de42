/*
 * Second vivo receiver. A click is only logged with its id and skip content, and a new
 * registration id is saved as v_token through PushManager.
 */
package com.torsavex.awesome.push.receiver;

import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.push.PushManager;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoReceiver extends OpenClientPushMessageReceiver {

    public static final String TAG = "GZPUSH_VivoReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String customContentString = msg.getSkipContent();
        Log.d(TAG, "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContentString);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG, "Vivo token: " + regId);
        // Here, unlike VivoClickReceiver, the registration id is saved, not just logged.
        PushManager.getInstance().saveToken(regId, "v_token", true);
    }

}
