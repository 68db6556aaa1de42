/*
 * Shows one offline package's resources in two swipeable tabs, taking the package name from the
 * OFFLINE_PACKAGE_NAME argument. When the view is created, initData wires the title bar's back
 * button. It then builds two ResourceListFragment pages that differ only in the IS_HINT flag, true
 * for the first page and false for the second. These pages go into a pager adapter whose tab
 * labels come from tabTitles in the same order. The TabLayout is bound to the ViewPager last, so
 * it reads its titles from an adapter that is already set.
 */
package com.torsavex.awesome.wvcache.tools.resouce.hint;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.wvcache.tools.R;
import com.torsavex.awesome.wvcache.tools.TitleBar;
import com.torsavex.awesome.wvcache.tools.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageDetailTabFragment extends BaseFragment {
    /**
     * Order must match the pages built in initData: index 0 labels the IS_HINT=true page and index
     * 1 the false page.
     */
    private static final String[] tabTitles = { "命中离线", "未命中离线" };
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    private String offlinePackageName;

    @Override
    protected int getLayoutId() {
        return R.layout.wvcache_debug_fragment_package_tab_detail;
    }

    private void initData() {
        TitleBar titleBar = (TitleBar) findView(R.id.packageDetailHeaderLayout);
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        // Must run before createResourceFragment, because each page's bundle copies
        // offlinePackageName when it is built; without arguments the name stays null and both
        // pages show an empty list.
        if (null != getArguments()) {
            offlinePackageName = getArguments().getString("OFFLINE_PACKAGE_NAME");
        }

        ViewPager viewPager = (ViewPager) findView(R.id.packageDetailViewPager);

        // Both lists are cleared first so a view recreated on the same fragment instance does not
        // append a second pair of pages and titles.
        titleList.clear();
        fragmentList.clear();
        titleList.addAll(Arrays.asList(tabTitles));
        fragmentList.add(createResourceFragment(true));
        fragmentList.add(createResourceFragment(false));

        // Child fragment manager is used because the pages are nested inside this fragment.
        FragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findView(R.id.packageDetailTabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private Fragment createResourceFragment(boolean isHint) {
        Fragment fragment = new ResourceListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_HINT", isHint);
        bundle.putString("OFFLINE_PACKAGE_NAME", offlinePackageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Back is routed to goBack and reported as handled by returning true; the title bar's back
     * button reaches this through onBack.
     */
    @Override
    protected boolean onBackPressed() {
        goBack();
        return true;
    }

    /**
     * Serves the shared page and title lists by position; titles is indexed with the same position
     * as fragments, so the two lists must stay the same length.
     */
    private static class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public CommonFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A null title list yields no tab label instead of failing.
            return null == titles ?
                    null : titles.get(position);
        }
    }
}
