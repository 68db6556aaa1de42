/*
 * Sends a quit_im request for a chat through the repository's request pipeline. quitIm packs the
 * action name, chat id, scene id and a timestamp into a NetworkRequest bound to the caller's
 * LiveData and hands it to load. onProcess builds the mLoginFreeApi.quitIm call from those same
 * four keys, so the key names in both methods must match.
 */
package com.oblalor.android.haoche_c.ui.html5.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class ImNoticeRepository extends CylavikApiRepository {

    public void quitIm(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String chatId, String sceneId) {
        // The raw cast lets the typed LiveData fit the request's generic constructor; the result
        // is delivered to the caller through this LiveData.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("action", "quit_im");
        request.params.put("chatId", chatId);
        request.params.put("sceneId", sceneId);
        // seqTime is the current time in milliseconds, sent as a decimal string.
        request.params.put("seqTime", System.currentTimeMillis() + "");
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            // Without a parameter map no API call is made and null is returned.
            return null;
        }
        return mLoginFreeApi.quitIm(request.params.get("action"), request.params.get("chatId"),
                request.params.get("sceneId"), request.params.get("seqTime"));
    }
}
