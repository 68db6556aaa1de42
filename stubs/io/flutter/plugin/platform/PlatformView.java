// Stand-in for Flutter's PlatformView: an Android view shown inside a Flutter page.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();

    /** Called once the view is attached to the Flutter view that shows it; nothing by default. */
    default void onFlutterViewAttached(View flutterView) {
    }
}
