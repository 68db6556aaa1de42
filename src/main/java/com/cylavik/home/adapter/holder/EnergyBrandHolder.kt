/*
 * A feed card that lets the user pick a brand from one horizontal list and then a model of that
 * brand from a second list. The holder keeps the current brand and model and seeds them from
 * getSelectBrandFunc. Both inner adapters read that state through isSelectFunc to style their
 * rows. A brand click swaps in the brand's child options, resets the model to the default child,
 * and reports tracking. A model click changes only the model. Either click then passes the pair to
 * optionsSelectChangeFunc, and exposure is reported each time the card becomes visible.
 */
package com.cylavik.home.adapter.holder

import android.annotation.SuppressLint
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
import com.cylavik.home.databinding.ViewFeedEnergyBrandHolderBinding
import com.cylavik.home.databinding.ViewItemEnergyBrandHolderBinding
import com.cylavik.home.databinding.ViewItemEnergyBrandModuleHolderBinding
import com.cylavik.home.entry.EnergyOptionsData
import com.cylavik.home.helper.EnergyOptionsHelper

/**
 * 品牌车型筛选卡
 */
class EnergyBrandHolder<T>(
    vb: ViewFeedEnergyBrandHolderBinding,
    // 选项发生变化回调
    private val optionsSelectChangeFunc: ((EnergyOptionsData.Item?, EnergyOptionsData.Item?) -> Unit),
    // 获取品牌列表
    private val getBrandListFunc: (() -> List<EnergyOptionsData.Item>?),
    // 获取当前选中的品牌和车型
    getSelectBrandFunc: (() -> Pair<EnergyOptionsData.Item?, EnergyOptionsData.Item?>)
) : FeedFullWidthHolder<T, ViewFeedEnergyBrandHolderBinding>(vb) {

    //品牌适配器
    private var brandAdapter: BrandAdapter? = null

    //车型的适配器
    private var brandModelAdapter: BrandModelAdapter? = null

    /**
     * Shared by both adapters' click handlers, so one debounce window covers the whole card. A
     * brand click at 1000 ms makes a model click at 1300 ms be ignored, since 300 is less than
     * 500.
     */
    private var lastClickTime: Long = 0L
    private val clickIntervalMillis = 500L


    //当前品牌选中
    private var selectedBrand: EnergyOptionsData.Item? = null

    //当前车型
    private var selectedModel: EnergyOptionsData.Item? = null

    /**
     * Runs once per holder instance. Later bind calls do not re-read the caller's pair, so after
     * construction these two fields hold the selection.
     */
    init {
        getSelectBrandFunc.invoke().let {
            selectedBrand = it.first
            selectedModel = it.second
        }
    }

    /**
     * Opting in is what makes the base holder deliver onVisibilityChanged to this card.
     */
    override fun canCheckVisibility(): Boolean {
        return true
    }

    /**
     * Fixed value handed to the base holder's visibility logic for this card.
     */
    override fun computeRatio(): Float {
        return 0.7F
    }

    //能见度通知
    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        // Only the transition to visible is tracked; hiding and visibleDuration are ignored, so
        // each re-appearance reports exposure again.
        if (isVisible) {
            //品牌曝光
            trackBrandExposure()
            //车型曝光
            trackModelExposure()
        }
    }

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        //获取品牌
        val brandList = getBrandListFunc.invoke()
        // A null or empty brand list collapses the whole card and leaves both adapters as they
        // were.
        if (brandList.isNullOrEmpty()) {
            binding.containerLayout.visibility = View.GONE
            return
        }
        binding.containerLayout.visibility = View.VISIBLE

        // The first bind creates the adapter and attaches it to rvBrand. The rows come from
        // EnergyOptionsHelper's items, not from brandList.
        val brandAdapter = getOrCreateBrandAdapter()
        brandAdapter.setData(EnergyOptionsHelper.instance.items)

        //获取车型
        val modelList = selectedBrand?.childFilter
        // With no selected brand, or a brand without children, the model row is only hidden. Its
        // adapter is neither created nor cleared here.
        if (modelList.isNullOrEmpty()) {
            binding.rvModel.visibility = View.GONE
        } else {
            binding.rvModel.visibility = View.VISIBLE
            val modelAdapter = getOrCreateModelAdapter()
            modelAdapter.setData(modelList)
        }
    }

    /**
     * Returns the first child flagged as default. It returns null for a null list or when no child
     * is flagged, so selectedModel can become null after a brand change.
     */
    private fun findDefaultOption(childFilters: List<EnergyOptionsData.Item>?): EnergyOptionsData.Item? {
        childFilters?.forEach {
            if (it.isDefaultOption()) return it
        }
        return null
    }

    /**
     * Nothing is sent when the brand or its displayName is null. pos is the adapter position
     * captured at bind time, sent as text.
     */
    private fun trackBrandClick(brand: EnergyOptionsData.Item?, pos: Int) {
        val text = brand?.displayName ?: return
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", EnergyBrandHolder::class.java.name)
                .setMti(
                    MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index", "e_select_pinpai", "pinpai", pos.toString()
                    )
                )
                .put("pinpai", text)
                .getParams()
        )
    }

    /**
     * Sends every listed brand name joined by "@" with an empty position. Before the adapter
     * exists, the joined text is empty.
     */
    private fun trackBrandExposure() {
        val text = brandAdapter?.items.mergeBrand()
        TrackingHelper.reportStats(
            ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", EnergyBrandHolder::class.java.name)
                .setMti(
                    MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index", "e_select_pinpai", "pinpai", ""
                    )
                )
                .put("pinpai", text)
                .getParams()
        )
    }

    private fun trackModelClick(module: EnergyOptionsData.Item?, pos: Int) {
        // Clicks are tracked only while the model row is shown, matching trackModelExposure.
        if (binding.rvModel.visibility != View.VISIBLE) return
        val text = module?.displayName ?: return
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", EnergyBrandHolder::class.java.name)
                .setMti(
                    MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index", "e_select_chexi", "chexi", pos.toString()
                    )
                )
                .put("chexi", text)
                .getParams()
        )
    }

    private fun trackModelExposure() {
        // Called on visibility and again after every brand change, so a new model list is reported
        // as soon as it is loaded.
        if (binding.rvModel.visibility != View.VISIBLE) return
        val text = brandModelAdapter?.items.mergeBrand()
        TrackingHelper.reportStats(
            ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", EnergyBrandHolder::class.java.name)
                .setMti(
                    MtiTrackCarExchangeConfig.buildPageMti(
                        "app_index", "e_select_chexi", "chexi", ""
                    )
                )
                .put("chexi", text)
                .getParams()
        )
    }

    /**
     * Lazy creation also sets the horizontal layout manager and the adapter on rvBrand. Both are
     * done only once per holder.
     */
    private fun getOrCreateBrandAdapter(): BrandAdapter {
        if (brandAdapter == null) {
            // On a brand click, lastClickTime is updated before the same-brand check, so tapping
            // the selected brand still restarts the debounce window. A new brand redraws the rows
            // and loads its children. It also resets the model to the default child, reports the
            // model exposure and the brand click, and then notifies the caller.
            brandAdapter = BrandAdapter(itemClick = { it, pos ->
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < clickIntervalMillis) {
                    return@BrandAdapter
                }
                lastClickTime = currentTime

                if (isSameOption(selectedBrand, it)) return@BrandAdapter

                selectedBrand = it
                brandAdapter?.notifyDataSetChanged()
                //更新车型品牌
                val modelList = it?.childFilter
                //更新默认
                selectedModel = findDefaultOption(modelList)
                binding.rvModel.visibility =
                    if (modelList.isNullOrEmpty()) View.GONE else View.VISIBLE
                getOrCreateModelAdapter().setData(modelList)
                binding.rvModel.run {
                    // Posting defers the scroll until the new model rows have been laid out, so
                    // the scroll targets the refreshed list.
                    post {
                        binding.rvModel.smoothScrollToPosition(0)
                    }
                }
                trackModelExposure()
                trackBrandClick(it, pos)
                //通知选择回调
                notifySelectionChanged()

            }, isSelectFunc = { item ->
                isSameOption(item, selectedBrand)
            })
            // The layout manager must be set before items can be laid out horizontally.
            binding.rvBrand.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvBrand.adapter = brandAdapter!!
        }
        return brandAdapter!!
    }

    private fun getOrCreateModelAdapter(): BrandModelAdapter {
        if (brandModelAdapter == null) {
            // On a model click, the same-model check returns before lastClickTime is updated.
            // Tapping the already selected model therefore does not extend the debounce window.
            // Only a real change is tracked, redrawn and reported.
            brandModelAdapter = BrandModelAdapter(itemClick = { module, pos ->
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < clickIntervalMillis) {
                    return@BrandModelAdapter
                }

                if (isSameOption(selectedModel, module)) return@BrandModelAdapter

                lastClickTime = currentTime

                selectedModel = module
                trackModelClick(module, pos)
                brandModelAdapter?.notifyDataSetChanged()

                //通知选择回调
                notifySelectionChanged()

            }, isSelectFunc = { item ->
                isSameOption(item, selectedModel)
            })
            binding.rvModel.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvModel.adapter = brandModelAdapter
        }
        return brandModelAdapter!!
    }

    /**
     * Holds its own copy of the rows and asks the holder, through isSelectFunc, whether each row
     * is selected.
     */
    private class BrandAdapter(
        private val itemClick: ((EnergyOptionsData.Item?, Int) -> Unit),
        private val isSelectFunc: (EnergyOptionsData.Item?) -> Boolean
    ) : RecyclerView.Adapter<BrandItemViewHolder>() {

        val items: MutableList<EnergyOptionsData.Item> = mutableListOf()

        override fun onBindViewHolder(holder: BrandItemViewHolder, position: Int) {
            val data = items.getOrNull(position)
            holder.bind(data, isSelectFunc.invoke(data))
            holder.itemView.setOnClickListener {
                // The click reports the item and position captured when the row was bound.
                itemClick.invoke(data, position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandItemViewHolder {
            return BrandItemViewHolder(ViewItemEnergyBrandHolderBinding.inflate(LayoutInflater.from(parent.context)))
        }

        /**
         * Copies the list into items, with null or empty meaning no rows, then redraws every row.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<EnergyOptionsData.Item>?) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * A selected row gets the highlighted background, bold text and the green text color. An
     * unselected row gets a white background and dark text.
     */
    private class BrandItemViewHolder(private val itemVB: ViewItemEnergyBrandHolderBinding) : RecyclerView.ViewHolder(itemVB.root) {
        fun bind(data: EnergyOptionsData.Item?, isSelect: Boolean) {
            itemVB.tvName.text = data?.displayName ?: ""
            itemVB.frameContainer.setBackgroundResource(if (isSelect) R.drawable.shape_energy_brand_select_bg else R.drawable.shape_white_corner8)
            itemVB.tvName.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
            itemVB.tvName.setTextColor(
                ContextCompat.getColor(
                    itemVB.tvName.context,
                    if (isSelect) R.color.rgb_009b3f else R.color.argb_ff303741
                )
            )
            val icon = data?.icon
            // TextUtils.isEmpty treats a null icon like an empty one and hides the image view.
            if (TextUtils.isEmpty(icon)) {
                itemVB.ivIcon.visibility = View.GONE
            } else {
                itemVB.ivIcon.visibility = View.VISIBLE
                // Loaded through Glide into the row's own image view for every bind with a
                // non-empty icon.
                Glide.with(itemVB.ivIcon).load(icon)
                    .into(itemVB.ivIcon)
            }

        }
    }

    /**
     * Same structure as BrandAdapter, but it uses the module row layout and its rows have no icon.
     */
    private class BrandModelAdapter(
        private val itemClick: ((EnergyOptionsData.Item?, Int) -> Unit),
        private val isSelectFunc: (EnergyOptionsData.Item?) -> Boolean
    ) : RecyclerView.Adapter<BrandModelItemViewHolder>() {

        val items: MutableList<EnergyOptionsData.Item> = mutableListOf()

        override fun onBindViewHolder(holder: BrandModelItemViewHolder, position: Int) {
            val data = items.getOrNull(position)

            holder.bind(data, isSelectFunc.invoke(data))
            holder.itemView.setOnClickListener {
                itemClick.invoke(data, position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandModelItemViewHolder {
            return BrandModelItemViewHolder(ViewItemEnergyBrandModuleHolderBinding.inflate(LayoutInflater.from(parent.context)))
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<EnergyOptionsData.Item>?) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    private class BrandModelItemViewHolder(private val itemVB: ViewItemEnergyBrandModuleHolderBinding) : RecyclerView.ViewHolder(itemVB.root) {
        fun bind(data: EnergyOptionsData.Item?, isSelect: Boolean) {
            itemVB.tvName.text = data?.displayName ?: ""
            itemVB.frameContainer.setBackgroundResource(if (isSelect) R.drawable.shape_energy_brand_select_bg else R.drawable.shape_white_corner8)
            itemVB.tvName.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
            itemVB.tvName.setTextColor(
                ContextCompat.getColor(
                    itemVB.tvName.context,
                    if (isSelect) R.color.rgb_009b3f else R.color.argb_ff5f6670
                )
            )
        }
    }

    /**
     * Joins display names with "@" between entries, so names A, B and C give "A@B@C". A null or
     * empty list gives "".
     */
    private fun List<EnergyOptionsData.Item>?.mergeBrand(): String {
        val sb = StringBuilder("")
        this?.forEach {
            val name = it.displayName
            if (sb.isNotEmpty()) {
                sb.append("@")
            }
            sb.append(name)
        }
        return sb.toString()
    }

    /**
     * Compares options by fieldName and fieldValue, not by identity, so an equal item from a
     * reloaded list still counts as selected. Two nulls are treated as the same.
     */
    private fun isSameOption(item1: EnergyOptionsData.Item?, item2: EnergyOptionsData.Item?): Boolean {
        if (item1 == null && item2 == null) return true
        return item1?.fieldName == item2?.fieldName && item1?.fieldValue == item2?.fieldValue
    }

    private fun notifySelectionChanged() {
        // Always passes both values, so the caller gets the brand and the reset model together
        // after a brand change.
        optionsSelectChangeFunc.invoke(selectedBrand, selectedModel)
    }
}
