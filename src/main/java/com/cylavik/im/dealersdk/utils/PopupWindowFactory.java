/*
 * Wraps a PopupWindow that takes no touches or focus and shows only while its context and anchor
 * are still usable, with optional dimming of a host window. showWindowAlpha must be called before
 * a show call to turn dimming on. It also installs a dismiss listener that restores the window's
 * alpha and flags.
 */
package com.cylavik.im.dealersdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.ref.WeakReference;

public class PopupWindowFactory {
	public PopupWindow mPop;
	/**
	 * A weak reference, so a popup kept alive does not hold its Activity; a collected context
	 * blocks later shows.
	 */
	private WeakReference<Context> mContext;
	private Window mWindow;
	private boolean isShowAlphaBg;

	public PopupWindowFactory(Context context, View view) {
		this(context, view, DensityUtil.b(DensityUtil.c(450)),
                DensityUtil.b(DensityUtil.c(450)));
	}

	public PopupWindowFactory(Context context, View view, int width, int height) {
		init(context, view, width, height);
	}

	/**
	 * 初始化
	 * @param context
	 * @param view
	 * @param width
	 * @param height
	 */
	private void init(Context context, View view, int width,
                             int height) {
		mContext = new WeakReference<>(context);
		// Created focusable, then set non-touchable, non-focusable and not dismissed by outside
		// touches, so the popup receives no touch input.
		mPop = new PopupWindow(view, width, height, true);
		mPop.setTouchable(false);
		mPop.setFocusable(false);
		mPop.setOutsideTouchable(false);//如果设置了这个为true,如果用户在这个View之外点击View,那么View将会消失
	}
	/**
	 * Returns true when a show must be skipped: a null or collected context, a null view, or an
	 * Activity context that is finishing or destroyed. Other context types get no lifecycle check.
	 */
	private boolean isInvalidateWindow(View view) {
		if (mContext == null || mContext.get() == null || view == null)
			return true;
		if (mContext.get() instanceof Activity) {
			Activity activity = (Activity) mContext.get();
			if (activity.isDestroyed() || activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置弹窗动画
	 * @param style
	 */
	public void setAnimationStyle(int style) {
		if (mPop != null) {
			mPop.setAnimationStyle(style);
		}
	}

	/**
	 * 弹窗出现时全局背景变暗
	 */
	private void showAlpha() {
		// Does nothing until showWindowAlpha supplies a window; it then sets the host window's
		// alpha to 0.3 and adds FLAG_DIM_BEHIND.
		if (mWindow == null)
			return;
		WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
		layoutParams.alpha = .3f;
		mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mWindow.setAttributes(layoutParams);
	}

	/**
	 * 隐藏弹窗
	 */
	public void dismiss() {
		if (mPop != null && mPop.isShowing()) {
			mPop.dismiss();
		}
	}

	public boolean isShow() {
		if (mPop == null) {
			return false;
		}
		return mPop.isShowing();
	}

	public void showAsDropDown(View anchor) {
		showAsDropDown(anchor, 0, 0);
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		// A popup already on screen ignores further show calls, so repeated taps do not stack it.
		if (mPop == null || mPop.isShowing())
			return;
		if (isInvalidateWindow(anchor))
			return;
		mPop.showAsDropDown(anchor, xoff, yoff);
		if (isShowAlphaBg) {
			showAlpha();
		}
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (mPop == null || mPop.isShowing())
			return;
		if (isInvalidateWindow(parent))
			return;
		mPop.showAtLocation(parent, gravity, x, y);
		if (isShowAlphaBg) {
			showAlpha();
		}
	}

	/**
	 * Replaces any dismiss listener set earlier on mPop. On dismiss, the window's alpha returns to
	 * 1 and the dim flag is cleared.
	 */
	public void showWindowAlpha(Window context) {
		if (mPop == null)
			return;
		this.mWindow = context;
		isShowAlphaBg = true;
		mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
				layoutParams.alpha = 1f;
				mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				mWindow.setAttributes(layoutParams);
			}
		});
	}
}
