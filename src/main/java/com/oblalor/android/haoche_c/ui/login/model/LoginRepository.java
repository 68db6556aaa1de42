/*
 * Sends both login requests through a single onProcess. The contents of the params map decide
 * which API call runs. loginByPhone stores phone and code. loginByOperator stores six operator
 * fields under snake_case keys. onProcess reads those keys back and calls the matching
 * mLoginFreeApi method. The map is the only thing that carries data from the load call to
 * onProcess.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class LoginRepository extends CylavikApiRepository {

    public void loginByPhone(@NonNull MutableLiveData<Resource<Model<LoginInfoModel>>> resourceMutableLiveData,
                             String phone, String code) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resourceMutableLiveData);
        request.params = new HashMap<>();
        request.params.put("phone", phone);
        request.params.put("code", code);
        // The inherited load runs the request; onProcess later turns it into an API call.
        load(request);
    }

    public void loginByOperator(@NonNull MutableLiveData<Resource<Model<LoginInfoModel>>> resourceMutableLiveData,
                                String loginAppId, String operator, String accessToken,
                                String sdkVersion, String reqId, String version) {
        // The LiveData is supplied by the caller, so results go wherever that caller observes.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resourceMutableLiveData);
        request.params = new HashMap<>();
        request.params.put("login_app_id", loginAppId);
        request.params.put("operator", operator);
        request.params.put("access_token", accessToken);
        request.params.put("sdk_version", sdkVersion);
        request.params.put("req_id", reqId);
        request.params.put("version", version);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without params yields a null Response.
        if (request.params == null) {
            return null;
        }
        // Phone login is chosen only when both phone and code are non-empty. Anything else falls
        // through to operator login: for example, phone "13800000000" with an empty code calls
        // loginByOperator with all six values null, because HashMap.get returns null for absent
        // keys.
        if (!TextUtils.isEmpty(request.params.get("phone"))
                && !TextUtils.isEmpty(request.params.get("code"))) {
            String phone = request.params.get("phone");
            String code = request.params.get("code");
            return mLoginFreeApi.loginByPhone(phone, code);
        } else {
            String loginAppId = request.params.get("login_app_id");
            String operator = request.params.get("operator");
            String accessToken = request.params.get("access_token");
            String sdkVersion = request.params.get("sdk_version");
            String reqId = request.params.get("req_id");
            String version = request.params.get("version");
            return mLoginFreeApi.loginByOperator(loginAppId, operator, accessToken, sdkVersion, reqId, version);
        }
    }
}
