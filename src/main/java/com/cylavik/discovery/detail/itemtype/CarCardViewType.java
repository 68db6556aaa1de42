/*
 * Renders type-3 article content items as a paged row of car cards. convert builds one card view
 * for each non-null car source, sizes the pager as a square, and installs a fresh
 * CarCardFragmentPageAdapter over those views. Each card is data-bound to its car source and to
 * this view type, which lets the card layout call onCardClick; that method commits a click track
 * for the hosting fragment and opens the car detail URL. The tags on each card are built by
 * createTagView. Items with no car sources get a hidden pager.
 */
package com.cylavik.discovery.detail.itemtype;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.ArticleContentItemModel;
import com.oblalor.android.network.model.ArticleDetailModel.Article.CarSources;
import com.oblalor.android.network.model.ArticleDetailModel.Article.TitleTag;
import com.oblalor.android.statistic.track.discovery.CarCardClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.CarCardLayoutBinding;
import com.cylavik.discovery.databinding.ItemContentCarCardTypeBinding;
import com.cylavik.discovery.detail.adapter.CarCardFragmentPageAdapter;
import com.cylavik.discovery.view.BorderTextView;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CarCardViewType implements ItemViewType<ArticleContentItemModel> {

    /**
     * The hosting fragment, passed to the click track on each card tap.
     */
    private ExpandFragment expandFragment;

    public CarCardViewType(ExpandFragment expandFragment) {
        this.expandFragment = expandFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_content_car_card_type;
    }

    @Override
    public boolean isForViewType(ArticleContentItemModel item, int position) {
        if (item == null) {
            return false;
        }
        // Type 3 is the only value this row type claims.
        return item.type == 3;
    }

    @Override
    public void convert(ViewHolder holder, ArticleContentItemModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        // The tag is set before the empty check, so the holder carries the item even when its
        // pager ends up hidden.
        holder.setTag(model);

        // Returns early so no adapter or card views are built for an item without car sources.
        if (Utils.isListEmpty(model.carSources)) {
            ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setVisibility(View.GONE);
            return;
        }

        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setVisibility(View.VISIBLE);

        // Screen width minus 15dp on each side, used as both the width and the height of the
        // pager. If the screen is 1080 px and 15dp converts to 45 px, cardHeight is 1080 - 90 =
        // 990.
        int cardHeight = DisplayUtil.getScreenWidth() - UiUtils.dip2px(15) * 2;
        List<View> carCardViews = createCarCardViews(model, cardHeight);
        CarCardFragmentPageAdapter carCardFragmentPageAdapter = new CarCardFragmentPageAdapter(carCardViews);
        // A square of cardHeight plus the two 15dp margins adds up to exactly the screen width.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(cardHeight, cardHeight);
        viewLayoutParams.leftMargin = UiUtils.dip2px(15);
        viewLayoutParams.rightMargin = UiUtils.dip2px(15);
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setLayoutParams(viewLayoutParams);
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setAdapter(carCardFragmentPageAdapter);
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setOffscreenPageLimit(carCardViews.size());
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setId(position);
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setPageMargin(UiUtils.dip2px(2));
        ((ItemContentCarCardTypeBinding) holder.getBinding()).viewPager.setCurrentItem(0);
        ((ItemContentCarCardTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * Card views are inflated fresh on every bind and are not shared between rows.
     */
    private List<View> createCarCardViews(ArticleContentItemModel model, int cardHeight) {
        List<View> allViews = new ArrayList<>();
        for (CarSources carSources : model.carSources) {
            if (carSources == null) {
                continue;
            }

            // Inflated with no parent, using the context held by Common.
            View carCardLayout = View.inflate(Common.getInstance().getContext(), R.layout.car_card_layout, null);
            CarCardLayoutBinding carCardLayoutBinding = DataBindingUtil.bind(carCardLayout);
            carCardLayoutBinding.setCarSources(carSources);
            carCardLayoutBinding.setCardViewType(this);
            // The image is as wide as the card and two thirds of its height; with cardHeight 990
            // that is 990 by 660.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardHeight, cardHeight * 2 / 3);
            carCardLayoutBinding.cardImage.setLayoutParams(layoutParams);

            // A card whose titleTags list is empty is added to allViews without any tags.
            if (Utils.isListEmpty(carSources.titleTags)) {
                allViews.add(carCardLayout);
                continue;
            }

            // Walks the list from the end, so tags are added in reverse order: titleTags [A, B, C]
            // are added as C, B, A. Null entries are skipped.
            for (int index = carSources.titleTags.size() - 1; index >= 0; index--) {
                TitleTag titleTag = carSources.titleTags.get(index);
                if (titleTag == null) {
                    continue;
                }
                carCardLayoutBinding.tagLayout.addView(createTagView(titleTag));
            }

            // Cards that do have tags are added here, once all of their tag views are attached.
            allViews.add(carCardLayout);
        }
        return allViews;
    }

    private View createTagView(TitleTag tag) {
        Context context = Common.getInstance().getContext();
        BorderTextView tagTextView = new BorderTextView(context);
        tagTextView.setText(tag.text);
        tagTextView.setVisibility(View.VISIBLE);
        tagTextView.setBgColor(tag.backgroundColor);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // tag's color must be in a format it accepts.
        tagTextView.setTextColor(Color.parseColor(tag.color));
        // The text is set to 10 in scaled pixels, so it follows the user's font size setting.
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tagTextView.setPadding(UiUtils.dip2px(6), UiUtils.dip2px(1), UiUtils.dip2px(6), UiUtils.dip2px(1));
        tagTextView.setGravity(Gravity.CENTER);
        return tagTextView;
    }

    /**
     * Reached from the card layout through the binding set in createCarCardViews. It commits the
     * track first and then opens the detail page with the context held by Common.
     */
    public void onCardClick(String url) {
        new CarCardClickTrack(expandFragment).asyncCommit();
        DetailUtil.openCarDetail(Common.getInstance().getContext(), url);
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is supplied.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * Cards handle taps themselves (onCardClick), so the adapter attaches no item click.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
