/*
 * Tab item that shows a page name in nameTv, with defaults of 16sp unselected and 20sp selected,
 * both in the same black. bindData stores the model in the base class before writing its name, and
 * setScrollOffset sets the title size by linear interpolation between the two sizes.
 */
package com.torsavex.cylavik.bl.wares.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torsavex.cylavik.bl.wares.R
import com.torsavex.cylavik.bl.wares.databinding.LayoutSelectCarTabItemBinding
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel

class ChannelTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabItemView<SelectCarTabModel.SelectCarItemTabModel, LayoutSelectCarTabItemBinding>(context, attrs) {

    public fun bindData(data: SelectCarTabModel.SelectCarItemTabModel?) {
        super.setData(data)
        // A null model or a null pageName clears the text rather than leaving an old name.
        viewBinding.nameTv.text = data?.pageName ?: ""
    }

    override fun getDefaultTextSize(): Float = 16f
    override fun getDefaultSelectedTextSize(): Float = 20f
    override fun getDefaultTextColor(): Int = ContextCompat.getColor(context, R.color.common_black)
    override fun getSelectedTextColor(): Int = ContextCompat.getColor(context, R.color.common_black)
    override fun inflateViewBinding(): LayoutSelectCarTabItemBinding =
        LayoutSelectCarTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    override val titleTextView: TextView?
        get() = viewBinding.nameTv

    fun getBubbleIcon(): String? {
        return null
    }

    /**
     * Offset 0 gives the unselected size and 1 the selected size; with the defaults, 0.5 gives 16
     * + 0.5 * (20 - 16) = 18sp. The size is written directly, so a later updateTextStyle replaces
     * it.
     */
    fun setScrollOffset(offset: Float) {
        val from = getSelectedTextSize()
        val to = getTextSize()
        viewBinding.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, to + offset*(from - to))
    }
}
