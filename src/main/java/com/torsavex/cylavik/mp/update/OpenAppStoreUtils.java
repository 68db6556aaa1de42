package com.torsavex.cylavik.mp.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAppStoreUtils {
    /**
     * Keys are lowercase brand names; oppo lists two stores, and heytap is tried first.
     */
    private static final Map<String, List<String>> marketsByBrand = new HashMap<>();

    private static final List<String> oppoMarkets = new ArrayList<>();
    private static final List<String> xiaomiMarkets = new ArrayList<>();
    private static final List<String> huaweiMarkets = new ArrayList<>();
    private static final List<String> vivoMarkets = new ArrayList<>();
    private static String heytapPackage = "com.heytap.market";
    private static String oppoPackage = "com.oppo.market";
    private static String xiaomiPackage = "com.xiaomi.market";
    private static String huaweiPackage = "com.huawei.appmarket";
    private static String vivoPackage = "com.bbk.appstore";

    private static String xiaomiBrand = "xiaomi";
    private static String huaweiBrand = "huawei";
    private static String oppoBrand = "oppo";
    private static String vivoBrand = "vivo";

    static {
        oppoMarkets.add(heytapPackage);
        oppoMarkets.add(oppoPackage);
        xiaomiMarkets.add(xiaomiPackage);
        huaweiMarkets.add(huaweiPackage);
        vivoMarkets.add(vivoPackage);
        marketsByBrand.put(xiaomiBrand, xiaomiMarkets);
        marketsByBrand.put(huaweiBrand, huaweiMarkets);
        marketsByBrand.put(oppoBrand, oppoMarkets);
        marketsByBrand.put(vivoBrand, vivoMarkets);
    }

    private static boolean launchStore(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Uninstalled stores are skipped without building an intent.
        if (!isPackageInstalled(context, packageName)) {
            return false;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.example.app");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(uri);
            goToMarket.setPackage(packageName);
            // The activity starts from the application context rather than an Activity, which
            // requires FLAG_ACTIVITY_NEW_TASK. Any launch failure returns false, so the caller
            // moves on to the next store.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Common.getInstance().getApplication().startActivity(goToMarket);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param context Context
     * @param pkgName 包名
     * @return true：已安装，false：未安装
     */
    private static boolean isPackageInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package not found as installed,
            // and that maps to false.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openAppStore(Context context, String channel) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        try {
            // "OPPO" becomes "oppo" and tries com.heytap.market, then com.oppo.market; "samsung"
            // has no entry and returns false.
            List<String> markets = marketsByBrand.get(channel.toLowerCase());
            if (EmptyUtil.isEmpty(markets)) {
                return false;
            }
            for (String market : markets) {
                boolean launchSuccess = launchStore(context, market);
                if (launchSuccess) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
