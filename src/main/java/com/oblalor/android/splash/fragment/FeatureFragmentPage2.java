/*
 * Supplies the second feature-guide page from feature_page2_layout, inflated with a null root, so
 * the container's layout params are ignored for its root view.
 */
package com.oblalor.android.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;

public class FeatureFragmentPage2 extends FeatureBaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.feature_page2_layout, null);
	}
}
