/*
 * Renders one category of detail images as a titled grid of thumbnails. On a thumbnail tap it
 * hands that image's index across all categories back to the hosting Activity and closes it. bind
 * stores the full category list and this row's position. The inner GridAdapter reads both back on
 * a click to turn the in-category index into an overall one.
 */
package com.cylavik.detail.gallery.viewholder;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemCarGallerySmallImgBinding;
import com.cylavik.detail.databinding.LayoutGalleryGridBinding;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;

import java.util.List;

public class GalleryGridViewHolder extends RecyclerView.ViewHolder{

    private final Activity activity;
    private final LayoutGalleryGridBinding binding ;
    private List<DetailImageModel> images;
    private int position;

    public GalleryGridViewHolder(Activity activity, LayoutGalleryGridBinding binding){
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * images and position are stored even when model is null, because the click handler reads them
     * later. A null model leaves the previous category label and grid in place.
     */
    public void bind(List<DetailImageModel> images, int position, DetailImageModel model){
        this.images = images;
        this.position = position;
        if(model !=null) {
            Log.e("Adapter", "setdata " + model.mCategory);
            binding.categoryView.setCategory(model.mCategory);
            // A new GridAdapter is built on every bind, so a recycled holder never keeps the
            // previous category's thumbnails.
            GridAdapter adapter = new GridAdapter(model.mThumbs);
            binding.gridView.setAdapter(adapter);
        }
    }

    public static class Builder {
        public GalleryGridViewHolder build(Activity activity){
            // Null parent with attach=false means the root is not attached to any view here; the
            // RecyclerView attaches it when the item is laid out.
            LayoutGalleryGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_gallery_grid, null, false
            );
            return new GalleryGridViewHolder(activity,binding);

        }
    }

    /**
     * Supplies one cell per URL in the model's thumbnail list; getCount treats a null or empty
     * list as zero cells.
     */
    final class GridAdapter extends BaseAdapter {
        private ItemCarGallerySmallImgBinding binding;
        private final List<String> urls;

        public GridAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            int count = !Utils.isListEmpty(urls) ? urls.size() : 0;
            Log.e("Adapter","setdata "+ count);
            return count;
        }

        @Override
        public String getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The binding is kept as the view's tag, so a recycled convertView can recover it
                // in the else branch without being inflated again.
                binding = DataBindingUtil.inflate(LayoutInflater.from(GalleryGridViewHolder.this.activity), R.layout.item_car_gallery_small_img, null, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemCarGallerySmallImgBinding) convertView.getTag();
            }

            // Skip image setup while the grid is only measuring its children
            if(GalleryGridViewHolder.this.binding.gridView.isOnMeasure()){
                return convertView ;
            }

            // Each cell gets a fresh hierarchy that shows a placeholder until the image loads.
            // FIT_XY stretches the image to fill the cell, ignoring its aspect ratio.
            GenericDraweeHierarchy mHierarchy = new GenericDraweeHierarchyBuilder(
                    Common.getInstance().getContext().getResources())
                    .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext()))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();

            binding.imageView.setHierarchy(mHierarchy);

            binding.setUrl(getItem(position));
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GalleryGridViewHolder.this.activity != null) {
                        Intent intent = new Intent();
                        // The caller receives result code 1 with the overall index in the
                        // "position" extra. finish() comes after setResult so the result goes out
                        // as the Activity closes.
                        intent.putExtra("position", getAbsolutePosition(position));
                        GalleryGridViewHolder.this.activity.setResult(1, intent);
                        GalleryGridViewHolder.this.activity.finish();
                    }
                }
            });
            binding.executePendingBindings();
            return convertView;
        }

        // 由于使用多条目View,所以需要重新计算位置
        private int getAbsolutePosition(int i) {
            // Adds the image counts of all earlier categories to the in-category index. For
            // example, with earlier categories holding 3 and 5 images, this row at position 2 and
            // a tap on i=1 give 3+5+1=9. If images is null or empty, only i is returned.
            int absolutePosition = 0;
            if (!Utils.isListEmpty(images)) {
                for (int j = 0; j < GalleryGridViewHolder.this.position; j++) {
                    absolutePosition += images.get(j).mImages.size();
                }
            }
            absolutePosition += i;
            return absolutePosition;
        }
    }

}
