/*
 * Draws a home-screen channel tab strip with a separate indicator layer and a top-end entrance
 * button, and keeps them in step with a ViewPager2. The host builds one custom tab item per home
 * tab with populateTabs, links page scrolling to the indicator with bindViewPager, and applies
 * theme and entrance data through bindData or bindChannelData, which both end in refreshView. The
 * indicator is an image inside a container: the container's left padding sets the image's
 * position, the container is sized to the total tab width, and it is scrolled together with the
 * tab strip. refreshView loads two images for the top-end button and reports their outcome once
 * both have finished, ignoring results from older loads by comparing a per-refresh UUID. Button
 * clicks and exposure calls send tracking events, and the event identifier depends on whether the
 * active entrance type is "c1" or "ai".
 */
package com.cylavik.home.flutter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.awesome.utils.android.StatusBarUtil
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsal.api.IUserService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils
import com.google.android.material.tabs.TabLayout
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeChannelTab2Binding
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.fragment.HomeFlutterFragment
import com.cylavik.home.helper.AiC1EntranceDataHelper
import com.cylavik.home.utils.HomeUtils
import com.cylavik.home.view.tab.ChannelTabItemView2
import java.util.Collections
import java.util.UUID
import kotlin.math.min

/**
 * Keeps the state set by the last bind call. refreshView reads themeItem, commonTheme, selectedTab
 * and the two entrance fields, so each bind method assigns them before calling refreshView.
 */
class HomeChannelTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var viewBinding: ViewHomeChannelTab2Binding
    private var themeItem: ThemeConfig.Item? = null
    private var commonTheme: ThemeConfig.CommonConfig? = null
    private var selectedTab: ChannelData.Item? = null
    /**
     * Holds the last positive measured width for each tab index and is filled by
     * updateIndicatorOffset. A tab that measures 0 keeps its earlier width, so the resting
     * indicator does not jump before layout.
     */
    private val tabWidths = hashMapOf<Int, Int>()
    /**
     * Stays 0 unless translucent status bars are supported. It is then used as top padding and in
     * the fallback height of the top-end button.
     */
    private var statusBarHeight = 0
    /**
     * Position of the last selected tab; a null tab is recorded as 0.
     */
    private var selectedIndex = -1
    private var aiEntrance: ChannelData.TopAiEntrance? = null
    private var c1Entrance: ChannelData.TopAiEntrance? = null
    /**
     * Set together with entranceType by refreshView only when a background URL exists, and cleared
     * together otherwise. The click handler and trackTabExposure read both fields.
     */
    private var activeEntrance: ChannelData.TopAiEntrance? = null
    private var entranceType: String? = null
    /**
     * Identifies the most recent refreshView load. trackLoadResult drops any callback whose
     * captured id no longer matches, and null means no load is current.
     */
    private var loadId: UUID? = null

    init {
        viewBinding = ViewHomeChannelTab2Binding.inflate(LayoutInflater.from(context), this, true)
        // Pads the root by the status bar height so the tabs sit below a translucent status bar.
        if (StatusBarUtil.isTranslucentSupported()) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight()
            viewBinding.llRoot.setPadding(0, statusBarHeight, 0, 0)
        }
        // Copies the tab strip's horizontal scroll to the indicator scroller, so the indicator
        // stays under its tab while the strip scrolls.
        viewBinding.channelTab.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            viewBinding.tabIndicatorHsv.scrollTo(scrollX, 0)
        }
        selectedIndex = viewBinding.channelTab.selectedTabPosition
        viewBinding.channelTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedIndex = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        viewBinding.btnTopEnd.setOnClickListener {
            // Copied into a local so the null check holds inside the handler. Nothing happens
            // without a landing URL. For an entrance type other than "c1" or "ai", neither
            // navigation nor tracking runs.
            val entrance = activeEntrance
            if (entrance != null && !TextUtils.isEmpty(entrance.landingUrl)) {
                val landingUrl = entrance.landingUrl
                val eventMti = when (entranceType) {
                    "c1" -> {
                        MtiTrackCarExchangeConfig.buildPageMti("app_index", "identity_turn", "identity_turn", "")
                    }

                    "ai" -> {
                        MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "ai_mind_icon", "")
                    }

                    else -> null
                }
                if (eventMti != null) {
                    Common.getService(OpenAPIService::class.java)
                        .openNativePage(context, landingUrl, "", "", eventMti)
                    val trackBuilder = ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFlutterFragment::class.java.name)
                        .setMti(eventMti)
                    // The user service's phoneNumber is sent under the "type" key only when it is
                    // non-empty.
                    val uid = Common.getService(IUserService::class.java).phoneNumber
                    if (!TextUtils.isEmpty(uid)) {
                        trackBuilder.put("type", uid)
                    }
                    TrackingHelper.track(trackBuilder.getParams())
                }
            }
        }
    }

    fun bindViewPager(viewPager2: ViewPager2) {
        // Default indicator width of 28dp, used by both the sliding and the resting computations.
        val indicatorDefaultW = ScreenUtil.dp2px(28f)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 在页面滑动过程中更新indicator位置
                if (positionOffset != 0f && positionOffset != 1f) { // 只在非静止状态下更新
                    // When the page is at rest (offset exactly 0 or 1) nothing happens here;
                    // onPageSelected then places the indicator using cached widths.
                    val currentTab = getTabView(position)
                    val nextTab = getTabView(position + 1)

                    // The two weights add up to 1, shifting from the current tab to the next as
                    // the swipe progresses.
                    currentTab?.setScrollOffset(1 - positionOffset)
                    nextTab?.setScrollOffset(positionOffset)

                    // Live widths of tabs 0 through position, capped one below the tab count. Only
                    // indexes below position are summed later.
                    val tabWidthsTmp = hashMapOf<Int, Int>()
                    // 1. 获取tab数据
                    for (i in 0..<min(viewBinding.channelTab.tabCount - 1, position+1)) {
                        val tab = getTabView(i) ?: continue
                        tabWidthsTmp[i] = tab.width
                    }

                    // 2. 计算current tab
                    val currentWidth = currentTab?.width ?: 0
                    val currentPaddingLeft = currentTab?.paddingLeft ?: 0
                    val currentPaddingRight = currentTab?.paddingRight ?: 0
                    // Finds where the indicator sits inside the current tab's content area. It is
                    // centred when the tab has no bubble icon, and otherwise centred within the
                    // left half. Example: width 100, padding 8 and 8, indicator 28 gives
                    // (100-28-16)/2 = 28 without a bubble and (84/2-28)/2 = 7 with one. Adding the
                    // left padding gives 36 or 15.
                    val offset = if (TextUtils.isEmpty(currentTab?.getBubbleIcon())) {
                        (currentWidth - indicatorDefaultW - currentPaddingLeft - currentPaddingRight) / 2
                    } else {
                        (((currentWidth - currentPaddingLeft - currentPaddingRight) / 2) - indicatorDefaultW) / 2
                    }
                    val currentOffset = offset + currentPaddingLeft

                    // 3. 计算next tab
                    val nextWidth = nextTab?.width ?: 0
                    val nextPaddingLeft = nextTab?.paddingLeft ?: 0
                    val nextPaddingRight = nextTab?.paddingRight ?: 0
                    // Same centring rule for the next tab. On the last page the next tab is null,
                    // so its width and paddings fall back to 0.
                    val nextOffsetTmp = if (TextUtils.isEmpty(nextTab?.getBubbleIcon())) {
                        (nextWidth - indicatorDefaultW - nextPaddingLeft - nextPaddingRight) / 2
                    } else {
                        (((nextWidth - nextPaddingLeft - nextPaddingRight) / 2) - indicatorDefaultW) / 2
                    }
                    // Distance from the indicator's resting left in the current tab to its resting
                    // left in the next tab. Continuing the example with a next tab of width 80,
                    // padding 8 and 8 and no bubble: (80-28-16)/2 + 8 = 26, so nextOffset =
                    // (100-36) + 26 = 90.
                    val nextOffset = (currentWidth - currentOffset) + (nextOffsetTmp + nextPaddingLeft)

                    // 4. 计算indicator left
                    var indicatorLeft = 0
                    // Adds the widths of all tabs before the current one, then the in-tab offset.
                    // In the example, positionOffset 0.5 moves the indicator a further 45px.
                    for (i in 0..<position) {
                        indicatorLeft += tabWidthsTmp[i] ?: 0
                    }
                    indicatorLeft += currentOffset
                    val curLeft = indicatorLeft + (nextOffset * positionOffset).toInt()
                    // The indicator's x position is stored as the left padding of its container.
                    viewBinding.tabIndicatorLl.setPadding(curLeft, 0, 0, 0)
                }
            }

            override fun onPageSelected(position: Int) {
                // The resting position uses cached widths together with the 28dp default width.
                updateIndicatorOffset(position, indicatorDefaultW)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun trackTabExposure() {
        // Any exception is caught and printed. A failure after the first report stops only the
        // remaining one.
        try {
            val tabView = viewBinding.channelTab
            val tabCount = tabView.tabCount
            val selectedTabIndex = tabView.selectedTabPosition
            
            val tabTitles = mutableListOf<String>()
            // Tabs with null text are skipped, so the "@"-joined list can hold fewer titles than
            // there are tabs.
            for (i in 0 until tabCount) {
                val tab = tabView.getTabAt(i)
                val title = tab?.text?.toString()
                if (title != null) {
                    tabTitles.add(title)
                }
            }
            val tabParam = tabTitles.joinToString("@")
            
            // With no selection (-1) or an out-of-range index, the selected title is reported as
            // empty.
            var selectedTabTitle = if (selectedTabIndex >= 0 && selectedTabIndex < tabCount) {
                tabView.getTabAt(selectedTabIndex)?.text?.toString()
            } else {
                ""
            }
            val primaryMti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "tab_list", "")
            val primaryBuilder = ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFlutterFragment::class.java.name)
                .setMti(primaryMti)
                .put("tab", tabParam)
                .put("selected", selectedTabTitle)
                .put("type", "1")
            TrackingHelper.reportStats(primaryBuilder.getParams())
            // A second event is sent only when the top-end button is visible and the entrance type
            // is "c1" or "ai". It uses the same identifiers as the click handler.
            if (viewBinding.btnTopEnd.visibility == VISIBLE) {
                val entranceType = entranceType
                var secondaryMti: String? = null
                if (entranceType == "c1") {
                    secondaryMti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "identity_turn", "identity_turn", "")
                } else if (entranceType == "ai") {
                    secondaryMti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "ai_mind_icon", "")
                }
                if (secondaryMti != null) {
                    val secondaryBuilder = ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFlutterFragment::class.java.name)
                        .setMti(secondaryMti)
                    val type = Common.getService(IUserService::class.java).phoneNumber
                    if (!TextUtils.isEmpty(type)) {
                        secondaryBuilder.put("type", type)
                    }
                    TrackingHelper.reportStats(secondaryBuilder.getParams())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshIndicator(pos: Int) {
        val tabItem = getTabView(pos) ?: return
        // A null theme or a null isLight counts as light; only 0 selects the other branch.
        val isLight = if (themeItem?.isLight != 0) true else false
        val iconUrl = getIndicatorIconUrl(isLight, tabItem)
        // The bundled drawable is set first, so an image shows while the remote icon loads.
        val resId = if (isLight) R.drawable.home_tab_select_icon else R.drawable.home_tab_select_light_icon
        viewBinding.ivIndicator.setImageResource(resId)
        // 异步替换
        if (!TextUtils.isEmpty(iconUrl)) {
            // The load uses the application context, so Glide does not tie the request to this
            // view's host lifecycle.
            Glide.with(context.applicationContext).load(iconUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(pic: Drawable, transition: Transition<in Drawable>?) {
                    // Recomputes the URL with the current theme and applies the picture only if
                    // the URL still matches, so a late load cannot replace the icon of a newer
                    // theme.
                    val now = themeItem?.isLight != 0
                    val netList = getIndicatorIconUrl(now, tabItem)
                    if (iconUrl == netList) {
                        viewBinding.ivIndicator.setImageDrawable(pic)
                    }
                }

            })
        }
    }

    /**
     * Unlike bindChannelData, this sets the selected tab and leaves the stored entrance data
     * unchanged.
     */
    fun bindData(channelDataCache: ChannelData?, selectTab: ChannelData.Item?, theme: ThemeConfig.Item?, themeCommon: ThemeConfig.CommonConfig?) {
        themeItem = theme
        commonTheme = themeCommon
        selectedTab = selectTab
        refreshView(channelDataCache)
    }

    fun addTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        viewBinding.channelTab.addOnTabSelectedListener(listener)
    }

    /**
     * Replaces the theme and both entrance candidates but keeps the stored selected tab. A null
     * argument clears that entrance.
     */
    fun bindChannelData(
        channelDataCache: ChannelData,
        theme: ThemeConfig.Item?,
        themeCommon: ThemeConfig.CommonConfig?,
        aiData: ChannelData.TopAiEntrance?,
        c1Data: ChannelData.TopAiEntrance?,
    ) {
        themeItem = theme
        commonTheme = themeCommon
        aiEntrance = aiData
        c1Entrance = c1Data
        refreshView(channelDataCache)
    }

    private fun refreshView(chData: ChannelData?) {
        val aiEntrance = aiEntrance
        val c1Entrance = c1Entrance
        val activeTheme = themeItem
        // With no selected tab, id 0 is used to look up the tab info.
        val currentTabId = selectedTab?.id ?: 0
        // The tab count passed is 0 when the data or its tab list is null.
        val selectEntrance = AiC1EntranceDataHelper.selectEntrance(chData?.homeTabs?.size ?: 0, true, aiEntrance, c1Entrance)
        val type = selectEntrance?.type
        val tabInfo = AiC1EntranceDataHelper.findTabInfo(currentTabId, selectEntrance?.data)
        val isLightBg = activeTheme?.isLight != 0
        val bgUrl = when (type) {
            "c1" -> {
                if (isLightBg) {
                    tabInfo?.largeLightBackgroundUrl
                } else {
                    tabInfo?.largeDarkBackgroundUrl
                }
            }

            else -> {
                if (isLightBg) {
                    tabInfo?.largeDarkUrl
                } else {
                    tabInfo?.largeLightUrl
                }
            }
        }
        // An empty background URL takes the else branch. That branch hides the button,
        // placeholder, icon and text and clears the entrance, so clicks and the second exposure
        // event do nothing.
        if (!TextUtils.isEmpty(bgUrl)) {
            // A fresh id marks this load. The callbacks capture it as tmpLoadId so their results
            // can be matched to this refresh.
            loadId = UUID.randomUUID()
            val tmpLoadId = loadId
            // Slot 0 holds the placeholder (default image) result and slot 1 the main image
            // result; null means still loading. The list is synchronized because each callback
            // writes its slot separately.
            val loadRes: MutableList<Boolean?> =
                Collections.synchronizedList(arrayListOf<Boolean?>(
                    null, // topEndPlaceholder
                    null, // bgUrl
                ))
            // The width is set after layout, so the button's measuredHeight is known.
            viewBinding.btnTopEnd.post { updateTopEndWidth(this) }
            val defBgUrl = when (type) {
                "c1" -> {
                    if (isLightBg) {
                        tabInfo?.defaultLargeDarkUrl
                    } else {
                        tabInfo?.defaultLargeLightUrl
                    }
                }

                else -> {
                    if (isLightBg) {
                        tabInfo?.defaultLargeDarkUrl
                    } else {
                        tabInfo?.defaultLargeLightUrl
                    }
                }
            }
            viewBinding.topEndPlaceholder.visibility = VISIBLE
            viewBinding.topEndPlaceholder.let {
                HomeUtils.loadImage(it, defBgUrl) { success ->
                    loadRes[0] = success
                    // Once the main image has succeeded, the placeholder stays hidden. Otherwise
                    // it is visible only if the default image loaded.
                    viewBinding.topEndPlaceholder.visibility = if (loadRes[1] == true) GONE else if (success) VISIBLE else GONE
                    trackLoadResult(tmpLoadId, loadRes, defBgUrl, bgUrl, activeTheme?.isLight)
                }
            }

            // The button is shown with its icon and text hidden until the main image result
            // settles them in updateTopEndContent.
            viewBinding.btnTopEnd.visibility = VISIBLE
            viewBinding.iconTopEnd.visibility = GONE
            viewBinding.tvTopEnd.visibility = GONE
            viewBinding.btnTopEnd.let {
                HomeUtils.loadImage(it, bgUrl) { success ->
                    loadRes[1] = success
                    // Success hides the placeholder. Failure hides the button itself, leaving only
                    // the placeholder if that image loaded.
                    if (success) {
                        viewBinding.topEndPlaceholder.isVisible = false
                    } else {
                        viewBinding.btnTopEnd.isVisible = false
                    }
                    updateTopEndContent(success, tabInfo, activeTheme)
                    trackLoadResult(tmpLoadId, loadRes, defBgUrl, bgUrl, activeTheme?.isLight)
                }
            }
            // Type and data are stored right away, before the images finish, so clicks work while
            // loading.
            entranceType = type
            activeEntrance = selectEntrance?.data
        } else {
            loadId = null
            viewBinding.btnTopEnd.visibility = GONE
            viewBinding.topEndPlaceholder.visibility = GONE
            viewBinding.iconTopEnd.visibility = GONE
            viewBinding.tvTopEnd.visibility = GONE
            entranceType = null
            activeEntrance = null
        }
        // Runs in both branches, so the indicator picks up the current theme.
        refreshIndicator(viewBinding.channelTab.selectedTabPosition)
    }

    /**
     * Synchronized so the checks and the report run for one callback at a time. The monitor event
     * is sent only when the id is current and both slots are non-null, that is, after whichever
     * load finishes second.
     */
    @Synchronized
    private fun trackLoadResult(
        loadUUID: UUID?,
        loadStates: MutableList<Boolean?>,
        defaultImgUrl: String?,
        imgUrl: String?,
        isLight: Int?
    ) {
        // 已有更新的加载，忽略本次结果
        if (loadUUID != loadId) {
            return
        }
        val bgDefSuccess = loadStates[0] ?: return
        val bgSuccess = loadStates[1] ?: return
        Common.getService(ITrackingMonitorService::class.java).trackEvent(
            "250020251205001",
            "",
            ITrackingService.ParamsBuilder()
                .put("networkType", NetworkUtils.getNetworkType(context))
                .put("static_icon", defaultImgUrl ?: "")
                .put("static_result", if (bgDefSuccess) "1" else "0")
                .put("gif_icon", imgUrl)
                .put("gif_result", if (bgSuccess) "1" else "0")
                .put("isLight", isLight?.toString() ?: "")
                .getParams()
        )
    }

    private fun updateTopEndWidth(self: HomeChannelTabView) {
        // Before measurement, the height falls back to the status bar height plus 44dp. The width
        // keeps a 128:88 ratio, e.g. a height of 132 gives 132*128/88 = 192.
        val h = if (self.viewBinding.btnTopEnd.measuredHeight <= 0) self.statusBarHeight + ScreenUtil.dp2px(44f) else self.viewBinding.btnTopEnd.measuredHeight
        self.viewBinding.btnTopEnd.layoutParams.let {
            it.width = h * 128 / 88
            self.viewBinding.btnTopEnd.layoutParams = it
        }
    }

    fun setChannelTabPreSelectCheck(check: (it: TabLayout.Tab?) -> Boolean) {
        viewBinding.channelTab.setPreSelectCheck(check)
    }

    fun setChannelTabViewHeight(height: Int) {
        viewBinding.channelTab.post {
            val layoutParams = viewBinding.channelTab.layoutParams
            layoutParams.height = height
        }
    }

    /**
     * Does nothing when the index is already selected or lies outside 0 until the tab count.
     */
    fun setSelectTab(index: Int) {
        val tabCount = viewBinding.channelTab.tabCount
        if (viewBinding.channelTab.selectedTabPosition == index) {
            return
        }
        if (tabCount > 0 && index in 0..<tabCount) {
            viewBinding.channelTab.getTabAt(index)?.select()
        }
    }

    fun setTabTheme(theme: ThemeConfig.Item?) {
        val tabCount = viewBinding.channelTab.tabCount
        for (i in 0..<tabCount) {
            val getTabView = getTabView(i)
            getTabView?.setTheme(theme)
        }
    }

    /**
     * Returns null when the index has no tab or the tab has no custom view.
     */
    fun getTabView(pos: Int): ChannelTabItemView2? {
        return viewBinding.channelTab.getTabAt(pos)?.customView as ChannelTabItemView2?
    }

    /**
     * Clears and rebuilds every tab from homeTabs and appends titles to the caller's builders:
     * tabNames gets "@"-separated titles and selectedTabName gets the title at currentSelectIndex.
     * The builders are not cleared, so if tabNames already has text, an "@" goes before the first
     * new title.
     */
    fun populateTabs(channelDataCache: ChannelData, currentThemeInfo: ThemeConfig.Item?, currentSelectIndex: Int, tabNames: StringBuilder, selectedTabName: StringBuilder) {
        viewBinding.channelTab.removeAllTabs()
        val size = channelDataCache.homeTabs?.size ?: 0
        for (i in 0..<size) {
            val tmpTabItem = createTabView(channelDataCache, currentThemeInfo, i, size)
            if (tmpTabItem != null) {
                val dataCache = channelDataCache.homeTabs?.getOrNull(i)
                if (dataCache != null) {
                    if (tabNames.isNotEmpty()) {
                        tabNames.append("@")
                    }
                    tabNames.append(dataCache.title)
                    if (i == currentSelectIndex) {
                        val title = dataCache.title ?: ""
                        selectedTabName.append(title)
                    }
                }
                val newTab = viewBinding.channelTab.newTab()
                // The item view's own selected state is set to match the selection flag passed to
                // addTab.
                if (i == currentSelectIndex) {
                    tmpTabItem.select()
                } else {
                    tmpTabItem.deselect()
                }
                if (dataCache != null) {
                    newTab.text = dataCache.title
                }
                newTab.customView = tmpTabItem
                viewBinding.channelTab.addTab(newTab, i, i == currentSelectIndex)
            }
        }
        // Posted so the tabs have been measured. A null width makes the indicator use the image's
        // width, or 28dp when that is 0.
        viewBinding.channelTab.post {
            updateIndicatorOffset(currentSelectIndex, null)
        }
    }

    /**
     * Order of precedence: the theme's own tabIndicatorIcon, then the common config's light or
     * dark indicator, then the per-tab value from the tab data's other map.
     */
    private fun getIndicatorIconUrl(isLight: Boolean, tabItemView: ChannelTabItemView2?): String? {
        var iconUrl = themeItem?.themeConf?.tabIndicatorIcon
        if (!TextUtils.isEmpty(iconUrl)) {
            return iconUrl
        }
        iconUrl = if (isLight) commonTheme?.mcIndicatorLight else commonTheme?.mcIndicator
        if (!TextUtils.isEmpty(iconUrl)) {
            return iconUrl
        }
        return if (isLight) {
            tabItemView?.dataCache?.getOtherMapStringValue("tabSelectBottomLightIcon")
        } else {
            tabItemView?.dataCache?.getOtherMapStringValue("tabSelectBottomIcon")
        }
    }

    private fun createTabView(
        channelDataCache: ChannelData?,
        currentThemeInfo: ThemeConfig.Item?,
        pos: Int,
        tabSize: Int
    ): ChannelTabItemView2? {
        val context = context ?: return null
        return ChannelTabItemView2(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The first tab gets 16dp on the left and the last tab 16dp on the right; other sides
            // get 8dp. A single tab gets 16dp on both sides.
            setPadding(
                if (pos == 0) ScreenUtil.dp2px(16f) else ScreenUtil.dp2px(8f),
                0,
                if (pos == tabSize - 1) ScreenUtil.dp2px(16f) else ScreenUtil.dp2px(8f),
                0
            )
            setTextSizes(16, 20)
            // A position past the end of the list binds null data.
            bindData(channelDataCache?.homeTabs?.getOrNull(pos))
            setTheme(currentThemeInfo)
        }
    }

    private fun updateTabIndicatorWidth(width: Int) {
        // Posted so measuredWidth is current. Layout params are reassigned only when the width
        // differs, and then the indicator scroller is synced to the strip's scroll.
        viewBinding.tabIndicatorLl.post {
            if (width != viewBinding.tabIndicatorLl.measuredWidth) {
                val layoutParams = viewBinding.tabIndicatorLl.layoutParams
                layoutParams.width = width
                viewBinding.tabIndicatorLl.layoutParams = layoutParams
            }
            viewBinding.tabIndicatorHsv.scrollTo(viewBinding.channelTab.scrollX, 0)
        }
    }

    private fun updateIndicatorOffset(position: Int, indicatorWidth: Int?) {
        val count = viewBinding.channelTab.tabCount
        var indicatorLeft = 0

        // 1. 获取tab数据
        var tabTotalWidth = 0
        // A tab measuring 0 keeps its cached width, and the total uses the cache, so a tab counts
        // as 0 only if it has never been measured.
        for (i in 0..<count) {
            val tab = getTabView(i)
            val width = tab?.measuredWidth ?: 0
            if (width > 0) {
                tabWidths[i] = width
            }
            tabTotalWidth += tabWidths[i] ?: 0
        }
        updateTabIndicatorWidth(tabTotalWidth)
        // Uses the given width, otherwise the image's laid-out width, and 28dp when that is 0 or
        // less.
        var iw = indicatorWidth ?: viewBinding.ivIndicator.width
        if (iw <= 0) {
            iw = ScreenUtil.dp2px(28f)
        }
        // 2. 计算current tab
        val current = getTabView(position)
        val currentWidth = tabWidths[position] ?: 0
        val currentPaddingLeft = current?.paddingLeft ?: 0
        val currentPaddingRight = current?.paddingRight ?: 0
        // Uses the same centring rule as the sliding path in bindViewPager.
        val offset = if (TextUtils.isEmpty(current?.getBubbleIcon())) {
            (currentWidth - iw - currentPaddingLeft - currentPaddingRight) / 2
        } else {
            (((currentWidth - currentPaddingLeft - currentPaddingRight) / 2) - iw) / 2
        }
        val currentOffset = offset + currentPaddingLeft

        // 3. 计算indicator left
        for (i in 0..<position) {
            indicatorLeft += tabWidths[i] ?: 0
        }
        indicatorLeft += currentOffset
        viewBinding.tabIndicatorLl.setPadding(indicatorLeft, 0, 0, 0)
    }

    /**
     * Called only from the main image callback. Success shows the text and loads the icon; failure
     * hides both.
     */
    private fun updateTopEndContent(
        success: Boolean,
        tabInfo: ChannelData.AITabInfoModule?,
        theme: ThemeConfig.Item?
    ) {
        if (success) {
            // 设置text
            val text = tabInfo?.name ?: ""
            // The text view is made visible even when the name is empty, but its color is set only
            // for a non-empty name.
            viewBinding.tvTopEnd.text = text
            
            // 设置color
            if (text.isNotEmpty()) {
                // isLight 0 picks colorLight; any other value, including null, picks colorDark.
                val iconUrl = if (theme?.isLight == 0) {
                    tabInfo?.colorLight
                } else {
                    tabInfo?.colorDark
                }
                
                // A null or unparsable color string makes parseColor throw. The code then falls
                // back to the theme default: white for isLight 0, otherwise rgb_303741.
                val color = try {
                    android.graphics.Color.parseColor(iconUrl)
                } catch (e: Exception) {
                    null
                }
                
                if (color != null) {
                    // 有自定义颜色，使用自定义颜色
                    viewBinding.tvTopEnd.setTextColor(color)
                } else {
                    // 没有自定义颜色，使用theme相关逻辑
                    val defaultColor = if (theme?.isLight == 0) {
                        R.color.white
                    } else {
                        R.color.rgb_303741
                    }
                    viewBinding.tvTopEnd.setTextColor(androidx.core.content.ContextCompat.getColor(context, defaultColor))
                }
            }
            
            // 设置文字可见
            viewBinding.tvTopEnd.visibility = VISIBLE
            
            // 设置icon
            val iconTopEnd = viewBinding.iconTopEnd
            val iconUrl = if (theme?.isLight == 0) {
                tabInfo?.iconLightUrl
            } else {
                tabInfo?.iconDarkUrl
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                iconTopEnd.let {
                    // The icon's visibility follows the result of its own load.
                    HomeUtils.loadImage(it, iconUrl) { success ->
                        iconTopEnd.isVisible = success
                    }
                }
            } else {
                // 当iconUrl为空时，iconTopEnd不显示
                iconTopEnd.visibility = GONE
            }
        } else {

            // 当success为false时，iconTopEnd和tvTopEnd都不显示
            viewBinding.iconTopEnd.visibility = GONE
            viewBinding.tvTopEnd.visibility = GONE
        }
    }
}
