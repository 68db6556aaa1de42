/*
 * Holds two LiveData results for the appointment dialogs: the outcome of a city check and the
 * outcome of a commit. Each request method creates a new repository, which writes into the
 * matching LiveData.
 */
package com.cylavik.framework.service.appointment;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.Map;

class AppointmentViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<ModelCheckCity>>> cityCheckResult;
    private final MutableLiveData<Resource<Model<ModelAppointCommitResult>>> commitResult;

    public AppointmentViewModel(@NonNull Application application) {
        super(application);
        cityCheckResult = new MutableLiveData<>();
        commitResult = new MutableLiveData<>();
        new MutableLiveData<>();

    }


    public void observeCityCheck(BaseObserver<Resource<Model<ModelCheckCity>>> observer) {
        // observeForever is not bound to a lifecycle, so the observer stays registered until it is
        // removed explicitly.
        cityCheckResult.observeForever(observer);
    }

    public void observeCommitResult(BaseObserver<Resource<Model<ModelAppointCommitResult>>> observer) {
        commitResult.observeForever(observer);
    }

    public void checkCity(String cityId) {
        // A fresh repository is created per call, but every result lands in the same
        // cityCheckResult, so overlapping checks share one stream.
        RepositoryCheckCity checkCity = new RepositoryCheckCity();
        checkCity.checkCity(cityCheckResult, cityId);
    }

    public void commitAppointment(Map<String, String> headers) {
        // The header map is passed through unchanged as the commit's parameters.
        RepositoryCommitAppointment commitAppointment = new RepositoryCommitAppointment();
        commitAppointment.commitAppointment(commitResult, headers);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
