/*
 * Fetches the video gift ticket list. loadVideoGifts wraps the caller's LiveData in a request and
 * passes it to the inherited load. onProcess turns any request carrying a parameter map into the
 * parameterless gift-list API call.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.VideoGiftTicketBean;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class HomeVideoGiftListRepository extends CylavikApiRepository {

    public void loadVideoGifts(@NonNull MutableLiveData<Resource<Model<VideoGiftTicketBean>>> resource) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resource);
        // The map stays empty but must exist, since onProcess returns null when params is null.
        request.params = new HashMap<>();
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.getVideoGiftList();
    }
}
