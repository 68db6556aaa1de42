// Stand-in for the Honor push SDK: push service base class; no push or token ever arrives here.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg message) { }

    public void onNewToken(String token) { }
}
