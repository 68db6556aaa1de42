package com.cylavik.home.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cylavik.home.helper.RequestHelper
import com.cylavik.home.widget.RatioFrameLayout

/**
 * Helpers shared by the home floors' views.
 */
object HomeUtils {

    /**
     * The gold pager's swipe guide: scrolls the pager forward by scrollWidth and back again. The
     * scroll function gets each step's distance in pixels and the phase ("forward" or "back").
     */
    fun createGuideScrollAnimator(scrollWidth: Int, scroll: (Int, String) -> Unit): AnimatorSet {
        val forward = stepAnimator(0, scrollWidth, "forward", scroll)
        val back = stepAnimator(scrollWidth, 0, "back", scroll)
        return AnimatorSet().apply { playSequentially(forward, back) }
    }

    private fun stepAnimator(from: Int, to: Int, phase: String, scroll: (Int, String) -> Unit): ValueAnimator {
        var last = from
        return ValueAnimator.ofInt(from, to).apply {
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Int
                scroll(value - last, phase)
                last = value
            }
        }
    }

    /**
     * Loads the image at url into imageView and tells the result whether it loaded; an empty url
     * loads nothing and reports failure.
     */
    fun loadImage(imageView: ImageView, url: String?, result: (Boolean) -> Unit) {
        if (TextUtils.isEmpty(url)) {
            result(false)
            return
        }
        RequestHelper.loadImageInto(imageView.context, url, object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                result(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                result(false)
            }
        })
    }

    /**
     * 根据屏幕宽度配置卡片宽高比: a card of width/height ratio [ratio] (at the 375 dp design width)
     * is a picture of ratio [picRatio] above a text part whose height is fixed in dp, so on a wider
     * screen the text part takes a smaller share of the card. Sets the card's new ratio and hands
     * it to [result]; on a 375 dp screen the ratio stays as it is.
     */
    fun adaptLayoutRatio(layout: RatioFrameLayout, picRatio: Float, ratio: Float, result: (Float) -> Unit) {
        val screenWidthDp = layout.resources.configuration.screenWidthDp
        if (screenWidthDp <= 0 || picRatio <= 0f || ratio <= 0f) {
            return
        }
        val textShare = (1f / ratio - 1f / picRatio) * DESIGN_WIDTH_DP / screenWidthDp
        val newRatio = 1f / (1f / picRatio + textShare)
        layout.setRatio(newRatio)
        layout.requestLayout()
        result(newRatio)
    }

    private const val DESIGN_WIDTH_DP = 375f
}
