/*
 * Image view base that holds the state shared with subclasses: the image URL, a placeholder
 * drawable resource id, and a border width and color.
 */
package com.cylavik.im.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BaseImageView extends AppCompatImageView {

    protected String imageUrl;
    protected int placeholderResId;
    /**
     * Width and color both start at -1 rather than zero until a subclass assigns them.
     */
    protected int borderWidth = -1;
    protected int borderColor = -1;

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
