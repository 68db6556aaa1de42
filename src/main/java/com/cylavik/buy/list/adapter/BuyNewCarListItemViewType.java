/*
 * Binds new-car rows, matched by an empty banner style type and carType 1, into the new-car
 * layout. The model goes to the binding, the title with its optional logo goes into brandText, and
 * a tap on the container calls the listener's onItemClick with the bind-time position. Unlike
 * BuyCarListItemViewType, it neither records recent browsing nor debounces taps.
 */
package com.cylavik.buy.list.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.databinding.ItemNewBuyCarListBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.R;
import com.cylavik.buy.list.listener.OnCarListItemClickListener;

/**
 * 新车列表Item
 */
public class BuyNewCarListItemViewType implements ItemViewType<CarModel> {

    private OnCarListItemClickListener itemClickListener;

    public BuyNewCarListItemViewType(OnCarListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_buy_car_list;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        // Doesn't look at isShowMiddleSubscribe or dealCarInfo, unlike the carType 0 item type.
        return t != null && TextUtils.isEmpty(t.mBannerStyleType)
                && 1 == t.carType;
    }

    @Override
    public void convert(ViewHolder holder, CarModel itemData, int position) {
        if (holder == null) {
            return;
        }
        if (itemData == null) {
            return;
        }
        holder.setItem(itemData);
        ItemNewBuyCarListBinding binding = (ItemNewBuyCarListBinding) holder.getBinding();
        binding.setCar(itemData);
        //标题前拼接logo图标
        SpannableStringUtils.setSpannableTextWithLogo(itemData.titleIcon == null ? "" : itemData.titleIcon.icon, itemData.mTitle, 4,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconWidth / 2,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconHeight / 2, (SpannableStringBuilder builder) -> {
                    // The logo is drawn at half the icon's size, e.g. 40x40 becomes 20x20; when
                    // titleIcon is null it is 0x0 with an empty icon.
                    bindTitle(binding, builder);
                });
        binding.container.setOnClickListener(v -> onCardClick(itemData, position, v));

        binding.executePendingBindings();
    }

    private static void bindTitle(ItemNewBuyCarListBinding binding, SpannableStringBuilder builder) {
        binding.brandText.setText(builder);
    }

    /**
     * 点击卡片
     */
    private void onCardClick(CarModel itemData, int position, View view) {
        // With a null listener the tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemData, position);
        }
    }
}
