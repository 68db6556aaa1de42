/*
 * Loads message groups for the current UserService user from MessageCenterManager. A successful
 * call wraps each returned message in a PackMessageGroupModel and sets the list on groupsResult,
 * and a failed call sets a flag on unreadResult. extractBusinessData pulls one business string out
 * of a group's JSON. readMessageGroup and loadMessageList send requests whose responses are
 * ignored.
 */
package com.cylavik.message.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.im.MsgCenterBusinessDataModel;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.message.model.PackMessageGroupModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

public class MessageGroupViewModel extends BaseViewModel {

    private final MutableLiveData<ArrayList<PackMessageGroupModel>> groupsResult = new MutableLiveData<>();
    /**
     * This is set only from a failed group load: true when errCode is -2005 and false for any
     * other code. A failure leaves groupsResult as it was.
     */
    private final MutableLiveData<Boolean> unreadResult = new MutableLiveData<>();

    /**
     * This is read from GlobalConfig.appId once, when the ViewModel is built, so loadMessageGroups
     * and readMessageGroup miss any later change. loadMessageList reads GlobalConfig.appId again
     * on each call.
     */
    private String appId = GlobalConfig.appId + "";

    public MessageGroupViewModel(Application application) {
        super(application);
    }

    public void observeGroups(LifecycleOwner owner, Observer<ArrayList<PackMessageGroupModel>> observer) {
        groupsResult.observe(owner, observer);
    }

    public void observeUnread(LifecycleOwner owner, Observer<Boolean> observer) {
        unreadResult.observe(owner, observer);
    }

    /**
     * Returns "" when the model or its messageGroupModel is null or the parsed list is empty.
     * Otherwise it returns the first non-empty businessData with domain 7, else the first with
     * domain 13. For example, {13,"a"}, {7,""}, {7,"b"} give "b", while {13,"a"}, {7,""} give "a".
     */
    public String extractBusinessData(PackMessageGroupModel packModel) {
        String businessStr = "";
        if (packModel == null || packModel.messageGroupModel == null) {
            return businessStr;
        }

        // Malformed businessDataJson makes fastjson throw here, and this method does not catch it.
        List<MsgCenterBusinessDataModel> msgCenterBusinessDataModelList = JSON.parseArray(packModel.messageGroupModel.businessDataJson, MsgCenterBusinessDataModel.class);
        if (EmptyUtil.isEmpty(msgCenterBusinessDataModelList)) {
            return businessStr;
        }
        for (MsgCenterBusinessDataModel businessDataModel : msgCenterBusinessDataModelList) {
            if (businessDataModel != null && businessDataModel.domain == 7 && !TextUtils.isEmpty(businessDataModel.businessData)) {
                businessStr = businessDataModel.businessData;
                break;
            }
        }
        // domain 7 没有数据时再取 domain 13
        if (TextUtils.isEmpty(businessStr)) {
            for (MsgCenterBusinessDataModel businessDataModel : msgCenterBusinessDataModelList) {
                if (businessDataModel != null && businessDataModel.domain == 13 && !TextUtils.isEmpty(businessDataModel.businessData)) {
                    businessStr = businessDataModel.businessData;
                    break;
                }
            }
        }
        return businessStr;
    }

    public void readMessageGroup(String messageId) {
        // Both callbacks are empty, so neither success nor failure of the delete updates any
        // LiveData.
        MessageCenterManager.getInstance().deleteMessage(appId, Common.getInstance().getService(UserService.class).getUserInfo().userId, messageId, new ResponseCallback<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {

            }

            @Override
            protected void onFail(int errCode, String message) {

            }
        });
    }

    public void loadMessageGroups(int page, int pageSize) {
        String userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        String imUserId = IMLibManager.getInstance().getUid();
        // An IM uid of "0" is sent as an empty string, and any other uid is sent unchanged.
        String userIdForMsgCenter = "0".equals(imUserId) ? "" : imUserId;
        // With no user id the method returns before any request, so neither LiveData receives a
        // value.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // page and pageSize go out as decimal strings, so page 1 and pageSize 20 give "1" and
        // "20"; the sixth argument is always "1".
        MessageCenterManager.getInstance().getMessageGroups(appId, userId, userIdForMsgCenter,
                Integer.toString(page), Integer.toString(pageSize), "1",
                new ResponseCallback<BaseResponse<MessageGroupModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<MessageGroupModel> response) {
                        ArrayList<PackMessageGroupModel> packMessageGroupModels = new ArrayList<>();
                        // A null response, null data or empty messages still yields an empty list,
                        // so observers get a value on every success. Otherwise the messages keep
                        // their order.
                        if (response != null && response.data != null && !EmptyUtil.isEmpty(response.data.messages)) {
                            for (int i = 0; i < response.data.messages.size(); i++) {
                                PackMessageGroupModel packMessageGroupModel = new PackMessageGroupModel(response.data.messages.get(i));
                                packMessageGroupModels.add(packMessageGroupModel);
                            }
                        }
                        // LiveData.setValue must be called on the main thread, so this relies on
                        // ResponseCallback delivering onSuccess and onFail there.
                        groupsResult.setValue(packMessageGroupModels);
                    }

                    @Override
                    protected void onFail(int errCode, String message) {
                        if (errCode == -2005) {
                            unreadResult.setValue(true);
                        } else {
                            unreadResult.setValue(false);
                        }
                    }
                });
    }

    public void loadMessageList(String messageId) {
        // Requests a message list for messageId with fixed "1" and "1" arguments; both callbacks
        // are empty, so the response is discarded.
        MessageCenterManager.getInstance().getMessageList(GlobalConfig.appId + "",
                Common.getInstance().getService(UserService.class).getUserInfo().userId,
                messageId, "1", "1",
                new ResponseCallback<BaseResponse<MessageListModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<MessageListModel> response) {

                    }

                    @Override
                    protected void onFail(int errCode, String message) {

                    }
                });
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
