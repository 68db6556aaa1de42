/*
 * Fetches buy-list banner data for a city through mLoginFreeApi.fetchBuyBanners. loadHolidayInfo
 * puts the city id under the params key city and calls load. onProcess reads that key back and
 * returns null when params are absent.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * {@link Repository} for load Holiday time infos.
 */
public class HolidayRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String city = request.params.get("city");
        return mLoginFreeApi.fetchBuyBanners(city);
    }

    public void loadHolidayInfo(@NonNull MutableLiveData<Resource<Model<BuyListViewBannerModel>>> liveData, String cityId) {
        // A null or empty city id is replaced with -1, so the request always carries a city value;
        // for example, an empty string is sent as -1.
        cityId = TextUtils.isEmpty(cityId) ? String.valueOf("-1") : cityId;
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("city", cityId);
        load(request);
    }
}
