/*
 * Binds the rows of a car-order floor: action buttons, a short row of overlapping avatar icons, a
 * vehicle title with icon tags in front of it, and a countdown text. Each bind method writes
 * straight into the views it is given. The title path starts Glide loads for every tag icon and
 * builds the spanned text only once all of them have settled. A key stored in the view's tag drops
 * results that arrive after the view was bound to other data. Buttons keep their bound data in the
 * view tag, and the click handler reads it back from there.
 */
package com.cylavik.home.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torsavex.cylavik.bls.common.ui.AlignImageSpan
import com.torsavex.cylavik.bls.common.ui.VerticalImageSpan
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeC1AvatarItemBinding
import com.cylavik.home.entry.C1CarOrdersData

internal object C1FloorBinders {

    fun bindActionButton(
        button: AppCompatTextView,
        action: C1CarOrdersData.Action?,
        clickArea: String,
        onActionClick: (Any?, String) -> Unit
    ) {
        // Action buttons use the primary background and white text.
        setupButton(button, action?.actionText, action, clickArea, true, onActionClick)
    }

    fun bindOptionButton(
        button: AppCompatTextView,
        optionArea: C1CarOrdersData.OptionArea?,
        clickArea: String,
        onActionClick: (Any?, String) -> Unit
    ) {
        setupButton(button, optionArea?.optionText, optionArea, clickArea, true, onActionClick)
    }

    /**
     * Takes either data type. The text comes from whichever type was passed, and the button always
     * gets the secondary style.
     */
    fun bindAnyActionButton(
        button: AppCompatTextView,
        action: Any?,
        clickArea: String,
        onActionClick: (Any?, String) -> Unit
    ) {
        val text = when (action) {
            is C1CarOrdersData.Action -> action.actionText
            is C1CarOrdersData.OptionArea -> action.optionText
            else -> null
        }
        setupButton(button, text, action, clickArea, false, onActionClick)
    }

    fun bindIconStack(
        layout: LinearLayout,
        icons: List<String?>,
        allowStack: Boolean
    ) {
        layout.removeAllViews()
        // take(3) runs before the filter, so at most three avatars are shown, and a null in the
        // first three is not replaced by a later entry. The index counts only the icons that are
        // kept.
        icons.take(3).filter { !it.isNullOrEmpty() }.forEachIndexed { index, icon ->
            val itemBinding =
                ViewHomeC1AvatarItemBinding.inflate(LayoutInflater.from(layout.context), layout, false)
            val imageView = itemBinding.root as ImageView
            val params = LinearLayout.LayoutParams(imageView.layoutParams)
            if (allowStack && index > 0) {
                // Every kept avatar after the first is pulled back by dp9 under an 18dp width, so
                // each one covers half of the one before it.
                params.marginStart = -layout.resources.getDimensionPixelSize(R.dimen.dp9)
            }
            params.width = layout.resources.getDimensionPixelSize(R.dimen.dp18)
            params.height = layout.resources.getDimensionPixelSize(R.dimen.dp18)
            imageView.layoutParams = params
            loadImage(imageView, icon, 0, true)
            layout.addView(imageView)
        }
        // If no icon survives, the whole row is hidden and shows no empty gap.
        layout.visibility = if (layout.childCount > 0) View.VISIBLE else View.GONE
    }

