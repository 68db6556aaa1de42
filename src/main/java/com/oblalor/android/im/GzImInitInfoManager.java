/*
 * Fetches the chat's init info through the repository into a LiveData observed by the chat
 * activity, caching the latest successful model. It then uses that model to route avatar clicks.
 * loadInitInfo has to run first: until a result with status 2 and non-null data arrives,
 * handleAvatarClick returns without doing anything.
 */
package com.oblalor.android.im;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.im.model.ImInitInfoRepository;
import com.oblalor.android.network.model.im.ImInitInfoModel;

import java.util.List;

public class GzImInitInfoManager {
    private final MutableLiveData<Resource<Model<ImInitInfoModel>>> resultLiveData = new MutableLiveData<>();

    ImInitInfoRepository repository = new ImInitInfoRepository();
    public String entryParam;
    ImInitInfoModel imInitInfo;

    GZDealerImChatActivity chatActivity;

    public GzImInitInfoManager(GZDealerImChatActivity activity, String entryParam) {
        this.entryParam = entryParam;
        chatActivity = activity;
    }

    public void loadInitInfo() {
        // Each call adds another observer bound to the activity's lifecycle. Results with another
        // status or no data leave the previously cached model in place.
        resultLiveData.observe(chatActivity, new BaseObserver<Resource<Model<ImInitInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImInitInfoModel>> resourceCarDetail) {
                if (resourceCarDetail.status == 2 && resourceCarDetail.data != null && resourceCarDetail.data.data != null) {
                    imInitInfo = resourceCarDetail.data.data;
                }
            }
        });

        repository.fetchInitInfo(resultLiveData, entryParam);

    }

    /**
     * Runs the action configured for an avatar click in the given domain.
     */
    public void handleAvatarClick(String agentId, int domain) {
        if (imInitInfo == null || EmptyUtil.isEmpty(imInitInfo.mAvatarClickList)) return;
        List<ImInitInfoModel.ImAvatarClickModel> clickModels = imInitInfo.mAvatarClickList;
        ImInitInfoModel.ImAvatarClickModel targetModel = null;
        // The first entry whose domain matches wins; if none matches, nothing happens.
        for (int i = 0; i < clickModels.size(); i++) {
            if (clickModels.get(i).domain == domain) {
                targetModel = clickModels.get(i);
                break;
            }
        }
        if (targetModel == null) return;

        // A new helper is made per click, so its agent-card repeat guard does not carry over
        // between avatar clicks; agentName is passed as empty.
        GZImClickHelper clickHelper = new GZImClickHelper(chatActivity);
        clickHelper.handleAction(targetModel.actionType, targetModel.actionParam, agentId, "");
    }
}
