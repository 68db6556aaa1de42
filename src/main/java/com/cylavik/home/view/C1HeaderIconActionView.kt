/*
 * A header row that shows up to three stacked avatar icons, a title and an action button.
 * bindHeader fills all three and hides the whole row when none of them has content. It returns
 * whether the row ended up visible.
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cylavik.home.databinding.ViewHomeC1HeaderIconActionBinding
import com.cylavik.home.entry.C1CarOrdersData

internal class C1HeaderIconActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewHomeC1HeaderIconActionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bindHeader(
        titleArea: C1CarOrdersData.TitleArea?,
        action: C1CarOrdersData.Action?,
        countDownText: String?,
        onActionClick: (Any?, String) -> Unit
    ): Boolean {
        // The icon row must be bound first, because the title margin and the visibility check
        // below both read its visibility.
        C1FloorBinders.bindIconStack(binding.layoutIcons, titleArea?.icons.orEmpty(), true)
        binding.setTitle(C1FloorBinders.resolveTitle(titleArea, countDownText))
        C1FloorBinders.setTitleStartMargin(binding.tvTitle, binding.layoutIcons.visibility == View.VISIBLE)
        C1FloorBinders.bindActionButton(
            button = binding.btnAction,
            action = action,
            clickArea = "header_button",
            onActionClick = onActionClick
        )
        // The raw title is checked, not the resolved one. A visible icon row or button alone is
        // enough to keep the header shown.
        val hasTitle = !titleArea?.title.isNullOrEmpty() ||
            binding.layoutIcons.visibility == View.VISIBLE ||
            binding.btnAction.visibility == View.VISIBLE
        visibility = if (hasTitle) View.VISIBLE else View.GONE
        return visibility == View.VISIBLE
    }
}
