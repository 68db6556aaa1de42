/*
 * A sell-car tab that loads a fixed page and adds a title and a phone icon to the bar. The icon
 * listener can call showPhoneDialog, which asks before dialing the given number. Page start and
 * end are reported to Analytics under a fixed tab name.
 */
package com.oblalor.android.html5.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.dialog.DialogHelper;

/**
 * Describe: 我要卖车 H5页面
 * <p/>
 */
public class H5SellFragment extends H5BaseFragment {
	public static final String WEB_RUL = "https://static.example/ng/app/che/clientc/index.html#app/che/clientc/view/sell.js";

	@Override
	public void loadUrl() {
		if (mWebView != null && !TextUtils.isEmpty(WEB_RUL)) {
			mWebView.loadUrl(WEB_RUL);
		}
	}

	@Override
	public void initTitleBar(View view) {
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText("我要卖车");
		ImageView iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
		iv_phone.setVisibility(View.VISIBLE);
		iv_phone.setOnClickListener(new PhoneClickListener(this));
	}

	final void showPhoneDialog(final String phoneNumber) {
		// The dialog is built only while the host activity exists and is not finishing, since it
		// needs a live activity window.
		if (getActivity() != null && !getActivity().isFinishing()) {
			// The confirm listener gets the number to dial, and the cancel listener gets the
			// fragment.
			new DialogHelper.DialogBuilder(getActivity()).setStyle(2)
					.setTitle("是否拨打电话").setMessage(phoneNumber).setPositiveButton("确定", new CallPhoneClickListener(this, phoneNumber))
					.setNegativeButton("取消", new DialogCancelListener(this)).create().show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("首页-卖车-tab");
		if (getActivity() != null)
			Analytics.onResume(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("首页-卖车-tab");
		if (getActivity() != null)
			Analytics.onPause(getActivity());

	}

}
