/*
 * Full-screen H5 container that loads the injected url through its parent class and plays a
 * shrinking circular reveal, centered on pointX and pointY, before it actually closes.
 */
package com.cylavik.h5;

import android.animation.Animator;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/h5/index/newComers")
public class NewComersHtmlActivity extends Html5NewContainerActivity{

    @Autowired
    public int pointX;
    @Autowired
    public int pointY;
    @Autowired
    public String url;

    /**
     * The screen diagonal, used as the starting radius so the circle begins by covering the whole
     * screen.
     */
    private float viewHypotenuse;

    /**
     * Builds a 500 ms circular reveal of rootView centered on the injected touch point.
     */
    private Animator createCircleAnimator(float startRadius, float endRadius) {
        Animator valueAnimator = ViewAnimationUtils.createCircularReveal(rootView, pointX, pointY, startRadius, endRadius);
        valueAnimator.setDuration(500);
        return valueAnimator;
    }

    private boolean isAnimFinish = false;
    @Override
    public void finish() {
        // The first call starts the closing animation, and later calls do nothing. The real finish
        // happens only when the animation ends.
        if (!isAnimFinish) {
            Animator animator = createCircleAnimator(viewHypotenuse, 0);
            animator.start();
            isAnimFinish = true;
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rootView.setVisibility(View.INVISIBLE);
                    NewComersHtmlActivity.super.finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // For a 1080 by 1920 screen, the diagonal is about 2202.9 pixels.
        viewHypotenuse = (float) Math.hypot(point.x, point.y);
        // Hands the injected url to the parent container's mUrl.
        mUrl = url;
    }


}
