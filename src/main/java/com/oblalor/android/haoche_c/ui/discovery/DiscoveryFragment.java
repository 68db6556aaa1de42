/*
 * Requests the article categories on the first lazy load and builds one tab per category, choosing
 * the list fragment class from the category's model type and passing the category to it as a
 * Parcelable. The tabs go to a c_2 manager together with the child fragment manager and the
 * binding's f view, and this fragment registers as the manager's listener so that tab clicks
 * update the title. A tab id chosen through setCurrentTab before the categories arrive is kept in
 * mTabId and handed to the manager when it is built.
 */
package com.oblalor.android.haoche_c.ui.discovery;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.a.x;
import com.oblalor.android.haoche_c.ui.discovery.viewmodel.DiscoveryViewModel;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.view.SuperTitleBar;

import common.mvvm.a.e;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseUiFragment implements c_2.a_2 {
    /**
     * Values of the category attribute modelType; each selects the fragment class built in
     * initTabs, and BaseTabFragment shows its left tab bar for type 3.
     */
    public static final int ARTICLE_LIST_WITH_BANNER_TYPE = 1;
    public static final int ARTICLE_LIST_TYPE = 2;
    public static final int ARTICLE_LIST_WITH_TAB_BAR_TYPE = 3;

    private x mFragmentDiscoveryBinding;
    private final List<c_2.b_2> mTabList = new ArrayList<>();
    private com.oblalor.android.haoche_c.ui.discovery.c_2 mTabManager;
    /**
     * Stays -1 until setCurrentTab is called, and is passed to every new tab manager.
     */
    private int mTabId = -1;

    /**
     * Each field holds the last fragment created for its type, so with two categories of one type
     * only the second remains here while mTabList keeps both.
     */
    private ArticleListFragment mArticleListFragment;
    private ArticleListWithBannerFragment mArticleListWithBannerFragment;
    private ArticleListWithTabBarFragment mArticleListWithTabBarFragment;

    private DiscoveryViewModel mDiscoveryViewModel;

    @Override
    public void onCreateImpl(Bundle inState) {
        super.onCreateImpl(inState);
        addFlags(256);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentDiscoveryBinding = x.a(inflater);
        // Obtained in onCreateViewImpl so that it exists before onViewCreatedImpl registers the
        // category observer.
        mDiscoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        return mFragmentDiscoveryBinding.g();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).setTitle("星河头条");
        ((SuperTitleBar) getTitleBar()).getShadow().setVisibility(View.GONE);
        // Only the observer is registered here; the request itself waits for onLazyLoadImpl.
        bindArticleCategory();
    }

    @Override
    protected void onLazyLoadImpl() {
        getArticleCategory();
    }

    private void getArticleCategory() {
        mDiscoveryViewModel.b();
    }

    private void bindArticleCategory() {
        // Status 1 arrives before data, status 2 builds the tabs, and any other status shows the
        // empty view with a retry that sends the category request again.
        mDiscoveryViewModel.a(this, new common.mvvm.viewmodel.a_2<e<Model<ArticleCategoryModel>>>() {
            @Override
            protected void a(@NonNull e<Model<ArticleCategoryModel>> resource) {
                switch (resource.a) {
                    case 1:
                        getLoadingView().a();
                        break;
                    case 2:
                        getLoadingView().b();
                        getEmptyView().b();
                        initTabs(resource.d.data);
                        break;
                    default:
                        getLoadingView().b();
                        getEmptyView().a(4, "加载失败");
                        getEmptyView().setRetryListener(view -> getArticleCategory());
                        break;
                }
            }
        });
    }

    private void initTabs(ArticleCategoryModel data) {
        c_2.b_2 tab;
        mTabList.clear();
        for (ArticleCategoryModel.Result result : data.result) {
            // Entries that are null or lack attributes are skipped, as is any model type other
            // than the three constants, so such categories get no tab.
            if (result != null && result.attributes != null) {
                tab = new c_2.b_2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("result", result);
                switch (result.attributes.modelType) {
                    case ARTICLE_LIST_WITH_BANNER_TYPE:
                        mArticleListWithBannerFragment = ExpandFragment.newFragment(getContext(), ArticleListWithBannerFragment.class, bundle);
                        tab.a = result.id;
                        tab.c = result.attributes.name;
                        tab.d = mArticleListWithBannerFragment;
                        // mTabList is rebuilt on each success, so category data that arrives a
                        // second time, for instance after a retry, does not add the tabs again.
                        mTabList.add(tab);
                        break;
                    case ARTICLE_LIST_TYPE:
                        // Only this type gets showTitle set to false in its arguments.
                        bundle.putBoolean("showTitle", false);
                        mArticleListFragment = ExpandFragment.newFragment(getContext(), ArticleListFragment.class, bundle);
                        tab.a = result.id;
                        tab.c = result.attributes.name;
                        tab.d = mArticleListFragment;
                        mTabList.add(tab);
                        break;
                    case ARTICLE_LIST_WITH_TAB_BAR_TYPE:
                        mArticleListWithTabBarFragment = ExpandFragment.newFragment(getContext(), ArticleListWithTabBarFragment.class, bundle);
                        tab.a = result.id;
                        tab.c = result.attributes.name;
                        tab.d = mArticleListWithTabBarFragment;
                        mTabList.add(tab);
                        break;
                    default:
                        break;
                }
            }
        }

        // A new manager is built on every successful load with the stored tab id, and this
        // fragment is set as its listener before the tabs are handed over.
        mTabManager = new c_2(mTabId);
        mTabManager.a(this);
        mTabManager.a(getContext(), getChildFragmentManager(), mTabList, mFragmentDiscoveryBinding.f);
    }

    public void setCurrentTab(int tabId) {
        removeAllSubFragment();

        // Sub fragments are removed first. Without a manager yet, the id is only stored:
        // setCurrentTab(5) before the categories load makes initTabs pass 5 to the new manager.
        mTabId = tabId;
        if (mTabManager != null) {
            mTabManager.a(mTabId);
        }
    }

    /**
     * Called back by the tab manager; the title becomes the fixed prefix of the default title
     * followed by the tab's title.
     */
    @Override
    public void onTabClick(String title) {
        ((SuperTitleBar) getTitleBar()).setTitle("星河" + title);
    }

    @Override
    protected void onVisibilityImpl(final int visibility) {
        super.onVisibilityImpl(visibility);
        // Each time the fragment becomes visible, a new b_2 for c_2.DISCOVERY is built with the
        // activity and its a() is called.
        if (visibility == View.VISIBLE) {
            new com.oblalor.android.c.a.b_2(com.oblalor.android.c.a.c_2.DISCOVERY, getSafeActivity())
                    .a();
        }
    }
}
