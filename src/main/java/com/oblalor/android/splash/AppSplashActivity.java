/*
 * Hosts the first-run feature guide. A ViewPager backed by FeaturePagerAdapter pages through the
 * guide fragments, and a SplashPageChangeListener built from this activity receives page changes.
 * Creating the activity marks the guide as shown. onResume and onPause bracket page-timing
 * analytics for the guide.
 */
package com.oblalor.android.splash;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.common.launch.FeatureGuideState;
import com.oblalor.android.statistics.Analytics;

public class AppSplashActivity extends FragmentActivity {
    private FeaturePagerAdapter mPageFragmentAdapter;

    private ViewPager mViewPager;

    /**
     * Static, so these values outlive this instance and are shared with any other instance of the
     * class.
     */
    public static int current = 0;

    public static int lastSelected = 0;

    private View titleView;

    private ImageView backBtn;

    LinearLayout mLinearLayout;

    public ViewPager.OnPageChangeListener onPageChangedLtn = new SplashPageChangeListener(this);

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.feature_main_layout);
        mPageFragmentAdapter = new FeaturePagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        mLinearLayout = (LinearLayout) this.findViewById(R.id.icon_page_indicator);

        mViewPager.setOnPageChangeListener(onPageChangedLtn);
        mViewPager.setAdapter(mPageFragmentAdapter);
        // Set as soon as the guide is created, so a later splashActivityNextJump no longer takes
        // the first-install path even if the user leaves the guide early.
        FeatureGuideState.setShown(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the start and end events pair
        // up.
        Analytics.onPageStart("启动引导页");//采集某个页面的开始时间
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("启动引导页");//采集某个页面的结束时间
        Analytics.onPause(this);
    }
}
