/*
 * A tab item for the feed channel bar that shows an item's title and, when the item has an icon
 * URL, an icon loaded asynchronously and sized to sit beside the title. It gives BaseTabItemView
 * its colors, text sizes and title view, and it switches the title between bold and regular weight
 * on select and deselect. Its layout comes from view binding attached to the view itself. Calling
 * bindData fills the view: it hides the icon and its spacer first, and only a load that yields a
 * Drawable shows them again.
 */
package com.cylavik.home.view.tab

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeFeedTabItem2Binding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.helper.RequestHelper
import kotlin.math.min

class FeedTabItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabItemView<FeedChannelData.Item, ViewHomeFeedTabItem2Binding>(context, attrs) {
    /**
     * The selected and unselected sizes are both 14, so selection changes only color and weight,
     * not size.
     */
    override fun getDefaultSelectedTextSize(): Float {
        return 14f
    }

    override fun getDefaultTextColor(): Int {
        return ContextCompat.getColor(context, R.color.rgb_303741)
    }

    override fun getDefaultTextSize(): Float {
        return 14f
    }

    override fun getSelectedTextColor(): Int {
        return ContextCompat.getColor(context, R.color.rgb_008F2B)
    }

    override fun getTitleTextView(): TextView? {
        return viewBinding.tvTitle
    }

    /**
     * Bold weight is applied after the base class has done its own selection handling.
     */
    override fun select() {
        super.select()
        viewBinding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * The weight goes back to regular only when the base class reports that the item was actually
     * deselected.
     */
    override fun deselect(): Boolean {
        val deselected = super.deselect()
        if (deselected) {
            viewBinding.tvTitle.setTypeface(Typeface.DEFAULT)
            viewBinding.tvTitle.setTypeface(Typeface.DEFAULT)
        }
        return deselected
    }

    override fun updateTitleStyle() {
        super.updateTitleStyle()
    }

    override fun inflateBinding(): ViewHomeFeedTabItem2Binding =
        ViewHomeFeedTabItem2Binding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: FeedChannelData.Item?) {
        super.setData(data)
        viewBinding.tvTitle.text = dataCache?.title ?: ""
        val iconUrl = dataCache?.iconUrl
        // Hiding the icon and spacer first means a rebind without an icon, or a load that never
        // succeeds, leaves the icon hidden.
        viewBinding.ivIcon.visibility = GONE
        viewBinding.vImgSpace.visibility = GONE
        if (!TextUtils.isEmpty(iconUrl)) {
            RequestHelper.loadImageInto(context, iconUrl, object : SimpleTarget<Any?>() {
                // A result that is not a Drawable is ignored, so the icon stays hidden.
                override fun onResourceReady(resource: Any, transition: Transition<in Any?>?) {
                    (resource as? Drawable)?.let {
                        val layoutParams = viewBinding.ivIcon.layoutParams
                        try {
                            // Configured sizes win over the drawable's intrinsic size; the
                            // intrinsic value is used only when no positive configured pair is set.
                            var picW = dataCache?.iconWidth ?: 0
                            var picH = dataCache?.iconHeight ?: 0
                            if (picW > 0 && picH > 0) {
                                //使用贴片配置宽高
                                layoutParams.width = picW
                                layoutParams.height = picH
                            } else {
                                //按控件大小控制贴片大小 最高不超过标题高度
                                picW = it.intrinsicWidth
                                picH = it.intrinsicHeight
                                // Example: an intrinsic size of 60x30 next to a title 20 tall
                                // gives maxHeight 20 and width 20*60/30 = 40. When the title is
                                // taller than the image, the image keeps its intrinsic size.
                                val maxHeight = min(viewBinding.tvTitle.height, picH)
                                layoutParams.width = maxHeight * picW / picH
                                layoutParams.height = maxHeight
                            }
                            viewBinding.ivIcon.layoutParams = layoutParams
                        } catch (ignored: java.lang.Exception) {
                        }
                        // This runs even when sizing threw, so the icon is still shown with
                        // whatever layout params it already had.
                        viewBinding.vImgSpace.visibility = VISIBLE
                        viewBinding.ivIcon.visibility = VISIBLE
                        viewBinding.ivIcon.setImageDrawable(it)
                        // A GIF drawable animates only after an explicit start.
                        if (it is GifDrawable) {
                            it.start()
                        }
                    }
                }
            })
        }
    }

    override fun onViewRefresh() {
    }
}
