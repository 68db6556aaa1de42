/*
 * Finds and launches a phone maker's app store by brand name. A static table, filled once at class
 * load, maps the lowercase brands xiaomi, huawei, oppo and vivo to ordered lists of store package
 * names. hasAppStore only checks whether any listed store is installed. openAppStore tries each
 * store in order through launchMarket and stops at the first launch that succeeds. Unknown brands,
 * a null context and an empty name give false.
 */
package com.torsavex.beetle.mp.aol.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方应用商店对应的跳转
 */
public class OpenAppStoreUtils {

    /**
     * Keys must be lowercase because brand names are lowercased before lookup.
     */
    private static final Map<String, List<String>> marketsByBrand = new HashMap<>();
    private static final List<String> defaultMarkets = new ArrayList<>();
    // 小米应用商店
    private static final List<String> xiaomiMarkets = new ArrayList<>();
    // 华为应用商店
    private static final List<String> huaweiMarkets = new ArrayList<>();
    private static final List<String> vivoMarkets = new ArrayList<>();

    private static String heytapMarket = "com.heytap.market";
    private static String oppoMarket = "com.oppo.market";
    private static String xiaomiMarket = "com.xiaomi.market";
    // 华为
    private static String huaweiMarket = "com.huawei.appmarket";
    //Vivo
    private static String bbkMarket = "com.bbk.appstore";


    // 各品牌名，都需要小写
    private static String xiaomiBrand = "xiaomi";
    private static String huaweiBrand = "huawei";
    private static String oppoBrand = "oppo";
    private static String vivoBrand = "vivo";

    static {
        // Order matters: for oppo, com.heytap.market is tried before com.oppo.market.
        defaultMarkets.add(heytapMarket);
        defaultMarkets.add(oppoMarket);

        xiaomiMarkets.add(xiaomiMarket);

        huaweiMarkets.add(huaweiMarket);
        vivoMarkets.add(bbkMarket);

        marketsByBrand.put(xiaomiBrand, xiaomiMarkets);
        marketsByBrand.put(huaweiBrand, huaweiMarkets);
        marketsByBrand.put(oppoBrand, defaultMarkets);
        marketsByBrand.put(vivoBrand, vivoMarkets);
    }

    /**
     * 启动应用商店
     */
    private static boolean launchMarket(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // A store that is not installed returns false before any launch is attempted.
        if (!isPackageInstalled(context, packageName)) {
            return false;
        }
        try {
            // The details URI is fixed; packageName only picks, through setPackage, which store
            // app handles it.
            Uri uri = Uri.parse("market://details?id=com.oblalor.android.haoche_c");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(packageName);
            // Needed because the activity is started from the application context rather than the
            // passed context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Common.getInstance().getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //判断下载应用商店是否存在
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package is absent; the returned info itself is
            // discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 该品牌是否有已安装的应用商店（不拉起）
     */
    public static boolean hasAppStore(Context context, String brandName) {
        if (context == null || TextUtils.isEmpty(brandName)) {
            return false;
        }
        // Example: brand "HUAWEI" becomes "huawei", and only com.huawei.appmarket is checked.
        final List<String> markets = marketsByBrand.get(brandName.toLowerCase());
        if (EmptyUtil.isEmpty(markets)) {
            return false;
        }
        for (String market : markets) {
            if (isPackageInstalled(context, market)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 使应用跳转到指定应用商店中应用的下载页面
     *
     * @param context   上下文
     * @param brandName 品牌名
     * @return 是否拉起商店
     */
    public static boolean openAppStore(Context context, String brandName) {
        if (context == null || TextUtils.isEmpty(brandName)) {
            return false;
        }
        try {
            final List<String> markets = marketsByBrand.get(brandName.toLowerCase());
            if (EmptyUtil.isEmpty(markets)) {
                return false;
            }
            // A store that is installed but fails to start falls through to the next entry in the
            // list.
            for (String market : markets) {
                boolean result = launchMarket(context, market);
                if (result) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


}
