/*
 * Single-line rotating text built on a TextSwitcher that serves as its own ViewFactory. Each child
 * TextView takes the color, size and padding fields. A caller supplies strings through setTextList
 * and registers an OnItemClickListener. Tapping a child reports the current item position, wrapped
 * by the list size.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Holds a private copy of the caller's strings; setTextList replaces its contents, not the
     * reference.
     */
    private ArrayList<String> textList = new ArrayList<>();
    private int currentIndex = 0;

    private Context context;

    private int textColor;
    private float textSize;
    private int padding;

    protected AutoScrollTextView() {
        super(null);
    }

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // -1 means no item is shown yet, and clicks are ignored while the index stays there.
        currentIndex = -1;
    }


    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        // The styling fields are read when each view is made, so later changes only affect views
        // built afterwards.
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setClickable(true);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list or a missing listener makes the tap do nothing.
                if (listener != null && textList.size() > 0) {
                    if (currentIndex != -1) {
                        // The modulo keeps a growing index inside the list; for example, index 5
                        // with 3 strings reports position 2.
                        listener.onItemClick(currentIndex % textList.size());
                    }
                }
            }
        });

        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
