/*
 * Renders a ComponentBean's text in a text view, or hides the view as GONE when the bean or its
 * text is absent; each binder records that outcome in isVisible. The public setStyleData* methods
 * delegate to one of four binders and then add a fixed extra. Those extras include forced bold, a
 * tag icon before the text, a button background with padding and margin, and single-line layout
 * with or without an ellipsis. Every binder turns off font padding on both branches. Hiding never
 * clears text or styling applied by an earlier binding.
 */
package com.cylavik.im.dealersdk.widget.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.widget.VerticalImageSpan;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CardTextView extends AppCompatTextView {
    private boolean isVisible;

    public CardTextView(Context context) {
        super(context);
    }

    public CardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Plain binding: text, size, color, optional bold or italic and background come from the bean.
     */
    public void setStyleData(ComponentBean componentBean) {
        setCommonsStyle(componentBean);
    }

    public void setStyleData(ComponentBean componentBean, boolean hasStartTag) {
        setCommonsStyle(componentBean, hasStartTag);
    }

    public void setStyleDataBold(ComponentBean componentBean) {
        setCommonsStyleBold(componentBean);
    }

    public void setStyleDataBold(ComponentBean componentBean, boolean hasStartTag) {
        setCommonsStyleBold(componentBean, hasStartTag);
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Because the shape_kf_btn drawable is set after setCommonsStyle, it replaces any background
     * color from the bean. The padding of 8 and the margin of 12 are raw pixel values. setMargin()
     * casts to LinearLayout.LayoutParams, so the parent must be a LinearLayout.
     */
    public void setStyleDataOpt(ComponentBean componentBean) {
        setCommonsStyle(componentBean);
        setBackground(getResources().getDrawable(R.drawable.shape_kf_btn));
        setPadding(8, 0, 8, 0);
        setMargin();
    }

    public void setStyleDataSingleLine(ComponentBean componentBean) {
        setCommonsStyle(componentBean);
        setTextSingleLine();
    }

    public void setStyleDataSingleLineNoDot(ComponentBean componentBean) {
        setCommonsStyle(componentBean);
        setTextSingleLineNoDot();
    }

    /**
     * One line with ellipsize turned off, so text wider than the view is clipped at the edge with
     * no ellipsis.
     */
    private void setTextSingleLineNoDot() {
        setSingleLine(true);
        setEllipsize(null);
    }

    /**
     * Binds as setCommonsStyle and adds a left margin of DensityUtil.a(4f).
     */
    public void setStyleDataWithMargin(ComponentBean componentBean) {
        setCommonsStyle(componentBean);
        setMargin(4);
    }


    /**
     * Public so callers can force one line ending in an ellipsis after any other binding.
     */
    public void setTextSingleLine() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Uses 12 as a raw pixel value, whereas setMargin(int) passes its argument through
     * DensityUtil.a. Both replace all four margins.
     */
    public void setMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(12, 0, 0, 0);
    }

    public void setMargin(int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.a((float) dp), 0, 0, 0);
    }

    /**
     * Shows the view and applies text, size in sp (only when positive), color, typeface and
     * background color from the bean. When the bean is null or its text is flagged by
     * CommonUtils.isNull, the view is hidden and the earlier content is left as it was.
     */
    public void setCommonsStyle(ComponentBean componentBean) {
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
            // Only "bold" or "italic", in any letter case, change the typeface; "BOLD" gives bold.
            // Any other value leaves whatever typeface a previous binding set, which matters when
            // views are re-bound.
            if (!CommonUtils.getInstance().isNull(componentBean.getTextStyle())) {
                if ("bold".equalsIgnoreCase(componentBean.getTextStyle())) {
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    setTypeface(typeface);
                } else if ("italic".equalsIgnoreCase(componentBean.getTextStyle())) {
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                    setTypeface(typeface);
                }
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }

        }
        // This runs in both branches, so even a hidden view drops the extra top and bottom font
        // padding, and its height hugs the glyphs once it is shown.
        setIncludeFontPadding(false);
    }

    /**
     * Like setCommonsStyle, but the typeface is always bold and the bean's textStyle is not read.
     */
    public void setCommonsStyleBold(ComponentBean componentBean) {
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
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            setTypeface(typeface);
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }

        }
        setIncludeFontPadding(false);
    }

    /**
     * Forced-bold binding that, when hasStartTag is true, replaces the plain text set above with a
     * version led by the single_card_tag icon.
     */
    public void setCommonsStyleBold(ComponentBean componentBean, boolean hasStartTag) {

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
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            setTypeface(typeface);
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }

            if (hasStartTag) {
                // Two spaces are prepended and the span covers only index 0 to 1, so the icon
                // takes the place of the first space and the second space remains as a gap. For
                // "New" the string becomes "  New", with the icon at position 0.
                SpannableString spannableString = new SpannableString("  " + componentBean.getText());
                Drawable drawable = getResources().getDrawable(R.drawable.single_card_tag);
                // An image span draws its drawable at the drawable's bounds, and unset bounds are
                // zero-sized, so they are set to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(spannableString);
            } else {
                setText(componentBean.getText());
            }
        }
        setIncludeFontPadding(false);
    }


    /**
     * Same as setCommonsStyle(ComponentBean) plus the optional tag icon. The text is assigned only
     * inside the tag branch or its else.
     */
    public void setCommonsStyle(ComponentBean componentBean, boolean hasStartTag) {
        if (componentBean == null || CommonUtils.getInstance().isNull(componentBean.getText())) {
            setVisibility(GONE);
            setVisible(false);
        } else {

            setVisibility(VISIBLE);
            setVisible(true);
            if(componentBean.getTextSize()>0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, componentBean.getTextSize());
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getTextColor())) {
                setTextColor(Color.parseColor(componentBean.getTextColor()));
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getTextStyle())) {
                if ("bold".equalsIgnoreCase(componentBean.getTextStyle())) {
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    setTypeface(typeface);
                } else if ("italic".equalsIgnoreCase(componentBean.getTextStyle())) {
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                    setTypeface(typeface);
                }
            }
            if (!CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
                setBackgroundColor(Color.parseColor(componentBean.getBackgroundColor()));
            }
            if (hasStartTag) {
                SpannableString spannableString = new SpannableString("  " + componentBean.getText());
                Drawable drawable = getResources().getDrawable(R.drawable.single_card_tag);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                // The icon span covers character 0 of "  " plus the text, matching the bold
                // variant's layout.
                spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(spannableString);
            } else {
                setText(componentBean.getText());
            }
        }
        setIncludeFontPadding(false);

    }
}
