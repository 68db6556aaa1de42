/*
 * Binds the C1 header strip: it resolves the title from the title area and countdown text through
 * C1FloorBinders, fills the icon stack, and sets the status text. Each part is hidden when it is
 * empty. The whole view hides itself when title, status and icons are all absent. The returned
 * Boolean reports that final visibility so callers can react to it.
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.cylavik.home.databinding.ViewHomeC1HeaderStatusBinding
import com.cylavik.home.entry.C1CarOrdersData
import kotlin.jvm.JvmOverloads

/**
 * 绑定 C1 头部状态条。
 */
class C1HeaderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewHomeC1HeaderStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定 C1 头部状态条。
     */
    fun bindTitleStatus(
        titleArea: C1CarOrdersData.TitleArea?,
        statusArea: C1CarOrdersData.StatusArea?,
        countDownText: String?,
    ): Boolean {
        val title = C1FloorBinders.resolveTitle(titleArea, countDownText)
        val status = statusArea?.statusText.orEmpty()
        val icons = titleArea?.icons.orEmpty()

        C1FloorBinders.bindIconStack(binding.layoutIcons, icons, false)
        binding.title = title
        // Runs after bindIconStack so the title margin reflects whether the icon stack actually
        // ended up visible.
        C1FloorBinders.setTitleStartMargin(binding.tvTitle, binding.layoutIcons.isVisible)
        binding.tvTitle.isVisible = title.isNotEmpty()
        binding.tvStatus.text = status
        binding.tvStatus.isVisible = status.isNotEmpty()
        isVisible = title.isNotEmpty() || status.isNotEmpty() || binding.layoutIcons.isVisible
        return isVisible
    }
}
