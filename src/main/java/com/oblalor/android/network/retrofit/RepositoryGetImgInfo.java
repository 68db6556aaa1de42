/*
 * Requests image information for a string of urls. requestImgInfo wraps the LiveData target in a
 * NetworkRequest, stores urls under the "urls" key and passes the request to load. onProcess turns
 * a request of that shape into the mApi.getImgInfo call.
 */
package com.oblalor.android.network.retrofit;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.ImgCheckModel;

public final class RepositoryGetImgInfo extends RetrofitMApiBaseRepository {

    /**
     * Each requestImgInfo call replaces this field, so it holds only the latest request.
     */
    public NetworkRequest request;

    public void requestImgInfo(MutableLiveData<Resource<Model<ImgCheckModel>>> data, String urls) {
        request = new NetworkRequest(data);
        request.params = new ArrayMap<>();

        request.params.put("urls", urls);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {

        // The value comes from the "urls" entry that requestImgInfo put in the map. A request
        // without that key passes null, because ArrayMap.get returns null for a missing key.
        return mApi.getImgInfo(
                request.params.get("urls")
        );
    }

}
