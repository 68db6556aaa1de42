/*
 * Builds the personal-center list. It fetches a cooperation list for a city and a user-center
 * banner ad, one after the other inside onProcess. It then appends one ad entry to the end of that
 * list and returns the list response, even when the ad call yields nothing.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.utils.Utils;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterRepository extends CylavikApiRepository {
    public void loadPersonalCenter(@NonNull MutableLiveData<Resource<Model<List<CoopListModel>>>> liveData, String params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("cityId", params);
        execute(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        com.torsavex.galaxy.common.base.Response response;
        com.torsavex.galaxy.common.base.Response listModelResponse;

        Map<String, String> adParam = new HashMap<>();
        adParam.put("ad_pos", "app_user_center_banner");
        // The ad call takes its city from CityInfoHelper, not from the cityId passed in, so the
        // two calls can target different cities.
        adParam.put("city_id", CityInfoHelper.getInstance().getCityId());

        response = sellApi.getBannerAds(adParam);
        listModelResponse = sellApi.getCoopList(request.params.get("cityId"));

        Model mapModel = null;
        if (response != null) {
            mapModel = (Model) response.body;
        }
        Model listModel = null;
        if (listModelResponse != null) {
            listModel = (Model) listModelResponse.body;
        }
        List data;
        // Without list data, the ad is dropped and the list response is returned as is.
        if (listModel == null || listModel.data == null) {
            return listModelResponse;
        } else {
            data = (List) listModel.data;
        }

        // 广告条目追加到列表末尾
        CoopListModel listModel1 = new CoopListModel();
        listModel1.template_type = 3;

        // Example: four coop items and a banner map holding two ads under app_user_center_banner
        // give five items. The last of them has template_type 3 and the first ad. If the banner
        // list is empty, the entry is still appended with no adModel. If the ad response has no
        // data, the list stays at four items.
        if (mapModel != null && mapModel.data != null) {
            Map adMap = (Map) mapModel.data;
            if (!Utils.isEmpty((List) adMap.get("app_user_center_banner"))) {
                listModel1.adModel = (AdModel) ((List) adMap.get("app_user_center_banner")).get(0);
            }
            data.add(listModel1);
        }

        return listModelResponse;
    }
}
