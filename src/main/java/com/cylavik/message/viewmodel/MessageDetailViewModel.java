package com.cylavik.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.MessagePushListBean;
import com.cylavik.message.model.GetMsgPushListRepository;

import dagger.android.AndroidInjector;

import java.util.Map;

public class MessageDetailViewModel extends BaseViewModel {

    /**
     * Every groupId load writes into this one LiveData, so the value observed belongs to the most
     * recent request.
     */
    private final MutableLiveData<Resource<Model<Map<String, MessagePushListBean>>>> pushListResult = new MutableLiveData<>();
    private GetMsgPushListRepository pushListRepository = new GetMsgPushListRepository();

    public MessageDetailViewModel(Application application) {
        super(application);
    }

    public void loadPushList(String groupId) {
        pushListRepository.getMsgPushList(pushListResult, groupId);
    }

    /**
     * observeForever is not bound to a lifecycle, so the caller has to remove the observer itself
     * or it keeps receiving results.
     */
    public void observePushList(BaseObserver<Resource<Model<Map<String, MessagePushListBean>>>> observer) {
        pushListResult.observeForever(observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
