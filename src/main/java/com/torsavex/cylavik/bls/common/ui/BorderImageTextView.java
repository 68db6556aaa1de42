/*
 * Wraps a data-bound image-and-text layout that is inflated into this LinearLayout. Each
 * constructor inflates the binding once. The public setters then forward values to it: a
 * background for the image container, the icon URL and message variables, and the text view's
 * color.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bls.common.ui.databinding.BorderImageTextViewLayoutBinding;

/**
 * 封装 图片 文字；背景由外部设置
 */
public class BorderImageTextView extends LinearLayout {

    /**
     * Set by initBinding in each constructor; every setter checks it for null before use.
     */
    private BorderImageTextViewLayoutBinding binding;

    public BorderImageTextView(Context context) {
        super(context);
        this.initBinding(context);
    }

    public BorderImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBinding(context);
    }

    public BorderImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initBinding(context);
    }

    private void initBinding(Context context) {
        // attachToRoot is true, so the layout's root becomes a child of this view and no separate
        // addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.border_image_text_view_layout, this, true);
    }

    public void setDrawable(Drawable drawable) {
        if (binding != null && drawable != null) {
            binding.imageLl.setBackground(drawable);
        }
    }

    public void setImageUrl(String url) {
        if (binding != null) {
            binding.setIconUrl(url);
        }
    }

    public void setText(String text) {
        if (binding != null) {
            binding.setMsg(text);
        }
    }

    /**
     * Expects a string that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; an empty or
     * null value leaves the current color.
     */
    public void setTextColor(String color) {
        if (binding != null && !TextUtils.isEmpty(color)) {
            binding.tv.setTextColor(Color.parseColor(color));
        }
    }

}
