/*
 * Places an energy brand bar and an empty-result row ahead of the feed items whenever setData
 * runs, and adds a footer position after them, based on the state the supplied lambdas report. The
 * brand and empty rows are real list entries of EnergyViewData. The footer is only an extra count
 * in getItemCount and has no list entry. Each energy holder is cached when created, so the
 * refresh, release, destroy and visibility callbacks reach it after the base adapter handles its
 * own. setData clears the router map, so bindFeedData must run after setData for its values to
 * reach items through getItem.
 */
package com.cylavik.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylavik.home.adapter.holder.BasePieceHolder
import com.cylavik.home.adapter.holder.EnergyBrandHolder
import com.cylavik.home.adapter.holder.EnergyEmptyHolder
import com.cylavik.home.adapter.holder.EnergyFooterHolder
import com.cylavik.home.adapter.holder.FeedFullWidthHolder
import com.cylavik.home.databinding.ViewFeedEnergyBrandHolderBinding
import com.cylavik.home.databinding.ViewFeedEnergyEmptyHolderBinding
import com.cylavik.home.databinding.ViewFeedEnergyFooterHolderBinding
import com.cylavik.home.entry.EnergyOptionsData
import com.cylavik.home.entry.FeedInfoData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 带有能源栏位的信息流
 *
 * 在每次setData时，会添加上能源栏位数据
 */
