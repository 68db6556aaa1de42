/*
 * Loads banner data for a city into a caller's LiveData: loadBannerByCity puts the city into the
 * request headers and starts the load, and onProcess reads that header back to call the banner
 * endpoint.
 */
package com.oblalor.android.haoche_c.ui.holiday.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class HolidayRepository extends CylavikApiRepository {

    public void loadBannerByCity(MutableLiveData<Resource<Model<BuyListViewBannerModel>>> holidayLiveData, String cityId) {
        // An empty or null city id is sent as -1.
        if (TextUtils.isEmpty(cityId)) {
            cityId = "-1";
        }
        // The raw cast lets the typed LiveData fit the request's generic parameter.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) holidayLiveData);
        request.headers = new HashMap<>();
        request.headers.put("city", cityId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without headers there is no city to send, so no request is made and null is returned.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.fetchBuyBanners(request.headers.get("city"));
    }

}
