/*
 * Lets a caller observe each touch event that reaches this ConstraintLayout before normal
 * dispatch, without changing how the event is handled.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var onTouchMonitorListener: ((MotionEvent?) -> Unit)? = null


    /**
     * The listener runs first and returns nothing, so the result always comes from the base
     * dispatch and observing never consumes an event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        onTouchMonitorListener?.let { it(ev) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The intercept and touch overrides only defer to the base class.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
