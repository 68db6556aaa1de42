/*
 * Fetches a map of per-tag car counts through the shared cloud repository. loadBrandTagsCount
 * stores the city filter, district id and minor values in the request's headers map and then calls
 * load. onProcess reads the same three keys back and passes them to fetchTagsCarCount. The headers
 * map is the only channel between the two methods.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;
import java.util.Map;

public class BrandTagsCountRepository extends CylavikCloudRepository {
    private final String cityFilterKey = "city_filter";
    private final String districtIdKey = "district_id";
    private final String minorKey = "minor";

    public void loadBrandTagsCount(MutableLiveData<Resource<Model<Map<String, String>>>> brandTagsCountData,
                                 String cityFilter,
                                 String districtId,
                                 String minor) {
        // The raw cast lets the typed LiveData be held by a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) brandTagsCountData);
        request.headers = new HashMap<>();
        request.headers.put(cityFilterKey, cityFilter);
        request.headers.put(districtIdKey, districtId);
        request.headers.put(minorKey, minor);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // A request with no headers map gives null here instead of throwing NullPointerException
        // on the lookups below.
        if(request.headers == null){
            return null;
        }
        return mCylavikCloudApi.fetchTagsCarCount(request.headers.get(cityFilterKey),
                request.headers.get(districtIdKey),
                request.headers.get(minorKey));
    }
}
