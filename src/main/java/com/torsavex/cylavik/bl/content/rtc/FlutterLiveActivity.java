package com.torsavex.cylavik.bl.content.rtc;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * The FlutterBoost container that shows the Flutter live room. LiveWatchServiceImpl finishes it
 * before switching rooms and treats it as the live page when it decides on the float window; the
 * IM code recognises it by its class name.
 */
public class FlutterLiveActivity extends FlutterBoostActivity {
}
