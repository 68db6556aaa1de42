/*
 * Runs both kinds of login request for LoginViewModel. loginWithPhone stores the phone and code in
 * the request's headers map, and loginWithOperator stores six operator parameters there; each then
 * hands the request to load. The shared onProcess picks the API call from what the map contains,
 * and results go into the LiveData each caller passes in.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cylavik.android.network.ModelString;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

class RepositoryLogin extends LoginRepository {

    public void loginWithPhone(@NonNull MutableLiveData<Resource<ModelString<ModelLoginInfo>>> liveData, String phone, String code) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("phone", phone);
        request.headers.put("code", code);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) return null;
        // Phone login is chosen only when both phone and code are non-empty; anything else goes to
        // loginByOperator. Example: an operator request has no phone key, so get returns null,
        // TextUtils.isEmpty(null) is true and the operator branch runs. A phone request with code
        // "" reaches that branch too, with all six operator values null.
        if (!TextUtils.isEmpty(request.headers.get("phone")) && !TextUtils.isEmpty(request.headers.get("code"))) {
            return api.login(request.headers.get("phone"), request.headers.get("code"));
        } else {
            return api.loginByOperator(
                    request.headers.get("login_app_key"),
                    request.headers.get("operator"),
                    request.headers.get("access_token"),
                    request.headers.get("sdk_version"),
                    request.headers.get("req_id"),
                    request.headers.get("key_store")
            );
        }
    }

    /**
     * The keys must match those read in onProcess; the map has no phone or code entry, which is
     * what routes the request to loginByOperator.
     */
    public void loginWithOperator(@NonNull MutableLiveData<Resource<ModelString<ModelLoginInfo>>> liveData,
                                  String loginAppKey,
                                  String operator,
                                  String accessToken,
                                  String sdkVersion,
                                  String reqId,
                                  String keyStore) {

        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("login_app_key", loginAppKey);
        request.headers.put("operator", operator);
        request.headers.put("access_token", accessToken);
        request.headers.put("sdk_version", sdkVersion);
        request.headers.put("req_id", reqId);
        request.headers.put("key_store", keyStore);
        load(request);
    }

}
