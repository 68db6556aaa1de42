/*
 * Hosts a single ViewPager page holding the favorites fragment obtained from ARouter, and forwards
 * back-navigation queries to that page. createContentView inflates and binds the layout before
 * initViewPager, because the pager setup uses the binding. The fragments list filled there is the
 * same one the adapter and canGoBack read.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentTabThreeBinding;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;

import java.util.ArrayList;

public class TabThreeFragment extends BaseUiFragment implements ViewPager.OnPageChangeListener, MainFragment.TabThreeAction {
    private FragmentTabThreeBinding binding;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    boolean initialized;

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_three, container, false);
        binding = DataBindingUtil.bind(view);
        binding.pager.setScrollable(false);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // Clearing first keeps a recreated view from adding a second copy of the page to the list,
        // which outlives the view.
        if (fragments != null) {
            fragments.clear();
        }
        initialized = true;
        //收藏
        ExpandFragment sensorsCollectionFragment = (ExpandFragment) ARouter.getInstance()
                .build("/favorites/second_index")
                .withBoolean("notShowBack", true)
                .navigation();
        fragments.add(sensorsCollectionFragment);
        // The adapter gets the child fragment manager, so the page's fragment is owned by this
        // fragment rather than by the activity.
        final MainPageAdapter kkViewPagerAdapter = new MainPageAdapter(getChildFragmentManager(), fragments);
        binding.pager.setAdapter(kkViewPagerAdapter);
        // The limit equals the page count, here 1, so every page is kept alive offscreen.
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean canGoBack() {
        // Only the first page is asked, and only if it implements TabThreeAction; an empty list or
        // another page type returns false.
        if (!EmptyUtil.isEmpty(fragments) && fragments.get(0) instanceof MainFragment.TabThreeAction) {
            return ((MainFragment.TabThreeAction) fragments.get(0)).canGoBack();
        }
        return false;
    }
}
