/*
 * Drives the live room's connectivity receiver through a series of faked network states and
 * records the network codes it posts on the default EventBus. The helper sets the shadow
 * ConnectivityManager's active network and then delivers a connectivity broadcast, so each call is
 * one observed change.
 */
package com.cylavik.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    /**
     * Collects codes in the order they arrive. JUnit makes a fresh test instance for each test, so
     * the list starts empty.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(NetworkChangeEvent event) {
        events.add(event.networkType);
    }

    private void change(ConnectionChangeReceiver receiver, Integer type) {
        Application app = RuntimeEnvironment.getApplication();
        // A null type means there is no active network at all; any other value gives a connected,
        // available network of that type.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // Calls onReceive directly, so any post reaches onEvent on this thread before the next
        // change is made.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The live room's receiver posts a code per change of network kind: none for the first broadcast or a repeat. */
    @Test
    public void postsCodeForEachNetworkKindChange() {
        EventBus.getDefault().register(this);
        ConnectionChangeReceiver receiver = new ConnectionChangeReceiver();
        change(receiver, ConnectivityManager.TYPE_WIFI);
        change(receiver, ConnectivityManager.TYPE_MOBILE);
        change(receiver, null);
        change(receiver, ConnectivityManager.TYPE_WIFI);
        change(receiver, ConnectivityManager.TYPE_WIFI);
        EventBus.getDefault().unregister(this);
        // Of the five broadcasts, the first sets the starting kind and the last repeats Wi-Fi.
        // That leaves three posts, for the changes to mobile, to no network and back to Wi-Fi, in
        // that order.
        assertEquals(List.of(1, 4, 5), events);
    }
}
