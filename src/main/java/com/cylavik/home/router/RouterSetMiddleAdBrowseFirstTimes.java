/*
 * Handles /home/setMiddleAdBrowseFirstTime by reading an ad id, an optional timestamp and an
 * optional comma-separated list of ad IDs, then saving them through the shared
 * MiddleAdBrowseVisibleHelper. The values come from the call parameters, or from the bundle when
 * none are passed. With neither present the method returns without completing; otherwise it
 * completes with an empty string whether or not parsing succeeds.
 */
package com.cylavik.home.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.home.helper.MiddleAdBrowseVisibleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/home/setMiddleAdBrowseFirstTime")
public class RouterSetMiddleAdBrowseFirstTimes extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams,
                          IRouterService.APIResult result) {
        String adId;
        String timesStr;
        boolean hasMiddleAdIds;
        String allPossibleMiddleAdIds;
        if (mapParams == null || mapParams.size() == 0) {
            if (this.getBundle() == null) {
                return;
            }
            adId = this.getBundle().getString("ad_id");
            timesStr = this.getBundle().getString("timestamp");
            // Presence of the key is tracked separately from its value, so an empty list can be
            // told apart from an absent one.
            hasMiddleAdIds = this.getBundle().containsKey("allPossibleMiddleAdIds");
            allPossibleMiddleAdIds = this.getBundle().getString("allPossibleMiddleAdIds");
        } else {
            adId = mapParams.get("ad_id");
            timesStr = mapParams.get("timestamp");
            hasMiddleAdIds = mapParams.containsKey("allPossibleMiddleAdIds");
            allPossibleMiddleAdIds = mapParams.get("allPossibleMiddleAdIds");
        }
        if (adId == null) {
            adId = "";
        }
        // A non-numeric timestamp or ID throws before saveTimeRecord runs, so nothing is saved,
        // but the result below is still completed.
        try {
            Long time;
            if (TextUtils.isEmpty(timesStr)) {
                time = null;
            } else {
                time = Long.parseLong(timesStr);
            }
            // This list stays null when the key is absent, and an empty value yields an empty
            // list. Empty pieces are skipped, so "3,,5" becomes [3, 5].
            List<Integer> oldFeedsFloorArrayStrs = null;
            if (hasMiddleAdIds) {
                oldFeedsFloorArrayStrs = new ArrayList<>();
                if (!TextUtils.isEmpty(allPossibleMiddleAdIds)) {
                    String[] allPossibleMiddleAdIdsArray = allPossibleMiddleAdIds.split(",");
                    for (String middleId : allPossibleMiddleAdIdsArray) {
                        if (!TextUtils.isEmpty(middleId)) {
                            oldFeedsFloorArrayStrs.add(Integer.parseInt(middleId));
                        }
                    }
                }
            }
            MiddleAdBrowseVisibleHelper.Companion.getInstance().saveTimeRecord(adId, time, oldFeedsFloorArrayStrs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        result.onComplete("");
    }
}
