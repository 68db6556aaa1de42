/*
 * Binds a ComponentBean holding an image URL onto an image view, hiding it when the bean or URL is
 * absent and recording that choice in isVisible. Each visible path writes the bean's width and
 * height, passed through DensityUtil.a, into the existing layout params, then hands the URL and
 * this view to ImageManager.a. The three binders differ in scale type, gravity and optional left
 * margin. The gravity and margin steps cast the params to LinearLayout.LayoutParams, so those
 * paths require a LinearLayout parent.
 */
package com.cylavik.im.dealersdk.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CardImageView extends AppCompatImageView {
    private boolean isVisible;

    public CardImageView(Context context) {
        super(context);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides the view when the bean is null or CommonUtils.isNull flags its URL. Otherwise it sizes
     * the view, stretches the picture, passes the URL to ImageManager.a and centers the view in
     * its parent.
     */
    public void setStyleData(ComponentBean componentBean) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getUrl())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            // The params must already exist, for example from inflation inside a parent, or the
            // width assignment throws NullPointerException.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = DensityUtil.a((float) componentBean.getWidth());
            layoutParams.height = DensityUtil.a((float) componentBean.getHeight());
            setLayoutParams(layoutParams);
            // FIT_XY scales the picture to exactly the view's width and height, so an image whose
            // aspect ratio differs from the bean's size is distorted rather than cropped.
            setScaleType(ScaleType.FIT_XY);
            ImageManager.a(getContext(), componentBean.getUrl(), this);
            // Gravity is written into the same params object that was just set, so it is read on
            // the next layout pass.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams1.gravity = Gravity.CENTER;
        }
    }


    /**
     * Sizes and centers the view like setStyleData but leaves the scale type as it was, and adds a
     * left margin of DensityUtil.a(4f) when hasBlank is true.
     */
    public void setStyleDataGravity(ComponentBean componentBean, boolean hasBlank) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getUrl())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = DensityUtil.a((float) componentBean.getWidth());
            layoutParams.height = DensityUtil.a((float) componentBean.getHeight());
            setLayoutParams(layoutParams);
            ImageManager.a(getContext(), componentBean.getUrl(), this);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams1.gravity = Gravity.CENTER;
            if (hasBlank) {
                setMargin(4);
            }
        }
    }


    /**
     * Sizes and stretches the view like setStyleData but sets no gravity. When hasBlank is true,
     * the DensityUtil.a(12f) left margin is applied before ImageManager.a is called.
     */
    public void setStyleDataOpt(ComponentBean componentBean, boolean hasBlank) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getUrl())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = DensityUtil.a((float) componentBean.getWidth());
            layoutParams.height = DensityUtil.a((float) componentBean.getHeight());
            setLayoutParams(layoutParams);
            setScaleType(ScaleType.FIT_XY);
            if (hasBlank) {
                setMargin();
            }
            ImageManager.a(getContext(), componentBean.getUrl(), this);
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a(12f), 0, 0, 0);
    }

    public void setMargin(int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a((float) dp), 0, 0, 0);
    }

    public void setMarginLeft(int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a((float) dp), 0, 0, 0);
    }

    /**
     * setMargins overwrites all four sides, so this right margin clears any left margin set
     * earlier, and calling a left-margin setter afterwards zeroes the right margin again.
     */
    public void setMarginRight(int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(0, 0, DensityUtil.a((float) dp), 0);

    }
}
