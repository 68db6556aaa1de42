/*
 * Shows the "more" entry for SKU items whose moreLink is not empty, and is the counterpart of
 * ToFuCarViewType. It binds only a click on the llMore view. A tap sends a tracking event and then
 * opens the moreLink page.
 */
package com.cylavik.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.torsavex.awesome.common.adapter.ItemViewType
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper
import com.torsavex.awesome.common.adapter.ViewHolder
import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeTofuMoreBinding
import com.cylavik.home.entry.ToFuData.SkuData.SkuItem

class ToFuMoreViewType(
    private val context: Context?,
    private val tabName: String?
) : ItemViewType<SkuItem> {

    fun isFullSpan(): Boolean {
        return ItemViewTypeHelper.isFullSpan(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_tofu_more
    }

    override fun isForViewType(item: SkuItem?, position: Int): Boolean {
        // A null item gives a null moreLink, which TextUtils treats as empty, so it never matches.
        return !TextUtils.isEmpty(item?.moreLink);
    }

    fun createItemView(): View? {
        return ItemViewTypeHelper.createItemView(this)
    }

    override fun bindViewHolder(holder: ViewHolder?, itemData: SkuItem?, position: Int) {
        holder?.setItem(itemData)

        (holder?.getBinding() as ViewHomeTofuMoreBinding?)?.apply {
            // llMore is reached with a safe call, so a binding without that view just leaves the
            // entry without a click handler.
            llMore?.setOnClickListener {
                onMoreClick(it, itemData)
            }
        }?.executePendingBindings()
    }

    private fun onMoreClick(view: View, itemData: SkuItem?) {

        // Unlike the car card, the mti ends in "more" with an empty last segment, so every tap is
        // tracked the same whatever the row position.
        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            "app_index",
            "market",
            "more", ""
        )

        // The event carries only the page info and tab name, with no car id.
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    ToFuMoreViewType::class.java.name
                )
                .setMti(mti)
                .put("tab", tabName)
                .params
        )

        // Opens the item's moreLink, the same field isForViewType checked when this view type was
        // chosen.
        Common.getService(OpenAPIService::class.java)
            .openNativePage(context, itemData?.moreLink, "", "", mti)
    }
}
