/*
 * Pages come straight from a fragment list: getItem returns the entry at the position and getCount
 * the list size.
 */
package com.torsavex.cylavik.bls.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 底tab切换
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    protected MainPageAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
