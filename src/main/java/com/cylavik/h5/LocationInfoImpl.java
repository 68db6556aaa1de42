/*
 * Supplies the web bridge's location values from LocationBasedService. getLongitude returns
 * findCityName("0") and getLatitude returns getCityIdByName("0"), looked up again on every call.
 */
package com.cylavik.h5;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.LocationBasedService;

import tech.cylavik.component.webviewbridge.api.GetLocationAction;

class LocationInfoImpl extends GetLocationAction.LocationInfo {

    LocationInfoImpl(GetLocationAction action) {
        // LocationInfo is an inner class of GetLocationAction and needs an outer instance;
        // action.super() binds it to the one passed in.
        action.super();
    }

    @Override
    public String getLongitude() {
        return Common.getInstance().getService(LocationBasedService.class).findCityName("0");
    }

    @Override
    public String getLatitude() {
        return Common.getInstance().getService(LocationBasedService.class).getCityIdByName("0");
    }
}
