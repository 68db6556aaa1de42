/*
 * Shows a warning page before a URL outside the whitelist loads, with the URL, a contact phone
 * number and three actions. Back finishes the host activity, continue hands over to a listener or
 * the container's openReal, and the phone button opens the dialer with that number. readArguments
 * stores the URL and its host, which go with each click event and with the page parameters.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.cylavik.h5.databinding.FragmentSafetyTipsBinding;

import java.util.HashMap;

@Route(path = "/h5/safety_tips")

public class Html5SafeTipsFragment extends GBaseUiFragment {

	/**
	 * Set in createContentView, so initViews2 and the phone click rely on the view having been
	 * created first.
	 */
	FragmentSafetyTipsBinding binding;

	@Override
	public void readArguments(Bundle args) {
		super.readArguments(args);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Uses the same "url" key as Html5Manager.EXTRA_URL. Without arguments, url and host
			// stay null and are tracked as null.
			url = bundle.getString("url");
			host = parseHostFromUrl();
		}
	}
	String url;
	String host;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater , R.layout.fragment_safety_tips, container, false);
		return binding.getRoot();
	}


	@Override
	public boolean handleClick(View v) {
		// Back finishes the whole host activity, not just this fragment.
		if(v.getId() == R.id.ll_title_back){
			getHostActivity().finish();
		}else if(v.getId() == R.id.go_next){

			// A listener takes precedence. Without one and outside Html5NewContainerActivity,
			// continue only sends the click event.
			if(listener != null){
				listener.onClick();
			}else if(getHostActivity() instanceof Html5NewContainerActivity){
				((Html5NewContainerActivity) getHostActivity()).openReal();
			}
			Common.getService(ITrackingService.class)
				.trackActivate(new ITrackingService.ParamsBuilder()
					.setPageInfo(PageType.H5_SAFTY_TIPS.getName(), PageType.H5_SAFTY_TIPS.getName(),
						Html5SafeTipsFragment.class.getSimpleName())
					.put("pagekey", PageType.H5_SAFTY_TIPS.getName())
					.put("mti","c2c.android.12.h5_safty_tips.open-clk.")
					.put("url",url)
					.put("host",host)
					.getParams());
		}else if(v.getId() == R.id.phone){
			Intent intent = new Intent(Intent.ACTION_DIAL);
			// The title binding holds the phone number set in initViews2, so the dialer opens
			// prefilled with it.
			Uri data = Uri.parse("tel:" + binding.getTitle());
			intent.setData(data);
			// A failure to start the dialer is swallowed, and the click is tracked either way.
			try {
				Common.getInstance().getContext().startActivity(intent);
			} catch (Exception ex) {
			}
			Common.getService(ITrackingService.class)
				.trackActivate(new ITrackingService.ParamsBuilder()
					.setPageInfo(PageType.H5_SAFTY_TIPS.getName(), PageType.H5_SAFTY_TIPS.getName(),
						Html5SafeTipsFragment.class.getSimpleName())
					.put("pagekey", PageType.H5_SAFTY_TIPS.getName())
					.put("mti","c2c.android.12.h5_safty_tips.phone-clk.")
					.put("url",url)
					.put("host",host)
					.getParams());
		}
		// Every click still reaches the base class after the handling above.
		return super.handleClick(v);
	}

	@Override
	public void initViews2(View v, Bundle savedInstanceState) {
		super.initViews2(v, savedInstanceState);
		binding.setUrl(url);
		String phone = HybridServiceImpl.getInstance().getWhiteListModel().phone;
		// Falls back to a built-in number when the whitelist model has no phone.
		binding.setTitle(TextUtils.isEmpty(phone) ? "010-55501234" : phone);
		binding.setOnClickListener(this);

	}

	@NonNull
	@Override
	public String getPageName() {
		return PageType.H5_SAFTY_TIPS.getName();
	}

	@NonNull
	@Override
	public String getPageKey() {
		return PageType.H5_SAFTY_TIPS.getName();
	}

	@NonNull
	@Override
	public String getPageFrom() {
		return MtiTrackCarExchangeConfig.buildPagePrefix(getPageKey());
	}

	@NonNull
	@Override
	public HashMap<String, String> getPageParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("url",url);
		params.put("host",host);
		return params;
	}
	/**
	 * Optional, and set by a caller that embeds this page; when it is null, continue goes to the
	 * container activity instead.
	 */
	private SafeTipsListener listener;
	public void setSafeTipsListener(SafeTipsListener listener) {
		this.listener = listener;
	}
	public interface SafeTipsListener{

		void onClick();

	}

	/**
	 * A URL without a scheme, such as "h.com/path", yields a null host. A null URL makes Uri.parse
	 * throw, which is caught and returns "".
	 */
	public String parseHostFromUrl() {
		try {
			Uri uri = Uri.parse(url);
			String host = uri.getHost(); // 获取主机名
			return host;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
