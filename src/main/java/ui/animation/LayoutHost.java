/*
 * Declares a nested listener whose onLayout receives a LayoutHost and four int coordinates.
 */
package ui.animation;

public interface LayoutHost {
	public static interface OnLayoutListener {
		public void onLayout(LayoutHost view, int l, int t, int r, int b);

	}

}
