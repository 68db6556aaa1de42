/*
 * Holds the string names of two Flutter page events for the AI search screen as compile-time
 * constants.
 */
package com.torsavex.beetle.mp.brl.flutter.event

class FlutterPageEventConst {
    companion object{
        /**
         * ai搜索点击聊天框事件
         */
        const val EVENT_AI_SEARCH_CHAT = "AiSearchChatEvent";


        /**
         *  ai搜索语音通话回调 （内部会切换搜索结果）
         */
        const val EVENT_AI_SEARCH_VOICE_CALL_BACK = "AiSearchVoiceCallbackEvent"

    }
}
