/*
 * Shows a default strip with optional text on the left and a remotely loaded label image on the
 * right, both taken from GoldMindInfo.defaultData. bindData must be the entry point: it stores the
 * info and margin first, because setModelMargin and renderDefault read those fields. The image is
 * fetched with Glide through the application context. When it arrives, the label is resized to
 * keep the image's aspect ratio at the label's current height. isContextAlive is checked both
 * before the request and again in the callback.
 */
package com.cylavik.home.view.mind

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeGoldMindViewDefaultBinding
import com.cylavik.home.entry.GoldMindInfo

class MindDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewHomeGoldMindViewDefaultBinding =
        ViewHomeGoldMindViewDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    private var info: GoldMindInfo? = null

    /**
     * Raw value passed through ScreenUtil.a before use as a margin; stays at 16 until bindData
     * replaces it.
     */
    private var margin: Int = 16

    private var viewHeight = 0

    init {
        // Fixed at construction as the sum of the ds56 and ds8 dimension offsets, so getViewHeight
        // does not depend on bound data.
        val height =
            context.resources.getDimensionPixelOffset(R.dimen.ds56) + context.resources.getDimensionPixelOffset(
                R.dimen.ds8
            )
        viewHeight = height
    }

    fun getViewHeight(): Int {
        return viewHeight
    }

    private fun renderDefault() {
        // Null info or null defaultData returns early and leaves the previously rendered content
        // unchanged.
        val defaultData = info?.defaultData ?: return
        //左侧提示
        if (TextUtils.isEmpty(defaultData.text)) {
            // The divider and text are hidden together, with INVISIBLE keeping their layout space.
            binding.vSplit.visibility = View.INVISIBLE
            binding.tvContent.visibility = View.INVISIBLE
        } else {
            binding.vSplit.visibility = View.VISIBLE
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = defaultData.text
        }

        try {
            // Loading through the application context does not tie the request to an activity
            // lifecycle, which is why the callback checks isContextAlive again.
            val applicationContext = context.applicationContext
            if (!isContextAlive()) {
                return
            }
            //右侧标签
            val image = defaultData.image
            if (!TextUtils.isEmpty(image)) {
                Glide.with(applicationContext).load(image)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The image can arrive after the hosting activity is finishing or
                            // destroyed, so the view is left untouched in that case.
                            if (!isContextAlive()) {
                                return
                            }
                            try {
                                val draw = resource
                                val intrinsicWidth = draw.intrinsicWidth
                                val intrinsicHeight = draw.intrinsicHeight
                                val layoutParams: ViewGroup.LayoutParams =
                                    binding.ivLabel.layoutParams
                                // Scales width to keep the aspect ratio at the current height; a
                                // 120x40 image with height 20 gives width 60. A zero intrinsic
                                // height throws, and the catch below swallows it.
                                layoutParams.width =
                                    intrinsicWidth * layoutParams.height / intrinsicHeight
                                binding.ivLabel.layoutParams = layoutParams
                                binding.ivLabel.setImageDrawable(draw)
                            } catch (ignored: Exception) {
                            }
                        }
                    })
            } else {
                // Clears the label when there is no image URL, so an image from an earlier bind
                // does not stay visible.
                binding.ivLabel.setImageDrawable(null)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun setModelMargin(params: Map<String, Any>) {
        val margin = ScreenUtil.a(this.margin.toFloat())
        val layoutParams = binding.llContent.layoutParams
        // Inside a ConstraintLayout subclass, LayoutParams means ConstraintLayout.LayoutParams, so
        // this cast requires llContent's parent to be this view.
        val marginLayoutParams = layoutParams as LayoutParams
        marginLayoutParams.leftMargin = margin
        marginLayoutParams.rightMargin = margin
        binding.llContent.layoutParams = marginLayoutParams
    }


    fun bindData(info: GoldMindInfo?, margin: Int, params: Map<String, Any>) {
        this.info = info
        this.margin = margin
        // this.margin is assigned on the line above so that setModelMargin reads the new value.
        setModelMargin(params)
        renderDefault()
    }

    /**
     * Activity 是否有效
     */
    private fun isContextAlive(): Boolean {
        return try {
            // Non-activity contexts count as alive, and an exception during the check also returns
            // true.
            val ctx = context ?: return false
            if (ctx is Activity) {
                !ctx.isDestroyed && !ctx.isFinishing
            } else {
                true
            }
        } catch (e: Exception) {
            true
        }
    }
}
