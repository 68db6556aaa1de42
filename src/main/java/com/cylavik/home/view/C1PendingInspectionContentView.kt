/*
 * Binds the pending-inspection content row: brand logo, vehicle title with its tag, and an option
 * button, all taken from the reserve and option areas. It hides itself and returns false when
 * reserveArea is null or when both the logo URL and the car title are empty. Otherwise it shows
 * itself and returns true. Button clicks reach onActionClick with the tag "content_button".
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeC1ContentPendingInspectionBinding
import com.cylavik.home.entry.C1CarOrdersData
import kotlin.jvm.JvmOverloads

/**
 * 绑定待看车位内容区。
 */
class C1PendingInspectionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding =
        ViewHomeC1ContentPendingInspectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定待看车位内容区。
     */
    fun bindPendingInspection(
        reserveArea: C1CarOrdersData.ReserveArea?,
        optionArea: C1CarOrdersData.OptionArea?,
        onActionClick: (option: Any?, tag: String) -> Unit,
    ): Boolean {
        if (reserveArea == null) {
            isVisible = false
            return false
        }

        val brandImgUrl = reserveArea.brandImgUrl.orEmpty()
        val carTitle = reserveArea.carTitle.orEmpty()
        val hasLogo = brandImgUrl.isNotEmpty()
        val hasTitle = carTitle.isNotEmpty()
        // A logo or a title alone is enough to show the row. An option area by itself never makes
        // it visible, because the button is bound only after this check.
        if (!hasLogo && !hasTitle) {
            isVisible = false
            return false
        }

        // With a logo, the title's start margin is dp8 plus dp2. Without one it is zero, so the
        // title sits flush at the start of the row.
        binding.layoutLogoHolder.isVisible = hasLogo
        (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (hasLogo) {
            resources.getDimensionPixelSize(R.dimen.dp8) + resources.getDimensionPixelSize(R.dimen.dp2)
        } else {
            0
        }
        if (hasLogo) {
            C1FloorBinders.loadImage(binding.ivLogo, reserveArea.brandImgUrl, 0, false)
        }

        binding.tvTitle.isVisible = hasTitle
        C1FloorBinders.bindVehicleTitle(
            binding.tvTitle,
            reserveArea.carTitle,
            reserveArea.carTitleTag.orEmpty()
        )

        C1FloorBinders.bindOptionButton(
            binding.btnAction,
            optionArea,
            "content_button",
            onActionClick
        )

        isVisible = true
        return true
    }
}
