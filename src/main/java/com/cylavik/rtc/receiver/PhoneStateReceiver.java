/*
 * Ends an active RTC session when the phone starts ringing. Only the ringing state acts, and only
 * while RtcManager reports a connecting or entered session; it then records a failure reason,
 * sends call message 5 if the room was entered or 1 if still connecting, and exits the room.
 */
package com.cylavik.rtc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.oblalor.android.utils.DLog;
import com.cylavik.rtc.RtcManager;

/**
 * 接收来电广播，处理来电时逻辑
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);// 取得状态
        // equalsIgnoreCase is called on the constant, so a missing state extra (null) just fails
        // the test instead of throwing.
        if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(state)) {// 来电响铃
            if (RtcManager.getInstance().isConnecting() || RtcManager.getInstance().isEntered()) {
                DLog.d("RtcManager.ppt", "EXTRA_STATE_RINGING");
                RtcManager.getInstance().setFailInfo("来电响铃", "","用户来电话，结束通话");
                // The message is sent before exitRoom, while the session still exists to carry it.
                if (RtcManager.getInstance().isEntered())
                    RtcManager.getInstance().sendCallMsg(5, "");
                else
                    RtcManager.getInstance().sendCallMsg(1, "");
                RtcManager.getInstance().exitRoom();
            }
        }
    }

}
