/*
 * Shows one grid navigation entry by inflating one of two data-binding layouts, chosen once at
 * construction by isPlus, and adding its root as the only child. bindItem stores the item and its
 * position, then updateBinding pushes the item into whichever binding was inflated and installs a
 * root click handler that reports item and position to the listener. The listener field is read
 * only when a click happens, so setClickListener may be called before or after bindItem.
 */
package com.cylavik.home.view.gold

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.databinding.HomeGoldPagerItemLayoutBinding
import com.cylavik.home.databinding.HomeGoldPagerItemLayoutPlusBinding
import com.cylavik.home.entry.GridNavigationData

class GoldPageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    isPlus: Boolean = false
) : FrameLayout(context, attrs) {

    private val binding: ViewDataBinding

    /**
     * Index passed in by the caller, which GoldPageLineView computes across the whole item list
     * rather than within one row.
     */
    private var position: Int = 0

    private var clickListener: ClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = when(isPlus) {
            true -> HomeGoldPagerItemLayoutPlusBinding.inflate(inflater)
            false -> HomeGoldPagerItemLayoutBinding.inflate(inflater)
        }
        addView(binding.root)
    }

    var itemData: GridNavigationData.GridItem? = null
        private set

    private fun updateBinding() {
        // A null item returns early, so the view keeps whatever data and click handler an earlier
        // bind set.
        val item = itemData ?: return
        // The field is typed as ViewDataBinding, so this when smart-casts to reach each generated
        // data setter.
        when(binding) {
            is HomeGoldPagerItemLayoutBinding -> {
                try {
                    val textPaint = Paint()
                    if (!TextUtils.isEmpty(item.subTitle) &&
                            (item.other == null || TextUtils.isEmpty(item.other!!.gifSubtitle))) {
                        textPaint.textSize = ScreenUtil.a(9F).toFloat()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.data = item
                // Applies the new data immediately instead of on the next frame, so a reused view
                // shows the new item before it is drawn.
                binding.executePendingBindings()
            }
            is HomeGoldPagerItemLayoutPlusBinding -> {
                try {
                    val textPaint = Paint()
                    if (!TextUtils.isEmpty(item.subTitle) &&
                            (item.other == null || TextUtils.isEmpty(item.other!!.gifSubtitle))) {
                        textPaint.textSize = ScreenUtil.a(9F).toFloat()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.data = item
                binding.executePendingBindings()
            }
        }


        // Replaced on every bind; the lambda captures this bind's item, while position is read
        // from the field at click time.
        binding.root.setOnClickListener {
            clickListener?.onItemClick(item, position)
        }
    }

    fun bindItem(item: GridNavigationData.GridItem?, position: Int) {
        itemData = item
        this.position = position
        updateBinding()
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    interface ClickListener {

        fun onItemClick(item: GridNavigationData.GridItem?, position: Int)

    }
}
