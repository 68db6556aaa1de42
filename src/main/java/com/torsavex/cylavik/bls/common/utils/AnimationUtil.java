package com.torsavex.cylavik.bls.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations that show or hide a view and switch its visibility when the slide ends.
 */
public class AnimationUtil {

    /**
     * 向下滑出，结束后隐藏view
     */
    public static void slideOut(final View view) {
        // Y runs from 0 to 1.0 of the view's own height, so the view moves down by exactly its
        // height.
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0F);
        // 200 ms, the same as slideIn, so the two directions mirror each other.
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            @Override
            public void onAnimationStart(Animation animation) {

            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits until the slide ends so the view stays visible while it moves out.
                view.setVisibility(View.GONE);
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 从下方滑入，结束后显示view
     */
    public static void slideIn(final View view) {
        // Y starts one view height below its place and ends at its normal position.
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            /**
             * Notifies the start of the animation.
             *
             * @param animation The started animation.
             */
            @Override
            public void onAnimationStart(Animation animation) {

            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.
             *
             * @param animation The animation which reached its end.
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                // VISIBLE is applied only at the end; the listener keeps a reference to the view
                // until then.
                view.setVisibility(View.VISIBLE);
            }

            /**
             * Notifies the repetition of the animation.
             *
             * @param animation The animation which was repeated.
             */
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }
}
