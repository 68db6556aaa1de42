/*
 * Tracks the device's connection type from broadcasts and posts a NetworkChangeEvent on the
 * default EventBus when it changes between Wi-Fi, mobile and none. Each broadcast updates
 * networkState, and the previous and new values then pick a transition code. The state lives in
 * this receiver instance, so the first broadcast it sees only records a baseline.
 */
package com.cylavik.liveroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.oblalor.android.utils.DLog;
import com.cylavik.liveroom.uitl.NetUtil;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    private String tag = ConnectionChangeReceiver.class.getSimpleName();
    /**
     * 1 is Wi-Fi, 2 is mobile, 3 is no connection and -1 is not yet known.
     */
    public int networkState = -1;//当前网络状态
    @Override
    public void onReceive(Context context, Intent intent) {
        int lastState = networkState;
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {//wifi
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if(null!=parcelableExtra){
                NetworkInfo networkInfo=(NetworkInfo)parcelableExtra;
                State state = networkInfo.getState();
                boolean isConnected=state==State.CONNECTED;
                if(isConnected){
                    networkState = 1;
                } else {
                    // Losing Wi-Fi does not mean the device is offline: mobile data decides
                    // between 2 and 3.
                    networkState = NetUtil.isMobileConnected(context) ? 2: 3;
                }
            }
        }else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // A connected network of any other type leaves networkState unchanged, so no event
            // follows.
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                if (ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
                    networkState = 1;
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkState = 2;
                }
            } else {
                networkState = 3;
                DLog.d(tag, "onReceive: 当前没有网络连接，请确保你已经打开网络!");
            }
        }
        // Starting from -1 produces no transition code, so nothing is posted for the first
        // reading. For example, going from Wi-Fi (1) to no network (3) posts code 3, and going
        // from no network to mobile posts 6.
        if (networkState !=-1&&lastState!=networkState) {
            int toState=-1;
            switch (networkState) {
                case 1://WIFI
                    if (lastState==2) {
                        toState=2;
                    }else if (lastState==3) {
                        toState=5;
                    }
                    break;
                case 2://MOBILE
                    if (lastState==1) {
                        toState=1;
                    }else if (lastState==3) {
                        toState=6;
                    }
                    break;
                case 3://NULL
                    if (lastState==1) {
                        toState=3;
                    }else if (lastState==2) {
                        toState=4;
                    }
                    break;
            }
            if (toState!=-1) {
                EventBus.getDefault().post(new NetworkChangeEvent(toState));
            }
        }
    }
}
