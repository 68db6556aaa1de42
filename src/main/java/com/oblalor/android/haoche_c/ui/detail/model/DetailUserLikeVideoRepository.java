/*
 * Fetches a user's like state for a video from the cloud API. requestUserLikeVideo puts the video
 * id under the key "vid" in the request's headers and calls load. onProcess reads that key and
 * passes it to mCylavikCloudApi.getUserLikeVideo.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.DetailVideoUserLikeModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class DetailUserLikeVideoRepository extends CylavikCloudRepository {
    public void requestUserLikeVideo(MutableLiveData<Resource<Model<DetailVideoUserLikeModel>>> data, String vid) {
        // The raw cast lets the typed LiveData be handed to an Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("vid", vid);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without headers yields null instead of an API call.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.getUserLikeVideo(networkRequest.headers.get("vid"));
    }
}
