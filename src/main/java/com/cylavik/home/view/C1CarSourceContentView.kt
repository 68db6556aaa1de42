package com.cylavik.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeC1ContentCarSourceBinding
import com.cylavik.home.entry.C1CarOrdersData

/**
 * Compound view for a car card: inflates its own layout and fills the image, title, price and
 * action button from order data, hiding itself when there is nothing to show.
 */
class C1CarSourceContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding = ViewHomeC1ContentCarSourceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Shows the price row only when value or unit is non-empty; a prefix on its own does not make
     * it visible.
     */
    private fun bindPrice(price: C1CarOrdersData.Price?) {
        val value = price?.value
        val unit = price?.unit
        val hasPrice = !value.isNullOrEmpty() || !unit.isNullOrEmpty()
        binding.layoutPrice.visibility = if (hasPrice) View.VISIBLE else View.GONE
        if (!hasPrice) {
            return
        }
        binding.tvPriceLabel.visibility = View.VISIBLE
        binding.tvPriceLabel.text = price?.pricePrefix ?: ""
        // Value and unit toggle independently, e.g. value "12" with an empty unit shows only the
        // value.
        binding.tvPriceValue.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPriceValue.text = value ?: ""
        binding.tvPriceUnit.visibility = if (unit.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPriceUnit.text = unit ?: ""
    }

    /**
     * Returns true when the card is shown and false when it hid itself; onActionClick is handed to
     * the button binder together with the "content_button" key.
     */
    fun bindCarSource(
        carBasicArea: C1CarOrdersData.CarBasicArea?,
        optionArea: C1CarOrdersData.OptionArea?,
        onActionClick: (Any?, String) -> Unit
    ): Boolean {
        if (carBasicArea == null) {
            visibility = View.GONE
            return false
        }
        val hasImage = !carBasicArea.pictureUrl.isNullOrEmpty()
        val hasTitle = !carBasicArea.title.isNullOrEmpty()
        // Any of price string, value or unit counts as having a price
        val priceText = carBasicArea.price?.priceString.orEmpty()
            .ifEmpty { carBasicArea.price?.value.orEmpty() }
            .ifEmpty { carBasicArea.price?.unit.orEmpty() }
        val hasPrice = priceText.isNotEmpty()
        val hasTitleTag = !carBasicArea.titleTag.isNullOrEmpty()
        // Hides the card only when all four parts are missing, so a lone titleTag still shows it.
        if (!hasImage && !hasTitle && !hasPrice && !hasTitleTag) {
            visibility = View.GONE
            return false
        }

        C1FloorBinders.loadImage(
            binding.ivCar,
            carBasicArea.pictureUrl,
            R.drawable.bg_home_c1_vehicle_placeholder,
            false
        )
        // The title is shown when either the title or the tag is present.
        binding.tvTitle.visibility = if (hasTitle || hasTitleTag) View.VISIBLE else View.GONE
        C1FloorBinders.bindVehicleTitle(binding.tvTitle, carBasicArea.title, carBasicArea.titleTag.orEmpty())
        bindPrice(carBasicArea.price)
        C1FloorBinders.bindAnyActionButton(
            binding.btnOption,
            optionArea,
            "content_button",
            onActionClick
        )

        // Set explicitly because an earlier call on this view may have left it GONE.
        visibility = View.VISIBLE
        return true
    }
}
