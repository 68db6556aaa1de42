/*
 * Pages through up to five image URLs of one CarModel in a ViewPager. Each page is a Fresco
 * SimpleDraweeView with a placeholder, a 300 ms fade and FIT_XY scaling, and its load is reported
 * to DraweeViewBindingAdapter. instantiateItem adds each view to the container and returns it as
 * the page key. destroyItem removes that view again, and isViewFromObject matches the two by
 * identity. A tap on any page reports the CarModel and the position given to the constructor, not
 * the index of the page.
 */
package com.cylavik.buy.list;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.buy.list.listener.ImagePagerAdapterClickListener;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The position given at construction, which click callbacks report; the page-index parameters
     * of instantiateItem and destroyItem shadow this name.
     */
    private int position;
    /**
     * The empty model set here is replaced by the constructor's argument.
     */
    private CarModel carModel = new CarModel();
    private ImagePagerAdapterClickListener clickListener;

    public ImagePagerAdapter(Context context, int position, CarModel carModel,
                             ImagePagerAdapterClickListener clickListener) {
        this.context = context;
        this.position = position;
        this.carModel = carModel;
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        int count = 0;
        // The page count is capped at five: 8 images give 5 pages, and 3 images give 3 pages.
        if (carModel.mImageList.size() > 5) {
            count = 5;
        } else {
            count = carModel.mImageList.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When there are no images, nothing is added and the container itself is returned as the
        // page key.
        if (carModel != null && carModel.mImageList != null && carModel.mImageList.size() > 0) {
            String imageUrl = carModel.mImageList.get(position);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(300)
                    .setPlaceholderImage(new PlaceholderDrawable(context))
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            SimpleDraweeView view = new SimpleDraweeView(context);
            view.setHierarchy(hierarchy);
            view.setImageURI(imageUrl);
            // Reports the load with the fixed arguments 2 and "big@list" and the car's clueId.
            DraweeViewBindingAdapter.bindImageMonitor(view, imageUrl, 2, "big@list", carModel.clueId);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ImagePagerAdapter.this is needed to read the field, because the position
                    // parameter of instantiateItem hides it.
                    clickListener.imagePagerAdapterOnClick(carModel, ImagePagerAdapter.this.position);
                }

            });
            return view;
        } else {
            return container;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the same view it added to the container.
        return view == object;
    }
}
