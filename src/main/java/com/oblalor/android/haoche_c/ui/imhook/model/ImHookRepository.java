/*
 * Fetches the IM hook data from the cloud API. fetchImHook wraps the caller's LiveData in a
 * NetworkRequest and passes it to the inherited load. onProcess returns the Response from
 * mCylavikCloudApi.fetchImHook() for that request.
 */
package com.oblalor.android.haoche_c.ui.imhook.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class ImHookRepository extends CylavikCloudRepository {
    public void fetchImHook(MutableLiveData<Resource<Model<ImHookModel>>> dataListener) {
        // The raw MutableLiveData cast lets the typed LiveData be passed to a
        // NetworkRequest<Object>, so results arrive in the caller's holder without the generic
        // types matching.
        load(new NetworkRequest<Object>((MutableLiveData) dataListener));
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return mCylavikCloudApi.fetchImHook();
    }
}
