/*
 * Sizes a FrameLayout so that its height follows its width by a set width-to-height ratio, but
 * only when the parent fixes the width; in every other case it measures as a normal FrameLayout.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 按比例布局
 */
class RatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Extra width taken off the content width before the ratio is applied.
     */
    private var widthPadding = 0
    /**
     * A ratio of zero or less, which is the default, turns the ratio sizing off.
     */
    private var ratio: Float = -1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {

            val w = MeasureSpec.getSize(widthMeasureSpec)
            val heightWithoutPadding = w - paddingLeft - paddingRight
            // Content height is (content width minus widthPadding) / ratio, rounded to the nearest
            // pixel. For example, width 1000, no padding and ratio 1.375 gives 727.27 + 0.5, which
            // truncates to 727.
            val eH = ((heightWithoutPadding - widthPadding) / ratio + 0.5f).toInt()
            val h = eH + paddingBottom + paddingTop
            // Children get the full outer width and height, padding included, as exact specs.
            measureChildren(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )

            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * No relayout is requested here, so a new ratio takes effect at the next measure pass.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setWidthPadding(widthPadding: Int) {
        this.widthPadding = widthPadding
    }
}
