/*
 * Fetches voice-call script content for a clue: loadVoiceContent stores the id under "clue_id" in
 * the request headers and hands the request to the inherited load, and onProcess reads that header
 * back to call api.getPptContent.
 */
package com.cylavik.rtc.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 商品-rtc话术
 */
public class GetVoiceContentRepository extends NewCylavikRepository {

    public void loadVoiceContent(MutableLiveData<Resource<Model<VoiceCallContentModel>>> sourceLiveData, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) sourceLiveData);
        request.headers = new HashMap<>(2);
        // When clueId is null or empty the map stays empty, so headers.get in onProcess yields
        // null and the api is called with a null id.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clue_id", clueId);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request == null)
            return null;
        return api.getPptContent(request.headers.get("clue_id"));
    }
}
