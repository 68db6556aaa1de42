/*
 * Hosts the living and playback list fragments in a ViewPager and switches between them from the
 * title bar. canGoBack builds the pager and initTabs styles the first tab as selected; onSafeClick
 * then keeps tab style, pager page and top line in step and handles back. A page-load event is
 * logged whenever the fragment becomes visible.
 */
package com.cylavik.liveroom.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.statistic.track.live_list.LiveListStatusTabClickTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.LiveListActivity;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.FragmentLiveListBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends ExpandFragment {

    private FragmentLiveListBinding binding;

    /**
     * Order sets pager positions: index 0 is the living list and index 1 the playback list, and
     * onSafeClick relies on this.
     */
    private List<ExpandFragment> fragments = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLiveListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // The pager is built before the tabs are styled, so page 0 and the selected tab match from
        // the start.
        canGoBack();
        initTabs();
    }

    @Override
    protected void onVisibility(int visible) {
        super.onVisibility(visible);
        if (visible == View.VISIBLE) {
            // Logged on each change to visible, not only the first.
            new DefaultPageLoadTrack(PageType.LIVE_LIST,this).commit();
        }
    }

    private void canGoBack() {
        LiveListLivingFragment liveListLivingFragment = ExpandFragment.newInstance(getCurrentActivity(), LiveListLivingFragment.class);
        LiveListPlaybackFragment liveListPlaybackFragment = ExpandFragment.newInstance(getCurrentActivity(), LiveListPlaybackFragment.class);

        fragments.add(liveListLivingFragment);
        fragments.add(liveListPlaybackFragment);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The offscreen limit equals the page count, so with two pages both child fragments stay
        // attached and keep their list state; pages change only from tab clicks.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setScrollable(false);
        binding.viewPager.setCurrentItem(0);
    }

    private void initTabs() {
        // Title bar clicks go to onSafeClick; the initial style marks the living tab, matching
        // page 0.
        binding.titleBar.setOnClickListener(this);
        updateTabStyle(true);
    }

    private void updateTabStyle(boolean isLivingSelected) {
        // The selected tab gets the main color in bold and the other one common black in normal
        // weight.
        binding.titleBar.tvTitleLiving.setTextColor(isLivingSelected ? getResources2().getColor(R.color.main_color) : getResources2().getColor(R.color.common_black));
        binding.titleBar.tvTitleLiving.setTypeface(isLivingSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.titleBar.tvTitlePlayback.setTextColor(isLivingSelected ? getResources2().getColor(R.color.common_black) : getResources2().getColor(R.color.main_color));
        binding.titleBar.tvTitlePlayback.setTypeface(isLivingSelected ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public boolean onSafeClick(View view) {
        // A click counted as a double click is consumed (true) with no action.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }
        int i = view.getId();
        if (R.id.iv_back == i) { // 返回
            // Finishes only when hosted by LiveListActivity; in any other host the back icon does
            // nothing.
            if(getCurrentActivity() instanceof LiveListActivity){
                getCurrentActivity().finish();
            }
        } else if (R.id.tv_title_living == i) { // 正在直播tab
            // The tracked tab label "0" or "1" equals the pager index; the top line is shown only
            // on the first tab.
            new LiveListStatusTabClickTrack(this, "0").commit();
            updateTabStyle(true);
            binding.viewPager.setCurrentItem(0);
            binding.topLine.setVisibility(View.VISIBLE);
        } else if (R.id.tv_title_playback == i) { // 精彩回放tab
            new LiveListStatusTabClickTrack(this, "1").commit();
            updateTabStyle(false);
            binding.viewPager.setCurrentItem(1);
            binding.topLine.setVisibility(View.GONE);
        }

        return true;
    }
}
