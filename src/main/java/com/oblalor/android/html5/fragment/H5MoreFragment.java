/*
 * A "mine" tab that loads a fixed page, titles its bar and shows a settings icon. It reports page
 * start and end to Analytics under a fixed tab name. startH5Act can open a URL in Html5Activity,
 * with an optional title.
 */
package com.oblalor.android.html5.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;

/**
 * Describe: 我的H5页面
 * <p/>
 */
public class H5MoreFragment extends H5BaseFragment {
	public static final String WEB_RUL = "https://static.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/more.js";

	@Override
	public void loadUrl() {
		if (mWebView != null && !TextUtils.isEmpty(WEB_RUL)) {
			mWebView.loadUrl(WEB_RUL);
		}
	}

	@Override
	public void initTitleBar(View view) {
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText("我的");
		ImageView iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
		iv_setting.setVisibility(View.VISIBLE);
		// The settings click listener gets this fragment.
		iv_setting.setOnClickListener(new SettingClickListener(this));
	}



	private void startH5Act(String url, String title) {
		// An empty or null URL shows a short toast instead of starting an activity; the title
		// extra is added only when it is not empty.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(getActivity(), Html5Activity.class);
			intent.putExtra("extra_url", url);
			if (!TextUtils.isEmpty(title)) {
				intent.putExtra("extra_title", title);
			}
			getActivity().startActivity(intent);
		} else {
			Toast.makeText(getActivity(), "H5 url is null.", Toast.LENGTH_SHORT)
					.show();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("首页-我的-tab");
		if (getActivity() != null)
			Analytics.onResume(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("首页-我的-tab");
		if (getActivity() != null)
			Analytics.onPause(getActivity());

	}

}
