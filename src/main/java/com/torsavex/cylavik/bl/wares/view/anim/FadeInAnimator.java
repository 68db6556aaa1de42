/*
 * Item animator that fades newly added RecyclerView items in from fully transparent over 500 ms.
 */
package com.torsavex.cylavik.bl.wares.view.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 淡入动画
 */
public class FadeInAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(0f);
        Animator fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeInAnim.setDuration(500);
        fadeInAnim.start();
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        // Restores full opacity so an item whose fade is cut short is not left partly transparent.
        item.itemView.setAlpha(1f);
    }
}
