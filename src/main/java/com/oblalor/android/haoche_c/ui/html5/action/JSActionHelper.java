/*
 * Lazily created singleton that holds the city and user actions served to web pages. initActions
 * builds both actions from CityInfoHelper and UserHelper. setUserInfo and resetUserInfo replace
 * the user action object. setCityInfo creates the city action if none exists, and otherwise
 * updates the existing one in place.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class JSActionHelper {

    public GetCityInfoAction cityInfoAction;
    public GetUserInfoAction userInfoAction;

    /**
     * volatile together with the double check below ensures a single instance is created and that
     * other threads see it fully built.
     */
    private static volatile JSActionHelper instance;

    public static JSActionHelper getInstance() {
        if (instance == null) {
            synchronized (JSActionHelper.class) {
                if (instance == null) {
                    instance = new JSActionHelper();
                }
            }
        }
        return instance;
    }

    private JSActionHelper() {

    }

    public void initActions() {
        //getCityInfo 获取城市信息
        GetCityInfoAction.CityInfo cityInfo = new GetCityInfoAction.CityInfo();
        // Prefixing an empty string turns the city ID into a string, whatever type getCityId
        // returns.
        cityInfo.cityId = "" + CityInfoHelper.getInstance().getCityId();
        cityInfo.cityName = CityInfoHelper.getInstance().getCityName();
        cityInfo.cityDomain = CityInfoHelper.getInstance().getCityDomain();

        cityInfoAction = new GetCityInfoAction(cityInfo);

        //getUserInfo 获取用户信息
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        // UserInfo is an inner class, so a separate GetUserInfoAction instance is created only to
        // construct it.
        userInfo.phone = UserHelper.getInstance().getPhone();
        userInfo.token = UserHelper.getInstance().getToken();
        userInfo.userId = UserHelper.getInstance().getUserId();

        userInfoAction = new GetUserInfoAction(userInfo);
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(GetUserInfoAction.UserInfo userInfo) {
        // A new action object replaces the old one, so code still holding the previous
        // userInfoAction keeps the old data.
        userInfoAction = new GetUserInfoAction(userInfo);
    }

    /**
     * 清空用户信息
     */
    public void resetUserInfo() {
        // The replacement carries a UserInfo whose fields keep their default values.
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        userInfoAction = new GetUserInfoAction(userInfo);
    }

    public void setCityInfo(String cityId, String cityName, String cityDomain) {
        GetCityInfoAction.CityInfo cityInfo = new GetCityInfoAction.CityInfo();
        cityInfo.cityId = cityId;
        cityInfo.cityName = cityName;
        cityInfo.cityDomain = cityDomain;
        // Before initActions there is no city action, so one is created. After that the existing
        // object is updated, so code holding a reference to it sees the new city.
        if (null == this.cityInfoAction) {
            this.cityInfoAction = new GetCityInfoAction(cityInfo);
        } else {
            this.cityInfoAction.setCityInfo(cityInfo);
        }
    }
}
