/*
 * Registers a call clue with a coordinate string. registerCallClue puts the coordinate,
 * UserHelper's login phone and token, the ChannelService channel and the fixed value "android"
 * into the headers map. onProcess then forwards all five to api.registerCallClue. LoginViewModel
 * passes "latitude,longitude", or an empty string when location fails.
 */
package com.cylavik.framework.service.login;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.cylavik.framework.core.service.ChannelService;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.HashMap;

class RepositoryRegisterCallClue extends WuxianFreeRepository {

    public void registerCallClue(String coordinate) {

        // A new LiveData is made on every call and is neither returned nor observed, so the result
        // never reaches the caller.
        MutableLiveData liveData = new MutableLiveData<>();
        NetworkRequest request = new NetworkRequest<>(liveData);
        request.headers = new HashMap<>();
        request.headers.put("coordinate", coordinate);
        // The phone and token are read at call time, so this must run after saveUserInfo has
        // stored the new login; LoginViewModel calls it that way.
        request.headers.put("user_phone", UserHelper.getInstance().getLoginPhone());
        request.headers.put("token", UserHelper.getInstance().getToken());
        request.headers.put("agency", Common.getInstance().getService(ChannelService.class).getChannel());
        request.headers.put("from", "android");
        load(request);

    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) return null;
        return api.registerCallClue(
                request.headers.get("coordinate"),
                request.headers.get("user_phone"),
                request.headers.get("token"),
                request.headers.get("agency"),
                request.headers.get("from"));
    }

}
