/*
 * Sends add-car requests through AddCarRepository, which writes the result into a LiveData that
 * screens read through observeAddCar.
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
import com.cylavik.mine.model.AddCarRepository;

import dagger.android.AndroidInjector;

import java.util.Map;

public class AddCarViewModel extends BaseViewModel {

    /**
     * A single LiveData is shared by every addCar call, so a new observer receives only the latest
     * result.
     */
    private final MutableLiveData<Resource<Model<ModelNoData>>> addCarResult = new MutableLiveData<>();

    public AddCarRepository addCarRepository = new AddCarRepository();

    public AddCarViewModel(Application app) {
        super(app);
    }

    public void addCar(Map<String, String> map) {
        // The map is handed straight to the repository as the request parameters.
        addCarRepository.addCar(addCarResult, map);
    }

    public void observeAddCar(LifecycleOwner owner, Observer<Resource<Model<ModelNoData>>> observer) {
        addCarResult.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
