/*
 * Slides a view downward out of its own bounds, or upward into them, over 200 ms with a
 * TranslateAnimation. Visibility changes only in onAnimationEnd. For a hide, the view therefore
 * stays visible and laid out for the whole slide. Each method first clears any running animation
 * on the view, so that a show and a hide started in quick succession do not overlap on the same
 * view.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 底部View隐藏动画效果，中间->底部
     */
    public static void hideWithSlideDown(View view) {
        view.clearAnimation();
        // The deltas are fractions of the view's own size. X stays at 0, and Y runs from 0 to 1,
        // which is one full view height downward. A 300 px tall view therefore ends 300 px lower.
        Animation hideAnimation =
                new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        1F);
        hideAnimation.setDuration(200);
        hideAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        view.startAnimation(hideAnimation);
    }

    /**
     * 底部View显示动画效果，底部->中间
     */
    public static void showWithSlideUp(View view) {
        view.clearAnimation();
        // This is the reverse path: Y starts one view height below the final position and ends at
        // 0, so the view rises into place while X does not move.
        Animation hideAnimation =
                new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        1F,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0F);
        hideAnimation.setDuration(200);
        hideAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // VISIBLE is set only after the slide ends, so callers that check
                        // visibility right after showWithSlideUp see the old value for about 200
                        // ms.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        view.startAnimation(hideAnimation);
    }
}
