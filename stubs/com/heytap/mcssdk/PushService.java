// Stand-in for the OPPO (HeyTap) push SDK: push service base class; no message ever arrives here. a(...) is
// the obfuscated name of its message handlers.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(Context context, CommandMessage message) { }

    public void a(Context context, AppMessage message) { }

    public void a(Context context, SptDataMessage message) { }
}
