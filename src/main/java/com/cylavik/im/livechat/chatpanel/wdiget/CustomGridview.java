package com.cylavik.im.livechat.chatpanel.wdiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Grid for one panel page: it fills the parent's width, wraps its content's height, hides scroll
 * bars and ignores drag moves, so horizontal swipes stay with the enclosing pager.
 */
public class CustomGridview extends GridView {
    private int mColumnNum;
    public CustomGridview(Context context, int columnNum) {
        super(context);
        mColumnNum = columnNum;
        // mColumnNum must be set before init, because init passes it to setNumColumns.
        init();
    }

    public CustomGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setNumColumns(mColumnNum);
        setFocusable(true);
        setClickable(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // swallow move events so the grid itself never scrolls
        if( ev.getAction() == MotionEvent.ACTION_MOVE ) {
            // Returning true consumes the move without passing it on. Down and up events still go
            // through, so item taps keep working.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
