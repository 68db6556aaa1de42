/*
 * A vertical pager that ignores all user touches and takes the height of its tallest child, so
 * pages change only from code. Its scroller runs every page-change animation for a fixed 500 ms,
 * whatever duration the caller passes in.
 */
package com.cylavik.home.widget.marketing

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import com.torsavex.cylavik.bls.common.ui.viewpager.VerticalViewPager

/**
 * 自适应高度
 */

class AutoHeightViewPager : VerticalViewPager {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )


    /**
     * Swipes never move pages; children still receive events because nothing is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Each child is measured with the pager's width spec and an unbounded height, so it
            // reports its natural height. For example, children of 300 and 420 px give a pager 420
            // px tall.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            maxHeight = maxHeight.coerceAtLeast(view.measuredHeight)
        }

        // The tallest height becomes an exact height spec for the base measure; with no children
        // the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))

    }

    /**
     * 重写竖向viewpager 滑动速度
     */
    override fun createScroller(context: Context?, interpolator: Interpolator?): Scroller =
        CustomSpeedScroller(context, interpolator, 500)

    class CustomSpeedScroller(context: Context?, interpolator: Interpolator?, customDuration: Int) :
        Scroller(context, interpolator) {
        private val duration: Int = customDuration
        // The four-argument form forwards to the five-argument one. That one drops its duration
        // argument and uses the stored value, so both paths animate for the same time.
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            startScroll(startX, startY, dx, dy, duration)
        }

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }
    }

}
