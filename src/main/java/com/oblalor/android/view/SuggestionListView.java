/*
 * Works as a ListView that measures its height as AT_MOST a very large size, so inside a scrolling
 * parent it lays out all of its rows.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SuggestionListView extends ListView {

	public SuggestionListView(Context context) {
		super(context);
	}

	public SuggestionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuggestionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for size, because the top
		// two bits hold the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
