/*
 * Loads one chat's init info and uses it to decide what an avatar tap does. observeInitInfo must
 * run before taps can do anything: it observes the LiveData under the activity's lifecycle and
 * starts the repository load into it. handleAvatarClick then picks the first avatar-click entry
 * whose domain equals the given type and hands its action to GZImClickHelper. Before the data
 * arrives, or when no entry matches, a tap does nothing.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetImInitInfo;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImInitInfoModel;

import java.util.List;

public class GzImInitInfoManager {
    public String mChatId;
    GZDealerImChatActivity chatActivity;
    ImInitInfoModel initInfoModel;

    /**
     * Written by RepositoryGetImInitInfo and read only by the observer below.
     */
    private final MutableLiveData<Resource<Model<ImInitInfoModel>>> initInfoLiveData
            = new MutableLiveData<>();

    public GzImInitInfoManager(GZDealerImChatActivity chatActivity, String chatId) {
        this.mChatId = chatId;
        this.chatActivity = chatActivity;
    }

    public void observeInitInfo() {
        initInfoLiveData.observe(chatActivity, new BaseObserver<Resource<Model<ImInitInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ImInitInfoModel>> value) {
                // Only status 2 with non-null data replaces the model; other updates are ignored,
                // so an earlier successful result stays in use.
                if (value.status == 2
                        && value.model != null && value.model.data != null) {
                    initInfoModel = value.model.data;
                }
            }
        });
        RepositoryGetImInitInfo repositoryGetImInitInfo = new RepositoryGetImInitInfo();
        repositoryGetImInitInfo.loadImInitInfo(initInfoLiveData, mChatId);
    }

    public void handleAvatarClick(String trackSource, int type) {
        if (initInfoModel == null || EmptyUtil.isEmpty(initInfoModel.mAvatarClickList)) {
            return;
        }
        ImInitInfoModel.ImAvatarClickModel model = null;
        List<ImInitInfoModel.ImAvatarClickModel> avatarClickList = initInfoModel.mAvatarClickList;
        int size = avatarClickList.size();
        // The first entry with a matching domain wins; later entries with the same domain are
        // never used.
        for (int i = 0; i < size; i++) {
            ImInitInfoModel.ImAvatarClickModel item = avatarClickList.get(i);
            if (item.domain == type) {
                model = item;
                break;
            }
        }
        if (model == null) {
            return;
        }
        GZImClickHelper actionHelper = new GZImClickHelper(chatActivity);
        // A new helper is made for each tap, and the final argument is always an empty string.
        actionHelper.handleAction(model.actionType,
                model.actionParam, trackSource, "");
    }
}
