/*
 * Binds the reservation-info content: reservation time, address, a vehicle block with brand logo
 * and title, and an option button. Each piece is shown only when its string is non-empty. The view
 * hides itself and returns false if reserveArea is null or all four strings are empty; otherwise
 * it shows itself and returns true. The vehicle block gets a click listener only when it is
 * visible and onVehicleClick is supplied.
 */
package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeC1ContentReserveInfoBinding
import com.cylavik.home.entry.C1CarOrdersData
import kotlin.jvm.JvmOverloads

/**
 * 绑定预约信息内容区。
 */
class C1ReserveInfoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding =
        ViewHomeC1ContentReserveInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定预约信息内容区。
     */
    fun bindReserveInfo(
        reserveArea: C1CarOrdersData.ReserveArea?,
        optionArea: C1CarOrdersData.OptionArea?,
        onActionClick: (option: Any?, tag: String) -> Unit,
        onVehicleClick: (() -> Unit)?,
    ): Boolean {
        if (reserveArea == null) {
            isVisible = false
            return false
        }

        val reserveTime = reserveArea.reserveTime.orEmpty()
        val reserveAddress = reserveArea.reserveAddress.orEmpty()
        val brandImgUrl = reserveArea.brandImgUrl.orEmpty()
        val carTitle = reserveArea.carTitle.orEmpty()
        val hasTime = reserveTime.isNotEmpty()
        val hasAddress = reserveAddress.isNotEmpty()
        val hasLogo = brandImgUrl.isNotEmpty()
        val hasTitle = carTitle.isNotEmpty()
        // The button is not part of this check, so an option area alone cannot make the view
        // visible.
        if (!hasTime && !hasAddress && !hasLogo && !hasTitle) {
            isVisible = false
            return false
        }

        binding.tvTime.isVisible = hasTime
        binding.tvTime.text = reserveTime
        binding.tvAddress.isVisible = hasAddress
        binding.tvAddress.text = reserveAddress

        // The vehicle container shows when either a logo or a title exists. For example, a title
        // without a logo shows the container with the logo holder hidden and a zero title margin.
        val hasVehiclePart = hasLogo || hasTitle
        binding.layoutVehicle.isVisible = hasVehiclePart
        binding.layoutLogoHolder.isVisible = hasLogo
        (binding.tvVehicleTitle.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            if (hasLogo) resources.getDimensionPixelSize(R.dimen.dp10) else 0
        if (hasLogo) {
            C1FloorBinders.loadImage(binding.ivLogo, reserveArea.brandImgUrl, 0, false)
        }
        binding.tvVehicleTitle.isVisible = hasTitle
        C1FloorBinders.bindVehicleTitle(
            binding.tvVehicleTitle,
            reserveArea.carTitle,
            reserveArea.carTitleTag.orEmpty()
        )

        C1FloorBinders.bindOptionButton(
            binding.btnAction,
            optionArea,
            "content_button",
            onActionClick
        )
        // The listener is replaced on every bind, so rebinding without a callback, or with no
        // vehicle part, clears any earlier click handler. The isVisible read here is the value set
        // a few lines above.
        binding.layoutVehicle.setOnClickListener(
            if (binding.layoutVehicle.isVisible && onVehicleClick != null) {
                View.OnClickListener { onVehicleClick.invoke() }
            } else {
                null
            }
        )

        isVisible = true
        return true
    }
}
