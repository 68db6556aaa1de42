/*
 * Shows a paged banner inside a list row. On bind, each ad card of the bound item gets a view,
 * either reused from the view cache or built through a piece service looked up by the item's
 * router. Once every card has reported back, the views go to a BannerPagerAdapter on the pager,
 * and a row of indicator dots tracks the pager's real position. Ratio and visibility callbacks
 * from the base holder are passed to the piece of the previously tracked page as hidden and to the
 * current page with the new value, and auto-play is started or stopped to match.
 */
package com.cylavik.home.adapter.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.cylavik.home.IPieceView
import com.cylavik.home.R
import com.cylavik.home.adapter.BannerPagerAdapter
import com.cylavik.home.databinding.ViewBannerContainerHolderBinding
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.IBaseData
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.helper.ViewCacheHelper
import com.youth.banner.WeakHandler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class BannerContainerHolder<T : IBaseData?>(
    vb: ViewBannerContainerHolderBinding,
    private val viewCacheHelper: ViewCacheHelper?,
    private val getThemeFun: () -> ThemeConfig.Item?
) : BasePieceHolder<T, ViewBannerContainerHolderBinding>(vb) {

    /**
     * One dot per real card, in card order; rebuilt by buildIndicators and restyled by
     * updateIndicatorSelection.
     */
    private val indicatorViews = mutableListOf<View>()
    /**
     * Index of the widened dot. It is kept across rebinds, so buildIndicators lays out a new row
     * with this same dot selected.
     */
    private var selectedIndicator = 0

    private var pagerAdapter: BannerPagerAdapter? = null

    /**
     * Keyed by card index. Each bind looks up one service, so every entry holds that same
     * instance.
     */
    private val pieceViews: MutableMap<Int, IPieceView> = HashMap()

    /**
     * Becomes true in onViewLoaded and nothing here sets it back, so canCheckVisibility stays
     * false until the first bind has loaded its views.
     */
    private val detached = AtomicBoolean(false)

    /**
     * No shown code changes it, so auto-play is always requested where it is checked.
     */
    private var autoTurn = true

    /**
     * Used only to debounce the re-report of the visible ratio after page changes.
     */
    private var handler = WeakHandler()

    /**
     * Dots appear only when the adapter has more than one page. INVISIBLE keeps their space in the
     * layout. For example, with 3 cards and selectedIndicator 0, the widths are 10, 3 and 3 dp,
     * each 3 dp high with 2 dp on both sides.
     */
    private fun buildIndicators() {
        val showIndicator = (pagerAdapter?.count
            ?: 0) > 1
        binding.bannerIndicator.visibility = if (showIndicator) View.VISIBLE else View.INVISIBLE
        if (!showIndicator) return
        indicatorViews.clear()
        binding.bannerIndicator.removeAllViews()
        val realCount = pagerAdapter?.getRealCount() ?: 0
        val selectedWidth = ScreenUtil.dip2px(10f)
        val padding = ScreenUtil.dip2px(2f)
        val normalWidth = ScreenUtil.dip2px(3f)
        val size = ScreenUtil.dip2px(3f)
        for (i in 0 until realCount) {
            val view = View(binding.root.context)
            view.setBackgroundResource(R.drawable.bg_banner_item_indicator)
            // The enabled flag marks the selected dot; updateIndicatorSelection flips it on page
            // changes.
            view.isEnabled = i == selectedIndicator
            indicatorViews.add(view)
            binding.bannerIndicator.addView(view, LinearLayout.LayoutParams(
                if (i == selectedIndicator) selectedWidth else normalWidth,
                size
            ).apply {
                rightMargin = padding
                leftMargin = padding
            })
        }
    }

    init {
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Posted so the refresh runs after the pager has handled the selection.
                binding.bannerPager.post { notifyLithoViews() }
                // Removing pending callbacks first means a burst of page changes within 100 ms
                // leads to a single onVisiblePercentageChange with the last ratio.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    lastRatio?.also {
                        onVisiblePercentageChange(it, true)
                    }
                }, 100)
                updateIndicatorSelection()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Real card index that last received a ratio or visibility callback. It stays null until the
     * first one, after which the previous page can be told it went to zero.
     */
    private var lastIndex: Int? = null

    /**
     * Turns the pager's current item into a card index and returns early when there is no adapter.
     * It shrinks and disables the old dot before widening the new one. Indexes outside the dot
     * list leave everything unchanged.
     */
    private fun updateIndicatorSelection() {
        val position = pagerAdapter?.getRealPosition(binding.bannerPager.currentItem) ?: return
        if (!EmptyUtil.isEmpty(indicatorViews) && position >= 0 && position < indicatorViews.size) {
            val selectedWidth = ScreenUtil.dip2px(10f)
            val normalWidth = ScreenUtil.dip2px(3f)
            indicatorViews.getOrNull(selectedIndicator)?.let {
                it.isEnabled = false
                val lp = it.layoutParams
                lp.width = normalWidth
                it.layoutParams = lp
            }
            indicatorViews.getOrNull(position)?.apply {
                isEnabled = true
                val lp = layoutParams
                lp.width = selectedWidth
                this.layoutParams = lp
            }
            selectedIndicator = position
        }
    }

    override fun onParentScroll() {
        super.onParentScroll()
    }

    override fun onViewLoaded() {
        super.onViewLoaded()
        detached.set(true)
    }

    override fun canCheckVisibility(): Boolean {
        return detached.get()
    }

    /**
     * The data parameter is the card, while d is the bound item. For FeedInfoData, the item's own
     * params are copied first, so the fixed keys written below override any item param with the
     * same name.
     */
    private fun buildBannerParams(data: Map<String, Any?>?, position: Int): Map<String, Any?> {
        val params: MutableMap<String, Any?> = HashMap()
        val d = this.data
        val url: String? = when (d) {
            is PageIndexData.Item -> {
                d.router
            }

            is FeedInfoData.Item -> {
                d.params.forEach {
                    params[it.key] = it.value
                }
                d.getRouter()
            }

            else -> {
                ""
            }
        }
        params["banner"] = true
        params["router"] = url
        params["data"] = data
        // position is the row's adapter position, and pagePosition is the card index within the
        // banner.
        params["position"] = this.bindingAdapterPosition
        params["pagePosition"] = position
        params["theme"] = getThemeFun.invoke()
        return params
    }

    /**
     * For FeedInfoData the "adList" value is cast without element checks. Any other item type
     * yields null.
     */
    private fun getAdCards(data: T?): List<Map<String, Any?>>? {
        return when (data) {
            is PageIndexData.Item -> {
                (data.dataEntry as? PageIndexData.OrderData)?.cards
            }

            is FeedInfoData.Item -> {
                (data.get("adList") as? MutableList<Map<String, Any>>)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Calls onLoaded with null when there are no cards. Otherwise it calls it once, when the
     * counter reaches the card count. With an empty card list that count is 0, so onLoaded is
     * never called.
     */
    private fun initViews(
        data: T?,
        position: Int,
        url: String,
        onLoaded: (List<View>?) -> Unit
    ) {
        val adCards: List<Map<String, Any?>>? = getAdCards(data)
        if (adCards == null) {
            onLoaded.invoke(null)
            return
        }
        clearLithoViews()
        pieceViews.clear()
        // Atomic because createItemView reports through a callback rather than by return value.
        val index = AtomicInteger(0)
        val list = ArrayList<View>()
        val count = adCards.size
        val service = Common.getService(
            OpenAPIService::class.java
        ).findService(url) as? IPieceView
        // Each card is cached under the row's UUID, the row position and the key "b:i", so a
        // rebind of the same row can reuse its views.
        adCards.forEachIndexed { i, card ->
            val cached = viewCacheHelper?.lookup(
                card,
                url,
                data?.getUUID(),
                position,
                "b:$i"
            )
            var view = cached?.second
            // A View can have only one parent, so a cached view is detached from its old container
            // before it is reused.
            view?.parent?.also {
                (it as? ViewGroup)?.removeView(view)
            }
            // A cached view is dropped when the piece view does not accept it
            val discard = cached?.first == true &&
                    service?.shouldHandleClick(view, buildBannerParams(card, i)) != true
            if (discard) {
                view = null
            }
            if (service != null) {
                pieceViews[i] = service
            }
            if (view == null) {
                val pieceData = buildBannerParams(card, i)
                // The new view is cached under the same key used for the lookup. A null view is
                // not added to the list but still counts, so the list can be shorter than the
                // cards.
                this.createItemView(service, pieceData) { o, view ->
                    viewCacheHelper?.cacheView(
                        card,
                        url,
                        data?.getUUID(),
                        position,
                        view,
                        "b:$i"
                    )
                    // The tag records the card index on the view itself, since views are appended
                    // in callback order.
                    view?.setTag(R.id.row_index_key, i)
                    view?.also {
                        list.add(it)
                    }
                    collectLithoViews(view)
                    if (index.incrementAndGet() == count) {
                        onLoaded.invoke(list)
                    }
                }
            } else {
                view.parent?.also {
                    (it as? ViewGroup)?.removeView(view)
                }
                list.add(view)
                collectLithoViews(view)
                if (index.incrementAndGet() == count) {
                    onLoaded.invoke(list)
                }
            }
        }
    }

    /**
     * Size settings are reset on every bind so values from a recycled row's earlier item don't
     * carry over.
     */
    override fun bind(data: T?, position: Int) {
        super.bind(data, position)

        binding.containerLayout.setWidthPadding(0)
        binding.containerLayout.setRatio(-1.0f)
        binding.containerCard.setRadius(ScreenUtil.dip2px(4f).toFloat())

        var url: String? = null
        when (data) {
            is PageIndexData.Item -> {
                url = data.router
            }

            is FeedInfoData.Item -> {
                url = data.getRouter()
                when (data.itemType) {
                    // Type 199 keeps the ratio of -1 set above, as do PageIndexData items.
                    199 -> {

                    }

                    101,
                    102,
                    103,
                        -> {
                        // Defaults are 5 dp spacers and ratio 1.0. A router carrying
                        // feedItemMargin=8 gives 8 dp spacers on both sides. Values that fail to
                        // parse are ignored and the defaults stay.
                        var feedItemMargin = ScreenUtil.dip2px(5f)
                        var imgRatio = 1.0f
                        try {
                            extractRouterParam(url, "feedItemMargin")?.also {
                                feedItemMargin = ScreenUtil.dip2px(it.toInt().toFloat())
                            }
                        } catch (_: Throwable) {
                        }
                        binding.vLeft.layoutParams =
                            LinearLayout.LayoutParams(feedItemMargin, 0)
                        binding.vRight.layoutParams =
                            LinearLayout.LayoutParams(feedItemMargin, 0)

                        try {
                            extractRouterParam(url, "imgRatio")?.also {
                                imgRatio = it.toFloat()
                            }
                        } catch (_: Throwable) {
                        }
                        binding.containerLayout.setRatio(imgRatio)
                    }

                    else -> {
                        binding.containerLayout.setRatio(1.0f)
                    }
                }
            }
        }

        // A null or empty router hides the whole banner and builds nothing, so the null check
        // below only narrows the type.
        if (TextUtils.isEmpty(url)) {
            binding.containerLayout.visibility = View.GONE
            return
        }

        binding.containerLayout.visibility = View.VISIBLE

        if (url == null) return
        initViews(data, position, url) { list ->
            if (list == null) return@initViews
            binding.bannerPager.also { pager ->
                BannerPagerAdapter(list).also { adapter ->
                    pagerAdapter = adapter
                    try {
                        // Preset the current item via reflection before the adapter is attached
                        val iCurItem = list.size * 1000
                        if (iCurItem < adapter.count - 1) {
                            val mp = ViewPager::class.java.getDeclaredField("mCurItem")
                            mp.isAccessible = true
                            mp.setInt(binding.bannerPager, iCurItem)
                        }
                    } catch (_: Exception) {
                    }
                    pager.adapter = adapter
                    pager.setAutoPlay(autoTurn)
                    pager.startAutoPlay()
                    pager.postDelayed({
                        notifyLithoViews()
                    }, 300)
                }
            }
            // Dots are built after the adapter is set because their count comes from it.
            // onViewLoaded then allows visibility checks.
            buildIndicators()
            onViewLoaded()
        }
    }

    override fun computeVisibleRatio(onComputed: (Float?) -> Unit) {
        super.computeVisibleRatio(onComputed)
    }

    /**
     * Reads the ratio from the entry for card 0, which is the shared service. The result is null
     * when no service was found.
     */
    override fun computeRatio(): Float? {
        return pieceViews[0]?.getVisibleRatio()
    }

    override fun notifyLithoViews() {
        super.notifyLithoViews()
    }

    /**
     * The page tracked last is reported at 0 before the current page gets p, so a page swiped away
     * does not keep its old progress. A ratio of exactly 0 stops auto-play, and any other value
     * restarts it.
     */
    override fun onRatioChanged(p: Float) {
        lastIndex?.also {
            pieceViews[it]?.onScrollProgress(
                pagerAdapter?.getRealItem(it),
                bindingAdapterPosition,
                buildBannerParams(getAdCards(data)?.getOrNull(lastIndex ?: -1), it),
                0.0f
            )
        }
        pagerAdapter?.also { adapter ->
            val index = adapter.getRealPosition(binding.bannerPager.currentItem)
            pieceViews[index]?.onScrollProgress(
                adapter.getRealItem(index),
                bindingAdapterPosition,
                buildBannerParams(getAdCards(data)?.getOrNull(index), index),
                p
            )
            lastIndex = index
        }
        if (p == 0.0f) {
            binding.bannerPager.stopAutoPlay()
        } else if (autoTurn) {
            binding.bannerPager.startAutoPlay()
        }
    }

    /**
     * Same pattern as onRatioChanged: the previous page is reported as not visible, then the
     * current page gets isVisible, and auto-play follows the new visibility.
     */
    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        lastIndex?.also {
            pieceViews[it]?.onVisibilityChanged(
                pagerAdapter?.getRealItem(it),
                bindingAdapterPosition,
                buildBannerParams(getAdCards(data)?.getOrNull(lastIndex ?: -1), it),
                false,
                visibleDuration
            )
        }
        pagerAdapter?.also { adapter ->
            val index = adapter.getRealPosition(binding.bannerPager.currentItem)
            pieceViews[index]?.onVisibilityChanged(
                adapter.getRealItem(index),
                bindingAdapterPosition,
                buildBannerParams(getAdCards(data)?.getOrNull(index), index),
                isVisible,
                visibleDuration
            )
            lastIndex = index
        }
        if (!isVisible) {
            binding.bannerPager.stopAutoPlay()
        } else if (autoTurn) {
            binding.bannerPager.startAutoPlay()
        }
    }

    /**
     * Reattaching restarts auto-play and refreshes the views after 300 ms.
     */
    override fun attach() {
        super.attach()
        if (autoTurn) {
            binding.bannerPager.startAutoPlay()
        }
        binding.bannerPager.postDelayed({
            notifyLithoViews()
        }, 300)
    }

    /**
     * Auto-play stops whenever the row is detached.
     */
    override fun detach() {
        super.detach()
        binding.bannerPager.stopAutoPlay()
    }
}
