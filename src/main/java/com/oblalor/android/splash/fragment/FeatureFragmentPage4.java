/*
 * Supplies the fourth feature-guide page. When isFromSetting is set, its start button is hidden;
 * otherwise the button gets a StartButtonClickListener. getStartButton returns null if the layout
 * or the button is missing.
 */
package com.oblalor.android.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;

public class FeatureFragmentPage4 extends FeatureBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.feature_page4_layout, null);
		View startButton = getStartButton(layout);
		// The two checks exclude each other, so the button is either hidden or wired but never
		// both, and a null button skips both.
		if (isFromSetting && startButton != null) {
			startButton.setVisibility(View.INVISIBLE);
		}
		if (startButton != null && !isFromSetting) {
			startButton.setOnClickListener(new StartButtonClickListener(this));
		}
		return layout;
	}

	private View getStartButton(View layout) {
		View startButton = null;
		if (layout != null) {
			startButton = layout.findViewById(R.id.feature_start);
		}
		return startButton;
	}
}
