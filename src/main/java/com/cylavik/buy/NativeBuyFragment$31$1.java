/*
 * Listens for the end of an animation and then hides the TextView it was built with. Start and
 * repeat events are ignored.
 */
package com.cylavik.buy;

import android.view.animation.Animation;
import android.widget.TextView;

class NativeBuyFragment$31$1 implements Animation.AnimationListener {
    final TextView val$textView;
    
    NativeBuyFragment$31$1(final NativeBuyFragment$31 this$1, final TextView val$textView) {
        this.val$textView = val$textView;
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        // 8 is View.GONE, so the text stops taking layout space rather than just turning
        // invisible.
        this.val$textView.setVisibility(8);
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
