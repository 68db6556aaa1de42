/*
 * Supplies a banner with Fresco image views that have rounded corners, a placeholder and
 * stretch-to-fill scaling, and loads URL strings into them.
 */
package com.cylavik.videocall.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.view.PlaceholderDrawable;
import com.youth.banner.loader.ImageLoader;

/**
 *  banner 图片加载器，使用带圆角的 Fresco 图片
 */

public class BannerWithCornerFrescoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Paths that are not strings are ignored and nothing is loaded.
        if (path instanceof String) {
            String url = (String) path;
            Uri uri = Uri.parse(url);
            if (imageView instanceof SimpleDraweeView) {
                // Views made by createImageView take this branch; setImageURI below only serves
                // other ImageView types.
                DraweeViewBindingAdapter.loadImageWithDefaultSuffix((SimpleDraweeView) imageView, url, 2, "video_call_banner");
            } else {
                imageView.setImageURI(uri);
            }
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView frescoImageView = new SimpleDraweeView(context);
        // The image corner radius is the plain value 4, while the placeholder's radius of 2 goes
        // through dp2px, so only the placeholder is converted from dp.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(4f);
        //设置占位图
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable(Common.getInstance().getAppContext());
        placeholderDrawable.setCornerRadius(ScreenUtil.dp2px(2.f));


        // FIT_XY stretches each picture to the view's bounds, ignoring its aspect ratio.
        frescoImageView.setHierarchy(new GenericDraweeHierarchyBuilder(Common.getInstance().getAppContext().getResources())
                .setPlaceholderImage(placeholderDrawable)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams) //设置圆角
                .build()
        );
        return frescoImageView;
    }
}
