/*
 * Turns each ToFu item into a full-size page showing a header description, an optional countdown
 * and a horizontal strip of SKU cards ending in a "more" entry, and logs the visible cards to
 * tracking when that strip stops scrolling. C fixes the page's layout params, hands the binding to
 * bindItem, then flushes the pending data-binding updates. The inner RecyclerView keeps its layout
 * manager, decoration, scroll listener and child adapter across binds, since they are built only
 * while it has no adapter. trackVisibleItems relies on that setup and returns early without a
 * LinearLayoutManager.
 */
package com.cylavik.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torsavex.awesome.common.adapter.MultiTypeAdapter
import com.torsavex.awesome.common.adapter.SingleTypeAdapter
import com.torsavex.awesome.common.adapter.ViewHolder
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeTofuPageBinding
import com.cylavik.home.entry.ToFuData

/**
 * Reports countdown expiry through countDownListener, which may be null, in which case expiry is
 * ignored.
 */
class ToFuPageAdapter(context: Context?, private val countDownListener: OnCountDownListener?) :
    SingleTypeAdapter<ToFuData.ToFuItem>(context, R.layout.view_home_tofu_page) {
    private val context: Context? = context

    /**
     * Writes desc, showCountDown, day and the strip's contents into the binding, with each section
     * falling back to hidden or null when its part of the item is missing.
     */
    private fun bindItem(binding: ViewHomeTofuPageBinding?, item: ToFuData.ToFuItem?, position: Int) {
        if (item == null) {
            binding?.desc = null
        } else if (item.headArea == null) {
            binding?.desc = null
        } else {
            binding?.desc = item.headArea?.tabDesc
        }

        if (item == null) {
            binding?.showCountDown = false
        } else if (item.countdownArea == null) {
            binding?.showCountDown = false
        } else {
            // The remaining time is the end timestamp minus the current clock; for example, an end
            // 90,000 ms ahead gives leftTime 90000, while a null timestamp leaves it at 0.
            val endTimestamp = item.countdownArea?.endTimestamp
            val randomMillis = item.randomMillis
            var leftTime: Long = 0
            if (endTimestamp != null) {
                leftTime = endTimestamp - System.currentTimeMillis()
            }
            // Listeners are reattached on every bind, so they report the item and position of the
            // latest bind.
            binding?.viewDown?.setOnCountdownEndListener { view ->
                if (binding?.showCountDown == true) {
                    countDownListener?.onCountdownEnd(item, position)
                }
            }
            // Copies the view's day field into the binding so the layout can show the day count
            // next to the running time.
            binding?.viewDown?.setOnCountdownIntervalListener(
                1L
            ) { countdownView, _ ->
                binding.day = (countdownView as CountdownView).day
            }
            // A zero or negative remaining time, or a missing end timestamp, hides the countdown
            // without starting it, and the end callback only fires while the countdown is shown.
            if (leftTime > 0) {
                binding?.viewDown?.start(leftTime)
                binding?.showCountDown = true
            } else {
                binding?.showCountDown = false
            }
        }

        val recyclerView = binding?.recyclerView
        var adapter = recyclerView?.adapter
        // Setup runs only while the strip has no adapter, so a recycled page reuses its existing
        // configuration instead of stacking more listeners.
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.recyclerView?.layoutManager = layoutManager
            (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator).let {
                it?.supportsChangeAnimations = false
            }
            binding?.recyclerView?.isNestedScrollingEnabled = false
            // Checks the decoration count so the spacing is added at most once per RecyclerView.
            if (binding?.recyclerView?.itemDecorationCount == 0) {
                binding.recyclerView?.addItemDecoration(
                    RecyclerViewDecoration(
                        ScreenUtil.a(14f), 0, ScreenUtil.a(6f), 0
                    )
                )
            }
            recyclerView?.setItemViewCacheSize(5)
            // Tracking fires only when scrolling settles to idle, not on every scrolled pixel.
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleItems(binding?.recyclerView, item)
                    }
                }
            })
            // Registers two view types, one for cars and one for the "more" link, each built with
            // the item's tab name.
            adapter = MultiTypeAdapter<ToFuData.SkuData.SkuItem>(context).also {
                it.addItemViewType(ToFuCarViewType(context, item?.getTabName()))
                it.addItemViewType(ToFuMoreViewType(context, item?.getTabName()))
            }
            binding?.recyclerView?.adapter = adapter
        }
        // The adapter exists at this point even when there are no SKUs, and the strip is simply
        // hidden.
        if (item?.skuArea == null || EmptyUtil.isEmpty(item.skuArea?.skuList)) {
            recyclerView?.visibility = View.GONE
        } else {
            (adapter as MultiTypeAdapter<ToFuData.SkuData.SkuItem>).let { multiTypeAdapter ->
                // A trailing entry carrying only the "more" link
                item.bottomButtonArea?.moreLink?.let { moreLink ->
                    val moreItem = ToFuData.SkuData.SkuItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        moreLink
                    )
                    // Appends to the item's own list only when it does not already end with a
                    // "more" entry, so rebinding the same item keeps a single trailing entry.
                    if (TextUtils.isEmpty(item.skuArea?.skuList?.lastOrNull()?.moreLink)) {
                        item.skuArea?.skuList?.add(moreItem)
                    }
                }
                // Replaces the whole list and scrolls back to the start, so a rebound page never
                // keeps the scroll offset of a different item.
                item.skuArea?.skuList?.let { skuList ->
                    multiTypeAdapter.setItems(skuList)
                    multiTypeAdapter.notifyDataSetChanged()
                    recyclerView?.scrollToPosition(0)
                }
            }
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * The page is forced to MATCH_PARENT in both directions before binding, and
     * executePendingBindings applies the variables at once instead of on the next frame.
     */
    override fun C(holder: ViewHolder?, item: ToFuData.ToFuItem?, position: Int) {
        holder?.setItem(item)
        val binding = holder?.getBinding<ViewHomeTofuPageBinding>()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding?.root?.layoutParams = params

        bindItem(binding, item, position)
        binding?.executePendingBindings()
    }

    /**
     * Sends one tracking event for each visible SKU index, tagged with the tab name and the card's
     * clueId.
     */
    fun trackVisibleItems(recyclerView: RecyclerView?, item: ToFuData.ToFuItem?) {
        val layoutManager =
            recyclerView?.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            return
        }
        // Both positions are read before the item checks; when the list is empty they are equal,
        // so the loop below does no work.
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (item == null) {
            return
        }
        if (item.skuArea == null) {
            return
        }
        if (item.skuArea?.skuList == null) {
            return
        }
        val skuListSize = item.skuArea?.skuList?.size ?: 0
        if (skuListSize == 0) {
            return
        }
        item.skuArea?.skuList?.let { skuList ->
            for (i in firstVisibleItemPosition until lastVisibleItemPosition) {
                firstVisibleItemPosition = i
                if (i !in (0 .. skuListSize - 1)) {
                    break
                }
                skuList[firstVisibleItemPosition]?.let { skuItem ->
                    val isMore = !TextUtils.isEmpty(skuItem.moreLink)

                    // The index is turned into a string and passed as the last part of the page
                    // mti.
                    var pagePosition = MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index",
                        "market",
                        "market",
                        firstVisibleItemPosition.toString()
                    )

                    // The car id comes from the SKU, so a "more" entry, whose only data is the
                    // link, is sent with a null carid.
                    TrackingHelper.track(
                        ITrackingService.ParamsBuilder()
                            .setPageInfo(
                                PageType.INDEX_HOME_H5.getName(),
                                "app_index",
                                ToFuPageAdapter::class.java.name
                            )
                            .setMti(pagePosition)
                            .put("tab", item.getTabName())
                            .put("carid",
                                skuItem.clueId
                            )
                            .params
                    )
                }
            }
        }
    }

    /**
     * Implemented by the owner of the adapter to react when a page's countdown finishes while it
     * is shown.
     */
    interface OnCountDownListener {
        fun onCountdownEnd(itemModel: ToFuData.ToFuItem?, position: Int)
    }
}
