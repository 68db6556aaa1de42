/*
 * Fetches the home page tab car lists for a city through mLoginFreeApi.getHomePageTab, also
 * sending the app version name from PhoneInfoHelper. loadHomePageTab stores the city id under the
 * params key city and calls load. onProcess reads it back and returns null when params are
 * missing.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;

import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * {@link Repository} for load tab info on the home page.
 */
public class HomePageTabRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String cityId = request.params.get("city");
        // The version name is read when onProcess runs, not when the request is built.
        return mLoginFreeApi.getHomePageTab(cityId, PhoneInfoHelper.versionName);
    }

    public void loadHomePageTab(@NonNull MutableLiveData<Resource<Model<List<HomeCarListModel>>>> liveData, String cityId) {
        // Null or empty city ids become -1; for example, an empty string is sent as -1.
        cityId = TextUtils.isEmpty(cityId) ? String.valueOf("-1") : cityId;
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("city", cityId);
        load(request);
    }
}
