/*
 * Holds three request/result pairs for a live anchor ranking screen: an anchor list, a list of
 * followed anchors and a subscribe toggle. Each load method hands one of this class's
 * MutableLiveData objects to a repository, which is expected to post the response there. Each
 * observe method attaches a lifecycle-bound observer to that same object. Loads and observations
 * can happen in either order, because LiveData replays its latest value to an observer that
 * becomes active.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.haoche_c.ui.live_subscribe.LiveSubscribeRepository;
import com.oblalor.android.network.model.liveroom.FollowAnchorModel;
import com.oblalor.android.network.model.liveroom.LiveAnchorListModel;
import com.cylavik.liveroom.model.FollowAnchorListRepository;
import com.cylavik.liveroom.model.LiveAnchorListRepository;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class LiveAnchorRankViewModel extends BaseViewModel {

    private final LiveAnchorListRepository anchorListRepository;
    private final LiveSubscribeRepository liveSubscribeRepository;
    private final FollowAnchorListRepository followAnchorListRepository;

    /**
     * Each LiveData is created once in the constructor and reused for every request, so repeated
     * loads overwrite the previous result instead of creating a new stream.
     */
    private MutableLiveData<Resource<Model<LiveAnchorListModel>>> anchorListLiveData;
    private MutableLiveData<Resource<ModelNoData>> subscribeResultLiveData;
    private MutableLiveData<Resource<Model<FollowAnchorModel>>> followAnchorLiveData;

    public LiveAnchorRankViewModel(Application application) {
        super(application);
        anchorListRepository = new LiveAnchorListRepository();
        liveSubscribeRepository = new LiveSubscribeRepository();
        followAnchorListRepository = new FollowAnchorListRepository();
        anchorListLiveData = new MutableLiveData<>();
        subscribeResultLiveData = new MutableLiveData<>();
        followAnchorLiveData = new MutableLiveData<>();
    }

    public void loadAnchorList(int pageNumber, int pageSize) {
        // The repository receives pageSize before pageNumber, the reverse of this method's
        // parameter order; keep that in mind when changing either signature.
        anchorListRepository.loadAnchorList(anchorListLiveData, pageSize, pageNumber);
    }

    public void inject() {
        // Requests the followed-anchor list with the fixed value 4, and the result arrives through
        // followAnchorLiveData.
        followAnchorListRepository.loadFollowAnchors(followAnchorLiveData, 4);
    }

    public void updateSubscribe(String groupOwnerId, String sceneId, String groupId, int cancelSubscribeFlag) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("groupOwnerId", groupOwnerId);
        requestMap.put("sceneId", sceneId);
        requestMap.put("groupId", groupId);
        // Every value in the request map is a string, so the int flag is converted (1 becomes
        // "1"), and type is always sent as "4".
        requestMap.put("cancelSubscribeFlag", String.valueOf(cancelSubscribeFlag));
        requestMap.put("type", "4");
        liveSubscribeRepository.subscribe(subscribeResultLiveData, requestMap);
    }

    public void observeAnchorList(LifecycleOwner owner, BaseObserver<Resource<Model<LiveAnchorListModel>>> observer) {
        anchorListLiveData.observe(owner, observer);
    }

    public void observeSubscribeResult(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        subscribeResultLiveData.observe(owner, observer);
    }

    public void observeFollowAnchors(LifecycleOwner owner, BaseObserver<Resource<Model<FollowAnchorModel>>> observer) {
        followAnchorLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
