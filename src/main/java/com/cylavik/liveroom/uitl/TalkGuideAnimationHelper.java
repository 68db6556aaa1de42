/*
 * Plays a guide animation on a view in stages, each started from the end callback of the one
 * before. The stages are: fade in, slide up or down, a second identical slide after a six-second
 * delay, then fade out and set the view GONE. The direction string picks the slide; any value
 * other than "up" or "down" stops after the fade in and leaves the view visible.
 */
package com.cylavik.liveroom.uitl;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.cylavik.liveroom.R;

public class TalkGuideAnimationHelper {

    public static void show(final View view, final Context context, final String dir) {
        // The view is made visible first so that the fade in can be seen.
        view.setVisibility(View.VISIBLE);
        fadeIn(context, view, dir);
    }

    private static void fadeIn(final Context context, final View view, final String dir) {
        Animation in = AnimationUtils.loadAnimation(context, R.anim.alpha_live_guide_show);
        in.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The slide starts only once the fade in has finished.
                slideGuide(context, view, dir);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(in);
    }

    private static void slideGuide(final Context context, final View view, final String dir) {
        final int animResId;
        if ("up".equals(dir)) {
            animResId = R.anim.translate_live_guide_up;
        } else if ("down".equals(dir)) {
            animResId = R.anim.translate_live_guide_down;
        } else {
            // No slide or fade out follows, so the view is never hidden in this case.
            return;
        }
        Animation in = AnimationUtils.loadAnimation(context, animResId);
        in.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // 6 秒后再播放一次同样的平移动画
                ThreadManager.postDelayed((Runnable) () -> playSlideAnimation(context, animResId, view, dir), 6 * 1000);
            }

            // Replays the slide resource chosen above with its own listener, whose end starts the
            // fade out instead of another replay.
            private void playSlideAnimation(final Context context, final int animResId, final View view, final String dir) {
                Animation in = AnimationUtils.loadAnimation(context, animResId);
                in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        fadeOutAndHide(context, view, dir);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(in);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(in);
    }

    private static void fadeOutAndHide(final Context context, final View view, final String dir) {
        Animation in = AnimationUtils.loadAnimation(context, R.anim.alpha_live_guide_close);
        in.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // 最后将它从界面中隐藏掉即可
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(in);
    }
}
