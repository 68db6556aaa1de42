/*
 * Loads a page of recommended videos for a clue. It extends CylavikApiRepository rather than
 * NewCylavikRepository, and onProcess reads the clue id, page and page size from the header map
 * that loadRecommendVideos filled.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class RecommendVideoRepository extends CylavikApiRepository {

    public void loadRecommendVideos(@NonNull MutableLiveData<Resource<Model<DetailRecommendVideoModel>>> resourceLiveData,
                                    String clueId, String page) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        request.headers.put("page", page);
        // The page size here is 20, and the page key is "page", not the "pageNum" used for cars;
        // onProcess must read these exact keys.
        request.headers.put("pageSize", String.valueOf(20));
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without a header map nothing is called and null is returned.
        if (request.headers == null) {
            return null;
        }
        // The call goes through mLoginFreeApi of CylavikApiRepository, not AppBeginApi.
        return mLoginFreeApi.d(request.headers.get("clueId"), request.headers.get("page"), request.headers.get("pageSize"));
    }
}
