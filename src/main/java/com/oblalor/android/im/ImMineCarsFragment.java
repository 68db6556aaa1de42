/*
 * Shows a bottom sheet with two pages of car lists for one chat, plus a custom tab strip above
 * them. The chat type and chat id come from the arguments and are handed to each page fragment.
 * initPages builds the title and fragment lists that the adapter reads, links the pager and the
 * tabs, then calls initTabLayout, which swaps the default tabs for inflated custom views. Each tab
 * selection moves the pager, enlarges the chosen tab's text and posts a click-tracking event
 * carrying the chat id and user id.
 */
package com.oblalor.android.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImMineCarPageBinding;
import com.oblalor.android.haoche_c.databinding.LayoutFragmentImCarlistTabBinding;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the click listener so the layout's close button can dismiss the sheet through
 * onClick.
 */
public class ImMineCarsFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Kept across view re-creation, so the layout is inflated at most once per fragment instance.
     */
    private DialogImMineCarPageBinding binding;
    private String chatId;
    /**
     * tabTitles and fragments are filled in the same loop, so they always have the same length;
     * the adapter takes its page count from tabTitles and its pages from fragments.
     */
    private List<String> tabTitles = new ArrayList<>(3);
    private List<Fragment> fragments = new ArrayList<>(3);
    private PagerAdapter pagerAdapter;

    @Override
    public void onStart() {
        super.onStart();
        //点击外部可关闭弹窗
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(R.color.transparent);
        /** 设置显示动画 */
        window.setWindowAnimations(R.style.myWindowAnimation);

        // Full width, fixed height from ScreenUtil.dip2px(412), anchored to the bottom by the
        // gravity set above.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 控制弹窗宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 控制弹窗高度
        lp.height = ScreenUtil.dip2px(412.0F);
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is re-created, the old binding is reused; the listener is still set again
        // each time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_im_mine_car_page, container, false);
        }
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPages();
    }
    private void initPages() {
        // Lists and listeners are cleared first because this runs on every onViewCreated against a
        // possibly reused binding; without it, pages and listeners would pile up.
        tabTitles.clear();
        fragments.clear();
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.viewPager.clearOnPageChangeListeners();
        tabTitles.add("");
        tabTitles.add("");
        // With no arguments, both pages get type 0 and chat id 0, and this.chatId stays null, so
        // tracking leaves out chat_book_id.
        int last = 0;
        long chatId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            last = arguments.getInt("chat_type");
            chatId = arguments.getLong("chat_id");
            this.chatId = "" + chatId;
        }

        // One list fragment per title; the index i is the only parameter that differs between the
        // pages.
        for (int i = 0; i < tabTitles.size(); i++) {
            ImMineCarListFragment fragment = ExpandFragment.newInstance(getActivity(), ImMineCarListFragment.class);
            fragment.setPageParams(i, last, chatId);
            fragments.add(fragment);
        }

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        binding.viewPager.setNoScroll(true);
        // Keeps the tab indicator in step with pager swipes, on top of the tab-selected listener
        // that drives the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager fills the tabs from the adapter's page titles, so it must run before
        // initTabLayout, which removes those tabs and adds custom ones.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        initTabLayout();
    }

    private void initTabLayout() {
        if (EmptyUtil.isEmpty(tabTitles)) {
            return;
        }

        // Registered before the tabs are added; selected and unselected tabs toggle between text
        // sizes 20 and 16.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                binding.viewPager.setCurrentItem(pos);

                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }

                // Returns the binding already attached to the inflated tab view, so selected state
                // and text size change on the same view that was built in the loop below.
                LayoutFragmentImCarlistTabBinding customViewBinding = DataBindingUtil.bind(customView);
                if (customViewBinding == null) {
                    return;
                }

                customViewBinding.setSelected(true);
                customViewBinding.tabText.setTextSize(20f);

                HashMap<String, String> anlsInfo = new HashMap<>();
                // A missing chat id or user id is left out of the map rather than sent empty.
                if (!TextUtils.isEmpty(chatId)) {
                    anlsInfo.put("chat_book_id", chatId);
                }
                if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                    anlsInfo.put("userid", ImAccountManager.getInstance().uid);
                }
                // Guards the title lookup for a position past the end of the title list.
                if (pos < tabTitles.size()) {
                    anlsInfo.put("button_name", tabTitles.get(pos));
                }
                // The tab position is the last part of the tracking key, so the second tab gives
                // "1". anls_info is sent as HashMap's own string form, "{key=value, ...}".
                new CommonClickTrack(PageType.IM_POP, ImMineCarsFragment.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "usedcar_popup", "", pos + ""))
                        .putParams("anls_info",anlsInfo.toString())
                        .asyncCommit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }

                LayoutFragmentImCarlistTabBinding customViewBinding = DataBindingUtil.bind(customView);
                if (customViewBinding == null) {
                    return;
                }
                customViewBinding.setSelected(false);
                customViewBinding.tabText.setTextSize(16f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Drops the plain tabs made by setupWithViewPager so that only the custom views remain.
        binding.tabLayout.removeAllTabs();

        // The outer edges get a wider margin than the gaps between tabs.
        int edgeMargin =ScreenUtil.dip2px(20.0F);
        float margin = ScreenUtil.dip2px(15.0F);

        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i);

            View tab = LayoutInflater.from(binding.tabLayout.getContext()).inflate(R.layout.layout_fragment_im_carlist_tab, null);
            LayoutFragmentImCarlistTabBinding customViewBinding = DataBindingUtil.bind(tab);

            // The first tab starts in the selected style to match the pager's starting page.
            customViewBinding.tabText.setTextSize(i == 0 ? 20f : 16f);
            customViewBinding.tabText.setText(tabTitle);
            customViewBinding.setSelected(i == 0);

            // With two tabs: tab 0 gets left = edgeMargin and right = margin, and tab 1 gets left
            // = margin and right = edgeMargin.
            float leftMargin = i == 0 ? edgeMargin : margin;
            float rightMargin = i == tabTitles.size() - 1 ? edgeMargin : margin;

            // The cast assumes the tab layout's root child sits inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) customViewBinding.tabLayout.getLayoutParams();
            params.leftMargin = (int) leftMargin;
            params.rightMargin = (int) rightMargin;
            customViewBinding.tabLayout.setLayoutParams(params);

            TabLayout.Tab tabLayout = binding.tabLayout.newTab();
            tabLayout.setCustomView(tab);
            binding.tabLayout.addTab(tabLayout);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Reads the outer fragment's lists on every call, so page count and titles follow whatever
     * initPages last built.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // If the fragment list is empty, it returns null; getCount then reports 0 as well,
            // because both lists are cleared and filled together.
            return EmptyUtil.isEmpty(fragments) ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return EmptyUtil.isEmpty(tabTitles) ? 0 : tabTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (EmptyUtil.isEmpty(tabTitles)) {
                return "";
            }
            return tabTitles.get(position);
        }
    }
}
