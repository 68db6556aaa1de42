/*
 * Abstract base for a tab item view that keeps its bound data, theme and selection flag and
 * restyles its title to match. select and deselect change the flag and then call updateTitleStyle,
 * which picks text size and color from the current state. setTextSizes and setTheme store new
 * values and restyle; setTheme calls onViewRefresh first, so subclasses can redraw theme-dependent
 * parts before the title is restyled.
 */
package com.cylavik.home.view.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.cylavik.home.entry.ThemeConfig
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseTabItemView<T, VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    var dataCache: T? = null
    var themeCache: ThemeConfig.Item? = null
    /**
     * Selection state that updateTitleStyle reads; subclasses also read it in their own styling
     * and async callbacks.
     */
    var tabSelected = AtomicBoolean(false)

    /**
     * Null until setTextSizes is called, so the getters fall back to the overridable defaults.
     */
    private var selectedTextSize: Float? = null
    private var textSize: Float? = null
    /**
     * Inflated on first access, so nothing touches the layout until a subclass or caller first
     * reads it.
     */
    val viewBinding: VB by lazy {
        inflateBinding()
    }

    abstract fun getTitleTextView(): TextView?

    abstract fun onViewRefresh()

    abstract fun inflateBinding(): VB

    // Only an explicit isLight of 0 counts as a dark theme; a missing theme or flag is light.
    open fun isThemeLight(): Boolean? {
        return themeCache?.isLight != 0
    }

    open fun setData(data: T?) {
        dataCache = data
    }

    open fun select() {
        tabSelected.set(true)
        updateTitleStyle()
    }

    /**
     * Returns true only when the tab was selected, so callers can skip work when nothing changed.
     */
    open fun deselect(): Boolean {
        if (!tabSelected.get()) {
            return false
        }
        tabSelected.set(false)
        updateTitleStyle()
        return true
    }

    open fun getDefaultSelectedTextSize(): Float {
        return 14f
    }

    open fun getDefaultTextColor(): Int {
        return 0xFF000000.toInt()
    }

    open fun getDefaultTextSize(): Float {
        return 14f
    }

    open fun getSelectedTextColor(): Int {
        return 0xFF000000.toInt()
    }

    fun getSelectedTextSize(): Float {
        return selectedTextSize ?: getDefaultSelectedTextSize()
    }

    fun getTextSize(): Float {
        return textSize ?: getDefaultTextSize()
    }

    open fun updateTitleStyle() {
        getTitleTextView()?.apply {
            typeface = Typeface.DEFAULT
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (tabSelected.get()) getSelectedTextSize() else this@BaseTabItemView.getTextSize()
            )
            setTextColor(if (tabSelected.get()) getSelectedTextColor() else getDefaultTextColor())
            typeface = Typeface.DEFAULT
        } ?: return
    }

    open fun setTextSizes(common: Int, selected: Int?) {
        textSize = common.toFloat()
        // A null selected size reuses the common one, e.g. setTextSizes(15, null) gives both sizes
        // 15.
        selectedTextSize = (selected ?: common).toFloat()
        updateTitleStyle()
    }

    open fun setTheme(theme: ThemeConfig.Item?) {
        themeCache = theme
        onViewRefresh()
        updateTitleStyle()
    }
}
