package com.cylavik.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.home.databinding.HomeDPagerLayoutBinding;

import java.util.List;

/**
 * The tab pager at the bottom of the home page (the D tabs). The home page asks it to load the
 * next page of the current tab and to report exposure when scrolling stops.
 */
public class HomeDPagerFragment extends ExpandFragment {

    private HomeDPagerLayoutBinding binding;

    /** False while the home page scrolls. */
    private boolean atRest = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.home_d_pager_layout, container, false);
        }
        return binding.getRoot();
    }

    /**
     * Loads the current tab again (the home page's load-more on the D tabs).
     */
    public void reloadCurrentTab() {
        ExpandFragment current = getCurrentTab();
        if (current != null) {
            current.refresh();
        }
    }

    /**
     * Scrolling of the home page stopped (fromScroll false) or goes on. The tabs track exposure of
     * their own lists, so the pager only marks that the page came to rest.
     */
    public void trackExposure(boolean fromScroll) {
        atRest = !fromScroll;
    }

    /**
     * The tab fragment shown now: the last visible child fragment.
     */
    private ExpandFragment getCurrentTab() {
        if (!isAdded()) {
            return null;
        }
        ExpandFragment current = null;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ExpandFragment && fragment.isVisible()) {
                current = (ExpandFragment) fragment;
            }
        }
        return current;
    }
}
