/*
 * A skeleton placeholder for the home feed. It inflates a scroll view holding a static skeleton
 * image and fills itself with it. Callers show it with a top padding or hide it.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeSkeletonBinding;

public class GzLoadingFrameView extends FrameLayout {

    public GzLoadingFrameView(Context context) {
        this(context, null);
    }

    public GzLoadingFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLoadingFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so its layout params are supplied when it is added below.
        ViewHomeSkeletonBinding binding = ViewHomeSkeletonBinding.inflate(inflater, null, false);
        // Returning true consumes every touch, so the skeleton cannot be scrolled.
        binding.scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.ivSkeleton.setImageResource(R.drawable.icon_home_feed_skeleton);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Replaces all padding, setting the top to padding and the other sides to zero, then shows the
     * view.
     */
    public void showWithPadding(int padding) {
        setPadding(0, padding, 0, 0);
        setVisibility(View.VISIBLE);
    }


}
