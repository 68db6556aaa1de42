package com.cylavik.home.view.gold

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.cylavik.home.entry.GridNavigationData

internal class GoldPageLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        private val isPlus: Boolean = false,
        private val itemClickListener: GoldPageItemView.ClickListener? = null) : LinearLayout(context, attrs) {

    private val columnCount = 5

    /**
     * Must stay below columnCount: property initializers run in order, and createItemView also
     * reads the constructor values isPlus and itemClickListener.
     */
    private val itemViews = Array(columnCount, {
        return@Array createItemView()
    })

    private val items = mutableListOf<GridNavigationData.GridItem>()

    private var line: Int = 0

    init {
        gravity = Gravity.CENTER_VERTICAL
        removeAllViews()
        itemViews.forEach {
            addView(it)
        }
    }

    private fun createItemView(): GoldPageItemView {
        // Zero width with weight 1 splits the row width equally among the five cells.
        val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        return GoldPageItemView(context, isPlus = isPlus).apply {
            setLayoutParams(layoutParams)
            // Cells start hidden until bindItems gives them an item.
            visibility = View.INVISIBLE
            setClickListener(itemClickListener)
        }
    }

    fun bindItems(line: Int, data: List<GridNavigationData.GridItem>?) {
        this.line = line
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        (0 until columnCount).forEach {
            val itemPosition = this.line * columnCount + it
            // 注意这里的 position
            // 即 getOrNull(itemPosition) 不存在时返回null
            val item = items.getOrNull(itemPosition)
            if (item == null) {
                // INVISIBLE rather than GONE, so the cells that remain keep their column width in
                // a short last row.
                itemViews[it].visibility = View.INVISIBLE
            } else {
                itemViews[it].visibility = View.VISIBLE
                itemViews[it].bindItem(item, itemPosition)
            }
        }
    }

}
