/*
 * Binds recommended-car items into the two-column item_d_recommend_car layout. bindView sets the
 * binding variables, loads the cover image and applies the tag style. It then sizes the root card
 * and the cover image from the screen width through computeCardWidth, which subtracts a larger
 * margin for the image than for the card.
 */
package com.oblalor.android.haoche_c.ui.itemtype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemDRecommendCarBinding;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.utils.DisplayUtil;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class RecommendItemViewTypeD implements ItemViewType<RecommendListModel.RecommendCar>{
    @Override
    public int getLayoutId() {
        return R.layout.item_d_recommend_car;
    }


    @Override
    public void bindView(ViewHolder holder, final RecommendListModel.RecommendCar recommendCar, final int position) {
        // A null holder or car returns before any binding, leaving the view as it was last bound.
        if(holder == null || recommendCar == null){
            return;
        }

        holder.setItem(recommendCar);
        ((ItemDRecommendCarBinding) holder.getBinding()).setRecommendCar(recommendCar);
        ((ItemDRecommendCarBinding)holder.getBinding()).setRecommendSimilarity(AbTestService.getInstance().isRecommendSimilarity());

        DraweeViewBindingAdapter.loadImage(((ItemDRecommendCarBinding) holder.getBinding()).coverImage, recommendCar.getThumbImg(), 2, "big@list", recommendCar.clueId, 1);
        bindTagStyle(((ItemDRecommendCarBinding) holder.getBinding()), recommendCar);
        setCardWidth(((ItemDRecommendCarBinding) holder.getBinding()).rootLayout);

        setImageSize(((ItemDRecommendCarBinding) holder.getBinding()).coverImage);
        ((ItemDRecommendCarBinding) holder.getBinding()).executePendingBindings();
    }

    @Override
    public boolean isForViewType(RecommendListModel.RecommendCar item, int position) {
        return item != null;
    }

    private void bindTagStyle(ItemDRecommendCarBinding binding, RecommendListModel.RecommendCar car) {
        TextView tvTag = binding.tagView;

        if (car != null && car.mTags != null) {
            if (car.mTags.mType == 2) {
                tvTag.setBackgroundResource(R.drawable.label_detail_similarity_car);
                binding.setTrapezoidTag(false);
            } else if (car.mTags.mType == 3) {
                tvTag.setBackgroundResource(R.drawable.trapezoid_big);
                binding.setTrapezoidTag(true);
            }
        }

        // The tag view ends up GONE after styling in every case, including when the car or its
        // tags are null.
        tvTag.setVisibility(View.GONE);

    }


    private void setCardWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = computeCardWidth(false);
        view.setLayoutParams(params);
    }

    // 两列平分屏幕宽度，减去边距
    private int computeCardWidth(boolean isImageComputed) {
        if (isImageComputed) {
            // Both branches halve the screen width after subtracting a margin. If dip2px(55) is
            // 165 on a 1080-pixel screen, the image gets (1080 - 165) / 2 = 457.
            return (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(55)) / 2;
        } else {
            // With dip2px(25) at 75 on the same screen, the card gets (1080 - 75) / 2 = 502, which
            // is wider than the image.
            return (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(25)) / 2;
        }
    }

    private void setImageSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = computeCardWidth(true);
        // Keeps a 320:211 aspect ratio. Width times 211 is an int product that is then divided as
        // a float: 457 * 211 / 320f is about 301.3, cast to 301.
        params.height = (int) (params.width * 211 / 320f);
        view.setLayoutParams(params);
    }
}
