/*
 * Serializable data model for a tabbed home-screen feed: a list of tab items, each holding a
 * header, a countdown, a product list and a bottom link, plus an optional video tab with its list
 * of videos. Nearly every property is mutable and nullable with a null default, so readers must
 * null-check at each level. VideoInfo holds the display rules: its helpers compare its string
 * fields against companion constants to decide which cover, title, animation and tracking code
 * apply. The other nested classes are plain value holders.
 */
package com.cylavik.home.entry

import android.text.TextUtils
import java.io.Serializable

data class ToFuData(
    var navTabs: List<ToFuItem>? = null,
    var randomMillis: Long? = null,
    var videoTab: VideoTab? = null
) : Serializable {

    data class ToFuItem(
            var headArea: TabData? = null,
            var countdownArea: CountDownData? = null,
            var skuArea: SkuData? = null,
            var bottomButtonArea: MoreData? = null,
            var randomMillis: Long? = null,
            var tracking: String? = null
    ) : Serializable {
        /**
         * Yields null when headArea is absent, as well as when the tab has no name.
         */
        fun getTabName(): String? {
            return headArea?.tabName
        }
    }

    /**
     * Groups the video tab's header, its link and the videos listed under it.
     */
    data class VideoTab(
        var headArea: TabData? = null,
        var jumpUrl: String? = null,
        var videoInfos: List<VideoInfo>? = null
    ) : Serializable

    data class VideoInfo(
        var videoType: String? = null,
        var contentType: String? = null,
        var jumpUrl: String? = null,
        var title: String? = null,
        var videoId: String? = null,
        var clueId: Int? = null,
        var carImage: String? = null,
        var desc: String? = null,
        var carBottomImage: String? = null,
        var videoUrl: String? = null,
        var videoBgImage: String? = null,
        var leftIcon: String? = null,
        var leftText: String? = null,
        var roomId: String? = null,
        var dealerId: String? = null,
        var liveFitType: String?=null,
        var liveCoverType: String = "",
        var liveCoverImageUrl: String = "",
        var bottomCarouselText: String = "",
        var showLikeAnimation: Boolean = false,
        var liveNewCoverVersion: Boolean = false
    ) : Serializable {
        /**
         * The named constants are what videoType, contentType and liveCoverType are compared
         * against; the single-digit string codes are separate values, three of which
         * getCoverTrackType returns.
         */
        companion object {
            const val CAR_VIDEO = "carVideo"
            const val LIVE = "live"
            //回放视频类型
            const val LIVE_REPLAY = "liveReplay"
            //官方直播
            const val LIVE_TYPE_OFFICIAL = "officialLive"
            //视频类型对应的编号
            const val CAR_VIDEO_TYPE = "1"
            const val LIVE_TYPE = "2"
            const val LIVE_REPLAY_TYPE = "3"
            const val LIVE_TYPE_OFFICIAL_TYPE = "5"
            ///直播封面，静态图
            const val Live_TYPE_STATIC_IMAGE = "staticImage"
            ///直播封面，动态图
            const val Live_TYPE_DYNAMIC_IMAGE = "dynamicImage"
            ///直播封面，视频流
            const val Live_TYPE_STREAM = "liveStream"

            const val Live_TYPE_STATIC_IMAGE_TYPE = "1"
            const val Live_TYPE_DYNAMIC_IMAGE_TYPE = "2"
            const val Live_TYPE_STREAM_TYPE = "3"
        }

        fun isDynamicImage(): Boolean {
            return liveCoverType == Live_TYPE_DYNAMIC_IMAGE
        }

        fun isStaticImage(): Boolean {
            return liveCoverType == Live_TYPE_STATIC_IMAGE
        }

        /**
         * Checks videoType, not contentType as showCover does; TextUtils.isEmpty counts a null
         * videoUrl as empty, so a live item with no stream URL gives false.
         */
        fun showCDN(): Boolean {
            //直播且有视频流地址的情况
            return videoType == LIVE
                    && !TextUtils.isEmpty(videoUrl)
        }

        /**
         * All three conditions must hold: contentType "officialLive", liveCoverType static or
         * dynamic, and a non-empty liveCoverImageUrl. For example, an official live with
         * liveCoverType "liveStream" gives false even when the image URL is set.
         */
        fun showCover(): Boolean {
            //官方直播，且封面为动态图或静态图的情况
            return contentType==LIVE_TYPE_OFFICIAL
                    &&(liveCoverType == Live_TYPE_STATIC_IMAGE
                    || liveCoverType == Live_TYPE_DYNAMIC_IMAGE
                    )
                    && liveCoverImageUrl.length > 0
        }

        /**
         * Tested in order, so the cover type wins over the stream URL: "staticImage" gives "1" and
         * "dynamicImage" gives "2". Otherwise a non-empty videoUrl gives "3", and anything else
         * gives an empty string; for example, liveCoverType "" with a videoUrl gives "3".
         */
        fun getCoverTrackType(): String {
            return if (isStaticImage()) {
                Live_TYPE_STATIC_IMAGE_TYPE
            } else if (isDynamicImage()) {
                Live_TYPE_DYNAMIC_IMAGE_TYPE
            } else if(!TextUtils.isEmpty(videoUrl)){
                Live_TYPE_STREAM_TYPE
            }else { "" }
        }

        /**
         * Any bottom carousel text hides the title, and a null or empty title is never shown.
         */
        fun showTitle(): Boolean {
            return bottomCarouselText.length == 0 && !title.isNullOrEmpty()
        }

        /**
         * Returns the showLikeAnimation flag unchanged, which defaults to false.
         */
        fun showLottie(): Boolean {
            return showLikeAnimation
        }
    }

    /**
     * Only tabType and tabIndex have no default, so every constructor call must pass both.
     */
    data class TabData(
        var tabType:Int,
        var tabName: String? = null,
        var tabDesc: String? = null,
        var selectedImgUrl: String? = null,
        var unSelectedImgUrl: String? = null,
        var tabIndex: Int,
        var tabNameColor: String? = null,
        var tabIcon: String? = null,
        var tabIconHeight: Int? = null,
        var tabIconWidth: Int? = null,
        var shortTabIcon: String? = null,
        var shortTabIconHeight: Int? = null,
        var shortTabIconWidth: Int? = null,
        var tabSubName: String? = null,
        var tabSubIcon: String? = null,
        var tabSubIconHeight: Int? = null,
        var tabSubIconWidth: Int? = null,
        var tabSubNameColor: String? = null,
        var tabBackground: String? = null,
        var tabRightIcon: String? = null,
        var tabRightIconHeight: Int? = null,
        var tabRightIconWidth: Int? = null,
        var reduceBackground: String? = null,
        var reduceIcon: String? = null,
        var needShowSmallIcon: Boolean? = null
    ) : Serializable

    /**
     * Every field is required and non-null, unlike the rest of the model.
     */
    data class CountDownData(
        var endTimestamp: Long,
        var activityStatus: Int,
        var activityId: Long
    ) : Serializable

    data class SkuData(
        var skuList: MutableList<SkuItem>? = null
    ) : Serializable {
        /**
         * One product entry; its three prices use the PriceData shape below.
         */
        data class SkuItem(
            var clueId: String? = null,
            var pictureUrl: String? = null,
            var name: String? = null,
            var carSourceCityDesc: String? = null,
            var purchasePrice: PriceData? = null,
            var gzPrice: PriceData? = null,
            var discountedAmount: PriceData? = null,
            var pictureBottomBanner: String? = null,
            var pictureBottomSlideBanner: String? = null,
            var jumpUrl: String? = null,
            var moreLink: String? = null
        ) : Serializable


        /**
         * Holds a price both as a ready string and as separate value, unit and prefix parts, all
         * kept as strings.
         */
        data class PriceData(
            var priceString: String? = null,
            var value: String? = null,
            var unit: String? = null,
            var pricePrefix: String? = null
        ) : Serializable
    }

    data class MoreData(
            var moreLink: String? = null
    ) : Serializable
}
