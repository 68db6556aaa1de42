/*
 * Shows an empty-state panel. Each constructor inflates no_data_layout into this LinearLayout and
 * binds its refresh button, so a click handler can be attached through setResfreshClickListener
 * right after construction.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.cylavik.im.ui.R;

public class NoDataLayout extends LinearLayout {
    public AppCompatTextView mRefreshBtn;

    public NoDataLayout(Context context) {
        super(context);
        this.inflateLayout(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The inflated root is this view, so binding searches the new children for refresh_btn.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.no_data_layout, this));
    }

    public void setResfreshClickListener(View.OnClickListener listener) {
        // Replaces any listener set earlier.
        mRefreshBtn.setOnClickListener(listener);
    }
}
