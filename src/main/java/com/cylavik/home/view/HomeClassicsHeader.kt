/*
 * A refresh header subclass that makes its content area transparent once the parent class has
 * built its views. It also lets callers swap the background image and choose between two
 * loading-icon sets.
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader
import com.cylavik.home.R
import kotlin.jvm.JvmOverloads

/**
 * 支持换肤的header
 */
class HomeClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomClassicsHeader(context, attrs) {

    override fun initView(context: Context?, attrs: AttributeSet?) {
        super.initView(context, attrs)
        findViewById<View>(R.id.rl_content)
            ?.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
    }

    /**
     * Only delegates to the superclass.
     */
    override fun updateView() {
        super.updateView()
    }

    /**
     * 设置背景
     */
    fun setBackgroundImage(imgUrl: String?, isLight: Boolean) {
        // A null or empty URL leaves the current background in place, while the icons below are
        // still updated.
        if (!imgUrl.isNullOrEmpty()) {
            backgroundLoader.load(imgUrl)
        }
        var id: Int
        var loadId: Int
        // Light mode uses the common library's loading drawable and animation. Otherwise this
        // module's white variants are used.
        if (isLight) {
            id = com.torsavex.cylavik.bls.common.R.drawable.ic_refresh_loading1
            loadId = com.torsavex.cylavik.bls.common.R.drawable.anim_refresh_loading
        } else {
            id = R.drawable.ic_refresh_loading1_white
            loadId = R.drawable.anim_refresh_loading_white
        }
        setProgressAnimation(loadId)
        progressView.setImageResource(id)
    }
}
