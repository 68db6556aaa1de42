/*
 * Binds a recommendation row that shows up to two car cards side by side, from a list whose first
 * element is a RecommendCarItem. Each bind sizes both cards and their images from the screen
 * width, loads the thumbnails, styles each card's tag and wires card taps to the listener given at
 * construction. The listener receives the row position, whether the left card was tapped, and the
 * car. When the list holds one car, the right card is cleared and made invisible, keeping its
 * space. Items past the second are not shown.
 */
package com.cylavik.detail.adapter.itemtype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemDetailNewRecommendBinding;
import com.cylavik.detail.databinding.ItemDetailNewRecommendCarBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

public class NewRecommendCarViewType implements ItemViewType {
    private NewRecommendCarClickListener clickListener;

    /**
     * isLeft is true for taps on the first card and false for the second.
     */
    public interface NewRecommendCarClickListener {
        void onNewRecommendCarClick(int carPosition, boolean isLeft, DetailRecommendCarModel.RecommendCarItem carItem);
    }

    public NewRecommendCarViewType(NewRecommendCarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_new_recommend;
    }

    private void setItemWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Card width is 300/750 of the screen width, in integer arithmetic: on a 1080 px wide
        // screen, 1080 * 300 / 750 = 432 px.
        params.width = DisplayUtil.getScreenWidth() * 300 / 750;
        view.setLayoutParams(params);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only the first element is inspected; the second element, when present, is cast to
        // RecommendCarItem in convert without its own check.
        if (item instanceof List && !Utils.isListEmpty((List<?>) item)) {
            return ((List<?>) item).get(0) instanceof DetailRecommendCarModel.RecommendCarItem;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        if (holder != null && item instanceof List && !Utils.isListEmpty((List<?>) item)) {
            List<?> carList = (List<?>) item;

            if (carList.get(0) instanceof DetailRecommendCarModel.RecommendCarItem) {
                //这里只显示两张卡片
                final DetailRecommendCarModel.RecommendCarItem firstItem = (DetailRecommendCarModel.RecommendCarItem) carList.get(0);
                holder.<ItemDetailNewRecommendBinding>getBinding().setFirstItem(firstItem);
                setItemWidth(holder.<ItemDetailNewRecommendBinding>getBinding().firstCar.carLayout);
                setImageSize(holder.<ItemDetailNewRecommendBinding>getBinding().firstCar.image);
                DraweeViewBindingAdapter.loadImage(holder.<ItemDetailNewRecommendBinding>getBinding().firstCar.image, firstItem.mThumbImg,
                        0, "recommend_car@detail", firstItem.mClueId, 1);
                applyTagStyle(holder.<ItemDetailNewRecommendBinding>getBinding().firstCar, firstItem);
                // The position captured here is the one at bind time, and a tap reports it even if
                // the row has moved since.
                holder.<ItemDetailNewRecommendBinding>getBinding().firstCar.getRoot()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickListener.onNewRecommendCarClick(position, true, firstItem);
                            }
                        });

                // The second card is sized even when it will be hidden, so its invisible slot has
                // the same width as the first card and the row keeps its layout.
                setItemWidth(holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.carLayout);
                setImageSize(holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.image);
                // With a single car the second card's data and click listener are cleared and the
                // card is hidden, so a recycled holder does not show the previous row's second car.
                if (carList.size() > 1) {
                    holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.getRoot().setVisibility(View.VISIBLE);
                    final DetailRecommendCarModel.RecommendCarItem secondItem = (DetailRecommendCarModel.RecommendCarItem) carList.get(1);
                    holder.<ItemDetailNewRecommendBinding>getBinding().setSecondItem(secondItem);
                    applyTagStyle(holder.<ItemDetailNewRecommendBinding>getBinding().secondCar, secondItem);
                    DraweeViewBindingAdapter.loadImage(holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.image, secondItem.mThumbImg,
                            0, "recommend_car@detail", secondItem.mClueId, 1);
                    holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onNewRecommendCarClick(position, false, secondItem);
                            }
                        }
                    });

                } else {
                    holder.<ItemDetailNewRecommendBinding>getBinding().setSecondItem(null);
                    holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.getRoot().setOnClickListener(null);
                    holder.<ItemDetailNewRecommendBinding>getBinding().secondCar.getRoot().setVisibility(View.INVISIBLE);
                }

                // Pushes the first and second item values into the views immediately, so a
                // recycled holder does not briefly show the previous row's cars.
                holder.<ItemDetailNewRecommendBinding>getBinding().executePendingBindings();
            }
        }
    }

    /**
     * Picks the tag background and the trapezoid flag from the car's tag type. Type 2 gives the
     * similarity label with the flag off, and type 3 gives the big trapezoid with the flag on. Any
     * other type, or missing tags, leaves both as an earlier bind set them.
     */
    private void applyTagStyle(ItemDetailNewRecommendCarBinding binding, DetailRecommendCarModel.RecommendCarItem items) {
        //设置样式
        TextView tagView = binding.tagView;
        if (items != null && items.mTags != null) {
            int type = items.mTags.mType;
            if (type == 2) {
                tagView.setBackgroundResource(R.drawable.label_detail_similarity_car);
                binding.setTrapezoidTag(false);
            } else if (type == 3) {
                tagView.setBackgroundResource(R.drawable.trapezoid_big);
                binding.setTrapezoidTag(true);
            }
        }
    }

    private void setImageSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Image width is 320/750 of the screen and its height two thirds of that, truncated at
        // each step: at 1080 px wide, width is 1080 * 320 / 750 = 460 and height is 460 * 2 / 3 =
        // 306.
        params.width = DisplayUtil.getScreenWidth() * 320 / 750;
        params.height = params.width * 2 / 3;
        view.setLayoutParams(params);
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is given.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * The adapter adds no row click; any clicks are set up on the row's own views.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
