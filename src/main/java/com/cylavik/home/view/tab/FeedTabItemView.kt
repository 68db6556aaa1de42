/*
 * Feed tab item view that binds a FeedChannelData.Item through BaseTabItemView and supplies the
 * sizes, colors and title view it asks for. Here selection only changes the typeface. select and
 * deselect both force the same gray color and 14sp size after the base class runs, so these values
 * replace whatever styling the base applied.
 */
package com.cylavik.home.view.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeFeedTabItemBinding
import com.cylavik.home.entry.FeedChannelData

class FeedTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabItemView<FeedChannelData.Item, ViewHomeFeedTabItemBinding>(context, attrs) {

    override fun getDefaultSelectedTextSize(): Float {
        return 14f
    }

    override fun getDefaultTextColor(): Int {
        return ContextCompat.getColor(context, R.color.argb_ff5f6670)
    }

    override fun getDefaultTextSize(): Float {
        return 13f
    }

    override fun getSelectedTextColor(): Int {
        return ContextCompat.getColor(context, R.color.argb_ff303741)
    }

    override fun getTitleTextView(): TextView? {
        return viewBinding.tvTitle
    }

    override fun updateTitleStyle() {
        super.updateTitleStyle()
    }

    /**
     * Runs after the base selection, so the bold typeface, color and size set here are the ones
     * that remain.
     */
    override fun select() {
        super.select()
        viewBinding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.argb_ff5f6670))
        viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    /**
     * Bold is removed only when super.deselect() returns true, but color and size are reset on
     * every call.
     */
    override fun deselect(): Boolean {
        val select = super.deselect()
        if (select) {
            viewBinding.tvTitle.typeface = Typeface.DEFAULT
            viewBinding.tvTitle.typeface = Typeface.DEFAULT
        }
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.argb_ff5f6670))
        viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return select
    }

    override fun onViewRefresh() {
    }

    override fun inflateBinding(): ViewHomeFeedTabItemBinding {
        return ViewHomeFeedTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
