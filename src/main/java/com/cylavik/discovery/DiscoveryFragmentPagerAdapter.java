/*
 * Serves the discovery tab fragments to a pager by index, from the list given at construction.
 */
package com.cylavik.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the discovery tabs: one page per fragment, in list order.
 */
public class DiscoveryFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public DiscoveryFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stored as given, not copied.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields null pages and, through getCount, zero of them; an index out of range
        // throws from List.get.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
