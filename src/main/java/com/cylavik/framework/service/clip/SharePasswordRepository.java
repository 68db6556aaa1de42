/*
 * Fetches share info for a token. fetchSharePassword wraps the caller's LiveData in a
 * NetworkRequest, puts the token into the "sharePassword" header and starts load. onProcess reads
 * that header back to call getSharePasswordInfo.
 */
package com.cylavik.framework.service.clip;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PasswordShareInfoModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

class SharePasswordRepository extends NewCylavikRepository {

    void fetchSharePassword(MutableLiveData<Resource<Model<PasswordShareInfoModel>>> liveData, String password) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        if (!TextUtils.isEmpty(password)) {
            // An empty token adds no header, so onProcess passes null to the API.
            request.headers.put("sharePassword", password);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request == null) {
            return null;
        }
        return api.getSharePasswordInfo(request.headers.get("sharePassword"));
    }

}
