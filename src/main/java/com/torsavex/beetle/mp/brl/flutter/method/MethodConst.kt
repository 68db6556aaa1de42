/*
 * Collects the string names for calls between Flutter and native code, plus the HTTP verbs used
 * for bridged network requests. Each value is compared as an exact literal. Renaming a constant
 * keeps its string, but changing the string itself breaks whichever side still sends the old one.
 */
package com.torsavex.beetle.mp.brl.flutter.method

class MethodConst {
    /**
     * A const val in a companion object is inlined at each use site when compiled, so code that
     * uses it must be rebuilt to see a changed value.
     */
    companion object{

         /**
          * The values mix camelCase and snake_case, so copy each literal exactly rather than
          * changing it to match one style.
          */
         const val METHOD_CHECK_2_UPDATE = "check2Update"// 跳转升级检测

         const val METHOD_REPORT_TRACK = "reportTrack"// 通用埋点

         /**
            通知native组件动作
            "action" 为指定动作的目标Page
         */
         const val METHOD_NOTIFY_ACTION = "notify_native_action"

        /**
         *  吐司
         *  "msg" 为指定toast消息内容
         */
        const val METHOD_SHOW_TOAST = "show_native_toast"// toast

        /**
         * 存储读
         * "key" 某个key的值
         */
        const val METHOD_PREF_READ = "read_pref_data"
        /**
         * 存储写
         * "key" 某个key的值
         */
        const val METHOD_PREF_WRITE = "write_pref_data"


        /**
         *网络请求方式-GET
         */
        const val METHOD_NET_GET= "GET"
        /**
         *网络请求方式-POST
         */
        const val METHOD_NET_POST = "POST"
        /**
         * 网络请求方式-POST_FORM
         */
        const val METHOD_NET_POST_FORM= "POST_FORM"

        /**
         * APP权限检测
         * "key" true
         */
         const val METHOD_PERMISSION_CHECK = "checkNativePermission"

        /**
         * APP权限申请
         * "key" true
         */
         const val METHOD_PERMISSION_REQUEST= "requestNativePermission"

        /**
         * 跳转设置页
         *
         */
        const val METHOD_SETTING_PAGE = "toSettingPage"


        /**
         * android 网络请求桥接方法发送
         */
        const val METHOD_NETWORK = "plugin_native_network"

        /**
         * 获取App版本信息
         */
        const val METHOD_INFO_APP_VERSION = "getAppVersion"


        /**
         * 获取用户信息
         */
        const val METHOD_USER_INFO= "getUserInfo"

        /**
         * 是否登录
         */
        const val METHOD_LOGIN_STATE= "isLogin"


        /**
         * 去登录
         */
        const val METHOD_LOGIN_DO_LOGIN = "doLogin"


        /**
         * 登出
         */
        const val METHOD_LOGIN_DO_LOGOUT= "doLogout"


        /**
         * 注册消息拦截
         */
        const val METHOD_IM_REGISTER_MSG ="registerImMsg"


        /**
         * 注销消息拦截
         */
        const val METHOD_IM_UN_REGISTER_MSG ="unRegisterImMsg"


         const val METHOD_IM_SEND_VIDEO_MSG ="sendVideoCallMessage" // 发起视频聊天

         const val METHOD_IM_SEND_LIVE_MSG ="sendLiveChatMessage" // 进入直播间

        /**
         * Its comment marks this as a test call, separate from getAppVersion above, which reports
         * the app's version.
         */
        const val METHOD_IM_GET_PLATFORM_VERSION ="getPlatformVersion" // 测试


    }
}
