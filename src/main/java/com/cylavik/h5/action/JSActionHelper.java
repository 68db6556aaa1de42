/*
 * Holds one process-wide pair of bridge actions that answer web pages with city and user info, and
 * keeps them current. initDefaultInfo builds both from the selected city and the logged-in user.
 * setUserInfo and setCityInfo replace or update them later. clearSession swaps in an empty user
 * and clears WebView cookies. The fields are public and unsynchronized, so callers read whichever
 * action was last assigned.
 */
package com.cylavik.h5.action;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.helper.CityInfoHelper;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class JSActionHelper {

    public GetCityInfoAction cityInfoAction;
    public GetUserInfoAction userInfoAction;
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile JSActionHelper instance;

    private JSActionHelper() {
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating an instance.
     */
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

    /**
     * 信息填充
     */
    public void initDefaultInfo() {
        GetCityInfoAction.CityInfo cityInfo = new GetCityInfoAction.CityInfo();
        // Concatenating with an empty string turns the selected city id into a String.
        cityInfo.cityId = "" + CityInfoHelper.getInstance().getSelectCityId();
        cityInfo.cityName = CityInfoHelper.getInstance().getSelectCityName();
        cityInfo.cityDomain = CityInfoHelper.getInstance().getSelectCityDomain();
        cityInfoAction = new GetCityInfoAction(cityInfo);

        // UserInfo is an inner class, so a throwaway GetUserInfoAction is built only to serve as
        // its enclosing instance.
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        userInfoAction = new GetUserInfoAction(userInfo);
    }

    public void setUserInfo(GetUserInfoAction.UserInfo userInfo){
        userInfoAction = new GetUserInfoAction(userInfo);
    }

    public void clearSession() {
        // A UserInfo with no fields assigned replaces the logged-in one before the cookies are
        // cleared.
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        userInfoAction = new GetUserInfoAction(userInfo);
        CookieSyncManager.createInstance(Common.getInstance().getAppContext());
        CookieManager.getInstance().removeAllCookie();
    }

    public void setCityInfo(final String cityid, final String name, final String domain){
        GetCityInfoAction.CityInfo cityInfo = new GetCityInfoAction.CityInfo();
        cityInfo.cityId = cityid;
        cityInfo.cityName = name;
        cityInfo.cityDomain = domain;
        // The first call creates the action. Later calls update the existing one in place, so code
        // holding the old reference sees the new city.
        if(cityInfoAction == null){
            cityInfoAction = new GetCityInfoAction(cityInfo);
        }else{
            cityInfoAction.setCityInfo(cityInfo);
        }
    }
}
