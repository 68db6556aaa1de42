/*
 * A LoadingView that inflates loading_layout into itself and plays a looping frame animation on
 * the icon while it is shown. show makes the view visible and starts the animation again; hide
 * defers to the base class and then clears the icon's animation.
 */
package com.oblalor.android.view.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

import common.mvvm.view.widget.LoadingView;

public class CustomLoadingView extends LoadingView {
    private ImageView loadingIcon;
    private LinearLayout groupLayout;

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_layout, this, true);
        loadingIcon = view.findViewById(R.id.iv_loading);
        groupLayout = view.findViewById(R.id.group_ll);
    }

    /**
     * Replaces group_ll's layout params with WRAP_CONTENT ones that carry only the left margin, so
     * any other margins on it are dropped; returns this for chaining.
     */
    public CustomLoadingView setLeftMargin(int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = leftMargin;
        groupLayout.setLayoutParams(params);
        return this;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        // The background is set again on each call, so every show starts from a fresh
        // AnimationDrawable; setOneShot(false) makes it loop until hidden.
        loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    @Override
    public void hide() {
        super.hide();
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
    }
}
