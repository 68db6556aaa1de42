/*
 * A home-page view model that starts three network requests through repositories it creates
 * itself: the floating window, the recommended car list and the push tip comments. Each result is
 * exposed as LiveData that callers observe with their own lifecycle owner. Every load method hands
 * its LiveData to the repository, which delivers the result there. The model also keeps the
 * floating window data that the caller stores and an interval in seconds for expiry checks.
 */
package com.cylavik.home.recommend.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.CommentsModel;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.repository.RecommendCarRepository;
import com.cylavik.home.HomeBannerUiController;
import com.cylavik.home.model.FloatWindowRepository;
import com.cylavik.home.model.PushTipRepository;

import dagger.android.AndroidInjector;

public class RecommendViewModel extends BaseViewModel {
    private final FloatWindowRepository floatWindowRepository = new FloatWindowRepository();
    private final MutableLiveData<Resource<Model<FloatWindowData>>> floatWindowLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CommentsModel>>> commentsLiveData = new MutableLiveData<>();
    private final RecommendCarRepository recommendCarRepository = new RecommendCarRepository();
    private final MutableLiveData<Resource<Model<RecommendListModel>>> recommendListLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<RecommendListModel>>> recommendListLiveData2 = new MutableLiveData<>();
    /**
     * Expiry interval in seconds, compared with whole elapsed seconds in isExpired; it is zero
     * until setInterval is called.
     */
    private int interval;
    private FloatWindowData floatWindowData;
    private final PushTipRepository pushTipRepository = new PushTipRepository();

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    public RecommendViewModel(Application application) {
        super(application);
    }

    /**
     * Nothing to inject: this view model makes its repositories itself and has no injector (see
     * baseViewModelInjector2).
     */
    public void inject() {
    }

    public void loadFloatWindow() {
        if (HomeBannerUiController.getInstance().floatWindowDisabled) return;
        // After the caller has stored a window with setFloatWindowData, no further request is
        // made; the "index" argument is passed to the repository unchanged.
        if (floatWindowData != null) return;
        floatWindowRepository.requestFloatWindow(floatWindowLiveData, "index");
    }

    public void observeFloatWindow(LifecycleOwner owner, BaseObserver observer) {
        floatWindowLiveData.observe(owner, observer);
    }

    public void loadRecommendCars(String verticalChannel) {
        // The result lands in recommendListLiveData, which is observed through
        // observeRecommendList; the fixed "20" is passed unchanged.
        recommendCarRepository.loadRecommendCars(recommendListLiveData, verticalChannel, "20");
    }

    public void observeRecommendList(LifecycleOwner owner, BaseObserver observer) {
        recommendListLiveData.observe(owner, observer);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isExpired(long currentTime) {
        // The argument is a past time in milliseconds, and integer division truncates the elapsed
        // time. With interval 60, a time 60.9 s old gives 60 and is not expired, while 61 s gives
        // 61 and is. A time in the future gives a negative value and is never expired.
        return ((System.currentTimeMillis() - currentTime) / 1000) > interval;
    }

    public void setFloatWindowData(FloatWindowData floatWindowData) {
        this.floatWindowData = floatWindowData;
    }

    public FloatWindowData getFloatWindowData() {
        return floatWindowData;
    }

    public void loadPushTip() {
        // The result arrives in commentsLiveData, which callers observe through observeComments.
        pushTipRepository.requestPushTip(commentsLiveData);
    }

    public void observeComments(LifecycleOwner owner, BaseObserver<Resource<Model<CommentsModel>>> observer) {
        commentsLiveData.observe(owner, observer);
    }
}
