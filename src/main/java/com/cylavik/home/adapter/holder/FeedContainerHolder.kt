/*
 * Hosts a tabbed feed inside a home list piece: a ViewPager2 of pages from HomeFeedPageAdapter,
 * with a TabLayout whose tabs come from the bound FeedChannelData. Each effective bind builds a
 * new adapter, gives it the tab list and rebuilds the TabLayoutMediator and tab views. It then
 * sets pageReady from a Runnable posted to the pager, and page selections are forwarded only after
 * that. Tab taps are tracked, and the joined tab titles are reported unless throttled, parked
 * until the piece can be seen. Tab choice and visibility decide whether a 100 ms tick counter runs
 * toward 5000 ms, where CityService.saveCityChoice is called.
 */
package com.cylavik.home.adapter.holder

import android.graphics.Color
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.awesome.utils.date.DateUtil
import com.torsavex.awesome.utils.log.LogHelper
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager
import com.torsavex.cylavik.bls.api.CityService
import com.torsavex.cylavik.bls.common.GlobalCache
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylavik.home.IFeedPage
import com.cylavik.home.R
import com.cylavik.home.adapter.HomeFeedPageAdapter
import com.cylavik.home.databinding.ViewFeedContainerHolderBinding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.view.tab.BaseTabItemView
import com.cylavik.home.view.tab.FeedTabItemView2
import com.youth.banner.WeakHandler
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * onPageSelect receives pager positions only once the page is ready; isBeSeenEnable decides
 * whether the tab-name report runs now or is parked.
 */
