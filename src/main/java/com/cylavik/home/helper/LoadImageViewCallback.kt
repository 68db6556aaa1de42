/*
 * Applies a drawable load outcome to an ImageView. On success the drawable is shown only if
 * checkIsLegal approves. On failure, defaultColor becomes the background when it is set. In both
 * cases, result receives the outcome.
 */
package com.cylavik.home.helper

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * 加载图片回调辅助类
 */
private class LoadImageViewCallback : (Boolean, Drawable?, String?) -> Unit {
    /**
     * Result, imageView and checkIsLegal must all be assigned before invoke runs, or reading them
     * throws.
     */
    lateinit var result: (Boolean, String?) -> Unit
    var defaultColor: Int? = null
    lateinit var imageView: ImageView
    lateinit var checkIsLegal: () -> Boolean

    override fun invoke(isSuccess: Boolean, drawable: Drawable?, message: String?) {
        if (isSuccess) {
            if (checkIsLegal()) {
                imageView.setImageDrawable(drawable)
            }
        } else {
            defaultColor?.let { imageView.setBackgroundColor(it) }
        }
        result(isSuccess, message)
    }
}
