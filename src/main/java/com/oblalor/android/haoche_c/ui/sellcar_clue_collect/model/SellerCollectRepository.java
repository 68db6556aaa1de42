package com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class SellerCollectRepository extends CylavikApiRepository {
    public void submitClue(@NonNull MutableLiveData<Resource<Model<SubmitIdModel>>> result, String clueId, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.params = params;
        // A null or empty clueId sends params without an "id" entry.
        if (!TextUtils.isEmpty(clueId)) {
            // params is stored by reference, so this adds "id" to the caller's map; params must be
            // non-null whenever clueId is non-empty.
            request.params.put("id", clueId);
        }
        super.load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // With null params this returns null instead of calling the mLoginFreeApi.
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.submitSellerCollect(request.params);
    }
}
