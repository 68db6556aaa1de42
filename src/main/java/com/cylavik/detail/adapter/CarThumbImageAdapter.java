/*
 * Binds one category's thumbnails in a grid. When a thumbnail is clicked, it hands the chosen
 * picture's overall index back to the hosting activity and finishes it. The adapter is built for a
 * single group (groupIndex) but holds the full list of groups. That lets it turn a position within
 * its group into an index across all groups by summing the image counts of earlier groups. Clicks
 * inside the H5 preview activity also commit a click-tracking event with the car id, source,
 * picture index and category.
 */
package com.cylavik.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.detail.CarThumbImagePreviewForH5Activity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.CarRecycleItemThumbImageBinding;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

public class CarThumbImageAdapter extends SingleTypeAdapter<String> {

    private Context context;

    private List<CarImageModelWrapper> wrappers;

    private final int groupIndex;

    private final String carId;

    private final String sourceFrom;


    public CarThumbImageAdapter(Context context, List<CarImageModelWrapper> wrappers, int groupIndex, String carId, String sourceFrom) {
        super(context, R.layout.car_recycle_item_thumb_image);
        this.wrappers = wrappers;
        this.groupIndex = groupIndex;
        this.context = context;
        this.carId = carId;
        this.sourceFrom = sourceFrom;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {

        CarRecycleItemThumbImageBinding binding = (CarRecycleItemThumbImageBinding) holder.getBinding();
        // A fresh hierarchy on each bind gives the thumbnail a placeholder, 4-pixel rounded
        // corners and an image stretched to fill the view.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getAppContext().getResources())
                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getAppContext()))
                .setRoundingParams(RoundingParams.fromCornersRadius(4f))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        binding.thumbImage.setHierarchy(hierarchy);
        binding.setImageUrl(getItem(position));
        binding.setClickListener(view -> onThumbClicked(position, view));
        ViewGroup.LayoutParams params = binding.thumbImage.getLayoutParams();
        // Three thumbnails share the screen width minus 20dp, each less a further 16dp, and the
        // height keeps a 16:9 ratio. For a 1080px screen where dip2px(20)=60 and dip2px(16)=48,
        // width is 1020/3-48 = 292 and height is 292*9/16 = 164 after integer division.
        params.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20)) / 3 - DisplayUtil.dip2px(16);
        params.height = params.width * 9 / 16;
        binding.thumbImage.setLayoutParams(params);
        binding.executePendingBindings();
    }

    private void onThumbClicked(int position, View v) {
        // A context that is not an Activity makes the click do nothing.
        if (context instanceof Activity) {
            if (context instanceof CarThumbImagePreviewForH5Activity) {
                new CommonClickTrack(PageType.DETAIL_PRE_PICTURE_LIST, CarThumbImageAdapter.class)
                        .setMti("c2c.android.12.pre_picture_list_from_h5.pic." + position)
                        .setPMti("c2c.android.12.pre_picture_index_from_h5..")
                        .putParams("carid", carId)
                        .putParams("sourcefrom", sourceFrom)
                        .putParams("pic_id", getPicIndex(position) + "")
                        .putParams("type", getCategory())
                        .commit();
            }
            Intent intent = new Intent();
            // The overall index, not the in-group position, is sent back under result code 1 just
            // before the activity finishes.
            intent.putExtra("position", getAbsoluteIndex(position));
            ((Activity) context).setResult(1, intent);
            ((Activity) context).finish();
        }
    }

    /**
     * Adds the mImages counts of every group before this one to the in-group position. With groups
     * of 5 and 3 images, groupIndex 2 and position 1 give 5+3+1 = 9. An empty or null group list
     * yields 0.
     */
    private int getAbsoluteIndex(int position) {
        if (EmptyUtil.isEmpty(wrappers)) {
            return 0;
        }
        int absoluteIndex = 0;
        for (int i = 0; i < groupIndex; i++) {
            absoluteIndex += wrappers.get(i).imageModel.mImages.size();
        }

        absoluteIndex += position;
        return absoluteIndex;
    }

    /**
     * Returns an empty string only when the group entry itself is null.
     */
    private String getCategory() {
        CarImageModelWrapper carImageModelWrapper = wrappers.get(groupIndex);
        if (carImageModelWrapper != null) {
            return carImageModelWrapper.imageModel.mCategory;
        }
        return "";
    }

    /**
     * Reads this group's mPicInd list at the overall index from getAbsoluteIndex. It falls back to
     * 0 when the group list is empty, groupIndex is out of range, the entry or its model is null,
     * or mPicInd is empty or too short.
     */
    public int getPicIndex(int position) {
        if (EmptyUtil.isEmpty(wrappers)) {
            return 0;
        }
        int size = wrappers.size();
        if (size > groupIndex) {
            CarImageModelWrapper wrapper = wrappers.get(groupIndex);
            if (wrapper != null) {
                DetailImageModel imageModel = wrapper.imageModel;
                if (imageModel != null && !EmptyUtil.isEmpty(imageModel.mPicInd) && imageModel.mPicInd.size() > getAbsoluteIndex(position)) {
                    return imageModel.mPicInd.get(getAbsoluteIndex(position));
                }
            }
        }

        return 0;
    }

}
