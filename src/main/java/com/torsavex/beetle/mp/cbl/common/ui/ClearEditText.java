/*
 * An EditText that shows a clear button as its right compound drawable while it has focus and
 * holds text, and empties the text when a touch is released over that drawable. Focus and text
 * changes are routed back into the view itself, and both paths call setClearIconVisible, which
 * swaps the right drawable between clearIcon and null. The setCompoundDrawables override keeps
 * clearIcon in step with any non-null right drawable. Optional ClearTextListener and
 * FocusChangeListener callbacks report clears and forward focus changes.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 包含清楚内容按钮的文本输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher
{
    /**
     * 删除按钮的引用<br/>
     * 未指定外部使用的删除图标，则使用 {@link R.drawable#ic_clear}
     */
    private Drawable clearIcon;
    /**
     * Mirrors the last value seen by onFocusChange, so that text changes made while unfocused
     * leave the icon hidden.
     */
    private boolean focused;
    private FocusChangeListener focusChangeListener;
    private ClearTextListener clearTextListener;

    public ClearEditText(Context context)
    {
        super(context);
        initAttributes(null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Picks the clear icon and wires the listeners. A right drawable already set (for example from
     * XML) wins over the clearDrawble attribute, which wins over the built-in ic_clear.
     */
    private void initAttributes(AttributeSet attrs)
    {
        Drawable icon = null;
        if (attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            try {
                icon = styledAttrs.getDrawable(R.styleable.ClearEditText_clearDrawble);
            } finally {
                styledAttrs.recycle();
            }
        }
        // 设置删除图标：优先使用右侧已有的Drawable
        clearIcon = getCompoundDrawables()[2];
        // Only the fallback icons get their bounds set here, because setCompoundDrawables draws a
        // drawable using its existing bounds. An existing right drawable already has bounds.
        if (clearIcon == null) {
            clearIcon = icon != null ? icon : getResources().getDrawable(R.drawable.ic_clear);
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        // The view registers itself as its own focus listener. Callers should use
        // setFocusChangeListener, because calling setOnFocusChangeListener would replace this view
        // as the listener and stop the icon from toggling.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 内容变化之前，仅仅是为了实现{@link android.text.TextWatcher}接口
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Do nothing
    }

    /**
     * 内容变化过程中，显示或者隐藏清除按钮
     *
     * @param s      变化的文字
     * @param start  起始位置
     * @param before 之前的位置
     * @param count  一次性变化的长度
     * @see #beforeTextChanged(CharSequence, int, int, int)
     * @see #afterTextChanged(Editable)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The icon tracks emptiness only while focused. For example, typing the first character
        // shows it and deleting the last one hides it.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 内容变化之后，仅仅是为了实现{@link android.text.TextWatcher}接口
     *
     * @param s 输入的内容
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        // Do nothing
    }

    /**
     * 设置焦点变化监听事件
     */
    public void setFocusChangeListener(FocusChangeListener focusChangeListener)
    {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * 焦点变化事件
     *
     * @param v          当前焦点组件
     * @param hasFocus   是否获得焦点
     * @see #setFocusChangeListener(FocusChangeListener)
     * @see #addTextChangedListener(TextWatcher)
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Stored before the icon is updated so that onTextChanged sees the new focus state. Losing
        // focus always hides the icon.
        this.focused = hasFocus;
        // 如果获得焦点，且内容不为空，显示删除按钮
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
     * 设置清除文字的事件
     *
     * @param clearTextListener 清除监听对象
     */
    public void setClearTextListener(ClearTextListener clearTextListener)
    {
        this.clearTextListener = clearTextListener;
    }

    /**
     * 设置四周的Drawable，右侧不为空时同时记录为删除图标
     *
     * @param left   左侧Drawable
     * @param top    顶部Drawable
     * @param right  右侧Drawable
     * @param bottom 底部Drawable
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
    {
        super.setCompoundDrawables(left, top, right, bottom);
        // A null right drawable, which is what hiding passes, leaves clearIcon untouched. That is
        // why the icon can be hidden and shown again.
        if (right != null) {
            this.clearIcon = right;
        }
    }

    /**
     * 控制清除按钮的显示和隐藏
     *
     * @param visible 是否显示清除按钮。true：显示；false：隐藏
     * @see #onTextChanged(CharSequence, int, int, int)
     * @see #onFocusChange(View, boolean)
     */
    public void setClearIconVisible(boolean visible)
    {
        // The other three compound drawables are read back and passed unchanged, so only the right
        // slot changes. A disabled view never shows the icon.
        Drawable right = (isEnabled() && visible) ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 处理点击触摸事件<br/>
     * 抬起位置落在右侧图标区域时清除文字
     *
     * @param event 触摸事件
     * @return <code>true</code>，消耗此次事件；<code>false</code>，继续分发事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final boolean hasDrawable = getCompoundDrawables()[2] != null;
            if (hasDrawable) {
                // The hit zone runs from the left edge of the right padding, which includes the
                // drawable, to the view's right edge. For example, with width 300 and total right
                // padding 48, a release at x 260 clears and one at x 240 does not.
                boolean xDistanceAllowed = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < getWidth());
                if (xDistanceAllowed) {
                    // Setting the text to empty fires onTextChanged, which hides the icon if the
                    // view is focused, before the listener is told.
                    setText("");
                    if (this.clearTextListener != null) {
                        clearTextListener.onClear();
                    }
                }
            }
        }
        // The event is always passed on to EditText, even after a clear, so cursor and focus
        // handling still happen.
        return super.onTouchEvent(event);
    }

    /**
     * 重新设置当前组件是否已启动的状态
     *
     * @param enabled 是否启动此组件
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Enabling shows the icon whatever the text or focus is; disabling hides it.
        setClearIconVisible(enabled);
    }

    /**
     * 清除文本框事件监听器
     */
    public interface ClearTextListener
    {
        void onClear();
    }

    /**
     * 文本框焦点变化事件监听器
     */
    public interface FocusChangeListener
    {
        /**
         * 文本框焦点变化事件
         *
         * @param v          产生焦点变化的View
         * @param hasFocus   是否获得焦点
         */
        void onFocusChange(View v, boolean hasFocus);
    }


}
