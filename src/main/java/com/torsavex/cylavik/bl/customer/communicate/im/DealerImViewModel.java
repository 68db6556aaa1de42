/*
 * Holds the network calls for the dealer IM screen. postSayHello sends a greeting request that
 * always includes the IM user uid, adding only the optional values that are non-empty. The result
 * is posted into the sayHelloResult LiveData. reportClues chooses a report position from the entry
 * point and the business model, then sends a lead report through ReportCluesRepository.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryPostImSayHello;
import com.torsavex.cylavik.bl.customer.communicate.im.model.BusinessDataModel;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.ReportCluesRepository;
import com.cylavik.im.imsdk.chat.ImSdkManager;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: dealer im viewModel
 */
public class DealerImViewModel extends BaseViewModel {
    private MutableLiveData<Resource<ModelNoData>> sayHelloResult;

    public DealerImViewModel(@NonNull Application application) {
        super(application);
        sayHelloResult = new MutableLiveData<>();
    }

    public void postSayHello(String groupId, String trackingData, String entrance, String businessData) {
        Map<String, String> params = new HashMap<>();
        // The uid is added unconditionally, while the other keys are sent only when non-empty.
        params.put("imUserUid", ImSdkManager.getInstance().getUid());
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(trackingData)) {
            params.put("trackingData", trackingData);
        }
        if (!TextUtils.isEmpty(entrance)) {
            params.put("entrance", entrance);
        }
        if ( !TextUtils.isEmpty(businessData)) {
            params.put("businessData", businessData);
        }
        new RepositoryPostImSayHello().postImSayHello(sayHelloResult, params);
    }

    /**
     * The position is "im_page_input_up" for message-center entries, or when the model has no
     * position; otherwise it is the model's mPos. A null model still sets a position, but then
     * nothing is reported.
     */
    public void reportClues(BusinessDataModel model, String imFrom) {
        String pos;
        if ("message_center".equals(imFrom)) {
            pos = "im_page_input_up";
        } else {
            if (model == null || TextUtils.isEmpty(model.mPos)) {
                pos = "im_page_input_up";
            } else {
                pos = model.mPos;
            }
        }
        final ReportCluesRepository repository = new ReportCluesRepository();
        final MutableLiveData<Resource<ModelNoData>> mReportLeadsData = new MutableLiveData<>();
        // For the live-video bottom consult entry, the live service's current clue id is added to
        // the report. All other models use the plain report call.
        if(model != null && "live_video_bottom_im_consult".equals(model.mPos)){
            Common.getInstance();
            String cpcClue = Common.getService(LiveWatchService.class).getClueId();
            repository.reportCluesWithExtra(mReportLeadsData, model.mClueId, model.mDealerId, pos, "", "", model.mCpcTag, cpcClue );
        }else if (model != null) {
            repository.reportClues(mReportLeadsData, model.mClueId, model.mDealerId, pos, "", "", model.mCpcTag);
        }

    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so this view model provides no injector.
        return null;
    }
}
