/*
 * Loads the details of one call: loadDetail hands the call id and this view model's single
 * LiveData to the repository, and observers of that LiveData read the request's Resource.
 */
package com.cylavik.videocall.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.VideoCallDetailModel;
import com.cylavik.videocall.model.GetVideoCallDetailRepository;

import dagger.android.AndroidInjector;

/**
 * 通话详情viewModel
 */
public class VideoCallDetailViewModel extends BaseViewModel {

    private final GetVideoCallDetailRepository repository = new GetVideoCallDetailRepository();
    /**
     * Created once, so every loadDetail call passes the same holder and observers never need to
     * re-subscribe between requests.
     */
    private final MutableLiveData<Resource<Model<VideoCallDetailModel>>> detailLiveData = new MutableLiveData<>();

    public VideoCallDetailViewModel(Application application) {
        super(application);
    }

    public void loadDetail(String callId) {
        repository.requestDetail(detailLiveData, callId);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
