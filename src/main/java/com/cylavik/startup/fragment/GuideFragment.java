/*
 * Shows a three-page intro in the layout's ViewPager. The pages are inflated once in
 * onViewCreatedImpl, and the last page's start button runs the fragment's "action_default" action
 * when one is registered. On every resume the fragment records in shared preferences that the
 * new-feature intro was shown, checks for a theme update and loads the splash ad for the current
 * city. SplashViewAdapter keeps the prebuilt page views and attaches or detaches them as the pager
 * asks.
 */
package com.cylavik.startup.fragment;

import android.app.Service;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.service.SplashAdService;
import com.oblalor.android.utils.ThemePageUtil;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.FragmentGuideBinding;

import common.base.Common;
import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
@Route
public class GuideFragment extends BaseUiFragment {
    private View mView;
    private LayoutInflater pageInflater;
    private List<View> mList;
    private View endView;
    private SplashViewAdapter mSplashViewAdapter;
    private FragmentGuideBinding mGuideBinding;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGuideBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        return mGuideBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        initViewList();
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // This runs on every resume, so the flag is written as true each time, not only the first
        // time.
        updateNewFeatureState(true);
        ThemePageUtil.getInstance().checkThemeUpdate();
        SplashAdService.getInstance().loadSplashAd(getSafeActivity(), CityInfoHelper.getInstance().getCityId());
    }

    private void initViewList() {
        mList = new ArrayList<>();
        pageInflater = (LayoutInflater)getSafeActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout_ attributes on each page's root view.
        mList.add(pageInflater.inflate(R.layout.page_guide_start, null));
        mList.add(pageInflater.inflate(R.layout.page_guide_second, null));

        endView = pageInflater.inflate(R.layout.page_guide_end, null);
        mList.add(endView);
        // The start button is looked up only on the end page; if feature_start is missing there,
        // the last page has no click handling.
        View startButton = getStartButton(endView);
        if (startButton != null) {
            startButton.setOnClickListener(view -> {
                // The null check makes a click do nothing when no default action is registered.
                if (getAction("action_default") != null) {
                    getAction("action_default").run();
                }
            });
        }

        mSplashViewAdapter = new SplashViewAdapter(mList);
        mGuideBinding.viewPager.setAdapter(mSplashViewAdapter);
    }

    private View getStartButton(View endView) {
        return endView != null ? endView.findViewById(R.id.feature_start) : null;
    }

    class SplashViewAdapter extends PagerAdapter {
        private List<View> views;

        public SplashViewAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // With the three pages added in initViewList this returns 3.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in the list, so the same object can be added again when the pager
            // comes back to that position.
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }

    /**
     * 更新新特性展示状态
     *
     * @param displayed 是否已展示
     */
    private void updateNewFeatureState(boolean displayed) {
        // The value is stored through the application's SharePreferenceManager instance under
        // "new_feature_displayed".
        SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                .putBoolean("new_feature_displayed", displayed);
    }

}
