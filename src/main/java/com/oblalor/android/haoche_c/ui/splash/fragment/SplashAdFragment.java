/*
 * Shows the splash ad bitmap from SplashAdManager with a countdown in seconds and tells
 * AdFinishListener when the ad should end. showBanner binds a BannerHolder. It finishes at once
 * when no usable bitmap exists; otherwise it starts a CountDownHandler that posts one tick per
 * second and calls startMain when the count runs out. Tapping the image records the ad click,
 * opens its link and finishes; tapping the timer skips the rest. Both taps cancel pending ticks
 * before finishing.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.statistic.track.PageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.ad.AdClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.SplashAdManager;

import common.mvvm.view.BaseUiFragment;

public class SplashAdFragment extends BaseUiFragment {
	private View mView;

	private AdFinishListener mAdFinishListener;

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_splash_ad, container, false);
		return mView;
	}

	@Override
	public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
		showBanner();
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
	public void onStartImpl() {
		super.onStartImpl();
		// Sent on every start of the fragment, not only the first one.
		new PageLoadTrack(PageType.QIDONG, getSafeActivity()).send();
	}

	private void showBanner() {
		BannerHolder bannerHolder = new BannerHolder(mView.findViewById(R.id.main_banner));
		bannerHolder.bind(SplashAdManager.getInstance(getContext()));
		// startTiming runs after bind, so it also runs after an immediate finish caused by a
		// missing bitmap.
		SplashAdManager.getInstance(getContext()).startTiming();
	}

	private void startMain() {
		// Does nothing if no listener has been set yet.
		if (mAdFinishListener != null) {
			mAdFinishListener.onAdFinish();
		}
	}

	/**
	 * Built in bind with the no-argument Handler constructor, so its ticks run on the looper of
	 * the thread that created it and may update the TextView.
	 */
	private class CountDownHandler extends Handler {

		private final int MSG_TICK = 0;

		/**
		 * Seconds left; only scheduleNext(false) decrements it, and only while it is above zero.
		 */
		private int remaining;
		private TextView textView;

		private CountDownHandler(TextView textView, int remaining) {
			this.textView = textView;
			this.remaining = remaining;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_TICK:
					// Drops any other queued tick, so at most one tick stays pending.
					cancelPending();
					// With a count of 3, bind shows 3, and the ticks at 1 s, 2 s and 3 s show 3, 2
					// and 1. The tick at 4 s finds 0 and calls startMain.
					if (remaining > 0) {
						updateCountText(remaining);
						this.textView.setText(String.format(getResource().getString(R.string.banner_time_desc), remaining));
					} else {
						startMain();
					}
					scheduleNext(false);
					break;
			}
		}

		private void updateCountText(int timeRemaining) {
			this.textView.setText(String.format(getResource().getString(R.string.banner_time_desc), timeRemaining));
		}

		/**
		 * now=true posts the first tick without using up a second; at zero or less nothing is
		 * posted, so a starting count of zero never reaches startMain through ticks.
		 */
		void scheduleNext(boolean now) {
			if (remaining <= 0) {
				return;
			}
			if (!now) {
				remaining--;
			}
			sendEmptyMessageDelayed(MSG_TICK, 1000L);
		}

		void cancelPending() {
			removeMessages(MSG_TICK);
		}
	}

	private class BannerHolder implements View.OnClickListener {
		private ImageView imageView;
		private TextView timeText;
		private View timeView;
		private View bannerView;
		private CountDownHandler countDown;

		private BannerHolder(View itemView) {
			bannerView = itemView;
			imageView = (ImageView) itemView.findViewById(R.id.main_banner_image);
			timeText = (TextView) itemView.findViewById(R.id.main_banner_time_text);
			timeView = itemView.findViewById(R.id.main_banner_time);
			imageView.setOnClickListener(this);
			itemView.findViewById(R.id.main_banner_time).setOnClickListener(this);
		}

		public void bind(SplashAdManager splashAdEvent) {
			Bitmap bitmap = splashAdEvent.getBitmap();
			// The banner is hidden only for a null bitmap; a recycled bitmap leaves it visible but
			// still finishes at once.
			bannerView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
			if (bitmap == null || bitmap.isRecycled()) {
				startMain();
				return;
			}
			countDown = new CountDownHandler(timeText, splashAdEvent.getCountDownSeconds());
			countDown.updateCountText(splashAdEvent.getCountDownSeconds());
			imageView.setImageBitmap(bitmap);
			timeView.setVisibility(View.VISIBLE);
			// Starts ticking without decrementing, so the count first shown stays on screen for a
			// full second.
			countDown.scheduleNext(true);
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Tracks the click only when an ad id exists, opens the link with "" as the last
			// argument, then stops the ticks and finishes.
			if (id == R.id.main_banner_image) {
				SplashAdManager splashAdEvent = SplashAdManager.getInstance(getContext());
				if (!TextUtils.isEmpty(splashAdEvent.getAdId())) {
					new AdClickTrack(SplashAdFragment.this, PageType.QIDONG)
							.setAdId(splashAdEvent.getAdId())
							.send();
				}
				OpenPageHelper.open(getContext(),
						splashAdEvent.getLinkUrl(),
						splashAdEvent.getTitle(),
						"");
				countDown.cancelPending();
				if (mAdFinishListener != null) {
					mAdFinishListener.onAdFinish();
				}
			} else if (id == R.id.main_banner_time) {
				// A tap on the timer cancels the countdown and finishes at once.
				countDown.cancelPending();
				startMain();
			}
		}
	}

	public void setAdFinishListener(AdFinishListener adFinishListener) {
		this.mAdFinishListener = adFinishListener;
	}

	public interface AdFinishListener {
		void onAdFinish();
	}
}
