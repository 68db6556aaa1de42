/*
 * Checks that the city router's startLocation route still answers with the stored plate city when
 * the device cannot get a location. Routes are reached through the IRouterService that Common
 * provides, and the test reads the reply the callback hands back.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterCityStartLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** When locating fails (coarse permission, no provider on), "/city/startLocation" still answers the plate city. */
    @Test
    public void failedLocationAnswersThePlateCity() {
        // Grants only the coarse location permission; the fine one stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = app.getSystemService(LocationManager.class);
        // Turns off every provider the shadow LocationManager lists, so no location fix can
        // arrive.
        for (String provider : location.getAllProviders()) shadowOf(location).setProviderEnabled(provider, false);
        // Selecting as a guest stores Beijing as the plate city that the failed location falls
        // back to.
        call("select?cityId=12&cityName=北京&cityDomain=bj"); // a guest's choice is also the plate city
        JSONObject city = JSON.parseObject(call("startLocation"));
        assertEquals("12", city.getString("cityId"));
        assertEquals("bj", city.getString("cityName"));
        assertEquals("北京", city.getString("domain"));
    }

    private String call(String pathAndQuery) {
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(app, "cylavik://router/city/" + pathAndQuery, "", new Bundle(), r -> reply[0] = r);
        // Read as soon as openWithCallback returns; if the callback has not run, String.valueOf
        // turns the null into the text "null".
        return String.valueOf(reply[0]);
    }
}
