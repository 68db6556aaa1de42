/*
 * Reports the device's current connection kind to JavaScript under the name getNetworkStatus.
 * execute uses the foreground activity as the context, or the stored React context when there is
 * none. getNetworkType asks ConnectivityManager for the active network. It returns NONE when there
 * is no active network and WIFI when Wi-Fi is connected. For a connected mobile network it returns
 * the generation string from getNetworkGeneration, and unknown in every other case. The result
 * goes back as a map with the single key type.
 */
package com.torsavex.awesome.grn.api.common;

import static android.telephony.TelephonyManager.*;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class GetNetworkStatusApi implements ICHDNativeApiInfo {
    /**
     * execute reads this field, so only an instance made through withContext or the one-argument
     * constructor can run.
     */
    ReactApplicationContext context;

    public GetNetworkStatusApi() {
    }

    public GetNetworkStatusApi(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * 2G
     *
     * @param type type = 1 NETWORK_TYPE_GPRS
     *             type = 2 NETWORK_TYPE_EDGE
     *             type = 4 NETWORK_TYPE_CDMA
     *             type = 7 NETWORK_TYPE_1xRTT
     *             type = 11 NETWORK_TYPE_IDEN
     *             type = 16 NETWORK_TYPE_GSM
     *             <p>
     *             3G：
     *             type = 3 NETWORK_TYPE_UMTS
     *             type = 5 NETWORK_TYPE_EVDO_0
     *             type = 6 NETWORK_TYPE_EVDO_A
     *             type = 8 NETWORK_TYPE_HSDPA
     *             type = 9 NETWORK_TYPE_HSUPA
     *             type = 10 NETWORK_TYPE_HSPA
     *             type = 12 NETWORK_TYPE_EVDO_B
     *             type = 14 NETWORK_TYPE_EHRPD
     *             type = 15 NETWORK_TYPE_HSPAP
     *             type = 17 NETWORK_TYPE_TD_SCDMA
     *             <p>
     *             4G：
     *             type = 13 NETWORK_TYPE_LTE
     *             type = 18 NETWORK_TYPE_IWLAN
     *             <p>
     *             5G：
     *             type = 20 NETWORK_TYPE_NR
     * @return 2G，3G，4G，5G 或 unknown
     */
    private static String getNetworkGeneration(int type, String typeName) {
        // Starts as unknown, so any subtype that matches no case below and is not caught by its
        // name reports unknown.
        String generation = "unknown";
        switch (type) {
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1xRTT:
            case NETWORK_TYPE_IDEN:
            case NETWORK_TYPE_GSM:
                generation = "2G";
                break;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
            case NETWORK_TYPE_TD_SCDMA:
                generation = "3G";
                break;
            case NETWORK_TYPE_LTE:
            case NETWORK_TYPE_IWLAN:
                generation = "4G";
                break;
            case NETWORK_TYPE_NR:
                generation = "5G";
                break;
            // Subtypes outside the listed constants fall back to the subtype name, compared
            // ignoring case; for example a name of wcdma gives 3G, while any other name stays
            // unknown.
            default:
                //按子类型名称兜底判断3G
                if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("WCDMA") || typeName.equalsIgnoreCase("CDMA2000")) {
                    generation = "3G";
                }
                break;

        }

        return generation;
    }

    private String getNetworkType(Context context) {
        String netType = "unknown";
        // getNetworkType assumes a non-null Context.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the method returns before any per-type lookup, so an offline
        // device reports NONE rather than unknown.
        if (connectMgr.getActiveNetworkInfo() == null) {
            return "NONE";
        }
        // Wi-Fi is checked first, so a device with both Wi-Fi and mobile data connected reports
        // WIFI.
        NetworkInfo wifiNetworkInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            netType = "WIFI";
        } else {
            // Only a connected mobile network gets classified; a mobile network that is present
            // but not connected leaves the value unknown.
            NetworkInfo mobileNetworkInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                netType = getNetworkGeneration(mobileNetworkInfo.getSubtype(), mobileNetworkInfo.getSubtypeName());
            }
        }
        return netType;
    }

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new GetNetworkStatusApi(context);
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        // getCurrentActivity can return null when no activity is in the foreground; the
        // application context is used then.
        Activity activity = context.getCurrentActivity();
        String type = getNetworkType(activity != null ? activity : context);

        WritableMap map = Arguments.createMap();
        // The value is one of NONE, WIFI, 2G, 3G, 4G, 5G or unknown.
        map.putString("type", type);
        GrnApiResponse.invokeSuccessWithData(callback, map);
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "getNetworkStatus";
    }

    private static class Status extends Model {
        public final String type;

        private Status(String type) {
            this.type = type;
        }
    }
}
