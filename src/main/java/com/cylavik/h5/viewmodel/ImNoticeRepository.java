/*
 * Sends a quit-IM request. quitIm packs its arguments and a timestamp into the request's headers
 * map and hands it to load; onProcess reads the same keys back to call quitIm on mLoginFreeApi.
 * The outcome is delivered into the LiveData the caller passed in.
 */
package com.cylavik.h5.viewmodel;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class ImNoticeRepository extends CylavikApiRepository {

    public void quitIm(@NonNull MutableLiveData<Resource<ModelNoData>> result, String chatId, String sceneId) {
        // Raw cast so the typed LiveData can be wrapped by the untyped NetworkRequest.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("action", "quit_im");
        request.headers.put("chatId", chatId);
        request.headers.put("sceneId", sceneId);
        // Current epoch milliseconds as a string, taken when the request is built rather than when
        // it is sent.
        request.headers.put("seqTime", System.currentTimeMillis() + "");
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without headers there are no arguments to send, so null is returned and the API is not
        // called.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.quitIm(
                request.headers.get("action"),
                request.headers.get("chatId"),
                request.headers.get("sceneId"),
                request.headers.get("seqTime")
        );
    }
}
