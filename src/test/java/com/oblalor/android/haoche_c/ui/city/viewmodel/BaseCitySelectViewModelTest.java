/*
 * Registers a proxy CylavikCityService that reports hot and other cities and serves one city with
 * id 12, both as the hot list and under letter B. The same city is stored as browsing history. A
 * CitySelectViewModel is then rebuilt for mode 102, and the order of the combined list is checked
 * through getCombItems and indexOfGroup.
 */
package com.oblalor.android.haoche_c.ui.city.viewmodel;

import static org.junit.Assert.assertEquals;

import com.cylavik.bra.Bra;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.utils.JsonUtil;

import common.base.Common;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseCitySelectViewModelTest {

    /**
     * The home page's city list (mode 102) after the user has browsed a city: the history group
     * comes first, so the side label 热 leads to the hot cities right after it and a letter to its
     * own group.
     */
    @Test
    public void sideLabelsLeadToTheirGroupsAfterTheHistory() {
        CylavikCityData beijing = new CylavikCityData();
        beijing.mCityId = "12";
        beijing.mCityName = "\u5317\u4eac";
        Map<String, List<CylavikCityData>> letters = new LinkedHashMap<>();
        letters.put("B", Collections.singletonList(beijing));
        Common.getInstance().registerService(CylavikCityService.class, () -> (CylavikCityService) Proxy.newProxyInstance(
                CylavikCityService.class.getClassLoader(), new Class<?>[]{CylavikCityService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hasHotCities":
                        case "hasOtherCities":
                            return true;
                        case "getHotCities":
                            return Collections.singletonList(beijing);
                        case "getAllCities":
                            return letters;
                        default:
                            // Any other method answers false when it returns boolean and null
                            // otherwise; a proxy returning null for a primitive boolean result
                            // would throw, so those methods need the explicit false.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        // Writes the history as the JSON of a one-city list under the city_history key of the
        // base_city_select_view_model store, so that loadHistory finds a browsed city.
        Bra.getInstance("base_city_select_view_model").putString("city_history", JsonUtil.toJson(Collections.singletonList(beijing)));
        CitySelectViewModel model = new CitySelectViewModel();

        // These calls run in this order: the list starts empty, then gets the history group, then
        // the groups for mode 102 are added.
        model.resetData();
        model.loadHistory();
        model.loadGroups(102);

        assertEquals("\u5386\u53f2\u6d4f\u89c8\u57ce\u5e02", model.getCombItems().get(0).title);
        // Index 0 holds the history group, so the hot-city label leads to index 1, and letter B to
        // index 2.
        assertEquals(1, model.indexOfGroup("\u70ed"));
        assertEquals(2, model.indexOfGroup("B"));
    }
}
