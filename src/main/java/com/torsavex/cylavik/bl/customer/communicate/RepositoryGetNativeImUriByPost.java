/*
 * Sends an arbitrary object as mBody to imApi.getNativeImUriByPost, and the result lands in the
 * LiveData as a NativeImAb model. This is the same lookup as the map-based variant, sent as a body
 * instead.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;

public final class RepositoryGetNativeImUriByPost extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getNativeImUriByPost(request.mBody);
    }

    public void loadNativeImUriByPost(MutableLiveData<Resource<Model<NativeImAb>>> resultLiveData,Object params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        // mParams stays unset here, and performRequest reads only the body.
        this.request.mBody = params;
        execute(this.request);
    }

}
