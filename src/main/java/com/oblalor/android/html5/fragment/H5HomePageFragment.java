/*
 * A home tab that loads a fixed index page and reports its page start and end to Analytics under
 * its simple class name.
 */
package com.oblalor.android.html5.fragment;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.statistic.Analytics;

/**
 * Describe: 首页H5页面
 * <p/>
 */
public class H5HomePageFragment extends H5BaseFragment {
	public static final String WEB_RUL = "https://static.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/index.js";

	@Override
	public void loadUrl() {
		if (mWebView != null && !TextUtils.isEmpty(WEB_RUL)) {
			mWebView.loadUrl(WEB_RUL);
		}
	}

	@Override
	public void initTitleBar(View view) {
	}


	@Override
	public void onResume() {
		super.onResume();
		// The page name comes from getSimpleName, so a subclass would report under its own name.
		Analytics.onPageStart(getClass().getSimpleName());
		if (getActivity() != null)
			Analytics.onResume(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd(getClass().getSimpleName());
		if (getActivity() != null)
			Analytics.onPause(getActivity());
	}
}
