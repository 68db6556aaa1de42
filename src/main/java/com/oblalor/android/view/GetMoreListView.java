/*
 * A ListView with a tap-to-load footer. The constructor builds the footer, a hidden progress bar
 * beside a text view, and wires its click to getMore. The footer is attached on the first
 * setOnGetMoreListener call. Each tap then switches the footer to its loading look and asks the
 * listener for more rows.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GetMoreListView extends ListView {
    private static final String TAG = GetMoreListView.class.getSimpleName();

    private View footerView;
    private ProgressBar progressBar;
    private TextView footerText;

    private OnGetMoreListener listener;
    /**
     * Set to true when a load starts; no method in this class resets it.
     */
    private boolean loading;
    /**
     * Keeps the same footer view from being added twice when the listener is replaced.
     */
    private boolean footerAdded;

    public interface OnGetMoreListener {
        void onGetMore();
    }

    private void getMore() {
        // Without a listener a tap leaves the footer unchanged, so the progress bar stays hidden.
        if (listener != null) {
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            footerText.setTextColor(Color.BLACK);
            footerText.setText("正在加载...");
            listener.onGetMore();
        }
    }

    public void setOnGetMoreListener(OnGetMoreListener listener) {
        this.listener = listener;
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
    }

    protected GetMoreListView() {
        super(null);
    }

    /**
     * Inflated from layouts. The footer (a progress bar beside a text) asks for more rows when
     * tapped; it is added to the list by setOnGetMoreListener.
     */
    public GetMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        footerText = new TextView(context);
        footer.addView(progressBar);
        footer.addView(footerText);
        footer.setOnClickListener(v -> getMore());
        footerView = footer;
    }

}
