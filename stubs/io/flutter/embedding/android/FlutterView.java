// Stand-in for Flutter's FlutterView: the view a Flutter page draws into. No engine runs here, so
// it stays empty.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        attachedEngine = engine;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }
}
