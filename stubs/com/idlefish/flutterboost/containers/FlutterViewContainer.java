// Stand-in for flutter_boost's FlutterViewContainer: a screen that shows a Flutter page.
package com.idlefish.flutterboost.containers;

public interface FlutterViewContainer {
    void detachFromEngineIfNeeded();
}
