/*
 * A tab that loads a fixed list page and has no title bar of its own.
 */
package com.oblalor.android.html5.fragment;

import android.text.TextUtils;
import android.view.View;

/**
 * Describe: 购买H5页面
 * <p/>
 */
public class H5BuyFragment extends H5BaseFragment {
	public static final String WEB_RUL = "https://static.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/list.js";

	@Override
	public void loadUrl() {
		// The URL is a non-empty constant, so only a missing WebView skips the load.
		if (mWebView != null && !TextUtils.isEmpty(WEB_RUL)) {
			mWebView.loadUrl(WEB_RUL);
		}
	}

	@Override
	public void initTitleBar(View v) {
	}
}
