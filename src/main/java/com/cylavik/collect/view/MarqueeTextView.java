/*
 * Text view whose marquee scrolling is turned on and off by setEnableFocus. That method sets
 * focusability and the MARQUEE ellipsize together, and isFocused reports the stored flag.
 */
package com.cylavik.collect.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可控制焦点的跑马灯文本，获得焦点时才滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean focusEnabled = true;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableFocus(boolean enable) {
        setFocusable(enable);
        focusEnabled = enable;
        if (focusEnabled) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Returning the flag instead of the real focus state lets the marquee run while another view
     * holds focus. The flag is true until setEnableFocus is first called.
     */
    @Override
    public boolean isFocused() {
        return focusEnabled;
    }

}
