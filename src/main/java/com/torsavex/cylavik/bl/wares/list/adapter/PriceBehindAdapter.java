/*
 * Binds each HotParamsBean into a small tag row that follows the price number. The model goes to
 * the data binding first. The description text is then colored, and its size, height and margin
 * are set from which of icon and text are present. SingleTypeAdapter calls convert for each row.
 * Both apply steps run on every bind, and every path through them writes the color, size and
 * height again, so a recycled row does not keep the previous row's values.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemCarCardPriceBehindBinding;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

/**
 * 价格展示字段的数字部分后面接着一些标签
 *
 */
public class PriceBehindAdapter extends SingleTypeAdapter<HotParamsBean> {
    /**
     * Every row inflates the same item_car_card_price_behind layout.
     */
    public PriceBehindAdapter(Context context) {
        super(context, R.layout.item_car_card_price_behind);
    }

    @Override
    protected void convert(ViewHolder holder, HotParamsBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        ItemCarCardPriceBehindBinding binding = (ItemCarCardPriceBehindBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        binding.setHotParamsModel(item);
        applyPriceDesColor(binding, item.textColor);
        applyPriceDesLayout(binding, item);
    }


    /**
     * Every path sets a color. An empty string and a string that Color.parseColor rejects (it
     * throws) both end as white, so a bad value from the server does not stop the row from
     * binding.
     */
    private void applyPriceDesColor(ItemCarCardPriceBehindBinding binding, String color) {
        if (binding == null) {
            return;
        }

        if (!TextUtils.isEmpty(color)) {
            try {
                binding.tvCarPriceDes.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                binding.tvCarPriceDes.setTextColor(Color.WHITE);
            }
        } else {
            //如果服务端没有返回颜色
            binding.tvCarPriceDes.setTextColor(Color.WHITE);
        }
    }

    private void applyPriceDesLayout(ItemCarCardPriceBehindBinding binding, HotParamsBean item) {
        if (binding == null) {
            return;
        }

        if (item == null) {
            return;
        }

        final boolean isValidIcon = !TextUtils.isEmpty(item.icon);
        final boolean isValidText = !TextUtils.isEmpty(item.text);

        // isShowText is true only when there is text and no icon. That case gets the ds24 size.
        // Every other case, including neither being present, gets ds20. The dimen is read in
        // pixels, so it is applied with COMPLEX_UNIT_PX.
        final boolean isShowBoth = isValidIcon && isValidText;
        final boolean isShowText = !isValidIcon && isValidText;

        binding.tvCarPriceDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvCarPriceDes.getResources().getDimension(isShowText ? R.dimen.ds24 : R.dimen.ds20));


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvCarPriceDes.getLayoutParams();
        // Without layout params, the text size is still applied, but height, margin, rules and the
        // icon alignment are left unchanged.
        if (layoutParams == null) {
            return;
        }

        //如果是图标和文字都要显示，固定文字高度，让图文对齐
        if (isShowBoth) {
            layoutParams.height = ScreenUtil.dp2px(14);
            layoutParams.leftMargin = ScreenUtil.dp2px(8f);
        } else {
            // With only one of icon and text, or neither, the height wraps content and the left
            // margin shrinks from 8dp to 6dp.
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.leftMargin = ScreenUtil.dp2px(6f);
        }

        // Both the text view and the icon view drop CENTER_VERTICAL and take ALIGN_PARENT_BOTTOM,
        // so they share a bottom edge in every case.
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        binding.tvCarPriceDes.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) binding.ivCarExtraView.getLayoutParams();

        // If the icon has no layout params, only its realignment is skipped.
        if (iconLayoutParams != null) {
            iconLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            binding.ivCarExtraView.setLayoutParams(iconLayoutParams);
        }

    }
}
