/*
 * Renders one channel tab as either a text title or a remote icon image, with an optional bubble
 * image and a left title icon. Colors and sizes depend on selection and a theme flag. bindData
 * stores the item through the base class. updateTitleStyle then picks an icon key from selection
 * and theme, loads it asynchronously and swaps the title for the image. onViewRefresh only
 * decorates the title while it is visible. dataCache, themeCache and tabSelected are read both
 * directly and inside load callbacks, so each callback sees the state that holds when it fires.
 */
package com.cylavik.home.view.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeChannelTabItem2Binding
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.helper.RequestHelper

class ChannelTabItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabItemView<ChannelData.Item, ViewHomeChannelTabItem2Binding>(context, attrs) {

    override fun getDefaultSelectedTextSize(): Float {
        return 20f
    }

    override fun getDefaultTextColor(): Int {
        // isLight is true when isThemeLight() returns false; in that case the light-named theme
        // color and the white resource are used.
        val isLight = isThemeLight() == false
        // A theme color string is used when themeCache, its themeConf and the chosen field are all
        // non-null; otherwise the resource color is returned. A malformed string makes
        // Color.parseColor throw.
        return themeCache?.themeConf?.let {
            if (isLight) {
                it.tabTextLightColor
            } else {
                it.tabTextColor
            }
        }?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(
            context,
            if (isLight) R.color.white else R.color.argb_ff5f6670
        )
    }

    override fun getDefaultTextSize(): Float {
        return 16f
    }

    override fun getSelectedTextColor(): Int {
        // Same fallback chain as getDefaultTextColor, but one theme field serves both theme
        // states; only the fallback resource depends on the flag.
        return themeCache?.themeConf?.tabSelectedTextColor?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(
            context,
            if (isThemeLight() == false) R.color.white else R.color.argb_ff303741
        )
    }

    override fun getTitleTextView(): TextView? {
        return viewBinding.tvTitle
    }

