/*
 * Keeps at most one connectivity receiver that, on each connectivity broadcast, tells the listener
 * whether an active network is connected. register must be paired with unregister on the same
 * context.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.cylavik.bls.common.receivers.NetChangeListener;

/**
 * Listens for connectivity broadcasts and tells one listener whether the network is usable.
 */
public class NetChangeHelper {

    private BroadcastReceiver receiver;

    /**
     * Registers a connectivity receiver on the given context; a second call replaces the first
     * registration.
     */
    @SuppressWarnings("deprecation")
    public void register(Context context, final NetChangeListener listener) {
        if (context == null || listener == null) {
            return;
        }
        // Drops any earlier receiver first, so only the newest listener gets calls.
        unregister(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // The context passed to onReceive is used for the check, not the one given to
                    // register.
                    listener.onNetStateChanged(isNetworkConnected(c));
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        if (context == null || receiver == null) {
            return;
        }
        // Unregistering from a context it was not registered on throws IllegalArgumentException;
        // the field is cleared either way.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered on this context
        }
        receiver = null;
    }

    @SuppressWarnings("deprecation")
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no connectivity manager, no active network, or that network is not
        // connected.
        return info != null && info.isConnected();
    }
}
