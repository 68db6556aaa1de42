/*
 * Renders the compact card for a GoldMindInfo. bindData applies side margins to the title row,
 * then shows or hides the left icon and sets up rightIcon as a carousel before the title is built.
 * The title is applied through a callback only once the carousel step finishes: directly when
 * there are no carousel images, or posted to rightIcon otherwise. A global layout listener can
 * shrink the title from 14sp to 13sp once per applied title, guarded by titleTruncated.
 */
package com.cylavik.home.view.mind

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeGoldMindViewSmallBinding
import com.cylavik.home.entry.GoldMindInfo

class MindSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewHomeGoldMindViewSmallBinding =
        ViewHomeGoldMindViewSmallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Computed once in init from two dimension resources; binding never changes it.
     */
    var viewHeight: Int = 0
        private set

    private var mindInfo: GoldMindInfo? = null
    private var marginDp: Int = 16
    private var titleTruncated: Boolean = false

    /**
     * Measures the text on one line against the inner width, so wrapping counts as overflow;
     * exceptions report false.
     */
    private fun isTextTruncated(textView: TextView): Boolean {
        return try {
            val paint = textView.paint
            val content = textView.text.toString()
            val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
            val contentWidth = paint.measureText(content)
            contentWidth > maxWidth
        } catch (_: Exception) {
            false
        }
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            shrinkTitleIfOverflow()
        }

    init {
        viewHeight = context.resources.getDimensionPixelOffset(R.dimen.ds56) +
                context.resources.getDimensionPixelOffset(R.dimen.ds8)
    }

    /**
     * Fixes the carousel height and derives its width: 300x100 carousel dimensions with a 28px
     * target height give 300*28/100 = 84; if either dimension is not positive, the width falls
     * back to the ds124 dimension.
     */
    private fun loadCarouselImages(data: GoldMindInfo, finishCallback: Runnable) {
        if (data.carouselImages.isNullOrEmpty()) {
            binding.rightIcon.visibility = View.GONE
            // Runs synchronously so the title is still applied when there is nothing to show.
            finishCallback.run()
        } else {
            val defaultImgH = resources.getDimensionPixelSize(R.dimen.ds124)
            val targetH = resources.getDimensionPixelSize(R.dimen.ds28)
            val targetW = if (data.carouselImageWidth > 0 && data.carouselImageHeight > 0) {
                data.carouselImageWidth * targetH / data.carouselImageHeight
            } else {
                defaultImgH
            }
            val layoutParams = LinearLayout.LayoutParams(targetW, targetH)
            layoutParams.setMargins(
                resources.getDimensionPixelSize(R.dimen.ds12),
                0,
                0,
                0
            )
            binding.rightIcon.layoutParams = layoutParams
            binding.rightIcon.setResources(data.carouselImages)
            binding.rightIcon.visibility = View.VISIBLE
            // Posting defers the title until a later turn of the main loop, after the carousel's
            // params, resources and visibility are set.
            binding.rightIcon.post(finishCallback)
        }
    }

    private fun bindLeftIcon() {
        val data = mindInfo ?: return
        val ivUrl = data.leftIcon ?: ""
        if (TextUtils.isEmpty(ivUrl)) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            Glide.with(context).load(ivUrl).into(binding.ivIcon)
        }
        // The title is built only through this callback, so a null mindInfo returning above leaves
        // the old title in place.
        loadCarouselImages(data) { applyTitle(data) }
    }

    private fun applyTitle(data: GoldMindInfo) {
        val leftTitle = data.leftTitle ?: ""
        var cityName = data.cityName ?: ""
        val serviceName = data.serviceName ?: ""
        val serviceDesc = data.serviceDesc ?: ""
        // Names longer than two characters keep their first two characters followed by …
        if (cityName.length > 2) {
            cityName = cityName.substring(0, 2) + "…"
        }
        val totalText = leftTitle + cityName + serviceName + serviceDesc
        val spannable = SpannableString(totalText)
        // Colors only city plus service name, from leftTitle.length up to where serviceDesc
        // begins.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.rgb_009b3f)
            ), leftTitle.length, totalText.length - serviceDesc.length, 0
        )
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        titleTruncated = false
        binding.tvTitle.text = spannable

        // Remove-then-add keeps one registration across repeated binds; the listener stays
        // attached afterwards.
        binding.tvTitle.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.tvTitle.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun shrinkTitleIfOverflow() {
        // Shrinks to 13sp only once per applied title; applyTitle clears titleTruncated.
        if (titleTruncated) return
        if (isTextTruncated(binding.tvTitle)) {
            titleTruncated = true
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    /**
     * Only the title row's side margins change here; this card has no placeholder to resize.
     */
    private fun setModelMargin(params: Map<String, Any?>) {
        val modelMargin = ScreenUtil.dp2px(marginDp.toFloat())
        val layoutParams = binding.llTitleContent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = modelMargin
        layoutParams.rightMargin = modelMargin
        binding.llTitleContent.layoutParams = layoutParams
    }

    /**
     * Order is margins, then left icon, carousel and finally the title.
     */
    fun bindData(data: GoldMindInfo?, floorMargin: Int, params: Map<String, Any?>) {
        this.mindInfo = data
        this.marginDp = floorMargin
        setModelMargin(params)
        bindLeftIcon()
    }
}
