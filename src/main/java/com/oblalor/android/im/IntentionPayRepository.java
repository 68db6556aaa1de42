/*
 * Submits an intention payment for a sale or clue. It builds a header map with the optional sale
 * and clue ids, the selected city id and a fixed fromType, attaches it to a request built around
 * the caller's LiveData and calls load. onProcess sends that map to fetchIntentionPay.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.Map;

public class IntentionPayRepository extends CylavikCloudRepository {

    public void submitIntentionPay(MutableLiveData<Resource<Model<String>>> responseData, String saleId, String clueId) {
        NetworkRequest<Object> request = new NetworkRequest(responseData);

        Map<String, String> headers = new ArrayMap<>();

        // Empty or null ids are left out, so the map may hold only cityId and fromType.
        if (!TextUtils.isEmpty(saleId)) {
            headers.put("saleId", saleId);
        }
        if (!TextUtils.isEmpty(clueId)) {
            headers.put("clueId", clueId);
        }
        // The city id is read when the call is made, so it follows the city selected at that
        // moment.
        headers.put("cityId", CityInfoHelper.getInstance().getSelectCityId());
        headers.put("fromType", "9");
        request.headers = headers;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchIntentionPay(request.headers);
    }
}
