// Stand-in for the Xiaomi push SDK: receiver base class; no push ever arrives here. The one-letter
// methods are an obfuscated build's names for the same callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) { }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) { }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) { }

    public void onCommandResult(Context context, MiPushCommandMessage message) { }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) { }

    public void a(Context context, MiPushMessage message) { }

    public void b(Context context, MiPushMessage message) { }

    public void a(Context context, MiPushCommandMessage message) { }
}
