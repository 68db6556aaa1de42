package com.torsavex.awesome.live.rtc.model

import com.torsavex.awesome.live.rtc.ChdRtcDef

/**
 * Description：进房关键配置类
 */
class ChdRtcRoomConfig {

    /**
     * sdkAppId 由腾讯云分配
     */
    var sdkAppId = ""

    /**
     * 进房 UserId
     */
    var userId = ""

    /**
     * 进房 UserSign
     */
    var userSign = ""

    /**
     * 进房 ChdRoomId
     * 字符串类型可以空字符串 ""
     */
    var strRoomId = ""

    /**
     * 用户角色
     */
    var role: ChdRtcDef.UserRoleType? = ChdRtcDef.UserRoleType.ROLE_TYPE_AUDIENCE

    /**
     * 进房 businessInfo
     * 该字段是一个json对象，应用侧业务可以自定义控制推选项,不影响主流程的可以不传
     */
    var businessInfo: String? = ""
}
