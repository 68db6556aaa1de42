/*
 * Gives a live-room screen one object for starting requests and getting their results. Each load,
 * send or subscribe method passes a repository the matching MutableLiveData owned here, and each
 * observe method attaches a caller's observer to that same LiveData under a LifecycleOwner. An
 * observer can be attached before or after a request, because LiveData hands its latest value to a
 * newly active observer. The repositories and result holders are created per view model instance,
 * so two screens with separate instances never share results.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.haoche_c.ui.detail.model.GoldDealerCluesRepository;
import com.oblalor.android.haoche_c.ui.live_subscribe.LiveSubscribeRepository;
import com.oblalor.android.network.model.video.LiveBarrageModel;
import com.oblalor.android.network.model.video.LivePreNextModel;
import com.cylavik.liveroom.model.LiveBarrageListRepository;
import com.cylavik.liveroom.model.LivePreNextRepository;
import com.cylavik.liveroom.model.LiveSendBarrageRepository;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoDetailViewModel extends BaseViewModel {
    private final LivePreNextRepository preNextRepository = new LivePreNextRepository();
    private final LiveBarrageListRepository barrageListRepository = new LiveBarrageListRepository();
    private final LiveSendBarrageRepository sendBarrageRepository = new LiveSendBarrageRepository();
    private final LiveSubscribeRepository subscribeRepository = new LiveSubscribeRepository();
    private final GoldDealerCluesRepository goldDealerCluesRepository = new GoldDealerCluesRepository();
    private final MutableLiveData<Resource<Model<Object>>> goldDealerCluesResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<LivePreNextModel>>> preNextResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> subscribeResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> sendBarrageResult = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<LiveBarrageModel>>> barrageListResult = new MutableLiveData<>();

    public LiveVideoDetailViewModel(Application application) {
        super(application);
    }

    public void observePreNext(LifecycleOwner owner, Observer<Resource<Model<LivePreNextModel>>> observer) {
        preNextResult.observe(owner, observer);
    }

    /**
     * Forwards both identifiers unchanged; any result the repository writes to preNextResult
     * reaches observers registered through observePreNext.
     */
    public void loadPreNext(String imGroupId, String groupOwnerId) {
        preNextRepository.loadPreNext(preNextResult, imGroupId, groupOwnerId);
    }

    /**
     * The outcome goes to sendBarrageResult, so register with observeSendBarrage to learn whether
     * the message was sent.
     */
    public void sendBarrage(String imGroupId, String groupOwnerId, String type, String message) {
        sendBarrageRepository.sendBarrage(sendBarrageResult, imGroupId, groupOwnerId, type, message);
    }

    /**
     * Stops the repository's barrage work; it does not clear barrageListResult, so observers keep
     * the last value already delivered.
     */
    public void cancelBarrageList() {
        barrageListRepository.cancelBarrages();
    }

    public void loadBarrageList(String imGroupId, String groupOwnerId) {
        barrageListRepository.loadBarrages(barrageListResult, imGroupId, groupOwnerId);
    }

    /**
     * Takes a BaseObserver rather than a plain Observer; BaseObserver must implement Observer,
     * since it is passed straight to observe.
     */
    public void observeSendBarrage(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        sendBarrageResult.observe(owner, observer);
    }

    public void observeBarrageList(LifecycleOwner owner, BaseObserver<Resource<Model<LiveBarrageModel>>> observer) {
        barrageListResult.observe(owner, observer);
    }

    /**
     * Cancels whatever the repository holds in its lastRequest field, so it only affects a request
     * the repository recorded there.
     */
    public void cancelPreNext() {
        preNextRepository.cancel(preNextRepository.lastRequest);
    }

    public void observeSubscribe(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        subscribeResult.observe(owner, observer);
    }

    /**
     * Builds the request map from the arguments, e.g. subscribe("u1", "s9", "g3", 1) sends
     * groupOwnerId=u1, sceneId=s9, groupIdSilent=g3, cancelSubscribeFlag="1", plus type="5", which
     * is sent on every call.
     */
    public void subscribe(String owner, String sceneId, String imGroupId, int cacelSubscribeFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("groupOwnerId", owner);
        params.put("sceneId", sceneId);
        params.put("groupIdSilent", imGroupId);
        params.put("cancelSubscribeFlag", String.valueOf(cacelSubscribeFlag));
        params.put("type", "5");
        subscribeRepository.subscribe(subscribeResult, params);
    }

    /**
     * 留资接口
     */
    public void loadGoldDealerClues(String roomId, String resourceId,
                                    String houseId, String ext, String mDealerId) {
        // Passes all five strings in the same order; the response lands only in
        // goldDealerCluesResult.
        goldDealerCluesRepository.requestGoldDealerClues(goldDealerCluesResult, roomId, resourceId,
                houseId, ext, mDealerId);
    }

    /**
     * Returns null, so this class supplies no injector of its own.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
