/*
 * Shows one product item as a card, with picture, name, price and an optional sliding tag banner.
 * The constructor inflates the layout and applies the default picture and container ratios. bind
 * stores the item, the tab data and the picture ratio, then renders. The container ratio is
 * adjusted through HomeUtils at construction and on each configuration change, and the adjusted
 * value is written back into containerRatio.
 */
package com.cylavik.home.widget.marketing

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylavik.home.databinding.ViewMarketingActiveCarBinding
import com.cylavik.home.entry.ToFuData
import com.cylavik.home.utils.HomeUtils

class MarketingActiveCarView : ConstraintLayout {


    var viewBinding: ViewMarketingActiveCarBinding


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        viewBinding = ViewMarketingActiveCarBinding.inflate(inflater, this, true)
        viewBinding.layoutPic.setRatio(picRatio)
        viewBinding.rflContainer.setRatio(containerRatio)
        resizeContainer()
    }

    /**
     * 图片宽高比
     */
    private var picRatio = 1375f / 1000f


    /**
     * 整体宽高比
     */

    private var containerRatio = 740f / 1000f

    /**
     * The item last passed to bind; when it is null, the card is hidden.
     */
    private var skuItem: ToFuData.SkuData.SkuItem? = null

    /**
     * Supplies the promotion icon and background used by the tag banner.
     */
    private var tabData: ToFuData.TabData? = null

    /**
     * 渲染
     *
     * @param autoStartTagSwitch 为true时自动开启轮播
     */

    private fun renderCard(autoStartTagSwitch: Boolean) {

        // INVISIBLE hides the card but keeps its layout space.
        if (skuItem == null) {
            this.visibility = INVISIBLE
        }

        skuItem?.let {

            this.visibility = VISIBLE

            // Set again because bind may have changed picRatio since construction.
            viewBinding.layoutPic.setRatio(picRatio)

            viewBinding.ivPic.setImageURI(it.pictureUrl)

            //大促相关动态tag
            val reduceIcon = tabData?.reduceIcon


            //tag数据
            val tagData = it.pictureBottomSlideBanner ?: it.pictureBottomBanner ?: ""
            // A non-null slide banner text wins over the static banner text. When the chosen text
            // is null or empty, the tag is hidden.
            if (TextUtils.isEmpty(tagData)) {
                viewBinding.viewBannerTag.visibility = INVISIBLE
            } else {

                viewBinding.viewBannerTag.apply {
                    setTagData(tagData, reduceIcon,tabData?.reduceBackground)
                    // Switching starts only when asked for; bind passes true by default.
                    if (autoStartTagSwitch) {
                        startSwitching()
                    }
                    visibility = VISIBLE
                }

            }


            viewBinding.tvCarName.text = it.name

            // A missing price shows empty text.
            viewBinding.tvCarPrice.text = it.purchasePrice?.priceString ?: ""
        }

    }

    /**
     * 根据屏幕宽高比配置卡片宽高比
     */

    private fun resizeContainer() {
        // Whatever ratio HomeUtils reports back through the lambda replaces containerRatio.
        HomeUtils.adaptLayoutRatio(viewBinding.rflContainer, picRatio, containerRatio) { containerRatio = it }
    }

    /**
     * All three inputs are replaced before rendering. The picRatio default, 1.375, matches the
     * field's initial value.
     */
    fun bind(titleData: ToFuData.TabData?, data: ToFuData.SkuData.SkuItem?, picRatio: Float = 1375 / 1000f, autoStartTagSwitch: Boolean = true) {
        this.skuItem = data
        this.picRatio = picRatio
        tabData = titleData
        renderCard(autoStartTagSwitch)
    }

    /**
     * 屏幕切换时
     *
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-adjusts the container ratio after the base class has handled the change.
        resizeContainer()
    }
}
