/*
 * A FlutterBoostActivity that sets up the status bar and joins the event bus in onCreate, leaves
 * it in onDestroy, and finishes itself when a CloseFlutterPageEvent names its own URL.
 */
package com.torsavex.beetle.mp.brl.flutter;

import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.brl.flutter.event.CloseFlutterPageEvent;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransFlutterActivity extends FlutterBoostActivity
{
    @Override
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        super.getBackgroundMode();
        FlutterActivityLaunchConfigs.BackgroundMode opaque = FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        return super.getBackgroundMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setupStatusBar(this);
        // Registration comes after super.onCreate, so a close event can only arrive once the
        // Flutter container exists.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    protected void onDestroy() {
        EventBusService.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseFlutterPageEvent event) {
        if (event == null) {
            return;
        }
        String eventRoutePath = event.routePath;
        if (TextUtils.isEmpty(eventRoutePath)) {
            return;
        }
        // The URL is read from FlutterBoostActivity through getUrl, not stored here. The match is
        // an exact string comparison, so a path that differs only by its query won't close this
        // page.
        if (eventRoutePath.equals(getUrl())) {
            finish();
        }
    }
}
