/*
 * Holds the garage screen's data and requests. Loading, setting a default car and deleting a car
 * each pair a repository with its own LiveData, and the matching observe method wraps the caller's
 * observer in a BaseObserver that forwards each value. Only the garage wrapper keeps state: on a
 * successful load it caches the car list that getGarageCars returns. Call loadGarage,
 * setDefaultCar or deleteCar to start a request, and the matching observe method to receive its
 * Resource.
 */
package com.cylavik.carowner.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.owner.CarOwnerGarageModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.carowner.model.CarOwnerDelCarRepository;
import com.cylavik.carowner.model.CarOwnerGarageRepository;
import com.cylavik.carowner.model.CarOwnerSetDefalutCarRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CarOwnerGarageViewModel extends ViewModel {
    private CarOwnerGarageRepository garageRepository = new CarOwnerGarageRepository();
    /**
     * Filled only inside the observeGarage wrapper, so without a registered garage observer a load
     * never updates it. A failed response, or one without data, keeps the previous list.
     */
    private List<CarOwnerGarageModel.CarOwnerGarageInfo> garageCars;
    private MutableLiveData<Resource<Model<CarOwnerGarageModel>>> garageLiveData = new MutableLiveData<>();
    private CarOwnerSetDefalutCarRepository setDefaultRepository = new CarOwnerSetDefalutCarRepository();
    private MutableLiveData<Resource<ModelNoData>> setDefaultLiveData = new MutableLiveData<>();
    private CarOwnerDelCarRepository delCarRepository = new CarOwnerDelCarRepository();
    private MutableLiveData<Resource<ModelNoData>> delCarLiveData = new MutableLiveData<>();

    public void loadGarage() {
        garageRepository.loadGarage(garageLiveData);
    }

    public void observeGarage(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarOwnerGarageModel>>> observer) {
        // Each call adds another observer to the same LiveData, so observing twice forwards every
        // value twice.
        garageLiveData.observe(owner, new BaseObserver<Resource<Model<CarOwnerGarageModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarOwnerGarageModel>> response) {
                // status 2: request succeeded
                if (2 == response.status && response.data != null && response.data.data != null) {
                    // The cached list is the response's own list, not a copy.
                    garageCars = response.data.data.mCars;
                }
                if (observer != null) {
                    observer.onChanged(response);
                }
            }
        });
    }

    public void setDefaultCar(int clueId, int catType) {
        setDefaultRepository.setDefaultCar(setDefaultLiveData, clueId, catType);
    }

    public void observeSetDefaultCar(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        setDefaultLiveData.observe(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> response) {
                if (observer != null) {
                    observer.onChanged(response);
                }
            }
        });
    }

    public List<CarOwnerGarageModel.CarOwnerGarageInfo> getGarageCars() {
        // Before a successful load this returns a fresh empty list on each call, so additions to
        // it are lost; afterwards it returns the cached list itself.
        return garageCars == null ? new ArrayList<CarOwnerGarageModel.CarOwnerGarageInfo>() : garageCars;
    }

    public void deleteCar(int carId) {
        delCarRepository.deleteCar(delCarLiveData, carId);
    }

    public void observeDelCar(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        delCarLiveData.observe(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> response) {
                if (observer != null) {
                    observer.onChanged(response);
                }
            }
        });
    }
}
