/*
 * Base activity that finishes and exits the app when MyApplication reports it disabled, and drops
 * back and key presses once state may have been saved. The mStateSaved flag is set in
 * onSaveInstanceState (API 11 and up) and onStop, and cleared in onCreate, onStart and onResume.
 * The dialog helpers delegate to DialogUtil.
 */
package com.chinaums.mposplugin.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.app.MyApplication;

/**
 * Activity基类 <br>
 */
public abstract class BaseActivity extends Activity {
	private boolean mStateSaved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Checked before super.onCreate, so a disabled app finishes before any setup.
		doCrashDetection();
		super.onCreate(savedInstanceState);
		mStateSaved = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mStateSaved = true;
	};

	// 应用状态不可用时结束界面并退出
	protected void doCrashDetection() {
		if (!MyApplication.isEnabled()) {
			finish();
			MyApplication.exit(0);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mStateSaved = false;
	}

	@Override
	protected void onResume() {
		doCrashDetection();
		super.onResume();
		mStateSaved = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mStateSaved = true;
	}

	@Override
	public void onBackPressed() {
		// Ignored while mStateSaved is true, that is, between onStop or onSaveInstanceState and
		// the next onStart or onResume.
		if (!mStateSaved)
			super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!mStateSaved)
			return super.onKeyDown(keyCode, event);
		// Reports the key as handled, so it is dropped while state is saved.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void setHelpImage(int resId) {
	}

	protected void showDialog(String message, Runnable runnable) {
		DialogUtil.showDialog(this, message, runnable);
	}

	protected void showDialog(int resId, Runnable runnable) {
		DialogUtil.showDialog(this, resId, runnable);
	}

	protected void showMsgAndFinish(String message) {
		DialogUtil.showDialog(this, message, new Runnable() {

			@Override
			public void run() {
				BaseActivity.this.finish();
			}
		});
	}

	protected void showMsgAndFinish(int resId) {
		// Resolves the resource to text, then reuses the String overload, whose callback finishes
		// this activity.
		String msg = MyApplication.getResString(resId);
		showMsgAndFinish(msg);
	}
}
