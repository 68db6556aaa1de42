package com.torsavex.beetle.mp.brl.flutter.boost

class GZBoostConst {
    /**
     * Method names here must match those sent from the Flutter side; a mismatch falls through to
     * the empty else branch.
     */
    companion object {
        const val CHD_TRACK_CALL = "CHDTRACK_CALL" //埋点
        const val CHD_NETWORK_CALL = "CHDNETWORK_CALL" //网络

        const val CHD_ROUTER_CALL = "CHDROUTER_CALL" //路由
        const val CHD_BUS_CALL = "CHDBUS_CALL" //事件bus
        const val CHD_CHANNEL_CALLBACK = "CHDCHANNEL_CALLBACK" //通用回调

        const val CHD_CHANNEL_PARAM_CODE = "code" //通用回调 错误码
        const val CHD_CHANNEL_PARAM_MESSAGE = "message" //通用回调 错误信息
        const val CHD_CHANNEL_PARAM_DATA = "data" //通用回调 结果
        const val CHD_CHANNEL_PARAM_DETAIL = "detail" //通用回调 错误详情
        /**
         * Starts with "_" so toBundle leaves it out of router arguments.
         */
        const val CHD_CHANNEL_PARAM_INVOKE_ID = "_INVOKE_ID" //通用回调  唯一标识
        const val CHD_CHANNEL_PARAM_METHOD = "_METHOD" //通用回调 方法标识

        /**
         * Sent as a string, like error codes passed to error().
         */
        const val CHD_CHANNEL_ERROR_CODE_DEFAULT = "-1" //通用回调默认错误码
        const val CHD_CHANNEL_ERROR_MSG_DEFAULT = "notImplemented" //通用回调默认错误提示
    }

}
