/*
 * A RecyclerView that stops an enclosing ViewPager2 from taking swipes while the user is touching
 * it. On ACTION_DOWN in onInterceptTouchEvent it walks up the parent chain to the nearest
 * ViewPager2 and disables that pager's user input. On up, cancel or outside events, in either
 * touch method, it turns that input back on. Both overrides still return the superclass result, so
 * the list's own scrolling is unchanged.
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.JvmOverloads

class FocusRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private fun findViewPager(view: View?): ViewPager2? {
        // The recursion stops at the first parent that is not a ViewGroup, such as the root, and
        // returns null so no pager is affected.
        val parentView = (view?.parent as? ViewGroup) ?: return null
        if (parentView is ViewPager2) {
            return parentView
        }
        return findViewPager(parentView)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时禁止外部ViewPager2滑动
                findViewPager(this)?.isUserInputEnabled = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                // 松开时恢复ViewPager2状态
                findViewPager(this)?.isUserInputEnabled = true
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                // 松开时恢复ViewPager2状态
                findViewPager(this)?.isUserInputEnabled = true
            }
        }

        return super.onTouchEvent(e)
    }

}
