/*
 * A FrameLayout that reports each touch event it dispatches to one optional listener before normal
 * dispatch. This includes events that its children go on to handle.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 可以监听触摸事件的[FrameLayout]
 */
class TouchMonitorFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var touchListener: ((ev: MotionEvent?) -> Unit)? = null

    /**
     * Setting a listener replaces any earlier one.
     */
    fun setTouchListener(listener: (ev: MotionEvent?) -> Unit) {
        touchListener = listener
    }

    /**
     * The listener sees the event but cannot consume it; the return value is always the base
     * class's.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.let {
            it(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
