/*
 * Lets a subclass set the screen orientation once per instance: onCreate passes
 * ORIENTATION_UNDEFINED to setOrientation, and the flag then makes onConfigurationChanged skip the
 * call.
 */
package com.chinaums.mposplugin.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.chinaums.mposplugin.DebugLog;

/**
 * <p>
 * 描述：
 * 支持屏幕方向设置的基类<br>
 * 该基类通过重写onConfigurationChanged()方法监听屏幕方向的改变。
 * </p>
 */
public abstract class AutoOrientationActivity extends BaseActivity {
	/**
	 * Set after the first setOrientation call, and never reset, so a new instance starts false
	 * again.
	 */
	private boolean orientationApplied = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.log("baseactivity onCreate");
		applyOrientation(Configuration.ORIENTATION_UNDEFINED);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Runs only after onCreate has already set the flag, so the new orientation is not passed
		// to setOrientation.
		applyOrientation(newConfig.orientation);
	}

	// 只在首次调用时设置方向
	private void applyOrientation(int orientation) {
		if (!orientationApplied) {
			setOrientation(orientation);
			orientationApplied = true;
		}
	}

	/**
	 * 设置界面的方向，留给子类实现
	 */
	protected abstract void setOrientation(int orientation);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DebugLog.log("baseactivity onDestroy");
	}
}
