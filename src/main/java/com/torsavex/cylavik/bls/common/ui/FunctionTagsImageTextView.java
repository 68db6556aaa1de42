/*
 * A tag view made of an icon and a line of text, inflated from a data-binding layout attached to
 * itself. The icon URL and message are passed as binding variables, while icon size, background
 * and text color are set directly on the bound views. Each setter does nothing when binding is
 * null, and setDrawable and setTextColor also ignore null or empty input.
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

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.ui.databinding.FunctionTagImageTextViewLayoutBinding;

public class FunctionTagsImageTextView extends LinearLayout {
    private FunctionTagImageTextViewLayoutBinding binding;

    public FunctionTagsImageTextView(Context context) {
        super(context);
        bindViews(context);
    }

    public FunctionTagsImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public FunctionTagsImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    /**
     * attachToRoot is true, so the layout's root becomes a child of this LinearLayout; every
     * constructor calls this, so binding is set before any setter runs.
     */
    private void bindViews(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.function_tag_image_text_view_layout, this, true);
    }

    public void setIconSize(int tagWidth, int tagHeight) {
        // Both sizes must be positive or the icon keeps its layout size. Each value is halved with
        // integer division before dip2px, so 45 becomes 22.
        if (null != binding && (tagWidth > 0 && tagHeight > 0)) {
            LinearLayout.LayoutParams layoutParams = (LayoutParams)binding.sdv.getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px(tagWidth / 2);
            layoutParams.height = ScreenUtil.dip2px(tagHeight / 2);
            binding.sdv.setLayoutParams(layoutParams);
        }
    }

    public void setDrawable(Drawable drawable) {
        if (null != binding && null != drawable) {
            // The drawable goes on the container imageLl, not on the icon itself.
            binding.imageLl.setBackground(drawable);
        }
    }

    public void setImageUrl(String url) {
        if (null != binding) {
            binding.setIconUrl(url);
        }
    }

    public void setText(String text) {
        if (null != binding) {
            binding.setMsg(text);
        }
    }

    public void setTextColor(String textColor) {
        if (null != binding && !TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for strings it does not recognize.
            binding.tv.setTextColor(Color.parseColor(textColor));
        }
    }
}
