/*
 * Loads recommended cars into a LiveData watched through observeRecommend. It also checks a
 * request's age against a window in seconds set by setExpireSeconds.
 */
package com.cylavik.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.repository.RecommendCarRepository;

import dagger.android.AndroidInjector;

public class MsgRecommendViewModel extends BaseViewModel {

    private final RecommendCarRepository recommendRepository = new RecommendCarRepository();
    private final MutableLiveData<Resource<Model<RecommendListModel>>> recommendResult = new MutableLiveData<>();
    /**
     * This is zero until setExpireSeconds is called; with zero, any request at least one second
     * old counts as expired.
     */
    private int expireSeconds;

    public MsgRecommendViewModel(Application application) {
        super(application);
    }

    public void loadRecommend(String levelExt) {
        recommendRepository.loadRecommendCars(recommendResult, levelExt, "20");
    }

    public void observeRecommend(LifecycleOwner owner, BaseObserver observer) {
        recommendResult.observe(owner, observer);
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public boolean isExpired(long lastRequestTime) {
        // Elapsed milliseconds are truncated to whole seconds before the strict comparison. With
        // expireSeconds 60, 60,900 ms elapsed gives 60 and is not expired, while 61,000 ms gives
        // 61 and is.
        return (System.currentTimeMillis() - lastRequestTime) / 1000 > expireSeconds;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
