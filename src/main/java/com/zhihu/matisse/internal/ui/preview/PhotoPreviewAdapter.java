/*
 * Builds each preview page as an inflated ImageViewTouch. Binding first shows a placeholder, then
 * passes the context, screen width and height, the page's path, the view and that placeholder to
 * SelectionSpec.f().n.a. The last view inflated is remembered so resetCurrentZoom() can reset its
 * matrix.
 */
package com.zhihu.matisse.internal.ui.preview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.DeviceUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

public class PhotoPreviewAdapter extends ViewHolderRecyclingPagerAdapter<PhotoPreviewAdapter.PreviewViewHolder, String> {

    private Activity activity;

    private DisplayMetrics displayMetrics;

    /**
     * Updated only when a new view is inflated, so recycled views never change it.
     */
    private View currentView;

    public PhotoPreviewAdapter(Activity activity, List<String> objects) {
        super(activity, objects);
        this.activity = activity;
        displayMetrics = DeviceUtils.getDisplayMetrics(this.activity);
    }

    public void resetCurrentZoom() {
        if (currentView != null)
            ((ImageViewTouch) currentView).resetMatrix();
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The inflated root must be an ImageViewTouch, since PreviewViewHolder casts itemView to
        // it.
        currentView = getInflater().inflate(R.layout.item_preview_viewpgaer, null);
        return new PreviewViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        String path = getItems().get(position);
        // Clears whatever image a recycled view showed for its earlier position before the new
        // path is requested.
        holder.imageView.setImageResource(R.drawable.ic_gf_default_photo);
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.ic_gf_default_photo);
        SelectionSpec.f().n.a(getContext(),
                displayMetrics.widthPixels, displayMetrics.heightPixels,
                path, holder.imageView, placeholder);
    }

    static class PreviewViewHolder extends ViewHolder {

        ImageViewTouch imageView;


        public PreviewViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageViewTouch) itemView;
            this.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }

    }
}