class HomeFeedEnergyAdapter(
    private val appendParams: () -> Map<String, Any?>,
    private val optionsSelectChangeFunc: (EnergyOptionsData.Item?, EnergyOptionsData.Item?) -> Unit,
    private val getBrandListFunc: () -> List<EnergyOptionsData.Item>?,
    private val getSelectBrandFunc: () -> Pair<EnergyOptionsData.Item?, EnergyOptionsData.Item?>,
    private val haveSelectBrand: () -> Boolean,
    private val isEnergyDataEmpty: () -> Boolean,
    private val getRecommendFunc: () -> List<FeedInfoData.Item>?,
    private val toEnergyZoneFunc: () -> Unit
) : BasePieceAdapter<FeedInfoData.Item>(
    { null },
    appendParams
) {

    /**
     * 是否显示Footer
     * 仅当为空结果且没有推荐车源时不显示
     */
    private fun shouldShowFooter(): Boolean {
        // The footer is hidden only when energy data is empty and there are no recommendations;
        // empty energy data with three recommendations still shows it.
        return !isEnergyDataEmpty() || !getRecommendFunc().isNullOrEmpty()
    }

    // getItemViewType checks these types before it falls back to the base adapter's type.
    companion object {
        const val TYPE_ENERGY_BRAND = 100
        const val TYPE_ENERGY_EMPTY = 101
        const val TYPE_ENERGY_FOOTER = 102
    }

    /**
     * 用于创建 [TYPE_ENERGY_BRAND] 对应Holder时缓存一份
     */
    private var brandHolder: BasePieceHolder<FeedInfoData.Item, *>? = null

    /**
     * 用于创建 [TYPE_ENERGY_EMPTY] 对应Holder时缓存一份
     */
    private var emptyHolder: BasePieceHolder<FeedInfoData.Item, *>? = null

    /**
     * 用于创建 [TYPE_ENERGY_FOOTER] 对应Holder时缓存一份
     */
    private var footerHolder: BasePieceHolder<FeedInfoData.Item, *>? = null

    /**
     * 车源调查问卷数据源
     */
    private var carSurveyData: FeedInfoData.CarSurveyData? = null

    /**
     * 动态配置参数缓存
     *
     * 在获取item时设置到每个item中
     */
    private val router = HashMap<String, Any>()

    // 展示控制属性
    private val showEmpty = AtomicBoolean(false)
    // Both flags are written only by updateEnergyVisibility and read only in setData.
    private val showBrand = AtomicBoolean(false)

    /**
     * 更新能源Holder的展示
     */
    private fun updateEnergyVisibility() {
        // A null or empty brand list hides the brand bar.
        val showBrandAble = !getBrandListFunc().isNullOrEmpty()
        showBrand.set(showBrandAble)
        // 已选择品牌情况下，空结果时展示空数据
        showEmpty.set(haveSelectBrand() && isEnergyDataEmpty())
    }

    /**
     * 响应外部接口数据
     * 缓存车源调查问卷与动态配置参数
     */
    fun bindFeedData(data: FeedInfoData?) {
        // A null response clears the survey data, but the router is left as it is; keys are only
        // added or overwritten here until setData clears them.
        carSurveyData = data?.carSurveyData
        data?.formatDynamicTemplate()?.let { param ->
            param.keys().forEach { key ->
                router[key] = param.get(key)
            }
        }
    }

    /**
     * 响应分页数据
     */
    override fun setDataAppend(list: MutableList<FeedInfoData.Item>?) {
        // Appended pages get no energy rows, because only setData inserts them.
        super.setDataAppend(list)
    }

    override fun refreshHolders() {
        super.refreshHolders()
        // Each holder is null until its view type has been created once.
        brandHolder?.reset()
        emptyHolder?.reset()
        footerHolder?.reset()
    }

    override fun getItemCount(): Int {
        val showEnergyFooter = shouldShowFooter()
        val superCount = super.getItemCount()
        // The footer takes the position after the last base item; with 10 base items the count is
        // 11 and the footer sits at position 10.
        val count = if (showEnergyFooter) {
            superCount + 1
        } else {
            superCount
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Energy rows carry their own type and are checked before the footer test.
            item is EnergyViewData -> item.energyViewType
            // The footer check uses the full count, so it matches only the extra position added in
            // getItemCount.
            shouldShowFooter() && position == itemCount - 1 -> TYPE_ENERGY_FOOTER
            else -> super.getItemViewType(position)
        }
    }

    override fun releaseHolders() {
        super.releaseHolders()
        brandHolder?.notifyLithoViews()
        emptyHolder?.notifyLithoViews()
        footerHolder?.notifyLithoViews()
    }

    override fun onBindViewHolder(holder: BasePieceHolder<FeedInfoData.Item, *>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasePieceHolder<FeedInfoData.Item, *> {
        return when (viewType) {
            // Only the most recently created holder of each energy type is kept for callback
            // forwarding.
            TYPE_ENERGY_BRAND -> EnergyBrandHolder<FeedInfoData.Item>(
                ViewFeedEnergyBrandHolderBinding.inflate(getInflater(parent), parent, false),
                optionsSelectChangeFunc,
                getBrandListFunc,
                getSelectBrandFunc
            ).also { brandHolder = it }
            TYPE_ENERGY_EMPTY -> EnergyEmptyHolder<FeedInfoData.Item>(
                ViewFeedEnergyEmptyHolderBinding.inflate(getInflater(parent), parent, false),
                { getRecommendFunc().isNullOrEmpty() }, toEnergyZoneFunc, getSelectBrandFunc
            ).also { emptyHolder = it }
            TYPE_ENERGY_FOOTER -> EnergyFooterHolder<FeedInfoData.Item>(
                ViewFeedEnergyFooterHolderBinding.inflate(getInflater(parent), parent, false),
                toEnergyZoneFunc,
                getSelectBrandFunc
            ).also { footerHolder = it }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDestroyHolders() {
        super.onDestroyHolders()
        // The cached energy holders get onParentScroll after the base adapter's destroy step.
        brandHolder?.onParentScroll()
        emptyHolder?.onParentScroll()
        footerHolder?.onParentScroll()
    }

    override fun dispatchVisibility(visible: Boolean) {
        super.dispatchVisibility(visible)
        brandHolder?.onParentVisibilityChanged(visible)
        emptyHolder?.onParentVisibilityChanged(visible)
        footerHolder?.onParentVisibilityChanged(visible)
    }

    override fun onViewAttachedToWindow(holder: BasePieceHolder<FeedInfoData.Item, *>) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Items that are not full-width are set back to false, so a recycled view does not keep
        // full span from an earlier bind.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = holder is FeedFullWidthHolder
        }
    }

    override fun setData(list: MutableList<FeedInfoData.Item>?) {
        // This wipes values stored by an earlier bindFeedData.
        router.clear()
        val allList = mutableListOf<FeedInfoData.Item>()
        // With no items, an empty list goes to the base adapter, but getItemCount can still add
        // the footer.
        if (list.isNullOrEmpty()) {
            // 无任何数据时，不展示能源分类栏位
        } else {
            // 根据可用品牌列表进行前置栏位的展示筛选
            updateEnergyVisibility()
            // Example: brand bar and empty row both shown with 5 items gives 7 entries, brand at
            // 0, empty at 1, items at 2 to 6, and the footer at 7 if shown.
            if (showBrand.get()) {
                allList.add(EnergyViewData(TYPE_ENERGY_BRAND))
            }
            if (showEmpty.get()) {
                allList.add(EnergyViewData(TYPE_ENERGY_EMPTY))
            }
            allList.addAll(list)
        }
        super.setData(allList)
    }

    /**
     * 返回item，并附带路由、车源调查问卷与额外参数
     */
    override fun getItem(pos: Int): FeedInfoData.Item? {
        // Every call, including the one in getItemViewType, writes the router, the survey data and
        // a new appendParams result onto the returned item.
        return super.getItem(pos)?.also { item ->
            item.setRouter(router)
            item.carSurvey = carSurveyData
            appendParams().forEach { (key, value) ->
                item.saveParams(key, value)
            }
        }
    }

    override fun isBanner(t: FeedInfoData.Item): Boolean {
        // Type 103 is treated as a banner by the base adapter.
        return t.itemType == 103
    }

}
