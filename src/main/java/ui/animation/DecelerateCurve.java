/*
 * Maps animation progress through (2 - t) * t, so 0.5 gives 0.75 and 1 stays 1.
 */
package ui.animation;

import android.view.animation.Interpolator;

class DecelerateCurve implements Interpolator {
	final AnimatedView owner;

	DecelerateCurve(AnimatedView view) {
		this.owner = view;
	}

	@Override
	public float getInterpolation(float input) {
		return (2.0F - input) * input;
	}
}
