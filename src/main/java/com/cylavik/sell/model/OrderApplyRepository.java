/*
 * Submits a sell-car order application in two steps. applyOrder packs six form fields into a
 * request's header map and hands it to load, and onProcess later unpacks the same keys and passes
 * them, in order, to submitSellClue. The key strings in both methods must match, because a
 * mismatched key yields a null argument.
 */
package com.cylavik.sell.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.sell.SellClueModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class OrderApplyRepository extends CylavikApiRepository {

    public void applyOrder(MutableLiveData<Resource<Model<SellClueModel>>> liveData, String phone,
                           String city, String agency, String collectFlag, String validation, String scode) {
        // The raw cast lets a LiveData of this specific Resource type be wrapped by a
        // NetworkRequest whose generic type would not otherwise match.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("phone", phone);
        request.headers.put("city", city);
        request.headers.put("agency", agency);
        request.headers.put("collectFlag", collectFlag);
        request.headers.put("validation", validation);
        request.headers.put("scode", scode);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null when no header map was set, so a request not built by applyOrder is not
        // submitted.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.submitSellClue(request.headers.get("phone"),
                request.headers.get("city"),
                request.headers.get("agency"),
                request.headers.get("collectFlag"),
                request.headers.get("validation"),
                request.headers.get("scode"));
    }
}
