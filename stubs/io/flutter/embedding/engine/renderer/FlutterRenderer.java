// Stand-in for the Flutter engine's renderer. Nothing is rendered here, so there is no frame to
// capture.
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;

public class FlutterRenderer {
    public Bitmap getBitmap() {
        return null;
    }
}