class FeedContainerHolder<T>(
    vb: ViewFeedContainerHolderBinding,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val onPageSelect: (Int) -> Unit,
    private val isBeSeenEnable: () -> Boolean
) : BasePieceHolder<T, ViewFeedContainerHolderBinding>(vb) {
    private val logTag = "FeedContainerHolder"
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Null until the first selection, so the first tap on any tab counts as a change in the
     * pre-select check.
     */
    private var selectedPosition: Int? = null
    private val handler = WeakHandler()
    private var pageAdapter: HomeFeedPageAdapter? = null
    private var pendingRunnable: Runnable? = null
    /**
     * With throttled, this limits tab-name reports: once a refresh lands within 3000 ms of the
     * last report, throttled stays true and no later refresh reports.
     */
    private var lastShowTime = 0L
    private var throttled = false
    /**
     * Set false at each bind and true from a Runnable posted to the pager, so selections fired
     * while a new adapter and mediator settle are not forwarded to onPageSelect.
     */
    private val pageReady = AtomicBoolean(false)
    private val pendingRebind = AtomicBoolean(false)
    /**
     * False while refreshTabs rebuilds the mediator, so tab selections it triggers are not tracked
     * as taps.
     */
    private val tabsAttached = AtomicBoolean(false)
    private var tabSwitched = false
    private var hostVisible = false
    private var mounting = AtomicBoolean(false)
    /**
     * Grows by 100 per tick; only stopTimer resets it, so cancelTimer keeps the count toward 5000.
     */
    private var elapsedMillis = 0
    private var timerTask = Runnable {
        onTimerTick()
    }
    /**
     * Tab views per position, soft-referenced so they may be cleared under memory pressure and
     * rebuilt from the bound data on demand.
     */
    private val tabViewCache = HashMap<Int, SoftReference<BaseTabItemView<*, *>>>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Repeated callbacks for the same position are ignored, and the position is recorded
            // even before the pager is ready.
            if (selectedPosition != position) {
                selectedPosition = position
                if (pageReady.get()) {
                    onPageSelect(position)
                }
            }
        }
    }

    init {
        val feedPager = binding.feedPager
        pageAdapter = HomeFeedPageAdapter(fragmentManager, lifecycle) { visibleState.get() }
        feedPager.adapter = pageAdapter
        // Unregistering first keeps a single registration of the callback.
        feedPager.unregisterOnPageChangeCallback(pageChangeCallback)
        feedPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.feedTab.setPreSelectCheck {
            // A null tab passes the check with true; every other path returns false after handling
            // the move itself.
            if (it == null) {
                return@setPreSelectCheck true
            }
            val position = it.position
            // Only a change of position is tracked and moved; the tracked title is the tab entry
            // at that index, skipped if the index is out of range.
            if (selectedPosition == null || position != selectedPosition) {
                if (tabsAttached.get()) {
                    ((data as? PageIndexData.Item)?.dataEntry as? FeedChannelData)?.tabs?.getOrNull(position)?.let { item ->
                        TrackingHelper.track(
                            ITrackingService.ParamsBuilder()
                                .setPageInfo(
                                    PageType.INDEX_HOME_H5.getName(),
                                    "app_index",
                                    FeedContainerHolder::class.java.name
                                )
                                .setMti(
                                    MtiTrackCarExchangeConfig.buildPageMti(
                                        "app_index",
                                        "waterfall",
                                        "tab",
                                        ""
                                    )
                                )
                                .put("tab", item.title)
                                .getParams()
                        )
                    }
                }
                binding.feedPager.setCurrentItem(it.position, true)
            }
            false
        }
        binding.feedTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                LogHelper.withTag(logTag)?.info("pushDialog onTabSelected isChangeTab:${tab?.position}")
                // Any tab past the first sets tabSwitched and rechecks the counter; returning to
                // the first tab cancels it.
                if (tab!!.position > 0) {
                    tabSwitched = true
                    checkPushDialog()
                } else {
                    tabSwitched = false
                    cancelTimer()
                }
                // The cached or newly built view for the position gets the selected state.
                createTabView(tab.position)?.select()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    createTabView(tab.position)?.deselect()
                }
            }
        })
    }

    /**
     * Returns the cached view while its soft reference still holds, otherwise builds
     * FeedTabItemView2 from the tab entry at pos; null when the data isn't a FeedChannelData or
     * pos is out of range.
     */
    private fun createTabView(pos: Int): BaseTabItemView<*, *>? {
        val oldItem = tabViewCache[pos]?.get()
        if (oldItem != null) {
            return oldItem
        }
        val tab = ((data as? PageIndexData.Item)?.dataEntry as? FeedChannelData)?.tabs?.getOrNull(pos)
        if (tab != null) {
            val item = FeedTabItemView2(binding.root.context)
            item.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            item.bindData(tab)
            tabViewCache[pos] = SoftReference(item)
            return item
        }
        return null
    }

    private fun refreshTabs() {
        tabsAttached.set(false)
        // The old mediator is detached and the cache cleared so tab views are rebuilt from the
        // current data rather than the previous bind.
        if (tabMediator?.isAttached == true) {
            tabMediator?.detach()
        }
        tabViewCache.clear()
        // Auto-refresh is off and smooth scroll on; each tab gets its custom view from
        // createTabView.
        tabMediator = TabLayoutMediator(binding.feedTab, binding.feedPager, false, true) { tab, position ->
            setTabCustomView(tab, position)
        }
        tabMediator?.attach()
        // Titles are joined with @, e.g. tabs A, B, C give A@B@C.
        var names = StringBuilder()
        (((data as? PageIndexData.Item)?.dataEntry as? FeedChannelData)?.tabs?.forEach { item ->
            if (names.isNotEmpty()) {
                names.append("@")
            }
            names.append(item.title)
        })
        // Example: a report at t, a refresh at t+2000 sets throttled, and a refresh at t+10000 is
        // still skipped because throttled is never cleared here.
        var runnable: Runnable? = null
        val now = System.currentTimeMillis()
        // 3 秒内重复刷新后不再上报 tab 曝光
        if (now - lastShowTime <= 3000 || throttled) {
            throttled = true
        } else {
            lastShowTime = now
            runnable = Runnable {
                trackTabNames(names)
            }
        }
        // When the piece can't be seen yet, the report is parked and onParentScroll runs it
        // later. A throttled refresh parks null and drops any earlier pending report.
        if (isBeSeenEnable()) {
            runnable?.run()
        } else {
            pendingRunnable = runnable
        }
        // Set only after the mediator is attached, so taps are tracked again from here on.
        tabsAttached.set(true)
    }

    private fun setTabCustomView(
        tab: TabLayout.Tab,
        position: Int
    ) {
        createTabView(position)?.let { tab.customView = it }
    }

    /**
     * Sends the joined tab titles as one stats event with the same page info and mti as the tap
     * tracking.
     */
    private fun trackTabNames(names: StringBuilder) {
        TrackingHelper.reportStats(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    FeedContainerHolder::class.java.name
                )
                .setMti(
                    MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index",
                        "waterfall",
                        "tab",
                        ""
                    )
                )
                .put("tab", names.toString())
                .getParams()
        )
    }

    private fun markPageReady() {
        pageReady.set(true)
    }

    private fun scheduleTimer() {
        handler.b(timerTask, 100)
    }

    /**
     * Runs on every bind call, even when the bind is skipped, and sets the default tab background.
     */
    private fun applyTabStyle() {
        // 设置背景
        binding.feedTab.setBackgroundResource(R.drawable.bg_home_feed_tab)

        // 设置指示器颜色
        binding.feedTab.setSelectedTabIndicatorColor(Color.parseColor("#00B33C"))

        // 设置指示器（layer-list）
        val indicator = ContextCompat.getDrawable(
            binding.feedTab.context,
            R.drawable.layer_home_channel_indicator2
        )
        indicator?.setBounds(
            0,
            0,
            indicator.intrinsicWidth,
            indicator.intrinsicHeight
        )
        binding.feedTab.setSelectedTabIndicator(indicator)

        // 设置指示器高度
        binding.feedTab.setSelectedTabIndicatorHeight(
            ScreenUtil.dp2px(2f)
        )

        // 设置内边距
        binding.feedTab.setPadding(
            ScreenUtil.dp2px(7f),
            0,
            ScreenUtil.dp2px(7f),
            ScreenUtil.dp2px(4f)
        )
    }

    /**
     * Also resets elapsedMillis to 0, so the next count starts over.
     */
    private fun stopTimer() {
        handler.c(timerTask)
        elapsedMillis = 0
    }

    private fun checkPushDialog() {
        // The stored value is compared with today's formatted date; a match returns early without
        // touching timerTask.
        val todayTag = DateUtil.formatCurrentTime("yyyy-MM-dd")
        val dataTag = SharePreferenceManager.getInstance(Common.getInstance().context)
            .getStringWithDefault("sp_home_show_push_dialog", "")
        if (todayTag == dataTag) {
            LogHelper.withTag(logTag)?.info("pushDialog today has showed!")
            return
        }

        // 条件检查：执行定时器逻辑
        if (tabSwitched && hostVisible && visibleState.get()) {
            handler.c(timerTask) // 防重复
            scheduleTimer()
        } else {
            cancelTimer()
        }
    }

    private fun cancelTimer() {
        handler.c(timerTask)
    }

    /**
     * Each tick adds 100, so 5000 is reached on the 50th tick; the last argument is true only when
     * GlobalCache.getVersionStatus() returns "1".
     */
    private fun onTimerTick() {
        elapsedMillis += 100
        LogHelper.withTag(logTag)?.info("pushDialog timeRunnable计时:" + elapsedMillis)

        // 达到 5 秒时停止计时
        if (elapsedMillis >= 5000) {
            stopTimer()
            Common.getService(CityService::class.java)
                .saveCityChoice(
                    "appNotify",
                    PageType.INDEX_HOME_NATIVE.getName(),
                    "1" == GlobalCache.getVersionStatus()
                )
        } else {
            // 继续循环
            scheduleTimer()
        }
    }

    /**
     * Refreshes the current page's fragment if it implements IFeedPage, then runs a parked
     * tab-name report once the piece can be seen and clears it so it runs once.
     */
    override fun onParentScroll() {
        val pos = binding.feedPager.currentItem
        (pageAdapter?.getFragment(pos) as? IFeedPage)?.refreshPage()
        if (isBeSeenEnable()) {
            pendingRunnable?.run()
            pendingRunnable = null
        }
        super.onParentScroll()
    }

    /**
     * The percentage is only logged; every change reruns the counter check.
     */
    override fun onVisiblePercentageChange(p: Float, visibleNotify: Boolean) {
        LogHelper.withTag(logTag)?.info("pushDialog onVisiblePercentageChange222:$visibleNotify，${" float: " + p}")
        checkPushDialog()
    }

    override fun canCheckVisibility(): Boolean {
        return true
    }

    /**
     * Null before an adapter exists; otherwise whatever the adapter returns for the current page.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        return pageAdapter?.getRecyclerView(binding.feedPager.currentItem)
    }

    /**
     * Read by each HomeFeedPageAdapter through its lambda and by checkPushDialog; updated only in
     * onParentVisibilityChanged.
     */
    private val visibleState = AtomicBoolean(false)
    fun setMounting(isMounting: Boolean) {
        // An unchanged state is a no-op, so the background is only swapped on a real change.
        if (mounting.get() == isMounting) {
            return
        }
        mounting.set(isMounting)
        if (isMounting) {
            binding.feedTab.setBackgroundResource(R.drawable.bg_home_feed_tab_mounting)
        } else {
            binding.feedTab.setBackgroundResource(R.drawable.bg_home_feed_tab)
        }
    }

    fun setPendingRebind(b: Boolean) {
        pendingRebind.set(b)
    }

    /**
     * Reattaches a mediator that detach left detached, linking tabs and pager again.
     */
    override fun attach() {
        super.attach()
        EventBusService.getInstance().registerIfAbsent(this)
        if (tabMediator?.isAttached == false) {
            tabMediator?.attach()
        }
    }

    override fun bind(data: T?, pos: Int) {
        applyTabStyle()
        // Skipped when the same data is rebound at the same position, unless
        // setPendingRebind(true) was called.
        if (this.data == data && bindPosition != null && bindPosition == pos && !pendingRebind.get()) {
            return
        }
        super.bind(data, pos)
        val item = (data as? PageIndexData.Item)
        // Data without a FeedChannelData stops here, after super.bind, leaving pendingRebind and
        // bindPosition unchanged.
        val channel = (item?.dataEntry as? FeedChannelData) ?: return
        pendingRebind.set(false)
        bindPosition = pos
        pageReady.set(false)
        // Keeps up to 8 pages on each side of the current one alive offscreen.
        binding.feedPager.offscreenPageLimit = 8
        // A fresh adapter per bind replaces the old one and receives the new tab list.
        pageAdapter = HomeFeedPageAdapter(fragmentManager, lifecycle) { visibleState.get() }
        binding.feedPager.adapter = pageAdapter
        pageAdapter?.setData(channel.tabs?.toMutableList())
        refreshTabs()
        // Posted so pageReady turns true only after work already queued on the pager's thread has
        // run.
        binding.feedPager.post {
            markPageReady()
        }
    }

    /**
     * Mirrors attach: leaves the event bus and detaches the mediator if it is attached.
     */
    override fun detach() {
        super.detach()
        EventBusService.getInstance().unregister(this)
        if (tabMediator?.isAttached == true) {
            tabMediator?.detach()
        }
    }

    /**
     * hostVisible is updated before checkPushDialog and visibleState after it; the current page
     * fragment is then notified through onPageVisible if it implements IFeedPage.
     */
    override fun onParentVisibilityChanged(visible: Boolean) {
        LogHelper.withTag(logTag)?.info("pushDialog onHostVisible:$visible")
        hostVisible = visible
        checkPushDialog()
        visibleState.set(visible)
        val pos = binding.feedPager.currentItem
        (pageAdapter?.getFragment(pos) as? IFeedPage)?.onPageVisible()
    }
}
