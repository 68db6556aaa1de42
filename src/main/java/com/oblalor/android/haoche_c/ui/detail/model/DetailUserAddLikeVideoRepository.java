/*
 * Sends a like or unlike for a video to the cloud API. requestAddLikeVideo stores videoId and
 * isLiked in the request's headers map and calls load. onProcess reads those two keys and passes
 * them to mCylavikCloudApi.addLikeVideo. isLiked travels as a string, not a boolean.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.DetailVideoUserAddLikeModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class DetailUserAddLikeVideoRepository extends CylavikCloudRepository {
    public void requestAddLikeVideo(MutableLiveData<Resource<Model<DetailVideoUserAddLikeModel>>> data, String videoId,
                                    String isLiked) {
        // The raw cast lets the typed LiveData be handed to an Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("videoId", videoId);
        request.headers.put("isLiked", isLiked);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without headers yields null, so no API call is made.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.addLikeVideo(networkRequest.headers.get("videoId"), networkRequest.headers.get("isLiked"));
    }
}
