package com.oblalor.gatsdk.test;

import android.view.View;

/**
 * The test page's button: each click makes the page raise one random crash, so that the crash
 * collector of GatSDK has something to record.
 */
public class ButtonClickListener implements View.OnClickListener {
	private final TestActivity activity;

	public ButtonClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goCrash();
	}
}
