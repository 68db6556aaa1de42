/*
 * Plays a two-stage scale animation on a ConfirmCarView. The view is made visible and starts the
 * first resource animation. The second animation is loaded and started on the same view only
 * inside the first one's end callback, so the stages run one after the other rather than together.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.view.ConfirmCarView;

/**
 * 验车确认按钮动画工具类
 */

public class CheckCarConfirmBtnAnimationUtils {

    public static void playConfirmAnimation(final Context context, final ConfirmCarView confirmCarView) {
        // A missing view or context makes the call a no-op; the context is needed to load both
        // animation resources, including later inside the end callback.
        if (confirmCarView == null || context == null) {
            return;
        }
        // Cancels whatever is still running from an earlier call, so a repeated call restarts the
        // sequence instead of stacking on it.
        confirmCarView.clearAnimation();
        final Animation scaleVisibleAnimation = AnimationUtils.loadAnimation(context, R.anim.check_car_confirm_view_scale);

        scaleVisibleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Loaded when the first stage ends, using the captured context; its listener is
                // empty, so nothing follows this stage.
                final Animation scaleNormalAnimation = AnimationUtils.loadAnimation(context, R.anim.check_car_confirm_view_scale_normal);
                scaleNormalAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                confirmCarView.startAnimation(scaleNormalAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Visibility is set before starting so the animation is actually drawn.
        confirmCarView.setVisibility(View.VISIBLE);
        confirmCarView.startAnimation(scaleVisibleAnimation);
    }
}
