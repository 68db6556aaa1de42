/*
 * Declares a MethodChannel subclass that adds nothing beyond the messenger and channel name. It
 * also holds a table of the string names Dart uses: the view factory registration id and the
 * method names that RTCRoomMethodCallHandler matches in its when branches.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class RTCRoomMethodChannel(messenger: BinaryMessenger, methodName: String): MethodChannel(messenger, methodName) {

    /**
     * Each value must equal the matching string literal in RTCRoomMethodCallHandler exactly,
     * because dispatch compares call.method as a string.
     */
    object MethodName{

        /**
         * flutter视图控件注册id
         */
        const val CHD_RTC_FACTORY_NAME = "chd_rtc_video_view"

        /**
         * Expects an int "preference": 0 selects clear, and any other value selects smooth.
         */
        const val SET_NET_QOS_PARAM = "setNetQosParam" //设置最佳体验质量

        /**
         * Expects an int "renderMode": 0 fill, 1 fit, 2 scale, and anything else fill.
         */
        const val SET_RENDER_PARAMS = "setRenderParams" //设置视频显示截取类型

        const val STOP_REMOTE_VIEW = "stopRemoteView" //停止拉视频流

        const val START_REMOTE_VIEW = "startRemoteView" //播放拉视频流

        const val MUTE_LOCAL_AUDIO = "muteLocalAudio" //静音麦克风

        const val ENABLE_AUDIO_VOLUME_EVALUATION = "enableAudioVolumeEvaluation" //开启声音大小反馈

        const val START_LOCAL_AUDIO = "startLocalAudio" //切换摄像头

        const val STOP_LOCAL_AUDIO = "stopLocalAudio" //停止推本地音视频流

        const val MUTE_ALL_REMOTE_AUDIO = "muteAllRemoteAudio" //静音所有远程音视频流

        const val STOP_ALL_REMOTE_VIEW = "stopAllRemoteView" //停止拉所有音视频流

        const val EXIT_ROOM = "exitRoom" //离开房间

        const val DESTROY_ROOM = "destroyRoom" //销毁房间

        const val CREATE_ROOM = "createRoom" //创建房间

        /**
         * Reads roomId, userId and userSign as strings, defaulting each to empty, plus an int
         * role.
         */
        const val ENTER_ROOM = "enterRoom" //进入房间

        const val SWITCH_ROOM = "switchRoom" //切换房间

        /**
         * Expects an int "role": 1 gives anchor, and anything else gives audience.
         */
        const val SWITCH_ROLE = "switchRole" //角色切换

    }
}
