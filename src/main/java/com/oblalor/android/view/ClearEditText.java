/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it is focused and
 * not empty, and empties the text when that area is tapped. The icon comes from an existing right
 * drawable, otherwise from the clearDrawble attribute, otherwise from a default resource. The view
 * registers itself as its own focus listener and text watcher to toggle the icon. The
 * setCompoundDrawables override records any non-null right drawable as the clear icon.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.oblalor.android.haoche_c.R;

/**
 * 定制带有清除功能的EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * The icon placed in the right slot; replaced whenever a non-null right drawable is set.
     */
    private Drawable clearDrawable;
    private FocusChangeListener focusChangeListener;
    /**
     * Last focus state; onTextChanged changes the icon only while this is true.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * The TypedArray is recycled in finally so it is released even if reading the drawable throws.
     */
    private void initFromAttributes(AttributeSet attrs) {
        Drawable parcelableClearDrawableAttr = null;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            try {
                // Set up clear_icon.
                parcelableClearDrawableAttr = a.getDrawable(R.styleable.ClearEditText_clearDrawble);
            } finally {
                a.recycle();
            }
        }

        // Get default clear_icon if one is not specified.
        clearDrawable = getCompoundDrawables()[2];
        // A right drawable already present is kept unchanged. A fallback gets bounds set to its
        // intrinsic size because setCompoundDrawables draws using the drawable's own bounds.
        if (clearDrawable == null) {
            clearDrawable = (parcelableClearDrawableAttr != null) ? parcelableClearDrawableAttr
                    : getResources()
                    .getDrawable(R.drawable.ic_clear);
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Default is set to be invisible.
        setClearIconVisible(false);
        // Set focus change listener to monitor changes in focus.
        setOnFocusChangeListener(this);
        // Set up text change listener.
        addTextChangedListener(this);
    }

    /**
     * Updates the icon first, then forwards the event to the outer listener, if one is set.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // If we're focused, the cleaner is visible if the EditText is not empty.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * @param s        字符串
     * @param start    新加入内容的起始位置。
     * @param before   被改变的字数（由于可以通过加选择文本直接替换，所以，如果大于0并不表示之前肯定有字符存在。
     * @param tempSize 新增字符数。
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int tempSize) {
        // Text changes while unfocused, such as setText from code, leave the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On finger lift the hit area is the right padding strip, icon included: with width 500
        // and total right padding 60, any x between 440 and 500 clears the text. The event still
        // goes to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null && event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param visible 显示 clear_icon 按钮
     */
    public void setClearIconVisible(boolean visible) {
        // A disabled field always hides the icon.
        Drawable right = isEnabled() && visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
                                     Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        //Save Clear Icon Instead of hard coding the button.
        if (right != null) {
            clearDrawable = right;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling shows the icon regardless of focus or text until the next focus or text change;
        // disabling hides it.
        super.setEnabled(enabled);
        setClearIconVisible(enabled);
    }

    /**
     * This view already uses its own OnFocusChangeListener slot, so outside code registers here to
     * receive focus changes.
     */
    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public interface FocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

}
