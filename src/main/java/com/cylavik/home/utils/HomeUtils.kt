package com.cylavik.home.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cylavik.home.helper.RequestHelper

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
}
