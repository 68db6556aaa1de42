/*
 * Binds a ComponentBean holding an image URL onto a RoundedImageView, hiding it when the bean or
 * URL is absent and recording that choice in isVisible. Visible paths write the bean's width and
 * height, passed through DensityUtil.a, into the existing layout params and hand the URL and this
 * view to ImageManager.a. No corner radius is set here; rounding comes from the RoundedImageView
 * base and its own attributes. Gravity and margin steps need a LinearLayout parent.
 */
package com.cylavik.im.dealersdk.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RoundCardImageView extends RoundedImageView {
    private boolean isVisible;

    public RoundCardImageView(Context context) {
        super(context);
    }

    public RoundCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sizes the view from the bean and passes the URL to ImageManager.a, without setting a scale
     * type or gravity. Layout params must already exist, or the width assignment throws
     * NullPointerException.
     */
    public void setStyleData(ComponentBean componentBean) {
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
        }
    }


    /**
     * Same sizing as setStyleData, plus centered gravity in the LinearLayout parent and, when
     * hasBlank is true, a left margin of DensityUtil.a(4f).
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
     * FIT_XY stretches the picture to the bean's exact size on both axes. When hasBlank is true,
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

    /**
     * setMargins replaces all four sides, so this sets the left margin and zeroes the rest. The
     * cast throws ClassCastException unless the parent is a LinearLayout.
     */
    public void setMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a(12f), 0, 0, 0);
    }

    /**
     * Passes the given number through DensityUtil.a as the left margin; a call with 4 matches the
     * hasBlank margin used by setStyleDataGravity.
     */
    public void setMargin(int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a((float) dp), 0, 0, 0);
    }

}
