/*
 * Backs the price-cut reminder page with two independent pairs of calls. deleteRecords and
 * fetchRecommendCars each hand a private LiveData to their repository, and the matching observe
 * method lets a lifecycle owner watch that LiveData. Each LiveData lives as long as the ViewModel,
 * so an observer added after a request still receives the latest value once it is active.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.mine.model.GetRecommendCarRepository;
import com.cylavik.mine.model.NewDeleteCuttingPriceRepository;

import java.util.List;

import dagger.android.AndroidInjector;

/**
 * Price-cut reminder page: deletes the chosen reminder records and loads the recommended cars
 * shown when the list is empty.
 */
public class PriceCutRemindViewModel extends BaseViewModel {
    /**
     * Private, so the page reaches it only through observeDeleteResult.
     */
    private final MutableLiveData<Resource<ModelNoData>> deleteLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<List<CarModel>>>> recommendCarsLiveData = new MutableLiveData<>();
    /**
     * Public and not final, so a caller can swap either repository before making a request.
     */
    public NewDeleteCuttingPriceRepository deleteRepository = new NewDeleteCuttingPriceRepository();
    public GetRecommendCarRepository recommendCarRepository = new GetRecommendCarRepository();

    public PriceCutRemindViewModel(Application application) {
        super(application);
    }

    /**
     * The clue ids of the records to delete; an empty or null list sends nothing.
     */
    public void deleteRecords(List<String> clueIds) {
        // The list goes to the repository together with deleteLiveData as the target for the
        // result.
        deleteRepository.deleteCuttingPrice(deleteLiveData, clueIds);
    }

    public void observeDeleteResult(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        // The observer is tied to owner's lifecycle and is removed when that owner is destroyed.
        deleteLiveData.observe(owner, observer);
    }

    public void fetchRecommendCars(String cityId) {
        // cityId is passed through unchanged, with recommendCarsLiveData as the target.
        recommendCarRepository.getRecommendCar(recommendCarsLiveData, cityId);
    }

    public void observeRecommendCars(LifecycleOwner owner, Observer<Resource<Model<List<CarModel>>>> observer) {
        recommendCarsLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        // Returns null, so the base class gets no injector from this ViewModel.
        return null;
    }
}
