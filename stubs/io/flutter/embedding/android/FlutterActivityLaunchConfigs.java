// Stand-in for Flutter's FlutterActivityLaunchConfigs: whether a Flutter screen is opaque.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
