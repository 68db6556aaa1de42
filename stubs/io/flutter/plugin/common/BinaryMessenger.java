// Stand-in for the Flutter engine's BinaryMessenger (the engine cannot run here): a channel to the
// Dart side that Method/EventChannels are built on.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);
}
