/*
 * Binds one row of the live-finish page that shows up to two related cars side by side. The row's
 * data is a List whose first element is a RelativeLiveCar; element 0 fills the left card, element
 * 1 fills the right card when it exists, and later elements are ignored. Each card is filled by
 * bindCarSource, which reuses the status-badge mapping from LiveCarsSimilarAdapter. Card taps go
 * to an optional listener that is read when the tap happens.
 */
package com.cylavik.liveroom.adapter;

import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemCarSourceLayoutBinding;
import com.cylavik.liveroom.databinding.LayoutLiveFinishCarSourceBinding;

import java.util.List;

public class LiveFinishCarSourceItemViewType implements ItemViewType {

    private IOnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_finish_car_source;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        // Only the first element's type is checked, and the casts below assume the rest of the
        // list matches it.
        return dataObj instanceof List
                && !EmptyUtil.isEmpty((List) dataObj)
                && ((List) dataObj).get(0) instanceof LiveRelatedCarListModel.RelativeLiveCar;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, Object dataObj, final int position) {
        if (viewHolder == null || !(dataObj instanceof List) || EmptyUtil.isEmpty((List) dataObj)
                || !(((List) dataObj).get(0) instanceof LiveRelatedCarListModel.RelativeLiveCar)) {
            return;
        }

        viewHolder.setItem(dataObj);

        LayoutLiveFinishCarSourceBinding rootBinding = (LayoutLiveFinishCarSourceBinding) viewHolder.getBinding();

        List<LiveRelatedCarListModel.RelativeLiveCar> carList = (List<LiveRelatedCarListModel.RelativeLiveCar>) dataObj;
        final LiveRelatedCarListModel.RelativeLiveCar car1 = carList.get(0);
        bindCarSource(rootBinding.carSourceLeft, car1, position);
        if (carList.size() > 1) {
            final LiveRelatedCarListModel.RelativeLiveCar car2 = carList.get(1);

            // The right card is made visible again before binding because a recycled holder may
            // have hidden it for a one-car row.
            rootBinding.carSourceRight.getRoot().setVisibility(View.VISIBLE);

            bindCarSource(rootBinding.carSourceRight, car2, position);

        } else {
            // INVISIBLE rather than GONE keeps the right card's space, so a lone left card keeps
            // its half-width position.
            rootBinding.carSourceRight.getRoot().setVisibility(View.INVISIBLE);
        }

        rootBinding.executePendingBindings();
    }

    private void bindCarSource(ItemCarSourceLayoutBinding binding, final LiveRelatedCarListModel.RelativeLiveCar car, int position) {
        if (car != null) {

            // Falls back to tagName when minorCategoryName is empty.
            binding.tvBrand.setText(TextUtils.isEmpty(car.minorCategoryName) ? car.tagName : car.minorCategoryName);
            binding.tvDesc.setText(car.title);
            binding.imgView.setImageURI(car.imageUrl);

            int iconResId = LiveCarsSimilarAdapter.getStatusDrawable(car.mCarSourceStatus, car.prepayStatus);

            // Uses the same hide rule as LiveCarsSimilarAdapter: no badge for status 0 with prepay
            // 0, or for status 4.
            if ((car.prepayStatus == 0 && car.mCarSourceStatus == 0) || car.mCarSourceStatus == 4) {
                binding.ivSaleStatus.setVisibility(View.GONE);
            } else {
                binding.ivSaleStatus.setVisibility(View.VISIBLE);
                binding.ivSaleStatus.setImageResource(iconResId);
            }

            // Always joins with a space, so an empty down payment leaves a trailing space, for
            // example "price ".
            binding.tvPriceText.setText(String.format("%s %s", car.priceText, TextUtils.isEmpty(car.firstPayText) ? "" : car.firstPayText));

            // The row position is passed, not which card was tapped; the receiver tells the cars
            // apart by the car object.
            binding.getRoot().setOnClickListener(v -> onCarClick(car, position, v));
        } else {
            // A null car leaves its card blank but keeps the card's space.
            binding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    private void onCarClick(LiveRelatedCarListModel.RelativeLiveCar car, int position, View v) {

        if (clickListener != null) {
            clickListener.onCarSelected(car, position);
        }
    }

    public void setClickListener(IOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface IOnClickListener {
        void onCarSelected(LiveRelatedCarListModel.RelativeLiveCar car, int position);
    }
}
