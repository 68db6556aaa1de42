/*
 * Shows SKU items that have no moreLink as car cards, with the guide price struck through. Tapping
 * a card sends a tracking event and then opens the item's jumpUrl as a native page. This type and
 * ToFuMoreViewType divide items by whether moreLink is empty.
 */
package com.cylavik.home.adapter

import android.content.Context
import android.graphics.Paint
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
import com.cylavik.home.databinding.HomeTofuCarItemBinding
import com.cylavik.home.entry.ToFuData.SkuData.SkuItem

class ToFuCarViewType(
    private val context: Context?,
    private val tabName: String?
) : ItemViewType<SkuItem> {

    fun isFullSpan(): Boolean {
        return ItemViewTypeHelper.isFullSpan(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tofu_car_item
    }

    override fun isForViewType(item: SkuItem?, position: Int): Boolean {
        // A null item matches neither this type nor ToFuMoreViewType, whose test is the inverse on
        // moreLink.
        return item != null && TextUtils.isEmpty(item.moreLink)
    }

    fun createItemView(): View? {
        return ItemViewTypeHelper.createItemView(this)
    }

    override fun bindViewHolder(holder: ViewHolder?, itemData: SkuItem?, position: Int) {
        // The binding must be a HomeTofuCarItemBinding; a null holder or binding makes the
        // non-null assertion below throw.
        holder?.setItem(itemData)

        (holder?.getBinding() as HomeTofuCarItemBinding?)!!.apply {

            // OR adds the strike-through flag and keeps the existing paint flags, so binding the
            // same view again leaves it unchanged.
            tvGzPrice.paintFlags = tvGzPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            data = itemData
            llTofuCar.setOnClickListener {
                // The listener keeps the position from bind time, and that number is what gets
                // tracked.
                onCarClick(position, itemData)
            }

            // The new data is applied to the views now rather than on the next frame, so a
            // recycled card does not briefly show the previous item.
            executePendingBindings()
        }
    }

    private fun onCarClick(position: Int, itemData: SkuItem?) {

        // The position becomes the last mti segment, so a card at position 3 is tracked with "3".
        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            "app_index",
            "market",
            "market",
            position.toString()
        )

        // The event carries the home page info, the tab name and the item's clueId as the car id.
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    ToFuCarViewType::class.java.name
                )
                .setMti(mti)
                .put("tab", tabName)
                .put("carid", itemData?.clueId)
                .params
        )

        // The same mti is passed along when opening jumpUrl.
        Common.getService(OpenAPIService::class.java)
            .openNativePage(context, itemData?.jumpUrl, "", "", mti)
    }
}
