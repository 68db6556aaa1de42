/*
 * Loads service-on-call data and submits a call appointment, each with its own LiveData and a
 * repository kept for the life of the view model. ensureInjected triggers the load into
 * callLiveData. submitServiceOnCall sends the clue id, phone number, phone type and called info,
 * and the result lands in submitLiveData. Both observe methods bind to a LifecycleOwner, so an
 * observer added after a result arrives still gets it as the holder's latest value.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ServiceOnCallModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.model.ServiceOnCallRepository;
import com.cylavik.detail.model.ServiceOnCallSubmitRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class ServiceOnCallViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<ServiceOnCallModel>>> callLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> submitLiveData = new MutableLiveData<>();
    private ServiceOnCallRepository callRepository = new ServiceOnCallRepository();
    private ServiceOnCallSubmitRepository submitRepository = new ServiceOnCallSubmitRepository();

    public ServiceOnCallViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    // Loads the service-on-call data.
    public void ensureInjected(){
        // Each call sends the request again, and its result replaces whatever callLiveData held.
        callRepository.loadServiceOnCall(callLiveData);
    }

    public void submitServiceOnCall(String clueId,String phoneNum,String phoneType,String calledInfo){
        // The four arguments are forwarded in order to submitAppointment, and the outcome arrives
        // as a ModelNoData resource.
        submitRepository.submitAppointment(submitLiveData,clueId,phoneNum,phoneType,calledInfo);
    }

    public void observeServiceOnCall(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ServiceOnCallModel>>> observer){
        callLiveData.observe(owner,observer);
    }

    public void observeSubmit(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer){
        // Submit results reach this observer only while the owner is active; a result posted
        // earlier is delivered once the owner becomes active.
        submitLiveData.observe(owner,observer);
    }
}
