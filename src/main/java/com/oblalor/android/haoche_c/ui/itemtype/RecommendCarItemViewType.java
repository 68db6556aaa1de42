/*
 * Binds one home-feed row that shows up to two recommended cars side by side. The adapter picks
 * this type for a non-empty List whose first element is a RecommendCar. bind fills the first car's
 * sub-binding, then fills the second car's sub-binding or hides it when the list has one element.
 * For each car it sets the tag background, the thumbnail size, the corner image, the price font
 * and the click handlers. Clicks are passed to the RecommendItemClickListener with the row index,
 * a flag and the car.
 */
package com.oblalor.android.haoche_c.ui.itemtype;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemHomeNewRecommendBinding;
import com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBinding;
import com.oblalor.android.network.model.home.RecommendListModel.RecommendCar;
import com.oblalor.android.service.AbTestServiceImpl;

import java.util.List;

/**
 * 推荐车源item 样式
 */
public class RecommendCarItemViewType implements ItemViewType {
    /**
     * Receives every click; it is not null-checked, except in onSecondCarClick.
     */
    private final RecommendItemClickListener clickListener;

    public interface RecommendItemClickListener {
        /**
         * isForeCar is true for the first car's click and false for the second car's.
         */
        void onCarClicked(int index, boolean isForeCar, RecommendCar car);

        void onCarPhotoClicked(int index, boolean isForeCar, RecommendCar car);
    }

    public RecommendCarItemViewType(RecommendItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_new_recommend;
    }

    @Override
    public boolean isForItem(Object item, int index) {
        // Only the first element's type is checked, so a list that starts with a RecommendCar is
        // accepted whatever the other elements are.
        return item instanceof List
                && !EmptyUtil.isEmpty((List) item)
                && ((List) item).get(0) instanceof RecommendCar;

    }

    @Override
    public void bind(ViewHolder viewHolder, Object item, final int index) {
        // Repeats the isForItem test and adds a null holder check, so the unchecked cast below
        // only runs on a list that passed it.
        if (viewHolder == null
                || !(item instanceof List)
                || EmptyUtil.isEmpty((List) item)
                || !(((List) item).get(0) instanceof RecommendCar)) {
            return;
        }
        final List<RecommendCar> recommendCarList = (List<RecommendCar>) item;

        // The first car always fills the left slot; elements past index 1 are never shown.
        final RecommendCar recommendCar = recommendCarList.get(0);

        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setFirstCar(recommendCar);
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setShowFlag(AbTestServiceImpl.getInstance().isRecommendAbTest());
        // The tag background is set before the image load so the label style matches the tag type.
        RecommendCarItemViewType.this.updateTagBackground(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding, recommendCar);
        RecommendCarItemViewType.this.adjustItemWidth(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.ivThumb);
        // Loads the thumbnail with corners using the "big@list" size key and the car's clueId.
        DraweeViewBindingAdapter.loadImageWithCorners(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.ivThumb, recommendCar.getThumbImg(),
                0, "big@list", recommendCar.clueId, 1);
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.tvPrice
                .setTypeface(Typeface.createFromAsset(viewHolder.getConvertView().getContext().getAssets(), "NumberBold.otf"));
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.getRoot()
                .setOnClickListener(view -> RecommendCarItemViewType.this.onCarClick(index, recommendCar, view));
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.ivThumb.setOnClickListener(view -> RecommendCarItemViewType.this.onCarPhotoClick(index, recommendCar, view));
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).firstCarBinding.tvDesc.setOnClickListener(view -> RecommendCarItemViewType.this.onCarDetailClick(index, recommendCar, view));

        // With a single car, the else branch makes the second slot INVISIBLE rather than GONE, so
        // it still takes its layout space and the first card keeps its width.
        if (recommendCarList.size() > 1) {
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.getRoot().setVisibility(View.VISIBLE);
            final RecommendCar secondRecommendCar = recommendCarList.get(1);
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).setSecondCar(secondRecommendCar);
            RecommendCarItemViewType.this.updateTagBackground(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding, secondRecommendCar);
            RecommendCarItemViewType.this.adjustItemWidth(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.ivThumb);
            DraweeViewBindingAdapter.loadImageWithCorners(((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.ivThumb, secondRecommendCar.getThumbImg(),
                    0, "big@list", secondRecommendCar.clueId, 1);
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.tvPrice
                    .setTypeface(Typeface.createFromAsset(viewHolder.getConvertView().getContext().getAssets(), "NumberBold.otf"));
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.getRoot().setOnClickListener(
                    view -> RecommendCarItemViewType.this.onSecondCarClick(index, secondRecommendCar, view));
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.ivThumb
                    .setOnClickListener(view -> RecommendCarItemViewType.this.onSecondCarPhotoClick(index, secondRecommendCar, view));
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.tvDesc
                    .setOnClickListener(view -> RecommendCarItemViewType.this.onSecondCarDetailClick(index, secondRecommendCar, view));
        } else {
            ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).secondCarBinding.getRoot().setVisibility(View.INVISIBLE);
        }
        ((ItemHomeNewRecommendBinding) viewHolder.getBinding()).executePendingBindings();

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The row is inflated from getLayoutRes, so no view is built here.
     */
    @Override
    public View createView() {
        return null;
    }

    private void onCarClick(int index, RecommendCar car, View v) {
        clickListener.onCarClicked(index, true, car);
    }

    private void onCarPhotoClick(int index, RecommendCar car, View v) {
        clickListener.onCarPhotoClicked(index, true, car);
    }

    private void onCarDetailClick(int index, RecommendCar car, View v) {
        clickListener.onCarPhotoClicked(index, true, car);
    }

    private void onSecondCarClick(int index, RecommendCar car, View v) {
        if (null != clickListener) {
            clickListener.onCarClicked(index, false, car);

        }
    }

    private void onSecondCarPhotoClick(int index, RecommendCar car, View v) {
        clickListener.onCarPhotoClicked(index, true, car);
    }

    private void onSecondCarDetailClick(int index, RecommendCar car, View v) {
        clickListener.onCarPhotoClicked(index, true, car);
    }

    /**
     * The thumbnail takes 322/750 of the screen width with a 3:2 ratio. For a 1080 px screen,
     * 322*1080/750 = 463 after integer division and the height is 463*2/3 = 308. The
     * multiplication is done first so the division does not truncate to zero.
     */
    private void adjustItemWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int columnWidth = 322 * ScreenUtil.getScreenWidth() / 750;
        params.width = columnWidth;
        params.height = columnWidth * 2 / 3;
        view.setLayoutParams(params);
    }

    private void updateTagBackground(ItemNewRecommendCarBinding recommendCarBinding, RecommendCar car) {
        TextView textView = recommendCarBinding.tvTag;
        // A car without tags keeps whatever background the view already had.
        if (car == null || car.mTags == null) {
            return;
        }
        // mType 2 gives the similarity label with a non-trapezoid layout, and 3 gives the
        // trapezoid label. Any other type leaves both the background and the flag unchanged.
        if (car.mTags.mType == 2) {
            textView.setBackgroundResource(R.drawable.label_detail_similarity_car);
            recommendCarBinding.setIsTrapezoid(false);
        } else if (car.mTags.mType == 3) {
            textView.setBackgroundResource(R.drawable.trapezoid_big);
            recommendCarBinding.setIsTrapezoid(true);
        }
    }
}
