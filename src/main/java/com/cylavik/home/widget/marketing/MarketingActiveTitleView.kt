/*
 * Renders a marketing tab header and opens the tab's "more" link when it is tapped. bindData
 * stores the tab, countdown, link, tracking and banner inputs in fields, then refreshViews redraws
 * the background, the title and the subtitle from those fields. The subtitle shows a countdown
 * first, then an icon, then text. When the countdown ends, the callback given to setCountDownFunc
 * receives randomMillis. A tap either runs clickFunction or, after a 500 ms debounce, sends a
 * tracking event and opens moreData's link through OpenAPIService, using the same mti for both.
 */
package com.cylavik.home.widget.marketing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.oblalor.android.view.countdown.CountdownView
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewMarketingActiveTitleBinding
import com.cylavik.home.entry.ToFuData
import com.cylavik.home.view.MarketingViewImpl

/**
 * 每个tab的titleView
 */
class MarketingActiveTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    // 数据存储
    private var tabData: ToFuData.TabData? = null
    /**
     * When non-null, the countdown takes priority over the subtitle icon and text in
     * updateSubTitle.
     */
    private var countDownData: ToFuData.CountDownData? = null
    private var moreData: ToFuData.MoreData? = null
    /**
     * When true, every subtitle element stays hidden and only the title and background show.
     */
    private var onlyTitle: Boolean = false
    /**
     * Passed unchanged to countDownFunc when the countdown ends.
     */
    private var randomMillis: Long? = null
    /**
     * Expected to hold a JSON object string; its entries are added to the click tracking event.
     */
    private var trackingStr: String? = null
    /**
     * A comma-separated value; two or more parts together with autoSwipe make label_type "2".
     */
    private var bottomSlideBanner: String? = null

    // 点击控制
    private var lastClickTime = 0L
    /**
     * When set, it replaces the default tap handling entirely, so debounce, tracking and
     * navigation are all skipped.
     */
    var clickFunction: (() -> Unit)? = null

    // View绑定
    var viewBinding: ViewMarketingActiveTitleBinding

    private var autoSwipe = true

    init {

        // attachToRoot is true, so the inflated layout becomes a child of this view; every update
        // method draws through this binding.
        viewBinding = ViewMarketingActiveTitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


        // The listener is on rootLayout, so taps are handled only where that child receives them.
        viewBinding.rootLayout.setOnClickListener {
            onRootClick(context)
        }
    }


    /**
     * 点击事件处理
     */
    private fun onRootClick(context: Context) {
        // 外部设置了点击处理时只交给外部处理
        clickFunction?.let {
            // This return leaves onRootClick itself, not just the let block.
            it.invoke()
            return
        }
        // A tap with no moreData leaves lastClickTime unchanged, so it does not start a debounce
        // window.
        if (moreData == null) return

        // 防抖
        val currentTime = System.currentTimeMillis()
        // Example: taps at 1000 ms and 1300 ms, so the second is dropped. A tap at 1600 ms is
        // accepted because only accepted taps move lastClickTime.
        if (currentTime - lastClickTime < 500) return
        lastClickTime = currentTime

        // An empty link sends no event and opens nothing, yet the debounce time has already been
        // recorded.
        moreData?.moreLink?.let {
            if (it.isNotEmpty()) {
                // Example: "a,b" with autoSwipe true gives "2"; "a", or a null banner (treated as
                // ""), gives "1".
                val label_type = if (hasBottomSlideBanner(bottomSlideBanner ?: "") && autoSwipe) "2" else "1"
                // The same mti goes into both the tracking event and openNativePage, so the event
                // and the opened page carry the same value.
                val mti = MtiTrackCarExchangeConfig.buildPageMti(
                    "app_index",
                    "market_new",
                    "title",
                    ""
                )
                // The fixed keys are added first and the parsed trackingStr entries after them.
                TrackingHelper.track(
                    ITrackingService.ParamsBuilder()
                        .setPageInfo(
                            PageType.INDEX_HOME_H5.getName(),
                            "app_index",
                            MarketingViewImpl::class.java.name
                        )
                        .setMti(mti)
                        .put("activity_name", tabData?.tabName ?: "")
                        .put("label_type", label_type)
                        .put("label_text", bottomSlideBanner ?: "")
                        .putAll(parseTrackingMap(trackingStr))
                        .getParams()
                )

                Common.getService(OpenAPIService::class.java)
                    .openNativePage(context, it, "", "", mti)
            }
        }
    }

    private fun hasBottomSlideBanner(pictureBottomSlideBanner: String): Boolean {
        // Kotlin's split keeps trailing empty parts, so "a," splits into two parts and counts as a
        // banner.
        return pictureBottomSlideBanner.length > 0 && pictureBottomSlideBanner.split(",").size >= 2
    }

    /**
     * 从颜色配置字符串创建渐变背景
     * @param colorConfig 颜色配置字符串，格式："#colorStart,#colorEnd"
     * @return GradientDrawable 渐变背景，如果解析失败返回null
     */
    private fun createGradientBackground(colorConfig: String?): GradientDrawable? {
        // A null result makes updateBackground fall back to a transparent ColorDrawable.
        if (colorConfig.isNullOrEmpty()) {
            return null
        }
        // 解析颜色配置字符串，格式："#colorStart,#colorEnd"
        val colors = colorConfig.split(",")
        if (colors.isEmpty()) return null

        val startColor = colors.getOrNull(0) ?: return null
        // With one colour such as "#ff0000", both ends are the same, which gives a solid fill.
        val endColor = colors.getOrNull(1) ?: startColor

        // 创建渐变背景
        val colorStart = try { Color.parseColor(startColor) } catch (e: IllegalArgumentException) { return null }
        val colorEnd = try { Color.parseColor(endColor) } catch (e: IllegalArgumentException) { return null }

        // The ds8 dimension rounds only the top corners; the bottom corners stay square.
        val radius = resources.getDimension(R.dimen.ds8)
        val gd = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.colors = intArrayOf(colorStart, colorEnd)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // The array holds an x,y radius pair for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left.
            cornerRadii = floatArrayOf(
                radius, radius, // top-left
                radius, radius, // top-right
                0f, 0f, // bottom-right
                0f, 0f // bottom-left
            )
        }

        return gd
    }

    /**
     * 解析追踪参数
     */
    private fun parseTrackingMap(trackingStr: String?): Map<String, String> {
        // The result is never null: it is empty for blank input or when parsing fails.
        val map = mutableMapOf<String, String>()
        if (!TextUtils.isEmpty(trackingStr)) {
            try {
                // Non-object JSON throws and is caught below. Values are stringified, so {"a":1}
                // becomes "a" mapped to "1".
                val tempMap: Map<String, Any> = JSON.parseObject(trackingStr)
                for ((key, value) in tempMap) {
                    map[key] = value.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return map
    }

    // 私有方法：更新副标题
    private fun updateSubTitle() {

        // This hides everything and stops the countdown up front; the branches below also respect
        // onlyTitle when they set visibility.
        if (onlyTitle) {
            viewBinding.tvSubTitle.visibility = View.GONE
            viewBinding.ivSubTitle.visibility = View.GONE
            viewBinding.layoutCountDown.visibility = View.GONE
            viewBinding.viewDown.stop()
        }
        val tabSubNameColor = tabData?.tabSubNameColor
        val tabSubName = tabData?.tabSubName
        val tabSubIcon = tabData?.tabSubIcon
        // The red default stays in effect when the configured colour is missing or fails to parse.
        var tabSubNameColorInt = ContextCompat.getColor(context, R.color.rgb_f43325)
        try {
            if (!tabSubNameColor.isNullOrEmpty()) {
                tabSubNameColorInt = Color.parseColor(tabSubNameColor)
            }
        } catch (e: Exception) {
        }
        viewBinding.tvSubTitle.setTextColor(tabSubNameColorInt)
        // 倒计时 > tabSubIcon > tabSubName
        if (countDownData != null) {
            viewBinding.ivSubTitle.visibility = View.GONE
            viewBinding.tvSubTitle.visibility = View.GONE
            viewBinding.layoutCountDown.visibility = if (onlyTitle) View.GONE else View.VISIBLE
            val endTimestamp = countDownData?.endTimestamp
            val remainTime = if (endTimestamp != null) {
                // This is negative when the end time has already passed, and 0 when no end time is
                // given.
                endTimestamp - System.currentTimeMillis()
            } else {
                0L
            }


            // Both listeners are set again on each bind, replacing the previous ones.
            viewBinding.viewDown.setOnCountdownEndListener { countdownView: CountdownView ->
                this.onCountdownEnd(
                    countdownView
                )
            }
            // The ticks keep the binding's day value current, and the end listener fires
            // countDownFunc.
            viewBinding.viewDown.setOnCountdownIntervalListener(1) { countdownView: CountdownView, l: Long ->
                this.onCountdownTick(
                    countdownView,
                    l
                )
            }
            // A non-positive remainder skips start and sets the binding flag to false, while
            // layoutCountDown stays visible unless onlyTitle is set.
            if (remainTime > 0) {
                viewBinding.viewDown.start(remainTime)
                viewBinding.setShowCountDown(true)
            } else {
                viewBinding.setShowCountDown(false)
            }
        } else if (tabSubIcon.isNullOrEmpty()) {
            if (tabSubName.isNullOrEmpty()) {
                viewBinding.tvSubTitle.visibility = View.GONE
                viewBinding.ivSubTitle.visibility = View.GONE
                viewBinding.layoutCountDown.visibility = View.GONE
            } else {
                viewBinding.tvSubTitle.text = tabSubName
                viewBinding.tvSubTitle.visibility = if (onlyTitle) View.GONE else View.VISIBLE
                viewBinding.ivSubTitle.visibility = View.GONE
                viewBinding.layoutCountDown.visibility = View.GONE
            }
        } else {
            viewBinding.tvSubTitle.visibility = View.GONE
            viewBinding.layoutCountDown.visibility = View.GONE
            viewBinding.ivSubTitle.visibility = if (onlyTitle) View.GONE else View.VISIBLE
            Glide.with(viewBinding.ivSubTitle).load(tabSubIcon)
                .into(viewBinding.ivSubTitle)
        }
    }

    private fun onCountdownEnd(countdownView: CountdownView) {
        // This does nothing until setCountDownFunc replaces the default.
        countDownFunc.invoke(randomMillis)
    }

    private fun onCountdownTick(countdownView: CountdownView, remainTime: Long) {
        // Whole days are rounded down: 90,000,000 ms gives 1 day, since one day is 86,400,000 ms.
        viewBinding.day = (remainTime / (24 * 60 * 60 * 1000L)).toInt()
    }

    // 私有方法：更新背景
    private fun updateBackground() {

        // A missing or invalid tabBackground gives a transparent background rather than the
        // previous one.
        viewBinding.bgTopTitle.background = createGradientBackground(tabData?.tabBackground)
            ?: ColorDrawable(Color.TRANSPARENT)
        val tabRightIcon = tabData?.tabRightIcon
        if (tabRightIcon.isNullOrEmpty()) {
            viewBinding.bgTopIcon.visibility = View.GONE
        } else {
            viewBinding.bgTopIcon.visibility = View.VISIBLE
            Glide.with(viewBinding.bgTopIcon).load(tabRightIcon).into(viewBinding.bgTopIcon)
        }
    }

    // 私有方法：更新标题
    private fun updateTitle() {

        val tabName = tabData?.tabName ?: ""
        viewBinding.tvTitle.text = tabName
        var tabNameColorInt = ContextCompat.getColor(context, R.color.black)
        try {
            val tabNameColor = tabData?.tabNameColor
            if (!tabNameColor.isNullOrEmpty()) {
                tabNameColorInt = Color.parseColor(tabNameColor)
            }
        } catch (e: Exception) {

        }
        viewBinding.tvTitle.setTextColor(tabNameColorInt)
        // With the small icon requested, a null shortTabIcon falls back to tabIcon, but an empty
        // string does not fall back.
        val tabIcon = if (tabData?.needShowSmallIcon == true){
            tabData?.shortTabIcon ?: tabData?.tabIcon
        }else{
            tabData?.tabIcon
        }
        // An icon replaces the text title; with no icon, the text title is shown.
        if (tabIcon.isNullOrEmpty()) {
            viewBinding.ivTitle.visibility = View.GONE
            viewBinding.tvTitle.visibility = View.VISIBLE
        } else {
            Glide.with(viewBinding.ivTitle).load(tabIcon)
                .into(viewBinding.ivTitle)
            viewBinding.ivTitle.visibility = View.VISIBLE
            viewBinding.tvTitle.visibility = View.GONE
        }
    }

    // 私有方法：刷新所有视图
    private fun refreshViews() {
        // Each call redraws all three areas from the current fields.
        updateBackground()
        updateTitle()
        updateSubTitle()
    }


    // 绑定数据
    fun bindData(
        titleData: ToFuData.TabData?,
        countDown: ToFuData.CountDownData? = null,
        moreData: ToFuData.MoreData? = null,
        onlyTitle: Boolean = false,
        randomMillis: Long? = null,
        trackingStr: String? = null,
        isAutoSwipe: Boolean = true,
        bottomSlideBanner: String? = null,
    ) {
        // Every field is overwritten, so arguments left at their defaults clear whatever the
        // previous bind set.
        this.tabData = titleData
        this.countDownData = countDown
        this.onlyTitle = onlyTitle
        this.randomMillis = randomMillis
        this.moreData = moreData
        this.trackingStr = trackingStr
        this.autoSwipe = isAutoSwipe
        this.bottomSlideBanner = bottomSlideBanner
        refreshViews()
    }

    /**
     * Starts as a no-op, so the countdown ending has no effect until a function is set.
     */
    private var countDownFunc: (Long?) -> Unit = {
    }

    /**
     * Each call replaces the previous callback; it is read only when the countdown ends.
     */
    fun setCountDownFunc(func: (Long?) -> Unit) {
        countDownFunc = func
    }
}
