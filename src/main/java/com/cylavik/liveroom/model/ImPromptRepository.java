/*
 * Loads a live prompt through the login-free API: loadImPrompt always stores pos and phone, adds
 * groupId and sceneId only when non-empty, and onProcess reads all four keys back in the API's
 * argument order.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LivePromptModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class ImPromptRepository extends CylavikApiRepository {

    public void loadImPrompt(MutableLiveData<Resource<Model<LivePromptModel>>> liveData,
                             String pos, String phone, String groupId, String sceneId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        request.headers.put("pos", pos);
        request.headers.put("phone", phone);
        // A skipped id comes back as null from HashMap.get in onProcess, so the API gets null for
        // it.
        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        // This guards on the headers map rather than on params itself; a request without headers
        // yields a null response.
        if (params.headers == null) {
            return null;
        }
        return mLoginFreeApi.fetchLivePrompt(params.headers.get("pos"), params.headers.get("phone"), params.headers.get("groupId"), params.headers.get("sceneId"));
    }
}
