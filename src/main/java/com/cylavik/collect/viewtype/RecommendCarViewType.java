/*
 * Renders a list row that shows up to two recommended cars side by side, taken from a
 * CollectCarItemModel's recommendCarList. The adapter picks this type through isForItem whenever
 * that list is non-empty, inflates the row from getLayoutRes, and then calls bind. bind sizes each
 * image, sets each slot's model and routes taps to the listener given to the constructor. The row
 * is not enabled for adapter item clicks, so taps reach the code only through that listener.
 */
package com.cylavik.collect.viewtype;

import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectRecommendCarLayoutBinding;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.FavoriteRecommendItemModel;

import java.util.List;

/**
 * 为您推荐车型的视图类型
 */
public class RecommendCarViewType implements ItemViewType<CollectCarItemModel> {

    /**
     * Receives the tapped car for both slots; when it is null, taps are ignored.
     */
    private RecommendCarClickListener clickListener;

    public RecommendCarViewType(RecommendCarClickListener listenter) {
        clickListener = listenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.collect_recommend_car_layout;
    }

    @Override
    public boolean isForItem(CollectCarItemModel item, int position) {
        // Requiring a non-empty list here is what keeps list.get(0) in bind from throwing.
        return item != null && !EmptyUtil.isEmpty(item.recommendCarList);
    }

    @Override
    public void bind(ViewHolder holder, CollectCarItemModel rootItem, int position) {
        if (holder == null || rootItem == null) {
            return;
        }
        holder.setItem(rootItem);
        // The cast holds only because the holder was inflated from this type's layout resource.
        CollectRecommendCarLayoutBinding binding = (CollectRecommendCarLayoutBinding) holder.getBinding();

        // The image is sized on every bind, so a recycled row is also resized.
        adjustImageLayout(binding.firstItem.imageView);
        List<FavoriteRecommendItemModel> list = rootItem.recommendCarList;
        FavoriteRecommendItemModel firstItem = list.get(0);
        binding.firstItem.setModel(firstItem);
        binding.firstItem.getRoot().setOnClickListener(view -> onFirstCarClick(firstItem,view));

        // Only the first two entries are shown; any entries from index 2 on are ignored.
        if (list.size() > 1) {
            adjustImageLayout(binding.secondItem.imageView);
            FavoriteRecommendItemModel secondItem = list.get(1);
            binding.secondItem.setModel(secondItem);
            binding.secondItem.getRoot().setOnClickListener(view -> onSecondCarClick(secondItem,view));
        } else {
            // Clearing the model keeps a recycled row from still showing the second car of an
            // earlier item.
            binding.secondItem.setModel(null);
        }
        // Applies the model changes now instead of on the next frame, so the row already has its
        // final content when it is measured.
        binding.executePendingBindings();
    }

    /**
     * Forwards the tapped model to the listener when one is set; the second slot's handler does
     * the same.
     */
    private void onFirstCarClick(FavoriteRecommendItemModel model,View view) {
        if (clickListener != null) {
            clickListener.onCarClick(model);
        }
    }

    private void onSecondCarClick(FavoriteRecommendItemModel model,View view) {
        if (clickListener != null) {
            clickListener.onCarClick(model);
        }
    }

    /**
     * 图片宽度为屏幕宽度去掉边距和间距后的一半，宽高比为345:227
     */
    private void adjustImageLayout(SimpleDraweeView image) {
        if (image == null) {
            return;
        }
        // Example at density 3 on a 1080 px screen: margin and spacing are each 30 px, so width =
        // (1080 - 60 - 30) / 2 = 495 and height = 495 * 227 / 345 = 325 after integer division.
        int total = ScreenUtil.getScreenWidth();
        int margin = ScreenUtil.dip2px(10.0F);
        int spacing = ScreenUtil.dip2px(10.0F);
        int imageWidth = (total - 2 * margin - spacing) / 2;
        int height = imageWidth * 227 / 345;
        // New params carry no margins or weight, so they replace whatever the layout XML set for
        // this view.
        image.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, height));
    }

    /**
     * Callback for taps on either recommended car, receiving that slot's model.
     */
    public interface RecommendCarClickListener {

        void onCarClick(FavoriteRecommendItemModel model);
    }

    /**
     * Rows of this type handle their own clicks, so the adapter attaches no item click listener.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The row is inflated from getLayoutRes, so no ready-made view is supplied.
     */
    @Override
    public View createView() {
        return null;
    }
}
