// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.view.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the cover once its fade has ended.
 */
public final class CoverColorfulView$2 extends AnimatorListenerAdapter {

    final CoverColorfulView view;

    public CoverColorfulView$2(CoverColorfulView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.coverVisible = false;
        view.invalidate();
    }
}
