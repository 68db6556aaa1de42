// Stand-in for flutter_boost's FlutterBoostActivity: an activity that would show one Flutter page.
// The Flutter engine cannot run here, so it shows an empty FlutterView.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.android.FlutterView;

public class FlutterBoostActivity extends Activity implements FlutterViewContainer {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        flutterView.attachToFlutterEngine(FlutterBoost.instance().getEngine());
        setContentView(flutterView);
        FlutterContainerManager.instance().add(this);
    }

    @Override
    protected void onDestroy() {
        FlutterContainerManager.instance().remove(this);
        super.onDestroy();
    }

    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    /**
     * The page route this screen was opened with (the "url" extra).
     */
    public String getUrl() {
        return getIntent() == null ? null : getIntent().getStringExtra("url");
    }

    @Override
    public void detachFromEngineIfNeeded() {
        flutterView.attachToFlutterEngine(null);
    }
}
