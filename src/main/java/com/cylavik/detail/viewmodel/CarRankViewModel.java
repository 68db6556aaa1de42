/*
 * Holds state for a car ranking screen: bindable fields for a layout to read and write, and two
 * LiveData holders for the rank list and the rank filter options. Each load method passes its
 * holder to a repository, which writes a Resource into it. Callers register through the matching
 * observe method with a LifecycleOwner, so updates reach them only while that owner is active.
 * Both repositories are created in the constructor and reused for every request.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.network.model.CarRankOptionModel;
import com.oblalor.android.service.OptionService;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.CarRankListRepository;
import com.cylavik.detail.model.CarRankOptionRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class CarRankViewModel extends BaseViewModel {

    /**
     * Starts false, and no method in this class changes it, so the code that drives loading must
     * set and clear it.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);

    /**
     * These filter fields are created empty and nothing here assigns them, so they hold null until
     * a binding or caller fills them.
     */
    public ObservableField<String> rankTypeName = new ObservableField<>();
    public ObservableField<String> brandName = new ObservableField<>();
    public ObservableField<String> cityName = new ObservableField<>();
    public ObservableField<String> priceRange = new ObservableField<>();
    public ObservableField<String> sortOrder = new ObservableField<>();
    /**
     * Description text of the rank page; the detail binding hides the list while it is empty.
     */
    public ObservableField<String> desc = new ObservableField<>();

    /**
     * The same holder is passed to every list request, so a later result replaces the earlier
     * value for observers that are already attached.
     */
    private MutableLiveData<Resource<Model<CarRankListModel>>> carRankListLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<CarRankOptionModel>>> carRankOptionLiveData = new MutableLiveData<>();

    private CarRankListRepository carRankListRepository;
    private CarRankOptionRepository carRankOptionRepository;

    public CarRankViewModel(@NonNull Application application) {
        super(application);
        carRankListRepository = new CarRankListRepository();
        carRankOptionRepository = new CarRankOptionRepository();
    }

    /**
     * Returns null, so this view model supplies no injector of its own.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    // Returns true when the options are already available; otherwise requests them for the current city.
    public boolean ensureInjected() {
        if (OptionService.getInstance().hasOptions()) {
            return true;
        }
        // A false result only means options were absent when the call was made, not that loading
        // failed; String.valueOf turns the city id into the cache key, for example 12 becomes
        // "12".
        OptionService.getInstance().loadCache(String.valueOf(CityInfoHelper.getInstance().getCityId()));
        return false;
    }

    public void loadCarRankList(String rankType, String brandId, String cityId,
                                String priceRange, String sortType) {
        // All five filter values are forwarded in order, and the result lands in
        // carRankListLiveData, which observeCarRankList exposes.
        carRankListRepository.loadRankList(carRankListLiveData, rankType, brandId, cityId, priceRange, sortType);
    }

    public void loadCarRankOption() {
        carRankOptionRepository.loadRankOptions(carRankOptionLiveData);
    }

    public void observeCarRankList(@NonNull LifecycleOwner owner, @NonNull BaseObserver<Resource<Model<CarRankListModel>>> baseObserver) {
        carRankListLiveData.observe(owner, baseObserver);
    }

    public void observeCarRankOption(@NonNull LifecycleOwner owner, @NonNull BaseObserver<Resource<Model<CarRankOptionModel>>> baseObserver) {
        carRankOptionLiveData.observe(owner, baseObserver);
    }
}
