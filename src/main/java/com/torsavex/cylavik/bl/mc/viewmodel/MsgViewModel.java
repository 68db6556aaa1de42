/*
 * Holds the message-centre data for a screen. loadMsgGroups and markGroupsRead each build a fresh
 * repository that writes its request state into one of the two LiveData fields, and
 * observeMsgGroups lets a LifecycleOwner receive the group-list updates. Both requests pass the
 * fixed argument "1" and the logged-in user's newUserId from UserService. Only the group-list
 * LiveData has an observer hook, so read-marking results are stored here but not exposed.
 */
package com.torsavex.cylavik.bl.mc.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.mc.RepositoryGetMsgGroups;
import com.torsavex.cylavik.bl.mc.RepositoryUpdateGroupsRead;
import com.cylavik.message.model.MsgGroupsModel;
import com.torsavex.cylavik.bls.api.UserService;
import com.cylavik.im.model.comm.account.IMLibManager;

import dagger.android.AndroidInjector;

public class MsgViewModel extends BaseViewModel {

    /**
     * Shared by every loadMsgGroups call, so each reload replaces the previous result for the same
     * observers.
     */
    private final MutableLiveData<Resource<Model<MsgGroupsModel>>> msgGroupsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> groupsReadLiveData = new MutableLiveData<>();

    public MsgViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * 注册消息组的数据监听
     */
    public void observeMsgGroups(LifecycleOwner owner, BaseObserver<Resource<Model<MsgGroupsModel>>> baseObserver) {
        // The observer is tied to owner's lifecycle and stops receiving updates once owner is
        // destroyed.
        msgGroupsLiveData.observe(owner, baseObserver);
    }

    /**
     * 加载消息组数据
     */
    public void loadMsgGroups() {
        String userId = IMLibManager.getInstance().getUid();
        // An IM uid of "0" is sent as an empty string; any other value, null included, passes
        // through unchanged.
        userId = "0".equals(userId) ? "" : userId;
        RepositoryGetMsgGroups repositoryGetMsgGroups = new RepositoryGetMsgGroups();
        repositoryGetMsgGroups.load(msgGroupsLiveData, "1", Common.getService(UserService.class).getUserData().newUserId, userId);
    }

    /**
     * 标记消息组为已读
     * @param msgGroupId 消息组ID
     */
    public void markGroupsRead(String msgGroupId) {
        RepositoryUpdateGroupsRead repositoryUpdateGroupsRead = new RepositoryUpdateGroupsRead();
        repositoryUpdateGroupsRead.load(groupsReadLiveData, "1",
                Common.getService(UserService.class).getUserData().newUserId, msgGroupId);
    }
}
