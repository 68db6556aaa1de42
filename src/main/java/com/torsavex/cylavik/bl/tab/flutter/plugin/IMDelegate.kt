/*
 * Keeps the native IM state for one plugin: the current room id, an RtcLiveImHelper for the room's
 * chat, and the event sink given by the plugin. registerRoom connects the RTC service and opens
 * the helper, whose listener maps each ChatMsgEntity to a FlutterChatEntity, serialises it to JSON
 * and pushes a map with "method" and "data" keys to the sink. Sends go either through
 * ImManagerService with the stored room id or through the open helper, so both need a successful
 * registerRoom before they target a room. After dispose, events are still built but no longer
 * delivered.
 */
package com.torsavex.cylavik.bl.tab.flutter.plugin

import android.text.TextUtils
import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.brl.flutter.model.FlutterChatEntity
import com.torsavex.beetle.mp.bsl.im.IRtcLiveImListener
import com.torsavex.beetle.mp.bsl.im.RtcLiveImHelper
import com.torsavex.beetle.mp.bsl.utils.JsonUtil
import com.torsavex.cylavik.bls.api.ImManagerService
import com.torsavex.cylavik.bls.api.UserService
import com.cylavik.im.model.entity.ChatMsgEntity
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class IMDelegate {

    companion object {
        const val NAME_FLUTTER_CHANNEL_EVENT = "cars.cylavik.event.channel"
        const val NAME_IM_CHANNEL_EVENT = "gzf_im/event_channel"
        const val EVENT_METHOD_RECEIVE_MSGLIST = "receiveMsgList"
        const val EVENT_METHOD_RECEIVE_ONEMSG = "receiveOneMsg"
        const val EVENT_METHOD_RECEIVE_RTCMSG = "receiveRtcMsg"
        const val EVENT_METHOD_RECEIVE_CTRLMSG = "receiveCtrlMsg"
        const val EVENT_METHOD_SEND_MSG_SUCCESS = "sendMsgSuccess"
        const val EVENT_METHOD_SEND_MSG_CALLBACK = "sendMsgCallbak"
    }

    /**
     * Set only while Dart listens; every notify method checks it, so messages that arrive with no
     * listener are dropped.
     */
    private var eventSink: EventChannel.EventSink? = null

    private var rtcLiveHelper: RtcLiveImHelper? = null

    private var roomId: String? = null

    fun setEventSink(sink: EventChannel.EventSink){
        this.eventSink = sink
    }

    fun init() {

    }

    /**
     * Builds the same method/data envelope as the other notify methods, tagged so the receiver can
     * switch on the "method" key.
     */
    private fun notifySendMsgSuccess(chatMsgEntity: ChatMsgEntity?) {
        val methodEventMap = HashMap<String, Any>()
        methodEventMap["method"] = EVENT_METHOD_SEND_MSG_SUCCESS
        var flutterEntity = toFlutterEntity(chatMsgEntity)
        var data = JsonUtil.toJson(flutterEntity)
        methodEventMap["data"] = data
        if (null != eventSink) {
            eventSink?.success(methodEventMap)
        }
    }

    private fun notifyRtcMsg(chatMsgEntity: ChatMsgEntity?) {
        val methodEventMap = HashMap<String, Any>()
        methodEventMap["method"] = EVENT_METHOD_RECEIVE_RTCMSG
        methodEventMap["data"] = JsonUtil.toJson(toFlutterEntity(chatMsgEntity))
        if (null != eventSink) {
            eventSink?.success(methodEventMap)
        }
    }

    private fun notifyOneMsg(chatMsgEntity: ChatMsgEntity?) {
        val methodEventMap = HashMap<String, Any>()
        methodEventMap["method"] = EVENT_METHOD_RECEIVE_ONEMSG
        methodEventMap["data"] = JsonUtil.toJson(toFlutterEntity(chatMsgEntity))
        if (null != eventSink) {
            eventSink?.success(methodEventMap)
        }
    }

    private fun notifyMsgList(list: MutableList<ChatMsgEntity>?) {
        val methodEventMap = HashMap<String, Any>()
        methodEventMap["method"] = EVENT_METHOD_RECEIVE_MSGLIST
        val modelList = mutableListOf<FlutterChatEntity?>()

        // A null list still sends an event, with the empty list serialised as data.
        list?.let {
            for (i in list.indices) {
                val flutterEntity = toFlutterEntity(list[i])
                flutterEntity?.let {
                    modelList.add(flutterEntity)
                }
            }
        }
        methodEventMap["data"] = JsonUtil.toJson(modelList)
        if (null != eventSink) {
            eventSink?.success(methodEventMap)
        }
    }

    /**
     * Receives RTC messages from ImManagerService; only ChatMsgEntity payloads become
     * receiveRtcMsg events, and failures are ignored. It is kept in a field so removeCallback can
     * unregister this same instance.
     */
    private var mRtcMsgCallBack: ImManagerService.RtcMsgCallBack = object : ImManagerService.RtcMsgCallBack {
        override fun onSuccess(data: Any?) {
            if (data is ChatMsgEntity) {
                notifyRtcMsg(data)
            }
        }

        override fun onFailure(code: Int, msg: String?) {

        }
    }

    fun registerRoom(roomId: String?) {
        // Null or empty room ids do nothing, and any earlier room and helper stay as they were.
        if (roomId == null || TextUtils.isEmpty(roomId)) {
            return
        }
        val userData = Common.getService(UserService::class.java).getUserData()
        // A logged-out user also returns before any connection or room state changes.
        if (!userData.isLogin()) {
            return
        }
        // 连接服务端
        Common.getService(ImManagerService::class.java).connectRtc(null, mRtcMsgCallBack)
        // Saved so sendVideoCallMessage can address this room later.
        this.roomId = roomId
        Common.getService(ImManagerService::class.java).setRoomId(roomId)
        // 打开IM通道
        rtcLiveHelper = RtcLiveImHelper(roomId)
        // Routes each helper callback to the matching notify method, and from there to the Dart
        // event stream.
        rtcLiveHelper?.open(object : IRtcLiveImListener {
            override fun sendMsgSuccess(entity: ChatMsgEntity?) {
                notifySendMsgSuccess(entity)
            }

            override fun receiveOneMsg(chatMsgEntity: ChatMsgEntity?) {
                notifyOneMsg(chatMsgEntity)
            }

            override fun receiveMsgList(list: MutableList<ChatMsgEntity>?) {
                notifyMsgList(list)
            }
        })
        Common.getService(ImManagerService::class.java).connectRtc(null, mRtcMsgCallBack)
    }

    fun stopLiveChat() {
        rtcLiveHelper?.close()
    }

    /**
     * Copies fields by position, so the argument order must match the FlutterChatEntity
     * constructor's parameter order.
     */
    fun toFlutterEntity(chatMsgEntity: ChatMsgEntity?): FlutterChatEntity? {
        if (chatMsgEntity == null) {
            return null
        }
        val flutterEntity = FlutterChatEntity(chatMsgEntity.senderId, chatMsgEntity.senderName,
                chatMsgEntity.fromAvatar,chatMsgEntity.sceneId, chatMsgEntity.content, chatMsgEntity.msgType,
        chatMsgEntity.ext2, chatMsgEntity.msgLocalId, chatMsgEntity.createTime, chatMsgEntity.msgSvrId,
        chatMsgEntity.optType, chatMsgEntity.calledId, chatMsgEntity.toId, chatMsgEntity.business, chatMsgEntity.guid, chatMsgEntity.extra,
        chatMsgEntity.chatId, chatMsgEntity.chatType, chatMsgEntity.uid, chatMsgEntity.ctrlType, chatMsgEntity.cmdId, chatMsgEntity.createTime)

        return flutterEntity
    }

    fun sendVideoCallMessage(methodCall: MethodCall, result: MethodChannel.Result?) {
        val optType: Int? = methodCall.argument("optType")
        val content: String? = methodCall.argument("text")
        val extra: String? = methodCall.argument("extra")
        // A missing optType is sent as 0, and the room id is the one saved by registerRoom, or
        // null if no registration got that far.
        Common.getService(ImManagerService::class.java).sendRtcOperation(optType?:0, content, extra, roomId, object : ImManagerService.SendMsgCallBack {
            // A failure still completes the Dart call, with an empty string rather than an error.
            override fun sendMsgFail(code: Int, msg: String?) {
                result?.success("")
            }

            override fun onSendMsgSuccess(entity: Any?) {
                if (entity is ChatMsgEntity) {
                    // Success replies with the raw ChatMsgEntity as JSON, not with the Flutter
                    // mapping used for events.
                    result?.success(JsonUtil.toJson(entity))
                }
            }
        })
    }

    fun sendLiveChatMessage(methodCall: MethodCall, result: MethodChannel.Result?) {
        val message: String? = methodCall.argument("text")
        val ext2: String? = methodCall.argument("ext2")
        // The send runs only if registerRoom created a helper, yet Dart gets an empty-string reply
        // at once either way.
        rtcLiveHelper?.sendText(message, ext2)
        result?.success("")
    }


    fun removeCallback() {
        // Unregisters the same callback instance that registerRoom passed to connectRtc.
        Common.getService(ImManagerService::class.java).removeRtcMsgCallBack(mRtcMsgCallBack);
    }

    fun dispose() {
        // unregister
        eventSink = null
        Common.getService(ImManagerService::class.java).setMicEnabled(true)
    }

}
