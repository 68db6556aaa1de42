/*
 * When its animation ends, sets the explaining view's text and slides the text row in from one
 * width to the left over 300 ms, keeping the end position; view and text must be assigned before
 * that.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class TextSwitchAnimationListener implements Animation.AnimationListener {
    CarExplainingView view;
    String text;
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.getBinding().tvText.setText(text);
        // RELATIVE_TO_SELF -1 starts at minus the row's own width on x and ends at 0; y stays at
        // 0.
        TranslateAnimation animation2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        animation2.setDuration(300);
        animation2.setFillAfter(true);
        view.getBinding().llText.startAnimation(animation2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
