/*
 * Shows a centered, non-cancelable tip that asks the user to pick a city, throttled by values kept
 * in a Bra store opened under its own name. The constructor inflates the layout, builds the
 * DialogPlus and opens the store, so showTips can be called right after construction. showTips
 * records the mode, and the confirm and close handlers later read it to choose which key to update
 * and which page to report.
 */
package com.oblalor.android.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.bra.Bra;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutBuyCarTipsBinding;
import com.oblalor.android.statistic.track.city_page.SelectCityTipsClickTrack;
import com.oblalor.android.statistic.track.city_page.SelectCityTipsShowTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.track.PageType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class SelectCityTipsDialog {
	private LayoutBuyCarTipsBinding binding;
	private DialogPlus dialog;
	private Activity activity;
	private OnSelectCityListener listener;
	private Bra preferences;
	/**
	 * 100 means the home page and 101 the list page. Any other value shows nothing, and clicks
	 * then skip the per-mode bookkeeping.
	 */
	private int mode;

	public SelectCityTipsDialog(Activity context) {
		this.activity = context;
		binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_buy_car_tips, null, false);
		initDialog();
		initClickListeners();
	}

	private void initDialog() {
		// Cancelling is turned off, so apart from the public dismiss(), only the confirm and close
		// buttons close the dialog.
		dialog = DialogPlus.newDialog(activity)
				.setContentHolder(new ViewHolder(binding.getRoot()))
				.setGravity(Gravity.CENTER)
				.setContentBackgroundResource(R.color.transparent)
				.setExpanded(false)
				.setCancelable(false)
				.create();
	}

	public void setListener(OnSelectCityListener listener) {
		this.listener = listener;
	}

	public void showTips(int mode) {
		this.mode = mode;
		if (mode == 100) { // 首页
			// The home tip shows at most once for this store, because the flag is written as soon
			// as it shows.
			if (!preferences.getBoolean("select_city_tips_home_key", false)) {
				dialog.show();
				preferences.putBoolean("select_city_tips_home_key", true);
				new SelectCityTipsShowTrack(activity, PageType.INDEX).submit();
			}
		} else if (mode == 101) { // 列表
			long currentTime = System.currentTimeMillis();
			long lastTime = preferences.getLong("select_city_tips_list_key", 0);
			// The list tip waits a full day (86,400,000 ms) after it was last shown or closed. For
			// example, last shown at 1,000 means it shows again at 86,401,000 but not at
			// 86,400,999.
			if (lastTime == 0 || lastTime + 24 * 60 * 60 * 1000 <= currentTime) {
				dialog.show();
				preferences.putLong("select_city_tips_list_key", currentTime);
				new SelectCityTipsShowTrack(activity, PageType.LIST).submit();
			}
		}
	}

	private void initClickListeners() {
		preferences = Bra.open("select_city_tips_name");
		binding.selectText.setOnClickListener(new OnInterceptMultiClickListener() {
			@Override
			public void onInterceptClick(View v) {
				listener.onConfirmClick();
				dismiss();
				markTipsShown();
				if (mode == 101) {
					new SelectCityTipsClickTrack(activity, PageType.LIST).submit();
				} else if (mode == 100) {
					new SelectCityTipsClickTrack(activity, PageType.INDEX).submit();
				}
			}
		});

		binding.tipsCloseButton.setOnClickListener(new OnInterceptMultiClickListener() {
			@Override
			public void onInterceptClick(View v) {
				dismiss();
				markTipsShown();
			}
		});
	}

	private void markTipsShown() {
		if (mode == 100) { // 首页
			preferences.putBoolean("select_city_tips_home_key", true);
		}
		// For the list mode this moves the stored time to the moment of the click, so the day-long
		// wait restarts from closing rather than from showing.
		if (mode == 101) { // 列表
			preferences.putLong("select_city_tips_list_key", System.currentTimeMillis());
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}


	public interface OnSelectCityListener {
		void onConfirmClick();
	}
}
