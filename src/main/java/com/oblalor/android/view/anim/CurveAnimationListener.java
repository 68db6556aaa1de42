package com.oblalor.android.view.anim;

import android.view.animation.Animation;

/**
 * Listener type that CurveAnimation accepts for its animation callbacks.
 */
public interface CurveAnimationListener extends Animation.AnimationListener {
}
