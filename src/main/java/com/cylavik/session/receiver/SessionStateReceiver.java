package com.cylavik.session.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.session.SessionRtcManager;
import com.cylavik.videocall.R;

/**
 * 用户来电广播接收器
 */
public class SessionStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null. Comparing from the constant side makes a null state simply fail to match.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        SessionRtcManager sessionRtcManager = SessionRtcManager.getInstance();
        boolean isValid = sessionRtcManager.isCalling() || sessionRtcManager.isEnteredRoom() || sessionRtcManager.isInCall();
        if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(state) && isValid) {
            if (DLog.DEBUG) {
                Log.d(SessionStateReceiver.class.getSimpleName(), "EXTRA_STATE_RINGING");
            }
            sessionRtcManager.setErrorInfo("来电响铃", "", "用户来电话，结束通话");
            if (sessionRtcManager.isEnteredRoom()) {
                sessionRtcManager.sendTypeMsg(5, "");
            } else {
                sessionRtcManager.sendTypeMsg(1, "");
            }
            ToastUtil.showAction(context.getResources().getString(R.string.session_stop_tips));
            // Runs after the message is sent, so the message goes out while the room is still
            // open.
            sessionRtcManager.exitRoom();
        }
    }
}
