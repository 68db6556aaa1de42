/*
 * Edit text that shows a clear icon on its right edge while it has focus and holds text, and
 * empties itself when a tap ends over that icon. The constructors resolve the icon, then register
 * the view as its own focus and text listener. Focus and text events feed setClearIconVisible,
 * which swaps the right compound drawable between the stored icon and null. The focused flag, set
 * in onFocusChange, gates the text callback, and an optional FocusChangeListener hears each focus
 * change after the icon is updated.
 */
package com.cylavik.framework.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cylavik.framework.core.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Kept even while the right slot is null, so the icon can be shown again.
     */
    private Drawable clearIcon;
    private boolean focused;
    private FocusChangeListener focusListener;

    public ClearEditText(Context context) {
        super(context);
        initAttributes(null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * 初始化
     *
     * @param attrs
     */
    private void initAttributes(AttributeSet attrs) {
        // Icon from the clearDrawble attribute; stays null when built from code without
        // attributes.
        Drawable clearIconX = null;
        if (null != attrs) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            try {
                clearIconX =
                        typedArray.getDrawable(R.styleable.ClearEditText_clearDrawble);
            } finally {
                // Recycled in finally so the typed array is released even if reading the drawable
                // throws.
                typedArray.recycle();
            }
        }
        // Priority is an existing right drawable (for example from XML), then the attribute, then
        // ic_clear.
        this.clearIcon = getCompoundDrawables()[2];
        //右边图片优先设置的时候，如果xml中没有，可以用java引入图片
        if (this.clearIcon == null) {
            //如果两个地方都没有的时候，使用默认图片
            this.clearIcon = clearIconX != null ? clearIconX
                    : getResources().getDrawable(R.drawable.ic_clear);
            // setCompoundDrawables uses a drawable's existing bounds, so the fallback icon needs
            // them set; a right drawable read back from the view already has bounds.
            this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(),
                    this.clearIcon.getIntrinsicHeight());
        }
        // Starts hidden; only the right slot is emptied and clearIcon keeps the icon.
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    /**
     * 设置右边图片
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // setClearIconVisible also lands here; a non-null right drawable replaces clearIcon, while
        // null (hiding) leaves the stored icon intact.
        if (right != null) {
            clearIcon = right;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap clears, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.getCompoundDrawables()[2] != null) {

                // The hit zone runs from width minus total right padding, which includes the icon,
                // to the right edge: with width 300 and total right padding 48, x between 252 and
                // 300 clears.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < getWidth());

                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches the superclass, so cursor and focus handling run after the
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(this.getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        // Callers observe focus here because the view's own focus listener slot is taken by this
        // view.
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 是否可以编辑
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setClearIconVisible still yields null when disabled, so only enabling can show the icon.
        setClearIconVisible(enabled);
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // The other three compound drawables are read back so only the right slot changes.
        Drawable right =
                (isEnabled() && visible) ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // A clear by tap also arrives here and, with focus, hides the icon since the length is 0.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }

    }

    /**
     * 设置焦点改变监听
     *
     * @param focusListener
     */
    public void setFocusChangeListener(FocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * 接口监听焦点改变
     */
    public interface FocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
