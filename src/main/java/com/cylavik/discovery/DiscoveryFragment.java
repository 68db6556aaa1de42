/*
 * Shows a discovery page whose tabs come from article categories loaded through
 * DiscoveryViewModel. The view model is created in onCreateViewImpl, observed in onViewCreatedImpl
 * and asked to load in onLazyLoadImpl. Each success result rebuilds mTabList and a new
 * ArticleTabManager in initTabs. The wanted tab id can arrive as the "id" argument or later
 * through setCurrentTab, and mTabId keeps it so that a tab manager built after the request still
 * opens on that tab. Tab clicks come back through onTabClick and rewrite the title bar.
 */
package com.cylavik.discovery;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.android.network.Model;
import com.cylavik.discovery.databinding.FragmentDiscoveryBinding;
import com.cylavik.discovery.viewmodel.DiscoveryViewModel;

import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseUiFragment implements ArticleTabManager.OnTabClickListener {

    /**
     * These are modelType values from the category attributes; initTabs matches against them to
     * pick the child fragment class for each tab.
     */
    public static final int ARTICLE_LIST_WITH_BANNER_TYPE = 1;
    public static final int ARTICLE_LIST_TYPE = 2;
    public static final int ARTICLE_LIST_WITH_TAB_BAR_TYPE = 3;

    private FragmentDiscoveryBinding mFragmentDiscoveryBinding;
    private ArticleTabManager mTabManager;
    private DiscoveryViewModel mDiscoveryViewModel;
    /**
     * Final and cleared in initTabs rather than replaced, so the same list object is passed to
     * every ArticleTabManager.bind call.
     */
    private final List<ArticleTabManager.Tab> mTabList = new ArrayList<>();
    /**
     * Stays -1 until an id is supplied, and is passed to each new ArticleTabManager as its initial
     * tab.
     */
    private int mTabId = -1;

    @Override
    public String getPageName() {
        return PageType.DISCOVERY.getPageType();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        addFlags(256);
        // The id arrives as a string argument, and a non-numeric value makes Integer.parseInt
        // throw. mTabManager is still null here, so setCurrentTab only records the id.
        if (null != getArguments() && !TextUtils.isEmpty(getArguments().getString("id"))) {
            mTabId = Integer.parseInt(getArguments().getString("id"));
            setCurrentTab(mTabId);
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentDiscoveryBinding = FragmentDiscoveryBinding.inflate(inflater);
        // Scoped to this fragment, so a recreated view gets the same view model instance while the
        // fragment lives.
        mDiscoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        return mFragmentDiscoveryBinding.e();
    }

    @Override
    protected void onLazyLoadImpl() {
        // Loading starts only on lazy load; results reach the observer registered in
        // bindArticleCategory.
        getArticleCategory();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).setTitle("示例头条");
        ((SuperTitleBar) getTitleBar()).getShadow().setVisibility(View.GONE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(view1 -> finish());
        // Subscribes to category results; the request itself is sent separately by onLazyLoadImpl
        // and by the retry listener.
        bindArticleCategory();

        setConsumer("action_default", new ActionConsumer(this));
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // A page-load statistic is committed every time the fragment becomes visible, not once per
        // creation.
        if (visibility == View.VISIBLE) {
            DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.DISCOVERY, this);
            track.asyncCommit();
        }
    }

    private void bindArticleCategory() {
        mDiscoveryViewModel.observeCategories(this, new BaseObserver<Resource<Model<ArticleCategoryModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ArticleCategoryModel>> value) {
                // 1: loading, 2: success, anything else: error
                switch (value.status) {
                    case 1:
                        getLoadingView().show();
                        break;
                    // The default branch sits before case 2 in the source, but Java still routes
                    // status 2 to case 2. Every status other than 1 and 2 shows the error view
                    // with a retry that calls getArticleCategory again.
                    default:
                        getLoadingView().hide();
                        getEmptyView().show(4, getResource().getString(R.string.data_load_error));
                        getEmptyView().setRetryListener(view -> getArticleCategory());
                        break;
                    case 2:
                        getLoadingView().hide();
                        getEmptyView().hide();
                        // value.data.data is the ArticleCategoryModel inside the Model wrapper.
                        initTabs(value.data.data);
                        break;
                }
            }
        });
    }

    private void getArticleCategory() {
        mDiscoveryViewModel.loadCategories();
    }

    private void initTabs(ArticleCategoryModel tabs) {
        // Clearing first means a later success, for example after a retry, does not append
        // duplicate tabs.
        mTabList.clear();
        for (ArticleCategoryModel.Result result : tabs.result) {
            // Null results and results without attributes are skipped entirely.
            if (null != result && null != result.attributes) {
                ArticleTabManager.Tab tab = new ArticleTabManager.Tab();
                BaseUiFragment fragment;
                Bundle bundle = new Bundle();
                bundle.putParcelable("result", result);
                // A result whose modelType matches none of the three constants produces no tab,
                // and its Tab and Bundle are dropped.
                switch (result.attributes.modelType) {
                    case ARTICLE_LIST_WITH_BANNER_TYPE:
                        fragment = ExpandFragment.newFragment(getContext(), ArticleListWithBannerFragment.class, bundle);
                        tab.id = result.id;
                        tab.title = result.attributes.name;
                        tab.fragment = fragment;
                        mTabList.add(tab);
                        break;
                    case ARTICLE_LIST_TYPE:
                        // Only the plain list type is told to hide its own title.
                        bundle.putBoolean("showTitle", false);
                        fragment = ExpandFragment.newFragment(getContext(), ArticleListFragment.class, bundle);
                        tab.id = result.id;
                        tab.title = result.attributes.name;
                        tab.fragment = fragment;
                        mTabList.add(tab);
                        break;
                    case ARTICLE_LIST_WITH_TAB_BAR_TYPE:
                        fragment = ExpandFragment.newFragment(getContext(), ArticleListWithTabBarFragment.class, bundle);
                        tab.id = result.id;
                        tab.title = result.attributes.name;
                        tab.fragment = fragment;
                        mTabList.add(tab);
                        break;
                }
            }
        }

        // mTabList is rebuilt on each success, so only the latest categories are bound.
        mTabManager = new ArticleTabManager(mTabId);
        // The fragment registers itself so that onTabClick can rewrite the title bar.
        mTabManager.setOnTabClickListener(this);
        // Tabs are bound into linearLayout through the child fragment manager, so the tab
        // fragments are nested under this fragment.
        mTabManager.bind(
                getContext(),
                getChildFragmentManager(),
                mTabList,
                mFragmentDiscoveryBinding.linearLayout);
    }

    @Override
    public void onTabClick(String tabName) {
        ((SuperTitleBar) getTitleBar()).setTitle("示例" + tabName);
    }

    /**
     * Stores the id first so it survives until initTabs creates a manager; if a manager already
     * exists, the tab switches at once.
     */
    public void setCurrentTab(int tabId) {
        mTabId = tabId;
        if (mTabManager != null) {
            mTabManager.selectTab(mTabId);
        }
    }

    /**
     * Untyped entry point. args must be an Integer, and a null makes the unboxing throw.
     */
    public void setCurrentTabId(Object args) {
        setCurrentTab((Integer) args);
    }
}
