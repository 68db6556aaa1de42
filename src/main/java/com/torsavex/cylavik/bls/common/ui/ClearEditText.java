/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it is focused,
 * holds text and is enabled, and empties itself when that icon is tapped. Focus changes and text
 * changes both call setClearIconVisible, which rebuilds the compound drawables with the right slot
 * set to the stored icon or to null. The view registers itself as its own focus listener and text
 * listener during construction. Outside code therefore gets focus events through
 * setFocusChangeListener and clear events through setClearTextListener.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.torsavex.cylavik.bls.common.R;

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Drawn in the right slot when visible. It comes from a right drawable already set, else from
     * the clearDrawble attribute, else from R.drawable.ic_clear.
     */
    private Drawable clearIcon;
    private FocusChangeListener focusChangeListener;
    private ClearTextListener clearTextListener;

    /**
     * Holds the last focus callback value, so text changes toggle the icon only while the view is
     * focused.
     */
    private boolean focused;

    public ClearEditText(Context context) {
        super(context);
        initAttributes(null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        Drawable originClearIcon = null;
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            try {
                originClearIcon = array.getDrawable(R.styleable.ClearEditText_clearDrawble);
            } finally {
                array.recycle();
            }
        }

        // Index 2 of getCompoundDrawables is the right drawable, so a right drawable set in XML
        // wins over the attribute.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = originClearIcon != null
                    ? originClearIcon : getResources().getDrawable(R.drawable.ic_clear);
            // setCompoundDrawables draws nothing without bounds, so the fallback icon is given its
            // intrinsic size here.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }

        setClearIconVisible(false);
        // This takes the single focus-listener slot. A caller that later calls
        // setOnFocusChangeListener replaces this view, and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int befor, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (right != null)
            clearIcon = right;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area is the right padding plus the drawable strip. With width 300 and
                // total right padding 48, a release at any x between 252 and 300 clears the text.
                if (event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth()) {
                    setText("");
                    if (clearTextListener != null) {
                        clearTextListener.onClear();
                    }
                }
            }
        }

        // The event still reaches the base class, so cursor placement and focus handling run even
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标是否可见
     */
    public void setClearIconVisible(boolean isShow) {
        Drawable right = isEnabled() && isShow ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Shows the icon on every enable, whatever the focus or text, and hides it on disable.
        setClearIconVisible(enabled);
    }

    /**
     * 主动监听是否有获取焦点
     */
    public interface FocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public void setClearTextListener(ClearTextListener clearTextListener) {
        this.clearTextListener = clearTextListener;
    }

    /**
     * 清除当前EditText后的回调
     */
    public interface ClearTextListener {
        void onClear();
    }
}
