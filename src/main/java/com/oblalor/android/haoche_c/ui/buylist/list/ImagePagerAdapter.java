/*
 * Pages through one car's photos inside a list row. Each page is a SimpleDraweeView built on
 * demand, with a placeholder and a 300 ms fade, and loaded from the car's image list. The page
 * view is its own key object, so isViewFromObject compares identity and destroyItem removes that
 * view. Taps report the car together with the row position given to the constructor, not the page
 * index.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ImagePagerAdapterClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.PlaceholderDrawable;

public class ImagePagerAdapter extends PagerAdapter {

    private CarModel car = new CarModel();
    private Context context;
    /**
     * The list row position. The page parameter of instantiateItem shadows it, so the click
     * handler reaches it through ImagePagerAdapter.this.
     */
    private int position;
    private ImagePagerAdapterClickListener clickListener;

    public ImagePagerAdapter(Context context, int position, CarModel car, ImagePagerAdapterClickListener clickListener) {
        this.context = context;
        this.position = position;
        this.car = car;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        if (car == null || car.mImageList == null) {
            return 0;
        }
        // Caps the pager at five pages: a car with 8 images shows pages 0 to 4, and a null car or
        // image list gives none.
        if (car.mImageList.size() > 5) {
            return 5;
        }
        return car.mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (car != null && car.mImageList != null && car.mImageList.size() > 0) {
            final String url = car.mImageList.get(position);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(300).setPlaceholderImage(new PlaceholderDrawable(context)).build();
            SimpleDraweeView draweeView = new SimpleDraweeView(context);
            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(url);
            DraweeViewBindingAdapter.loadImage(draweeView, url, 0, "big@list", car.clueId);
            container.addView(draweeView);
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position field, so every page of one pager sends the same
                    // value.
                    clickListener.imagePagerAdapterOnClick(car, ImagePagerAdapter.this.position);
                }
            });
            return draweeView;
        }
        return container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned.
        container.removeView((View) object);
    }
}
