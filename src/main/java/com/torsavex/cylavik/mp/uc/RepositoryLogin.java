/*
 * Performs a login either by phone plus SMS code or by one-key login parameters. login stores all
 * eight values in the request headers under fixed keys. onProcess reads them back under the same
 * keys and passes them in order to apiCloud.loginByPhone. Values for the mode not in use are
 * stored as null.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

/**
 * 用户登录
 */
public final class RepositoryLogin extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null for requests without headers; login always creates them.
        if (request.headers == null) {
            return null;
        }
        return apiCloud.loginByPhone(request.headers.get("phone"), request.headers.get("code"),
                request.headers.get("login_app_key"), request.headers.get("operator"),
                request.headers.get("access_token"), request.headers.get("sdk_version"),
                request.headers.get("req_id"), request.headers.get("key_store"));
    }

    /**
     * 使用手机号和验证码，或一键登录参数登录
     */
    public void login(MutableLiveData<Resource<Model<ModelLoginInfo>>> liveData, String phone,
            String code, String appKey, String operator,
            String accessToken, String sdkVersion, String reqId, String keyStore) {
        // Each key written here must match the key read in onProcess; a mismatched key would reach
        // the API as null.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("phone", phone);
        request.headers.put("code", code);
        request.headers.put("login_app_key", appKey);
        request.headers.put("operator", operator);
        request.headers.put("access_token", accessToken);
        request.headers.put("sdk_version", sdkVersion);
        request.headers.put("req_id", reqId);
        request.headers.put("key_store", keyStore);
        load(request);
    }

}
