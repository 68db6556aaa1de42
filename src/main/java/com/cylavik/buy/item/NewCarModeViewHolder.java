/*
 * Builds and binds a car card row for a recycler adapter. createItemView inflates the data-binding
 * layout and remembers the parent's context; bindItemView then fills the binding from a CarModel
 * and wires the card click. A click that is not within two seconds of the last accepted one
 * records the car as recently browsed and schedules a flush of that record. It then opens the
 * detail page from the model's URL and, when the context is an Activity, submits a click track.
 * The context and last click time live on the instance, so createItemView must have run before any
 * click is handled.
 */
package com.cylavik.buy.item;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.haoche_c.databinding.ItemBuyCarListBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.oblalor.android.view.recycler.RecyclerAdapter;
import com.cylavik.buy.R;
import com.cylavik.buy.track.FilterListItemClickTrack;

public class NewCarModeViewHolder extends RecyclerAdapter.OnItemLoading<CarModel> {

    //上一次item点击时间
    private long lastClickTime;
    /**
     * Set in createItemView and read in onCardClick; stays null until a view has been created, and
     * afterwards holds the most recently created parent's context.
     */
    private Context mContext;

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemBuyCarListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_buy_car_list,
                parent,
                false
        );
        return binding.getRoot();
    }

    @Override
    public void bindItemView(View itemView, int position, CarModel itemData, int viewType) {
        if (null == itemData) {
            return;
        }
        // Reuses the binding attached at inflation; the detail button is hidden on every bind in
        // this holder.
        ItemBuyCarListBinding binding = DataBindingUtil.getBinding(itemView);
        binding.detailView.setVisibility(View.GONE);
        binding.setCarModel(itemData);
        binding.setPosition(position);
        // Only the first small tag is shown; when there are none the price tag is cleared.
        if (itemData.mPriceDesc != null && !EmptyUtil.isEmpty(itemData.mPriceDesc.mSmallTags)) {
            binding.setPriceTag(itemData.mPriceDesc.mSmallTags.get(0));
        } else {
            binding.setPriceTag(null);
        }
        //标题前拼接logo图标
        SpannableStringUtils.setSpannableTextWithLogo(itemData.titleIcon == null ? "" : itemData.titleIcon.icon, itemData.mTitle, 4,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconWidth / 2,
                itemData.titleIcon == null ? 0 : itemData.titleIcon.iconHeight / 2, (SpannableStringBuilder builder) -> {
                    // Receives the built title. With no titleIcon, an empty icon and a 0x0 size
                    // are passed; otherwise the icon's width and height are halved, e.g. 60x40
                    // becomes 30x20.
                    bindTitle(binding, builder);
                });
        if (itemData.isShowRecommend()) {
            binding.recommendLabel.setVisibility(View.VISIBLE);
            binding.recommendDivider.setVisibility(View.VISIBLE);
        } else {
            binding.recommendLabel.setVisibility(View.GONE);
            binding.recommendDivider.setVisibility(View.GONE);
        }
        // Recomputed on every bind so a row reused for another car doesn't keep the previous car's
        // browsed state.
        binding.setNotBrowsed(!RecentBrowseUtils.getInstance().isBrowsed(itemData.clueId));

        binding.cardLayout.setOnClickListener(v -> {
            onCardClick(itemData, v);
        });
        // Applies the bindings now, so the row is drawn with this item's values rather than those
        // of the item it last showed.
        binding.executePendingBindings();
    }

    private static void bindTitle(ItemBuyCarListBinding binding, SpannableStringBuilder builder) {
        binding.titleText.setText(builder);
    }

    /**
     * 卡片点击事件
     *
     * @param clickedItemData 被点击的车源数据
     * @param view 被点击的视图
     */
    private void onCardClick(CarModel clickedItemData, View view) {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. Ignored clicks don't move
        // the window: if one is accepted at 10,000 ms, clicks at 11,500 and 11,900 are dropped and
        // one at 12,000 is accepted.
        if (curClickTime - lastClickTime < 2000) {//防止连续点击
            return;
        }
        lastClickTime = curClickTime;
        // 添加最近浏览
        RecentBrowseUtils.getInstance().addBrowse(clickedItemData.clueId);
        ThreadManager.postDelayed(() -> {
            flushRecentBrowse();
        }, 0);
        DetailUtil.openDetailWithOpenApi(mContext, clickedItemData.mUrl);
        if (mContext instanceof Activity) {
            // Only submitted when the stored context is an Activity, because the track is
            // constructed from one.
            new FilterListItemClickTrack((Activity) mContext).setParentMtiByKey("native_buy_list").submit();
        }
    }

    /**
     * 刷新最近浏览
     */
    private static void flushRecentBrowse() {
        RecentBrowseUtils.getInstance().flush();
    }

}
