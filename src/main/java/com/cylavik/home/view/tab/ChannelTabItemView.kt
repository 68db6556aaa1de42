/*
 * Channel tab that shows either a text title or an image icon, plus an indicator image and a
 * rotating text bubble, all driven by the item's map values and the theme. bindData stores the
 * item and preloads icons. setTheme triggers onViewRefresh, which swaps the indicator and title
 * icon and rebuilds the bubble, then updateTitleStyle, which chooses between the title text and
 * the image. Image loads finish asynchronously, so several callbacks re-read the current state
 * before applying a result.
 */
package com.cylavik.home.view.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeChannelTabItemBinding
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.helper.RequestHelper
import com.cylavik.home.helper.ThemeHelper
import kotlin.math.min

class ChannelTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseTabItemView<ChannelData.Item, ViewHomeChannelTabItemBinding>(context, attrs) {

    override fun inflateBinding(): ViewHomeChannelTabItemBinding {
        return ViewHomeChannelTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getTitleTextView(): TextView? {
        return viewBinding.tvTitle
    }

    /**
     * super.select restyles the title with Typeface.DEFAULT, so the bold typeface has to be set
     * afterwards to stick.
     */
    override fun select() {
        super.select()
        viewBinding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        viewBinding.ivIndicator.visibility = View.VISIBLE
    }

    /**
     * The title typeface and indicator are only reset when the base reports an actual change from
     * selected.
     */
    override fun deselect(): Boolean {
        val selected = super.deselect()
        if (selected) {
            viewBinding.tvTitle.typeface = Typeface.DEFAULT
            viewBinding.ivIndicator.visibility = View.INVISIBLE
        }
        return selected
    }

    override fun onViewRefresh() {
        // Here isLight is true only when isThemeLight() returns false, meaning the theme's isLight
        // is 0; it then picks the primary indicator, the white drawable and the keys with "Light"
        // in them.
        val isLight = isThemeLight() == false
        val indicator = if (isLight) ThemeHelper.getPrimaryString() else ThemeHelper.getSecondaryString()
        val drawableRes =
            if (isLight) R.drawable.icon_tab_indicator_white else R.drawable.icon_tab_indicator
        // The bundled drawable is set right away, so it stays in place if the URL is empty or
        // still loading.
        viewBinding.ivIndicator.setImageResource(drawableRes)
        if (!TextUtils.isEmpty(indicator)) {
            Glide.with(context).load(indicator).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // A later theme change may have changed the wanted URL, so a result for an
                    // older one is dropped.
                    if (indicator == if (isLight) ThemeHelper.getPrimaryString() else ThemeHelper.getSecondaryString()) {
                        viewBinding.ivIndicator.setImageDrawable(resource)
                    }
                }
            })
        }
        // When the title is hidden behind an image icon, its compound drawable is left as it is.
        if (viewBinding.tvTitle.visibility == View.VISIBLE) {
            val icon = dataCache?.getOtherMapStringValue(if (isLight) "mcTextLightIcon" else "mcTextIcon")
            if (TextUtils.isEmpty(icon)) {
                viewBinding.tvTitle.setCompoundDrawables(null, null, null, null)
            } else {
                RequestHelper.loadImageInto(context, icon, object : SimpleTarget<Any>() {
                    override fun onResourceReady(
                        resource: Any,
                        transition: Transition<in Any>?
                    ) {
                        if (resource is Drawable) {
                            try {
                                val originalIntrinsicWidth = resource.intrinsicWidth
                                val originalIntrinsicHeight = resource.intrinsicHeight
                                // The icon is never taller than the title or its own size, and the
                                // width keeps the aspect ratio: a 40px title and a 120x60 image
                                // give bounds of 80x40.
                                val targetHeight =
                                    min(viewBinding.tvTitle.height, originalIntrinsicHeight)
                                val targetWidth =
                                    originalIntrinsicWidth * targetHeight / originalIntrinsicHeight
                                resource.setBounds(0, 0, targetWidth, targetHeight)
                            } catch (ignore: Exception) {
                            }
                            if (resource is GifDrawable) {
                                resource.start()
                            }
                            viewBinding.tvTitle.setCompoundDrawables(resource, null, null, null)
                        }
                    }
                })
            }
        }
        updateBubble()
    }

    private fun updateBubble() {
        val list = mutableListOf<String>()
        val titleIconText = dataCache?.getOtherMapStringValue("titleIconText")
        titleIconText?.apply {
            // Empty parts are skipped, so "a,,b" yields two entries and "" or "," yields none,
            // which hides the bubble.
            split(",")
                .forEach {
                    if (!TextUtils.isEmpty(it)) {
                        list += it
                    }
                }
        }
        // Rotation is paused before the contents change and only restarted when there is something
        // to show.
        viewBinding.bubbleContent.pauseRotation()
        if (list.isEmpty()) {
            viewBinding.bubbleLayout.visibility = View.GONE
        } else {
            viewBinding.bubbleLayout.visibility = View.VISIBLE
            viewBinding.bubbleContent.setTextSize(8)
            viewBinding.bubbleContent
                .setTextColor(themeCache?.themeConf?.tabBadgeTextColor ?: "#FFFFFF")
            viewBinding.bubbleContent.setResources(list)
            viewBinding.bubbleContent.startRotation()

            val tabBadgeBg = themeCache?.themeConf?.tabBadgeBg
            // A "url" background is loaded as an image, a "color" background is parsed with a
            // fallback color, and any other or missing type uses the app color resource.
            when (tabBadgeBg?.type) {
                "url" -> {
                    Glide.with(context).load(tabBadgeBg!!.value)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                viewBinding.bubbleLayout.setBackgroundDrawable(resource)
                            }
                        })
                }
                "color" -> {
                    val value = tabBadgeBg!!.value ?: "#ff4d18"
                    setBubbleBackground(Color.parseColor(value))

                }
                else -> {
                    setBubbleBackground(ContextCompat.getColor(context, R.color.argb_ffff4d18))
                }
            }
        }
    }

    private fun setBubbleBackground(color: Int) {
        val dp12 = ScreenUtil.dp2px(12F).toFloat()
        viewBinding.bubbleLayout.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setStroke(1, ContextCompat.getColor(context, R.color.white))
            // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the bottom-left corner is close to square.
            cornerRadii = floatArrayOf(
                dp12,
                dp12,
                dp12,
                dp12,
                dp12,
                dp12,
                1F,
                1F
            )
        }
    }

    override fun getDefaultTextColor(): Int {
        val isLight = isThemeLight() == false
        val textColor = if (isLight) themeCache?.themeConf?.tabTextLightColor
        else themeCache?.themeConf?.tabTextColor
        // A theme color string must be one Color.parseColor accepts; when the theme gives none, a
        // color resource chosen by the same isLight test is used.
        return textColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
            context,
            if (isLight) R.color.white else R.color.argb_ff5f6670
        )
    }

    override fun getSelectedTextColor(): Int {
        val themeConf = themeCache?.themeConf
        val textColor = themeConf?.tabSelectedTextColor
        return textColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
            context,
            if (isThemeLight() != false) R.color.argb_ff303741 else R.color.white
        )
    }

    override fun getDefaultTextSize(): Float {
        return 16f
    }

    override fun getDefaultSelectedTextSize(): Float {
        return 18f
    }


    /**
     * The image key depends on both selection and theme, so a theme change or selection change can
     * switch the tab between text and image.
     */
    override fun updateTitleStyle() {
        super.updateTitleStyle()
        val isLight = isThemeLight() == false
        val icon = if (tabSelected.get()) dataCache?.getOtherMapStringValue(
            if (isLight) "mcSelectLightIcon"
            else "mcSelectIcon"
        )
        else dataCache?.getOtherMapStringValue(
            if (isLight) "mcDefaultLightIcon"
            else "mcDefaultIcon"
        )
        // With no icon the text is shown and the image hidden, undoing any earlier switch to the
        // image.
        if (TextUtils.isEmpty(icon)) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.ivPic.visibility = View.GONE
        } else {
            RequestHelper.loadImageInto(context, icon, object : SimpleTarget<Any>() {
                override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
                    val isLight = isThemeLight() == false
                    val jcon = if (tabSelected.get()) dataCache?.getOtherMapStringValue(
                        if (isLight) "mcSelectLightIcon"
                        else "mcSelectIcon"
                    )
                    else dataCache?.getOtherMapStringValue(
                        if (isLight) "mcDefaultLightIcon"
                        else "mcDefaultIcon"
                    )
                    // Skip results for an icon that is no longer the current one
                    if (jcon == icon) {
                        setPicDrawable(if (resource is Drawable) resource else null)
                    }
                }
            })
        }
    }

    private fun setPicDrawable(drawable: Drawable?) {
        if (drawable == null) return
        val lp = viewBinding.ivPic.layoutParams
        val targetHeight = ScreenUtil.dp2px(
            min(ThemeHelper.getPrimaryColor().toFloat(), getSelectedTextSize() * 0.9f)
        )
        lp.height = targetHeight
        // The width scales with the image's aspect ratio, e.g. a 45px height and a 200x100 image
        // give a width of 90.
        lp.width = targetHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
        viewBinding.ivPic.layoutParams = lp
        // The text title is hidden while the image stands in for it.
        viewBinding.tvTitle.visibility = View.GONE
        viewBinding.ivPic.visibility = View.VISIBLE
        viewBinding.ivPic.scaleType = ImageView.ScaleType.FIT_XY
        viewBinding.ivPic.setImageDrawable(drawable)
        if (drawable is GifDrawable) {
            drawable.start()
        }
    }

    /**
     * Only the data is stored here; the title icon and bubble change on the next onViewRefresh,
     * for example through setTheme.
     */
    fun bindData(item: ChannelData.Item?) {
        setData(item)
        this.viewBinding.tvTitle.text = dataCache?.title ?: ""
        // 预加载
        RequestHelper.preloadImage(
            context,
            item?.getOtherMapStringValue("mcDefaultLightIcon")
        )
        RequestHelper.preloadImage(
            context,
            item?.getOtherMapStringValue("mcSelectLightIcon")
        )
        RequestHelper.preloadImage(context, item?.getOtherMapStringValue("mcSelectIcon"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bubble rotation is stopped once the view leaves the window.
        viewBinding.bubbleContent.stopRotation()
    }
}
