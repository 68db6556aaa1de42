/*
 * Builds a staggered-grid feed adapter that puts synthetic rows around the feed items: setData
 * places a filter row and an empty-state row before the items, and getItemCount with
 * getItemViewType adds a trailing footer row. Feed state is never stored here; each decision asks
 * the caller's lambdas (request running, data empty, filter list) at the moment it is made. The
 * latest filter and empty holders created are kept so that base lifecycle calls (refresh, release,
 * destroy, visibility) can be forwarded to them. getItem decorates every returned item with the
 * shared router map, the car survey and the appended params, which updateRouterParams supplies.
 */
package com.cylavik.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylavik.home.adapter.holder.AssortmentEmptyHolder
import com.cylavik.home.adapter.holder.BasePieceHolder
import com.cylavik.home.adapter.holder.FeedFilterHolder
import com.cylavik.home.adapter.holder.FeedFooterHolder
import com.cylavik.home.adapter.holder.FeedFullWidthHolder
import com.cylavik.home.databinding.ViewFeedAssortmentEmptyHolderBinding
import com.cylavik.home.databinding.ViewFeedFilterHolderBinding
import com.cylavik.home.databinding.ViewFeedFooterHolderBinding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.FeedTabFilterData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every constructor lambda is invoked when needed rather than cached, so results follow the
 * caller's current state; the base adapter receives a lambda returning null plus the same
 * appendParams.
 */
