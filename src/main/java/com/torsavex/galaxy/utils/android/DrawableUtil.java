/*
 * Builds drawables for view backgrounds in code. getGradientDrawable makes a solid rectangle with
 * rounded corners. The two getDrawableSelector overloads wrap a pressed and a default drawable in
 * a StateListDrawable; the color overload builds both through getGradientDrawable.
 */
package com.torsavex.galaxy.utils.android;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 创建Drawable的辅助类
 */
public class DrawableUtil {

	/**
	 * 获取颜色Drawable图像
	 * @param color
	 * 		图像颜色
	 * @param conerRadius
	 * 		图像四角的角度
	 * @return
	 */
	public static GradientDrawable getGradientDrawable(int color, float conerRadius) {
		
		GradientDrawable drawable = new GradientDrawable();
		drawable.setGradientType(GradientDrawable.RECTANGLE);
		// The radius is applied to all four corners; 0 gives square corners.
		drawable.setCornerRadius(conerRadius);
		drawable.setColor(color);
		return drawable;
	}
	
	/**
	 * 获取基本的Drawable背景选择图像
	 * @param pressedDrawable
	 *            按下状态的图像
	 * @param unpressedDrawable
	 *            非按下状态的图像
	 * @return
	 */
	public static StateListDrawable getDrawableSelector(Drawable pressedDrawable,
			Drawable unpressedDrawable) {
		
		StateListDrawable drawable = new StateListDrawable();
		// The pressed state must be added before the empty state set: StateListDrawable uses the
		// first matching entry, and an empty set matches every state, so reversing the order would
		// never show the pressed image.
		drawable.addState( new int[] { android.R.attr.state_pressed }, pressedDrawable);
		drawable.addState(new int[] {}, unpressedDrawable);
		return drawable;
	}
	
	/**
	 * 获取基本的Drawable背景选择图像
	 * @param normalColor
	 *            普通状态的颜色
	 * @param pressedColor
	 *            按下状态的颜色
	 * @param conerRadius
	 *            背景的角度
	 * @return
	 */
	public static StateListDrawable getDrawableSelector(int normalColor,
			int pressedColor, float conerRadius) {
		
		StateListDrawable drawable = new StateListDrawable();
		GradientDrawable normal = getGradientDrawable(normalColor, conerRadius);
		GradientDrawable pressed = getGradientDrawable(pressedColor, conerRadius);
		
		int pressedFlag = android.R.attr.state_pressed;
		drawable.addState(new int[] { pressedFlag }, pressed);
		// Added last as the fallback for every non-pressed state, for the same first-match reason
		// as the other overload.
		drawable.addState(new int[] {}, normal);
		return drawable;
	}
}