    fun bindVehicleTitle(
        textView: TextView,
        titleText: String?,
        rawTags: List<C1CarOrdersData.CarTitleTag?>
    ) {
        val safeTitle = titleText.orEmpty()
        val validTags = rawTags.filterNotNull().filter { !it.icon.isNullOrEmpty() }
        // Tags without an icon are dropped first; with none left the plain title is set at once
        // and any earlier stale-load key is cleared.
        if (validTags.isEmpty()) {
            textView.tag = null
            textView.text = safeTitle
            return
        }

        // The key joins each tag's id and icon. A rebind with the same title and tags gives the
        // same key.
        val tagIds = validTags.joinToString("|") { "${it.id ?: ""}${it.icon ?: ""}" }
        val title = "${safeTitle}_${tagIds}"
        val iconDrawables = arrayOfNulls<Drawable>(validTags.size)
        textView.tag = title
        // One counter is shared by all the load callbacks. It counts successes and failures, so
        // the text is built exactly once, when the last load settles. Until then the view keeps
        // its previous text.
        var loadCount = 0

        validTags.forEachIndexed { index, tag ->
            Glide.with(textView).load(tag.icon).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    iconDrawables[index] = resource
                    loadCount += 1
                    if (loadCount == validTags.size) {
                        setTitleWithIcons(textView, safeTitle, iconDrawables, title)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed icon leaves its slot null. The slot is filtered out later, so the
                    // other icons and the title still show.
                    loadCount += 1
                    if (loadCount == validTags.size) {
                        setTitleWithIcons(textView, safeTitle, iconDrawables, title)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
    }

    fun setTitleStartMargin(textView: TextView, hasIcons: Boolean) {
        val params = textView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is dp4 only when the icon row is visible. Both start and left margins are
        // set, so the value holds whichever one the layout uses.
        val startMargin = if (hasIcons) textView.resources.getDimensionPixelSize(R.dimen.dp4) else 0
        params.marginStart = startMargin
        params.leftMargin = startMargin
        textView.layoutParams = params
    }

    fun resolveTitle(titleArea: C1CarOrdersData.TitleArea?, countDownText: String?): String {
        val title = titleArea?.title.orEmpty()
        if (countDownText.isNullOrEmpty()) {
            return title
        }
        // Only the exact ${countDownTime} placeholder is replaced, and case matters. With no
        // countdown text the placeholder stays in the title.
        return title.replace("\${countDownTime}", countDownText, false)
    }

    fun formatCountDown(remainingMillis: Long): String {
        // Negative remaining time is clamped to zero, so it shows as 00:00:00. For example,
        // 90,061,000 ms is 90,061 s, which is 1 day, 1 h, 1 min and 1 s, and gives "1天01:01:01".
        val totalSeconds = (remainingMillis / 1000).coerceAtLeast(0)
        val days = totalSeconds / (24 * 60 * 60)
        val hours = (totalSeconds % (24 * 60 * 60)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (days > 0) {
            String.format("%d天%02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    fun loadImage(imageView: ImageView, url: String?, placeholderRes: Int, circleCrop: Boolean) {
        // A placeholder resource of 0 means none. An empty URL then clears the image so a recycled
        // view does not keep an old picture.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes)
            } else {
                imageView.setImageDrawable(null)
            }
            return
        }
        val request = Glide.with(imageView).load(url)
        if (placeholderRes != 0) {
            request.placeholder(placeholderRes).error(placeholderRes)
        }
        if (circleCrop) {
            request.circleCrop()
        }
        request.into(imageView)
    }

    private fun setupButton(
        button: AppCompatTextView,
        text: String?,
        tag: Any?,
        clickArea: String,
        primary: Boolean,
        onActionClick: (Any?, String) -> Unit
    ) {
        // Empty text hides the button and removes its listener and tag, so a reused view keeps
        // nothing from a previous bind.
        if (text.isNullOrEmpty()) {
            button.visibility = View.GONE
            button.setOnClickListener(null)
            button.tag = null
            return
        }
        button.text = text
        button.setBackgroundResource(
            if (primary) R.drawable.bg_home_c1_action_primary else R.drawable.bg_home_c1_action_secondary
        )
        button.setTextColor(if (primary) Color.WHITE else Color.parseColor("#10A951"))
        button.tag = tag
        // The tag is read when the click happens, not when the listener is set. Whatever tag the
        // view holds at that moment is what the callback receives.
        button.setOnClickListener { view ->
            onActionClick(view.tag, clickArea)
        }
        button.visibility = View.VISIBLE
    }

    private fun setTitleWithIcons(
        textView: TextView,
        title: String,
        drawables: Array<Drawable?>,
        key: String?
    ) {
        // The view may have been rebound to another title while the icons were loading.
        if (textView.tag != key) {
            return
        }
        // Drawables stay in the order of the tags, with failed loads skipped. If every load
        // failed, only the plain title is shown.
        val validDrawables = drawables.filterNotNull()
        if (validDrawables.isEmpty()) {
            textView.text = title
            return
        }

        val builder = SpannableStringBuilder()
        val iconHeight = textView.resources.getDimensionPixelSize(R.dimen.dp14)
        val textBottomHeight = textView.resources.getDimensionPixelSize(R.dimen.dp4)

        validDrawables.forEach { drawable ->
            val iconWidth = computeIconWidth(drawable, iconHeight)
            // mutate() keeps these bounds on this drawable's own state instead of the shared state
            // from Glide's cache.
            val iconDrawable = drawable.mutate().apply {
                setBounds(0, 0, iconWidth, iconHeight)
            }
            // Two placeholder characters: the icon, then a transparent spacer after it.
            val start = builder.length
            builder.append("  ")
            builder.setSpan(AlignImageSpan(iconDrawable, 4), start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(
                VerticalImageSpan(ColorDrawable(Color.TRANSPARENT).apply {
                    setBounds(0, 0, textBottomHeight, 1)
                }, 1),
                start + 1,
                start + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        builder.append(title)
        textView.text = builder
    }

    private fun computeIconWidth(drawable: Drawable, iconHeight: Int): Int {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return iconHeight
        }
        // Width scales with the height. A 40×20 icon at a 42 px height becomes 84 px wide. A
        // narrower 10×20 icon would compute to 21 px, which is raised to 42 px, so no icon is
        // narrower than it is tall. Drawables with no intrinsic size are drawn as squares.
        return (intrinsicWidth * iconHeight / intrinsicHeight)
            .coerceAtLeast(iconHeight)
    }
}
