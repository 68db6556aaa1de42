/*
 * Extends BaseViewHolder with collect handling and filter subscription for buy-list items.
 * quickSubscribe records a tracking event, then either subscribes or opens login. subscribe merges
 * the CarEntity filters by type into JSON, replaces city_filter with one built from the current
 * city, nearby cities and districts, and submits the result through AddSubscribViewModel. Its
 * observer shows toasts, posts a SubscribeEvent, or logs out and asks for login again. Fields are
 * filled by setters before use. context comes from BaseViewHolder.bind and is cast to Activity for
 * login and tracking.
 */
package com.cylavik.buy.list.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.buylist.viewmodel.CollectViewModel;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.AddSubscribViewModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.list_page.ListPageQuickSubTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.list.listener.CollectClickListener;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseItemViewHolder<T> extends BaseViewHolder<T> {
    public CollectViewModel collectViewModel;
    public NativeBuyFragment fragment2;
    public ArrayList<CarModel> carModels;
    public BannerService.AdModel adModel;
    public List<CarEntity> carEntityList;
    public CollectClickListener collectClickListener;

    /**
     * 绑定CollectViewModel
     */
    public void initCollectViewModel() {
        if (fragment2 != null) {
            // Nothing is observed unless setFragment was called first; the fragment's activity and
            // the fragment itself are passed to each observe call.
            collectViewModel = new CollectViewModel(fragment2.getSafeActivity().getApplication());
            collectViewModel.observeCollect(fragment2.getSafeActivity(), fragment2);
            collectViewModel.observeCancelCollect(fragment2.getSafeActivity(), fragment2);
            collectViewModel.observeCollectStatus(fragment2.getSafeActivity(), fragment2);
        }
    }

    public void setCarEntities(List<CarEntity> carEntityList) {
        this.carEntityList = carEntityList;
    }

    /**
     * 订阅
     */
    public void subscribe(List<CarEntity> carEntityList) {
        // With an empty list only a warning is shown and no request is made.
        if (carEntityList.isEmpty()) {
            ToastUtil.showWarning("请至少选择一个条件");
            return;
        }
        JSONObject params = buildSubscribeParams(carEntityList);
        AddSubscribViewModel addSubscribViewModel = new AddSubscribViewModel(Common.getInstance().getApplication());
        addSubscribViewModel.observeSubmitResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                // Status 2 counts as success. For status -1, code -2005 triggers a logout and
                // login again, and any other code shows the server message. All other statuses are
                // ignored.
                if (value.status == 2) {
                    ToastUtil.showSuccess("订阅成功");
                    SubscribeEvent subscribeEvent=new SubscribeEvent();
                    subscribeEvent.setSubscribed(true);
                    EventBusService.getInstance().post(subscribeEvent);
                } else if (value.status == -1) {
                    if (value.code == -2005) {
                        EventBusService.getInstance().post(new LogoutEvent());
                        Common.getInstance().getService(LoginService.class).loginForResultWithCode((Activity)context, LoginSourceConfig.LIST_QUICK_SUBSCRIBE);
                    } else {
                        ToastUtil.showError(value.message);
                    }
                }
            }
        });
        // The observer is registered first, and only then is the JSON string submitted.
        addSubscribViewModel.submitSubscribe(params.toString());
    }

    /**
     * 构造订阅接口的参数
     */
    private JSONObject buildSubscribeParams(List<CarEntity> carEntityList) {
        JSONObject params = new JSONObject();
        try {
            Map<String, String> carEntityMap = groupParamsByType(carEntityList);
            for (String type : carEntityMap.keySet()) {
                // Any city_filter value coming from the entities is dropped; addCityFilter
                // computes it from the current location state instead.
                if ("city_filter".equals(type)) {
                    addCityFilter(params);
                } else {
                    params.put(type, carEntityMap.get(type));
                }
            }
        } catch (JSONException e) {
            // On a JSONException the keys added so far are still returned.
            e.printStackTrace();
        }
        return params;
    }


    /**
     * 订阅params的构建
     * 根据type将相同type的参数组合起来
     * @param carEntityList 需要订阅的CarEntity对象list
     * @return 根据type将相同type的参数组合起来
     */
    @NonNull
    private Map<String, String> groupParamsByType(List<CarEntity> carEntityList) {
        // Entities (brand,1), (brand,3) and (price,5) give {brand:"1,3", price:"5"}. Values keep
        // list order, but HashMap key order is unspecified.
        Map<String, String> carEntityMap = new HashMap<>();
        if (Utils.isListEmpty(carEntityList)) {
            return carEntityMap;
        }
        for (CarEntity carEntity : carEntityList) {
            if (!carEntityMap.containsKey(carEntity.mType)) {
                carEntityMap.put(carEntity.mType, carEntity.mValue);
            } else {
                String mValue = carEntityMap.get(carEntity.mType);
                mValue += "," + carEntity.mValue;
                carEntityMap.put(carEntity.mType, mValue);
            }
        }
        return carEntityMap;
    }

    /**
     * 订阅中的选择地理位置逻辑
     */
    private void addCityFilter(JSONObject params) {
        try {
            // Uses the city chosen on the home page, or the default city when none was chosen.
            String cityId = CityInfoHelper.getInstance().getSelectedCityId();
            //首页没有主动选择其他城市则为默认城市
            if (TextUtils.isEmpty(cityId)) {
                cityId = CityInfoHelper.getInstance().getCityId();
            }
            String districtId = "";
            LocationBasedService.CityDistrictAndNearModel cityInfo = CityInfoHelper.getInstance().getCityDistrictAndNear(cityId);
            // Nearby cities take precedence: districts are used only when the city info has no
            // nearby cities.
            if (cityInfo != null && !Utils.isListEmpty(cityInfo.mNear)) {
                cityId = buildCityFilter(cityId, cityInfo);
            } else if (cityInfo != null && !Utils.isListEmpty(cityInfo.mDistricts)) {
                districtId = CityUtil.joinDistrictIds(cityInfo.mDistricts);
            }
            // city_filter ends up as the plain city, or a list built from nearby cities;
            // district_id is added only in the districts-only case.
            params.put("city_filter", cityId);
            if (!TextUtils.isEmpty(districtId)) {
                params.put("district_id", districtId);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 如果当前城市存在有区县，则city_filter字段包括所有附近城市和当前城市
     */
    private String buildCityFilter(String city, LocationBasedService.CityDistrictAndNearModel cityInfo) {
        // With no districts the city is replaced by the nearby ids alone; otherwise it is
        // appended. For example, nearby ids "10,11" and city "1" give "10,11,1".
        if (Utils.isListEmpty(cityInfo.mDistricts)) {
            city = CityUtil.joinNearCityIds(cityInfo.mNear);
        } else {
            city = CityUtil.joinNearCityIds(cityInfo.mNear) + "," + city;
        }
        return city;
    }

    public void setAdModel(BannerService.AdModel adModel) {
        this.adModel = adModel;
    }

    public void setCarModels(ArrayList<CarModel> carModels) {
        this.carModels = carModels;
    }

    /**
     * 快速订阅
     */
    public void quickSubscribe(List<CarEntity> carEntityList) {
        //打点
        ListPageQuickSubTrack track = new ListPageQuickSubTrack((Activity) context);
        // Tracking is committed before the login check, so it is recorded whether or not the user
        // is logged in.
        track.addCarParams(carEntityList);
        track.asyncCommit();
        if (UserHelper.getInstance().isLoggedIn()) { //已登录
            subscribe(carEntityList);
        } else {   //未登录
            // When login is needed here, subscribe is not called, and nothing in this method
            // retries it after login.
            Common.getInstance().getService(LoginService.class).loginForResultWithCode((Activity)context, LoginSourceConfig.LIST_QUICK_SUBSCRIBE);
        }
    }

    /**
     * 绑定Fragment
     */
    public void setFragment(NativeBuyFragment nativeBuyFragment) {
        this.fragment2 = nativeBuyFragment;
    }

    /**
     * 绑定收藏监听事件
     */
    public void setCollectClickListener(CollectClickListener collectClickListener) {
        this.collectClickListener = collectClickListener;
    }

    /**
     * A hook with an empty body that subclasses can override.
     */
    public void onPositionBound(int position) {
        //do nothing
    }
}
