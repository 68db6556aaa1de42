/*
 * Builds a native RTC video view for each Flutter platform view instance, passing the shared
 * messenger along with the view id and creation arguments decoded by StandardMessageCodec.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RTCRoomFactory(private val messenger: BinaryMessenger?) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    /**
     * Called by Flutter once per embedded view; args holds the creation params the Dart side sent.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return RTCRoomPlatformView(messenger, context, viewId, args)
    }

}
