/*
 * Renders one category block in the thumbnail preview list: a category title above a nested
 * three-column grid of that category's thumbnails. Each bind builds a new CarThumbImageAdapter for
 * the block. It passes the block's position as the group index, along with the full group list
 * that the adapter needs to compute overall picture indices.
 */
package com.cylavik.detail.adapter.itemtype;

import android.content.Context;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.ui.GridSpacingItemDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CarThumbImageAdapter;
import com.cylavik.detail.databinding.CarRecycleItemThumbPreviewBinding;
import com.cylavik.detail.model.CarImageModelWrapper;

import java.util.List;

public class CarThumbImageItemViewType implements ItemViewType<CarImageModelWrapper> {

    private List<CarImageModelWrapper> wrappers;
    /**
     * One instance is shared by all blocks and reused on every bind.
     */
    private GridSpacingItemDecoration decoration;

    private String carId;

    private String sourceFrom;


    public CarThumbImageItemViewType(List<CarImageModelWrapper> wrappers, String carId, String sourceFrom) {
        this.wrappers = wrappers;
        // Three columns with 10dp spacing, matching the three-per-row thumbnail width set by
        // CarThumbImageAdapter.
        decoration = new GridSpacingItemDecoration(3, DisplayUtil.dip2px(10), false);
        this.carId = carId;
        this.sourceFrom = sourceFrom;
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_recycle_item_thumb_preview;
    }

    @Override
    public void convert(ViewHolder viewHolder, CarImageModelWrapper carImageModelWrapper, int position) {
        if (viewHolder == null || carImageModelWrapper == null) {
            return;
        }
        DetailImageModel model = carImageModelWrapper.imageModel;
        CarRecycleItemThumbPreviewBinding binding = (CarRecycleItemThumbPreviewBinding) viewHolder.getBinding();
        Context context = binding.getRoot().getContext();
        binding.tvCategory.setText(model.mCategory);
        // position serves as the group index, so it must line up with the same entry in wrappers.
        CarThumbImageAdapter adapter = new CarThumbImageAdapter(context, wrappers, position, carId, sourceFrom);
        // Removing before adding keeps a recycled row from collecting the same decoration twice,
        // which would double the spacing.
        binding.recyclerView.removeItemDecoration(decoration);
        binding.recyclerView.addItemDecoration(decoration);
        adapter.setData(model.mThumbs);
        binding.recyclerView.setAdapter(adapter);
        // Only the final block shows the right-side layout.
        boolean isLast = position == wrappers.size() - 1;
        binding.rightLayout.setVisibility(isLast ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean isForViewType(CarImageModelWrapper carImageModelWrapper, int position) {
        return carImageModelWrapper != null;
    }
}
