/*
 * Shows two tabs for one offline package, each holding a ResourceListFragment: the first lists
 * resources hit at least once and the second lists those never hit. The package name comes from
 * the arguments under OFFLINE_PACKAGE_NAME. It is passed to both children along with an IS_HINT
 * flag, which is true for the first tab. The titles list and the fragments list are index-aligned
 * and shared by reference with the pager adapter.
 */
package com.cylavik.android.wvcachetools.hint_analyze;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cylavik.android.wvcachetools.R;
import com.cylavik.android.wvcachetools.TitleBar;
import com.cylavik.android.wvcachetools.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageDetailTabFragment extends BaseFragment {

    /**
     * Order must match the fragments added in initData: the first title belongs to the IS_HINT
     * true page and the second to the false page.
     */
    private static final String[] FRAGMENT_TITLES = {"命中离线", "未命中离线"};

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    private String mPackageName;

    @Override
    protected int onRequestLayout() {
        return R.layout.wvcache_debug_fragment_package_tab_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected boolean onBackPressed() {
        finish();
        return true;
    }

    private void initData() {
        TitleBar headerTb = (TitleBar) findViewById(R.id.packageDetailHeaderLayout);
        headerTb.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                // Sends the title bar back arrow through onBackPressed so both back paths close
                // the screen the same way.
                onBackPressed();
            }

            @Override
            public void onRightTextClick() {
            }
        });
        if (getArguments() != null) {
            // Stays null without arguments, and then each child gets a null name, and
            // ResourceListFragment returns before filling its list.
            mPackageName = getArguments().getString("OFFLINE_PACKAGE_NAME");
        }

        // The member lists are cleared first so they do not grow if onViewCreated runs again
        // on the same instance.
        mTitles.clear();
        mFragments.clear();
        mTitles.addAll(Arrays.asList(FRAGMENT_TITLES));
        // Added only after mPackageName is read, because createFragment copies the current value
        // into each child's arguments.
        mFragments.add(createFragment(true));
        mFragments.add(createFragment(false));
        ViewPager viewPager = (ViewPager) findViewById(R.id.packageDetailViewPager);
        // The adapter stores the member lists themselves, not copies, so clearing or refilling
        // them changes what it reports; the child fragment manager keeps the pages scoped to this
        // fragment.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.packageDetailTabLayout);
        // Builds one tab per adapter page, labelled with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private Fragment createFragment(boolean isWebResource) {
        ResourceListFragment fragment = new ResourceListFragment();
        Bundle bundle = new Bundle();
        // Keys must match those read in ResourceListFragment.onCreate.
        bundle.putBoolean("IS_HINT", isWebResource);
        bundle.putString("OFFLINE_PACKAGE_NAME", mPackageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page i shows fragments.get(i) titled titles.get(i), so titles needs at least as many entries
     * as fragments.
     */
    private static class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With no titles list, tabs get null titles instead of throwing.
            if (titles == null) {
                return null;
            }
            return titles.get(position);
        }
    }
}
