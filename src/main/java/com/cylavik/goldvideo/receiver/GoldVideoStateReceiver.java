/*
 * Ends an active gold video session when the phone starts ringing. It reacts only if the telephony
 * state extra is ringing and the manager reports calling, room entering or talking. It then
 * records a failure reason, sends a call message, shows a stop toast and exits the room.
 */
package com.cylavik.goldvideo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.goldvideo.GoldVideoManager;
import com.cylavik.videocall.R;

public class GoldVideoStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra may be absent. The constant's equalsIgnoreCase then gets null and returns
        // false, so nothing happens.
        String action = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        GoldVideoManager manager = GoldVideoManager.getInstance();
        boolean isHaveCalling = manager.isCalling() || manager.isRoomEntering() || manager.isTalking();
        if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(action) && isHaveCalling) {
            if (DLog.isDebug) {
                Log.d(GoldVideoStateReceiver.class.getSimpleName(), "EXTRA_STATE_RINGING");
            }
            manager.setFailInfo("来电响铃", "", "用户来电话，结束通话");
            // Message code 5 is sent while the room is still being entered and 1 otherwise, the
            // same choice DialogManager makes.
            if (manager.isRoomEntering()) {
                manager.sendCallMsg(5, "");
            } else {
                manager.sendCallMsg(1, "");
            }
            ToastUtil.showAction(context.getResources().getString(R.string.session_stop_tips));
            manager.exitRoom();
        }
    }
}
