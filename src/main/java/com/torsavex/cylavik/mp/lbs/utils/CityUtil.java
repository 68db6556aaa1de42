/*
 * Checks and resolves city domain strings. isLetterDomain accepts only non-empty strings of ASCII
 * letters, and normalizeDomain maps any other input to a domain taken from the LbsService city
 * groups, or to "www".
 */
package com.torsavex.cylavik.mp.lbs.utils;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LbsService;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CityUtil {

    /**
     * Non-letter input is compared with each city's id and name across all groups. The first match
     * with a non-empty domain also triggers selectCityById with that domain, which is then
     * returned. A matched domain that itself has non-letter characters is returned unchanged.
     */
    public static String normalizeDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return "www";
        }
        if (isLetterDomain(domain)) {
            return domain;
        }
        Map<String, List<LbsService.CylavikCityData>> cityGroups = Common.getInstance().getService(LbsService.class).getCityGroups();
        if (cityGroups == null) {
            return "www";
        }
        for (List<LbsService.CylavikCityData> cityDatas : cityGroups.values()) {
            for (LbsService.CylavikCityData city : cityDatas) {
                if (domain.equals(city.mCityId) || domain.equals(city.mCityName)) {
                    if (!TextUtils.isEmpty(city.mCityDomain)) {
                        Common.getInstance().getService(LbsService.class).selectCityById(city.mCityDomain);
                        return city.mCityDomain;
                    }
                }
            }
        }
        return "www";
    }

    public static boolean isLetterDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        // The whole string must be ASCII letters: "abc" passes, while "ab1", "a b" and non-Latin
        // text fail.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        return pattern.matcher(domain).matches();
    }
}
