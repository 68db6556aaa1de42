/*
 * Non-scrolling GridView used for panel pages: it fills the parent's width, wraps its height, has
 * no scroll bars or visible selector, and drops move events.
 */
package com.cylavik.im.dealersdk.chatpanel.wdiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cylavik.im.dealersdk.R;

public class CustomGridview extends GridView {
	private int mColumnNum;
	/**
	 * Only this constructor sets the column count; the attribute-based ones run init with
	 * mColumnNum still 0.
	 */
	public CustomGridview(Context context,int column) {
		super(context);
		mColumnNum = column;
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

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 吞掉滑动事件，禁止GridView自身滚动
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			// Reporting the move as handled without passing it on stops the grid from scrolling,
			// while down and up events still reach super so taps keep working.
			return true;
		} else {
			return super.dispatchTouchEvent(event);
		}
	}

	/**
	 * 初始化GridView
	 */
	private void init() {
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setNumColumns(mColumnNum);
		setSelector(R.color.transparent);
		setFocusable(true);
		setClickable(true);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}
}
