/*
 * Loads the tab configuration for the car search home page and splits each result into loading,
 * error and page-list LiveData streams. loadTabConfig sets loading to true and hands
 * tabConfigResult to a new repository. The observer attached in the constructor turns every result
 * into those three streams and records the selected page key from the response. setSelectedPageKey
 * can later replace that key with a non-empty value. Views subscribe to the derived streams
 * through the observe methods with their own lifecycle.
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
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.RepositoryGetSearchCarPageTabConfig;
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;

import dagger.android.AndroidInjector;

import java.util.List;

/**
 * 寻车首页 ViewModel 实现
 */
public class SelectCarMainViewModel extends BaseViewModel {

    /**
     * Raw repository result; only the constructor's observer reads it, and views see just the
     * derived streams below.
     */
    private final MutableLiveData<Resource<Model<SelectCarTabModel>>> tabConfigResult     = new MutableLiveData<>();
    private final MutableLiveData<List<SelectCarTabModel.SelectCarItemTabModel>> pageListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorLiveData   = new MutableLiveData<>();

    /**
     * Null until a successful response with non-null data arrives or setSelectedPageKey gets a
     * non-empty key; whichever of these happens last wins.
     */
    private String selectedPageKey;

    public SelectCarMainViewModel(@NonNull Application application) {
        super(application);
        // Attached during construction, so the observer is already in place before loadTabConfig
        // can deliver a result.
        observeTabConfig();
    }

    private void observeTabConfig() {
        // observeForever is not bound to a lifecycle, so every result is turned into view state
        // even while no view is active.
        tabConfigResult.observeForever(new BaseObserver<Resource<Model<SelectCarTabModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SelectCarTabModel>> result) {
                // Loading is cleared before any branch, so it ends false for both failures and
                // successes.
                loadingLiveData.setValue(false);
                // 请求失败
                if (result.status != 2) {
                    // A failed request publishes a null page list, so observers must accept null
                    // as well as a list.
                    pageListLiveData.setValue(null);
                    errorLiveData.setValue(true);
                    return;
                }
                // 数据解析处理
                Model<SelectCarTabModel> model = result.model;
                if (model == null) {
                    pageListLiveData.setValue(null);
                    errorLiveData.setValue(true);
                    return;
                }
                SelectCarTabModel tabModel = model.data;
                // If data is null, the page list keeps its previous value while error is still set
                // to false below.
                if (tabModel != null) {
                    selectedPageKey = tabModel.selectedPageKey;

                    List<SelectCarTabModel.SelectCarItemTabModel> list = tabModel.displayPageList;
                    // Background images of non-null items with a non-empty URL are prefetched
                    // before the list is published, so they start loading before the pages show
                    // them.
                    if (!EmptyUtil.isEmpty(list)) {
                        for (SelectCarTabModel.SelectCarItemTabModel item : list) {
                            if (item != null && !TextUtils.isEmpty(item.pageTopBgImage)) {
                                AppUtil.prefetchImage(item.pageTopBgImage);
                            }
                        }
                    }
                    pageListLiveData.setValue(tabModel.displayPageList);
                }

                // Reached only for status 2 with a non-null model, including the case where data
                // is null.
                errorLiveData.setValue(false);
            }
        });
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeError(LifecycleOwner provider, BaseObserver<Boolean> observer) {
        errorLiveData.observe(provider, observer);
    }

    public void observeLoading(LifecycleOwner provider, BaseObserver<Boolean> observer) {
        loadingLiveData.observe(provider, observer);
    }

    public void observePageList(LifecycleOwner provider,
                                BaseObserver<List<SelectCarTabModel.SelectCarItemTabModel>> observer) {
        pageListLiveData.observe(provider, observer);
    }

    public void loadTabConfig() {
        // Loading stays true until the observer handles the result; this call also has to run on
        // the main thread because it uses setValue.
        loadingLiveData.setValue(true);
        // A new repository is made on each call, but all of them write into the same
        // tabConfigResult, so every response goes through the one observer.
        RepositoryGetSearchCarPageTabConfig repository = new RepositoryGetSearchCarPageTabConfig();
        repository.loadSearchCarPageTabConfig(tabConfigResult);
    }

    public String getSelectedPageKey() {
        return selectedPageKey;
    }

    public void setSelectedPageKey(String selectedPageKey) {
        // Null or empty keys are ignored; for example, setSelectedPageKey("") keeps the key taken
        // from the last response.
        if (!TextUtils.isEmpty(selectedPageKey)) {
            this.selectedPageKey = selectedPageKey;
        }
    }
}
