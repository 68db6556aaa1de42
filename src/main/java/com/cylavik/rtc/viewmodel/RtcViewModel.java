/*
 * Offers fetch and observe calls for call detail, voice call content and clue requests. Each fetch
 * passes a LiveData owned here to its repository along with the caller's arguments. The observe
 * methods attach observers to those same LiveData objects, so observers see whatever the
 * repository places there.
 */
package com.cylavik.rtc.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.cylavik.rtc.model.GetRtcDetailRepository;
import com.cylavik.rtc.model.GetVoiceContentRepository;

import dagger.android.AndroidInjector;

public class RtcViewModel extends BaseViewModel {
    private final GetVoiceContentRepository voiceContentRepository;
    /**
     * Each repository has its own LiveData, created once in the constructor and reused for every
     * fetch of that kind.
     */
    private final MutableLiveData<Resource<Model<VoiceCallContentModel>>> voiceContentLiveData;

    private final GetCluesRepository cluesRepository;
    private final MutableLiveData<Resource<Model<Object>>> cluesLiveData;
    private final GetRtcDetailRepository rtcDetailRepository;
    private final MutableLiveData<Resource<Model<RtcDetailModel>>> rtcDetailLiveData;


    public RtcViewModel(Application application) {
        super(application);
        voiceContentRepository = new GetVoiceContentRepository();
        voiceContentLiveData = new MutableLiveData<>();

        cluesRepository = new GetCluesRepository();
        cluesLiveData = new MutableLiveData<>();

        rtcDetailRepository = new GetRtcDetailRepository();
        rtcDetailLiveData = new MutableLiveData<>();
    }

    public void fetchRtcDetail(String clueId, String sign) {
        rtcDetailRepository.loadRtcDetail(rtcDetailLiveData, clueId, sign);
    }

    public void observeRtcDetail(Observer<Resource<Model<RtcDetailModel>>> observer) {
        // observeForever takes no lifecycle owner, so the observer stays registered whatever the
        // screen's state until it is removed with removeObserver.
        rtcDetailLiveData.observeForever(observer);
    }

    public void fetchVoiceContent(String id) {
        // Repeated calls hand over the same LiveData, so observers that are already attached stay
        // on the object the repository receives.
        voiceContentRepository.loadVoiceContent(voiceContentLiveData, id);
    }

    public void observeVoiceContent(Observer<Resource<Model<VoiceCallContentModel>>> observer) {
        voiceContentLiveData.observeForever(observer);
    }

    public void fetchClues(String leads_content, String clue_id, String clue_type) {
        // The last three request arguments are always passed as empty strings.
        cluesRepository.requestClues(cluesLiveData, leads_content, clue_id, clue_type, "", "", "");
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
