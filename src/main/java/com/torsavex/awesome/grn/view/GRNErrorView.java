/*
 * Inflates the base error layout into this frame, hides the error text, and hands each tap on the
 * refresh button to the caller's callback.
 */
package com.torsavex.awesome.grn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsavex.awesome.grn.R;

public class GRNErrorView extends FrameLayout {


    /**
     * Kept non-null: the constructor swaps a null message for an empty string.
     */
    private String errorMsg;
    private GRNErrorViewCallback callback;

    public GRNErrorView(Context context, AttributeSet attrs, int defStyle, String errorMsg, GRNErrorViewCallback callback) {
        super(context, attrs, defStyle);
        this.errorMsg = errorMsg != null ? errorMsg : "";
        this.callback = callback;
        initView();
    }

    @SuppressLint("MissingInflatedId")
    private void initView() {
        // Attaching to this frame is what lets the findViewById calls below find the layout's
        // views.
        LayoutInflater.from(getContext()).inflate(R.layout.grn_base_error_view, this, true);
        TextView refresh = findViewById(R.id.refresh_button);
        TextView error = findViewById(R.id.error);
        TextUtils.isEmpty(errorMsg);
        // 错误信息始终隐藏
        error.setVisibility(GONE);
        refresh.setOnClickListener(e -> onRetryClicked(e));
    }

    /**
     * Runs the callback on every refresh tap; the tapped view itself is not used.
     */
    private void onRetryClicked(View e) {
        callback.onClick();
    }
}
