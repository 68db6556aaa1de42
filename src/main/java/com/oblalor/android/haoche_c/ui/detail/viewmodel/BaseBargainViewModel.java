/*
 * Exposes two request results to the UI as lifecycle-aware streams: the bargain records and the
 * outcome of saving a bargain. Each load or save call hands the matching MutableLiveData to a
 * repository, which fills it with a Resource, and views subscribe through the observe methods. The
 * same LiveData objects are reused for every call. An observer registered once therefore sees each
 * later result, and an observer that becomes active late receives the latest value.
 */
package com.oblalor.android.haoche_c.ui.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.model.CarBargainRecordsRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CarDetailSaveBarginRepository;
import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.network.model.BarginModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class BaseBargainViewModel extends BaseViewModel {
    /**
     * Carries the results of loadBargainRecords and is observed through observeBargainRecords.
     */
    private final MutableLiveData<Resource<Model<BargainModel>>> bargainLiveData = new MutableLiveData<>();
    /**
     * Carries the results of saveBargain and is observed through observeBarginResult.
     */
    private final MutableLiveData<Resource<Model<BarginModel>>> barginLiveData = new MutableLiveData<>();
    private CarBargainRecordsRepository recordsRepository;
    private CarDetailSaveBarginRepository saveBarginRepository;

    public BaseBargainViewModel(@NonNull Application application) {
        super(application);
        recordsRepository = new CarBargainRecordsRepository();
        saveBarginRepository = new CarDetailSaveBarginRepository();

    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadBargainRecords(String name, String phone, String cityId, String puleadId ) {
        recordsRepository.requestBargainRecords(bargainLiveData, name, phone, cityId, puleadId );
    }

    public void observeBarginResult(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<BarginModel>>> observer) {
        // Delivery is bound to the owner's lifecycle: the observer gets values only while the
        // owner is at least started, and it is removed when the owner is destroyed.
        barginLiveData.observe(owner, observer);
    }

    public void observeBargainRecords(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<BargainModel>>> observer) {
        bargainLiveData.observe(owner, observer);
    }

    public void saveBargain(String name, String phone, String cityId, String puleadId, String puCode) {
        saveBarginRepository.saveBargain(barginLiveData, name, phone, cityId, puleadId, puCode);
    }

}
