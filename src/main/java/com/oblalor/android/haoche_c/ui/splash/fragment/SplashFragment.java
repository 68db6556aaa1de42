/*
 * Splash fragment that, once its view is ready, sends a show track, adds a bottom logo when the
 * channel check passes, and starts SplashAdManager timing. On resume it reports the time since the
 * recorded launch, but only for launches from the launcher icon and only once for each recorded
 * launch time.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.service.ChannelService;
import com.oblalor.android.statistic.track.launch.SplashShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.LaunchTimeRecorder;
import com.oblalor.android.utils.SplashAdManager;
import com.cylavik.statistic.event.app.LaunchDurationTrack;

import common.mvvm.view.BaseUiFragment;

public class SplashFragment extends BaseUiFragment {

	private View mView;

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.splash_activity_layout, container, false);
		return mView;
	}

	@Override
	public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
		SplashShowTrack splashTrack = new SplashShowTrack(getContext());
		splashTrack.send();
		isShowHuaweiLogo();
		SplashAdManager.getInstance(getContext()).startTiming();
	}

	/**
	 * huawei only
	 */
	private void isShowHuaweiLogo() {
		ChannelService channelService = getService(ChannelService.class);

		// When the check passes, an image is pinned bottom-centre with a 10 dp bottom margin
		// converted to pixels.
		if (channelService.isHuawei()) {
			final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// dip2px converts the margin from dp to pixels for the current screen density.
			layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(getContext(), 10.0F));
			ImageView imageView = new ImageView(getContext());
			imageView.setImageResource(R.drawable.huawei_logo);
			((RelativeLayout) getRootView()).addView(imageView, layoutParams);
		}

	}

	public View getRootView() {
		return mView;
	}

	@Override
	protected Animation generateAnimationIn() {
		return null;
	}

	@Override
	protected Animation generateAnimationOut() {
		return null;
	}

	@Override
	public void onResumeImpl() {
		// A recorded time of 0 means there is nothing to report; it is reset to 0 below whether or
		// not a track was sent, so later resumes skip this block.
		if (LaunchTimeRecorder.getInstance().getLaunchTime() > 0) {
			if (isLaunchByIcon()) {
				long launchDuration = SystemClock.uptimeMillis() - LaunchTimeRecorder.getInstance().getLaunchTime();
				// Durations outside 1 to 179999 ms are dropped; for example, a recorded 1000 and
				// an uptimeMillis of 2500 send 1500.
				if (launchDuration > 0 && launchDuration < 180000) {
					new LaunchDurationTrack(launchDuration).send();
				}

			}
			LaunchTimeRecorder.getInstance().setLaunchTime(0L);
		}
		super.onResumeImpl();
	}

	public boolean isLaunchByIcon() {
		Intent intent = getSafeActivity().getIntent();
		if (intent != null) {
			// True only when the activity's intent has the main action and the launcher category;
			// a null intent counts as not launched by icon.
			return TextUtils.equals(Intent.ACTION_MAIN, intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
		}
		return false;
	}
}
