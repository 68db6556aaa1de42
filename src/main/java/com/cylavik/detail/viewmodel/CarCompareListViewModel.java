/*
 * Backs a car comparison list screen with three LiveData streams: the compare list, the result of
 * deleting a compare entry, and a compare entry's detail. Each stream has its own repository,
 * built in the constructor, which writes into the matching field. Callers register observers
 * through the observe methods and start work through ensureInjected, deleteCompare or
 * loadCompareDetail. Because LiveData replays its latest value, an observer registered after a
 * load still receives the current result.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.viewmodel.BaseBargainViewModel;
import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.network.model.CarCompareListModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.model.CarCompareDetailRepository;
import com.cylavik.detail.model.CarCompareListRepository;
import com.cylavik.detail.model.CarDeleteCompareRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class CarCompareListViewModel extends BaseBargainViewModel {
    /**
     * Each MutableLiveData is final and created once, so observers stay attached to the same
     * instance across every later load or delete.
     */
    private final MutableLiveData<Resource<Model<CarCompareListModel>>> compareListData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> deleteCompareData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CarCompareDetailModel>>> compareDetailData = new MutableLiveData<>();
    private CarCompareListRepository compareListRepository;
    private CarDeleteCompareRepository deleteCompareRepository;
    private CarCompareDetailRepository compareDetailRepository;

    public CarCompareListViewModel(@NonNull Application application) {
        super(application);
        this.compareListRepository = new CarCompareListRepository();
        this.deleteCompareRepository = new CarDeleteCompareRepository();
        this.compareDetailRepository = new CarCompareDetailRepository();
    }

    public void observeCompareList(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarCompareListModel>>> observer) {
        compareListData.observe(owner, observer);
    }

    public void observeDeleteCompare(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        deleteCompareData.observe(owner, observer);
    }

    /**
     * Only deleteCompareData is updated here; the compare list is not reloaded, so a caller that
     * wants a fresh list must call ensureInjected again.
     */
    public void deleteCompare(final String id) {
        deleteCompareRepository.deleteCompare(deleteCompareData, id);
    }

    /**
     * The id is passed through unchanged, and the result lands in compareDetailData, which
     * observeCompareDetail exposes.
     */
    public void loadCompareDetail(final String id) {
        compareDetailRepository.loadCompareDetail(compareDetailData, id);
    }

    public void observeCompareDetail(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarCompareDetailModel>>> observer) {
        compareDetailData.observe(owner, observer);
    }

    /**
     * Starts loading the compare list into compareListData; each call hands the same LiveData to
     * the repository again.
     */
    public void ensureInjected() {
        compareListRepository.loadCompareList(compareListData);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
