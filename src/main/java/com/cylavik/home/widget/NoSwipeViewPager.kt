/*
 * Wraps ViewPager so that drags move pages only while swiping is switched on; by default it is
 * off, so pages change only from code. At construction it also looks up a private smooth-scroll
 * method and the scroller field of the base class through reflection and caches them. Any lookup
 * failure is printed and leaves the later fields null.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method

class NoSwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * Starts false, so a new pager ignores user swipes until setSwipeEnabled(true) is called.
     */
    private var swipeEnabled = false
    private var smoothScrollMethod: Method? = null
    private var scrollerField: Field? = null
    private var scroller: Scroller? = null

    init {
        initReflection()
    }

    /**
     * The lookups go by member name in ViewPager. If the method lookup throws, scrollerField and
     * scroller both stay null; if only the field lookup throws, scroller stays null.
     */
    private fun initReflection() {
        try {

            smoothScrollMethod = ViewPager::class.java.getDeclaredMethod(
                "smoothScrollTo",
                Int::class.java,
                Int::class.java
            )
            if (smoothScrollMethod != null) {
                smoothScrollMethod!!.isAccessible = true
            }
            scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            if (scrollerField != null) {
                scrollerField!!.isAccessible = true
            }
            // Reads the base class's scroller instance from this pager; the nullable cast lets a
            // null field value pass.
            scroller = scrollerField?.get(this) as Scroller?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /**
     * With swiping off, returning false here and in onTouchEvent means the pager neither takes
     * gestures from its children nor consumes them itself.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }
}
