/*
 * Keeps short in-memory histories of recent IM control messages and chat messages for debugging,
 * and shows each history in a dialog. Every public method first checks the global config's debug
 * flag, so nothing is recorded or shown unless debug is on. Control messages are stored as the
 * entity objects themselves, while chat messages (a different ChatMsgEntity class) are flattened
 * by toDebugMap into string-keyed maps. The show methods pass these lists to DebugChatAdapter or
 * DebugCtrlAdapter inside an AlertDialog whose title adds the long-link info from
 * MarsServiceProxy.
 */
package com.torsavex.beetle.mp.bsl.im.debug

import android.app.Activity
import android.app.AlertDialog

import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.bsal.api.IGlobalService
import com.cylavik.im.model.entity.ChatMsgEntity
import com.cylavik.im.wrapper.service.MarsServiceProxy

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedList

object ImMessageDebugHelper {
    // 用消息队列存储最近的消息
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日:HH时mm分ss秒")
    /**
     * Oldest entry at the head, since recordCtrlMessage trims from the front; it holds at most 101
     * entries.
     */
    private val ctrlMsgCache: LinkedList<ChatMsgEntity> = LinkedList()
    /**
     * Flattened chat messages, oldest first, capped at 41 entries by recordChatMessage.
     */
    private val chatMapCache: LinkedList<MutableMap<String, Any>> = LinkedList()

    /**
     * Looks the service up anew on every call instead of caching the flag.
     */
    private fun isDebugEnabled(): Boolean {
        val iGlobalService = Common.getService(
            IGlobalService::class.java
        )
        val globalConfig = iGlobalService.globalConfig
        return globalConfig.isDebug
    }

    /**
     * A null msg, or any null field, gives an empty string, so the map never holds null values;
     * timestamp and sendTime both take createTime, and msgid takes msgSvrId.
     */
    private fun toDebugMap(msg: com.cylavik.im.model.entity.greenEntity.ChatMsgEntity?): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        result["from"] = msg?.from ?: ""
        result["fromName"] = msg?.fromName ?: ""
        result["fromAvatar"] = msg?.fromAvatar ?: ""
        result["convId"] = msg?.convId ?: ""
        result["convType"] = msg?.convType ?: ""
        result["content"] = msg?.content ?: ""
        result["msgType"] = msg?.msgType ?: ""
        result["extra"] = msg?.extra ?: ""
        result["msgid"] = msg?.msgSvrId ?: ""
        result["timestamp"] = msg?.createTime ?: ""
        result["to"] = msg?.to ?: ""
        result["cmdId"] = msg?.cmdId ?: ""
        result["sendTime"] = msg?.createTime ?: ""
        return result
    }

    fun recordCtrlMessage(msg: ChatMsgEntity) {
        if (!isDebugEnabled()) {
            return
        }
        // Writes the record time into ext5 of the caller's own entity, so that object is changed
        // too.
        msg.ext5 = dateFormat.format(Date(System.currentTimeMillis()))
        // The trim runs before the add: at 101 entries one is removed to reach 100, then the add
        // brings it back to 101.
        while (ctrlMsgCache.size > 100) {
            ctrlMsgCache.removeFirst()
        }
        ctrlMsgCache.add(msg)
    }

    fun recordChatMessage(msg: com.cylavik.im.model.entity.greenEntity.ChatMsgEntity?) {
        if (!isDebugEnabled()) {
            return
        }
        val interceptFields = toDebugMap(msg)
        // The message's own ext5 is not part of the map, so this key carries only the record time.
        interceptFields["ext5"] = "时间" + dateFormat.format((Date(System.currentTimeMillis())))
        // Same trim-then-add order, so this list peaks at 41 entries.
        while (chatMapCache.size > 40) {
            chatMapCache.removeFirst()
        }
        chatMapCache.add(interceptFields)
    }

    fun showChatDebugDialog(activity: Activity) {
        // A destroyed activity cannot host a dialog, so nothing is shown for it.
        if (!isDebugEnabled() || activity.isDestroyed) {
            return
        }
        // No item click listener is set, so the rows only display data and the button just
        // dismisses the dialog.
        AlertDialog.Builder(activity)
            .setAdapter(DebugChatAdapter(chatMapCache, activity), null)
            .setTitle("评论消息集合 长链接" + MarsServiceProxy.getInstance().getLongLinkInfo())
            .setCancelable(true)
            .setPositiveButton("关闭") { di, i -> di.dismiss() }
            .create().show()
    }


    fun showCtrlDebugDialog(activity: Activity) {
        if (!isDebugEnabled() || activity.isDestroyed) {
            return
        }
        AlertDialog.Builder(activity)
            .setAdapter(DebugCtrlAdapter(ctrlMsgCache, activity), null)
            .setTitle("控制消息集合 长链接" + MarsServiceProxy.getInstance().getLongLinkInfo())
            .setCancelable(true)
            .setPositiveButton("关闭") { di, i -> di.dismiss() }
            .create().show()
    }
}
