/*
 * A FrameLayout that creates its own horizontal ViewPager2 and, gesture by gesture, decides
 * whether touches go to the pager or stay with the children. On down it records the start point
 * and does not intercept. On move it lets the pager decide only when horizontal travel is more
 * than 1.5 times the vertical travel. Other actions go straight to the pager's intercept check.
 * Setting allowIntercept to false turns interception off, and an up event that reaches this
 * container's onTouchEvent sets it back to true.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 自定义ViewPager2容器，用于拦截触摸事件并控制ViewPager2的滑动
 *
 * @param context 应用程序上下文
 * @param attrs 属性集合，可选
 * @param defStyleAttr 默认样式属性，可选
 * 该类继承自FrameLayout，它的主要作用是接管ViewPager2的触摸事件，
 * 使ViewPager2能够响应用户的滑动操作
 */
class CustomViewPager2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    // 创建一个ViewPager2实例
    val viewPager2: androidx.viewpager2.widget.ViewPager2 = ViewPager2(context)
    // 初始化一个标志，用于控制是否允许拦截触摸事件
    var allowIntercept: Boolean = true
    // 初始化事件xy坐标
    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * 初始化代码块
     * 设置ViewPager2的布局参数为铺满整个容器，并设置其方向为水平
     * 最后将ViewPager2添加到容器中
     */
    init {
        viewPager2.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        viewPager2.orientation = 0
        allowIntercept = true
        addView(viewPager2)
    }

    /**
     * 设置ViewPager2的适配器
     *
     * @param adapter ViewPager2的适配器
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
    }

    /**
     * 拦截触摸事件
     *
     * @param ev 触摸事件对象
     * @return 是否拦截触摸事件
     * 根据allowIntercept标志，拦截触摸事件并交由ViewPager2处理
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the flag is false, children get the whole gesture; callers can set the flag from
        // outside because it is public.
        if (!allowIntercept) {
            return false
        }
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                false
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX = abs(ev.x - downX)
                val diffY = abs(ev.y - downY)
                // Example: 30px sideways and 15px down gives 30 > 22.5, so the pager decides; 30px
                // sideways and 25px down gives 30 < 37.5, so the children keep the gesture.
                if (diffX > diffY * 1.5) {
                    return viewPager2.onInterceptTouchEvent(ev)
                } else {
                    return false
                }
            }

            else -> viewPager2.onInterceptTouchEvent(ev)
        }
    }

    /**
     * 处理触摸事件
     *
     * @param ev 触摸事件对象
     * @return 触摸事件是否被处理
     * 当触摸事件完成时，允许再次拦截触摸事件
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            allowIntercept = true
        }
        // Every event handled here is forwarded to the pager, and the pager's result is returned.
        return viewPager2.onTouchEvent(ev)
    }
}
