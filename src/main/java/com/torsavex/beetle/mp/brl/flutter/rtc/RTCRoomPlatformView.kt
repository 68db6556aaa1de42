/*
 * Hosts an RTC video view inside a Flutter platform view. Construction first opens a method
 * channel and an event channel named after viewId. It then reads supplierType and managerId from
 * the creation args, and either reuses the video view registered under that managerId in
 * RTCVideoManager or creates and registers a new one. getView wraps that video view in a lazily
 * built FrameLayout, after moving it out of any earlier parent. The channel handlers are empty,
 * and dispose only unhooks them.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.NonNull
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.SupplierType
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCVideoViewImpl
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCVideoView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 *
 * @Description: RoomPlatformView
 *
 */
class RTCRoomPlatformView(
    messenger: BinaryMessenger?,
    private val context: Context?,
    private val viewId: Int,
    args: Any?
) :
    PlatformView, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    /**
     * Set during construction by parseArgs, either taken from RTCVideoManager or freshly created;
     * getView embeds its Android view.
     */
    private var videoView: IBeetleRTCVideoView? = null

    private var frameLayout: FrameLayout? = null
    /**
     * Recorded only when this instance creates a new video view; it stays null when a registered
     * one is reused.
     */
    private var managerId: Int? = null

    companion object {
        /**
         * Prefixes joined with viewId. For example, viewId 7 gives chd_rtc_video_view_7 and
         * chd_rtc_video_view_event_7, so the Dart side must build the same names.
         */
        const val CHANNEL_NAME_RTC_VIEW = "chd_rtc_video_view_"
        const val EVENT_CHANNEL_NAME_RTC_VIEW = "chd_rtc_video_view_event_"
    }

    /**
     * Only 2 selects the Volcano supplier; 0, which parseArgs uses for a missing value, and every
     * other number fall back to Tencent.
     */
    private fun toSupplierType(type: Int): SupplierType {
        return when (type) {
            2 -> {
                SupplierType.SUPPLIER_TYPE_VOLCANO
            }
            else -> {
                SupplierType.SUPPLIER_TYPE_TENCENT
            }
        }
    }

    /**
     * Does nothing visible until getView has created frameLayout, because addView goes through a
     * null-safe reference.
     */
    public fun attachVideoView(managerId: Int) {
        val videoView = RTCVideoManager.instance.containsVideoView(managerId)
        if (videoView) {
            val v = RTCVideoManager.instance.getVideoView(managerId)
            this.videoView?.detachView(v)
            frameLayout?.addView(v?.getView())
        }
    }

    override fun getView(): View? {
        // Built on the first call and reused afterwards; it stays null if context is null, and
        // then getView returns null.
        if (frameLayout == null) {
            frameLayout = context?.let { FrameLayout(it) }
        }
        val videoView = this.videoView?.getView()

        val parent = videoView?.parent
        // Android throws if a view that still has a parent is added elsewhere, so the video view
        // is detached first. This also covers a repeated getView call where the parent is
        // frameLayout itself.
        if (parent is ViewGroup) {
            parent.removeView(videoView)
        }

        frameLayout?.addView(videoView)
        return frameLayout
    }

    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
        flutterView.parent
    }

    private fun initVideoView(context: Context?, supplierType: SupplierType, managerId: Int) {
        this.managerId = managerId
        videoView = BeetleRTCVideoViewImpl()
        // Registering under managerId lets a later platform view created with the same managerId
        // reuse this video view instead of building another.
        videoView!!.initView(context, supplierType)
        RTCVideoManager.instance.putVideoView(managerId, this.videoView)
    }

    private fun setupChannels(messenger: BinaryMessenger?) {
        //事件监听
        eventChannel = EventChannel(messenger, "${EVENT_CHANNEL_NAME_RTC_VIEW}${viewId}")
        eventChannel!!.setStreamHandler(this)
        // Without a messenger no method channel is created, so calls from Dart cannot reach
        // onMethodCall.
        methodChannel = if(messenger != null)MethodChannel(messenger, "${CHANNEL_NAME_RTC_VIEW}${viewId}") else null
        methodChannel?.setMethodCallHandler(this)
    }

    private fun parseArgs(context: Context?, args: Any?) {
        val gson = Gson()
        // Round-trips args through Gson JSON to read them as a JsonObject; null args give a null
        // object, and both fields then default to 0. Example: {supplierType: 2, managerId: 10001}
        // yields Volcano and 10001.
        val jsonObj = gson.fromJson(gson.toJson(args), JsonObject::class.java)
        var supplierType: JsonElement? = jsonObj?.get("supplierType")
        var managerId: JsonElement? = jsonObj?.get("managerId")
        var supplierTypeA = 0
        if (supplierType != null) {
            if (supplierType.isJsonPrimitive) {
                val jb = supplierType!!.asJsonPrimitive
                if (jb.isNumber) {
                    supplierTypeA = jb!!.asInt
                }
            }
        }
        var managerIdA = 0
        if (managerId != null) {
            if (managerId.isJsonPrimitive) {
                val jb = managerId!!.asJsonPrimitive
                if (jb.isNumber) {
                    managerIdA = jb!!.asInt
                }
            }
        }
        // 创建视频视图
        val videoView = RTCVideoManager.instance.containsVideoView(managerIdA)
        // The key may map to null because the manager's map accepts null values; in that case a
        // new view is built and registered under the same id.
        if (videoView) {
            this.videoView = RTCVideoManager.instance.getVideoView(managerIdA)
            if (this.videoView == null) {
                initVideoView(context, toSupplierType(supplierTypeA), managerIdA)
            }
            this.videoView?.detachView(this.videoView!!)
        } else {
            if (this.videoView == null) {
                initVideoView(context, toSupplierType(supplierTypeA), managerIdA)
            }
        }
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
    }

    /**
     * Only unhooks the channel handlers; the video view stays registered in RTCVideoManager until
     * removeManager is called for its id.
     */
    override fun dispose() {
        methodChannel?.setMethodCallHandler(null)
        eventChannel?.setStreamHandler(null)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
    }

    override fun onCancel(arguments: Any?) {
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the fields above are set to null. If it were moved above them, those null initializers
     * would wipe the channels and videoView it sets.
     */
    init {
        setupChannels(messenger)
        parseArgs(context, args)
        RTCVideoManager.instance.setPlatformView(this)
    }
}
