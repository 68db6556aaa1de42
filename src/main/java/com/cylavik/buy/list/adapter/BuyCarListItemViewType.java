/*
 * Binds plain used-car rows in the multi-type list. isForViewType picks models with no banner
 * style, carType 0, no middle subscribe flag and no deal car info. convert then fills the card
 * layout, the title with its optional logo, the recommend label and the browsed flag. A card tap
 * records the car as recently browsed, schedules a flush and forwards to the listener's
 * onItemClick. A tap on the detail button goes to onDetailClick, but only when two seconds have
 * passed since the last accepted detail tap.
 */
package com.cylavik.buy.list.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.haoche_c.databinding.ItemBuyCarListBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.cylavik.buy.R;
import com.cylavik.buy.list.listener.OnCarListItemClickListener;

/**
 * 二手车列表Item
 */
public class BuyCarListItemViewType implements ItemViewType<CarModel> {

    //上一次详情按钮点击时间
    private long lastClickTime;

    /**
     * May be null; taps then still update the recently browsed record, but nothing else happens.
     */
    private OnCarListItemClickListener itemClickListener;

    public BuyCarListItemViewType(OnCarListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list;
    }

    @Override
    public boolean isForViewType(CarModel t, int position) {
        return t != null
                && TextUtils.isEmpty(t.mBannerStyleType)
                && t.carType == 0
                && !t.isShowMiddleSubscribe
                && t.dealCarInfo == null;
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
        ItemBuyCarListBinding binding = (ItemBuyCarListBinding) holder.getBinding();
        binding.setCarModel(itemData);
        // The click handlers below capture this same bind-time position.
        binding.setPosition(position);
        //标题前拼接logo图标
        SpannableStringUtils.setSpannableTextWithLogo(itemData.titleIcon == null ? "" : itemData.titleIcon.icon, itemData.mTitle, 4,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconWidth / 2,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconHeight / 2, (SpannableStringBuilder builder) -> {
                    // With no titleIcon the logo is empty and sized 0x0; otherwise its width and
                    // height are halved, e.g. 48x32 becomes 24x16.
                    bindTitle(binding, builder);
                });
        if (itemData.isShowRecommend()) {
            // Unlike NewCarModeViewHolder, this sets the recommend title text before showing the
            // label.
            binding.setRecommendTitle(itemData.getRecommondTitle());
            binding.recommendLabel.setVisibility(View.VISIBLE);
            binding.recommendDivider.setVisibility(View.VISIBLE);
        } else {
            binding.recommendLabel.setVisibility(View.GONE);
            binding.recommendDivider.setVisibility(View.GONE);
        }
        // 设置已看(整个item点击后)
        binding.setNotBrowsed(!RecentBrowseUtils.getInstance().isBrowsed(itemData.clueId));

        binding.cardLayout.setOnClickListener(v -> {
            onCardClick(itemData, position, v);
        });
        //点击详情按钮
        binding.detailView.setOnClickListener(v -> onDetailClick(itemData, position, v));

        binding.executePendingBindings();
    }

    private static void bindTitle(ItemBuyCarListBinding binding, SpannableStringBuilder builder) {
        binding.titleText.setText(builder);
    }

    /**
     * 点击卡片
     */
    private void onCardClick(CarModel itemData, int position, View view) {
        // 添加最近浏览
        RecentBrowseUtils.getInstance().addBrowse(itemData.clueId);
        // Card taps are not debounced; each tap records the browse and calls onItemClick.
        ThreadManager.postDelayed(() -> {
            flushRecentBrowse();
        }, 0);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemData, position);
        }
    }

    /**
     * 刷新最近浏览
     */
    private static void flushRecentBrowse() {
        RecentBrowseUtils.getInstance().flush();
    }

    /**
     * 点击详情按钮
     */
    private void onDetailClick(CarModel itemData, int position, View view) {
        long curClickTime = System.currentTimeMillis();
        // Math.abs also rejects a tap within two seconds when the clock has moved backwards. The
        // window belongs to this view type instance, so it spans the detail buttons of every row:
        // a tap on row 3 at 5,000 ms blocks a tap on row 7 at 6,000 ms.
        if (Math.abs(curClickTime - lastClickTime) < 2000) {//防止连续点击
            return;
        }
        lastClickTime = curClickTime;
        if (itemClickListener != null) {
            itemClickListener.onDetailClick(itemData, position);
        }
    }
}
