/*
 * Holds an ImgCheckRepository together with a LiveData typed to match its checkImages parameter,
 * Resource<Model<ImgCheckModel>>. It passes the Application to BaseViewModel and returns null as
 * its injector.
 */
package com.oblalor.android.haoche_c.ui.home.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.home.model.ImgCheckRepository;
import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class ImgCheckViewModel extends BaseViewModel {

    public ImgCheckViewModel(@NonNull Application application) {
        super(application);
    }

    private final MutableLiveData<Resource<Model<ImgCheckModel>>> imgCheckLiveData = new MutableLiveData<>();
    private final ImgCheckRepository imgCheckRepository = new ImgCheckRepository();
    
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

}
