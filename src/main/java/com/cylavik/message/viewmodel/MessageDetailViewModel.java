/*
 * Loads the push message list of one message group and keeps one observer attached to the result
 * without a lifecycle. loadPushList asks GetMsgPushListRepository to fill pushListResult,
 * observePushList registers the consumer and onCleared detaches it.
 */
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

    private final MutableLiveData<Resource<Model<Map<String, MessagePushListBean>>>> pushListResult = new MutableLiveData<>();
    private GetMsgPushListRepository pushListRepository = new GetMsgPushListRepository();
    /**
     * Holds the forever observer that is currently attached, so it can be removed later. It is
     * null before the first observePushList call and after onCleared.
     */
    private BaseObserver<Resource<Model<Map<String, MessagePushListBean>>>> pushListObserver;

    public MessageDetailViewModel(Application application) {
        super(application);
    }

    public void loadPushList(String groupId) {
        pushListRepository.getMsgPushList(pushListResult, groupId);
    }

    /**
     * observeForever is not bound to a lifecycle, so a newly registered observer replaces the
     * previous one, and the last one is removed when this ViewModel is cleared.
     */
    public void observePushList(BaseObserver<Resource<Model<Map<String, MessagePushListBean>>>> observer) {
        if (pushListObserver != null) {
            pushListResult.removeObserver(pushListObserver);
        }
        pushListObserver = observer;
        // Because the observer is always active, it is called at once with the latest value if a
        // load has already set one.
        pushListResult.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        // Without this removal, pushListResult would keep referring to the observer after the
        // ViewModel is cleared.
        if (pushListObserver != null) {
            pushListResult.removeObserver(pushListObserver);
            pushListObserver = null;
        }
        super.onCleared();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
