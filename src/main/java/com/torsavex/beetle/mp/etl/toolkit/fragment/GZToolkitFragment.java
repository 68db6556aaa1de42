/*
 * Root toolkit screen: a pager of category pages from GZClassifyPageAdapter, linked to a TabLayout
 * through TabLayoutMediator, with a custom TabItemView per tab. Tab views are cached by position
 * behind soft references, so the mediator's configure callback and the selection listener resolve
 * the same view when toggling its selected look. The title bar offers back, a debug page opened
 * through the router service, and a search icon that opens group details for the current page's
 * product id. The mediator is attached in createContentView and detached in destroyView.
 */
package com.torsavex.beetle.mp.etl.toolkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitFragmentActivity;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseFragment;
import com.torsavex.beetle.mp.etl.toolkit.adapter.GZClassifyPageAdapter;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentRootBinding;
import com.torsavex.beetle.mp.etl.toolkit.view.TabItemView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class GZToolkitFragment extends GZToolkitBaseFragment {
    ToolkitFragmentRootBinding rootBinding;
    GZClassifyPageAdapter pageAdapter;
    TabLayoutMediator tabMediator;
    /**
     * Keyed by tab position; soft references let the collector drop views under memory pressure,
     * after which obtainTabView builds a new one. Cleared in createContentView so a new hierarchy
     * never reuses tabs from an old one.
     */
    private final HashMap<Integer, SoftReference<TabItemView>> tabViewCache =
            new HashMap<>();

    @Nullable
    private TabItemView obtainTabView(int position, int tabsCount) {
        // Returns a still-reachable cached view as is, without rebinding, so a later change in
        // title or tab count does not reach it.
        SoftReference<TabItemView> tabViewRef = tabViewCache.get(position);
        if (tabViewRef != null && tabViewRef.get() != null) {
            return tabViewRef.get();
        }
        Context context = getContext();
        // Null is returned only when the fragment has no context; callers skip the tab in that
        // case.
        if (context == null) return null;
        TabItemView tabItemView = new TabItemView(context);
        tabItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The tab title is the second element of the adapter's pair for this position.
        String title = pageAdapter.getPair(position).getSecond();
        tabItemView.bindData(title, position, tabsCount);
        tabViewCache.put(position, new SoftReference<>(tabItemView));
        return tabItemView;
    }

    private void onBackClicked(View v) {
        getHostActivity().onBackPressed();
    }

    private static void openDebugPage(View v) {
        Common.getService(IRouterService.class).invokeService("/debug/gzPage", null);
    }

    private void openGroupDetails(View v) {
        Bundle bundle = new Bundle();
        // The current pager index selects the product id; a null or empty id opens nothing, e.g.
        // page 1 with id "x" opens group details with product_id "x".
        int groupPosition = rootBinding.contentPager.getCurrentItem();
        String groupId = pageAdapter.getProductId(groupPosition);
        if (!TextUtils.isEmpty(groupId)) {
            bundle.putString("product_id", groupId);
            GZToolkitFragmentActivity.openActivity(v.getContext(), "/beetleToolsCommon/groupDetails", bundle);
        }
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
    }

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootBinding = ToolkitFragmentRootBinding.inflate(inflater, null, false);
        rootBinding.llTitleBack.setOnClickListener(this::onBackClicked);
        rootBinding.tvDebug.setOnClickListener(GZToolkitFragment::openDebugPage);
        rootBinding.ivSearch.setOnClickListener(this::openGroupDetails);

        pageAdapter = new GZClassifyPageAdapter(getActivity());
        // Keeps two pages on each side of the current one alive off screen.
        rootBinding.contentPager.setOffscreenPageLimit(2);
        rootBinding.contentPager.setAdapter(pageAdapter);
        tabViewCache.clear();
        // The two flags turn off rebuilding tabs when adapter data changes and turn on smooth
        // scrolling when a tab is tapped.
        tabMediator = new TabLayoutMediator(rootBinding.tabLayout, rootBinding.contentPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TabItemView tabItemView = getTabViewFor(GZToolkitFragment.this, position, pageAdapter.getItemCount());
                if (tabItemView != null) {
                    // Selected state is set here from the pager's current item because the
                    // listener below only reacts to later selection changes.
                    boolean isCurrentItem = rootBinding.contentPager.getCurrentItem() == position;
                    if (isCurrentItem) {
                        tabItemView.select();
                    } else {
                        tabItemView.deselect();
                    }
                    tab.setCustomView(tabItemView);
                }
            }
        });
        tabMediator.attach();
        // Flips the cached view of the newly selected and unselected tabs; reselecting does
        // nothing.
        rootBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                TabItemView tabItemView = getTabViewFor(GZToolkitFragment.this, position, pageAdapter.getItemCount());
                if (tabItemView != null) {
                    tabItemView.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                TabItemView unSelectView = getTabViewFor(GZToolkitFragment.this, position, pageAdapter.getItemCount());
                if (unSelectView != null) {
                    unSelectView.deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return rootBinding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Detaches only when attached, so destroyView is harmless if the mediator was never
        // created or is already detached.
        if (tabMediator != null && tabMediator.isAttached()) {
            tabMediator.detach();
        }
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Status bar style is re-applied on every resume.
        StatusBarUtil.setStatusBarStyle(getActivity(), true, true);
    }

    /**
     * Static package-level entry that forwards to the private obtainTabView, used by the anonymous
     * tab callbacks.
     */
    static TabItemView getTabViewFor(GZToolkitFragment fragment, int position, int tabsCount) {
        return fragment.obtainTabView(position, tabsCount);
    }
}
