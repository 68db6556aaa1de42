/*
 * Glide target that places a loaded drawable into a FeedTabItemView's icon. The icon is sized from
 * the item's configured dimensions or, failing that, from the drawable scaled to the title height.
 */
package com.cylavik.home.view.tab

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FeedIconTarget : SimpleTarget<Any>() {
    /**
     * Must be assigned before any resource arrives, since it is read outside the try block.
     */
    lateinit var view: FeedTabItemView

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        if (resource is Drawable) {
            val layoutParams = view.viewBinding.ivIcon.layoutParams
            try {
                // Configured sizes take precedence over the drawable's own; without a positive
                // configured pair the intrinsic size is used.
                var w = view.dataCache?.iconWidth ?: 0
                var h = view.dataCache?.iconHeight ?: 0
                if (w > 0 && h > 0) {
                    layoutParams.width = w
                    layoutParams.height = h
                } else {
                    w = resource.intrinsicWidth
                    h = resource.intrinsicHeight
                    // The fallback caps the height at the title's current height without
                    // enlarging. A 40x20 drawable beside a 30px title stays 40x20; beside a 10px
                    // title it becomes 20x10.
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
            // The drawable is set even when sizing threw, keeping the previous layout params;
            // resources that are not Drawables are ignored.
            view.viewBinding.ivIcon.setImageDrawable(resource)
            (resource as? GifDrawable)?.start()
        }
    }
}
