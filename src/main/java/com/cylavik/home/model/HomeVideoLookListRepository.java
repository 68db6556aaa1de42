/*
 * Fetches a page of look videos. loadVideoLookList stores its nine string arguments under fixed
 * keys in a request bound to the LiveData and calls the inherited load. onProcess reads the same
 * keys back and passes them, in the same order, to the look-list API call.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class HomeVideoLookListRepository extends CylavikApiRepository {

    public void loadVideoLookList(@NonNull MutableLiveData<Resource<Model<VideoAllBean>>> resource, String limit, String page, String guid, String vid,
                                  String cityId, String seriesId, String exceptCarId, String price, String autoType) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = new HashMap<>();
        // HashMap accepts null values, so any argument may be null and reaches the API call as
        // null. These key names must match those read in onProcess, or the value arrives as null.
        request.params.put("key_limit", limit);
        request.params.put("key_page", page);
        request.params.put("key_guid", guid);
        request.params.put("key_vid", vid);
        request.params.put("key_city_id", cityId);
        request.params.put("key_series_id", seriesId);
        request.params.put("key_except_car_id", exceptCarId);
        request.params.put("key_price", price);
        request.params.put("key_auto_type", autoType);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // A key missing from the map also reads as null, so a request built elsewhere without some
        // of these keys still reaches the API, with nulls in their place.
        String limit = request.params.get("key_limit");
        String page = request.params.get("key_page");
        String guid = request.params.get("key_guid");
        String vid = request.params.get("key_vid");
        String cityId = request.params.get("key_city_id");
        String seriesId = request.params.get("key_series_id");
        String exceptCarId = request.params.get("key_except_car_id");
        String price = request.params.get("key_price");
        String autoType = request.params.get("key_auto_type");
        return mLoginFreeApi.getVideoLookList(limit, page, guid, vid, cityId, seriesId, exceptCarId, price, autoType);
    }
}
