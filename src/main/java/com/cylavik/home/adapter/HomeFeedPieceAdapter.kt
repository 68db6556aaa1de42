/*
 * Adapts a piece-based feed list so that, while it holds data, one footer row follows the items,
 * and that footer reads its load state from the passed loadState lambda. The base class receives a
 * load-state lambda that returns null. Each item read through getItem is decorated on the way out
 * with the shared router map, the survey data and the current append params. setFeedInfo fills
 * that router map and setData clears it, so setFeedInfo must run after setData for its values to
 * survive.
 */
package com.cylavik.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylavik.home.adapter.holder.BasePieceHolder
import com.cylavik.home.adapter.holder.FeedFooterHolder
import com.cylavik.home.adapter.holder.FeedFullWidthHolder
import com.cylavik.home.databinding.ViewFeedFooterHolderBinding
import com.cylavik.home.entry.FeedInfoData

class HomeFeedPieceAdapter(
    loadState: () -> FeedFooterHolder.State,
    appendParams: () -> Map<String, Any?>
) :
    BasePieceAdapter<FeedInfoData.Item>({ null }, appendParams) {

    // Survey data from the last setFeedInfo call, attached to every item that getItem returns.
    private var carSurveyData: FeedInfoData.CarSurveyData? = null
    private val loadStateFunc = loadState
    private val appendParamsFunc = appendParams
    // One map shared by every item that getItem returns; setFeedInfo fills it and setData clears
    // it.
    private val routerParams = hashMapOf<String, Any>()

    companion object {
        const val TYPE_FOOTER = 99
        const val ITEM_TYPE_FEED_LIVE = 111
    }

    override fun setDataAppend(list: MutableList<FeedInfoData.Item>?) {
        // itemCount already counts the footer, so itemCount - 1 is the footer; with 10 items it is
        // position 10, redrawn so it reflects the new load state.
        super.setDataAppend(list)
        if (!isDataEmpty()) {
            notifyItemChanged(itemCount - 1)
        }
    }

    // one extra slot for the footer while data is present
    override fun getItemCount(): Int =
        if (isDataEmpty()) {
            super.getItemCount()
        } else {
            super.getItemCount() + 1
        }

    override fun getItemViewType(position: Int): Int {
        // With 5 items itemCount is 6, so position 5 is the footer; with no data there is no
        // footer and the base class decides every type.
        if (!isDataEmpty()) {
            if (position == itemCount - 1) return TYPE_FOOTER
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BasePieceHolder<FeedInfoData.Item, *>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasePieceHolder<FeedInfoData.Item, *> {
        if (viewType == TYPE_FOOTER) {
            val binding = ViewFeedFooterHolderBinding.inflate(getInflater(parent), parent, false)
            // The footer gets the lambda rather than a state value, so it can query the current
            // state whenever it is bound.
            return FeedFooterHolder(binding, loadStateFunc)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: BasePieceHolder<FeedInfoData.Item, *>) {
        super.onViewAttachedToWindow(holder)
        val lp = (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
        // Holders are recycled, so the flag is set to false as well as true; only
        // FeedFullWidthHolder spans every column of a staggered grid.
        lp?.isFullSpan = holder is FeedFullWidthHolder
    }

    override fun setData(list: MutableList<FeedInfoData.Item>?) {
        // Router values from the previous feed are dropped here; setFeedInfo has to be called
        // again after this.
        routerParams.clear()
        super.setData(list)
    }

    override fun getItem(pos: Int): FeedInfoData.Item? {
        // This runs on every read, so appendParamsFunc is called each time and items carry the
        // params current at read time.
        return super.getItem(pos)?.apply {
            setRouter(routerParams)
            carSurvey = carSurveyData
            appendParamsFunc().forEach {
                saveParams(it.key, it.value)
            }
        }
    }

    override fun isBanner(t: FeedInfoData.Item): Boolean = t.itemType == 103

    fun setFeedInfo(data: FeedInfoData?) {
        // The survey data becomes null when data is null, while routerParams is only added to, so
        // its keys persist until the next setData.
        carSurveyData = data?.carSurveyData
        data?.formatDynamicTemplate()?.apply {
            keys().forEach {
                routerParams[it] = get(it)
            }
        }
    }

}
