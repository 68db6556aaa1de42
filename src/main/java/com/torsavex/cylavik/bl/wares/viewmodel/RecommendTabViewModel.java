/*
 * Loads paged recommendation data for the tabs under a banner. For each tab type it tracks the
 * next page to request, the page count, the qpres token and whether the footer shows.
 * requestTabData builds the page, pageSize, tabType, qpres and recallScene parameters from that
 * state and sends them through the repository. The observer registered in the constructor
 * publishes each result's data and footer state, then stores the updated tab state for the next
 * request. Loading, tab data and footer state are exposed as LiveData bound to a lifecycle.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.RepositoryGetRecommendTabData;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;

import dagger.android.AndroidInjector;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐banner下tab ViewModel
 */
public class RecommendTabViewModel extends BaseViewModel {

    /**
     * Paging state for each tab, keyed by tabType; only the result observer writes it, and request
     * building and updateFooter read it.
     */
    private final Map<String, TabModel> tabStates = new HashMap<>();

    /**
     * Raw repository results, handled only by the observer registered in the constructor.
     */
    private MutableLiveData<Resource<Model<RecommendTabModel>>> tabDataResult = new MutableLiveData<Resource<Model<RecommendTabModel>>>();

    private final MutableLiveData<Boolean> footerState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<RecommendTabModel> tabData = new MutableLiveData<>();

    /**
     * The last loadMore argument given to requestTabData, read back through isLoadMore.
     */
    private boolean loadMore;

    public RecommendTabViewModel(@NonNull Application application) {
        super(application);
        registerTabDataObserver();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeLoading(LifecycleOwner parent, BaseObserver<Boolean> observer) {
        loadingState.observe(parent, observer);
    }

    public void observeTabData(LifecycleOwner parent, BaseObserver<RecommendTabModel> observer) {
        tabData.observe(parent, observer);
    }

    public void observeFooter(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        footerState.observe(owner, observer);
    }

    public void requestTabData(Map<String, String> param, boolean loadMore,
                               String tabType, String defQpres, String recallScene) {
        if (loadMore) {
            // A true loadMore wipes the stored state of every tab, so the request starts from page
            // 1 with the default qpres.
            tabStates.clear();
        }

        String keyPage = "page";
        String page;
        // Uses page 1 when loadMore is true, the tab type is empty, or the tab has no stored state
        // yet; otherwise it uses the stored curPage. After page 2 of 5 arrives, curPage is 3, so
        // page=3 is sent.
        if(loadMore ||
                TextUtils.isEmpty(tabType) ||
                tabStates.get(tabType) == null) {
            page = "1";
        } else {
            page = String.valueOf(tabStates.get(tabType).curPage);
        }
        // The caller's map is changed in place and gains all of these keys.
        param.put(keyPage, page);

        String keyPageSize = "pageSize";
        String pageSize = String.valueOf(20);
        param.put(keyPageSize, pageSize);

        if (!TextUtils.isEmpty(tabType)) {
            String keyTabType = "tabType";
            param.put(keyTabType, tabType);
        }

        this.loadMore = loadMore;

        String keyQPres = "qpres";
        String qpres;
        // Uses the non-empty qpres stored from the tab's last response; otherwise it uses the
        // caller's defQpres.
        if (!TextUtils.isEmpty(tabType) &&
                tabStates.get(tabType) != null &&
                !TextUtils.isEmpty(tabStates.get(tabType).qpres)) {
            qpres = tabStates.get(tabType).qpres;
        } else {
            qpres = defQpres;
        }

        param.put(keyQPres, qpres);

        if (!TextUtils.isEmpty(recallScene)) {
            String recallSceneKey = "recallScene";
            param.put(recallSceneKey, recallScene);
        }
        new RepositoryGetRecommendTabData().loadRecommendTabs(tabDataResult, param);
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void updateFooter(String tabType) {
        // The footer shows only for a known tab whose stored state has showFooter set; an empty or
        // unknown tab type hides it.
        boolean showFooter = !TextUtils.isEmpty(tabType)
                && tabStates.get(tabType) != null
                && tabStates.get(tabType).showFooter;
        // Boxed value compared with a boolean: an unset value is null and counts as changed.
        if (footerState != null && !Boolean.valueOf(showFooter).equals(footerState.getValue())) {
            footerState.setValue(showFooter);
        }
    }

    private void registerTabDataObserver() {
        tabDataResult.observeForever(new BaseObserver<Resource<Model<RecommendTabModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RecommendTabModel>> modelResource) {
                switch (modelResource.status) {
                    // On failure only loadingState is updated; the tab state, data and footer stay
                    // as they were.
                    case -1:
                        //请求失败，loading消失
                        loadingState.setValue(true);
                        break;
                    case 2:
                        RecommendTabModel data = modelResource.model.data;
                        // A response with no data or an empty tabType updates only loadingState.
                        if (data != null && !TextUtils.isEmpty(data.tabType)) {
                            final int page = data.mPage;
                            int totalPage = data.mTotalPage;
                            String qpres = data.mSearchTrackModel != null ? data.mSearchTrackModel.mQpres : "";
                            // The footer shows once the returned page reaches the total: page 5 of
                            // 5 gives true, page 3 of 5 gives false.
                            boolean showFooter = page >= totalPage;
                            data.isShowFooter = showFooter;

                            //数据
                            tabData.setValue(data);

                            //footer
                            footerState.setValue(showFooter);

                            //update page qpres
                            int cur = page;
                            // curPage advances only while pages remain. Page 3 of 5 stores 4, and
                            // page 5 of 5 stores 5, so the next request for that tab asks for page
                            // 5 again.
                            if (page >= 1 && page < totalPage) {
                                cur += 1;
                            }

                            TabModel model = new TabModel(cur, totalPage, qpres, showFooter);
                            // Replaces the tab's previous state, so its next page and qpres come
                            // from the latest response.
                            tabStates.put(data.tabType, model);
                        }

                        //请求成功，loading消失
                        loadingState.setValue(true);
                        break;
                }
            }
        });
    }

    /**
     * Paging state of one tab. As a non-static inner class, each instance holds a reference to the
     * enclosing view model.
     */
    public class TabModel implements Serializable {
        int curPage;
        int totalPage;
        String qpres;
        boolean showFooter;

        public TabModel(int curPage,
                        int totalPage,
                        String qpres,
                        boolean showFooter) {
            this.curPage = curPage;
            this.totalPage = totalPage;
            this.qpres = qpres;
            this.showFooter = showFooter;
        }
    }
}
