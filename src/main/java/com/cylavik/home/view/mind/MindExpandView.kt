/*
 * Renders the expanded card for a GoldMindInfo. bindData stores the info and margin, sets side
 * margins on the title row and queues a placeholder resize from the measured title background. It
 * then loads the background, icon and content images through Glide and builds a colored title. A
 * global layout listener may drop the title from 14sp to 13sp once per bind, guarded by
 * titleTruncated. The two location lines come from the first two entries of
 * locationInfo.leftLines, each with a height-scaled title image.
 */
package com.cylavik.home.view.mind

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.awesome.utils.android.ScreenUtil
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeGoldMindViewExpandBinding
import com.cylavik.home.entry.GoldMindInfo

class MindExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewHomeGoldMindViewExpandBinding =
        ViewHomeGoldMindViewExpandBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Computed once in init from three dimension resources; binding never changes it.
     */
    var viewHeight: Int = 0
        private set

    private var mindInfo: GoldMindInfo? = null
    /**
     * Value in dp, replaced by floorMargin on each bindData and converted to pixels in
     * setModelMargin.
     */
    private var marginDp: Int = 16
    /**
     * Marks that the current title was already shrunk, so the layout listener shrinks it at most
     * once until bindMindInfo resets it.
     */
    private var titleTruncated: Boolean = false

    /**
     * Compares the width of the whole text drawn on one line with the view's inner width, so
     * wrapping onto a second line counts as truncated; any exception reports false and leaves the
     * size alone.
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

    /**
     * Kept in a field so the same instance can be removed before it is re-added on each bind; it
     * stays attached and runs on every later layout pass.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            shrinkTitleIfOverflow()
        }

    init {
        viewHeight = context.resources.getDimensionPixelOffset(R.dimen.ds100) +
                context.resources.getDimensionPixelOffset(R.dimen.ds204) +
                context.resources.getDimensionPixelOffset(R.dimen.ds8)
    }

    /**
     * Keeps the aspect ratio at a fixed height, e.g. a 120x40 drawable with a 28px target height
     * gets width 120*28/40 = 84; FIT_XY then fills exactly those bounds.
     */
    private fun loadScaledImage(imageView: ImageView, imgUrl: String) {
        Glide.with(context).load(imgUrl).into(object : SimpleTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                try {
                    val imgWidth = resource.intrinsicWidth
                    val imgHeight = resource.intrinsicHeight
                    val targetHeight = context.resources.getDimensionPixelOffset(R.dimen.ds28)
                    // Integer arithmetic; a zero intrinsic height throws here and the empty catch
                    // leaves the image view unchanged.
                    val targetWidth = imgWidth * targetHeight / imgHeight

                    val params = imageView.layoutParams
                    params.width = targetWidth
                    params.height = targetHeight
                    imageView.layoutParams = params
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.setImageDrawable(resource)
                } catch (_: Exception) {
                }
            }
        })
    }

    private fun bindMindInfo() {
        // A null info returns here, so the views keep whatever an earlier bind put in them.
        val info = mindInfo ?: return

        val bgs = info.mindBgs
        Glide.with(context).load(bgs?.getOrNull(0) ?: "").into(binding.ivTitleBgLeft)
        Glide.with(context).load(bgs?.getOrNull(1) ?: "").into(binding.ivTitleBgCenter)
        Glide.with(context).load(bgs?.getOrNull(2) ?: "").into(binding.ivTitleBgRight)

        Glide.with(context).load(info.locationInfo?.bgImage ?: "").into(binding.ivContentBg)

        val leftTitle = info.leftTitle ?: ""
        var cityName = info.cityName ?: ""
        val serviceName = info.serviceName ?: ""
        var serviceDesc = info.serviceDesc ?: ""
        // Names longer than two characters keep their first two characters followed by …
        if (cityName.length > 2) {
            cityName = cityName.substring(0, 2) + "…"
        }
        val totalText = leftTitle + cityName + serviceName + serviceDesc
        val spannable = SpannableString(totalText)
        // Colors only the city and service name: with leftTitle 3 characters, city 3, service 4
        // and desc 4, the total is 14 and the span runs from 3 to 10.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.rgb_006633
                )
            ), leftTitle.length, totalText.length - serviceDesc.length, 0
        )
        // Size and flag are reset before the text changes so each bind starts at 14sp and may
        // shrink again.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        titleTruncated = false
        binding.tvTitle.text = spannable

        binding.tvTitle.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.tvTitle.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        val locationIcon = info.locationIcon
        if (TextUtils.isEmpty(locationIcon)) {
            binding.ivLocationIcon.visibility = View.GONE
        } else {
            binding.ivLocationIcon.visibility = View.VISIBLE
            Glide.with(context).load(locationIcon).into(binding.ivLocationIcon)
        }
        binding.tvAddress.text = info.locationAddr ?: ""

        Glide.with(context).load(info.locationInfo?.rightImage ?: "")
            .placeholder(R.drawable.shape_home_mind_default_icon)
            .into(binding.ivContentImg)

        // Only two lines are shown; a missing line loads empty URLs behind the placeholder and
        // leaves an empty description.
        val lines = info.locationInfo?.leftLines
        val line0 = lines?.getOrNull(0)

        Glide.with(context).load(line0?.leftIcon ?: "")
            .placeholder(R.drawable.shape_home_mind_default_icon)
            .into(binding.ivIconLoc0)
        loadScaledImage(binding.ivTitleLoc0, line0?.infoIcon ?: "")
        val desc0 = StringBuilder()
        // Joins the text pieces with single spaces, e.g. ["a","b"] gives "a b".
        line0?.infoText?.forEach {
            if (desc0.isNotEmpty()) desc0.append(" ")
            desc0.append(it)
        }
        binding.tvDescLoc0.text = desc0.toString()

        val line1 = lines?.getOrNull(1)
        Glide.with(context).load(line1?.leftIcon ?: "")
            .placeholder(R.drawable.shape_home_mind_default_icon)
            .into(binding.ivIconLoc1)
        loadScaledImage(binding.ivTitleLoc1, line1?.infoIcon ?: "")
        val desc1 = StringBuilder()
        line1?.infoText?.forEach {
            if (desc1.isNotEmpty()) desc1.append(" ")
            desc1.append(it)
        }
        binding.tvDescLoc1.text = desc1.toString()
    }

    private fun shrinkTitleIfOverflow() {
        // Shrinks at most once per bound title; the bind clears titleTruncated.
        if (titleTruncated) return
        if (isTextTruncated(binding.tvTitle)) {
            titleTruncated = true
            // The smaller size causes another layout pass; the flag set just above stops that pass
            // from shrinking again.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
    }

    private fun setModelMargin(params: Map<String, Any?>) {
        val modelMargin = ScreenUtil.dp2px(marginDp.toFloat())
        val layoutParams = binding.llTitleContent.layoutParams as LayoutParams
        layoutParams.leftMargin = modelMargin
        layoutParams.rightMargin = modelMargin
        binding.llTitleContent.layoutParams = layoutParams

        // Placeholder width follows the measured title background width, minus the side margin
        binding.layoutTitleBg.post {
            val containerWidth = binding.layoutTitleBg.measuredWidth
            if (containerWidth > 0) {
                binding.vTitlePlaceHolder.post {
                    val lp = binding.vTitlePlaceHolder.layoutParams
                    if (lp != null) {
                        // Worked example: a 750px container with a 32px margin gives 750*226/750 -
                        // 32 = 194px; a zero measured width skips the update.
                        lp.width = containerWidth * 226 / 750 - modelMargin
                        binding.vTitlePlaceHolder.layoutParams = lp
                    }
                }
            }
        }
    }

    /**
     * Margins are applied before content, so the placeholder resize is already queued when the
     * images and title are bound.
     */
    fun bindData(data: GoldMindInfo?, floorMargin: Int, params: Map<String, Any?>) {
        this.mindInfo = data
        this.marginDp = floorMargin
        setModelMargin(params)
        bindMindInfo()
    }
}
