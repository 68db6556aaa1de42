/*
 * Serializable, mutable model of a live-stream feed card: item type, tracking string and unique
 * key, plus a nested card with titles, icons, viewer text, a jump URL and an RTMP stream URL.
 */
package com.cylavik.home.entry

import java.io.Serializable

class HomeFeedLiveData : Serializable {
    //直播
    var itemType = 0
    var tracking: String? = null
    var uniqueKey: String? = null
    var liveInfo: HomeFeedLiveCardInfoData? = null

    class HomeFeedLiveCardInfoData : Serializable {
        var title: String? = null
        var subTitle: String? = null
        var titleIcon: String? = null
        /**
         * Nullable, but starts at 0 rather than null. titleWidth follows the same rule.
         */
        var titleIconHeight: Int? = 0
        var titleWidth: Int? = 0
        var titleBackground: String? = null
        var gifIcon: String? = null
        var jumpUrl: String? = null
        var trackingInfo: String? = null
        var livingIcon: String? = null
        var livingText: String? = null
        var viewerIcon: String? = null
        var viewersNum: String? = null
        var clickText: String? = null
        var rtmpStreamUrl: String? = null
    }
}
