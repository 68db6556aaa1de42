/*
 * Loads the order comments for the push tip dialog. requestPushTip wraps the caller's LiveData in
 * a request without parameters, and onProcess calls getOrderComments. The result is typed as a
 * CommentsModel, the type JpushDialog's constructor takes.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.CommentsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

/**
 * 首页推送提示: the order comments shown in the push tip dialog.
 */
public class PushTipRepository extends NewCylavikRepository {

    public void requestPushTip(MutableLiveData<Resource<Model<CommentsModel>>> liveData) {
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getOrderComments();
    }
}
