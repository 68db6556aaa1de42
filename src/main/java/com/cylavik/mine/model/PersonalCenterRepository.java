/*
 * Fetches a city's co-op channel icon list and appends one text-ad entry built from the
 * user-center banner ad. loadCoopList stores the city id in the request and hands it to the
 * inherited load, and onProcess reads that id back, makes the banner call before the channel call,
 * and returns the channel response with its list extended in place.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterRepository extends CylavikApiRepository {

    /**
     * 我的页面的合作渠道图标
     */
    public void loadCoopList(@NonNull MutableLiveData<Resource<Model<List<CoopListModel>>>> data, String cityId) {
        // The raw cast lets the typed LiveData be wrapped by a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.d = new HashMap<>();
        request.d.put("cityId", cityId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> requestData) {
        // Without the parameter map there is no city id, so no call is made and null is returned.
        if (requestData.d == null) {
            return null;
        }
        Model<Map<String, List<AdModel>>> adModel = null;
        /*Banner广告位*/
        Map<String, String> portParams = new HashMap<>();
        portParams.put("ad_pos", "app_user_center_banner");
        portParams.put("city_id", CityInfoHelper.g().e());
        common.base.Response bannerResponse = mLoginFreeApi.a(portParams);
        /*BannerModel data 转化*/
        if (bannerResponse != null) {
            // A null banner response leaves adModel null, and then no text-ad entry is appended.
            adModel = (Model<Map<String, List<AdModel>>>) bannerResponse.c;
        }
        /*合作渠道图标*/
        common.base.Response response = mLoginFreeApi.h(requestData.d.get("cityId"));

        Model<List<CoopListModel>> listModel = null;
        if (response != null) {
            listModel = (Model<List<CoopListModel>>) response.c;
        }
        if (listModel != null && listModel.data != null) {
            // This is the same list object the response holds, so adding to it changes what is
            // returned.
            List<CoopListModel> dataList = listModel.data;
            //添加文字广告位
            CoopListModel textAdModel = new CoopListModel();
            // The entry is added whenever banner data exists, even when the Utils.a check leaves
            // its adModel unset.
            textAdModel.template_type = 3;
            if (adModel != null && adModel.data != null) {
                if (adModel.data != null
                        && !Utils.a(adModel.data.get("app_user_center_banner"))) {
                    textAdModel.adModel = adModel.data.get("app_user_center_banner").get(0);
                }
                dataList.add(textAdModel);
            }
        }
        // The channel response is returned, not the banner one; a null channel response makes this
        // method return null.
        return response;
    }
}
