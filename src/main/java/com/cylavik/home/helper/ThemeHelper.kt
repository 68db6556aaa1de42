/*
 * Holds process-wide theme values and turns theme KV entries into drawables. Five getters each
 * read their value from DataRecordHelper on first use and keep it in a private field.
 * saveCommonConfig persists a new config and clears those fields so later reads reload.
 * setViewBackground checks its inputs, then delegates to analysisThemeKV and applies the drawable
 * or a fallback color in the callback. analysisThemeKV answers synchronously for color and
 * gradient values and asynchronously through Glide for url values.
 */
package com.cylavik.home.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cylavik.home.entry.ThemeConfig

object ThemeHelper {
    /**
     * A null field means the value is not loaded yet.
     */
    private var primaryColor: Int? = null
    private var secondaryColor: Int? = null
    private var tertiaryColor: Int? = null
    private var primaryString: String? = null
    private var secondaryString: String? = null

    /**
     * 原色
     */
    fun getPrimaryColor(): Int {
        // The field is copied into a local so the null check and the return see the same value;
        // only the first call reaches DataRecordHelper.
        var pc = primaryColor
        if (pc == null) {
            pc = DataRecordHelper.getHomeTabHeight()
            primaryColor = pc
        }
        return pc
    }

    /**
     * 更浅色
     */
    fun getSecondaryColor(): Int {
        var sc = secondaryColor
        if (sc == null) {
            sc = DataRecordHelper.getTabTextSize()
            secondaryColor = sc
        }
        return sc
    }

    /**
     * 中间色
     */
    fun getTertiaryColor(): Int {
        var tc = tertiaryColor
        if (tc == null) {
            tc = DataRecordHelper.getTabSelectTextSize()
            tertiaryColor = tc
        }
        return tc
    }

    /**
     * 原色(String)
     */
    fun getPrimaryString() : String? {
        var ps = primaryString
        if (ps == null) {
            // If DataRecordHelper returns null here, the field stays null, so every later call
            // reads it again.
            ps = DataRecordHelper.getTabIndicator()
            primaryString = ps
        }
        return ps
    }

    /**
     * 更浅色(String)
     */
    fun getSecondaryString() : String? {
        var ss = secondaryString
        if (ss == null) {
            ss = DataRecordHelper.getTabIndicatorLight()
            secondaryString = ss
        }
        return ss
    }

    fun saveCommonConfig(commonConfig: ThemeConfig.CommonConfig?) {
        // Persisting comes first, so a getter called after the reset below loads the new values.
        DataRecordHelper.saveThemeConfig(commonConfig)
        // All five caches are reset so the next read picks up the new config.
        primaryColor = null
        secondaryColor = null
        tertiaryColor = null
        primaryString = null
        secondaryString = null
    }

    /**
     * Missing view, kv, type or value reports failure without calling analysisThemeKV; the default
     * color is still applied when both it and the view exist. Otherwise result is called after the
     * drawable step, so success can be reported even when checkIsLegal blocked the change.
     */
    fun setViewBackground(
        view: View?,
        kv: ThemeConfig.KV?,
        defaultColor: Int?,
        checkIsLegal: () -> Boolean,
        result: (Boolean, String?) -> Unit
    ) {
        if (!(view != null && kv != null && kv.type != null && kv.value != null)) {
            if (defaultColor != null) {
                view?.setBackgroundColor(defaultColor)
            }
            result(false, "Some parameters are empty.")
        } else {
            analysisThemeKV(view.context, kv) { isSuccess, drawable, message ->
                if (isSuccess) {
                    // checkIsLegal is evaluated when the callback fires, so for url values it
                    // reflects the state when loading finishes, not when the call was made.
                    if (checkIsLegal()) {
                        view.setBackgroundDrawable(drawable)
                    }
                } else {
                    if (defaultColor != null) {
                        view.setBackgroundColor(defaultColor)
                    }
                }
                result(isSuccess, message)
            }
        }
    }

    /**
     * Chooses the drawable by kv.type. Any type not listed, including null, reports "Type not
     * supported.".
     */
    fun analysisThemeKV(
        context: Context?,
        kv: ThemeConfig.KV?,
        result: (Boolean, Drawable?, String?) -> Unit
    ) {
        // A null context reports failure once and returns before any parsing.
        if (context == null) {
            result(false, null, "context is null !!!")
        }
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(kv?.value) || TextUtils.isEmpty(kv?.value)) {
            result(false, null, "content is null !!!")
        }
        try {
            when (kv?.type) {
                "linear-gradient" -> {
                    try {
                        // Example: "#FF0000,#0000FF" gives a top-to-bottom gradient from the first
                        // color to the second; entries after the second are ignored.
                        val arr = kv.value?.split(Regex(","))
                        // 处理背景色
                        val bd = GradientDrawable()
                        bd.orientation = GradientDrawable.Orientation.TOP_BOTTOM // 该方向就是从上到下
                        // A missing first or second entry falls back to "#00000000"; for example,
                        // "#FF0000" alone runs from that color to the fallback.
                        val start =
                            if (arr?.getOrNull(0) == null) "#00000000" else arr.getOrNull(0)
                        val end =
                            if (arr?.getOrNull(1) == null) "#00000000" else arr.getOrNull(1)
                        // An unparseable entry makes parseColor throw, and the inner catch reports
                        // it as "gradient load error".
                        val startColor = Color.parseColor(start)
                        val endColor = Color.parseColor(end)
                        bd.colors = intArrayOf(startColor, endColor)
                        bd.shape = GradientDrawable.RECTANGLE
                        result(true, bd, null)
                    } catch (e: Exception) {
                        result(false, null, "gradient load error :" + e.message)
                    }
                }
                "color" -> {
                    // An unparseable value throws here, and the outer catch reports it as "error:"
                    // followed by the message.
                    val colorDrawable = ColorDrawable(Color.parseColor(kv.value))
                    result(true, colorDrawable, null)
                }
                "url" -> {
                    // Glide delivers the image asynchronously; result is called on success or on
                    // load failure.
                    Glide.with(context).load(kv.value)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                result(true, resource, null)
                            }

                            // Exceptions thrown while starting the request reach the outer catch;
                            // failures after that arrive here without detail.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                result(false, null, "url load failed")
                            }
                        })
                }
                else -> result(false, null, "Type not supported.")
            }
        } catch (e: Exception) {
            result(false, null, "error:" + e.message)
        }
    }
}
