/*
 * A ConstraintLayout that lets the user drag any child implementing IDragView within its padding,
 * using ViewDragHelper. Intercept and touch events go to the helper, and an up or cancel seen
 * while intercepting resets it. When a drag is released, the child's position is written into its
 * bottomMargin, the child gets onDragEnd, and a layout request that arrived during the drag, held
 * in pendingAction, then runs. computeScroll keeps any settling animation going frame by frame.
 */
package com.cylavik.home.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.torsavex.awesome.utils.android.StatusBarUtil

class DragConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * This is non-null only between capture and release, and while it is set, requestLayout is
     * deferred.
     */
    private var draggedView: View? = null

    /**
     * Holds only the latest deferred layout request; repeated requests during one drag replace
     * each other, and the one left runs once on release.
     */
    private var pendingAction: Runnable? = null

    private val statusBarHeight = StatusBarUtil.b()

    private var dragHelper: ViewDragHelper? = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only IDragView children can be picked up.
            return child is IDragView
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            (capturedChild as? IDragView)?.onDragStart()
            draggedView = capturedChild
        }

        override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
            super.onEdgeTouched(edgeFlags, pointerId)
            // An edge touch re-captures a view only if one is already being dragged.
            draggedView?.let {
                dragHelper?.captureChildView(it, pointerId)
            }
        }

        // A positive range lets the helper start a drag along that axis.
        override fun getViewHorizontalDragRange(child: View): Int {
            return width - child.width
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return height - child.height
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = paddingTop
            val bottomBound = height - child.height - paddingBottom
            // Keeps the child inside the padding. Example: height 1000, child 200 and
            // paddingBottom 50 give bottomBound 750, so a top of 900 becomes 750.
            return top.coerceAtLeast(topBound).coerceAtMost(bottomBound)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val leftBound = paddingLeft
            val rightBound = width - child.width - paddingRight
            return left.coerceAtLeast(leftBound).coerceAtMost(rightBound)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            try {
                // 按释放位置设置底部边距，顶部不高于状态栏
                val layoutParams = releasedChild.layoutParams as LayoutParams
                // Example: a measured height of 1000, a child 200 tall and a release y of 300 give
                // bottomMargin 500. A y smaller than the value from StatusBarUtil.b() is raised to
                // that value first.
                layoutParams.bottomMargin = (measuredHeight - releasedChild.measuredHeight - releasedChild.y.coerceAtLeast(statusBarHeight.toFloat())).toInt()
                releasedChild.layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (releasedChild as? IDragView)?.onDragEnd()
            draggedView = null
            // This runs after draggedView is cleared, so the deferred requestLayout goes through
            // instead of being deferred again.
            pendingAction?.run()
            pendingAction = null
        }

    })

    override fun computeScroll() {
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    interface IDragView {

        fun onDragStart()

        fun onDragEnd()
    }

    override fun invalidate() {
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (dragHelper != null && ev != null) {
            when (ev.actionMasked) {
                // On up or cancel the helper is reset and the event is not intercepted.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragHelper?.cancel()
                    false
                }

                else -> {
                    dragHelper?.shouldInterceptTouchEvent(ev) ?: false
                }
            }
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        val helper = dragHelper ?: return super.onTouchEvent(event)
        helper.processTouchEvent(event)
        // Returning true keeps this layout receiving the rest of the gesture.
        return true
    }

    override fun requestLayout() {
        // A layout pass during the drag could move the dragged child back to where its layout
        // params place it, so the pass waits until release, when the new margin has been set.
        if (draggedView != null) {
            pendingAction = Runnable {
                super.requestLayout()
            }
        } else {
            super.requestLayout()
        }
    }
}
