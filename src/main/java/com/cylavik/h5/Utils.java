package com.cylavik.h5;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.fastjson.JSON;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.CaInfoModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.net.URLDecoder;

public class Utils {

    public static void saveCaInfoFromCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        try {
            if (!TextUtils.isEmpty(cookie)) {
                String decodeCookie = URLDecoder.decode(cookie, "UTF-8");
                if (!TextUtils.isEmpty(decodeCookie)) {
                    String[] cookies = decodeCookie.split(";");
                    for (int i = 0; i < cookies.length; i++) {
                        int index = cookies[i].indexOf('=');
                        String key = cookies[i].substring(0, index).trim();
                        if ("cainfo".equals(key)) {
                            String modelJson = cookies[i].substring(index + 1);
                            CaInfoModel caInfoModel = JSON.parseObject(modelJson, CaInfoModel.class);
                            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("H5_CA_A", TextUtils.isEmpty(caInfoModel.caA) ? "-" : caInfoModel.caA);
                            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("H5_CA_B", TextUtils.isEmpty(caInfoModel.caB) ? "-" : caInfoModel.caB);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