class HomeFeedAssortmentAdapter(
    private val feedChannel: FeedChannelData.Item?,
    private val isRequestRunningFunc: () -> Boolean,
    private val doRefreshFunc: (from: String) -> Unit,
    private val getRecommendIdFunc: () -> String?,
    private val loadState: () -> FeedFooterHolder.State,
    private val appendParams: () -> Map<String, Any?>,
    private val optionsSelectChangeFunc: (FeedTabFilterData.Item?) -> Unit,
    private val getFilterListFunc: () -> MutableList<FeedTabFilterData.Item>?,
    private val showHeaderHolder : () -> Boolean?,
    private val getSelectFilterFunc: () -> FeedTabFilterData.Item?,
    private val isFeedDataEmpty: () -> Boolean,
    private val toAssortmentZoneFunc: (Map<String, String>) -> Unit
) : BasePieceAdapter<FeedInfoData.Item>(
    { null },
    appendParams
) {

    // View types for the synthetic rows: filter and empty come from FeedFilterViewData.viewType,
    // footer from the last-position check.
    companion object {
        const val TYPE_FILTER: Int = 100
        const val TYPE_FEED_EMPTY: Int = 101
        const val TYPE_FEED_FOOTER: Int = 102
    }

    // Copied onto each item in getItem; replaced, or set to null, by updateRouterParams.
    private var carSurvey: FeedInfoData.CarSurveyData? = null

    private var filterHolder: BasePieceHolder<FeedInfoData.Item, *>? = null
    private var emptyHolder: BasePieceHolder<FeedInfoData.Item, *>? = null
    private var footerHolder: BasePieceHolder<FeedInfoData.Item, *>? = null

    // Handed to every item in getItem; setData clears it, so updateRouterParams must run after
    // setData or its entries are lost.
    private val router = mutableMapOf<String, Any>()

    // Written only in setData when the header is shown; otherwise both flags keep their previous
    // values.
    private val feedEmptyFlag = AtomicBoolean(false)
    private val hasFilters = AtomicBoolean(false)

    /**
     * 判断是否显示底部footer：请求未在进行且数据不为空
     */
    fun shouldShowEmptyHolder(): Boolean {
        // While a request runs this is false, so no footer row is counted; when idle with data it
        // is true and one row is added.
        return if (isRequestRunningFunc()) {
            false
        } else {
            !isFeedDataEmpty()
        }
    }

    override fun setDataAppend(list: MutableList<FeedInfoData.Item>?) {
        super.setDataAppend(list)
    }

    override fun refreshHolders() {
        super.refreshHolders()
        emptyHolder?.reset()
        footerHolder?.reset()
    }

    override fun getItemCount(): Int {
        // Example: 5 rows in the base list plus the footer give 6, and the footer sits at position
        // 5.
        var count = super.getItemCount()
        if (shouldShowEmptyHolder()) {
            count += 1
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        getItem(position).let { item ->
            if (item is FeedFilterViewData) {
                return item.viewType
            } else {
                // Only a non-synthetic row in the last slot becomes the footer, and only while
                // shouldShowEmptyHolder is true.
                if (shouldShowEmptyHolder() && position == itemCount - 1) {
                    return TYPE_FEED_FOOTER
                }
            }
        }
        return super.getItemViewType(position)
    }

    override fun releaseHolders() {
        super.releaseHolders()
        // Forwarded after the base release, and only to holders this adapter has created so far.
        filterHolder?.notifyLithoViews()
        emptyHolder?.notifyLithoViews()
        footerHolder?.notifyLithoViews()
    }

    override fun onBindViewHolder(holder: BasePieceHolder<FeedInfoData.Item, *>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePieceHolder<FeedInfoData.Item, *> {
        return when (viewType) {
            TYPE_FILTER -> {
                // Each TYPE_FILTER request inflates a new filter holder; the latest one is kept in
                // filterHolder for the calls below.
                ViewFeedFilterHolderBinding
                    .inflate(getInflater(parent), parent, false)
                    .let {
                        FeedFilterHolder<FeedInfoData.Item>(
                            it,
                            feedChannel,
                            getRecommendIdFunc,
                            optionsSelectChangeFunc,
                            getFilterListFunc,
                            getSelectFilterFunc,
                            toAssortmentZoneFunc
                        )
                    }.also {
                        filterHolder = it
                    }
            }

            // The empty holder gets the running check and the refresh callback so it can trigger
            // reloads itself.
            TYPE_FEED_EMPTY -> {
                ViewFeedAssortmentEmptyHolderBinding
                    .inflate(getInflater(parent), parent, false)
                    .let { AssortmentEmptyHolder<FeedInfoData.Item>(it, isRequestRunningFunc, doRefreshFunc) }
                    .also { emptyHolder = it }
            }

            TYPE_FEED_FOOTER -> {
                val binding = ViewFeedFooterHolderBinding.inflate(getInflater(parent), parent, false)
                // The footer holder is not stored; it reads its state through loadState.
                FeedFooterHolder(
                    binding,
                    loadState
                )
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onDestroyHolders() {
        super.onDestroyHolders()
        // Passed to each stored holder after the base destroy step.
        filterHolder?.onParentScroll()
        emptyHolder?.onParentScroll()
        footerHolder?.onParentScroll()
    }

    override fun dispatchVisibility(visible: Boolean) {
        super.dispatchVisibility(visible)
        // Passes the same visibility flag to every stored holder after the base dispatch.
        filterHolder?.onParentVisibilityChanged(visible)
        emptyHolder?.onParentVisibilityChanged(visible)
        footerHolder?.onParentVisibilityChanged(visible)
    }

    override fun onViewAttachedToWindow(holder: BasePieceHolder<FeedInfoData.Item, *>) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        // Assigned on every attach, so a reused layout loses full span unless its holder is a
        // FeedFullWidthHolder.
        lp?.isFullSpan = holder is FeedFullWidthHolder
    }

    override fun setData(list: MutableList<FeedInfoData.Item>?) {
        router.clear()
        val newList = mutableListOf<FeedInfoData.Item>()
        // A null result counts as false, so no synthetic rows are added.
        if (showHeaderHolder() == true) {
            hasFilters.set(!getFilterListFunc().isNullOrEmpty())
            feedEmptyFlag.set(isFeedDataEmpty())
            if (hasFilters.get()) {
                newList.add(
                    FeedFilterViewData(
                        TYPE_FILTER
                    )
                )
            }
            // Example: header shown, filters present and no data while idle gives [filter, empty]
            // followed by the list items; while a request runs only the filter row is added.
            if (!isRequestRunningFunc() && feedEmptyFlag.get()) {
                newList.add(
                    FeedFilterViewData(
                        TYPE_FEED_EMPTY
                    )
                )
            }
        }
        if (!list.isNullOrEmpty()) {
            newList.addAll(list)
        }
        super.setData(newList)
    }

    override fun getItem(pos: Int): FeedInfoData.Item? {
        // Runs on every call, so appendParams is invoked again and the item is changed each time a
        // position is read.
        return super.getItem(pos)?.also { item ->
            item.setRouter(router)
            item.carSurvey = carSurvey
            for (entry in appendParams.invoke().entries) {
                item.saveParams(entry.key, entry.value)
            }
        }
    }

    override fun isBanner(t: FeedInfoData.Item): Boolean {
        // Only items whose itemType is 103 are reported to the base adapter as banners.
        return t.itemType == 103
    }

    fun hasFilterList(): Boolean {
        return hasFilters.get()
    }

    fun updateRouterParams(data: FeedInfoData?) {
        // Null data clears carSurvey but keeps the router entries; keys that already exist are
        // overwritten.
        carSurvey = data?.carSurveyData
        data?.formatDynamicTemplate()?.also { json ->
            json.keys().forEach { key ->
                router[key] = json[key]
            }
        }
    }
}
