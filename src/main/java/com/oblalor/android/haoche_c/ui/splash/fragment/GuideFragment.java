/*
 * Shows a three-page intro in a ViewPager and records in shared preferences that the intro has
 * been displayed. initViewList inflates the pages once the view exists and wires the last page's
 * feature_start button, if it has one, to the FirstOpenListener given to setFirstOpenListener.
 * Each resume writes the displayed flag and then calls reportDuration and startTiming on
 * SplashAdManager, in that order.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.prefs.SharedPrefsHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.splash.SplashViewAdapter;
import com.oblalor.android.utils.SplashAdManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import common.base.AppContextHolder;
import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseUiFragment {
	private View endView;
	private List<View> mList;

	private View mView;
	private ViewPager mViewPager;
	private SplashViewAdapter mSplashViewAdapter;
	private LayoutInflater pageInflater;
	private FirstOpenListener mFirstOpenListener;

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.feature_main_layout, container, false);
		return mView;
	}

	@Override
	public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
		// Finds the pager through mView rather than through the view parameter, so
		// onCreateViewImpl must have run first.
		mViewPager = (ViewPager) mView.findViewById(R.id.viewpager);
		initViewList();
	}

	@Override
	public void onResumeImpl() {
		super.onResumeImpl();
		// Sets the intro flag on every resume, before SplashAdManager reports and restarts its
		// timing.
		updateNewFeatureState(true);
		SplashAdManager.getInstance(getContext()).reportDuration();
		SplashAdManager.getInstance(getContext()).startTiming();
	}

	private void initViewList() {
		mList = new ArrayList<>();
		pageInflater = (LayoutInflater) getSafeActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mList.add(pageInflater.inflate(R.layout.feature_page1_layout, null));
		mList.add(pageInflater.inflate(R.layout.feature_page2_layout, null));
		// The last page is kept in endView so that its start button can be wired after inflation.
		endView = pageInflater.inflate(R.layout.feature_page3_layout, null);
		mList.add(endView);

		View view = getStartButton(endView);
		// No click listener is attached when the last page lacks feature_start, and a click does
		// nothing while no FirstOpenListener is set.
		if (view != null) {
			view.setOnClickListener(v -> {
				if (null != mFirstOpenListener) {
					mFirstOpenListener.onFirstOpen();
				}
			});
		}
		mSplashViewAdapter = new SplashViewAdapter(mList);
		mViewPager.setAdapter(mSplashViewAdapter);
	}

	/**
	 * Returns null for a null view, or when feature_start is not found inside it.
	 */
	private View getStartButton(View view) {
		return view != null ? view.findViewById(R.id.feature_start) : null;
	}

	/**
	 * commit writes synchronously; any exception from getting or writing the preferences is
	 * printed and caught, so the resume continues.
	 */
	private void updateNewFeatureState(boolean isDisplayed) {
		try {
			SharedPreferences.Editor editor = SharedPrefsHelper.getInstance(AppContextHolder.getInstance().getContext()).getPreferences().edit();
			editor.putBoolean("new_feature_displayed", isDisplayed);
			editor.commit();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public void setFirstOpenListener(FirstOpenListener firstOpenListener) {
		this.mFirstOpenListener = firstOpenListener;
	}

	public interface FirstOpenListener {
		void onFirstOpen();
	}
}
