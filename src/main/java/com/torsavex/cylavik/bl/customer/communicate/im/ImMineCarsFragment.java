/*
 * Shows a bottom dialog with one or two tabs of the user's cars, browse history and favorites,
 * each backed by an ImMineCarListFragment. When the view is created, initViews reads the chat id,
 * chat type and show type from the arguments. It builds matching lists of titles and child
 * fragments and wires them into a ViewPager and TabLayout. setupTabs then replaces the default
 * tabs with custom views that grow the selected title. A child list dismisses this dialog after a
 * car card is sent, and onStart fixes the window to the bottom at full width.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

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

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImMineCarPageBinding;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutFragmentImCarlistTabBinding;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImMineCarsFragment extends DialogFragment implements View.OnClickListener {
    private DialogImMineCarPageBinding binding;
    /**
     * Titles and fragments are filled together in initViews and must stay the same length, because
     * the pager adapter takes its count from one list and its items from the other.
     */
    private List<String> tabTitles = new ArrayList<>(3);
    private List<Fragment> tabFragments = new ArrayList<>(3);
    private PagerAdapter pagerAdapter;

    public static final String ARGUMENT_CHAT_ID = "chat_id";
    public static final String ARGUMENT_CHAT_TYPE = "chat_type";
    public static final String ARGUMENT_SHOW_TYPE = "showType";
    /**
     * The show type arrives as a string argument. Any value other than "1" or "2", including a
     * missing one, shows both tabs.
     */
    public static final String SHOW_TYPE_BROWSE = "1";          // 仅展示浏览
    public static final String SHOW_TYPE_COLLECT = "2";         // 仅展示收藏
    public static final String SHOW_TYPE_DEFAULT = "0";         // 默认展示全部

    private String chatId;
    private String showType;    // 页面展示样式

    private void setupTabs() {
        if (EmptyUtil.isEmpty(tabTitles)) {
            return;
        }

        // Selection moves the pager and restyles the tab. Selected titles are 20sp and unselected
        // ones 16sp, the same sizes the tabs are built with.
        binding.layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                binding.viewPager.setCurrentItem(pos);

                // 选中状态样式UI处理
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                // bind returns the binding for a view that was inflated from the tab layout, and
                // the null checks skip styling for any other view.
                LayoutFragmentImCarlistTabBinding tabBinding = DataBindingUtil.bind(view);
                if (tabBinding == null) {
                    return;
                }
                tabBinding.setIsSelected(true);
                tabBinding.tvTab.setTextSize(20.0f);

                // 打点
                HashMap<String, String> requestParams = new HashMap<>();
                if (!TextUtils.isEmpty(chatId)) {
                    requestParams.put("chat_book_id", chatId);
                }
                if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
                    requestParams.put("userid", ImAccountManager.getInstance().imUid);
                }

                // The position is checked against the title count before it is used as
                // button_name; pos is also sent as the operation parameter.
                if (pos < tabTitles.size()) {
                    requestParams.put("button_name", tabTitles.get(pos));
                }

                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", ImMineCarsFragment.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "usedcar_popup", "clk", pos + ""))
                        .put("anls_info", requestParams.toString())
                        .getParams());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 非选中状态样式UI处理
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                LayoutFragmentImCarlistTabBinding tabBinding = DataBindingUtil.bind(view);
                if (tabBinding == null) {
                    return;
                }
                tabBinding.setIsSelected(false);
                tabBinding.tvTab.setTextSize(16.0f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This clears the plain tabs that setupWithViewPager made from page titles, so only the
        // custom tabs below remain.
        binding.layoutTab.removeAllTabs();

        // Outer tab edges get 20dp and inner edges 15dp. With two tabs, the first gets left 20 and
        // right 15 and the second gets left 15 and right 20. A single tab gets 20 on both sides.
        int edge = ScreenUtil.dip2px(20);
        float known = ScreenUtil.dip2px(15);

        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            View view = LayoutInflater.from(binding.layoutTab.getContext()).inflate(R.layout.layout_fragment_im_carlist_tab, null);
            LayoutFragmentImCarlistTabBinding tabBinding = DataBindingUtil.bind(view);
            // The first tab starts styled as selected, to match the pager's first page.
            tabBinding.tvTab.setTextSize(i == 0 ? 20.0f : 16.0f);
            tabBinding.tvTab.setText(title);
            tabBinding.setIsSelected(i == 0);
            float leftMargin = i == 0 ? edge : known;
            float rightMargin = i == tabTitles.size() - 1 ? edge : known;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabBinding.rlTab.getLayoutParams();
            params.leftMargin = (int) leftMargin;
            params.rightMargin = (int) rightMargin;
            tabBinding.rlTab.setLayoutParams(params);

            TabLayout.Tab actualTab = binding.layoutTab.newTab();
            actualTab.setCustomView(view);
            binding.layoutTab.addTab(actualTab);
        }
    }

    private void initViews() {
        int chatType = 0;
        String chatBookId = "";
        Bundle bundle = getArguments();
        // Without arguments the chat type is 0, the chat id is empty and the show type falls back
        // to the default.
        if (bundle != null) {
            chatType = bundle.getInt(ARGUMENT_CHAT_TYPE);
            chatBookId = bundle.getString(ARGUMENT_CHAT_ID);
            showType = bundle.getString(ARGUMENT_SHOW_TYPE);
            chatId = chatBookId;
        }

        if (TextUtils.isEmpty(showType)) {
            showType = SHOW_TYPE_DEFAULT;
        }

        // Titles and fragments are cleared first, so running initViews again on one instance
        // rebuilds the tabs instead of doubling them.
        tabTitles.clear();
        tabFragments.clear();
        binding.layoutTab.clearOnTabSelectedListeners();
        binding.viewPager.clearOnPageChangeListeners();
        // Title order decides tab order: browse first, then favorites.
        if (SHOW_TYPE_BROWSE.equals(showType)) {
            tabTitles.add("我的浏览");
        } else if (SHOW_TYPE_COLLECT.equals(showType)) {
            tabTitles.add("我的收藏");
        } else {
            // 默认展示浏览和收藏
            tabTitles.add("我的浏览");
            tabTitles.add("我的收藏");
        }

        // In the default mode the loop index is the list type, so tab 0 is browse (0) and tab 1 is
        // favorites (1). The single-tab modes set the type directly.
        for (int i = 0; i < tabTitles.size(); i++) {
            ImMineCarListFragment fragment = ExpandFragment.newInstance(getActivity(), ImMineCarListFragment.class);
            if (SHOW_TYPE_BROWSE.equals(showType)) {
                fragment.setListParams(0, chatType, chatBookId);
            } else if (SHOW_TYPE_COLLECT.equals(showType)) {
                fragment.setListParams(1, chatType, chatBookId);
            } else {
                fragment.setListParams(i, chatType, chatBookId);
            }
            tabFragments.add(fragment);
        }

        // The child fragment manager places the list fragments under this dialog, which lets them
        // reach it through getParentFragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        binding.viewPager.setNoScroll(true);
        // This listener keeps the tab strip in step when the page changes.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.layoutTab));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        setupTabs();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            // The binding is kept, so recreating the view returns the same tree and initViews
            // rebuilds the tabs on it.
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_im_mine_car_page, container, false);
        }
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 自定义滑动切换的适配器
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, which initViews fills to the same length as the
            // fragments.
            return EmptyUtil.isEmpty(tabTitles) ? 0 : tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return EmptyUtil.isEmpty(tabFragments) ? null : tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return EmptyUtil.isEmpty(tabTitles) ? "" : tabTitles.get(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window settings are applied in onStart, once the dialog exists, so a tap outside cancels
        // the dialog and it opens at the bottom with a transparent background and custom
        // animation.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.myWindowAnimation);

        // 使用定高
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 412dp converted to pixels, whatever the list length.
        wlp.height = ScreenUtil.dip2px(412);
        window.setAttributes(wlp);

    }

    @Override
    public void onClick(View view) {
        // Only the close icon dismisses the dialog here; other views wired to this listener do
        // nothing.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
