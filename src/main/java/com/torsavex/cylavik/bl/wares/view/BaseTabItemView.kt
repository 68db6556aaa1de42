/*
 * Base for a tab item view that keeps its bound data, a selected flag and a lazily built view
 * binding, and styles a subclass-supplied title text view from them. updateTextStyle reads
 * tabSelected to choose between the selected and unselected size and color. Nothing else applies
 * the flag, so after tabSelected changes a caller has to call updateTextStyle for the title to
 * follow.
 */
package com.torsavex.cylavik.bl.wares.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseTabItemView<T, VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var textSize: Float? = null
    private var selectedTextSize: Float? = null

    var dataCache: T? = null
    var tabSelected: AtomicBoolean = AtomicBoolean(false)
    /**
     * Built on first access by the subclass's inflateViewBinding, not in the constructor.
     */
    val viewBinding: VB by lazy {
        return@lazy inflateViewBinding()
    }

    open fun setData(data: T?) {
        dataCache = data
    }

    open fun updateTextStyle() {
        val tv = titleTextView ?: return
        tv.typeface = Typeface.DEFAULT
        val targetSize =
            if (tabSelected.get()) getSelectedTextSize() else getTextSize()
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            targetSize
        )
        val targetColor =
            if (tabSelected.get()) getSelectedTextColor() else getDefaultTextColor()
        tv.setTextColor(targetColor)
        tv.typeface = Typeface.DEFAULT
    }

    open fun setTextSizes(textSize: Int, selectedTextSize: Int?) {
        this.textSize = textSize.toFloat()
        // A null selected size falls back to the normal size, e.g. setTextSizes(16, null) gives 16
        // for both.
        this.selectedTextSize = selectedTextSize?.toFloat() ?: textSize.toFloat()
        updateTextStyle()
    }

    open fun getDefaultTextSize(): Float = 14f
    open fun getDefaultSelectedTextSize(): Float = 14f
    fun getSelectedTextSize(): Float {
        return selectedTextSize ?: getDefaultSelectedTextSize()
    }

    /**
     * Sizes stored by setTextSizes win; until it is called, the overridable defaults apply.
     */
    fun getTextSize(): Float {
        return textSize ?: getDefaultTextSize()
    }

    open fun getDefaultTextColor(): Int = Color.BLACK
    open fun getSelectedTextColor(): Int = Color.BLACK
    abstract fun inflateViewBinding(): VB
    abstract val titleTextView: TextView?
}
