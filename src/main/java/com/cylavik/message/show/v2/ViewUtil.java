/*
 * Animates a view open to its wrap-content height or closed to nothing, with a duration that
 * scales with the height at one dp per millisecond.
 */
package com.cylavik.message.show.v2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewUtil {
    /**
     * 扩展view展开动画
     */
    public static void expandView(final View view) {
        // Measures at the parent's width with an unspecified height to get the wrap-content height;
        // the measured height sets the target and the duration.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int height = view.getMeasuredHeight();
        // The view starts 1 pixel high and grows toward the measured height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT so later content changes can
                // still resize the view; earlier frames use a fraction, so 120 px at 0.5 gives 60.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (height * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // 1dp/ms
        anim.setDuration((int) (height / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

    /**
     * 扩展view闭合动画
     */
    public static void collapseView(final View view) {
        // Collapses from the height of the last measure pass; a view that was never measured gives
        // 0 and a zero-length animation.
        final int height = view.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view without touching its height, which stays at the
                // last intermediate value; expandView resets the height before showing the view
                // again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Pixels divided by density give dp, used as milliseconds; for example, 300 px at density
        // 2 runs for 150 ms.
        anim.setDuration((int) (height / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }
}
