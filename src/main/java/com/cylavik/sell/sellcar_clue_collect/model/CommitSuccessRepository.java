/*
 * Requests validation of a car's material by card local id and delivers the MaterialModel result
 * to the caller's LiveData. loadByCardLocalId puts the id in the request's header map under
 * "card_local_id" and starts the load. onProcess reads the id back under that same key to call
 * validateCarMaterial.
 */
package com.cylavik.sell.sellcar_clue_collect.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.MaterialModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class CommitSuccessRepository extends CylavikApiRepository {
    public void loadByCardLocalId(MutableLiveData<Resource<Model<MaterialModel>>> liveData,
                                  String cardLocalId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("card_local_id", cardLocalId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A null request or a null header map gives no response, so validateCarMaterial is never
        // called without an id.
        if (request == null || request.headers == null) {
            return null;
        }

        return mLoginFreeApi.validateCarMaterial(request.headers.get("card_local_id"));
    }
}
