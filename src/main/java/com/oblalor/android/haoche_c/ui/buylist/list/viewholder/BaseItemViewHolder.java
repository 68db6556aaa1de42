/*
 * Shared behaviour for list rows that can host a quick-subscribe card or an other-city card. The
 * adapter pushes the selected filters, car list and ad in through the setters, and
 * isTargetPosition picks the row for the other-city card. onSubscribeClick leads to subscribe,
 * which turns the filter entities into JSON through buildSubscribeParams and groupParamsByType
 * before sending it. Success and forced logout are broadcast on EventBusService.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResult;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.list_page.ListPageQuickSubTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseItemViewHolder<T> extends BaseViewHolder<T> {
    public List<CarEntity> carEntities;
    public ArrayList<CarModel> carModels;
    public AdModel adModel;

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setCarModels(ArrayList<CarModel> carModels) {
        this.carModels = carModels;
    }

    public void setCarEntities(List<CarEntity> carEntities) {
        this.carEntities = carEntities;
    }

    /**
     * Picks the row that hosts the other-city card, relative to position, which bind copies from
     * the total count. With more than six cars whose sixth (index 5) is a strict shop, the target
     * is position itself; otherwise it is position - 1. For example, position 20 gives row 20 or
     * 19. Both branches also require otherCityOptions to be non-null, and carModels must already
     * be set.
     */
    public boolean isTargetPosition(int position) {
        return this.carModels.size() > 6 && this.carModels.get(5).isStrictShop() ? position == this.position && this.adapterListModel.otherCityOptions != null : position == this.position - 1 && this.adapterListModel.otherCityOptions != null;
    }

    //快速订阅
    public void onSubscribeClick(final List<CarEntity> carEntities) {
        // The track event is committed before the login check, so it records every tap. context
        // must be an Activity because of the cast.
        new ListPageQuickSubTrack((Activity) context).setEntities(carEntities).commit();
        UserHelper mUserHelper = UserHelper.getInstance();
        if (mUserHelper.isLoggedIn()) {
            subscribe(carEntities);
        } else {
            // When not logged in, this opens the login screen with request code 1030 and sends no
            // request.
            LoginActivity.start(context, 1030);
        }
    }

    public void subscribe(final List<CarEntity> carEntities) {
        // An empty selection stops here with a prompt asking for at least one condition, before
        // any JSON is built.
        if (carEntities.isEmpty()) {
            ToastUtil.showFailToast("请至少选择一个条件");
            return;
        }
        JSONObject jsonObject = buildSubscribeParams(carEntities);
        LoginNecessaryRequest.Factory.getInstance()
                .cancelAppointment(jsonObject.toString(),
                        new ResponseCallback<BaseResult>() {
                            @Override
                            protected void onSuccess(BaseResult data) {
                                ToastUtil.showSuccessToast("订阅成功");
                                SubscribeEvent event = new SubscribeEvent();
                                event.setSubscribed(true);
                                EventBusService.getInstance().post(event);
                            }

                            @Override
                            protected void onApiError(int code, String message) {
                                // -2005 is treated as an expired login: a LogoutEvent is broadcast
                                // and the login screen opens with code 1030. Any other code shows
                                // the server message.
                                if (code == -2005) {
                                    EventBusService.getInstance().post(new LogoutEvent());
                                    LoginActivity.start(context, 1030);
                                } else {
                                    ToastUtil.showFailToast(message);
                                }
                            }
                        });
    }

    /**
     * Builds the request body with one key per entity type and comma-joined values. The entities'
     * city_filter value is not used; it is rebuilt from the current city domain, or the default
     * one when that is empty. A JSONException is only logged, so the returned object may be partly
     * filled.
     */
    private JSONObject buildSubscribeParams(List<CarEntity> carEntities) {
        JSONObject jsonObject = new JSONObject();
        try {
            Map<String, String> typeMap = groupParamsByType(carEntities);
            for (String key : typeMap.keySet()) {
                if ("city_filter".equals(key)) {   //城市给一个特殊操作，需要吧附近也加上
                    String cityDom = CityInfoHelper.getInstance().getCityDomain();
                    String districts = "";
                    if (TextUtils.isEmpty(cityDom)) {
                        cityDom = CityInfoHelper.getInstance().getDefaultCityDomain();
                    }
                    CityDistrictAndNearModel data = CityInfoHelper.getInstance().getDistrictAndNear(cityDom);
                    // With nearby cities and no districts, the nearby ids replace the city (near
                    // [a,b] gives a,b). With both, the city is appended (a,b,city). Without nearby
                    // cities but with districts, the city stays and the district ids go into
                    // district_id.
                    if (data != null && !Utils.isEmpty(data.mNear)) {
                        if (Utils.isEmpty(data.mDistricts)) {
                            cityDom = CityUtil.joinIds(data.mNear);
                        } else {
                            cityDom = CityUtil.joinIds(data.mNear) + "," + cityDom;
                        }
                    } else if (data != null && !Utils.isEmpty(data.mDistricts)) {
                        districts = CityUtil.joinIds(data.mDistricts);
                    }
                    jsonObject.put("city_filter", cityDom);
                    if (!TextUtils.isEmpty(districts)) {
                        jsonObject.put("district_id", districts);
                    }
                    continue;
                }
                jsonObject.put(key, typeMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Merges entities that share a type: (brand,a), (brand,b), (price,1) yield brand=a,b and
     * price=1. Null or empty input gives an empty map, and key order follows the HashMap.
     */
    private Map<String, String> groupParamsByType(List<CarEntity> carEntities) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        if (Utils.isEmpty(carEntities)) {
            return paramMap;
        }
        for (CarEntity carEntity : carEntities) {
            if (!paramMap.containsKey(carEntity.mType)) {
                paramMap.put(carEntity.mType, carEntity.mValue);
            } else {
                paramMap.put(carEntity.mType, paramMap.get(carEntity.mType) + "," + carEntity.mValue);
            }
        }
        return paramMap;
    }
}
