/*
 * Compound view that inflates a layout holding a title text and a separate tappable fork area into
 * itself. setText fills the title, setKey stores a string, and setOnClick wires the fork so that a
 * tap hands the stored key to a DelectOnClickListener. The key is read when the tap happens, not
 * when the listener is attached, so setKey and setOnClick may be called in either order. Each
 * setter ignores a null argument and keeps what it had before.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class BorderForkTextView extends LinearLayout {
    private final Context context;
    private TextView titleView;
    private LinearLayout forkView;
    /**
     * Only ever set to non-null values, so once a key is set it cannot be cleared back to null.
     */
    private String key;


    public BorderForkTextView(Context context) {
        this(context, null);
    }

    public BorderForkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderForkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        // Attaching to this makes the inflated layout a child of this LinearLayout, so both
        // lookups below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_border_fork_textview, this, true);
        titleView = findViewById(R.id.view_title);
        forkView = findViewById(R.id.view_fork);

    }

    public void setText(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }
    /**
     * A null listener leaves any listener set earlier on the fork in place.
     */
    public void setOnClick(final DelectOnClickListener listener) {
        if (listener != null) {
            forkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelect(key);
                }
            });
        }
    }
    /**
     * Null is ignored, so a tap reports the last non-null key given, or null if none was ever set.
     */
    public void setKey(String key) {
        if (key != null) {
            this.key = key;
        }
    }

    public interface DelectOnClickListener{
        void onDelect(String key);
    }
}
