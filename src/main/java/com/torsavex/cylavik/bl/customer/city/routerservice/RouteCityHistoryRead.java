/*
 * Router API at /city/readHistory that returns the city_history JSON string held in the Bra
 * instance shared with the city select view model.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.customer.city.viewmodel.BaseCitySelectViewModel;

import java.util.Map;

@Route(path = "/city/readHistory")
public class RouteCityHistoryRead extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String className, String methodName, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(className, methodName, params, result);

        Bra bra = Bra.getInstance(BaseCitySelectViewModel.CITY_SELECT_VIEW_MODEL);

        // An absent key reads as an empty string, so the result is never null, and the stored
        // entries are passed on without the validity filter the view model applies.
        String src = bra.getString("city_history", "");

        result.onComplete(TextUtils.isEmpty(src) ? "" : src);
    }
}
