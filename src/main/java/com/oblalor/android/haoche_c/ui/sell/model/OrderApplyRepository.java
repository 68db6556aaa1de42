/*
 * Submits a sell application with phone, city, agency, collect flag and verification code.
 * submitApply puts each value into a NetworkRequest under a server-side key and passes it to load;
 * onProcess reads the same keys back, in the order the API method takes them, and its
 * SellClueModel result reaches the caller's LiveData.
 */
package com.oblalor.android.haoche_c.ui.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellClueModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class OrderApplyRepository extends CylavikApiRepository {
    /**
     * Parameter names differ from the keys: cityId is stored as "city", broker as "agency" and
     * code as "validation", and onProcess must use these keys.
     */
    public void submitApply(@NonNull MutableLiveData<Resource<Model<SellClueModel>>> liveData, String mobile, String cityId, String broker, String collectFlag, String code) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("phone", mobile);
        request.params.put("city", cityId);
        request.params.put("agency", broker);
        request.params.put("collectFlag", collectFlag);
        request.params.put("validation", code);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // The sixth argument is always passed as null here.
        return mLoginFreeApi.submitSellClue(request.params.get("phone"),
                request.params.get("city"),
                request.params.get("agency"),
                request.params.get("collectFlag"),
                request.params.get("validation"),
                null);
    }
}