    override fun updateTitleStyle() {
        super.updateTitleStyle()
        val isLight = isThemeLight() == false
        val selected = tabSelected.get()
        // Key choice: selected with the flag gives mcSelectLightIcon, selected without it gives
        // mcSelectIcon, and the two mcDefault keys work the same way when unselected.
        val iconUrl =
            if (selected) dataCache?.getOtherMapStringValue(if (isLight) "mcSelectLightIcon" else "mcSelectIcon")
            else dataCache?.getOtherMapStringValue(if (isLight) "mcDefaultLightIcon" else "mcDefaultIcon")
        // No icon URL shows the text title; with a URL, visibility stays as it was until the image
        // arrives.
        if (iconUrl.isNullOrEmpty()) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.ivPic.visibility = View.GONE
        } else {
            RequestHelper.loadImageInto(context, iconUrl, object : SimpleTarget<Any>() {
                override fun onResourceReady(
                    resource: Any,
                    transition: Transition<in Any>?
                ) {
                    // State is read again here because selection or theme may have changed while
                    // the image loaded.
                    val lightNow = isThemeLight() == false
                    val selectedNow = tabSelected.get()
                    val iconUrlNow = if (selectedNow) {
                        dataCache?.getOtherMapStringValue(if (lightNow) "mcSelectLightIcon" else "mcSelectIcon")
                    } else {
                        dataCache?.getOtherMapStringValue(if (lightNow) "mcDefaultLightIcon" else "mcDefaultIcon")
                    }
                    // Only apply the result if it still matches the current selection and theme
                    if (iconUrlNow == iconUrl) {
                        onIconDrawableLoaded(resource as? Drawable)
                    }
                }
            })
        }
        // Runs on both branches, so the bubble is refreshed on every style update.
        loadBubbleIcon()
    }

    private fun loadBubbleIcon() {
        val bubbleIcon = getBubbleIcon()
        // The binding variable is set before loading, even when it is null or empty.
        viewBinding.bubbleIcon = bubbleIcon
        if (!bubbleIcon.isNullOrEmpty()) {
            RequestHelper.loadImageInto(context, bubbleIcon, object : SimpleTarget<Any>() {
                override fun onResourceReady(
                    resource: Any,
                    transition: Transition<in Any>?
                ) {
                    onBubbleDrawableLoaded(resource as? Drawable)
                }
            })
        }
    }

    private fun onIconDrawableLoaded(drawable: Drawable?) {
        if (drawable == null) return
        val layoutParams = viewBinding.ivPic.layoutParams
        // Height follows selection, 20dp when selected and 16dp otherwise, and width keeps the
        // drawable's aspect ratio with integer division: a 60px height and a 90x30 drawable give a
        // width of 180px.
        layoutParams.height = ScreenUtil.dip2px(if (tabSelected.get()) 20f else 16f)
        layoutParams.width =
            layoutParams.height * drawable.intrinsicWidth / drawable.intrinsicHeight
        viewBinding.ivPic.layoutParams = layoutParams
        // Only at this point does the image replace the text title.
        viewBinding.tvTitle.visibility = View.GONE
        viewBinding.ivPic.visibility = View.VISIBLE
        viewBinding.ivPic.scaleType = ImageView.ScaleType.FIT_XY
        viewBinding.ivPic.setImageDrawable(drawable)
        (drawable as? GifDrawable)?.start()
    }

    private fun onBubbleDrawableLoaded(drawable: Drawable?) {
        if (drawable == null) return
        val layoutParams = viewBinding.bubbleView.layoutParams
        // Sized the same way as the tab icon, using the selection state at the moment the bubble
        // image arrives.
        layoutParams.height = ScreenUtil.dip2px(if (tabSelected.get()) 20f else 16f)
        layoutParams.width =
            layoutParams.height * drawable.intrinsicWidth / drawable.intrinsicHeight
        viewBinding.bubbleView.layoutParams = layoutParams
        viewBinding.bubbleView.scaleType = ImageView.ScaleType.FIT_XY
        viewBinding.bubbleView.setImageDrawable(drawable)
        (drawable as? GifDrawable)?.start()
    }

    fun getBubbleIcon(): String? {
        val isLight = isThemeLight() == false
        return dataCache?.getOtherMapStringValue(if (isLight) "titleLightBubble" else "titleBubble")
    }

    override fun select() {
        super.select()
        viewBinding.tvTitle.typeface = Typeface.DEFAULT_BOLD
    }

    override fun deselect(): Boolean {
        val select = super.deselect()
        if (select) {
            viewBinding.tvTitle.typeface = Typeface.DEFAULT
        }
        return select
    }

    /**
     * Stores the item and shows its title, or an empty string. It then requests three icon URLs in
     * advance; with a null item each preload call receives null.
     */
    fun bindData(data: ChannelData.Item?) {
        super.setData(data)
        viewBinding.tvTitle.text = dataCache?.title ?: ""
        RequestHelper.preloadImage(context, data?.getOtherMapStringValue("mcDefaultLightIcon"))
        RequestHelper.preloadImage(context, data?.getOtherMapStringValue("mcSelectLightIcon"))
        RequestHelper.preloadImage(context, data?.getOtherMapStringValue("mcSelectIcon"))
    }

    override fun onViewRefresh() {
        val isLight = isThemeLight() == false
        // The left icon is only managed while the text title is visible, that is, when no tab icon
        // has replaced it.
        if (viewBinding.tvTitle.visibility == View.VISIBLE) {
            val borderIconUrl =
                dataCache?.getOtherMapStringValue(if (isLight) "mcTextLightIcon" else "mcTextIcon")
            if (borderIconUrl.isNullOrEmpty()) {
                // Clears any earlier left drawable when no URL is configured for the current
                // theme.
                viewBinding.tvTitle.setCompoundDrawables(null, null, null, null)
            } else {
                RequestHelper.loadImageInto(context, borderIconUrl, object : SimpleTarget<Any>() {
                    override fun onResourceReady(
                        resource: Any,
                        transition: Transition<in Any>?
                    ) {
                        if (resource is Drawable) {
                            // If any step of the sizing throws, the drawable is still started and
                            // attached with the bounds it already had.
                            try {
                                val w = resource.intrinsicWidth
                                val h = resource.intrinsicHeight
                                // The drawable is scaled down to the title's current height but
                                // never enlarged. A 60x30 drawable with a 48px title stays 60x30,
                                // and with a 20px title it becomes 40x20.
                                var h2 =
                                    viewBinding.tvTitle.height
                                if (h <= h2) {
                                    h2 = h
                                }
                                resource.setBounds(0, 0, h2 * w / h, h2)
                            } catch (ignore: Exception) {
                            }
                            (resource as? GifDrawable)?.start()
                            viewBinding.tvTitle.setCompoundDrawables(resource, null, null, null)
                        }
                    }
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun inflateBinding(): ViewHomeChannelTabItem2Binding {
        return ViewHomeChannelTabItem2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Interpolates the title size linearly between the normal and selected sizes. Offset 0 gives
     * the normal size and 1 the selected size; with sizes of 20 and 16, an offset of 0.5 gives
     * 18sp.
     */
    fun setScrollOffset(offset: Float) {
        val start = getSelectedTextSize()
        val end = getTextSize()
        viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, offset * (start - end) + end)
    }
}
