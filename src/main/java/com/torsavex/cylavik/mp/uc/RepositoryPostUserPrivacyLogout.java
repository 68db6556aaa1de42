/*
 * Logs the user out after a change to the privacy policy. postUserPrivacyLogout puts the token
 * into the request headers, and onProcess sends it to apiCloud.logoutPrivacy. The response, a
 * ModelWithOneToast, is delivered to the caller's LiveData.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;

/**
 * 用户隐私政策变更的登出
 */
public final class RepositoryPostUserPrivacyLogout extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null when headers are missing; postUserPrivacyLogout always sets them.
        if (request.headers == null) {
            return null;
        }
        return apiCloud.logoutPrivacy(request.headers.get("token"));
    }

    /**
     * 用户隐私政策变更的登出
     *
     * @param liveData the live data
     * @param token    the token
     */
    public void postUserPrivacyLogout(MutableLiveData<Resource<Model<UserService.ModelWithOneToast>>> liveData, String token) {
        // The token travels in the headers map under "token", the key onProcess reads back.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("token", token);
        load(request);
    }

}
