/*
 * Renders a home-page floor that pairs marketing tabs with an optional video strip, and reports
 * its clicks, exposures and refreshes. Callers pass a params map to bindView or refreshIfAttached.
 * updateView drops repeated maps, applies padding taken from the router query, converts the "data"
 * entry into ToFuData and decides which of viewLeft, viewRight, viewDivider and videoSeedingView
 * to show. The child views call back through the lambdas wired in init; these send tracking
 * events, open the target page and post HomeFloorRefreshEvent for this floorKey.
 * onVisibilityChanged reports exposure for what the children currently hold, so it depends on an
 * earlier bind having filled them.
 */
package com.cylavik.home.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.base.ThreadManager
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.ActivityHelper
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.event.HomeFloorRefreshEvent
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.google.gson.Gson
import com.cylavik.home.databinding.ViewHomeMarketingAndVideoBinding
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ToFuData
import com.cylavik.home.helper.DataRecordHelper

class MarketingAndVideoModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this LinearLayout as soon
     * as the view is constructed.
     */
    var viewBinding: ViewHomeMarketingAndVideoBinding =
        ViewHomeMarketingAndVideoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Taken from the last PageIndexData.Item bound; it tags every HomeFloorRefreshEvent and the
     * DataRecordHelper update flag.
     */
    private var floorKey: String? = null
    /**
     * Holds the last params applied, used only to skip rebinding when the next map serializes to
     * the same JSON.
     */
    private var lastParams: Map<String, Any?>? = null
    /**
     * Last visibility reported to onVisibilityChanged, so exposure is tracked once per
     * hidden-to-shown transition.
     */
    private var visible: Boolean = false

    /**
     * Keeps its previous value when a later params map carries no PageIndexData.Item under "data".
     */
    private var toFuData: ToFuData? = null
    /**
     * Horizontal padding in dp. It defaults to 10 and is overridden by the router's floorMargin
     * query parameter.
     */
    private var floorMargin = 10

    /**
     * 过滤无效数据
     */
    private fun filterValidItems(
        model: ToFuData?,
        list: List<ToFuData.ToFuItem>?
    ): MutableList<ToFuData.ToFuItem>? {
        // Both null and empty input return null rather than an empty list, and updateView counts
        // null as zero tabs.
        if (list == null) {
            return null
        }
        if (EmptyUtil.isEmptyList(list)) {
            return null
        }
        val result: MutableList<ToFuData.ToFuItem> = mutableListOf()

        for (item in list) {
            // An item is kept only when it has a skuArea with at least one sku. Kept items are
            // changed in place to carry the model's randomMillis.
            val skuArea = item.skuArea ?: continue
            val skuList = skuArea.skuList
            if (skuList.isNullOrEmpty()) {
                continue
            }
            item.randomMillis = model?.randomMillis
            result.add(item)
        }

        return result
    }

    /**
     * 解析tracking
     */
    private fun parseTracking(trackingStr: String?): MutableMap<String, String> {
        // Each value is stored through toString. If parsing fails, the exception is printed and
        // the returned map stays empty.
        val trackingMap = mutableMapOf<String, String>()
        if (!trackingStr.isNullOrEmpty()) {
            try {
                val objJson = JSON.parseObject(trackingStr)
                objJson.forEach {
                    trackingMap[it.key] = it.value.toString()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return trackingMap
    }

    /**
     * 设置楼层间距
     */
    private fun applyFloorMargin(params: Map<String, Any?>?) {
        // An empty map leaves both padding and top margin as they were.
        if (EmptyUtil.isEmptyMap(params)) return

        try {
            // A missing router or a non-numeric floorMargin throws before the assignment, so the
            // previous floorMargin survives. For example, a router ending in "?floorMargin=12"
            // gives 12 dp of padding on each side.
            val routerStr = params?.get("router") as String?
            val margin = Uri.parse(routerStr).getQueryParameter("floorMargin")

            floorMargin =
                if (TextUtils.isEmpty(margin)) 10 else margin?.toInt()
                    ?: 10
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val s = ScreenUtil.dp2px(floorMargin.toFloat())

        setPadding(s, 0, s, 0)

        // An Int "position" entry is the only trigger for the 3 dp top margin on layoutRoot.
        if (!EmptyUtil.isEmptyMap(params) && params?.get("position") is Int) {
            (viewBinding.layoutRoot.layoutParams as LayoutParams).apply {
                topMargin = ScreenUtil.dp2px(3f)
                viewBinding.layoutRoot.layoutParams = this
            }
        }
    }

    /**
     * Child views call this with an optional delay when their countdown needs the floor reloaded.
     */
    private val countDownFunc: (Long?) -> Unit = {
        scheduleRefresh(it)
    }

    /**
     * Refreshes at once, then reports whether the video view asked for a delayed refresh.
     */
    private val refreshFunc: (Boolean) -> Unit = {
        postRefresh()
        reportRefresh(it)
    }

    /**
     * 上报刷新事件
     */
    fun reportRefresh(delay: Boolean) {
        // refreshType is "2" for delayed and "1" for immediate. appStatus is "1" in the foreground
        // and "2" otherwise.
        Common.getService(ITrackingMonitorService::class.java).let {
            val params = HashMap<String, String>(4)
            val activity =
                ActivityHelper.getInstance().getTopActivity()
            params["currentPage"] = activity?.javaClass?.simpleName ?: ""
            params["refreshType"] = if (delay) "2" else "1"
            params["appStatus"] = if (ActivityHelper.getInstance().isForeground) "1" else "2"
            it.trackEvent("25002025072303", "", params)
        }
    }

    @Synchronized
    private fun scheduleRefresh(delayTime: Long?) {
        // The floor is marked as updated even when the refresh below is throttled.
        DataRecordHelper.saveFloorUpdate(floorKey, true)

        val now = System.currentTimeMillis()
        // lastRefreshTime lives in the companion, so one pending refresh suppresses refreshes from
        // every instance until it fires. For example, a call at t=1000 with no delay sets the time
        // to 1100, and a call at t=1050 gives diff -50 and is dropped.
        val diff = now - lastRefreshTime
        if (diff > 0) {
            // Any delay below 1, including null, falls back to 100 ms.
            val delay = if (delayTime != null && delayTime >= 1) delayTime.toInt() else 100
            // 默认延时 100 ms
            lastRefreshTime = now + delay
            ThreadManager.postOnUiDelayed({
                // Reset before posting, so the next countdown can schedule again straight away.
                lastRefreshTime = 0L
                EventBusService.getInstance().post(HomeFloorRefreshEvent(floorKey))
            }, delay)
        }
    }

    @Synchronized
    private fun postRefresh() {
        // Posts without throttling and does not touch lastRefreshTime.
        EventBusService.getInstance().post(HomeFloorRefreshEvent(floorKey))
    }

    /**
     * label_type is "2" only for an automatic switch on an item whose banner text lists several
     * labels. The item's own tracking JSON is merged into the click event before the jump URL
     * opens.
     */
    private val carClickFunc: (View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int) -> Unit =
        { _: View, auto: Boolean, activeData: ToFuData.ToFuItem?, activeItem: ToFuData.SkuData.SkuItem?, insertPosition: Int ->
            val sLab = activeItem?.pictureBottomSlideBanner ?: ""
            val labelType = hasMultipleBanners(sLab)

            val mti = MtiTrackCarExchangeConfig.buildPageMti(
                "app_index",
                "market_new",
                "car",
                ""
            )
            val param = ITrackingService.ParamsBuilder().setPageInfo(
                PageType.INDEX_HOME_H5.getName(),
                "app_index",
                MarketingAndVideoViewImpl::class.java.name
            ).setMti(mti)
                .put("activity_name", activeData?.getTabName() ?: "")
                .put("label_type", if (labelType && auto) "2" else "1")
                .put("label_text", sLab)
                .put("carid", activeItem?.clueId ?: "")
                .putAll(parseTracking(activeData?.tracking))
                .build()
            TrackingHelper.track(param)
            // 跳转
            Common.getService(OpenAPIService::class.java)
                .openNativePage(context, activeItem?.jumpUrl ?: "", "", "", mti)

        }


    /**
     * Maps videoType to a tracking code. An unknown type maps to null, and contentType
     * "officialLive" overrides it with "5" in both click and exposure events.
     */
    val typeMap: Map<String, String> = mapOf(
        "carVideo" to "1",
        "liveReplay" to "3",
        "live" to "2"
    )
    private val videoSeedClickFunc: (View, ToFuData.VideoInfo?, ToFuData.SkuData.SkuItem?, Int) -> Unit =
        { _: View, videoInfo: ToFuData.VideoInfo?, _: ToFuData.SkuData.SkuItem?, _: Int ->

            val clickType = if (videoInfo?.contentType == "officialLive") "5" else typeMap[videoInfo?.videoType]
            val type = if (videoInfo?.videoType == "live") videoInfo.getCoverTrackType() else ""


            val mti = MtiTrackCarExchangeConfig.buildPageMti(
                "app_index",
                "video_selection",
                "video_selection",
                ""
            )
            val params = ITrackingService.ParamsBuilder().setPageInfo(
                PageType.INDEX_HOME_H5.getName(),
                "app_index",
                MarketingAndVideoViewImpl::class.java.name
            ).setMti(mti)
                .put("click_type", clickType)
                .put("clue_id", videoInfo?.clueId?.toString())
                .put("video_id", videoInfo?.videoId)
                .put("dealer_id", videoInfo?.dealerId)
                .put("room_id", videoInfo?.roomId)
                .put("type", type)
                .build()
            TrackingHelper.track(params)

            // 跳转
            Common.getService(OpenAPIService::class.java)
                .openNativePage(context, videoInfo?.jumpUrl ?: "", "", "", mti)

        }

    init {
        // The left and right tab views share the same countdown and click handlers, so events from
        // either side look the same apart from the item passed in.
        viewBinding.viewLeft.setCountDownFunc(countDownFunc)
        viewBinding.viewLeft.setCarClickFunc(carClickFunc)

        viewBinding.viewRight.setCountDownFunc(countDownFunc)
        viewBinding.viewRight.setCarClickFunc(carClickFunc)


        viewBinding.videoSeedingView.carClickFunc = videoSeedClickFunc
        viewBinding.videoSeedingView.refreshFunc = refreshFunc
    }

    /**
     * Counts comma-separated parts. "a,b" and even "a," give two parts and return true, while "a"
     * and "" return false.
     */
    private fun hasMultipleBanners(sLab: String): Boolean {
        if (sLab.isNotEmpty()) {
            val split = sLab.split(",")
            return split.size >= 2
        }
        return false
    }

    /**
     * 曝光埋点
     */
    private fun trackActiveItem(activeData: ToFuData.ToFuItem, needShowType:Boolean, activeNum: Int) {
        // Only the first sku's banner text is reported for the whole tab.
        val sLab = activeData.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner ?: ""
        val labelType = hasMultipleBanners(sLab) && needShowType

        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            "app_index",
            "market_new",
            "market_new",
            ""
        )
        val param = ITrackingService.ParamsBuilder().setPageInfo(
            PageType.INDEX_HOME_H5.getName(),
            "app_index",
            MarketingAndVideoViewImpl::class.java.name
        ).setMti(mti)
            .put("activity_name", activeData.headArea?.tabName ?: "")
            .put("activity_num", activeNum.toString())
            .put("label_type", if (labelType) "2" else "1")
            .put("label_text", sLab)
            .putAll(parseTracking(activeData.tracking))
            .build()


        TrackingHelper.reportStats(param)
    }

    /**
     * 视频曝光埋点
     */
    fun trackVideoItems(videoTab: ToFuData.VideoTab) {
        // Sends one exposure event per non-null video. The mti is identical for every video.
        videoTab.videoInfos?.forEach {
            val mti = MtiTrackCarExchangeConfig.buildPageMti(
                "app_index",
                "video_selection",
                "video_selection",
                ""
            )

            if(it != null) {
                val beseenType = if (it.contentType == "officialLive") "5" else typeMap[it.videoType]
                val type = if (it.videoType == "live") it.getCoverTrackType() else ""

                val params = ITrackingService.ParamsBuilder().setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    MarketingAndVideoViewImpl::class.java.name
                ).setMti(mti)
                    .put("beseen_type", beseenType)
                    .put("clue_id", it.clueId?.toString())
                    .put("video_id", it.videoId)
                    .put("dealer_id", it.dealerId)
                    .put("room_id", it.roomId)
                    .put("type", type)
                    .build()
                TrackingHelper.reportStats(params)
            }
        }
    }

    private fun updateView(params: Map<String, Any?>?) {
        // Maps are compared through their JSON form, so two equal maps skip all work, including
        // padding. A null params clears lastParams and is never skipped.
        if (lastParams != null && params != null && JSON.toJSONString(lastParams) == JSON.toJSONString(
                params
            )
        ) {
            return
        }
        lastParams = params
        // 设置边距
        applyFloorMargin(params)

        if (EmptyUtil.isEmptyMap(params)) {
            viewBinding.root.setVisibility(GONE)
            return
        }

        if (params?.get("data") is PageIndexData.Item) {
            val dItem = params.get("data") as PageIndexData.Item?

            if (dItem == null) {
                viewBinding.root.setVisibility(GONE)
                return
            }

            floorKey = dItem.floorKey

            // The Gson round trip turns the loosely typed data payload into ToFuData.
            toFuData = Gson().fromJson(Gson().toJson(dItem.data), ToFuData::class.java)

        }

        if (toFuData == null) {
            viewBinding.root.setVisibility(GONE)
            return
        }


        // navTabs is replaced with the filtered list, so later reads see only tabs with skus.
        val navTabs = toFuData?.navTabs
        val validNTabs = filterValidItems(toFuData, navTabs)
        toFuData?.navTabs = validNTabs


        val videoTab = toFuData?.videoTab

        if (!videoTab?.videoInfos.isNullOrEmpty()) {
            // With videos, zero valid tabs hides the floor and one tab goes to viewLeft. Two or
            // more go to viewRight as a pair with small icons, and any tabs beyond the second are
            // not shown.
            if ((validNTabs?.size ?: 0) == 0) {
                viewBinding.root.setVisibility(GONE)
                return
            }
            if ((validNTabs?.size ?: 0) == 1) {
                viewBinding.viewLeft.setData(validNTabs?.getOrNull(0))
                viewBinding.viewRight.setVisibility(GONE)
                viewBinding.viewDivider.setVisibility(GONE)

            } else {
                viewBinding.viewLeft.setVisibility(GONE)
                viewBinding.viewDivider.setVisibility(GONE)
                val left = validNTabs?.getOrNull(0)
                left?.headArea?.needShowSmallIcon = true
                val right = validNTabs?.getOrNull(1)
                right?.headArea?.needShowSmallIcon = true
                viewBinding.viewRight.setActiveItems(left, right)

            }
            viewBinding.videoSeedingView.setData(videoTab)

            viewBinding.videoSeedingView.setVisibility(VISIBLE)
            viewBinding.root.setVisibility(VISIBLE)
        } else {
            // Without videos, at least two valid tabs are needed. viewLeft takes the first, and
            // viewRight takes the second and third, where the third may be null.
            if ((validNTabs?.size ?: 0) <= 1) {
                viewBinding.root.setVisibility(GONE)
                return
            }
            viewBinding.viewLeft.setData(validNTabs?.getOrNull(0))
            viewBinding.viewDivider.setVisibility(VISIBLE)
            viewBinding.viewRight.setActiveItems(validNTabs?.getOrNull(1), validNTabs?.getOrNull(2))
            viewBinding.videoSeedingView.setVisibility(GONE)
            viewBinding.root.setVisibility(VISIBLE)
        }
    }

    fun dispatchVideoSeedingAction(actionName: String, params: Map<String, Any>) {
        // Forwards the action unchanged to the video seeding view's own tracking.
        viewBinding.videoSeedingView.trackEvent(actionName, params)
    }

    fun bindView(context: Context, params: Map<String, Any?>?, result: (View) -> Unit) {
        // All binding goes through updateView, so repeated identical params do nothing.
        updateView(params)
    }


    fun onVisibilityChanged(
        view: View?,
        position: Int,
        params: Map<String, Any?>?,
        visible: Boolean,
        duration: Long
    ) {
        // Repeated calls with the same state return early, so neither exposure tracking nor
        // autoplay switching runs twice.
        if (this.visible == visible) {
            return
        }
        this.visible = visible

        if (visible) {
            var list = mutableListOf<ToFuData.ToFuItem>()
            val needShowTypeMap = mutableListOf<Boolean>()

            val active1 = viewBinding.viewLeft.getActiveData()
            active1?.let {
                list.add(it)
                val size = it.skuArea?.skuList?.size ?: 0
                // The left tab asks for a label type only when it has at most two skus, while
                // every right tab asks for one.
                needShowTypeMap.add(size <= 2)

            }
            viewBinding.viewRight.getActiveData().forEach {
                list.add(it)
                needShowTypeMap.add(true)
            }

            list.forEachIndexed { index: Int, toFuItem: ToFuData.ToFuItem ->
                trackActiveItem(toFuItem, needShowTypeMap.getOrNull(index) ?: false, list.size)
            }

            toFuData?.videoTab?.let { tab ->
                trackVideoItems(tab)
            }

        }
        // Autoplay and child visibility follow both transitions, unlike exposure tracking, which
        // runs only on becoming visible.
        viewBinding.viewLeft.setAutoPlay(visible)
        viewBinding.videoSeedingView.setChildrenVisible(visible)


    }

    fun refreshIfAttached(view: View?, params: Map<String, Any?>?): Boolean {
        // A null view returns false without updating.
        if (view == null) {
            return false
        }

        updateView(params)
        return true
    }

    companion object {
        /**
         * Shared by every instance of this view; it is zero when no throttled refresh is pending.
         */
        private var lastRefreshTime: Long = 0L
    }
}
