/*
 * Lays out one or two marketing activities on a card. When only the second activity is set, one
 * title view is shown and both cars show its first two sku items. When a third activity is set,
 * both title views are shown in title-only mode and each car shows the first sku of its own
 * activity. Nothing is bound until setActiveItems runs. Car clicks go through dispatchCarClick,
 * which reads carClickFunc at click time, so setCarClickFunc may be called before or after
 * binding.
 */
package com.cylavik.home.widget.marketing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewMarketingActiveRightBinding
import com.cylavik.home.entry.ToFuData

class MarketingActiveRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated in init and attached to this layout, so the bound views are its direct children.
     */
    var viewBinding: ViewMarketingActiveRightBinding
    private var secondActiveItem: ToFuData.ToFuItem? = null
    private var thirdActiveItem: ToFuData.ToFuItem? = null
    /**
     * A no-op default, so clicks before setCarClickFunc do nothing.
     */
    private var carClickFunc: Function5<View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int, Unit> =
        { _: View, _: Boolean, _: ToFuData.ToFuItem?, _: ToFuData.SkuData.SkuItem?, _: Int -> }

    init {
        viewBinding = ViewMarketingActiveRightBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundResource(R.drawable.bg_home_marketing_active)
    }

    /**
     * Returns the second activity, then the third, skipping nulls. The list is empty when neither
     * is set, so callers get zero to two items.
     */
    fun getActiveData(): ArrayList<ToFuData.ToFuItem> {
        val data = arrayListOf<ToFuData.ToFuItem>()
        if (secondActiveItem != null)
            data.add(secondActiveItem!!)
        if (thirdActiveItem != null)
            data.add(thirdActiveItem!!)
        return data
    }

    private fun dispatchCarClick(
        v: View,
        data: ToFuData.ToFuItem?,
        index: Int
    ) {
        // The click is silently dropped if the activity, its sku area or list is null, or the
        // index is past the list end. The second callback argument is always true.
        data?.skuArea?.skuList?.getOrNull(index)?.let {
            carClickFunc.invoke(v, true, data, it, index)
        }
    }

    private fun updateViews() {
        // The mode depends on thirdActiveItem alone. A null second item with a non-null third
        // still takes the dual branch, and title1 and car1 are then bound with nulls.
        if (thirdActiveItem == null) {
            // Only the second activity: both cars come from its sku list
            viewBinding.viewTitle2.visibility = View.GONE
            viewBinding.viewTitle1.bindData(
                secondActiveItem?.headArea,
                secondActiveItem?.countdownArea,
                secondActiveItem?.bottomButtonArea,
                randomMillis = secondActiveItem?.randomMillis,
                trackingStr = secondActiveItem?.tracking,
                isAutoSwipe = true,
            bottomSlideBanner = secondActiveItem?.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner
            )
            // The cast requires car2 to sit in a LinearLayout. The margin is reassigned on every
            // update (ds12 here, ds16 in dual mode), so switching modes never keeps the old
            // spacing.
            viewBinding.car2.layoutParams =
                (viewBinding.car2.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen.ds12)
                }
            viewBinding.car1.bind(
                secondActiveItem?.headArea,
                secondActiveItem?.skuArea?.skuList?.getOrNull(0)
            )
            // Listeners are reset on each update because car2 maps to a different activity and
            // index in each mode.
            viewBinding.car1.setOnClickListener(::onCar1Click)
            viewBinding.car2.bind(
                secondActiveItem?.headArea,
                secondActiveItem?.skuArea?.skuList?.getOrNull(1)
            )
            viewBinding.car2.setOnClickListener(::onCar2Click)
        } else {
            viewBinding.viewTitle2.visibility = View.VISIBLE
            // The positional values after onlyTitle follow the same order that the single branch
            // names as randomMillis, trackingStr and isAutoSwipe.
            viewBinding.viewTitle1.bindData(
                secondActiveItem?.headArea,
                secondActiveItem?.countdownArea,
                secondActiveItem?.bottomButtonArea,
                onlyTitle = true,
                secondActiveItem?.randomMillis,
                secondActiveItem?.tracking,
                true,
            bottomSlideBanner = secondActiveItem?.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner
            )
            viewBinding.viewTitle2.bindData(
                thirdActiveItem?.headArea,
                thirdActiveItem?.countdownArea,
                thirdActiveItem?.bottomButtonArea,
                onlyTitle = true,
                thirdActiveItem?.randomMillis,
                thirdActiveItem?.tracking,
                true,
            bottomSlideBanner = thirdActiveItem?.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner
            )
            viewBinding.car2.layoutParams =
                (viewBinding.car2.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen.ds16)
                }

            // The extra 1.3571f argument is passed to both cars only in dual mode.
            viewBinding.car1.bind(
                secondActiveItem?.headArea,
                secondActiveItem?.skuArea?.skuList?.getOrNull(0),
                1.3571f
            )
            viewBinding.car1.setOnClickListener(::onDualCar1Click)

            viewBinding.car2.bind(
                thirdActiveItem?.headArea,
                thirdActiveItem?.skuArea?.skuList?.getOrNull(0),
                1.3571f
            )
            viewBinding.car2.setOnClickListener(::onDualCar2Click)
        }
    }

    private fun onCar1Click(v: View) {
        dispatchCarClick(v, secondActiveItem, 0)
    }

    private fun onCar2Click(v: View) {
        // In single mode car2 uses index 1, so a one-item sku list makes this click a no-op.
        dispatchCarClick(v, secondActiveItem, 1)
    }

    private fun onDualCar1Click(v: View) {
        dispatchCarClick(v, secondActiveItem, 0)
    }

    private fun onDualCar2Click(v: View) {
        // In dual mode car2 belongs to the third activity and uses its first sku.
        dispatchCarClick(v, thirdActiveItem, 0)
    }

    fun setActiveItems(
        secondActiveData: ToFuData.ToFuItem?,
        thirdActiveData: ToFuData.ToFuItem?
    ) {
        secondActiveItem = secondActiveData
        thirdActiveItem = thirdActiveData
        updateViews()
    }

    fun setCarClickFunc(func: Function5<View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int, Unit>) {
        carClickFunc = func
    }

    /**
     * Both title views share one callback, so it may receive values from either activity.
     */
    fun setCountDownFunc(func: Function1<Long?, Unit>) {
        viewBinding.viewTitle1.setCountDownFunc(func)
        viewBinding.viewTitle2.setCountDownFunc(func)
    }
}
