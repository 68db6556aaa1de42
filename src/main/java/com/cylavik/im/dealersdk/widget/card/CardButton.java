/*
 * Turns a ComponentBean into a tappable text label, or hides it when the bean or its text is
 * absent. Each binding method makes the same visibility decision and records it in isVisible.
 * setStyleData gives a single-line, ellipsized label on a GradientDrawable with a 15-pixel corner
 * radius. setStyleDataOpt instead sizes the label from the bean, centers its text, rounds its
 * corners by DensityUtil.a(4f) and can add a left margin. setStyleDataOpt needs layout params to
 * be present before it is called, and its margin path also needs a LinearLayout parent.
 */
package com.cylavik.im.dealersdk.widget.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CardButton extends AppCompatTextView {
    /**
     * Boolean copy of the last binding's visibility decision: false when the label was set to
     * GONE, true when it was shown. Callers can read it through isVisible().
     */
    private boolean isVisible;

    public CardButton(Context context) {
        super(context);
    }

    public CardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides the label as GONE when the bean is null or CommonUtils.isNull flags its text.
     * Re-binding with such a bean only hides the label, so the previous text and colors stay on it
     * for the next time it is shown.
     */
    public void setStyleData(ComponentBean componentBean) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getText())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            setText(componentBean.getText());
            // The size is applied in sp only when it is positive, so a bean size of 0 keeps the
            // current size, and 14 gives 14sp.
            if(componentBean.getTextSize()>0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, componentBean.getTextSize());
            }
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so bean
            // colors must be in an accepted form such as "#333333" or "#80FFFFFF".
            if (!CommonUtils.getInstance().isNull(componentBean.getTextColor())) {
                setTextColor(Color.parseColor(componentBean.getTextColor()));
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            // Long labels stay on one line and end in an ellipsis instead of wrapping and making
            // the label taller.
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            // Each call builds a new drawable, so nothing is shared between labels.
            // setCornerRadius takes pixels, so 15 is used as-is.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(15);
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                background.setColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            setBackground(background);
        }
    }

    /**
     * Binds exactly as the one-argument setStyleData does.
     */
    public void setStyleData(ComponentBean componentBean,boolean reverseCornor) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getText())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            setText(componentBean.getText());
            if(componentBean.getTextSize()>0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, componentBean.getTextSize());
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getTextColor())) {
                setTextColor(Color.parseColor(componentBean.getTextColor()));
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(15);
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                background.setColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            setBackground(background);
        }
    }

    /**
     * Sizes the label from the bean's width and height through DensityUtil.a, centers the text and
     * rounds the corners by DensityUtil.a(4f). When hasBlank is true it also shifts the label with
     * setMargin(). No single-line limit is set, so long text can wrap here.
     */
    public void setStyleDataOpt(ComponentBean componentBean, boolean hasBlank) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getText())) {
            setVisibility(GONE);
            setVisible(false);
        } else {
            setVisibility(VISIBLE);
            setVisible(true);
            setText(componentBean.getText());
            if(componentBean.getTextSize()>0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, componentBean.getTextSize());
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getTextColor())) {
                setTextColor(Color.parseColor(componentBean.getTextColor()));
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            // The params are dereferenced directly, so the label must already have layout params
            // from its parent or an inflated layout, or this throws NullPointerException.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = DensityUtil.a((float) componentBean.getWidth());
            layoutParams.height = DensityUtil.a((float) componentBean.getHeight());
            setLayoutParams(layoutParams);
            GradientDrawable background = new GradientDrawable();
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                background.setColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            background.setCornerRadius(DensityUtil.a(4f));
            setBackgroundDrawable(background);
            setGravity(Gravity.CENTER);
            if (hasBlank) {
                setMargin();
            }
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Sets a left margin of DensityUtil.a(35f) and zeroes the other three sides, because
     * setMargins replaces all four. The cast throws ClassCastException unless the parent is a
     * LinearLayout.
     */
    public void setMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a(35f), 0, 0, 0);
    }
}
