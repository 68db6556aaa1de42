/*
 * Registers a call clue for the logged-in user as a fire-and-forget request. registerCallClue puts
 * five values into the request's header map and then loads it: the coordinate, the login phone and
 * token from the user helper, the app channel, and the fixed source "android". onProcess reads the
 * five entries back by the same keys and passes them to the API in that order.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.cylavik.framework.core.service.ChannelService;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterCallClueRepository extends WuxianFreeRepository {
    public void registerCallClue(String coordinate) {
        // A fresh LiveData that no caller holds, so the response is not observed.
        MutableLiveData liveData = new MutableLiveData<>();
        NetworkRequest networkRequest = new NetworkRequest<>(liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("coordinate", coordinate);
        networkRequest.headers.put("user_phone", UserHelper.getInstance().getLoginPhone());
        networkRequest.headers.put("token", UserHelper.getInstance().getToken());
        networkRequest.headers.put("agency", Common.getInstance().getService(ChannelService.class).getChannel());
        networkRequest.headers.put("from", "android");
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;
        if (headers == null) {
            return null;
        }
        // Argument order must match the API: coordinate, phone, token, agency, source.
        return api.registerCallClue(headers.get("coordinate"), networkRequest.headers.get("user_phone"), networkRequest.headers.get("token"), networkRequest.headers.get("agency"),  networkRequest.headers.get("from"));
    }
}
