/*
 * An image view whose height follows its drawable's aspect ratio at the width given by the measure
 * spec; with no drawable it measures normally.
 */
package com.cylavik.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MatchWImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {

            //获取控件宽度
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            //取得图片的宽和高
            val imgWidth: Int = drawable.intrinsicWidth
            // Example: a spec width of 1080 and a 540x300 image give a height of 600; fractional
            // heights round up.
            val imgHeight: Int = drawable.intrinsicHeight

            //计算出展示的高度
            val realHeight = measuredWidth * imgHeight.toFloat() / imgWidth

            //保存
            setMeasuredDimension(measuredWidth, (Math.ceil(realHeight.toDouble())).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
