/*
 * Feeds a ViewPager with one zoomable photo page per image model, loading each URL through a
 * Fresco controller. setImages supplies the list that both getCount and instantiateItem read. Each
 * page connects its photo view to listeners held by the adapter. The final-image callback reports
 * the decoded size, and scale gestures report the scale together with the page position. Taps are
 * forwarded to the tap listener. Listeners are read when an event fires, so they can be set or
 * replaced after pages exist.
 */
package com.cylavik.detail.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.oblalor.android.view.photodraweeview.OnScaleChangeListener;
import com.oblalor.android.view.photodraweeview.OnScaleEndListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.CarViewpagerItemFullImageBinding;
import com.cylavik.detail.model.CarTabImageModel;

import java.util.Collections;
import java.util.List;

public class CarBigImageAdapter extends PagerAdapter {

    private List<CarTabImageModel> images;

    public void setImages(List<CarTabImageModel> images) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing. The notify
        // call makes the pager rebuild its pages.
        this.images = null == images ? Collections.emptyList() : images;
        super.notifyDataSetChanged();
    }

    /**
     * Starts as the no-op EMPTY listener, and setTapListener maps null back to it, so
     * dispatchImageTap can call it without a null check.
     */
    private CarBigImageAdapter.ImageTapListener tapListener = CarBigImageAdapter.ImageTapListener.EMPTY;
    /**
     * These three may stay null; each callback checks for null before calling them.
     */
    private CarBigImageAdapter.OnImgScaleEndListener scaleEndListener;
    private CarBigImageAdapter.OnImgScaleChangedListener scaleChangedListener;
    private CarBigImageAdapter.OnImgFinalSetListener finalSetListener;

    public void setTapListener(CarBigImageAdapter.ImageTapListener tapListener) {
        this.tapListener = null == tapListener ? CarBigImageAdapter.ImageTapListener.EMPTY : tapListener;
    }


    public void setScaleEndListener(OnImgScaleEndListener scaleEndListener) {
        this.scaleEndListener = scaleEndListener;
    }

    public void setScaleChangedListener(OnImgScaleChangedListener scaleChangedListener) {
        this.scaleChangedListener = scaleChangedListener;
    }

    public void setFinalSetListener(OnImgFinalSetListener finalSetListener) {
        this.finalSetListener = finalSetListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with no parent and not attached. The root is added to the container explicitly
        // below, as instantiateItem must do itself.
        CarViewpagerItemFullImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.car_viewpager_item_full_image, null, false);
        CarTabImageModel item = images.get(position);
        // A null entry still yields a page, but a blank one with no controller and no listeners.
        if (item != null) {

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(item.imageUrl));
            // Handing over the view's current controller lets Fresco reuse it rather than build a
            // fresh one.
            builder.setOldController(binding.photoImage.getController());
            builder.setControllerListener(new BaseControllerListener() {

                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                    applyFinalImage(id, (ImageInfo) imageInfo, animatable);
                }

                // Does nothing more when no image info arrives. Otherwise it gives the decoded
                // width and height to the photo view, which needs them to lay out and zoom the
                // picture. It then reports them with this page's position; for example, a 1200x800
                // image on page 2 gives onImgFinalSet(1200, 800, 2).
                public void applyFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    binding.photoImage.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    if (finalSetListener != null) {
                        finalSetListener.onImgFinalSet(imageInfo.getWidth(), imageInfo.getHeight(), position);
                    }
                }
            });
            binding.photoImage.setController(builder.build());
            // Tap coordinates are dropped; only the fact of a tap reaches the listener.
            binding.photoImage.setOnViewTapListener((view, x, y) -> dispatchImageTap(view, x, y));
            binding.photoImage.setOnScaleEndListener(new OnScaleEndListener() {
                @Override
                public void onScaleEnd(float v) {
                    // position is captured from instantiateItem, so each scale callback names the
                    // page it came from.
                    if (scaleEndListener != null) {
                        scaleEndListener.scale(v, position);
                    }
                }
            });

            binding.photoImage.setOnScaleChangeListener(new OnScaleChangeListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    if (scaleChangedListener != null) {
                        scaleChangedListener.scale(scaleFactor, position);
                    }
                }
            });
        }
        // The page position becomes the root view's id, so a page view can be looked up in the
        // container by its index.
        binding.getRoot().setId(position);
        container.addView(binding.getRoot());
        return binding.getRoot();

    }

    private void dispatchImageTap(View view, float x, float y) {
        tapListener.onImageTap();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object. Identity comparison is
        // therefore enough, and destroyItem can cast the object straight back to a View.
        return view == object;
    }

    public interface OnImgFinalSetListener {
        void onImgFinalSet(int width, int height, int index);
    }

    public interface ImageTapListener {

        /**
         * No-op default: the method reference to the empty static canGoBack satisfies onImageTap.
         */
        CarBigImageAdapter.ImageTapListener EMPTY = CarBigImageAdapter.ImageTapListener::canGoBack;

        void onImageTap();

        static void canGoBack() {

        }
    }

    public interface OnImgScaleEndListener {
        void scale(float scale, int index);
    }

    public interface OnImgScaleChangedListener {
        void scale(float scale, int index);
    }


}
