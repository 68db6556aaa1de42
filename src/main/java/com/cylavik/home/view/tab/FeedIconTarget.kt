package com.cylavik.home.view.tab

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FeedIconTarget : SimpleTarget<Any>() {
    lateinit var view: FeedTabItemView

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        if (resource is Drawable) {
            val layoutParams = view.viewBinding.ivIcon.layoutParams
            try {
                // Configured sizes take precedence over the drawable's own; a null config value
                // falls back to the intrinsic size.
                val w = view.dataCache?.iconWidth ?: resource.intrinsicWidth
                val h = view.dataCache?.iconHeight ?: resource.intrinsicHeight
                // When both sizes are positive they are used directly as pixel dimensions.
                if (w > 0 && h > 0) {
                    layoutParams.width = w
                    layoutParams.height = h
                } else {
                    // Fallback caps height at the title view's height and scales width; a zero
                    // height throws and leaves the layout params unchanged.
                    var h2 =
                        view.viewBinding.tvTitle.height
                    if (h <= h2) {
                        h2 = h
                    }
                    layoutParams.width = h2 * w / h
                    layoutParams.height = h2
                }
                view.viewBinding.ivIcon.layoutParams = layoutParams
            } catch (ignore: Exception) {
            }
            // The drawable is set even if sizing failed, and view must be assigned before any load
            // completes.
            view.viewBinding.ivIcon.setImageDrawable(resource)
            (resource as? GifDrawable)?.start()
        }
    }
}
