/*
 * A LinearLayout that inflates the no-network layout into itself and forwards clicks on its reload
 * text to a caller-supplied listener. Each constructor calls initView, so the layout is present
 * however the view is created.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.databinding.ErrorNoNetLayoutBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

public class NetErrorView extends LinearLayout {

    private ErrorNoNetLayoutBinding binding;

    private OnNoNetReloadClickListener reloadListener;

    public NetErrorView(Context context) {
        super(context);
        initView(context);
    }

    public NetErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NetErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // attachToRoot is true, so the inflated layout becomes a child of this view rather than
        // being returned unattached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.error_no_net_layout, this, true);
        binding.tvReload.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is read at click time, so it may be set after construction; while
                // none is set, reload clicks do nothing.
                if (reloadListener != null) {
                    reloadListener.onReloadClick(v);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes later reload clicks do nothing.
     */
    public void setOnReloadClickListener(OnNoNetReloadClickListener listener) {
        reloadListener = listener;
    }


    public interface OnNoNetReloadClickListener {
        void onReloadClick(View v);
    }
}
