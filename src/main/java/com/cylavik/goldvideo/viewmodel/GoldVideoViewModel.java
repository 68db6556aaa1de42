/*
 * Fetches three kinds of gold-dealer data through repositories that each write into a LiveData
 * held here: RTC video detail, IM notification results and dealer clues. Only the RTC detail
 * stream can be observed from outside. It is watched with observeForever rather than through a
 * lifecycle owner, so the view model tracks the single current observer itself and detaches it in
 * onCleared. An observer added after loadVideoDetail still receives the latest value, because
 * LiveData keeps it.
 */
package com.cylavik.goldvideo.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.detail.model.GoldDealerCluesRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GoldImNotifyDealerRepository;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.goldvideo.model.GetGoldVideoDetailRepository;

import dagger.android.AndroidInjector;

/**
 * 金牌车商视频 viewModel
 */
public class GoldVideoViewModel extends BaseViewModel {

    /**
     * 详情信息仓库
     */
    private final GetGoldVideoDetailRepository detailRepository = new GetGoldVideoDetailRepository();

    /**
     * rtc详情数据
     */
    private final MutableLiveData<Resource<Model<RtcDetailModel>>> rtcDetailLiveData = new MutableLiveData<>();

    /**
     * rtc详情数据观察者
     */
    private Observer<Resource<Model<RtcDetailModel>>> rtcDetailObserver;

    /**
     * IM触达通知仓库
     */
    private final GoldImNotifyDealerRepository imNotifyRepository = new GoldImNotifyDealerRepository();

    /**
     * im通知数据
     */
    private final MutableLiveData<Resource<Model<Object>>> imNotifyLiveData = new MutableLiveData<>();

    /**
     * 金牌车商线索仓库
     */
    private final GoldDealerCluesRepository dealerCluesRepository = new GoldDealerCluesRepository();

    /**
     * 线索数据
     */
    private final MutableLiveData<Resource<Model<Object>>> dealerCluesLiveData = new MutableLiveData<>();

    public GoldVideoViewModel(Application application) {
        super(application);
    }

    /**
     * The repository writes its result into rtcDetailLiveData, so results reach whichever observer
     * observeRtcDetail registered; both strings are forwarded unchanged.
     */
    public void loadVideoDetail(String clueId, String mClueSource) {
        detailRepository.loadGoldVideoDetail(rtcDetailLiveData, clueId, mClueSource);
    }

    /**
     * Holds at most one observer. The previous one is removed before the new one is added, so
     * calling this again does not leave an old observer receiving updates forever. Passing the
     * same observer twice removes it and adds it back.
     */
    public void observeRtcDetail(Observer<Resource<Model<RtcDetailModel>>> observer) {
        if (rtcDetailObserver != null) {
            rtcDetailLiveData.removeObserver(rtcDetailObserver);
        }
        rtcDetailObserver = observer;
        rtcDetailLiveData.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        // observeForever registrations are not tied to any lifecycle, so they must be removed
        // here; clearing the field makes a repeated call do nothing.
        if (rtcDetailObserver != null) {
            rtcDetailLiveData.removeObserver(rtcDetailObserver);
            rtcDetailObserver = null;
        }
        super.onCleared();
    }

    /**
     * 获取线索数据
     */
    public void loadDealerClues(String salesId, String source, String scene, String userId  , String country) {
        // Results land in dealerCluesLiveData; all five arguments are forwarded in the same order.
        dealerCluesRepository.requestGoldDealerClues(dealerCluesLiveData, salesId, source, scene, userId , country);
    }

    /**
     * 金牌车商IM触达通知
     *
     * @param salesId 车源ID
     */
    public void notifyDealer(String userId, String salesId, String from, String to, String relId, String source) {
        // Results land in imNotifyLiveData; the repository receives userId ahead of salesId.
        imNotifyRepository.notifyGoldImDealer(imNotifyLiveData ,userId, salesId, from, to, relId, source);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
