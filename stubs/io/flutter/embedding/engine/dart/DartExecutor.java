// Stand-in for the Flutter engine's DartExecutor. No Dart code runs here: messages sent to Dart go
// nowhere and isExecutingDart() is false.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    @Override
    public void send(String channel, ByteBuffer message) {
    }

    public boolean isExecutingDart() {
        return false;
    }
}
