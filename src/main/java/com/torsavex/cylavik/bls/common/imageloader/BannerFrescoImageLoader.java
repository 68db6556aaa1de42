/*
 * Adapts a banner library's image loader to Fresco. createImageView builds a SimpleDraweeView with
 * optional horizontal padding and a placeholder hierarchy. displayImage loads a string path into
 * it through DraweeViewBindingAdapter with two retries, or uses setImageURI for other ImageViews.
 * Paths that are not strings are ignored.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class BannerFrescoImageLoader extends ImageLoader {

    private Boolean isTopBanner = false;
    private boolean donotPadding = false;

    public BannerFrescoImageLoader(boolean isTopBanner) {
        this.isTopBanner = isTopBanner;
    }

    public BannerFrescoImageLoader() {

    }

    /**
     * Affects only views created after the call; existing views keep their padding.
     */
    public void setNoPadding() {
        donotPadding = true;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String) {
            String url = (String) path;
            Uri uri = Uri.parse(url);
            if (imageView instanceof SimpleDraweeView) {
                DraweeViewBindingAdapter.loadImage((SimpleDraweeView) imageView, url, 2,
                                                   "finance_home");
            } else {
                imageView.setImageURI(uri);
            }
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        if (!donotPadding) {
            // Applies 16dp on the left and right, with no vertical padding.
            int padding = ScreenUtil.dp2px(16.0F);
            imageView.setPadding(padding, 0, padding, 0);
        }
        DraweeViewBindingAdapter.applyPlaceholderHierarchy(imageView, isTopBanner);
        return imageView;
    }
}
