/*
 * Holds the car list for one list fragment and fetches it as either browse history or favorites.
 * Both load methods hand the same LiveData to a new repository object, and the fragment watches
 * that LiveData through observeCarList.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetBrowseList;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetStoreList;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;

import dagger.android.AndroidInjector;

import java.util.List;

public class ImMineCarListViewModel extends BaseViewModel {
    /**
     * The only result channel for both loads, so the observer sees whichever result is set last.
     */
    private final MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> carListLiveData = new MutableLiveData<>();

    public ImMineCarListViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeCarList(LifecycleOwner owner, BaseObserver<Resource<Model<List<ImCarSourceModel>>>> observer) {
        // The observation is tied to the owner's lifecycle, so delivery stops when the owner is
        // destroyed.
        carListLiveData.observe(owner, observer);
    }

    /**
     * 加载我的浏览列表
     */
    public void loadBrowseList(String clueIds) {
        // clueIds is the comma-joined list built by the fragment, for example "a,b".
        new RepositoryGetBrowseList().loadBrowseList(carListLiveData, clueIds);
    }

    /**
     * 加载我的收藏列表
     */
    public void loadStoreList() {
        new RepositoryGetStoreList().loadStoreList(carListLiveData);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
