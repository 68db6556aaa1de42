package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description text of a feed card: collapsed to two lines with an ellipsis, a tap shows the whole
 * text and a second tap folds it again. getRealText gives the full text last set.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;

    /**
     * Set from setText, which the TextView constructor already calls, so it has no initializer.
     */
    private CharSequence realText;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        super(context);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        realText = text;
        super.setText(text, type);
    }

    /**
     * The full text last set, never null.
     */
    public String getRealText() {
        return realText == null ? "" : realText.toString();
    }

    public void expand() {
        expanded = true;
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
