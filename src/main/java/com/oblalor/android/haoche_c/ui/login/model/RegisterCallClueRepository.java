/*
 * Uploads a coordinate string along with the current user's phone, token and channel.
 * uploadCoordinate stores these in the request params under the key fields and calls load.
 * onProcess reads the same keys back and calls registerCallClue on the inherited api.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.oblalor.android.service.ChannelService;

import common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.HashMap;

public class RegisterCallClueRepository extends WuxianFreeRepository {

    /**
     * These keys are shared by uploadCoordinate and onProcess; renaming one without the other
     * would send null for that value.
     */
    private final String coordinateKey = "coordinate";
    private final String userPhoneKey = "user_phone";
    private final String tokenKey = "token";
    private final String agencyKey = "agency";
    private final String fromKey = "from";

    public void uploadCoordinate(String coordinate) {
        // A new LiveData is created on each call and is not exposed, so no caller here sees the
        // upload's result.
        MutableLiveData liveData = new MutableLiveData<>();
        NetworkRequest networkRequest = new NetworkRequest<>(liveData);
        networkRequest.params = new HashMap<>();
        networkRequest.params.put(coordinateKey, coordinate);
        // Phone and token are read from UserHelper when the call is made, so they reflect whatever
        // user info was saved before the call.
        networkRequest.params.put(userPhoneKey, UserHelper.getInstance().getPhone());
        networkRequest.params.put(tokenKey, UserHelper.getInstance().getToken());
        networkRequest.params.put(agencyKey, Common.getInstance().getService(ChannelService.class).getChannel());
        // The source value is always the fixed string "android".
        networkRequest.params.put(fromKey, "android");
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without params yields a null Response.
        if (request.params == null) {
            return null;
        }
        String coordinate = request.params.get(coordinateKey);
        String userPhone = request.params.get(userPhoneKey);
        String token = request.params.get(tokenKey);
        String agency = request.params.get(agencyKey);
        String from = request.params.get(fromKey);
        return api.registerCallClue(coordinate, userPhone, token, agency, from);
    }
}
