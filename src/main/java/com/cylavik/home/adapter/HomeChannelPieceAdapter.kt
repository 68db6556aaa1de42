/*
 * Adapts the home page's floor list (PageIndexData.Item) for a RecyclerView on top of
 * BasePieceAdapter. setData first adds two synthetic rows: a split before the last tabbed feed
 * channel, and an empty placeholder at the end when no other floor would show. getItemViewType and
 * onCreateViewHolder send every tabbed feed channel to one lazily created FeedContainerHolder. Its
 * view type changes with each setData. While the host is hidden, that holder's bind is held back
 * and replayed by dispatchVisibility, which also passes visibility on to the holder.
 */
package com.cylavik.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.torsavex.awesome.bra.Bra
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil
import com.google.gson.Gson
import com.cylavik.home.adapter.holder.BasePieceHolder
import com.cylavik.home.adapter.holder.FeedContainerHolder
import com.cylavik.home.adapter.holder.FeedEmptyPlaceHolder
import com.cylavik.home.adapter.holder.FeedSplitHolder
import com.cylavik.home.databinding.ViewFeedContainerHolderBinding
import com.cylavik.home.databinding.ViewFeedEmptyPlaceHolderBinding
import com.cylavik.home.databinding.ViewFeedSplitHolderBinding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.entry.ToFuData
import com.cylavik.home.entry.UserOrderData
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class HomeChannelPieceAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    themeFun: () -> ThemeConfig.Item?,
    private val onFeedPageSelectChange: (Int) -> Unit,
    private val getHostVisible: () -> Boolean,
    private val isBeSeenEnable: () -> Boolean,
    private val appendParams: () -> Map<String, Any>,
) : BasePieceAdapter<PageIndexData.Item>(themeFun, appendParams) {

    companion object {
        const val FLOOR_KEY_MIND = "home_mind_with_service_addr"
        const val FLOOR_KEY_ORDER = "home_page_order"
        const val FLOOR_KEY_MARKETING = "marketing_tofu_channel_new"

        const val FLOOR_KEY_GOLD = "business_channel_diff"

        /**
         * The feed row's actual view type is TYPE_FEED plus channelVersion, so after two setData
         * calls it is 90.
         */
        const val TYPE_FEED = 88
        const val TYPE_FEED_SPLIT = 99999
        const val TYPE_FEED_EMPTY_HOLDER = 999991
    }

    /**
     * Incremented by each setData so the feed row's view type changes and RecyclerView asks
     * onCreateViewHolder again. onCreateViewHolder returns the cached feedHolder.
     */
    private val channelVersion = AtomicInteger(0)

    /**
     * Set by dispatchVisibility and read by onBindViewHolder to decide whether the feed bind must
     * wait.
     */
    private val visibleFlag = AtomicBoolean(false)

    /**
     * Holds only the most recent deferred feed bind. It is run and cleared once visibility turns
     * true.
     */
    private var pendingBind: Runnable? = null

    /**
     * The placeholder is appended only if the scan finishes without a plain return. Mind and gold
     * floors, marketing floors without navTabs, order floors that have no cards or are still
     * closed, and floors whose data fails to parse all continue the scan. Any other floor stops
     * it. So [mind, unknown] gets no placeholder.
     */
    private fun appendEmptyHolderIfNeeded(list: List<PageIndexData.Item>?) {
        if (list.isNullOrEmpty()) return
        list.forEach {
            when (it.floorKey) {
                FLOOR_KEY_MARKETING -> {
                    kotlin.runCatching {
                        // Round-trips the untyped data through JSON to get a typed object. A parse
                        // failure is swallowed by runCatching and the scan moves on.
                        val marketData =
                            Gson().fromJson(Gson().toJson(it.data), ToFuData::class.java)
                        marketData.navTabs?.takeIf { i -> i.isNotEmpty() } ?: return@forEach
                        return
                    }
                }
                FLOOR_KEY_ORDER -> {
                    kotlin.runCatching {
                        val orderData =
                            Gson().fromJson(Gson().toJson(it.data), UserOrderData::class.java)
                        orderData.cards?.takeIf { i -> i.isNotEmpty() } ?: return@forEach
                        // A default of 0L means no close time is stored, so a floor with cards
                        // stops the scan.
                        val closeTime = Bra.getInstance().getLong("homeOrderCloseTime", 0L)
                        // When TimeUtil.isExpired reports false for the stored time and
                        // closeDuration, the order floor is treated as hidden.
                        if (closeTime > 0L && !TimeUtil.isExpired(
                                closeTime,
                                orderData.closeDuration
                            )
                        ) {
                            return@forEach
                        }
                        return
                    }
                }
                FLOOR_KEY_MIND, FLOOR_KEY_GOLD -> {
                }
                else -> return
            }
        }
        (list as MutableList).add(PageIndexData.Item("feed_empty_holder", "", null, hashMapOf()))
    }

    /**
     * No tabbed feed channel, or a null list, gives index -1 and no insert. For [A, feed, B] the
     * split lands at index 1, moving the feed to index 2. The list must be mutable at runtime.
     */
    private fun insertFeedSplit(list: List<PageIndexData.Item>?) {
        // the split goes before the last feed channel that has tabs
        val index = list?.indexOfLast {
            val data = it.dataEntry
            data is FeedChannelData && !data.tabs.isNullOrEmpty()
        } ?: -1
        if (index >= 0 && list != null) {
            (list as MutableList).add(
                index,
                PageIndexData.Item("feed_split", "", null, hashMapOf())
            )
        }
    }

    /**
     * Safe casts skip empty references and holders of other types. Every holder bound to an item
     * with this floorKey is reset.
     */
    private fun refreshHolders(floorKey: String?) {
        floorKey ?: return
        getHolderCache().forEach {
            val holder = it.get() as? BasePieceHolder<*, *>
            val item = holder?.data as? PageIndexData.Item
            if (item?.floorKey == floorKey) {
                holder?.reset()
            }
        }
    }

    val feedRecyclerView: RecyclerView?
        get() = feedHolder?.getCurrentRecyclerView()

    val feedAdapterPosition: Int?
        get() = feedHolder?.bindingAdapterPosition

    /**
     * Created once in onCreateViewHolder and reused for every feed view type. Until then, the
     * properties above and setMounting return null or do nothing.
     */
    private var feedHolder: FeedContainerHolder<PageIndexData.Item>? = null

    /**
     * Returns null when the item has no dataEntry, and true only for OrderData.
     */
    override fun isBanner(t: PageIndexData.Item): Boolean? {
        val dataEntry = t.dataEntry ?: return null
        return dataEntry is PageIndexData.OrderData
    }

    fun setMounting(isMounting: Boolean) {
        feedHolder?.setMounting(isMounting)
    }

    /**
     * The replacement is looked up by floorKey in the list passed in. If it is missing, the
     * existing floor is removed. With duplicate keys, only the last matching index is removed or
     * notified. For data [a, b, c] and a list without b, index 1 is removed.
     */
    fun updateFloor(floorKey: String?, list: List<PageIndexData.Item>?) {
        list ?: return
        val updateItem = list.find { it.floorKey == floorKey }
        var updateIndex = -1
        var remove = false
        getDataList()?.forEachIndexed { index, item ->
            if (floorKey == item.floorKey) {
                refreshHolders(item.floorKey)
                if (updateItem != null) {
                    item.updateInfo(updateItem)
                } else {
                    remove = true
                }
                updateIndex = index
            }
        }
        if (updateIndex >= 0) {
            if (remove) {
                removeItem(updateIndex)
                notifyItemRemoved(updateIndex)
            } else {
                notifyItemChanged(updateIndex)
            }
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The synthetic floorKeys are checked before dataEntry. A feed channel without tabs gets type
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        val data = currentItem?.dataEntry
        return when {
            "feed_split" == currentItem?.floorKey -> TYPE_FEED_SPLIT
            "feed_empty_holder" == currentItem?.floorKey -> TYPE_FEED_EMPTY_HOLDER
            data is FeedChannelData -> {
                if (data.tabs.isNullOrEmpty()) {
                    0
                } else {
                    TYPE_FEED + channelVersion.get()
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun releaseHolders() {
        super.releaseHolders()
        feedHolder?.notifyLithoViews()
    }

    /**
     * The deferred runnable keeps the position from this call and reads the item again when it
     * runs.
     */
    override fun onBindViewHolder(
        holder: BasePieceHolder<PageIndexData.Item, *>,
        position: Int,
    ) {
        // while hidden, the feed holder's bind is deferred until it becomes visible
        if (holder == feedHolder && !visibleFlag.get()) {
            pendingBind = Runnable { feedHolder?.bind(getItem(position), position) }
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePieceHolder<PageIndexData.Item, *> {
        if (viewType == TYPE_FEED_SPLIT) {
            return FeedSplitHolder(ViewFeedSplitHolderBinding.inflate(getInflater(parent), parent, false))
        }
        if (viewType == TYPE_FEED_EMPTY_HOLDER) {
            return FeedEmptyPlaceHolder(
                ViewFeedEmptyPlaceHolderBinding.inflate(
                    getInflater(
                        parent
                    ), parent, false
                )
            )
        }
        // Only the current version matches, so an older feed type falls through to the base
        // adapter.
        if (viewType == TYPE_FEED + channelVersion.get()) {
            if (null == feedHolder) {
                feedHolder = FeedContainerHolder(
                    ViewFeedContainerHolderBinding.inflate(getInflater(parent), parent, false),
                    fragmentManager, lifecycle,
                    onFeedPageSelectChange, isBeSeenEnable
                )
                // Gives the new holder the host's visibility at creation, since no
                // dispatchVisibility may follow.
                feedHolder?.onParentVisibilityChanged(getHostVisible.invoke())
            }
            return feedHolder!!
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * When isBeSeenEnable returns false, neither the base cleanup nor the feed scroll notice runs.
     */
    override fun onDestroyHolders() {
        if (!isBeSeenEnable.invoke()) {
            return
        }
        super.onDestroyHolders()
        feedHolder?.onParentScroll()
    }

    override fun dispatchVisibility(visibility: Boolean) {
        // Set before super so that binds triggered during dispatch see the new state. The pending
        // feed bind then runs before the holder is told it is visible.
        visibleFlag.set(visibility)
        super.dispatchVisibility(visibility)
        if (visibility) {
            pendingBind?.run()
            pendingBind = null
        }
        feedHolder?.onParentVisibilityChanged(visibility)
    }

    /**
     * The order matters. Because the split is inserted before the placeholder check, a split row's
     * floorKey stops that scan, so a list with a tabbed feed never gets a placeholder.
     */
    override fun setData(list: MutableList<PageIndexData.Item>?) {
        feedHolder?.setPendingRebind(true)
        channelVersion.incrementAndGet()
        insertFeedSplit(list)
        appendEmptyHolderIfNeeded(list)
        super.setData(list)
    }
}
