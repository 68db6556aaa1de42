/*
 * Shows a full-width horizontal strip of feed filter groups, lets the user pick one, and sends
 * tracking events. Data comes in through the constructor lambdas. bind pulls the list from
 * getFilterListFunc and hands it to a FilterAdapter that is created on first need. The adapter's
 * click callback updates the shared selectFilter, redraws the strip, calls optionsSelectChangeFunc
 * and reports the tap. FilterAdapter asks the holder through isSelectFunc whether each row matches
 * selectFilter, so the holder owns the selection and the adapter only renders it. Becoming visible
 * reports the joined group names, and tapping the zone layout passes the current selection to
 * toAssortmentZoneFunc.
 */
package com.cylavik.home.adapter.holder

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewFeedFilterHolderBinding
import com.cylavik.home.databinding.ViewItemFeedFilterHolderBinding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.FeedTabFilterData

/**
 * getSelectFilterFunc is read only once, at construction, to seed selectFilter. After that, only
 * taps in the strip change the selection, so a rebind does not re-read the caller's selection.
 */
class FeedFilterHolder<T>(
    vb: ViewFeedFilterHolderBinding,
    /**
     * 当前的 feed 流频道身份
     */
    private val feedChannel: FeedChannelData.Item?,
    /**
     * 获取当前频道接口返回的唯一埋点id
     */
    private val getRecommendIdFunc: () -> String?,
    /**
     * 用户选择改变回调
     */
    private val optionsSelectChangeFunc: (FeedTabFilterData.Item?) -> Unit,
    /**
     * 获取分组筛选分组队列
     */
    private val getFilterListFunc: () -> List<FeedTabFilterData.Item>?,
    /**
     * 获取当前的选中值
     */
    getSelectFilterFunc: () -> FeedTabFilterData.Item?,
    /**
     * 点击进入就是专区
     */
    private val toAssortmentZoneFunc: (Map<String, String>) -> Unit
) : FeedFullWidthHolder<T, ViewFeedFilterHolderBinding>(vb) {
    /**
     * The listener is set once but reads selectFilter when clicked, so it forwards whatever is
     * selected at that moment.
     */
    init {

        binding.layoutAssortmentZone.setOnClickListener {
            onAssortmentZoneClick(
                it
            )
        }
    }

    private fun onAssortmentZoneClick(view: View) {
        // Missing values become empty strings so the map holds no nulls; with nothing selected,
        // grouping_name and grouping_id are both empty.
        val params = mutableMapOf<String, String>(
            "click_type" to "watching_more",
            "grouping_name" to (selectFilter?.name ?: ""),
            "grouping_id" to (selectFilter?.filterId ?: ""),
            "tab" to (feedChannel?.title ?: ""),
            "recommend_id" to (getRecommendIdFunc() ?: "")
        )
        toAssortmentZoneFunc(params)
    }

    /**
     * 上报分组筛选
     */
    private fun trackFilterExposure(extra: Map<String, String>?, pos: Int?) {
        // A null pos goes into the mti as an empty string. extra is merged after the builder's
        // params, so for a key present in both, the value from extra wins.
        val params = ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", FeedFilterHolder::class.java.name)
            .setMti(
                MtiTrackCarExchangeConfig.buildPageMti(
                    "app_index", "waterfall_spread", "grouping_list",
                    pos?.toString() ?: ""
                )
            )
            .getParams()
        extra?.let {
            params.putAll(it)
        }
        TrackingHelper.track(params)
    }

    /**
     * 统计分组列表
     */
    private fun trackFilterSelected() {
        // Names come from the adapter's current items, so before the first bind with a non-empty
        // list the adapter is null and the reported names are an empty string.
        val names = joinFilterNames(filterAdapter?.getItems())
        val params = ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", FeedFilterHolder::class.java.name)
            .setMti(
                MtiTrackCarExchangeConfig.buildPageMti(
                    "app_index", "waterfall_spread", "grouping_list", ""
                )
            )
            .put("grouping_name", names)
            .put("tab", feedChannel?.title ?: "")
            .put("recommend_id", getRecommendIdFunc() ?: "")
            .getParams()
        // Unlike trackFilterExposure, this goes through reportStats and carries no position.
        TrackingHelper.reportStats(params)
    }


    /**
     * 筛选条件列表
     */
    private var filterAdapter: FilterAdapter? = null

    /**
     * 列表选中项
     */
    private var selectFilter = getSelectFilterFunc()

    /**
     * Creates the adapter at most once per holder and attaches it to rvFilter with a horizontal
     * layout manager; later binds reuse it and only replace its data.
     */
    private fun getOrCreateFilterAdapter(): FilterAdapter {
        if (filterAdapter != null) {
            return filterAdapter!!
        }
        filterAdapter = FilterAdapter(
            {item, pos ->
                val currentTime = System.currentTimeMillis()
                // Taps less than filterClickInterval (300 ms) apart are dropped: a tap at 1000 ms
                // after one at 800 ms is ignored. lastClickTime starts at 0, so the first tap
                // always passes.
                if (currentTime - lastClickTime < filterClickInterval) {
                    // 1、上次点击时间和当前点击时间相差小于点击间隔，意味着用户短时间内点击了多次
                    return@FilterAdapter
                }
                // The time is recorded before the same-item check, so a tap on the already
                // selected item still restarts the 300 ms window.
                lastClickTime = currentTime
                // The recommend id is read before the selection callback runs, so the report
                // carries the id that was current at the tap.
                val recommendId = getRecommendIdFunc()
                if (isSameFilterItem(selectFilter, item)) {
                    // 2、同一个 item 无意义的点击
                    return@FilterAdapter
                }
                // 3、触发选中之后的逻辑
                selectFilter = item
                // Every row is redrawn because both the previously selected row and the new one
                // must change style.
                filterAdapter?.notifyDataSetChanged()
                getOptionsSelectChange().invoke(selectFilter)

                // 4、上报埋点
                val extra = mutableMapOf(
                    "grouping_name" to (item?.name ?: ""),
                    "grouping_id" to (item?.filterId ?: ""),
                    "tab" to (feedChannel?.title ?: ""),
                    "recommend_id" to (recommendId ?: "")
                )

                // The report uses the tapped item's position and values, not those of the earlier
                // selection.
                trackFilterExposure(
                    extra,
                    pos
                )
            },
            { item ->
                isSameFilterItem(item, selectFilter)
            }
        )
        // 配置 RecyclerView
        binding.rvFilter.run {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }
        return filterAdapter!!
    }

    /**
     * 拼接分组筛选的名称
     */
    private fun joinFilterNames(list: List<FeedTabFilterData.Item>?): String {
        // Puts '@' between names, so A, B and C give A@B@C; a null or empty list gives an empty
        // string.
        val builder = StringBuilder()
        list?.forEach {
            val item = it.name
            if (builder.isNotEmpty()) {
                builder.append("@")
            }
            builder.append(item)
        }
        return builder.toString()
    }

    /**
     * 判断两个分组筛选是同一个项目
     */
    private fun isSameFilterItem(item1: FeedTabFilterData.Item?, item2: FeedTabFilterData.Item?): Boolean {
        if (item1 == null && item2 == null) {
            // 1、两者都为空时视为相等
            return true
        }
        // Two items match when both name and filterId are equal. If only one side is null, its
        // fields read as null, so it matches the other only when that item's name and filterId are
        // also null.
        return item1?.name ==  item2?.name && item1?.filterId == item2?.filterId
    }

    override fun canCheckVisibility(): Boolean {
        return true
    }

    /**
     * Time in milliseconds of the last tap that passed the interval check in the adapter's click
     * callback.
     */
    private var lastClickTime: Long = 0

    private val filterClickInterval = 300L

    fun getOptionsSelectChange(): (FeedTabFilterData.Item?) -> Unit  = optionsSelectChangeFunc

    override fun computeRatio() = 0.7f

    /**
     * Each time the holder becomes visible, the current group names are reported; hidden
     * transitions and visibleDuration are ignored.
     */
    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        if (isVisible) {
            trackFilterSelected()
        }
    }

    /**
     * A null or empty list hides the whole container and leaves the adapter uncreated.
     * getFilterListFunc is then called a second time for setData, so the adapter receives whatever
     * that call returns.
     */
    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        val list = getFilterListFunc()
        if (list.isNullOrEmpty()) {
            binding.containerLayout.visibility = View.GONE
        } else {
            binding.containerLayout.visibility = View.VISIBLE
            getOrCreateFilterAdapter().setData(getFilterListFunc())
        }
    }

    /**
     * 过滤器列表适配器
     */
    private class FilterAdapter(
        private val itemClick: (item: FeedTabFilterData.Item?, position: Int) -> Unit,
        private val isSelectFunc: (item: FeedTabFilterData.Item?) -> Boolean
    ) : RecyclerView.Adapter<FilterItemViewHolder>() {

        /**
         * Holds its own copy of the list given to setData, so later changes to the caller's list
         * are not seen until the next setData.
         */
        private val items = ArrayList<FeedTabFilterData.Item>()

        fun getItems(): List<FeedTabFilterData.Item> = items

        private fun onItemClick(item: FeedTabFilterData.Item?, pos: Int, view: View) {
            itemClick(item, pos)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
           val vb = ViewItemFeedFilterHolderBinding.inflate(LayoutInflater.from(parent.context))
            return FilterItemViewHolder(vb)
        }

        /**
         * getOrNull yields null for a position past the end, which shows an empty name. The
         * listener captures the bind-time position, and that position is passed to the click
         * callback and reported.
         */
        override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
            val item = items.getOrNull(position)
            holder.bind(item,isSelectFunc(item))
            holder.itemView.setOnClickListener {
                onItemClick(item, position, it)
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces all items and redraws every row; a null list leaves the adapter empty.
         */
        fun setData(list: List<FeedTabFilterData.Item>?) {
            items.clear()
            list?.let {
                items.addAll(it)
            }
            notifyDataSetChanged()
        }

    }

    /**
     * 滤镜条目
     */
    private class FilterItemViewHolder(
        itemVB: ViewItemFeedFilterHolderBinding
    ) : RecyclerView.ViewHolder(itemVB.root) {

        private val binding = itemVB

        /**
         * Selection switches background, text weight and text colour together; the icon then
         * depends on whether the item is the all option.
         */
        fun bind(data: FeedTabFilterData.Item?, isSelect: Boolean) {
            binding.tvName.text = data?.name ?: ""
            binding.frameContainer.setBackgroundResource(
                if (isSelect) R.drawable.bg_feed_filter_item_selected
                else R.drawable.bg_feed_filter_item_normal
            )
            // 设置选中状态字体
            binding.tvName.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    binding.tvName.context,
                    if (isSelect) R.color.rgb_009D30 else R.color.argb_ff303741
                )
            )
            if (data?.isAllOption() == true) {
                // 1、全部选项使用固定图标
                binding.ivIcon.setImageResource(
                    if (isSelect) {
                        R.drawable.ic_feed_filter_all_selected
                    } else {
                        R.drawable.ic_feed_filter_all_unselected
                    }
                )
            } else {
                // 2、如果有图标，则加载图片
                val icon = data?.icon
                // A null or empty icon URL shows the placeholder directly without starting a Glide
                // load.
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(binding.ivIcon)
                        .load(icon)
                        .placeholder(R.drawable.cylavik_zhanwei_liebiao)
                        .into(binding.ivIcon)
                } else {
                    binding.ivIcon.setImageResource(
                        R.drawable.cylavik_zhanwei_liebiao
                    )
                }
            }
        }

    }

}
