/*
 * Looks up share-password information. loadSharePassword puts the password into the request's
 * params map and passes the request to load. onProcess, called back by the base class, reads the
 * password from that same map to call the API, so both methods must use the same "sharePassword"
 * key.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.PasswordShareInfoModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class SharePasswordRepository extends NewCylavikRepository {
    public void loadSharePassword(@NonNull MutableLiveData<Resource<Model<PasswordShareInfoModel>>> result,
                                  String sharePassword) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) result);
        networkRequest.params = new HashMap<>();
        // A null or empty password leaves the map without the key, so onProcess then passes null
        // to getSharePasswordInfo.
        if (!TextUtils.isEmpty(sharePassword)) {
            networkRequest.params.put("sharePassword", sharePassword);
        }
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request == null) {
            return null;
        }
        return api.getSharePasswordInfo(request.params.get("sharePassword"));
    }
}
