/*
 * Fetches the IM hook configuration through mCylavikCloudApi.fetchImHook, extending
 * CylavikCloudRepository rather than the CylavikApiRepository used by the other home repositories.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class ImHookRepository extends CylavikCloudRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchImHook();
    }

    public void loadImHook(MutableLiveData<Resource<Model<ImHookModel>>> liveData) {
        // The request carries no params because onProcess ignores it; this LiveData parameter is
        // not marked NonNull.
        load(new NetworkRequest<>((MutableLiveData) liveData));
    }

}
